/*
 * Lists IncidentDetailsBean.PreNoteField entries, one row per field showing its name and its value
 * in the pre_note_field_list_row layout. The constructor's list is held by reference and read by
 * index on each bind. The RecyclerView calls getItemCount, onCreateViewHolder and onBindViewHolder
 * in turn to size, create and fill rows.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.IncidentDetailsBean;
import com.welnevan.mobile.databinding.PreNoteFieldListRowBinding;

import java.util.List;

public class PreNoteFieldAdapter extends RecyclerView.Adapter<PreNoteFieldAdapter.MyViewHolder> {

    boolean autoUpdate;
    List<IncidentDetailsBean.PreNoteField> list;

    Context mContext;

    public PreNoteFieldAdapter(Context mContext, List<IncidentDetailsBean.PreNoteField> list, boolean autoUpdate) {
        this.mContext = mContext;
        this.list = list;
        this.autoUpdate = autoUpdate;
    }


    // Get the size of the dataset
    @Override
    public int getItemCount() {
        // Null is treated as an empty list, giving zero rows.
        return list != null ? list.size() : 0;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        PreNoteFieldListRowBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.pre_note_field_list_row,
                parent,
                false);


        return new MyViewHolder(itemBinding);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the base value gives all rows one type, so the single holder class below fits
        // every position.
        return super.getItemViewType(position);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            IncidentDetailsBean.PreNoteField bean = list.get(position);
            // A null field binds nothing, so the row keeps the text from its previous use.
            if (bean != null) {
                holder.binding.tvNamePreFiled.setText(bean.getName());
                holder.binding.tvValuePreFiled.setText(bean.getValue());
            }
        } catch (Exception e) {
            // An exception while binding is printed and skipped, for example an index past the end
            // of a list that was changed without notifying the adapter.
            e.printStackTrace();
        }
    }

    // Provide a reference to the type of views that you are using
    // (custom ViewHolder)
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        private final PreNoteFieldListRowBinding binding;

        public MyViewHolder(PreNoteFieldListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
