/*
 * Shows a list of image sources, loading each one into its row with Glide, with the app logo as
 * both placeholder and error image. Tapping an image reveals an overlay in that row, and every
 * bind hides that overlay again.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnevan.mobile.R;
import com.welnevan.mobile.databinding.RowEditNewsDetailsBinding;

import java.util.ArrayList;

public class EditNewsAdapter extends RecyclerView.Adapter<EditNewsAdapter.MyViewHolder> {
    final Context mContext;
    private final ArrayList<String> list;

    public EditNewsAdapter(Context ctx, ArrayList<String> list) {
        mContext = ctx;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowEditNewsDetailsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_edit_news_details, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {

            // Each string is handed to Glide as the load source and fitted inside the view without
            // cropping. A NullPointerException raised while building the request is printed, and
            // the row still gets its click handling below.
            Glide.with(mContext)
                    .load(list.get(position))
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .fitCenter()
                    .into(holder.binding.ivEditImage);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        holder.binding.ivEditImage.setOnClickListener(v -> holder.binding.rlBackground.setVisibility(View.VISIBLE));
        // Hidden on every bind so a recycled row does not show an overlay opened for another item.
        // The click listener above only ever makes it visible.
        holder.binding.rlBackground.setVisibility(View.GONE);


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final RowEditNewsDetailsBinding binding;

        public MyViewHolder(@NonNull RowEditNewsDetailsBinding mBinding) {
            super(mBinding.getRoot());

            binding = mBinding;
        }
    }
}
