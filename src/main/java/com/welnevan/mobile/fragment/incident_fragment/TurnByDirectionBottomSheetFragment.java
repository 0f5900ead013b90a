/*
 * Shows turn-by-turn directions for an incident in a bottom sheet, using a list handed over
 * through the fragment arguments or, failing that, one fetched from the server. newInstance stores
 * the incident id and list in a Bundle, onCreate reads them back, and onCreateView inflates the
 * data-binding layout and then runs initialize. A non-empty list goes straight into a
 * DirectionAdapter; an empty one shows the placeholder text and posts a directions request whose
 * reply is deserialized and handed to setDirectionData. The context saved in onAttach is used for
 * the adapter, the divider and the network call.
 */
package com.welnevan.mobile.fragment.incident_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.incidents.PhoneFullMapActivity;
import com.welnevan.mobile.adapter.DirectionAdapter;
import com.welnevan.mobile.bean.DirectionsBean;
import com.welnevan.mobile.bean.IncidentRequestBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentTurnByDirectionBottomSheetBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.JsonDeserializer;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.util.recycler_view_utilities.DividerItemDecorationGray;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Bottom sheet that lists the turn-by-turn directions passed in at creation. When that list is
 * empty it shows a placeholder text and asks the server for the directions to the incident.
 */
public class TurnByDirectionBottomSheetFragment extends BottomSheetDialogFragment {

    public static final String TAG = "ActionBottomDialog";
    private Context mContext;
    private String incidentId;
    View view;
    private static PhoneFullMapActivity mIncidentMapFragment;
    private FragmentTurnByDirectionBottomSheetBinding binding;

    /**
     * Starts empty so that, when no arguments are set, initialize takes the fetch branch instead
     * of reading a null list.
     */
    ArrayList<DirectionsBean> DirectionsBeanList = new ArrayList<>();

    /**
     * Puts the inputs in the fragment arguments, which the framework restores when it recreates
     * the fragment, unlike constructor parameters.
     */
    public static TurnByDirectionBottomSheetFragment newInstance(String incidentId, ArrayList<DirectionsBean> directionsBeans) {
        final TurnByDirectionBottomSheetFragment f = new TurnByDirectionBottomSheetFragment();
        final Bundle args = new Bundle();
        args.putSerializable(Constants.INCIDENT_ID, incidentId);
        // This key must match the one read in onCreate; the list is stored as a Serializable, so
        // its DirectionsBean elements have to be serializable too.
        args.putSerializable("arrayList", directionsBeans);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            incidentId = getArguments().getString(Constants.INCIDENT_ID);
            DirectionsBeanList = (ArrayList<DirectionsBean>) getArguments().getSerializable("arrayList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_turn_by_direction_bottom_sheet, container, false);
        view = binding.getRoot();
        // Runs only after inflation, because initialize reaches every view through binding.
        initialize();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initialize() {
        binding.rvDirections.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvDirections.setItemAnimator(new DefaultItemAnimator());
        binding.rvDirections.addItemDecoration(new DividerItemDecorationGray(mContext));

        binding.btnClose.setOnClickListener(view -> dismiss());

        try {
            // Example: a list of three steps is shown at once and no request is made; a list of
            // zero steps shows the placeholder and starts the fetch.
            if (DirectionsBeanList.size() > 0) {
                binding.rvDirections.setAdapter(new DirectionAdapter(mContext, DirectionsBeanList));
                binding.tvNoDirection.setVisibility(View.GONE);
                binding.rvDirections.setVisibility(View.VISIBLE);
            } else {
                binding.tvNoDirection.setVisibility(View.VISIBLE);
                binding.rvDirections.setVisibility(View.GONE);
                callGetIncidentDirectionApi(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body from the stored user's device id, the app-wide agency id and
     * location, and this fragment's incident id, then posts it as JSON to the incident-directions
     * URL.
     */
    private void callGetIncidentDirectionApi(boolean loading){
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        IncidentRequestBean incidentRequestBean = new IncidentRequestBean();
        incidentRequestBean.setUserDeviceID(userBean.getUserDeviceId());
        incidentRequestBean.setAgencyId(AppInitialization.agencyId);
        incidentRequestBean.setIncidentId(incidentId);
        incidentRequestBean.setLatitude(AppInitialization.latitude);
        incidentRequestBean.setLongitude(AppInitialization.longitude);

        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<DirectionsBean>() {
                @Override
                public void onSuccess(boolean cached, ResponseClass body, int requestId) {
                    // ArrayList.class given to NetworkManager carries no element type, so this
                    // TypeToken supplies ArrayList<DirectionsBean> for deserializing the complete
                    // packet.
                    Type type = new TypeToken<ArrayList<DirectionsBean>>() {}.getType();
                    ArrayList<DirectionsBean> mArrayList = JsonDeserializer.deserializeJson(body.getCompletePacket(), type);
                    setDirectionData(mArrayList);

                }

                @Override
                public void onFailure(boolean cached, String error, int requestId) {
                    // Any exception from showing the toast, such as getString throwing once the
                    // fragment is detached, is ignored.
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.INCIDENT_DIRECTIONS, new Gson().toJson(incidentRequestBean),
                    "Loading...", loading, AppUrls.REQUESTTAG_INCIDENT_DIRECTIONS);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always installs a new adapter, but switches visibility only for a non-empty list; an empty
     * reply leaves the placeholder shown and the list hidden, as initialize set them.
     */
    private void setDirectionData(ArrayList<DirectionsBean> directionsBeanArrayList) {
        binding.rvDirections.setAdapter(new DirectionAdapter(mContext, directionsBeanArrayList));
        if (directionsBeanArrayList.size() > 0) {
            binding.tvNoDirection.setVisibility(View.GONE);
            binding.rvDirections.setVisibility(View.VISIBLE);
        }
    }
}
