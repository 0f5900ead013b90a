/*
 * Shows each BannersBean as a row of text over a background colour. Each holder saves the layout's
 * original background once, when it is created. Every bind first restores a fresh copy of that
 * background and then applies any colour, so recycled rows don't keep an earlier banner's colour.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.BannersBean;
import com.welnevan.mobile.databinding.RvItemsBannersListLayoutBinding;

import java.util.ArrayList;

public class BannersListAdapter extends RecyclerView.Adapter<BannersListAdapter.MyViewHolder> {

    private final ArrayList<BannersBean> mList;
    private final Context mContext;

    public BannersListAdapter(Context context, ArrayList<BannersBean> list) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvItemsBannersListLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rv_items_banners_list_layout, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BannersListAdapter.MyViewHolder holder, int position) {

        try {
            BannersBean model = mList.get(position);

            // A null model throws here, and the catch below leaves the row unchanged.
            holder.binding.bannerText.setText(model.getText());
            String colorCode = model.getBgColor();
            String hashColor;
            // newDrawable builds a separate drawable from the shared constant state, so rows don't
            // share one mutable instance.
            holder.binding.rootLayout.setBackground(holder.defaultBackground == null ? null : holder.defaultBackground.newDrawable(mContext.getResources()));
            if (!TextUtils.isEmpty(colorCode)) {
                // Accepts the colour with or without a leading '#'; for example, "1A2B3C" and
                // "#1A2B3C" both become "#1A2B3C". A malformed value makes parseColor throw, and
                // the default background set above remains.
                if (colorCode.startsWith("#")) {
                    hashColor = colorCode;
                } else {
                    hashColor = "#" + colorCode.trim();
                }
                holder.binding.rootLayout.setBackgroundColor(Color.parseColor(hashColor));


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (mList != null && !mList.isEmpty()) {
            return mList.size();
        }
        return 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RvItemsBannersListLayoutBinding binding;
        private final Drawable.ConstantState defaultBackground;

        public MyViewHolder(RvItemsBannersListLayoutBinding view) {
            super(view.getRoot());
            this.binding = view;
            Drawable background = view.rootLayout.getBackground();
            // Null when the layout sets no background, in which case each bind clears the
            // background to null.
            this.defaultBackground = background == null ? null : background.getConstantState();
        }
    }
}
