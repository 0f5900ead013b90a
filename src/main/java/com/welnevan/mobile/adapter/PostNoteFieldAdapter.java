/*
 * Shows a list of IncidentDetailsBean.PostNoteField entries as rows of name and value text, using
 * the pre_note_field_list_row layout. The RecyclerView asks getItemCount for the row total, builds
 * holders in onCreateViewHolder and fills each one in onBindViewHolder from the entry at the same
 * index. That index reads the list passed to the constructor, which the adapter never changes
 * itself.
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

public class PostNoteFieldAdapter extends RecyclerView.Adapter<PostNoteFieldAdapter.MyViewHolder> {

    boolean autoUpdate;
    List<IncidentDetailsBean.PostNoteField> list;

    Context mContext;

    public PostNoteFieldAdapter(Context mContext, List<IncidentDetailsBean.PostNoteField> list, boolean autoUpdate) {
        this.mContext = mContext;
        this.list = list;
        this.autoUpdate = autoUpdate;
    }


    // Get the size of the dataset
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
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
        // Defers to the base class, so every row has the same view type and one holder kind serves
        // all positions.
        return super.getItemViewType(position);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            IncidentDetailsBean.PostNoteField bean = list.get(position);
            // A null entry leaves the holder's two text views as they were from any earlier bind.
            if (bean != null) {
                holder.binding.tvNamePreFiled.setText(bean.getName());
                holder.binding.tvValuePreFiled.setText(bean.getValue());
            }
        } catch (Exception e) {
            // Any failure while binding, such as an index the list no longer has, is printed and
            // the row is left unchanged.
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
