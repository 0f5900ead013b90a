package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.MediaBean;
import com.welnevan.mobile.interfaces.NewsClick;
import com.welnevan.mobile.library.autoimageslider.SliderViewAdapter;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

/**
 * Feeds the image slider with MediaBean slides and loads each slide's 512 image URL through Glide,
 * using the logo as placeholder and on error. Every slide's click reports the same mPosition given
 * at construction, not the slide's own index. renewItems, deleteItem and addItem change the slide
 * list and then refresh the whole slider.
 */
public class SliderAdapterImage extends SliderViewAdapter<SliderAdapterImage.SliderAdapterVH> {
    private ArrayList<MediaBean> mSliderItems;
    private final NewsClick callBack;
    final Context context;
    /**
     * This position comes from the creator and is not a slide index; every slide's click reports
     * it.
     */
    int mPosition;
    public SliderAdapterImage(Context context, ArrayList<MediaBean> sliderItems, int position, NewsClick callBack) {
        this.mPosition = position;
        this.callBack = callBack;
        this.mSliderItems = sliderItems;
        this.context = context;
    }
    public void renewItems(ArrayList<MediaBean> sliderItems) {
        // The given list becomes the backing list itself, so later deleteItem and addItem calls
        // change the caller's list.
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }
    public void deleteItem(int position) {
        // The position must be a valid index, or ArrayList.remove throws before the refresh runs.
        mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(MediaBean sliderItem) {
        mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflating with a null parent means the layout params of the layout's root are not
        // applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_image_layout, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        MediaBean sliderItem = mSliderItems.get(position);
        // With no valid URL, Glide is not called and the image view is left as it was.
        if (Utils.isValidString(sliderItem.getImageUrl512())) {
            Glide.with(viewHolder.itemView)
                    .load(sliderItem.getImageUrl512())
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .fitCenter()
                    .into(viewHolder.imageViewBackground);

        }

        viewHolder.itemView.setOnClickListener(view ->
                callBack.onClickNews(mPosition));
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }
    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
