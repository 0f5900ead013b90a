/*
 * Lists agencies for notification settings, and each row is bound through data binding to its
 * NotificationAgencyBean. A row shows the agency image and a nested list of that agency's
 * channels. Every bind builds a new NotificationChannelAdapter for the nested RecyclerView and
 * gives it the agency's position and the shared NotificationSettingClick. Channel taps therefore
 * report both the agency index and the channel index. Taps on the general-channel area report only
 * the agency position.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotificationAgencyBean;
import com.welnevan.mobile.databinding.NotificationAgencyListRowBinding;
import com.welnevan.mobile.interfaces.NotificationSettingClick;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class NotificationAgencyAdapter extends RecyclerView.Adapter<NotificationAgencyAdapter.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<NotificationAgencyBean> mList;
    private final NotificationSettingClick callback;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final NotificationAgencyListRowBinding binding;

        public MyViewHolder(NotificationAgencyListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public NotificationAgencyAdapter(Context mContext, ArrayList<NotificationAgencyBean> mList, NotificationSettingClick callback, boolean A) {
        this.mList = mList;
        this.mContext = mContext;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NotificationAgencyListRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.notification_agency_list_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null or empty list means no rows.
        if (mList != null && !mList.isEmpty()) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        try {
            NotificationAgencyBean item = mList.get(position);
            if (item != null) {
                // Hands the item to the generated binding, which fills the layout's bound views
                // from it.
                holder.binding.setAgencyBean(item);

                // Without a valid URL any pending load is cleared and profile_thumb is shown. When a
                // load runs, profile_thumb covers loading, failure and a null model.
                if (Utils.isValidString(item.getImageUrl64())) {

                    Glide.with(mContext)
                            .load(item.getImageUrl64())
                            .priority(Priority.IMMEDIATE)
                            .error(R.drawable.profile_thumb)
                            .placeholder(R.drawable.profile_thumb)
                            .fallback(R.drawable.profile_thumb)
                            .into(holder.binding.ivNotification);
                } else {
                    Glide.with(mContext).clear(holder.binding.ivNotification);
                    holder.binding.ivNotification.setImageResource(R.drawable.profile_thumb);
                }

                // A new layout manager and animator are set on each bind, replacing those from the
                // row's previous use; the nested RecyclerView needs a layout manager before it can
                // show any items.
                holder.binding.rvChannel.setLayoutManager(new LinearLayoutManager(mContext));
                holder.binding.rvChannel.setItemAnimator(new DefaultItemAnimator());

                // The agency position is captured now, and the nested adapter passes it on with
                // every channel click.
                NotificationChannelAdapter adapter = new NotificationChannelAdapter(mContext, position, item.getChannels(), callback);
                holder.binding.rvChannel.setAdapter(adapter);

                Log.e("post", String.valueOf(position));

                // The lambda captures the position at bind time; the listener is replaced on each
                // bind, so a recycled row reports its current agency.
                holder.binding.llGeneralChannel
                        .setOnClickListener(view -> {
                            callback.onClickGeneral(position);
                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
