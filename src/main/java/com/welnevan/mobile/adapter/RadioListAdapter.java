/*
 * Displays radio feeds, each row holding a title and an embedded audio view that is given the feed
 * as its data source. The adapter starts with no list, so it shows nothing until updateList
 * supplies one. updateList then replaces the reference and asks for a full redraw. The constructor
 * also keeps the listener and the shared PlayMediaFile instance for the adapter's lifetime.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.RadioFeedsBean;
import com.welnevan.mobile.databinding.ItemRadioListRowBinding;
import com.welnevan.mobile.interfaces.RadioPlayListener;
import com.welnevan.mobile.util.PlayMediaFile;

import java.util.ArrayList;

public class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.MyViewHolder> {



    private ArrayList<RadioFeedsBean> list;

    private final Context mContext;
    final RadioPlayListener mListener;
    final PlayMediaFile mediaFile;

    public RadioListAdapter(Context mContext,RadioPlayListener listener) {
        this.mContext = mContext;
        this.mListener=listener;
        mediaFile=PlayMediaFile.getInstance();


    }


    /**
     * Replaces the whole list and redraws every row; passing null is allowed and leaves zero rows.
     */
    public void updateList(ArrayList<RadioFeedsBean> list) {
        this.list = list;
        Log.e("playMusic_6","updateList");

        notifyDataSetChanged();
    }


    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemRadioListRowBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_radio_list_row,
                parent,
                false);


        return new MyViewHolder(itemBinding);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            RadioFeedsBean bean=list.get(position);
            holder.binding.tvTitle.setText(bean.getName());

            // The audio view is tagged with its adapter position before its controls are set up
            // and its source is assigned, so it carries the index of the feed it currently shows.
            holder.binding.audioview.setTag(position);
            holder.binding.audioview.setUpControls();
            holder.binding.audioview.setDataSource(bean);

            // Every bind resets the play icon to the stop-circle drawable, whatever the feed's
            // state.
            holder.binding.ivPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_outline_stop_circle_24));


        } catch (Exception e) {
            Log.e("playMusic_8","catch_exception"+e.getMessage());

            e.printStackTrace();
        }
    }

    // Get the size of the dataset
    @Override
    public int getItemCount() {
        // Null and empty both yield zero rows.
        return list!=null && !list.isEmpty() ? list.size():0;
    }

    // Provide a reference to the type of views that you are using
    // (custom ViewHolder)
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        private final ItemRadioListRowBinding binding;

        public MyViewHolder(ItemRadioListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
