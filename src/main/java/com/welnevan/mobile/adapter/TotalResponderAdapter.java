/*
 * Shows responder totals as a list. Each row has a summary title and a colour swatch filled from
 * the entry's hex colour. The swatch is reset to transparent at the start of each bind, so a
 * recycled row never keeps the previous entry's colour. Errors in binding are printed rather than
 * thrown.
 */
package com.welnevan.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ResponderTotalsBean;
import com.welnevan.mobile.databinding.TotalResponderListRowBinding;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class TotalResponderAdapter extends RecyclerView.Adapter<TotalResponderAdapter.MyViewHolder> {
    private final ArrayList<ResponderTotalsBean> mList;
    Context mContext;

    public TotalResponderAdapter(Context context, ArrayList<ResponderTotalsBean> totalRespList, boolean flag) {
        // The list is kept by reference and the adapter has no method to replace it. The caller
        // must notify the adapter itself after changing the list.
        this.mList = totalRespList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TotalResponderListRowBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.total_responder_list_row, parent, false);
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
    public void onBindViewHolder(@NonNull TotalResponderAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            ResponderTotalsBean obj = mList.get(position);
            // The reset runs before any colour parsing. When the colour is missing or invalid, the
            // swatch therefore stays clear instead of showing the colour of the row this holder
            // last displayed.
            holder.binding.viewTotalResponder.setBackgroundColor(Color.TRANSPARENT);
            if (Utils.isValidString(obj.getSummary())) {
                holder.binding.tvTitle.setText(obj.getSummary());
            } else {
                holder.binding.tvTitle.setText("");
            }
            // Spaces are removed before "#" is prepended, so "ff 00 00" becomes "#ff0000". A null
            // or malformed colour throws here and is caught below; the summary text is already set.
            String ColorOne = obj.getHexColor().replace(" ", "");
            if (Utils.isValidString(ColorOne)) {
                holder.binding.viewTotalResponder.setBackgroundColor(Color.parseColor("#" + ColorOne));
            }

        } catch (Exception e) {
            // Errors are printed and the swatch is left cleared.
            e.printStackTrace();
        }

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TotalResponderListRowBinding binding;

        /**
         * Keeps the binding so onBindViewHolder can reach the row's views without calling
         * findViewById.
         */
        public MyViewHolder(TotalResponderListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
