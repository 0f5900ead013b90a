/*
 * Shows StatusChoicesBean entries as tappable coloured cards and reports each tap to a StatusClick
 * callback by position. updateListNow swaps the list and redraws every row, and a null or empty
 * list shows no rows.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.StatusChoicesBean;
import com.welnevan.mobile.databinding.CurrentStatusRowBinding;
import com.welnevan.mobile.interfaces.StatusClick;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class CurrentStatusAdapter extends RecyclerView.Adapter<CurrentStatusAdapter.MyViewHolder> {

    final Context mContext;
    boolean AutoUpdate;
    private final StatusClick callback;
    private ArrayList<StatusChoicesBean> mStatusChoices;

    public CurrentStatusAdapter(Context mContext, ArrayList<StatusChoicesBean> mStatusChoices, boolean AutoUpdate, StatusClick callback) {
        this.mStatusChoices = mStatusChoices;
        this.mContext = mContext;
        this.callback = callback;
        this.AutoUpdate = AutoUpdate;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged, which rebinds all visible rows
     * because no finer change information is given.
     */
    public void updateListNow(ArrayList<StatusChoicesBean> mStatusChoices) {
        this.mStatusChoices = mStatusChoices;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CurrentStatusRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.current_status_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {

            StatusChoicesBean statusChoicesBean = mStatusChoices.get(position);

            if (statusChoicesBean != null) {
                //Handle TextView and display str in it
                if (Utils.isValidString(statusChoicesBean.getName())) {
                    holder.binding.txtStatus.setText(statusChoicesBean.getName());
                }
                // The callback receives the position captured at bind time, and the caller uses
                // that index to find the choice in its own list.
                holder.binding.txtStatus.setOnClickListener(view -> {
                    this.callback.onClickStatus(position);
                });
                //Handle background color
                if (Utils.isValidString(statusChoicesBean.getHexColor())) {
                    // Colours are stored without a leading #, so one is prepended: FF0000 becomes
                    // #FF0000. If parseColor rejects a value, it throws, and the catch leaves the
                    // rest of the row's styling unset.
                    holder.binding.cardStatus.setCardBackgroundColor(Color.parseColor("#" + statusChoicesBean.getHexColor()));
                }

                if (Utils.isValidString(statusChoicesBean.getBtnTextColor())) {
                    holder.binding.txtStatus.setTextColor(Color.parseColor("#" + statusChoicesBean.getBtnTextColor()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so no row is bound before a list is supplied.
        if (mStatusChoices != null && !mStatusChoices.isEmpty()) {
            return mStatusChoices.size();
        } else return 0;
    }

    /**
     * Holds the data binding for one row so onBindViewHolder can reach the status text and card
     * views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final CurrentStatusRowBinding binding;

        public MyViewHolder(CurrentStatusRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
