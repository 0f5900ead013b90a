/*
 * Shows a list of location strings, one text row per entry; IncidentsAdapter uses it as the nested
 * list inside each incident row.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.databinding.LocationListRowBinding;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.MyViewHolder> {
    Context mContext;
    List<String> list;


    public LocationAdapter(Context ctx, List<String> list) {
        mContext = ctx;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LocationListRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.location_list_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to RecyclerView's default, which returns 0 for every position, so all rows
        // share one view type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        try {
            // A null list makes getItemCount return 0, so this bind is not reached. An exception
            // from setText is printed and leaves the row's previous text.
            if (list != null) {
                holder.binding.tvLocation.setText(list.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }




    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final LocationListRowBinding binding;

        public MyViewHolder(@NonNull LocationListRowBinding mBinding) {
            super(mBinding.getRoot());

            binding = mBinding;
        }
    }
}
