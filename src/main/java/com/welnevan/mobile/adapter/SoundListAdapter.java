package com.welnevan.mobile.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.SoundBean;
import com.welnevan.mobile.databinding.SoundListRowBinding;

import java.util.ArrayList;

/**
 * Shows sounds as rows with a radio button and title, checked according to each SoundBean's
 * selected flag. A tap reports the row index to SoundClick and unchecks the button remembered in
 * selectButton, which then points to the tapped one. Only the views are changed here; the beans'
 * selected flags are never written by this class.
 */
public class SoundListAdapter extends RecyclerView.Adapter<SoundListAdapter.MyViewHolder> {
    Context mContext;
    private final ArrayList<SoundBean> soundList;
    /**
     * Holds a view, not a row index. Because holders are recycled, it may point to a button that
     * now shows another sound.
     */
    private AppCompatRadioButton selectButton;
    private final SoundClick callback;

    public SoundListAdapter(Context mContext, ArrayList<SoundBean> soundList, SoundClick callback) {
        this.mContext = mContext;
        this.soundList = soundList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SoundListRowBinding vhBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.sound_list_row, viewGroup, false);
        return new MyViewHolder(vhBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {
        try {
            SoundBean song = soundList.get(i);
            holder.binding.setTitle(song.getTitle());
            // Rebinding shows the bean's flag, so a tap stays visible after scrolling only if
            // onSelectSound updates isSelected.
            if (song.isSelected()) {
                holder.binding.rbSound.setChecked(true);
                selectButton = holder.binding.rbSound;
            } else
                holder.binding.rbSound.setChecked(false);

            holder.binding.rbSound.setOnClickListener(v -> {
                callback.onSelectSound(i);
                if (selectButton != null) {
                    // Tapping the already remembered button leaves it checked instead of
                    // unchecking it.
                    if (selectButton != holder.binding.rbSound)
                        selectButton.setChecked(false);
                }
                selectButton = holder.binding.rbSound;
            });
        } catch (Exception exection) {
            // The exception is logged under an empty tag and the row keeps whatever state it had.
            Log.e("", exection.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, a null soundList is not checked and would throw here.
        return soundList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final SoundListRowBinding binding;

        public MyViewHolder(@NonNull SoundListRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Receives the index captured when the row was bound.
     */
    public interface SoundClick {
        void onSelectSound(int position);
    }
}
