/*
 * A simpler note list that shows only each note's text, coloured by its hex value, using the same
 * row layout as the other note adapter. The list reference from the constructor is kept and read
 * live, and a null list counts as zero rows.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotesBean;
import com.welnevan.mobile.databinding.NoteListRowBinding;

import java.util.List;

public class NoteAdaptertablet extends RecyclerView.Adapter<NoteAdaptertablet.MyViewHolder> {

    Context mContext;
    boolean autoUpdate;
    List<NotesBean> list;

    public NoteAdaptertablet(FragmentActivity mContext, List<NotesBean> list, boolean autoUpdate) {
        this.mContext = mContext;
        this.list = list;
        this.autoUpdate = autoUpdate;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final NoteListRowBinding binding;
        private final ColorStateList defaultTextColors;

        public MyViewHolder(NoteListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Saved from the inflated row so that each bind can undo the colour of the row's
            // previous note.
            this.defaultTextColors = binding.tvNoteADapter.getTextColors();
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
        // The colour is reset outside the try, so a bad colour value leaves the layout colour
        // instead of the colour from the row's last note.
        holder.binding.tvNoteADapter.setTextColor(holder.defaultTextColors);
        try {
            NotesBean data = list.get(position);
            if (data != null) {
                holder.binding.tvNoteADapter.setText(data.getNote());
                // parseColor expects six or eight hex digits after the added "#"; anything else
                // throws and is caught below, after the note text has already been set.
                holder.binding.tvNoteADapter.setTextColor(Color.parseColor("#" + data.getColor()));
                Log.e("NoteAdapter", data.getNote());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before any notes exist.
        if (list != null) {
            return list.size();
        }
        return 0;
    }


}
