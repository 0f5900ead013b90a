/*
 * Shows tone alerts as a list. Each row has the tone name, an icon that depends on whether the
 * entry has an MP3 URL, and a relative time. A row whose URL passes Utils.isValidString becomes
 * clickable: the URL is stored as the row's tag, and a click hands it to the PlayMediaFile
 * instance held by the adapter. That player's status callback switches the row's icon between stop
 * and play. updateList swaps in a new backing list and redraws every row.
 */
package com.welnevan.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ToneAlertsBean;
import com.welnevan.mobile.databinding.ToneAlertListRowBinding;
import com.welnevan.mobile.util.PlayMediaFile;
import com.welnevan.mobile.util.Utils;

import java.util.ArrayList;

public class ToneAlertsAdapter extends RecyclerView.Adapter<ToneAlertsAdapter.MyViewHolder> {
    boolean flag;
    private ArrayList<ToneAlertsBean> list;

    private final Context mContext;
    private final PlayMediaFile mediaFile;

    public ToneAlertsAdapter(Context context, ArrayList<ToneAlertsBean> toneList, boolean flag) {
        this.mContext = context;
        this.list = toneList;
        // One player object, taken from PlayMediaFile.getInstance() when the adapter is built,
        // serves the clicks of every row.
        mediaFile = PlayMediaFile.getInstance();
        this.flag = flag;
    }

    /**
     * Keeps the caller's list by reference. notifyDataSetChanged then rebinds every visible row
     * against it.
     */
    public void updateList(ArrayList<ToneAlertsBean> newList) {
        this.list = newList;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ToneAlertListRowBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.tone_alert_list_row, parent, false);
        return new MyViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull ToneAlertsAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // If anything in binding throws, the stack trace is printed and the row keeps whatever
            // was set before the failure.
            ToneAlertsBean obj = list.get(position);

            if (Utils.isValidString(obj.getToneName())) {
                holder.binding.tvToneName.setText(obj.getToneName());
            } else {
                holder.binding.tvToneName.setText("");
            }
            // A null URL gets the focus icon. Any non-null URL, even an empty one, gets the play
            // icon.
            if (obj.getMp3Url() == null) {
                holder.binding.ivPlay.setImageResource(R.drawable.ic_baseline_center_focus_strong_24);
                Utils.printLog("getMp3Url_if", list.get(position).getMp3Url() + " " + position);

            } else if (obj.getMp3Url() != null) {
                Log.e("getMp3Url_else", (list.get(position).getMp3Url()) + " " + position);
                holder.binding.ivPlay.setImageResource(R.drawable.ic_video_play);
            }

            if (obj.getTimestampUtc() > 0) {
                long time = obj.getTimestampUtc();
                holder.binding.tvTimeStamp.setVisibility(View.VISIBLE);
                // 10-digit timestamps are in seconds
                if (String.valueOf(time).length() == 10) {
                    time = time * 1000;
                }

                // Millisecond values pass through unchanged. A 10-digit value such as 1234567890
                // becomes 1234567890000, and getRelativeTimeSpanString formats it relative to the
                // current time.
                holder.binding.tvTimeStamp.setText(DateUtils.getRelativeTimeSpanString(time));
            } else {
                // INVISIBLE rather than GONE keeps the row's layout the same with or without a
                // time.
                holder.binding.tvTimeStamp.setVisibility(View.INVISIBLE);
            }
            if (Utils.isValidString(list.get(position).getMp3Url())) {
                // The tag is read back when the row is clicked, so the listener always plays the
                // URL most recently bound to this view.
                holder.binding.llToneAlert.setId(position);
                holder.binding.llToneAlert.setTag(list.get(position).getMp3Url());
                holder.binding.llToneAlert.setOnClickListener(v -> {
                    String mpurl = (String) v.getTag();
                    Log.e("mpurl", mpurl);
                    if (!TextUtils.isEmpty(mpurl)) {
                        // The callback captures this holder, so the icon it changes is on
                        // whichever row the holder shows when the status arrives.
                        mediaFile.playMediaFile(mContext, mpurl, status -> {
                            if (status) {
                                Log.e("mpurl123", mpurl);
                                holder.binding.ivPlay.setImageResource(R.drawable.ic_outline_stop_circle_24);

                            } else if (!status) {
                                holder.binding.ivPlay.setImageResource(R.drawable.ic_video_play);
                            }
                        });

                    } else {
                        Utils.showCenterToast(mContext, "No Data Found");

                    }

                });


            } else {
                // Holders are recycled, so the tag and listener must be cleared. Otherwise a row
                // without a URL would still play the URL of the row this holder showed before.
                holder.binding.llToneAlert.setTag(null);
                holder.binding.llToneAlert.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is never reached with no
        // list.
        if (list != null && !list.isEmpty()) {
            return list.size();
        } else {
            return 0;
        }
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ToneAlertListRowBinding binding;

        public MyViewHolder(ToneAlertListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
