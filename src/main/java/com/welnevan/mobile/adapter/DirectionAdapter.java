/*
 * Lists route steps from DirectionsBean, one row each, showing distance, summary text and
 * duration. The row's data binding receives the bean, and the three text views are also set
 * directly from its getters.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.DirectionsBean;
import com.welnevan.mobile.databinding.DirectionListRowBinding;

import java.util.ArrayList;

public class DirectionAdapter extends RecyclerView.Adapter<DirectionAdapter.MyViewHolder> {
    private final Context mContext;
    private final ArrayList<DirectionsBean> list;

    public DirectionAdapter(Context mContext, ArrayList<DirectionsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public DirectionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DirectionListRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.direction_list_row, parent, false);
        return new DirectionAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DirectionAdapter.MyViewHolder holder, int position) {
        // Exceptions during binding are caught and printed, so one bad entry leaves its row partly
        // filled and the list keeps working.
        try {
            holder.binding.setBean(list.get(position));
            holder.binding.txtDistance.setText(list.get(position).getDistance());
            holder.binding.txtDirection.setText(list.get(position).getSummary());
            holder.binding.txtTime.setText(list.get(position).getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so changes to that list show once the caller notifies
        // the adapter.
        return list.size();
    }


    /**
     * Keeps the row binding so onBindViewHolder can reach its views without repeated lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final DirectionListRowBinding binding;

        public MyViewHolder(DirectionListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
