/*
 * Backs the home screen list. Each HomeListModel row shows nine tappable tiles, and each tap opens
 * another screen. onCreateViewHolder inflates a portrait or landscape row layout depending on
 * checkDeviceOrientation, and the holder finds the tiles. onBindViewHolder then gives every tile a
 * click listener that stores the tapped item in selectedItem and starts an activity from
 * homeActivity. MainHomeActivity learns which section to show from a "From" extra. The attendance,
 * bulletins and apparatus tiles also pass the company id and name. The tone-alert tile sets static
 * notification flags on MyFirebaseMessagingService before opening DashboardActivity.
 */
package com.welnevan.mobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.model.HomeListModel;
import com.welnevan.mobile.model.StatusListModel;
import com.welnevan.mobile.service.MyFirebaseMessagingService;
import com.welnevan.mobile.util.SharedPref;

import java.util.ArrayList;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.ViewHolder> {

    ProgressDialog progressDialog = null;
    private LayoutInflater inflater;
    HomeActivity homeActivity;
    ArrayList<HomeListModel> items;
    String tonecompanyid = "";
    String tonecompanyname = "";
    String tonepersonid = "";
    private ArrayList<StatusListModel> listStatus = null;
    String toneAlertCurrentStatusName = "";
    /**
     * Every tile click sets this to the tapped row just before starting its activity. The
     * attendance, bulletins and apparatus tiles read the company id and name for their extras from
     * it.
     */
    private HomeListModel selectedItem = null;
    String expireDate = "";
    /**
     * Read only in onCreateViewHolder: true inflates company_list_row_land, and false (the
     * starting value) inflates company_list_row. Changing it does not affect holders RecyclerView
     * has already created and reuses.
     */
    boolean checkDeviceOrientation = false;
    /**
     * The list is held by reference, not copied, so getItemCount and the click handlers see later
     * changes the caller makes to it.
     */
    public HomeRecyclerAdapter(HomeActivity homeActivity, ArrayList<HomeListModel> items) {
        this.homeActivity = homeActivity;
        this.items = items;
    }


   /**
    * Looks up the nine tile views once per inflated row, so rebinding a recycled row does no view
    * search. Both row layouts must contain every one of these ids. A missing id leaves its field
    * null, and setOnClickListener in onBindViewHolder then throws.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout incident,message,schedule,personel,news,toneAlert,attendance_LL,bulletins_LL,apparatus_LL;
        public ViewHolder(View itemView) {
            super(itemView);

            apparatus_LL = (LinearLayout)itemView.findViewById(R.id.apparatus_LL);
            incident = (LinearLayout)itemView.findViewById(R.id.incident);
            message = (LinearLayout)itemView.findViewById(R.id.message);
            schedule = (LinearLayout)itemView.findViewById(R.id.schedule);
            personel = (LinearLayout)itemView.findViewById(R.id.personel);
            news = (LinearLayout)itemView.findViewById(R.id.news);
            toneAlert = (LinearLayout)itemView.findViewById(R.id.toneAlert);
            attendance_LL = (LinearLayout)itemView.findViewById(R.id.attendance_LL);
            bulletins_LL = (LinearLayout)itemView.findViewById(R.id.bulletins_LL);
        }
    }

    /**
     * Every row uses the same holder type, so the view type argument is not consulted. The
     * inflater is fetched from homeActivity on the first call and reused.
     */
    @NonNull
    @Override
    public HomeRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = (LayoutInflater) homeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if(checkDeviceOrientation)
        {
            View v = inflater.inflate(R.layout.company_list_row_land, null);
            HomeRecyclerAdapter.ViewHolder vh = new HomeRecyclerAdapter.ViewHolder(v);
            return vh;
        }
        else
        {
            View v = inflater.inflate(R.layout.company_list_row, null);
            HomeRecyclerAdapter.ViewHolder vh = new HomeRecyclerAdapter.ViewHolder(v);
            return vh;
        }

    }

    /**
     * Runs each time a row is shown or recycled and replaces all nine listeners. Each listener
     * captures the position given to this call and looks the item up again when tapped. The
     * items.size() > 0 checks only keep items.get from running on an empty list.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        viewHolder.toneAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    selectedItem = items.get(position);
                    // The program's ToneAlertActivity, opened by DashboardActivity for a pending
                    // tone-alert push.
                    MyFirebaseMessagingService.NotificationType = "6";
                    MyFirebaseMessagingService.flage_notification = true;
                    // The two static flags and the reset notification JSON are all written before
                    // startActivity, so they are already in place when DashboardActivity is
                    // launched.
                    SharedPref.setNotifictaionJSON(homeActivity, "{}");
                    homeActivity.startActivity(new Intent(homeActivity, DashboardActivity.class));
                }
            }
        });
        viewHolder.incident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    selectedItem = items.get(position);
                    homeActivity.startActivity(new Intent(homeActivity, IncidentListActivity.class));
                }
            }
        });

        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    selectedItem = items.get(position);
                    homeActivity.startActivity(new Intent(homeActivity, MessageListActivity.class));
                }
            }
        });

        viewHolder.schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    selectedItem = items.get(position);
                    // The program's AllScheduleActivity, a screen of DashboardActivity.
                    homeActivity.startActivity(new Intent(homeActivity, DashboardActivity.class));
                }
            }
        });

        viewHolder.personel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    selectedItem = items.get(position);
                    // The personnel list is PersonnelListFragment in MainHomeActivity.
                    homeActivity.startActivity(new Intent(homeActivity, MainHomeActivity.class).putExtra("From", "PersonList"));
                }
            }
        });

        viewHolder.news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    selectedItem = items.get(position);
                    // The program's NewsListActivity, a screen of DashboardActivity.
                    homeActivity.startActivity(new Intent(homeActivity, DashboardActivity.class));
                }
            }
        });

        viewHolder.attendance_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    selectedItem = items.get(position);
                    // These three tiles differ only in their "From" value. Unlike the personnel
                    // tile, they also pass companyId and companyName, read from the selectedItem
                    // assigned one line earlier.
                    homeActivity.startActivity(new Intent(homeActivity, MainHomeActivity.class).putExtra("From", "Attendance_EventAttendance")
                            .putExtra("companyId", selectedItem.getCompanyid()).putExtra("companyName", selectedItem.getCompanyname()));
                }
            }
        });

        viewHolder.bulletins_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    selectedItem = items.get(position);
                    homeActivity.startActivity(new Intent(homeActivity, MainHomeActivity.class).putExtra("From", "Bulletins")
                            .putExtra("companyId", selectedItem.getCompanyid()).putExtra("companyName", selectedItem.getCompanyname()));
                }
            }
        });

        viewHolder.apparatus_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    selectedItem = items.get(position);
                    homeActivity.startActivity(new Intent(homeActivity, MainHomeActivity.class).putExtra("From", "Apparatus")
                            .putExtra("companyId", selectedItem.getCompanyid()).putExtra("companyName", selectedItem.getCompanyname()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per entry of the shared list; an empty list shows no rows.
        return items.size();
    }
}
