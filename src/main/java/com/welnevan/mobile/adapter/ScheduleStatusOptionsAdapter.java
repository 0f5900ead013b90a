/*
 * Lists status options as rows of a colour strip and a name, and reports the row position to the
 * StatusClick callback when a name is tapped. Rows are drawn straight from the list given to the
 * constructor; any exception while binding is logged and leaves the row as it was.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ScheduleStatusOptionsBean;
import com.welnevan.mobile.databinding.RespondersListRowBinding;
import com.welnevan.mobile.interfaces.StatusClick;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class ScheduleStatusOptionsAdapter extends RecyclerView.Adapter<ScheduleStatusOptionsAdapter.MyViewHolder> {
    /**
     * This empty list is replaced by the constructor argument, which may be null; getItemCount
     * treats null as zero rows.
     */
    private ArrayList<ScheduleStatusOptionsBean> mList = new ArrayList<>();
    private final Context mContext;
    private final StatusClick callback;

    public ScheduleStatusOptionsAdapter(Context mContext, ArrayList<ScheduleStatusOptionsBean> mList, StatusClick callback) {
        this.mList = mList;
        this.mContext = mContext;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RespondersListRowBinding vhBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.responders_list_row, viewGroup, false);
        return new MyViewHolder(vhBinding);
    }

    @Override
    public int getItemCount() {
        return ((mList == null || mList.isEmpty()) ? 0 : mList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            final ScheduleStatusOptionsBean bean = mList.get(position);
            // A null bean sets nothing, so a recycled row keeps its previous colour, text and
            // listener.
            if (bean != null) {
                // The colour is stored without '#', so it is prefixed here. A missing or invalid
                // value leaves the row transparent.
                int color = Color.TRANSPARENT;
                // The null test runs before isValidString. A value that is not a colour, such as
                // "zz", makes parseColor throw, and the row stays transparent.
                if(bean.getHexColor() != null && Utils.isValidString(bean.getHexColor())) {
                    try {
                        color = Color.parseColor("#" + bean.getHexColor());
                    } catch (IllegalArgumentException invalidColor) {
                        Log.e("responderadapterexpection", "Invalid colour: " + bean.getHexColor());
                    }
                }
                holder.binding.view.setBackgroundColor(color);
                String name = "";
                // Starting from an empty string means an invalid name clears any text left on a
                // recycled row.
                if(Utils.isValidString(bean.getName())) name = name + bean.getName();
                holder.binding.txtName.setText(name);

                holder.binding.txtName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback gets the position captured at bind time, not the holder's
                        // current one.
                        callback.onClickStatus(position);
                    }
                });
            }
        } catch (Exception expection) {
            Log.e("responderadapterexpection", expection.getMessage());
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RespondersListRowBinding binding;
        public MyViewHolder(@NonNull RespondersListRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
