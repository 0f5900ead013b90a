/*
 * Shows a dialog whose cancel button dismisses it. While the dialog's view exists, it sets flags
 * on the host activity's window so that the activity shows over the lock screen and keeps the
 * screen on.
 */
package com.welnevan.mobile.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.welnevan.mobile.R;

public class CustomDialogFragment extends DialogFragment {


    private Button dialog_cancel_btn;
    private Button dialog_details_btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so layout parameters on the layout's root are not applied.
        // The dialog window supplies the sizing instead.
        View view = inflater.inflate(R.layout.custom_dialog_fragment, null);
        // These flags go on the host activity's window, not the dialog's. They let it wake the
        // screen and show over the lock screen, and are cleared when the dialog's view is destroyed.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        dialog_cancel_btn = view.findViewById(R.id.dialog_cancel_btn);
        dialog_details_btn = view.findViewById(R.id.dialog_details_btn);

        dialog_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // All three flags are cleared in one call by OR-ing them, and this happens before
        // super.onDestroyView so the activity window is still available.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        super.onDestroyView();
    }


}
