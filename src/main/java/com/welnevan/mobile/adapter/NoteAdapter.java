/*
 * Lists notes, and each row shows the note text and a time string in the note's own hex colour. A
 * status bar and a dot in the primary dark colour are also drawn. The caller can swap the list
 * with updateList or reverse it in place with reverseList; both redraw every row through
 * notifyDataSetChanged. Whether the time block is visible depends on the global
 * AppInitialization.IS_SHOWTIME flag, which is read at bind time.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotesBean;
import com.welnevan.mobile.databinding.NoteListRowBinding;

import java.util.ArrayList;
import java.util.Collections;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<NotesBean> list;
    boolean AutoUpdate;

    /**
     * Replaces the held list reference and redraws all rows; a null list shows zero rows.
     */
    public void updateList(ArrayList<NotesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public NoteAdapter(Context mContext, ArrayList<NotesBean> list, boolean AutoUpdate) {
        this.mContext = mContext;
        this.list = list;
        this.AutoUpdate = AutoUpdate;
    }

    /**
     * Reverses the held list in place, so the caller's own list object changes order too; a null
     * list makes Collections.reverse throw.
     */
    public void reverseList() {
        Collections.reverse(list);
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final NoteListRowBinding binding;
        /**
         * Text colours of the inflated row, kept so a recycled row can drop the previous note's
         * colour.
         */
        private final ColorStateList defaultTextColors;
        private final ColorStateList defaultTimeColors;

        public MyViewHolder(NoteListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultTextColors = binding.tvNoteADapter.getTextColors();
            this.defaultTimeColors = binding.timeTV.getTextColors();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NoteListRowBinding cardView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.note_list_row, parent, false);
        return new MyViewHolder(cardView);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // These are restored before the try, so if a colour fails to parse, the row falls back to
        // the layout colours rather than the previous note's.
        holder.binding.tvNoteADapter.setTextColor(holder.defaultTextColors);
        holder.binding.timeTV.setTextColor(holder.defaultTimeColors);
        try {
            NotesBean data = list.get(position);
            if (data != null) {
                // A null note or time makes trim throw, and the bind stops at that point.
                holder.binding.tvNoteADapter.setText(data.getNote().trim());
                holder.binding.tvNoteADapter.setSelected(true);
                // getColor must be six or eight hex digits without the "#". Anything else makes
                // parseColor throw, and the catch leaves the rest of this row unset.
                holder.binding.tvNoteADapter.setTextColor(Color.parseColor("#" + data.getColor()));
                Log.e("NoteAdapter", data.getColor() + "//" + data.getNote().trim());


                holder.binding.timeTV.setText(data.getTime().trim());
                holder.binding.timeTV.setSelected(true);
                holder.binding.timeTV.setTextColor(Color.parseColor("#" + data.getColor()));
                holder.binding.statusColorView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                // drawCircle fills an oval with the colour; it shows as a circle only if the view
                // is square.
                holder.binding.dotCV.setBackground(drawCircle(mContext.getResources().getColor(R.color.colorPrimaryDark)));

                // The flag is read on every bind, so a change to it shows on each row as that row
                // rebinds.
                if (AppInitialization.IS_SHOWTIME) {
                    holder. binding.timeRL.setVisibility(View.VISIBLE);
                }else{
                    holder. binding.timeRL.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new drawable is made on each call, so no two rows share one mutable shape.
     */
    private Drawable drawCircle(int color) {
        GradientDrawable mShape = new GradientDrawable();
        mShape.setShape(GradientDrawable.OVAL);
        mShape.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        mShape.setColor(color);
        return mShape;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


}
