/*
 * Binds each ApparatusStatus into a row of message text and a colour swatch. When a value is
 * blank, the text is cleared or the swatch made transparent. Rows inflate from the Context given
 * to the constructor rather than from the parent's.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ApparatusStatus;
import com.welnevan.mobile.databinding.ApparatusListRowBinding;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class ApparatusAdapter extends RecyclerView.Adapter<ApparatusAdapter.MyViewHolder> {

    private final ArrayList<ApparatusStatus> mList;
    private final Context mContext;

    public ApparatusAdapter(Context context, ArrayList<ApparatusStatus> list) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ApparatusListRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.apparatus_list_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            ApparatusStatus bean = mList.get(position);
            // A null entry keeps the recycled row's previous text and colour.
            if (bean != null) {
                // The hex value is stored without '#', so one is added first. For example,
                // "FF0000" becomes "#FF0000". A malformed colour makes parseColor throw, and the
                // catch below then logs it; the message for that row is set before that.
                if (Utils.isValidString(bean.getMessage())) {
                    holder.binding.tvApp.setText(bean.getMessage());
                } else {
                    holder.binding.tvApp.setText("");
                }
                // A blank colour must reset the swatch to transparent, because the recycled view
                // may still hold a colour from an earlier row.
                if (Utils.isValidString(bean.getHexColor())) {
                    Log.e("color", "#" + bean.getHexColor());
                    holder.binding.viewApp.setBackgroundColor(Color.parseColor("#" + bean.getHexColor()));
                } else {
                    holder.binding.viewApp.setBackgroundColor(Color.TRANSPARENT);
                }


            }
        } catch (Exception ex) {
            Log.e("ggg", ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (mList != null && !mList.isEmpty()) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views without lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ApparatusListRowBinding binding;

        public MyViewHolder(ApparatusListRowBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}
