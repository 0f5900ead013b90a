/*
 * Shows upcoming events as a list. Each row has a title and a detail line built from the start and
 * end times. The start is formatted by Utils.convertLongMillisIntoLocalTime and the end by
 * Utils.get24HoursFormattedDateTimeLocal, and the two are joined with " - ". Errors in binding are
 * logged under the tag UpcomingEventAdapter.
 */
package com.welnevan.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.UpcomingEventBean;
import com.welnevan.mobile.databinding.UpcomingEventListRowBinding;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class UpcomingEventsAdapter extends RecyclerView.Adapter<UpcomingEventsAdapter.MyViewHolder> {

    Context mContext;
    private final ArrayList<UpcomingEventBean> mList;

    public UpcomingEventsAdapter(Context context, ArrayList<UpcomingEventBean> totalRespList, boolean flag) {
        // The list is kept by reference. Callers that change it must notify the adapter
        // themselves.
        this.mList = totalRespList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UpcomingEventListRowBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.upcoming_event_list_row, parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (mList != null && !mList.isEmpty()) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingEventsAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            UpcomingEventBean obj = mList.get(position);
            // When the entry is null, nothing is set, so the views keep the text from this
            // holder's previous bind.
            if (obj != null) {
                if (Utils.isValidString(obj.getTitle())) {
                    holder.binding.tvTitle.setText(obj.getTitle());
                } else {
                    holder.binding.tvTitle.setText("");
                }
                // Only the start time is checked. If the start is positive, the end time is
                // formatted as given, even when it is zero.
                if (obj.getStartTimestampUtc() > 0) {
                    long stdate = obj.getStartTimestampUtc();
                    long enddate = obj.getEndTimestampUtc();
                    String stTime = Utils.convertLongMillisIntoLocalTime(stdate);
                    String enTime = Utils.get24HoursFormattedDateTimeLocal(enddate);
                    // With start text S and end text E, the detail reads "S - E".
                    String date = stTime + " - " + enTime;
                    holder.binding.tvDetail.setText(date);
                } else {
                    // A zero or negative start clears the detail line, so no stale time is left
                    // from a recycled row.
                    holder.binding.tvDetail.setText("");
                }


            }
        } catch (Exception e) {
            Log.e("UpcomingEventAdapter", e.getMessage());
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final UpcomingEventListRowBinding binding;

        public MyViewHolder(UpcomingEventListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
