/*
 * Lists apparatus rows, each with a status colour swatch, notes, a service-status radio group and
 * a place spinner. The spinner is filled from the place list given to the constructor. Tapping a
 * row toggles its edit panel (llApparatus). The update button posts the edited place, status and
 * notes to AppUrls.UpdateApparatus through NetworkManager. On success the callback rewrites the
 * list entry and rebinds every row. The fields selectedItem, PlaceID, ServicesStatus,
 * placeArraylist and agencyListBean belong to the adapter, not to a row. Each bind and each
 * spinner, radio or update event overwrites them, and the success callback reads PlaceID and
 * selectedItem at the time it runs.
 */
package com.welnevan.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ChiefMessagesBean;
import com.welnevan.mobile.bean.GetApparatusBean;
import com.welnevan.mobile.bean.GetPlacesBean;
import com.welnevan.mobile.bean.RequestGetApparatusBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.ViewApparatusListRowBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ViewApparatusAdapter extends RecyclerView.Adapter<ViewApparatusAdapter.ApparatusViewHolder> {

    /**
     * The place name last bound or chosen in any row's spinner. The success callback uses it as
     * the new place's name.
     */
    String selectedItem;
    private final List<GetApparatusBean.Apparatus> agencyList;

    String PlaceID;
    /**
     * The status code 1 (In Service), 2 (Reserve) or 3 (Out of Service), last set by a bind, a
     * radio change or the update button.
     */
    int ServicesStatus;
    /**
     * Cleared and refilled on every bind with the names from Placeist that pass
     * Utils.isValidString. Spinner indexes count positions in this filtered list.
     */
    ArrayList<String> placeArraylist = new ArrayList<>();

    private final Context context;
    /**
     * The entry being bound. setSpinnerdata reads its place name to preselect the spinner, so it
     * must be assigned before setSpinnerdata is called.
     */
    GetApparatusBean.Apparatus agencyListBean;
    private List<GetPlacesBean.Place> Placeist;


    public ViewApparatusAdapter(Context context, List<GetApparatusBean.Apparatus> apparatusList, List<GetPlacesBean.Place> placeList) {
        this.agencyList = apparatusList;
        this.context = context;
        this.Placeist = placeList;
    }

    @NonNull
    @Override
    public ViewApparatusAdapter.ApparatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewApparatusListRowBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_apparatus_list_row, parent, false);
        return new ApparatusViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewApparatusAdapter.ApparatusViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {


            if (agencyList != null) {
                // The entry is assigned before the spinner is built, because setSpinnerdata
                // matches the spinner against this entry's place.
                agencyListBean = agencyList.get(position);
                if (Placeist.size() > 0) {
                    setSpinnerdata(Placeist, holder, position);
                }


                if (agencyListBean != null) {
                    selectedItem = agencyList.get(position).getPlace().getName();

                    // The colour is stored without "#". For example, "a60000" is parsed as
                    // "#a60000".
                    if (Utils.isValidString(agencyListBean.getServiceStatus().getHexColor())) {
                        holder.binding.viewApp.setBackgroundColor(Color.parseColor("#" + agencyListBean.getServiceStatus().getHexColor()));
                    }
                    if (Utils.isValidString(agencyListBean.getNotes())) {
                        holder.binding.tvNote.setVisibility(View.VISIBLE);
                        holder.binding.tvNote.setText(agencyListBean.getNotes());
                        holder.binding.etMsg.setText(agencyListBean.getNotes());
                    } else {
                        holder.binding.tvNote.setVisibility(View.GONE);
                        holder.binding.etMsg.setText("");
                    }

                    // A status name other than these three leaves the radio buttons as they were
                    // and ServicesStatus at its previous value.
                    switch (agencyListBean.getServiceStatus().getName()) {
                        case "In Service":
                            holder.binding.radioInService.setChecked(true);
                            ServicesStatus = 1;
                            break;
                        case "Out of Service":
                            holder.binding.radioOutService.setChecked(true);
                            ServicesStatus = 3;
                            break;
                        case "Reserve":
                            ServicesStatus = 2;
                            holder.binding.radioReserve.setChecked(true);
                            break;
                    }


                    if (Utils.isValidString(agencyListBean.getName())) {
                        holder.binding.tvAppraratus.setText(agencyListBean.getName());
                        holder.binding.tvApp.setText(agencyListBean.getName());

                    }

                }
                // The edit panel is collapsed on every bind. That includes the rebind after a
                // successful update, which closes the panel.
                holder.binding.llApparatus.setVisibility(View.GONE);

                // Replaces any listener left from this holder's previous bind, so radio changes
                // map through statusFor for the current row.
                holder.binding.radioServices.setOnCheckedChangeListener((radioGroup, i) -> {
                    RadioButton rb = radioGroup.findViewById(i);
                    if (rb.isChecked()) {
                        ServicesStatus = statusFor(holder, i);
                    }
                });

            }
        } catch (Exception e) {
            Log.e("ggg", e.getMessage());
        }
        // These listeners are attached after the try block, so a row stays expandable and
        // updatable even if binding its data threw.
        holder.itemView.setOnClickListener(v -> {
            if (holder.binding.llApparatus.getVisibility() == View.VISIBLE) {
                holder.binding.llApparatus.setVisibility(View.GONE);

            } else if (holder.binding.llApparatus.getVisibility() == View.GONE) {
                holder.binding.llApparatus.setVisibility(View.VISIBLE);
            }
        });

        holder.binding.ivUpdate.setOnClickListener(v -> {
            try {
                // An update needs at least one place name in the spinner. It sends the row
                // position captured at bind time along with the place and status read from this
                // row's spinner and radio group.
                if (placeArraylist.size() > 0) {
                    // Reads the spinner and radio group at click time, not the adapter fields, so
                    // the values sent come from this row.
                    PlaceID = placeIdAt(holder.binding.spLocation.getSelectedItemPosition());
                    selectedItem = holder.binding.spLocation.getSelectedItem().toString();
                    ServicesStatus = statusFor(holder, holder.binding.radioServices.getCheckedRadioButtonId());
                    // The row position captured when this holder was bound selects which entry's
                    // apparatus id is sent.
                    callGetUpdateApparatusListApi(true, position, holder.binding.etMsg.getText().toString().trim(), PlaceID, ServicesStatus, holder);
                } else {
                    Utils.showCenterToast(context, "Please Select the Apparatus Id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        // This listener is attached after setSpinnerdata has already set the adapter and selection
        // for this bind.
        holder.binding.spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedItem = holder.binding.spLocation.getSelectedItem().toString();
                try {
                    // Spinner index i is mapped to the i-th place that passed the name check in
                    // setSpinnerdata. When Placeist is non-empty, its id replaces the "0".
                    if (position == 0) {
                        PlaceID = "0";
                    }
                    if (Placeist.size() > 0) {
                        PlaceID = placeIdAt(position);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public int getItemCount() {

        if (agencyList != null && !agencyList.isEmpty()) {
            return agencyList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every row uses the same view type and layout.
        return super.getItemViewType(position);
    }

    /** The status code of the checked radio button: In Service=1, Reserve=2, Out of Service=3; else unchanged. */
    private int statusFor(ApparatusViewHolder holder, int checkedId) {
        if (checkedId == holder.binding.radioInService.getId()) {
            return 1;
        } else if (checkedId == holder.binding.radioOutService.getId()) {
            return 3;
        } else if (checkedId == holder.binding.radioReserve.getId()) {
            return 2;
        }
        return ServicesStatus;
    }

    /**
     * Maps a spinner index back to a place id by counting only places whose name passes
     * Utils.isValidString. With names "A", "", "B", index 1 skips the empty name and returns the
     * id of "B". An index beyond the valid places returns null.
     */
    private String placeIdAt(int spinnerIndex) {
        int valid = -1;
        for (GetPlacesBean.Place place : Placeist) {
            if (Utils.isValidString(place.getPlaceName()) && ++valid == spinnerIndex) {
                return place.getPlaceId();
            }
        }
        return null;
    }

    /**
     * Builds a fresh ArrayAdapter from the refilled placeArraylist and selects the entry whose
     * name equals the bound apparatus's place name. If several names match, the last match is
     * selected.
     */
    private void setSpinnerdata(List<GetPlacesBean.Place> placeist, ViewApparatusAdapter.ApparatusViewHolder parentViewHolder, int position) {
        if (placeist != null) {
            placeArraylist.clear();

            for (int i = 0; i < placeist.size(); i++) {
                if (Utils.isValidString(placeist.get(i).getPlaceName())) {
                    placeArraylist.add(placeist.get(i).getPlaceName());
                }
            }
        }
        ArrayAdapter<String> aa = new ArrayAdapter<>(context, R.layout.spinner_item, placeArraylist);

        // Set Adapter to Spinner
        aa.setDropDownViewResource(R.layout.spinner_item_drop_down);
        parentViewHolder.binding.spLocation.setAdapter(aa);
        for (int i = 0; i < placeArraylist.size(); i++) {
            if (placeArraylist.get(i).equals(agencyListBean.getPlace().getName())) {
                parentViewHolder.binding.spLocation.setSelection(i);
            }
        }


    }

    /**
     * Builds the request from AppInitialization's agency id and coordinates, the apparatus id at
     * pos, and the user device id taken from the stored user JSON when it parses. It adds the
     * given place id, status and notes, and posts the request as JSON. The callback updates the
     * row through parentViewHolder and updates the list entry at pos.
     */
    public void callGetUpdateApparatusListApi(boolean showloader, int pos, String notes, String placeId, int ServiceStatus, ApparatusViewHolder parentViewHolder) {
        String userJson = SharedPref.getUserModelJSON(context);
        UserBean modelLogin = Utils.getJsonToClassObject(userJson, UserBean.class);
        RequestGetApparatusBean apparatusBean = new RequestGetApparatusBean();
        apparatusBean.setAgencyId(AppInitialization.agencyId);
        if (agencyList != null) {
            apparatusBean.setApparatusId(agencyList.get(pos).getApparatusId());
        }
        if (modelLogin != null) {
            apparatusBean.setUserDeviceID(modelLogin.getUserDeviceId());
        }
        apparatusBean.setLatitude(AppInitialization.latitude);
        apparatusBean.setPlaceId(placeId);
        apparatusBean.setServiceStatus(ServiceStatus);
        apparatusBean.setNotes(notes);
        apparatusBean.setLongitude(AppInitialization.longitude);

        try {
            NetworkManager<ArrayList> networkManager = new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<ChiefMessagesBean>() {

                @Override
                public void onSuccess(boolean iserror, ResponseClass responseClass, int request_code) {
                    // A successful response carrying status code 400 only shows the server's user
                    // message, copies the typed note into tvNote and collapses the panel. The list
                    // entry is left unchanged.
                    if (responseClass.isSuccess()) {
                        if (responseClass.getStatusCode() == 400) {
                            Utils.showCenterToast(context, responseClass.getUserMessage());
                            parentViewHolder.binding.tvNote.setText(parentViewHolder.binding.etMsg.getText().toString());
                            parentViewHolder.binding.llApparatus.setVisibility(View.GONE);
                        } else {
                            // Any other successful response rewrites the entry at pos and then
                            // calls notifyDataSetChanged, so every row is rebound from the updated
                            // data.
                            Utils.showCenterToast(context, responseClass.getMessage());
                            GetApparatusBean.Place placeNew = new GetApparatusBean.Place();
                            // PlaceID and selectedItem are adapter fields read when the response
                            // arrives. They hold whatever the latest spinner event or update click
                            // left in them.
                            placeNew.setPlaceId(PlaceID);
                            placeNew.setName(selectedItem);
                            agencyList.get(pos).setPlace(placeNew);
                            agencyList.get(pos).setNotes(parentViewHolder.binding.etMsg.getText().toString());
                            parentViewHolder.binding.tvNote.setText(parentViewHolder.binding.etMsg.getText().toString());
                            String hexClor = null;
                            String statusName = null;
                            // The names match the switch in onBindViewHolder, so the rebind checks
                            // the right radio. For example, status 2 stores "ffcc00" and
                            // "Reserve".
                            if (ServiceStatus == 1) {
                                hexClor = "00a71c";
                                statusName = "In Service";
                            } else if (ServiceStatus == 2) {
                                hexClor = "ffcc00";
                                statusName = "Reserve";
                            } else if (ServiceStatus == 3) {
                                hexClor = "a60000";
                                statusName = "Out of Service";
                            }
                            Log.e("hexClor", String.valueOf(hexClor));
                            agencyList.get(pos).getServiceStatus().setHexColor(hexClor);
                            // A status outside 1 to 3 leaves hexClor null. The stored colour
                            // becomes null and the swatch is not repainted here.
                            if (hexClor != null) {
                                parentViewHolder.binding.viewApp.setBackgroundColor(Color.parseColor("#" + hexClor));
                            }
                            Log.e("hexClor1", String.valueOf(agencyList.get(pos).getServiceStatus().getHexColor()));
                            agencyList.get(pos).getServiceStatus().setServiceStatusId(ServiceStatus);
                            agencyList.get(pos).getServiceStatus().setName(statusName);
                            parentViewHolder.binding.llApparatus.setVisibility(View.GONE);
                            notifyDataSetChanged();


                        }
                    } else {
                        Utils.showCenterToast(context, responseClass.getMessage());
                    }

                }

                @Override
                public void onFailure(boolean iserror, String errorMessage, int request_code) {
                    try {
                        Utils.showCenterToast(context, context.getString(R.string.internet_connection_not_found));
                    } catch (Exception localException) {

                    }

                }

            });

            // The request is a POST of the request bean as JSON under REQUESTTAG_UpdateApparatus.
            // showloader controls whether the "Loading..." indicator appears.
            networkManager.callAPIJson(context, Constants.VAL_POST, AppUrls.UpdateApparatus, new Gson().toJson(apparatusBean), "Loading...", showloader, AppUrls.REQUESTTAG_UpdateApparatus);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the row's binding so the listeners and the update callback can reach its views.
     */
    static class ApparatusViewHolder extends RecyclerView.ViewHolder {
        private final ViewApparatusListRowBinding binding;

        public ApparatusViewHolder(ViewApparatusListRowBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
