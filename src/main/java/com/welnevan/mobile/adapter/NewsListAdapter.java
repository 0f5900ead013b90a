/*
 * Lists NewsBean items, and each row shows a title, a formatted post time and an image slider of
 * the item's media. Taps are reported through a NewsClick callback. The slider gets its own
 * SliderAdapterImage, built on each bind with the row position and the same callback. A tap on a
 * row passes back that row's position, which is stored on the row view itself.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NewsBean;
import com.welnevan.mobile.databinding.RowNewsListBinding;
import com.welnevan.mobile.interfaces.NewsClick;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyViewHolder> {

    private final Context mContext;
    private final NewsClick callback;
    private final ArrayList<NewsBean> mList;

    public NewsListAdapter(Context mContext, ArrayList<NewsBean> mList, boolean A, NewsClick callback) {
        this.mList = mList;
        this.mContext = mContext;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowNewsListBinding cardView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_news_list, parent, false);
        return new MyViewHolder(cardView);

    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so the adapter can be built before data
        // arrives.
        if (mList != null && !mList.isEmpty()) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            NewsBean data = mList.get(position);

            if (data != null) {

                // A title that is not valid, or a timestamp that is zero or less, is skipped
                // rather than cleared.
                if (Utils.isValidString(data.getTitle())) {
                    holder.binding.txtTitle.setText(data.getTitle());
                }

                if (data.getPostTimestampUtc() > 0) {
                    // For example, 1234567890 has 10 digits and becomes 1234567890000; a 13-digit
                    // value is passed on unchanged.
                    long seconds = data.getPostTimestampUtc();
                    String DateString = String.valueOf(seconds);
                    // A 10-digit timestamp is in seconds; convert it to milliseconds
                    if (DateString.length() == 10) seconds = (seconds * 1000);
                    holder.binding.tvTimeStamp.setText(Utils.getFormattedDate(seconds));
                }

                if (data.getMedia() != null && !data.getMedia().isEmpty()) {
                    // A new slider adapter is created on each bind, and it receives the row
                    // position so that taps inside the slider can report it.
                    holder.binding.imageSlider.setSliderAdapter(new SliderAdapterImage(mContext, data.getMedia(), position, callback));
                }

                holder.binding.llNews.setTag(data);
                // The position is stored as the view's id so that the click lambda can read it
                // back from v; the id is overwritten on each bind, so it matches the latest
                // position.
                holder.binding.llNews.setId(position);
                holder.binding.llNews.setOnClickListener(v -> {
                    int mPosition = v.getId();
                    callback.onClickNews(mPosition);
                });
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RowNewsListBinding binding;

        public MyViewHolder(RowNewsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
