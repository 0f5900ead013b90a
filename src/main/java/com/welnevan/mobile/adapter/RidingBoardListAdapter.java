/*
 * Lists the slots of one riding board group, showing each slot's name and either the assigned
 * person or an open label. Taps on a slot are reported to the RidingBoardListener. The list comes
 * from the constructor and is read by index. It is never replaced, so a new set of slots needs a
 * new adapter instance.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.RidingSlot;
import com.welnevan.mobile.databinding.RidingBoardListRowBinding;
import com.welnevan.mobile.interfaces.RidingBoardListener;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class RidingBoardListAdapter extends RecyclerView.Adapter<RidingBoardListAdapter.MyViewHolder> {


    private final RidingBoardListener mListenr;
    /**
     * Must not be null: getItemCount calls size on it without a check.
     */
    private final ArrayList<RidingSlot> list;
    private final Context mContext;


    public RidingBoardListAdapter(Context mContext, ArrayList<RidingSlot> list, RidingBoardListener mListenr) {
        this.mContext = mContext;
        this.list = list;
        this.mListenr=mListenr;


    }


    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RidingBoardListRowBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.riding_board_list_row,
                parent,
                false);


        return new MyViewHolder(itemBinding);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            RidingSlot slot = list.get(position);
            holder.binging.txtTitle.setText(slot.getName());

            if (slot.getPerson()!=null){
                // Joins the person's name parts that pass Utils.isValidString, putting a space
                // before the last name, so first A and last B give "A B".
                String strtext="";
                if (Utils.isValidString(slot.getPerson().getFirstName())){
                    strtext=strtext + slot.getPerson().getFirstName();
                }

                if (Utils.isValidString(slot.getPerson().getLastName())){
                    strtext=strtext + " " + slot.getPerson().getLastName();
                }

                // If the joined text fails Utils.isValidString, the slot is shown like one with no
                // person, using the open label in green.
                if (Utils.isValidString(strtext)){
                    holder.binging.txtStatus.setText(strtext);
                    // Text colour is set in both branches, so a recycled row never keeps the green
                    // of an open slot for a filled one, or the reverse.
                    holder.binging.txtStatus.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                }else{
                    holder.binging.txtStatus.setText(mContext.getString(R.string.open));
                    holder.binging.txtStatus.setTextColor(ContextCompat.getColor(mContext,R.color.green));
                }
            }else{
                holder.binging.txtStatus.setText(mContext.getString(R.string.open));
                holder.binging.txtStatus.setTextColor(ContextCompat.getColor(mContext,R.color.green));

            }

            // The slot is stored on the row's view and read back at click time, so the listener
            // always reports the slot bound last to this row, even after recycling.
            holder.binging.llBean.setTag(slot);
            holder.binging.llBean.setOnClickListener(v -> {
                RidingSlot  slot1 = (RidingSlot) v.getTag();
                mListenr.onClickSlot(slot1);

            });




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


        private final RidingBoardListRowBinding binging;

        public MyViewHolder(RidingBoardListRowBinding binging) {
            super(binging.getRoot());
            this.binging = binging;
        }
    }

}
