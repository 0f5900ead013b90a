/*
 * Shows one door's actions as coloured buttons and passes a tap to DoorControlListAdapter's
 * listener with both the door and the chosen action. The list comes from door.getActions at
 * construction. It falls back to an empty list when the door or its actions are null, so
 * getItemCount returns 0 instead of failing.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.doorControl.Door;
import com.welnevan.mobile.bean.doorControl.DoorAction;
import com.welnevan.mobile.databinding.RvItemsDoorControlActionListItemsBinding;

import java.util.ArrayList;

public class DoorControlActionListAdapterChild extends RecyclerView.Adapter<DoorControlActionListAdapterChild.MyViewHolder> {
    final Context mContext;
    final ArrayList<DoorAction> list;
    Door door;
    DoorControlListAdapter.DoorControlAdapterListener listener;

    /**
     * The door reference is kept alongside its action list because each click passes the door back
     * together with the action.
     */
    public DoorControlActionListAdapterChild(Context mContext, Door door, DoorControlListAdapter.DoorControlAdapterListener listener) {
        this.mContext = mContext;
        this.list = door != null && door.getActions() != null ? door.getActions() : new ArrayList<>();
        this.door = door;
        this.listener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvItemsDoorControlActionListItemsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rv_items_door_control_action_list_items, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            DoorAction doorAction = list.get(position);
            String hexCode;
            RvItemsDoorControlActionListItemsBinding binding = holder.binding;
            binding.txtActionName.setText(doorAction.getTitle());
            hexCode = doorAction.getBackgroundHexColor();
            // A colour without # is trimmed and prefixed, so " 00FF00 " becomes "#00FF00"; a value
            // that starts with # is used untouched.
            if (!hexCode.startsWith("#")) {
                hexCode = "#" + hexCode.trim();
            }
            // A null or unparsable colour throws here. The row keeps its title, but this bind sets
            // no tint and leaves the row without a click listener.
            ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(hexCode));
            binding.txtActionName.setBackgroundTintList(colorStateList);

            // The listener captures this bind's door and action, so every successful bind replaces
            // whatever listener the recycled row held before.
            binding.txtActionName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDoorActionButtonClick(door,doorAction);
                }
            });
        } catch (Exception e) {
            // Clearing the click listener stops a recycled row from still firing the action of the
            // item it showed before.
            holder.binding.txtActionName.setOnClickListener(null);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && !list.isEmpty()) {
            return list.size();
        } else return 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RvItemsDoorControlActionListItemsBinding binding;

        public MyViewHolder(RvItemsDoorControlActionListItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
