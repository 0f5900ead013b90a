/*
 * Shows upcoming status changes as a list. Each row shows the status name in a text colour taken
 * from the entry's hex colour, and the change time formatted by
 * Utils.getFormattedDateTimeForStatus. The colour step has its own try block, so a bad colour does
 * not stop the date from being set. Any other failure is printed by the outer catch.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.UpcomingStatusChanges;
import com.welnevan.mobile.databinding.UpcomingStatusListRowBinding;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class UpcomingStatusAdapter extends RecyclerView.Adapter<UpcomingStatusAdapter.MyViewHolder> {

    final Context mContext;
    final ArrayList<UpcomingStatusChanges> list;

    public UpcomingStatusAdapter(Context context, ArrayList<UpcomingStatusChanges> list) {
        this.mContext = context;
        // The list is kept by reference. getItemCount and onBindViewHolder both allow it to be
        // null.
        this.list = list;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UpcomingStatusListRowBinding clickchat = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.upcoming_status_list_row, parent, false);
        return new MyViewHolder(clickchat);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            UpcomingStatusChanges responderBean = null;
            // With a null list, responderBean stays null. The colour lookup then throws into the
            // inner catch, and the timestamp read throws into the outer one.
            if (list != null) {
                responderBean = list.get(position);
            }
            // The name is set only when it passes Utils.isValidString. Otherwise the view keeps
            // the text from this holder's previous bind.
            if (responderBean != null && Utils.isValidString(responderBean.getName())) {
                holder.binding.tvStatus.setText(responderBean.getName());

            }
            // Spaces are stripped, so "00 a7 1c" becomes "#00a71c". A missing or malformed colour
            // is skipped, and the row's date is still updated.
            try {
                String ColorOne = responderBean.getHexColor().replace(" ", "");
                if (Utils.isValidString(ColorOne)) {
                    holder.binding.tvStatus.setTextColor(Color.parseColor("#" + ColorOne));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A zero or negative timestamp hides the date with INVISIBLE, which keeps its space in
            // the row layout.
            if (responderBean.getChangeTimestampUtc() > 0) {
                long time = responderBean.getChangeTimestampUtc();
                holder.binding.tvDate.setVisibility(View.VISIBLE);
                holder.binding.tvDate.setText(Utils.getFormattedDateTimeForStatus(time));
            } else {
                holder.binding.tvDate.setVisibility(View.INVISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (list != null && !list.isEmpty()) {
            return list.size();
        } else {
            return 0;
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final UpcomingStatusListRowBinding binding;

        /**
         * Keeps the binding so onBindViewHolder can reach the row's views directly.
         */
        public MyViewHolder(UpcomingStatusListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
