/*
 * Shows the channels of one agency inside a nested list, binding each NotificationChannelBean to
 * its row through data binding. It is built with the index of the parent agency row. A tap on a
 * channel card calls back with that agency index and the channel's own position, so the receiver
 * can find the channel within the agency list.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotificationChannelBean;
import com.welnevan.mobile.databinding.NotificationChannelListRowBinding;
import com.welnevan.mobile.interfaces.NotificationSettingClick;

import java.util.ArrayList;

public class NotificationChannelAdapter extends RecyclerView.Adapter<NotificationChannelAdapter.MyViewHolder> {

    final Context mContext;
    private final ArrayList<NotificationChannelBean> list;
    private final NotificationSettingClick callback;
    /**
     * Fixed at construction; the parent adapter creates a new instance on each bind, so this
     * matches the row the adapter was built for.
     */
    private final int agencyPosition;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final NotificationChannelListRowBinding binding;

        public MyViewHolder(NotificationChannelListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public NotificationChannelAdapter(Context mContext, int agencyPosition, ArrayList<NotificationChannelBean> list, NotificationSettingClick callback) {
        this.mContext = mContext;
        this.list = list;
        this.callback = callback;
        this.agencyPosition = agencyPosition;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        NotificationChannelListRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.notification_channel_list_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        try {
            NotificationChannelBean item = list.get(position);
            // Hands the channel bean to the generated binding, which fills the row's bound views.
            holder.binding.setBean(item);
            Log.e("onBindViewHolder", position + "Ccccc" + agencyPosition);
            // position is captured when the row binds, and the listener is set again on every
            // bind, so it stays correct as rows are recycled.
            holder.binding.cvChannel.setOnClickListener(view -> {
                callback.onClickChannel(agencyPosition, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it directly.
        return list.size();
    }

}
