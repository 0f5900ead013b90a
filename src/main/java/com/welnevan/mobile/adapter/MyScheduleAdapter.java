/*
 * Shows one schedule row per CompanyassignmentItemData in a RecyclerView, using the list the
 * caller passes in. Each view holder saves the layout's own text colours and background once, when
 * it is created. Every bind first restores those values, clears any Glide load on imUser and shows
 * profile_thumb. It then applies the item's agency name, title, date, time range and optional
 * colours and images. Because rows are recycled, this reset-then-apply order keeps one item's
 * colours or image from showing on another. Any exception during a bind is logged, and the row
 * keeps whatever was set before the failure.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.CompanyassignmentItemData;
import com.welnevan.mobile.databinding.MyScheduleListRowBinding;
import com.welnevan.mobile.util.Utils;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MyScheduleAdapter extends RecyclerView.Adapter<MyScheduleAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * The list is held by reference, not copied, and getItemCount reads its size on every call, so
     * the caller must notify the adapter after changing it.
     */
    private final ArrayList<CompanyassignmentItemData> list;

    public MyScheduleAdapter(Context mContext, ArrayList<CompanyassignmentItemData> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final MyScheduleListRowBinding binding;
        /**
         * Read from the freshly inflated row before any bind changes them; resetRowColors puts
         * these back on each bind.
         */
        private final ColorStateList defaultFirstNameColors;
        private final ColorStateList defaultTitleColors;
        private final ColorStateList defaultDateColors;
        private final ColorStateList defaultTimeColors;
        private final ColorStateList defaultWorkColors;
        private final Drawable defaultBackground;

        public MyViewHolder(MyScheduleListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            defaultFirstNameColors = binding.tvFirstName.getTextColors();
            defaultTitleColors = binding.tvTitle.getTextColors();
            defaultDateColors = binding.tvDate.getTextColors();
            defaultTimeColors = binding.tvTime.getTextColors();
            defaultWorkColors = binding.txtWork.getTextColors();
            defaultBackground = binding.rootLayout.getBackground();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyScheduleListRowBinding cardView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.my_schedule_list_row, parent, false);
        return new MyViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // Cancels a load still pending from this holder's previous item, so a late image
            // cannot land on this row.
            Glide.with(mContext).clear(holder.binding.imUser);
            holder.binding.imUser.setImageResource(R.drawable.profile_thumb);
            resetRowColors(holder);
            CompanyassignmentItemData data = list.get(position);

            holder.binding.tvTitle.setText(data.getTitle());

            String timestarttime = "";
            String timeendtime = "";
            String starttime = "";

            String person_firstname = "";
            String person_lastname = "";

            if (data.getFirstName() != null) {
                person_firstname = data.getFirstName() + " ";
            }
            if (data.getLastName() != null) {
                person_lastname = data.getLastName();
            }

            if (data.getStartTimestampUtc() > 0) {
                starttime = Utils.convertSecondsToHMmSs(TimeUnit.MILLISECONDS.toSeconds(data.getStartTimestampUtc())) + " ";
                timestarttime = " - " + starttime;
                Log.e("timestarttime", timestarttime);
            }
            if (data.getEndTimestampUtc() > 0) {
                timeendtime = timestarttime + " - " + Utils.convertSecondsToHMmSs(TimeUnit.MILLISECONDS.toSeconds(data.getEndTimestampUtc())) + " ";
                Log.e("timeendtime", timeendtime);
            }

            // SimpleDateFormat uses the default locale and time zone, so day names, month names
            // and HH:mm hours follow the device settings.
            SimpleDateFormat sdf = new SimpleDateFormat("EE, MMMM d, yyyy ");
            SimpleDateFormat sdf1 = new SimpleDateFormat("EE, MMMM d ");
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");

            // Timestamps are in seconds
            Date date1 = new Date(data.getStartTimestampUtc() * 1000);
            Time startdate = new Time(data.getStartTimestampUtc() * 1000);
            Time enddate = new Time(data.getEndTimestampUtc() * 1000);

            // Only the date without the year (sdf1) reaches the row; tvTime gets a plain "start -
            // end" string built from the two HH:mm values.
            String os3 = sdf1.format(date1);
            String starttimedate = outputFormat.format(startdate);
            String endtimedate = outputFormat.format(enddate);


            // tvFirstName is made visible on each bind and is filled with the agency name.
            holder.binding.tvFirstName.setVisibility(View.VISIBLE);
            holder.binding.tvFirstName.setText(data.getAgencyName());

            holder.binding.tvDate.setText(os3);
            holder.binding.tvTime.setText(starttimedate + " - " + endtimedate);
            String mCommand = mContext.getString(R.string.command);
            holder.binding.txtWork.setText(mCommand);
            // txtWork receives the command text but is hidden on every bind.
            holder.binding.txtWork.setVisibility(View.GONE);

            // Text colours change only for exactly six hex digits. Otherwise the layout's colours,
            // set back above, stay.
            if (data.getTextHexColor() != null && data.getTextHexColor().length() == 6){
                holder.binding.tvFirstName.setTextColor(Color.parseColor("#" + data.getTextHexColor()));
                holder.binding.tvTitle.setTextColor(Color.parseColor("#" + data.getTextHexColor()));
                holder.binding.tvDate.setTextColor(Color.parseColor("#" + data.getTextHexColor()));
                holder.binding.tvTime.setTextColor(Color.parseColor("#" + data.getTextHexColor()));
                holder.binding.txtWork.setTextColor(Color.parseColor("#" + data.getTextHexColor()));
            }

            // Unlike the text colour, the background is always parsed. A null or malformed value
            // makes parseColor throw, and the catch below logs it. The image loads after this line
            // are then skipped, so the row keeps profile_thumb and its restored background.
            holder.binding.rootLayout.setBackgroundColor(Color.parseColor("#" + data.getBackgroundHexColor()));

            // Both loads target imUser. When both URLs are set, the person image request replaces
            // the agency one. When neither is set, profile_thumb, set back above, stays.
            if ((data.getImage64Url() != null) && !(data.getImage64Url().isEmpty())) {
                Glide.with(mContext).load(data.getImage64Url()).into(holder.binding.imUser);
            }
            if ((data.getPersonImage64Url() != null) && !(data.getPersonImage64Url().isEmpty())) {
                Glide.with(mContext).load(data.getPersonImage64Url()).into(holder.binding.imUser);
            }

        } catch (Exception e) {
            // Catches any failure inside the bind so that one bad item is logged instead of
            // stopping the list.
            e.printStackTrace();
            Log.e("SCHEDULE", "EXCEPTION " + e);
        }
    }

    /**
     * Restores the values each holder saved at creation; it is called before the item is read, so
     * every bind starts from the layout's defaults.
     */
    private static void resetRowColors(MyViewHolder holder) {
        holder.binding.tvFirstName.setTextColor(holder.defaultFirstNameColors);
        holder.binding.tvTitle.setTextColor(holder.defaultTitleColors);
        holder.binding.tvDate.setTextColor(holder.defaultDateColors);
        holder.binding.tvTime.setTextColor(holder.defaultTimeColors);
        holder.binding.txtWork.setTextColor(holder.defaultWorkColors);
        holder.binding.rootLayout.setBackground(holder.defaultBackground);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
