/*
 * Lists ChiefMessagesBean items as rows with sender, text, send time and a profile image. Row taps
 * go to the MessageClicks callback given to the constructor. Each bind either fills or clears
 * every field, so a recycled row never shows an earlier message's values. Images load through
 * Picasso's shared instance, while rows inflate from the constructor's Context.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ChiefMessagesBean;
import com.welnevan.mobile.databinding.ChiefMessagingListRowBinding;
import com.welnevan.mobile.interfaces.MessageClicks;
import com.welnevan.mobile.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChiefMessagingAdapter extends RecyclerView.Adapter<ChiefMessagingAdapter.MyViewHolder> {

    private final ArrayList<ChiefMessagesBean> list;
    private final Context mContext;
    private final MessageClicks callback;
    boolean AutoUpdate = false;

    public ChiefMessagingAdapter(Context context, ArrayList<ChiefMessagesBean> list, boolean autoupdate, MessageClicks callback) {
        this.list = list;
        mContext = context;
        this.callback = callback;
        AutoUpdate = autoupdate;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChiefMessagingListRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.chief_messaging_list_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            ChiefMessagesBean bean = list.get(position);
            // A null entry is skipped, and the recycled row keeps its earlier contents and click
            // handler.
            if (bean != null) {
                // Picasso loads the 64 image when its URL is non-blank. Otherwise the image view
                // shows the default profile thumb.
                if (Utils.isValidString(bean.getImage64Url())) {

                    Picasso.get().load(bean.getImage64Url())
                            .priority(Picasso.Priority.HIGH)
                            .error(R.drawable.profile_thumb)
                            .placeholder(R.drawable.profile_thumb)
                            .into(holder.binding.ivProfileImage);
                } else {
                    // Cancelling first stops a pending load for an earlier row from later
                    // replacing the default thumb on this recycled view.
                    Picasso.get().cancelRequest(holder.binding.ivProfileImage);
                    holder.binding.ivProfileImage.setImageResource(R.drawable.profile_thumb);
                }
                if (Utils.isValidString(bean.getSentFrom())) {
                    holder.binding.tvFrom.setText(bean.getSentFrom());
                } else {
                    holder.binding.tvFrom.setText("");
                }
                if (Utils.isValidString(bean.getText())) {
                    holder.binding.tvText.setText(bean.getText());
                } else {
                    holder.binding.tvText.setText("");
                }
                // A zero or negative timestamp clears the time text.
                if (bean.getSentTimestampUtc() > 0) {
                    // For example, 1234567890 has 10 digits and becomes 1234567890000, while a
                    // 13-digit value passes through unchanged. The result goes to
                    // Utils.getTimeDifference, whose string becomes the time text.
                    long time = bean.getSentTimestampUtc();
                    String timeStampString = String.valueOf(time);
                    // A 10-digit timestamp is in seconds; convert it to milliseconds
                    if (timeStampString.length() == 10) {
                        time = bean.getSentTimestampUtc() * 1000;
                    }
                    String Time_Ago = Utils.getTimeDifference(time);
                    holder.binding.tvTimeStamp.setText(Time_Ago);

                } else {
                    holder.binding.tvTimeStamp.setText("");
                }


                // The tap handler reads the bean from the view's tag rather than a captured
                // position, so it reports the message currently bound to the row.
                holder.binding.llMain.setTag(bean);
                holder.binding.llMain.setOnClickListener(v -> {
                    ChiefMessagesBean mess = (ChiefMessagesBean) v.getTag();
                    // The callback is called without a null check, so the constructor must receive
                    // a non-null MessageClicks.
                    callback.onClickMessage(mess);
                });


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (list != null && !list.isEmpty()) {
            return list.size();
        }
        return 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ChiefMessagingListRowBinding binding;

        public MyViewHolder(ChiefMessagingListRowBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}
