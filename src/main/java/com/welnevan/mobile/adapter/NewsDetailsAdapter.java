/*
 * Shows one image per URL string from the given list, loading each through Glide into the row's
 * ivImage. The logo drawable appears while the image loads and again if loading fails, and
 * fitCenter scales the image to fit inside the view.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnevan.mobile.R;
import com.welnevan.mobile.databinding.RowNewsDetailsBinding;

import java.util.ArrayList;

public class NewsDetailsAdapter extends RecyclerView.Adapter<NewsDetailsAdapter.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<String> list;

    public NewsDetailsAdapter(Context mContext, ArrayList<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RowNewsDetailsBinding binding;

        public MyViewHolder(RowNewsDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowNewsDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_news_details, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // Glide replaces any earlier request on the same ImageView, so a recycled row does not
            // keep showing its previous image; only a NullPointerException is caught around this
            // call.
            Glide.with(mContext)
                    .load(list.get(position))
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .fitCenter()
                    .into(holder.binding.ivImage);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
