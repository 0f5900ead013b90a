/*
 * Binds CompanyassignmentItemData into schedule rows: a title, a name built from first and last
 * name, a date line and a start-end time range from timestamps, a Glide image, and optional text
 * and background colours. Rows are recycled, so each bind first clears any pending image load,
 * restores the placeholder and resets colours to the defaults the ViewHolder captured. Only then
 * does it apply this item's values. Any exception during binding is caught and printed, and the
 * parts of the row already set stay as they are.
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
import com.welnevan.mobile.databinding.ItemCompanyScheduleListRowBinding;
import com.welnevan.mobile.util.Utils;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CompanyScheduleAdapter extends RecyclerView.Adapter<CompanyScheduleAdapter.MyViewHolder> {
    private final Context mContext;
    private final ArrayList<CompanyassignmentItemData> list;

    public CompanyScheduleAdapter(Context mContext, ArrayList<CompanyassignmentItemData> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCompanyScheduleListRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_company_schedule_list_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // Cancels any Glide request still running for the recycled view, so an image meant for
            // an earlier row cannot arrive after this bind; the placeholder shows until a new load
            // replaces it.
            Glide.with(mContext).clear(holder.binding.imvUser);
            holder.binding.imvUser.setImageResource(R.drawable.profile_thumb);
            resetRowColors(holder);
            CompanyassignmentItemData bean = list.get(position);
            holder.binding.tvTitle.setText(bean.getTitle());

            // Split and Gather up the blocks

            String strNameBlock = "";
            String strStartTime = "";
            String strEndTime = "";

            Log.e("onBindViewHolder", String.valueOf(bean.getFirstName()));

            // Each name part that is present is added with a trailing space. A first name X with a
            // null last name gives "X ", and both null leave the name empty.
            if (bean.getFirstName() != null) {
                strNameBlock += bean.getFirstName() + " ";
            }
            if (bean.getLastName() != null) {
                strNameBlock += bean.getLastName() + " ";
            }
            if (bean.getStartTimestampUtc() > 0) {
                // The timestamp is read as milliseconds and converted to seconds before
                // Utils.convertSecondsToHMmSs, so 5000 gives 5. A zero or negative timestamp
                // leaves the string empty.
                strStartTime += " - " + Utils.convertSecondsToHMmSs(TimeUnit.MILLISECONDS.toSeconds(bean.getStartTimestampUtc())) + " ";
                Log.e("timestarttime", strStartTime);
            }
            if (bean.getEndTimestampUtc() > 0) {
                strEndTime += strStartTime + " - " + Utils.convertSecondsToHMmSs(TimeUnit.MILLISECONDS.toSeconds(bean.getEndTimestampUtc())) + " ";
                Log.e("timeendtime", strEndTime);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("EE, MMMM d, yyyy ");
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

            // For the labels, the timestamps are read as seconds and multiplied by 1000, and both
            // formatters use the device's default zone and locale. A start of 3600 becomes
            // 3,600,000 ms, which HH:mm prints as 01:00 on a device set to UTC.
            String strDateLbl = sdf.format(new Date(bean.getStartTimestampUtc() * 1000));
            String strStartTimeLbl = sdfTime.format(new Time(bean.getStartTimestampUtc() * 1000));
            String strEndTimeLbl = sdfTime.format(new Time(bean.getEndTimestampUtc() * 1000));

            holder.binding.tvFirstName.setVisibility(View.VISIBLE);
            holder.binding.tvFirstName.setText(strNameBlock);
            holder.binding.tvDate.setText(strDateLbl);
            holder.binding.tvTime.setText(strStartTimeLbl + " - " + strEndTimeLbl);
            holder.binding.tvFirstName.setText(strNameBlock);
            holder.binding.txtWork.setText(mContext.getString(R.string.command));
            holder.binding.txtWork.setVisibility(View.GONE);

            // When both URLs are non-empty, the person image is loaded second into the same view,
            // so Glide replaces the first request and the person image is the one shown.
            if (bean.getImage64Url() != null) {
                if (!bean.getImage64Url().isEmpty()) {
                    Glide.with(mContext).load(bean.getImage64Url()).into(holder.binding.imvUser);
                }
            }
            if (bean.getPersonImage64Url() != null) {
                if (!bean.getPersonImage64Url().isEmpty()) {
                    Glide.with(mContext).load(bean.getPersonImage64Url()).into(holder.binding.imvUser);
                }
            }
            // A custom text colour is applied only when the value has exactly six characters,
            // which become #RRGGBB; any other value keeps the defaults that resetRowColors
            // restored.
            if (bean.getTextHexColor() != null && bean.getTextHexColor().length() == 6) {
                holder.binding.tvFirstName.setTextColor(Color.parseColor("#" + bean.getTextHexColor()));
                holder.binding.tvTitle.setTextColor(Color.parseColor("#" + bean.getTextHexColor()));
                holder.binding.tvDate.setTextColor(Color.parseColor("#" + bean.getTextHexColor()));
                holder.binding.tvTime.setTextColor(Color.parseColor("#" + bean.getTextHexColor()));
                holder.binding.txtWork.setTextColor(Color.parseColor("#" + bean.getTextHexColor()));
            }
            if (holder.binding.rootLayout != null) {
                // The background value is parsed whatever its length. A null or malformed value
                // makes parseColor throw, and the catch below ends the bind at this point.
                holder.binding.rootLayout.setBackgroundColor(Color.parseColor("#" + bean.getBackgroundHexColor()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the colours and background captured in the ViewHolder constructor, which undoes a
     * previous item's custom colours before this item's own are applied.
     */
    private static void resetRowColors(MyViewHolder holder) {
        holder.binding.tvFirstName.setTextColor(holder.defaultFirstNameColors);
        holder.binding.tvTitle.setTextColor(holder.defaultTitleColors);
        holder.binding.tvDate.setTextColor(holder.defaultDateColors);
        holder.binding.tvTime.setTextColor(holder.defaultTimeColors);
        holder.binding.txtWork.setTextColor(holder.defaultWorkColors);
        if (holder.binding.rootLayout != null) {
            holder.binding.rootLayout.setBackground(holder.defaultBackground);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemCompanyScheduleListRowBinding binding;
        private final ColorStateList defaultFirstNameColors;
        private final ColorStateList defaultTitleColors;
        private final ColorStateList defaultDateColors;
        private final ColorStateList defaultTimeColors;
        private final ColorStateList defaultWorkColors;
        private final Drawable defaultBackground;

        /**
         * Reads the text colours and the root background right after inflation, before any bind
         * changes them, so resetRowColors has the layout's originals to return to. If rootLayout
         * is absent, the saved background is null.
         */
        public MyViewHolder(ItemCompanyScheduleListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            defaultFirstNameColors = binding.tvFirstName.getTextColors();
            defaultTitleColors = binding.tvTitle.getTextColors();
            defaultDateColors = binding.tvDate.getTextColors();
            defaultTimeColors = binding.tvTime.getTextColors();
            defaultWorkColors = binding.txtWork.getTextColors();
            defaultBackground = binding.rootLayout != null ? binding.rootLayout.getBackground() : null;
        }
    }
}
