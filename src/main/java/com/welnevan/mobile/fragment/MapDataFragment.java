package com.welnevan.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.R;
import com.welnevan.mobile.databinding.FragmentMapDataBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet with a switch that adds or removes the water supply layer on PhoneFullMapActivity.
 */
public class MapDataFragment extends BottomSheetDialogFragment {
    public static final String TAG = MapDataFragment.class.getName();
    private FragmentMapDataBinding binding;
    /**
     * Static and shared by all instances. The latest newInstance call decides which activity
     * receives the calls; it is cleared when the sheet is destroyed.
     */
    private static WaterSupplyMap mIncidentMapFragment;
    /**
     * Static copy of the switch state, kept in step on every toggle.
     */
    public static boolean mapdata;

    /**
     * A map screen whose water supply layer the sheet switches: PhoneFullMapActivity and the older
     * IncidentMapActivity.
     */
    public interface WaterSupplyMap {
        void setwatersupplyData();

        void removedata();
    }

    public static MapDataFragment newInstance(WaterSupplyMap phoneFullMapActivity) {
        mIncidentMapFragment = phoneFullMapActivity;
        return new MapDataFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Lets go of the map screen, which may be closed or recreated after the sheet.
        mIncidentMapFragment = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_data, container, false);
        View view = binding.getRoot();

        initialize();

        return view;
    }

    private void initialize() {

        // Applies the layer right away if the layout starts with the switch on.
        if (binding.switchWater.isChecked()) {
            mapdata = true;
            setWaterSupplyData();
        }
        binding.btnClose.setOnClickListener(view -> {
            dismiss();
        });

        binding.switchWater.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mapdata = true;
                setWaterSupplyData();
            } else {
                mapdata = false;
                if (mIncidentMapFragment != null) {
                    mIncidentMapFragment.removedata();
                }
            }
        });
    }


    private void setWaterSupplyData() {
        // Does nothing when no activity was passed to newInstance.
        if (mIncidentMapFragment == null) {
            return;
        }
        mIncidentMapFragment.setwatersupplyData();
    }

}
