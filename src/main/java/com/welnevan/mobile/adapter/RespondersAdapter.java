/*
 * Lists responders with a status colour bar, status name, full name and, when known, an arrival
 * estimate. Each bind of a non-null RespondersBean sets every one of these views explicitly. It
 * clears or hides the views whose data is absent, so a recycled row shows nothing from its earlier
 * responder. The estimate is shortened to whole hours or minutes by secondsToHoursMinutesSeconds.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.RespondersBean;
import com.welnevan.mobile.databinding.RespondersListRowBinding;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class RespondersAdapter extends RecyclerView.Adapter<RespondersAdapter.MyViewHolder> {

    boolean autoUpdate;
    private final ArrayList<RespondersBean> mList;

    final Context mContext;

    public RespondersAdapter(Context mContext, ArrayList<RespondersBean> mList, boolean autoUpdate) {

        this.mList = mList;
        this.mContext = mContext;
        this.autoUpdate = autoUpdate;

    }


    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RespondersListRowBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.responders_list_row,
                parent,
                false);


        return new MyViewHolder(itemBinding);
    }

    // Get the size of the dataset
    @Override
    public int getItemCount() {
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            RespondersBean bean = mList.get(position);
            if (bean != null) {
                if (bean.getStatus() != null && Utils.isValidString(bean.getStatus().getHexColor())) {
                    // The stored colour has no '#', so one is prefixed: "FF0000" becomes
                    // "#FF0000". A malformed value makes parseColor throw; the bar is then
                    // left without a colour and the rest of this row is still filled in.
                    try {
                        holder.binding.view.setBackgroundColor(Color.parseColor("#" + bean.getStatus().getHexColor()));
                    } catch (IllegalArgumentException e) {
                        holder.binding.view.setBackgroundColor(Color.TRANSPARENT);
                    }
                } else {
                    // No status, or no colour, clears the bar instead of keeping a recycled row's
                    // colour.
                    holder.binding.view.setBackgroundColor(Color.TRANSPARENT);
                }

                if (bean.getStatus() != null && Utils.isValidString(bean.getStatus().getName())) {
                    holder.binding.txtStatus.setText(bean.getStatus().getName());
                } else {
                    // Cleared for the same reason when the status or its name is missing.
                    holder.binding.txtStatus.setText("");
                }

                // Builds the name from the parts that pass Utils.isValidString: first A and last B
                // give "A B", first only gives "A", and last only gives " B" with a leading space.
                String name = "";
                if (Utils.isValidString(bean.getFirstName())) {
                    name = name + bean.getFirstName();
                }
                if (Utils.isValidString(bean.getLastName())) {
                    name = name + " " + bean.getLastName();
                }

                holder.binding.txtName.setText(name);

                // A zero or negative estimate hides the field with GONE, so the row closes up
                // around it.
                if (bean.getEtaSeconds() > 0) {
                    holder.binding.txtEta.setVisibility(View.VISIBLE);
                    holder.binding.txtEta.setText(secondsToHoursMinutesSeconds(bean.getEtaSeconds()));
                } else {
                    holder.binding.txtEta.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Failures while binding are logged, and the row keeps whatever it already showed.
            Log.e("responderadapterexpection", e.getMessage());
        }
    }

    /**
     * Picks one unit: whole hours when there are any, otherwise whole minutes, with leftover time
     * dropped. For 5400 seconds hours is 1 and the result is "1h". For 1500, hours is 0, minutes
     * is 25 and the result is "25m". Anything under 60 gives "0m".
     */
    private String secondsToHoursMinutesSeconds(int seconds){
        try {
            int hours = seconds / 3600;
            int minutes = (seconds % 3600) / 60;
            return hours != 0 ? (hours + "h") : (minutes + "m");
        }catch (Exception e){
            e.printStackTrace();
            return "0h0m";
        }
    }


    // Provide a reference to the type of views that you are using
    // (custom ViewHolder)
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        private final RespondersListRowBinding binding;

        public MyViewHolder(RespondersListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
