/*
 * Lets the user schedule a clock-in by picking an assignment and a category and adding an optional
 * note. On view creation, two POST requests run: one fetches assignments and one fetches
 * categories. Each success replaces its list and rebuilds its spinner, with a placeholder at row
 * 0. The spinner listeners map the selected row p to item p - 1 and store its ID in catgoryID or
 * assignmentID. Submit checks that both spinners are past the placeholder, then posts the IDs, the
 * note and the stored location. It closes the sheet when the server accepts the request and keeps
 * it open on an error.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ClickInBean;
import com.welnevan.mobile.bean.GetCategoriesBean;
import com.welnevan.mobile.bean.GetScheduledClockInAssignmentsBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentScheduleClockInBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ScheduleClockInFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Both stay null until a non-placeholder row is picked; call_get_ScheduledClockInApi sends
     * them as they are.
     */
    String catgoryID, assignmentID;
    View view;
    private boolean isForEdit;
    private Context mContext;
    private Realm realm;
    private FragmentScheduleClockInBinding binding;
    /**
     * Each bean list pairs with the label list below it, offset by one: label p describes
     * statusList.get(p - 1), because row 0 is the placeholder. assignmentList pairs with
     * assignTypeList the same way.
     */
    private List<GetCategoriesBean.Category> statusList = new ArrayList<>();
    private final ArrayList<String> upcomingStatusTypeList = new ArrayList<>();
    private List<GetScheduledClockInAssignmentsBean.Assignment> assignmentList = new ArrayList<>();
    private final ArrayList<String> assignTypeList = new ArrayList<>();

    public static ScheduleClockInFragment newInstance() {
        return new ScheduleClockInFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presence of any arguments bundle sets edit mode; its contents are not read, and the
        // flag goes only to the layout binding.
        if (getArguments() != null) {
            isForEdit = true;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_clock_in, container, false);
        view = binding.getRoot();
        binding.setIsForEdit(isForEdit);
        // Opened for each view and closed in onDestroy.
        realm = Realm.getInstance(AppInitialization.config);
        initialize();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Rebuilds the category spinner from statusList. Entries without a valid name are left out
     * and removed from statusList, so the spinner listener's mapping of row p to
     * statusList.get(p - 1) holds.
     */
    private void setSpinnerdata() {
        if (statusList != null) {
            upcomingStatusTypeList.clear();
            for (int i = 0; i < statusList.size(); i++) {
                if (Utils.isValidString(statusList.get(i).getName()))
                    upcomingStatusTypeList.add(Utils.capitizeString(statusList.get(i).getName()));
                else
                    statusList.remove(i--);
            }
        }
        // The placeholder is inserted after filtering so that it sits at row 0. It is added even
        // when statusList is null, which leaves a spinner with one row.
        upcomingStatusTypeList.add(0, "Select Category");
        ArrayAdapter<String> diseaseAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, upcomingStatusTypeList);
        diseaseAdapter.setDropDownViewResource(R.layout.spinner_item_drop_down);
        binding.spLocation.setAdapter(diseaseAdapter);
    }

    private void setSpinnerspAssignmentdata() {
        if (assignmentList != null) {
            assignTypeList.clear();
            // Removing at i and decrementing keeps the index on the next item. For titles "a", "",
            // "b": "a" is added, "" is removed and i returns to 1, where "b" now sits, so the
            // labels become placeholder, "A", "B".
            for (int i = 0; i < assignmentList.size(); i++) {
                if (Utils.isValidString(assignmentList.get(i).getTitle()))
                    assignTypeList.add(Utils.capitizeString(assignmentList.get(i).getTitle()));
                else
                    assignmentList.remove(i--);
            }
        }
        assignTypeList.add(0, "Select Assignment");
        ArrayAdapter<String> diseaseAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, assignTypeList);
        diseaseAdapter.setDropDownViewResource(R.layout.spinner_item_drop_down);
        binding.spAssignment.setAdapter(diseaseAdapter);
        // A new listener replaces the old one on each rebuild, and it reads the current
        // assignmentList.
        binding.spAssignment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // position 0 is the "Select Assignment" placeholder
                    if (assignmentList.size() > 0 && position > 0)
                        assignmentID = assignmentList.get(position - 1).getAssignmentId();
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initialize() {
        binding.btnClose.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position > 0 guard also skips the automatic selection of row 0 when an
                // adapter is attached, so catgoryID keeps any earlier value.
                if (statusList.size() > 0 && position > 0)
                    catgoryID = statusList.get(position - 1).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both requests start together, and only the assignment request shows a progress dialog.
        // Each callback fills its own spinner, so they may return in either order.
        GetScheduledClockInAssignments(true);
        callGetIncidentListApi(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnSubmit:
                // Before assignments load, the spinner has no adapter and reports position -1, not
                // 0, so the size check catches that case. The category check uses <= 0, which
                // covers both the placeholder and -1.
                if (binding.spAssignment.getSelectedItemPosition() == 0 || assignTypeList.size() == 0) {
                    Utils.showCenterToast(mContext, mContext.getString(R.string.please_select_assignment_first));
                } else if (binding.spLocation.getSelectedItemPosition() <= 0) {
                    Utils.showCenterToast(mContext, mContext.getString(R.string.please_select_category_first));
                } else {
                    // This is reached only when both spinners have a real row selected, so both
                    // IDs have been set by the listeners.
                    call_get_ScheduledClockInApi(true);
                }
                break;
            default:
                break;
        }
    }

    private void callGetIncidentListApi(boolean isProgressShow) {
        // The stored user JSON provides the device ID for the request body.
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        ClickInBean clockInBean = new ClickInBean();
        clockInBean.setAgencyId(AppInitialization.agencyId);
        clockInBean.setUserDeviceID(userBean.getUserDeviceId());
        clockInBean.setLatitude(AppInitialization.latitude);
        clockInBean.setLongitude(AppInitialization.longitude);

        try {
            NetworkManager<JSONObject> networkManager = new NetworkManager<>(JSONObject.class, new NetworkManager.OnCallback<JSONObject>() {
                @Override
                public void onSuccess(boolean tag, ResponseClass response, int requestCode) {
                    if (response.isSuccess()) {
                        Log.e("responsetype", "" + response.getCompletePacket());
                        // An empty packet leaves the spinner as it was, with no adapter if it was
                        // never loaded.
                        if (response.getCompletePacket() != null && !response.getCompletePacket().isEmpty()) {
                            GetCategoriesBean categoryType = new Gson().fromJson(response.getCompletePacket(), GetCategoriesBean.class);
                            statusList = categoryType.getCategories();
                            Log.e("responsetype_ffff", "" + statusList.toString());
                            setSpinnerdata();
                        }
                    } else {
                        Utils.showCenterToast(mContext, response.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean tag, String message, int requestCode) {
                    try {
                        // getString throws IllegalStateException once the fragment is detached, so
                        // the toast is dropped in that case.
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            });
            networkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_CATEGORIES,
                    new Gson().toJson(clockInBean), "Loading...", isProgressShow,
                    AppUrls.REQUESTTAG_GET_CATEGORIES);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void call_get_ScheduledClockInApi(boolean isProgressShow) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        ClickInBean clockInBean = new ClickInBean();
        clockInBean.setAgencyId(AppInitialization.agencyId);
        clockInBean.setCategoryId(catgoryID);
        clockInBean.setAssignmentId(assignmentID);
        clockInBean.setUserDeviceID(userBean.getUserDeviceId());
        clockInBean.setLatitude(AppInitialization.latitude);
        clockInBean.setLongitude(AppInitialization.longitude);
        // The note is sent as typed and may be empty; the note is not checked before submit.
        clockInBean.setNote(binding.etMsg.getText().toString());

        try {
            NetworkManager<JSONObject> networkManager = new NetworkManager<>(JSONObject.class, new NetworkManager.OnCallback<JSONObject>() {
                @Override
                public void onSuccess(boolean tag, ResponseClass response, int requestCode) {
                    if (response.isSuccess()) {
                        // A success response can still carry status 400. The dialog then shows the
                        // server's user message, and the sheet closes without the form being
                        // reset.
                        if (response.getStatusCode() == 400) {
                            Utils.retryAlertDialog(mContext, mContext.getString(R.string.app_name), response.getUserMessage(), "", mContext.getString(R.string.Ok), view -> {
                                Utils.dismissRetryAlert();
                            });
                            dismiss();
                        } else {
                            // The spinners go back to their placeholders and the note is cleared
                            // before the sheet closes.
                            binding.spAssignment.setSelection(0);
                            binding.etMsg.setText("");
                            binding.spLocation.setSelection(0);
                            Utils.retryAlertDialog(mContext, mContext.getString(R.string.app_name), response.getMessage(), "", mContext.getString(R.string.Ok), view -> {
                                Utils.dismissRetryAlert();
                            });
                            dismiss();
                        }
                    } else {
                        // Here the sheet stays open behind a generic error dialog, so the same
                        // selection can be submitted again.
                        Utils.retryAlertDialog(mContext, mContext.getString(R.string.app_name), mContext.getString(R.string.error), "", mContext.getString(R.string.Ok), view -> {
                            Utils.dismissRetryAlert();
                        });
                    }
                }

                @Override
                public void onFailure(boolean tag, String message, int requestCode) {
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                    }
                }
            });
            networkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GET_SCHEDULEDCLOCKIN,
                    new Gson().toJson(clockInBean), "Loading...", isProgressShow,
                    AppUrls.REQUESTTAG_GET_ScheduledClockIn);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void GetScheduledClockInAssignments(boolean isProgressShow) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        ClickInBean clockInBean = new ClickInBean();
        clockInBean.setAgencyId(AppInitialization.agencyId);
        clockInBean.setUserDeviceID(userBean.getUserDeviceId());
        clockInBean.setLatitude(AppInitialization.latitude);
        clockInBean.setLongitude(AppInitialization.longitude);

        try {
            NetworkManager<JSONObject> networkManager = new NetworkManager<>(JSONObject.class, new NetworkManager.OnCallback<JSONObject>() {
                @Override
                public void onSuccess(boolean tag, ResponseClass response, int requestCode) {
                    if (response.isSuccess()) {
                        if (response.getCompletePacket() != null && !response.getCompletePacket().isEmpty()) {
                            GetScheduledClockInAssignmentsBean assignmentsList = new Gson().fromJson(response.getCompletePacket(), GetScheduledClockInAssignmentsBean.class);
                            // The new list replaces the old one, and setSpinnerspAssignmentdata
                            // then filters it in place to keep rows aligned.
                            assignmentList = assignmentsList.getAssignments();
                            setSpinnerspAssignmentdata();
                        }
                    } else {
                        // Unlike the category request, which toasts the server message, this
                        // request shows a generic error dialog.
                        Utils.retryAlertDialog(mContext, getString(R.string.app_name), getString(R.string.error), "", getString(R.string.Ok), view -> {
                            Utils.dismissRetryAlert();
                        });
                    }
                }

                @Override
                public void onFailure(boolean tag, String message, int requestCode) {
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            networkManager.callAPIJson(mContext, Constants.VAL_POST, AppUrls.GetScheduledClockInAssignments,
                    new Gson().toJson(clockInBean), "Loading...", isProgressShow,
                    AppUrls.REQUESTTAG_GetScheduledClockInAssignments);
        } catch (UnsupportedEncodingException e) {
            // No request is sent, so the assignment spinner keeps no adapter, and submit stays
            // blocked by the check in onClick.
            e.printStackTrace();
        }
    }

}
