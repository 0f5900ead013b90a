/*
 * Shows a RecyclerView list of Personnel rows, one per list element. Each row shows the first and
 * last name, the category in the company-name field, the note, a profile image loaded by Picasso,
 * and an expected time formatted from a seconds value. The adapter keeps the caller's list
 * reference, so the caller changes that list and must notify the adapter itself. getItemCount
 * reads the list's size on each call.
 */
package com.welnevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.Personnel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ClockedInPersonalAdapter
        extends RecyclerView.Adapter<ClockedInPersonalAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Personnel> courseModalArrayList;

    // constructor
    public ClockedInPersonalAdapter(Context context, ArrayList<Personnel> courseModalArrayList) {
        this.context = context;
        this.courseModalArrayList = courseModalArrayList;
    }

    @NonNull
    @Override
    public ClockedInPersonalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates checked_personal_row without attaching it, because RecyclerView attaches the
        // row itself; the ViewHolder then looks up the six child views once and caches them.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.checked_personal_row, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ClockedInPersonalAdapter.ViewHolder holder, int position) {
        // inside on bind view holder method we are
        // setting data to our text views and our image view.
        Personnel modal = courseModalArrayList.get(position);
        holder.txtFirstName.setText(modal.getFirstName());
        holder.txtLastName.setText(modal.getLastName());
        holder.txtCompanyName.setText(modal.getCategory());

        // getExpectedClock is treated as seconds and scaled to milliseconds for Date, and the long
        // literal keeps the product in long arithmetic. For example, 3600 becomes 3,600,000 ms,
        // which the pattern below prints with a time part of 01:00 AM.
        long millisecond = modal.getExpectedClock() * 1000L;
        Date date = new Date(millisecond);
        String dateFormat = "EEE, MMM d, yyyy @ hh:mm a";

        SimpleDateFormat simple = new SimpleDateFormat(dateFormat, Locale.ENGLISH);

        // Formatting in UTC instead of the device zone means every device shows the same clock
        // text for a given value; hh with a gives a 12-hour clock with AM or PM, and
        // Locale.ENGLISH fixes the day and month names.
        TimeZone utcZone = TimeZone.getTimeZone("UTC");
        simple.setTimeZone(utcZone);

        String timeSlot = simple.format(date);

        holder.txtExpectedTimeOut.setText(timeSlot);
        holder.txtNotes.setText(modal.getNote());
        Picasso.get().load(modal.getImage64Url()).into(holder.imgProfile);
    }

    // in get item count method we
    // are returning the size of our list.
    @Override
    public int getItemCount() {
        return courseModalArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // creating variables for our views.
        private final TextView txtFirstName, txtLastName, txtCompanyName, txtExpectedTimeOut, txtNotes;
        private final CircleImageView imgProfile;

        public ViewHolder(View itemView) {
            super(itemView);
            txtFirstName = itemView.findViewById(R.id.txtFirstName);
            txtLastName = itemView.findViewById(R.id.txtLastName);
            txtCompanyName = itemView.findViewById(R.id.txtCompanyName);
            txtExpectedTimeOut = itemView.findViewById(R.id.txtExpectedTimeOut);
            txtNotes = itemView.findViewById(R.id.txtNotes);
            imgProfile = itemView.findViewById(R.id.imgProfile);
        }
    }
}
