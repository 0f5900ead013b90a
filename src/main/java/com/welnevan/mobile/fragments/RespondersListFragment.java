/*
 * Shows a company's responders in a list that is fetched once from a web API, with the header and
 * gap always hidden. onCreateView reads companyId and companyName from the arguments, shows the
 * name and, only when the network is available, runs one Person_Respond_List task. The task's
 * doInBackground sends a GET with user, device and company headers, and onPostExecute parses the
 * JSON into items and sets a new PersonnelListAdapter. No later fetch is scheduled. A response
 * that fails to parse shows an error toast and can finish the host activity.
 */
package com.welnevan.mobile.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.PersonnelListAdapter;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.PersonnelListModel;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RespondersListFragment extends Fragment {
    private ListView list;

    /**
     * Cleared and refilled from each parsed response before being wrapped in a new adapter.
     */
    ArrayList<PersonnelListModel> items = null;
    private PersonnelListAdapter adapter = null;
    View rootView;
    DatabaseAdapter db;

    String companyid = "";
    String companyname = "";
    String getuserid = "";
    String getuserdeviceid = "";
    String message = "";

    TextView textCompanyName;
    boolean isFirstTime = false;
    boolean checkDeviceOrientation = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.personnel, container, false);

        checkDeviceOrientation = Utils.isTabletDevice(getActivity());
        list = (ListView) rootView.findViewById(R.id.list);
        header_layout = (LinearLayout) rootView.findViewById(R.id.header_layout);
        gap = rootView.findViewById(R.id.gap);
        textCompanyName = (TextView) rootView.findViewById(R.id.companyname);
        // The header and gap are hidden unconditionally; only the company name view in the header
        // area stays visible.
        header_layout.setVisibility(View.GONE);
        gap.setVisibility(View.GONE);


        items = new ArrayList<PersonnelListModel>();
        db = new DatabaseAdapter(getActivity());
        // The arguments must carry companyId and companyName, because the id becomes the CompanyID
        // header and is stored in every row model.
        Bundle bundle = this.getArguments();
        companyid = bundle.getString("companyId");
        companyname = bundle.getString("companyName");
        textCompanyName.setText(companyname);


        // Without a network connection the fragment toasts and returns a null view, so no fetch
        // runs.
        if (CheckConnection.isNetworkAvailable(getActivity())) {
            isFirstTime = true;

            loaddata(true);
        } else {
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),
                    Toast.LENGTH_SHORT).show();
            return null;
        }
        return rootView;
    }

    /**
     * A new task is created per call because an AsyncTask instance can be executed only once.
     */
    private void loaddata(boolean isFirstTime) {
        new Person_Respond_List(isFirstTime).execute();
    }

    LinearLayout header_layout;
    View gap;
    public class Person_Respond_List extends AsyncTask<Void, Integer, String> {
        boolean isFirsttime;

        public Person_Respond_List(boolean isFirsttime) {
            this.isFirsttime = isFirsttime;
        }

        @Override
        protected String doInBackground(Void... arg0) {
            String result = "";

            try {

                // The identifiers are read from preferences on the background thread, just before
                // the request is built.
                getuserid = CustomSharedPreferences.getUserId(getActivity());
                getuserdeviceid = CustomSharedPreferences.getUserDeviceID(getActivity());
                URL url = new URL("https://mobile.example/api/person/GetCompanyResponders");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("UserID", getuserid);
                urlConnection.setRequestProperty("UserDeviceID", getuserdeviceid);
                urlConnection.setRequestProperty("CompanyID", companyid);
                urlConnection.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                // Only status 200 reads the body. Any other status, or an IOException, returns "",
                // which fails to parse in onPostExecute, shows the error toast and finishes the
                // activity.
                int statusCode = urlConnection.getResponseCode();

                if (statusCode == 200) {

                    InputStream inputStream =
                            new BufferedInputStream(urlConnection.getInputStream());
                    result = convertInputStreamToString(inputStream);

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPreExecute() {

        }

        // onPostExecute displays the results of the AsyncTask.
        @Override
        protected void onPostExecute(String result) {
            // If the fragment is detached by the time the request finishes, the result is dropped.
            if (!isAdded()) return;
            try {
                try {
                    JSONObject obj = new JSONObject(result);

                    // When IsSuccess is false the method returns silently, leaving the list empty
                    // and showing no toast.
                    if (!obj.getBoolean("IsSuccess")) {
                        return;
                    }
                    JSONArray resultdata = obj.getJSONArray("Result");
                    String status_name = 0 + "";
                    // This counts keys of the response object, not Result entries. With an empty
                    // Result array the no-data toast shows.
                    if (obj.length() > 0) {
                        items.clear();

                        for (int i = 0; i < resultdata.length(); i++) {

                            JSONObject jobject = resultdata.getJSONObject(i);
                            status_name = jobject.getString("StatusName");
                            String lastname = jobject.getString("LastName");
                            String firstname = jobject.getString("FirstName");
                            String color = jobject.getString("Color");
                            String statusExpire = "";

                            String personid="";

                            if (!jobject.isNull("StatusExpireDTUTC"))
                                statusExpire = jobject.getString("StatusExpireDTUTC");
                            // A missing or non-integer ETASeconds leaves 0, and a missing PersonID
                            // leaves "". The other fields are required, and a missing one aborts
                            // the parse.
                            int totalseconds = 0;
                            try {
                                totalseconds = jobject.getInt("ETASeconds");
                            } catch (JSONException e) {

                            }

                            try {
                                personid = jobject.getString("PersonID");
                            } catch (JSONException e) {

                            }

                            items.add(new PersonnelListModel(personid,status_name, lastname, firstname, color, companyid,totalseconds,statusExpire));

                        }
                    }
                    // A non-empty list is shown through a new adapter; otherwise the nodatafound
                    // toast appears.
                    if (items != null && items.size() > 0) {

                        adapter = new PersonnelListAdapter(getActivity(), items);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(getActivity(),
                                getResources().getString(R.string.nodatafound),
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A non-empty ErrorMessage toasts and finishes the host. An empty one does
                    // neither. A body that does not parse, or has no ErrorMessage, goes to the
                    // inner catch, which toasts and finishes.
                    try {
                        JSONObject errorobj = new JSONObject(result);
                        message = errorobj.getString("ErrorMessage");
                        if(!"".equals(message)){
                            Toast.makeText(getActivity(),
                                    getResources().getString(
                                            R.string.Somethingwentwrong),
                                    Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                    }catch (JSONException errorException) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(),
                                getResources().getString(R.string.Somethingwentwrong),
                                Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                    e.printStackTrace();
                }

            }catch(NullPointerException e){
                Toast.makeText(getActivity(),
                        getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled),
                        Toast.LENGTH_SHORT).show();
                e.printStackTrace();

            }

        }
    }

    /**
     * Concatenates lines without separators, so "a\nb" becomes "ab". The stream is closed in
     * finally even when a read throws.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            while((line = bufferedReader.readLine()) != null)
                result += line;
        } finally {
            inputStream.close();
        }
        return result;
    }

}
