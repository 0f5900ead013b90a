package com.welnevan.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ScheduleStatusBean;
import com.welnevan.mobile.databinding.ScheduleStatusListRowBinding;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

/**
 * Lists schedule statuses, each as a colour swatch beside its name.
 */
public class ScheduleStatusAdapter extends RecyclerView.Adapter<ScheduleStatusAdapter.MyViewHolder> {

    private final ArrayList<ScheduleStatusBean> mList;

    final Context mContext;

    public ScheduleStatusAdapter(Context mContext, ArrayList<ScheduleStatusBean> mList, boolean autoUpdate) {

        this.mList = mList;
        this.mContext = mContext;

    }


    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ScheduleStatusListRowBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.schedule_status_list_row,
                parent,
                false);

        return new MyViewHolder(itemBinding);
    }

    // Get the size of the dataset
    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            ScheduleStatusBean bean = mList.get(position);
            if (bean != null) {
                holder.binding.view.setBackgroundColor(Color.TRANSPARENT);
                holder.binding.tvName.setText("");
                if (Utils.isValidString(bean.getHexColor())) {
                    // The colour is stored without '#': "00FF00" becomes "#00FF00". A malformed
                    // value leaves the swatch without a colour, and the name is still set.
                    try {
                        holder.binding.view.setBackgroundColor(Color.parseColor("#" + bean.getHexColor()));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

                if (Utils.isValidString(bean.getName())) {
                    holder.binding.tvName.setText(bean.getName());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Provide a reference to the type of views that you are using
    // (custom ViewHolder)
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final ScheduleStatusListRowBinding binding;

        public MyViewHolder(ScheduleStatusListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
