/*
 * Holds a bottom sheet with close and submit buttons over the riding-board layout. The view opens
 * a Realm instance, which onDestroy closes, and the isForEdit flag is handed to the layout
 * binding. The click handler dismisses the sheet on close; no other button has a case.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.databinding.FragmentRidingBoardBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.realm.Realm;

public class RidingBoardFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Package-private and read only when the view is created, so it has to be set before
     * onCreateView to affect the layout.
     */
    boolean isForEdit;
    Context mContext;
    private Realm realm;
    private FragmentRidingBoardBinding binding;

    public static RidingBoardFragment newInstance() {
        return new RidingBoardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_riding_board, container, false);
        View view = binding.getRoot();
        binding.setIsForEdit(isForEdit);
        // The instance is opened with the app-wide config, and onDestroy closes it.
        realm = Realm.getInstance(AppInitialization.config);
        initialize();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void initialize() {
        // Both buttons share onClick, but only btnClose has a case there.
        binding.btnClose.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            default:
                break;
        }
    }

}
