/*
 * Lists timing entries one row each, showing each entry's name and its UTC timestamp text exactly
 * as received.
 */
package com.welnevan.mobile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.getTimes.Times;
import com.welnevan.mobile.databinding.RvItemsIncidentTimesBinding;

import java.util.ArrayList;

public class IncidentTimesAdapter extends RecyclerView.Adapter<IncidentTimesAdapter.IncidentTimesVH> {

    public ArrayList<Times> timesList;

    public IncidentTimesAdapter(ArrayList<Times> timesList) {
        this.timesList = timesList;
    }

    @NonNull
    @Override
    public IncidentTimesVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvItemsIncidentTimesBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.rv_items_incident_times, parent, false);
        return new IncidentTimesVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IncidentTimesVH holder, int position) {

        // Indexes timesList by the holder's absolute adapter position instead of by the position
        // argument.
        Times timeData = timesList.get(holder.getAbsoluteAdapterPosition());

        holder.binding.unitTitleTextview.setText(timeData.getName());


        String formattedDate="";


            String timestamp = timeData.getTimeStampDtutc();
            // The timestamp string is shown without any parsing or reformatting, so the text
            // depends entirely on what the Times bean holds.
            formattedDate = timestamp;

        holder.binding.unitTimeTextview.setText(formattedDate);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return timesList == null ? 0 : timesList.size();
    }

    static class IncidentTimesVH extends RecyclerView.ViewHolder {
        RvItemsIncidentTimesBinding binding;

        public IncidentTimesVH(RvItemsIncidentTimesBinding mBinding) {
            super(mBinding.getRoot());
            binding = mBinding;
        }
    }
}
