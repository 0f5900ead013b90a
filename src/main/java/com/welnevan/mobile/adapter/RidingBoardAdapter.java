/*
 * Shows riding board groups as headed sections, each holding its own nested list of slots.
 * updateList swaps in the groups and redraws. For each group, onBindViewHolder sets the heading.
 * If the group has slots, it also gives the row's inner RecyclerView a fresh vertical layout
 * manager and a RidingBoardListAdapter over those slots. The same RidingBoardListener is passed
 * into every inner adapter, so slot taps from all groups reach one listener.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.RidingBoardGroup;
import com.welnevan.mobile.databinding.RidingBoardHeadingRowBinding;
import com.welnevan.mobile.interfaces.RidingBoardListener;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class RidingBoardAdapter extends RecyclerView.Adapter<RidingBoardAdapter.MyViewHolder> {


    private final RidingBoardListener mListener;

    /**
     * Starts empty so getItemCount is safe before the first updateList.
     */
    private ArrayList<RidingBoardGroup> list = new ArrayList<>();
    int mSelectedPosition = 0;
    private final Context mContext;


    public RidingBoardAdapter(Context mContext,RidingBoardListener mListener) {
        this.mContext = mContext;
        this.mListener=mListener;
    }


    public void updateList(ArrayList<RidingBoardGroup> list) {
        // The selected index goes back to the first group whenever the groups are replaced.
        mSelectedPosition = 0;
        this.list = list;
        notifyDataSetChanged();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RidingBoardHeadingRowBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.riding_board_heading_row,
                parent,
                false);


        return new MyViewHolder(itemBinding);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            RidingBoardGroup bean = list.get(position);

            holder.binding.txtTitle.setText(Utils.capitizeString(bean.getName()));

            if (bean.getSlots()!=null && bean.getSlots().size()>0){


                // A new layout manager and adapter are built on every bind, so a recycled section
                // never keeps the slots of the group it showed before.
                holder.binding.rvRidingList.setLayoutManager(new LinearLayoutManager(mContext));
                holder.binding.rvRidingList.setItemAnimator(new DefaultItemAnimator());
                // Turns off nested scrolling for the inner list, so it does not pass its scroll
                // gestures up to the outer list.
                holder.binding.rvRidingList.setNestedScrollingEnabled(false);
                RidingBoardListAdapter adapter = new RidingBoardListAdapter(mContext,  bean.getSlots(),mListener);
                holder.binding.rvRidingList.setAdapter(adapter);


                holder.binding.rvRidingList.setVisibility(View.VISIBLE);

            }else{

                // A group with no slots, or with a null slot list, hides the inner list; its
                // previous adapter stays attached but is not shown.
                holder.binding.rvRidingList.setVisibility(View.GONE);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get the size of the dataset
    @Override
    public int getItemCount() {
        return list.size();
    }

    // Provide a reference to the type of views that you are using
    // (custom ViewHolder)
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        private final RidingBoardHeadingRowBinding binding;

        public MyViewHolder(RidingBoardHeadingRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
