/*
 * Feeds a RecyclerView one row per AgencyListBean, inflating each row through data binding and
 * filling it in onBindViewHolder. Glide loads the logos using the Context given to the
 * constructor. The constructor keeps the list by reference, so later changes to it show once the
 * adapter is notified.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.AgencyListBean;
import com.welnevan.mobile.databinding.AgencyListRowBinding;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

/**
 * Binds each agency's logo and name into a row. Blank values reset the row's views to their defaults.
 */
public class AgencyListAdapter extends RecyclerView.Adapter<AgencyListAdapter.MyViewHolder> {

    private final ArrayList<AgencyListBean> mList;
    private final Context mContext;

    public AgencyListAdapter(Context context, ArrayList<AgencyListBean> list, boolean autoupdate) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AgencyListRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.agency_list_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            AgencyListBean bean = mList.get(position);
            // A null entry leaves the recycled row showing whatever an earlier binding put there.
            if (bean != null) {
                // Rows are recycled, so the blank-URL branch clears any Glide load still aimed at
                // this view before setting the thumb. Without that, a late load for an earlier row
                // could overwrite it.
                if (Utils.isValidString(bean.getLogoURL()))
                    Glide.with(mContext)
                            .load(bean.getLogoURL())
                            .priority(Priority.IMMEDIATE)
                            .error(R.drawable.profile_thumb)
                            .placeholder(R.drawable.profile_thumb)
                            .fallback(R.drawable.profile_thumb).into(holder.binding.imvAgency);
                else {
                    Glide.with(mContext).clear(holder.binding.imvAgency);
                    holder.binding.imvAgency.setImageResource(R.drawable.profile_thumb);
                }
                if (Utils.isValidString(bean.getName())) {
                    holder.binding.tvName.setText(bean.getName());
                } else {
                    holder.binding.tvName.setText("");
                }


            }
        } catch (Exception ex) {
            // Any failure while binding, such as a position past the list end, is logged, and the
            // row stays as it was.
            Log.e("ggg", ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        if (mList != null && !mList.isEmpty()) {
            return mList.size();
        }
        return 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final AgencyListRowBinding binding;

        public MyViewHolder(AgencyListRowBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}
