package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ScheduleBean;
import com.welnevan.mobile.databinding.ScheduleListRowBinding;

import java.util.ArrayList;

/**
 * Lists schedule entries, one row per entry, showing designation, area and work.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.MyViewHolder> {



    private final ArrayList<ScheduleBean> list;
    private final Context mContext;


    public ScheduleAdapter(Context mContext, ArrayList<ScheduleBean> list) {
        this.mContext = mContext;
        // The list is held by reference. Later changes to it show only after the caller notifies
        // this adapter.
        this.list = list;


    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ScheduleListRowBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.schedule_list_row,
                parent,
                false);


        return new MyViewHolder(itemBinding);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A bind failure is printed, and the row keeps whatever was set before the failure.
        try {

            ScheduleBean bean = list.get(position);

            holder.binding.txtDesignation.setText(bean.getDesignation());
            holder.binding.txtArea.setText(bean.getArea());
            holder.binding.txtWork.setText(bean.getWork());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get the size of the dataset
    @Override
    public int getItemCount() {
        // list must not be null, because size() is called without a check.
        return list.size();
    }

    // Provide a reference to the type of views that you are using
    // (custom ViewHolder)
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        private final ScheduleListRowBinding binding;

        public MyViewHolder(ScheduleListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
