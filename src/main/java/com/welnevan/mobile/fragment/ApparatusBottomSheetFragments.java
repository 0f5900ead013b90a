/*
 * Shows the current agency's apparatus in a bottom sheet list, loaded by two chained POST
 * requests. initialize wires the views and starts the apparatus request. Its success parses a
 * GetApparatusBean and only then starts the places request, whose success appends an Other place
 * and builds the adapter from both results. The two header buttons then reorder the bean's
 * apparatus list in place and call notifyDataSetChanged on the adapter built from that list. The
 * ispresses flag, set by both sort paths, decides whether the next name sort runs ascending or
 * descending.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.adapter.ViewApparatusAdapter;
import com.welnevan.mobile.bean.ChiefMessagesBean;
import com.welnevan.mobile.bean.GetApparatusBean;
import com.welnevan.mobile.bean.GetPlacesBean;
import com.welnevan.mobile.bean.RequestGetApparatusBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.databinding.FragmentApparatusBottomSheetBinding;
import com.welnevan.mobile.okhttpServcice.AppUrls;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.util.recycler_view_utilities.DividerItemDecorationGray;
import com.welnevan.mobile.util.recycler_view_utilities.RecyclerItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApparatusBottomSheetFragments extends BottomSheetDialogFragment {

    public static final String TAG = "ApparatusBottomDialog";

    private FragmentApparatusBottomSheetBinding binding;
    private Context mContext;
    /**
     * Set by the apparatus request. Its apparatus list is what the adapter is built from and what
     * the sort handlers reorder in place.
     */
    GetApparatusBean getApparatusBean;
    GetPlacesBean getPlacesBean;
    /**
     * Holds the server's places followed by the appended Other entry, and is passed to the
     * adapter.
     */
    private List<GetPlacesBean.Place> Placeist;
    /**
     * Stays null until both requests succeed; the sort buttons check it before touching the list.
     */
    ViewApparatusAdapter mAdapter;
    public static ApparatusBottomSheetFragments newInstance() {
        return new ApparatusBottomSheetFragments();
    }

    ArrayList<GetApparatusBean.ServiceStatus> gservices = new ArrayList<>();

    public ApparatusBottomSheetFragments() {
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }


    ArrayList<String> placeArraylist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apparatus_bottom_sheet, container, false);
        View view = binding.getRoot();
        initialize();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initialize() {

        binding.tvTitle.setText(getString(R.string.apparatus));
        binding.rvApparatus.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvApparatus.setItemAnimator(new DefaultItemAnimator());
        // Adding divider between RecyclerView Items
        binding.rvApparatus.addItemDecoration(new DividerItemDecorationGray(mContext));
        binding.rvApparatus.addOnItemTouchListener(new RecyclerItemClickListener(mContext, (view, position) -> {
        }));
        binding.imvClose.setOnClickListener(view -> dismiss());

        // Sorts ascending by service status id. Taps before both API calls succeed are ignored.
        binding.imvcla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getApparatusBean == null || mAdapter == null) {
                    return;
                }
                SortArraysStatus();
                // Status sorting also sets ispresses to true, so a name tap right after it sorts
                // descending.
                sortStatusAraysList();
            }
        });

        // Alternates the name order: the first tap sorts ascending and sets ispresses, and the
        // next sorts descending and clears it.
        binding.imaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getApparatusBean == null || mAdapter == null) {
                    return;
                }
                SortArrays();
                if (!ispresses)
                {
                    sortAraysList();
                }
                else  if (ispresses)
                {
                    sortAraysListrevers();

                }

            }
        });
        callGetApparatusListApi(true);

    }
    private void sortAraysListrevers() {
        Collections.sort(getApparatusBean.getApparatusList(), new Comparator<GetApparatusBean.Apparatus>() {
            @Override
            public int compare(GetApparatusBean.Apparatus apparatus, GetApparatusBean.Apparatus y) {
                // The arguments are swapped relative to sortAraysList, which turns ascending order
                // into descending.
                return y.getName().compareTo(apparatus.getName());
            }
        });
        //Then tell the adapter about the changes we made to the ArrayList
        mAdapter.notifyDataSetChanged();

        // Cleared so the next name tap sorts ascending again.
        ispresses=false;
    }

    private void SortArrays() {
        for (int i = 0; getApparatusBean.getApparatusList().size() > i; i++) {
            String name = getApparatusBean.getApparatusList().get(i).getName();
            char[] name1 = name.toCharArray();
            Arrays.sort(name1);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void SortArraysStatus() {
        for (int i = 0; getApparatusBean.getApparatusList().size() > i; i++) {
            String servites = String.valueOf( getApparatusBean.getApparatusList().get(i).getServiceStatus().getServiceStatusId());
            char[] name1 = servites.toCharArray();
            Arrays.sort(name1);
            Log.e("servise",String.valueOf(servites));
             mAdapter.notifyDataSetChanged();
        }
    }
     /**
      * True after an ascending name sort or a status sort, and false after a descending name sort;
      * it picks the direction of the next name tap.
      */
     boolean ispresses=false;
    ArrayList<GetApparatusBean> GetApparatusList = new ArrayList<>();
    private void sortAraysList() {
        Collections.sort(getApparatusBean.getApparatusList(), new Comparator<GetApparatusBean.Apparatus>() {
            @Override
            public int compare(GetApparatusBean.Apparatus apparatus, GetApparatusBean.Apparatus t1) {
                // Plain String comparison works character by character and is case-sensitive. So
                // Engine 10 sorts before Engine 2, and any name starting with an uppercase letter
                // comes before one starting with a lowercase letter.
                return apparatus.getName().compareTo(t1.getName());
            }
        });
        //Then tell the adapter about the changes we made to the ArrayList
        mAdapter.notifyDataSetChanged();
        ispresses=true;
    }

    private void sortStatusAraysList() {
        Collections.sort(getApparatusBean.getApparatusList(), new Comparator<GetApparatusBean.Apparatus>() {
            @Override
            public int compare(GetApparatusBean.Apparatus apparatus, GetApparatusBean.Apparatus t1) {
                // Collections.sort is stable, so apparatus with equal status ids keep their
                // current relative order, such as the name order from an earlier tap. Every
                // apparatus needs a service status for this comparison.
                return (apparatus.getServiceStatus().getServiceStatusId()).compareTo(t1.getServiceStatus().getServiceStatusId());
            }
        });
        //Then tell the adapter about the changes we made to the ArrayList
        mAdapter.notifyDataSetChanged();
        ispresses=true;
    }

    /**
     * Creates a new adapter on every call from the bean's apparatus list and the places list.
     */
    private void setAgencyList(GetApparatusBean getApparatusBean, List<GetPlacesBean.Place> placeList) {
        Log.e("SetAgencylist", getApparatusBean.getApparatusList().toString()+placeList.size());
         mAdapter = new ViewApparatusAdapter(mContext, getApparatusBean.getApparatusList(), placeList);
        binding.rvApparatus.setAdapter(mAdapter);

    }

    /**
     * Calling Get Places API
     */
    public void callGetPlaceListApi(final boolean isShowProgress) {

        // The device id here comes from the saved user JSON, while the apparatus request takes it
        // from SharedPref.getUserDeviceID.
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);
        RequestGetApparatusBean objectData = new RequestGetApparatusBean();
        objectData.setAgencyId(AppInitialization.agencyId);
        objectData.setUserDeviceID(userBean.getUserDeviceId());
        objectData.setLatitude(AppInitialization.latitude);
        objectData.setLongitude(AppInitialization.longitude);

        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<ChiefMessagesBean>() {
                @Override
                public void onSuccess(boolean cached, ResponseClass rc, int statusCode) {
                    if (rc.isSuccess()) {
                        // With a null or empty packet, the list is shown with only the "Other" place.
                        Placeist = null;
                        if (rc.getCompletePacket() != null && !rc.getCompletePacket().isEmpty()) {
                            getPlacesBean = new Gson().fromJson(rc.getCompletePacket(), GetPlacesBean.class);

                            Placeist = getPlacesBean.getPlaces();
                        }
                        if (Placeist == null) {
                            Placeist = new ArrayList<>();
                        }
                        GetPlacesBean.Place place = new GetPlacesBean.Place();
                        // Other is appended after the server's places with id 0, so it is the last
                        // entry; with three server places it lands at index 3.
                        place.setPlaceId("0");
                        place.setPlaceName("Other");
                        Placeist.add(place);
                        Log.e("GetPlaceApi", Placeist.toString());
                        // In the shown flow, getApparatusBean is non-null here, because this
                        // request starts only after the apparatus reply has parsed to a non-null
                        // bean.
                        Log.e("getApparatusBean", getApparatusBean.getApparatusList().toString()+"");
                        // Building the adapter here means the list appears only after both
                        // requests succeed.
                        setAgencyList(getApparatusBean, Placeist);
                    }
                    else {
                        // On an unsuccessful reply no adapter is built, so the list stays empty
                        // and the sort buttons do nothing.
                        Utils.showCenterToast(mContext, rc.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean requestCancelled, String message, int statusCode) {
                    try {
                        // Any exception raised while showing the toast is ignored.
                        Utils.showCenterToast(mContext, mContext.getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GetPlaces, new Gson().toJson(objectData), "Loading...", isShowProgress,
                    AppUrls.REQUESTTAG_GetPlaces);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void callGetApparatusListApi(final boolean isShowProgress) {
        UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(mContext), UserBean.class);

        RequestGetApparatusBean objectData = new RequestGetApparatusBean();
        objectData.setAgencyId(AppInitialization.agencyId);
        objectData.setUserDeviceID(SharedPref.getUserDeviceID(mContext));
        // The sort fields are sent empty; reordering happens locally through the header buttons.
        objectData.setSortBy("");
        objectData.setSortDirection("");
        objectData.setLatitude(AppInitialization.latitude);
        objectData.setLongitude(AppInitialization.longitude);

        try {
            new NetworkManager<>(ArrayList.class, new NetworkManager.OnCallback<ChiefMessagesBean>() {
                @Override
                public void onSuccess(boolean cached, ResponseClass rc, int statusCode) {
                    if (rc.isSuccess()) {
                        new TypeToken<ArrayList<GetApparatusBean>>() {
                        }.getType();
                        getApparatusBean = new GetApparatusBean();
                        getApparatusBean = new Gson().fromJson(rc.getCompletePacket(), GetApparatusBean.class);
                        // Gson returns null for a null or empty packet. Returning here skips the
                        // places request, so no adapter is built for this reply.
                        if (getApparatusBean == null) {
                            return;
                        }
                        Log.e("gett", getApparatusBean.getApparatusList().toString()+"");
                        // Calling the function to get the places
                       callGetPlaceListApi(true);
                    } else {
                        Utils.showCenterToast(mContext, rc.getMessage());
                    }
                }

                @Override
                public void onFailure(boolean requestCancelled, String message, int statusCode) {
                    try {
                        Utils.showCenterToast(mContext, getString(R.string.internet_connection_not_found));
                    } catch (Exception ignored) {
                    }
                }
            }).callAPIJson(mContext, Constants.VAL_POST, AppUrls.GetApparatus, new Gson().toJson(objectData), "Loading...", isShowProgress,
                    AppUrls.REQUESTTAG_GetApparatus);
        } catch (UnsupportedEncodingException e) {
            // The error is only printed, and no list is loaded.
            e.printStackTrace();
        }
    }


}
