/*
 * Shows one row per company on the notifications screen, listing the company's notification
 * channels and its four reminder settings as coloured ON/OFF text, and opens a dialog when a
 * channel or reminder row is tapped. The channel dialog is built by openChannelPopup, with two
 * picker dialogs for start hour and duration. The reminder dialogs are built by openPopup. Both
 * kinds of dialog change settings by starting one of the inner AsyncTask classes, which post a
 * JSON body on a background thread while a progress dialog is shown. The channel dialog keeps its
 * changes in the ChannelModel it was given and in the adapter fields startHour and duration_s,
 * which the pickers overwrite and later requests from the same dialog read. Sound choices pass
 * through a preference entry keyed by company or channel ID, and each close handler dismisses its
 * dialog and asks the activity to reload through getNotificationChannels.
 */
package com.welnevan.mobile.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.welnevan.mobile.NotificationActivityNew;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.ChannelModel;
import com.welnevan.mobile.model.CompanyModel;
import com.welnevan.mobile.model.Utilities;
import com.welnevan.mobile.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Items are CompanyModel objects from the list the caller passes in. The adapter keeps that list
 * reference, not a copy, so later changes the caller makes show up after notifyDataSetChanged. One
 * adapter instance also owns the open channel popup's state, held in the fields below.
 */
public class NotificationActivityListAdapter extends BaseAdapter {

    /**
     * Sound names from Utils.getSoundsList(). They are reloaded each time openPopup runs and
     * handed to the reminder sound adapters of that popup.
     */
    private ArrayList<String> soundsList;
    private ArrayList<CompanyModel> companyModelArrayList;
    /**
     * The hosting activity. It serves as the Android context for inflating views and building
     * dialogs, and as the target of getNotificationChannels when a popup closes.
     */
    private NotificationActivityNew context;
    /**
     * Sounds list of the channel popup built last. openPopup uses local lists of its own with the
     * same name instead of this field.
     */
    ListView sounds_list;
    /**
     * Adapter of the channel popup's sounds list. It is rebuilt on each channel popup and read
     * back from the list by setListViewHeightBasedSounds.
     */
    ChannelSoundListAdapter channelSoundListAdapter;
    /**
     * Start hour and duration of the channel popup open now. Each popup starts them from its
     * channel's hours, null where the channel has none, and its pickers replace them.
     */
    String startHour, duration_s;


    /**
     * Stores the activity and the company list. Nothing is inflated here; rows are built lazily in
     * getView.
     */
    public NotificationActivityListAdapter(NotificationActivityNew context, ArrayList<CompanyModel> companyModelArrayList){
        this.context = context;
        this.companyModelArrayList = companyModelArrayList;
    }

    @Override
    public int getCount() {
        // One list row per company, so an empty company list gives an empty screen.
        return companyModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the CompanyModel at the position, which callers cast back from Object.
        return companyModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the model's hashCode, not its position. BaseAdapter's hasStableIds stays false
        // here, so ListView does not rely on these IDs across data changes.
        return companyModelArrayList.get(position).hashCode();
    }

    @Override
    public View getView(int listPosition, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused. Channel rows are
        // appended to channel_list_ll with addView, so a reused row would keep the channel rows of
        // its earlier binding as well.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.notification_activity_list_item, null);

        // The company for this row. The click listeners below capture it, and also listPosition,
        // so each popup opens for the row that was tapped.
        CompanyModel companyModel = companyModelArrayList.get(listPosition);

        // Populate the channel rows from the channel list
        LinearLayout channel_list_ll = view.findViewById(R.id.channel_list_ll);
        ArrayList<ChannelModel> channelModelModelArrayList = companyModel.getChannelModels();

        // With no channels the container stays empty, and only the company's reminder rows show.
        if(channelModelModelArrayList.size() > 0){
            for(ChannelModel channelModel : channelModelModelArrayList){
                // One child view per channel, added to channel_list_ll in list order.
                View channelRowItem = View.inflate(context, R.layout.notification_channel_list_item, null);

                TextView channel_name_tv = channelRowItem.findViewById(R.id.channel_name_tv);
                TextView channel_status_tv = channelRowItem.findViewById(R.id.channel_status_tv);
                TextView channel_description_tv = channelRowItem.findViewById(R.id.channel_description_tv);

                // Tapping a channel row opens the channel popup for that channel, carrying the
                // company ID that its requests send as a header.
                channelRowItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores this row's position in the preference store before the popup
                        // opens. Each row handler below does the same, so the stored value always
                        // names the last row tapped.
                        CustomSharedPreferences.setNotificationsListPosition(context, listPosition);
                        openChannelPopup(context, channelModel, companyModel.getCompanyID());
                    }
                });

                channel_name_tv.setText(channelModel.getName());
                // Status text follows two flags. Notifications off gives red "OFF" whatever
                // limitToScheduled holds. When on, the text is green "ON - Scheduled" if limited
                // to the schedule and "ON - Always" otherwise.
                if(channelModel.isEnableNotifications()){
                    if(channelModel.isLimitToScheduled()){
                        channel_status_tv.setText("ON - Scheduled");
                        channel_status_tv.setTextColor(context.getResources().getColor(R.color.greenColor));
                    }else{
                        channel_status_tv.setText("ON - Always");
                        channel_status_tv.setTextColor(context.getResources().getColor(R.color.greenColor));
                    }
                } else {
                    channel_status_tv.setText("OFF");
                    channel_status_tv.setTextColor(context.getResources().getColor(R.color.red));
                }

                channel_description_tv.setText(channelModel.getDescription());
                // The row is attached only after all its text is set.
                channel_list_ll.addView(channelRowItem);
            }
        }

        //Populate the notification values
        TextView company_name_tv = view.findViewById(R.id.company_name_tv);
        TextView clock_out_reminders_status_tv = view.findViewById(R.id.clock_out_reminders_tv);
        TextView assignment_reminders_status_tv = view.findViewById(R.id.assignment_reminders_tv);
        TextView signup_sheet_reminders_status_tv = view.findViewById(R.id.signup_sheet_reminders_tv);
        TextView general_notification_status_tv = view.findViewById(R.id.general_notification_status_tv);

        LinearLayout clock_out_reminders_ll = view.findViewById(R.id.clock_out_reminders_ll);
        LinearLayout assignment_reminders_ll = view.findViewById(R.id.assignment_reminders_ll);
        LinearLayout signup_sheet_reminders_ll = view.findViewById(R.id.signup_sheet_reminders_ll);
        LinearLayout general_notification_ll = view.findViewById(R.id.general_notification_ll);

        // Each of the four reminder rows passes a key string that selects a case in openPopup's
        // switch. The keys here must match those case labels exactly, or the popup opens with no
        // content.
        clock_out_reminders_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedPreferences.setNotificationsListPosition(context, listPosition);
                openPopup("ClockOutReminder", context, companyModel);
            }
        });

        assignment_reminders_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedPreferences.setNotificationsListPosition(context, listPosition);
                openPopup("AssignmentReminder", context, companyModel);
            }
        });

        signup_sheet_reminders_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedPreferences.setNotificationsListPosition(context, listPosition);
                openPopup("SignupSheetReminder", context, companyModel);
            }
        });

        general_notification_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedPreferences.setNotificationsListPosition(context, listPosition);
                openPopup("GeneralNotificationReminder", context, companyModel);
            }
        });

        company_name_tv.setText(companyModel.getName());

        // The general notification row shows only ON or OFF; it carries no hour count.
        if(companyModel.isManualMessageNotify()){
            general_notification_status_tv.setText("ON");
            general_notification_status_tv.setTextColor(context.getResources().getColor(R.color.greenColor));
        }else{
            general_notification_status_tv.setText("OFF");
            general_notification_status_tv.setTextColor(context.getResources().getColor(R.color.red));
        }

        // A remind hour of 0 means the reminder is off. Any other value is shown with its count,
        // e.g. 24 becomes "ON - 24 hours".
        if(companyModel.getSignupRemindHour() == 0){
            signup_sheet_reminders_status_tv.setText("OFF");
            signup_sheet_reminders_status_tv.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            signup_sheet_reminders_status_tv.setText("ON - " + companyModel.getSignupRemindHour() + " hours");
            signup_sheet_reminders_status_tv.setTextColor(context.getResources().getColor(R.color.greenColor));
        }

        // Clock-out reminders are a plain flag, so there is no hour count in the text.
        if(companyModel.isClockOutRemind()){
            clock_out_reminders_status_tv.setText("ON");
            clock_out_reminders_status_tv.setTextColor(context.getResources().getColor(R.color.greenColor));
        } else{
            clock_out_reminders_status_tv.setText("OFF");
            clock_out_reminders_status_tv.setTextColor(context.getResources().getColor(R.color.red));
        }

        // Same rule as the sign-up row: 0 shows red "OFF", and e.g. 48 shows green "ON - 48
        // hours".
        if(companyModel.getAssignmentRemindHour() == 0){
            assignment_reminders_status_tv.setText("OFF");
            assignment_reminders_status_tv.setTextColor(context.getResources().getColor(R.color.red));
        } else{
            assignment_reminders_status_tv.setText("ON - " + companyModel.getAssignmentRemindHour() + " hours");
            assignment_reminders_status_tv.setTextColor(context.getResources().getColor(R.color.greenColor));
        }

        return view;
    }

    /**
     * Builds and shows the settings dialog for one channel. It first loads the channel's values
     * into this popup's fields and its sound adapter, then sets the radios and visible rows from
     * the channel model and the stored override-mute mode, and only then attaches the listeners
     * and shows the dialog. Each listener posts an UpdateChannelReminder and then writes the new
     * values into channelModel, so later requests from the same popup start from them.
     */
    private void openChannelPopup(NotificationActivityNew context, ChannelModel channelModel, int companyId){
        final Dialog popupDialog = new Dialog(context);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so a back press or a touch outside does not close it. Only the close
        // icon dismisses it, and that also triggers the reload.
        popupDialog.setCancelable(false);
        Rect displayRectangle = new Rect();
        Window window = context.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        // Sound names for the channel's sound list, fetched fresh for each popup.
        ArrayList<String> soundslist = Utils.getSoundsList();
        // The content view must be set before any findViewById call below, which searches this
        // layout.
        popupDialog.setContentView(R.layout.channel_notification_popup);

        // Labels shown by the start-hour picker. Each is index-aligned with startHourstemp, whose
        // entry at the same index is the value sent. For example index 14 is "3 p.m" and sends
        // "15", index 11 is "Noon" and sends "12", and index 23 is "Midnight" and sends "24".
        String[] startHours = {"1 a.m","2 a.m","3 a.m","4 a.m","5 a.m","6 a.m","7 a.m","8 a.m","9 a.m","10 a.m","11 a.m","Noon","1 p.m","2 p.m","3 p.m","4 p.m","5 p.m","6 p.m","7 p.m","8 p.m","9 p.m","10 p.m","11 p.m",   "Midnight"};

        String[] startHourstemp = {"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24"};

        // The duration picker lists the durations labels, and a tap at index i sends
        // durationtemp[i]. For example "4 Hours" sits at index 3 and sends "4".
        String[] durationtemp = {"1", "2", "3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24"};
        String[] durations = {"1 Hour","2 Hours","3 Hours","4 Hours","5 Hours","6 Hours","7 Hours","8 Hours","9 Hours","10 Hours","11 Hours","12 Hours","13 Hours","14 Hours","15 Hours","16 Hours","17 Hours","18 Hours","19 Hours","20 Hours","21 Hours","22 Hours","23 Hours"};

        // Stored in the field so that setListViewHeightBasedSounds and the channel sound adapter
        // work on this popup's list.
        sounds_list = popupDialog.findViewById(R.id.sounds_list);
        // Seeds the sound entry for this channel with its current sound name. Channel popups use
        // the same store as the company popups, keyed by channel ID instead of company ID.
        CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(channelModel.getChannelID()), channelModel.getSoundName());

        LinearLayout alerts_off_ll = popupDialog.findViewById(R.id.alerts_off_ll);
        LinearLayout alerts_always_on_ll = popupDialog.findViewById(R.id.alerts_always_on_ll);
        LinearLayout alerts_on_scheduled_ll = popupDialog.findViewById(R.id.alerts_on_scheduled_ll);
        LinearLayout sounds_list_ll = popupDialog.findViewById(R.id.sounds_list_ll);
        LinearLayout critical_alerts_ll = popupDialog.findViewById(R.id.critical_alerts_ll);
        LinearLayout critical_alert_volume_ll = popupDialog.findViewById(R.id.critical_alert_volume_ll);
        LinearLayout off_donot_override_mute_ll = popupDialog.findViewById(R.id.off_donot_override_mute_ll);
        LinearLayout on_override_mute_ll = popupDialog.findViewById(R.id.on_override_mute_ll);
        LinearLayout on_override_mute_duringhours_ll = popupDialog.findViewById(R.id.on_override_mute_duringhours_ll);
        LinearLayout on_override_mute_starthours_sp_ll = popupDialog.findViewById(R.id.on_override_mute_starthours_sp_ll);
        LinearLayout on_override_mute_duringhours_sp_ll = popupDialog.findViewById(R.id.on_override_mute_duringhours_sp_ll);
        LinearLayout starthour_sp_ll = popupDialog.findViewById(R.id.starthour_sp_ll);
        LinearLayout duration_sp_ll = popupDialog.findViewById(R.id.duration_sp_ll);
        LinearLayout user_phone_volume_ll = popupDialog.findViewById(R.id.user_phone_volume_ll);
        LinearLayout volume_40_ll = popupDialog.findViewById(R.id.volume_40_ll);
        LinearLayout volume_60_ll = popupDialog.findViewById(R.id.volume_60_ll);
        LinearLayout volume_80_ll = popupDialog.findViewById(R.id.volume_80_ll);
        LinearLayout volume_100_ll = popupDialog.findViewById(R.id.volume_100_ll);

        ImageView alerts_off_sound_iv = popupDialog.findViewById(R.id.alerts_off_sound_iv);
        ImageView alerts_always_on_sound_iv = popupDialog.findViewById(R.id.alerts_always_on_sound_iv);
        ImageView alerts_on_scheduled_sound_iv = popupDialog.findViewById(R.id.alerts_on_scheduled_sound_iv);

        ImageView off_donot_override_mute_iv = popupDialog.findViewById(R.id.off_donot_override_mute_iv);
        ImageView on_override_mute_iv = popupDialog.findViewById(R.id.on_override_mute_iv);

        ImageView user_phone_volume_iv = popupDialog.findViewById(R.id.user_phone_volume_iv);

        ImageView on_override_mute_duringhours_iv = popupDialog.findViewById(R.id.on_override_mute_duringhours_iv);

        ImageView volume_40_iv = popupDialog.findViewById(R.id.volume_40_iv);
        ImageView volume_60_iv = popupDialog.findViewById(R.id.volume_60_iv);
        ImageView volume_80_iv = popupDialog.findViewById(R.id.volume_80_iv);
        ImageView volume_100_iv = popupDialog.findViewById(R.id.volume_100_iv);

        TextView starthour_tv = popupDialog.findViewById(R.id.starthour_tv);
        TextView duration_tv = popupDialog.findViewById(R.id.duration_tv);

        ImageView close_iv = popupDialog.findViewById(R.id.close_iv);
        TextView channel_name_tv = popupDialog.findViewById(R.id.channel_name_tv);
        TextView channel_name_desc_tv = popupDialog.findViewById(R.id.channel_name_desc_tv);

        // Header text comes straight from the channel model, with no fallback for a missing name
        // or description.
        channel_name_tv.setText(channelModel.getName());
        channel_name_desc_tv.setText(channelModel.getDescription());

        // Every listener in this popup sends channelModel's sound name, which a pick in the sounds
        // list replaces, so a picked sound goes along with the later requests.

        starthour_sp_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the start-hour picker over this popup. The picker writes the startHour
                // field and the hour text view, and posts the change itself.
                customAlertDialogforStartHours(context, popupDialog,starthour_tv,startHours,startHourstemp,channelModel, channelModel.getSoundName(),companyId);

            }
        });

        duration_sp_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the duration picker. It passes the durations labels and the durationtemp
                // values, and the picker writes duration_s and the duration text.
                customAlertDialogforDuration(context, popupDialog,duration_tv,durations,durationtemp,channelModel, channelModel.getSoundName(),companyId);


            }
        });


        // This popup's hours start from the channel's own. -1 marks none, which the requests
        // then leave out.
        startHour = channelModel.getCriticalStartHour() < 0 ? null : String.valueOf(channelModel.getCriticalStartHour());
        duration_s = channelModel.getCriticalHourDuration() < 0 ? null : String.valueOf(channelModel.getCriticalHourDuration());
        // The sound adapter gets this channel's startHour and duration_s.
        channelSoundListAdapter = new ChannelSoundListAdapter(context, soundslist,channelModel, companyId,startHour,duration_s);
        // The list gets the adapter before setListViewHeightBasedSounds runs, because that method
        // reads the adapter back from the list and returns early if it finds none.
        sounds_list.setAdapter(channelSoundListAdapter);
        channelSoundListAdapter.notifyDataSetChanged();
        // The sounds list is sized to show every row at once, and this popup's layout holds it at
        // that height.
        setListViewHeightBasedSounds(sounds_list);


        // A single stored mode, not one per channel. The last mode picked in any channel popup
        // chooses the first radio set below, and the channel's own flags then refine it.
        String of_Donot_overridemute = CustomSharedPreferences.getOf_Donot_overridemute(context);
        CustomSharedPreferences.getCriticalAlertVolume(context);
        CustomSharedPreferences.getStartHours(context);

        CustomSharedPreferences.getDuration(context);

        // The hour text is built from the channel's start hour. Values below 12 print with "a.m",
        // e.g. 9 gives "9 a.m". 12 gives "12 p.m". 13 to 24 map to 12-hour labels, e.g. 18 gives
        // "6 p.m" and 24 gives "12 p.m". A value above 24 matches no branch and leaves the
        // layout's own text.
        int criticalStartHourint =  channelModel.getCriticalStartHour();

        if(criticalStartHourint<12){
           starthour_tv.setText(Integer.toString(criticalStartHourint)+" a.m");
        }

        else if(criticalStartHourint==12 ){
            starthour_tv.setText(Integer.toString(criticalStartHourint)+" p.m");
        }
        else if(criticalStartHourint==13){
            starthour_tv.setText("1 p.m");
        }
        else if(criticalStartHourint==14){
            starthour_tv.setText("2 p.m");
        }

        else if(criticalStartHourint==15){
            starthour_tv.setText("3 p.m");
        }

        else if(criticalStartHourint==16){
            starthour_tv.setText("4 p.m");
        }

        else if(criticalStartHourint==17){
            starthour_tv.setText("5 p.m");
        }

        else if(criticalStartHourint==18){
            starthour_tv.setText("6 p.m");
        }

        else if(criticalStartHourint==19){
            starthour_tv.setText("7 p.m");
        }

        else if(criticalStartHourint==20){
            starthour_tv.setText("8 p.m");
        }

        else if(criticalStartHourint==21){
            starthour_tv.setText("9 p.m");
        }

        else if(criticalStartHourint==22){
            starthour_tv.setText("10 p.m");
        }

        else if(criticalStartHourint==23){
            starthour_tv.setText("11 p.m");
        }

        else if(criticalStartHourint==24){
            starthour_tv.setText("12 p.m");
        }



        // The duration is shown as the stored number plus " Hours", e.g. 6 gives "6 Hours".
        duration_tv.setText(Integer.toString(channelModel.getCriticalHourDuration())+" Hours");


        // Exactly one volume radio is selected. 0 selects the phone-volume radio, and 40, 60 and
        // 80 select their own radios.
        if (channelModel.getVolumeLevel() == 0) {
            user_phone_volume_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            volume_40_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_60_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_80_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_100_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
        }
        else if (channelModel.getVolumeLevel() == 40) {
            user_phone_volume_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_40_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            volume_60_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_80_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_100_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
        }
        else if (channelModel.getVolumeLevel() == 60) {
            user_phone_volume_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_40_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_60_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            volume_80_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_100_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
        }
        else if (channelModel.getVolumeLevel() == 80) {
            user_phone_volume_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_40_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_60_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_80_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            volume_100_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
        }
        else {
            user_phone_volume_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_40_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_60_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_80_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            volume_100_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
        }

        // The stored mode picks the first radio set. For "Off_Do_Not_Override_Mute" only the off
        // radio is set, and the visibility of the volume and hour rows is left to the layout and
        // to the alert-mode block further down.
        if (of_Donot_overridemute.equals("Off_Do_Not_Override_Mute")) {

            off_donot_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            on_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            on_override_mute_duringhours_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));

        } else if (of_Donot_overridemute.equals("On_Override_Mute")) {

            // The plain override mode shows the volume and sound rows and hides the two hour rows.
            off_donot_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            on_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            on_override_mute_duringhours_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            critical_alert_volume_ll.setVisibility(View.VISIBLE);
            sounds_list_ll.setVisibility(View.VISIBLE);
            on_override_mute_starthours_sp_ll.setVisibility(View.GONE);
            on_override_mute_duringhours_sp_ll.setVisibility(View.GONE);

            // With notifications on, the channel's own flags win over the stored mode. Critical on
            // with the during-hours limit moves the selection to the during-hours radio and shows
            // the hour rows. Critical on without it keeps the override radio. Critical off matches
            // neither branch, so the settings made just above stay.
            if (channelModel.isEnableNotifications()) {
                if (channelModel.isCriticalAlertOn()&& channelModel.isCriticalLimitDuringHours()) {
                    off_donot_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                    on_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                    on_override_mute_duringhours_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));

                    critical_alert_volume_ll.setVisibility(View.VISIBLE);
                    sounds_list_ll.setVisibility(View.VISIBLE);
                    on_override_mute_starthours_sp_ll.setVisibility(View.VISIBLE);
                    on_override_mute_duringhours_sp_ll.setVisibility(View.VISIBLE);
                } else if (channelModel.isCriticalAlertOn()&& !channelModel.isCriticalLimitDuringHours()) {
                    sounds_list_ll.setVisibility(View.VISIBLE);
                    off_donot_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                    on_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                    on_override_mute_duringhours_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                    critical_alert_volume_ll.setVisibility(View.VISIBLE);
                    on_override_mute_starthours_sp_ll.setVisibility(View.GONE);
                    on_override_mute_duringhours_sp_ll.setVisibility(View.GONE);
                }

            } else {

                // With notifications off, the off radio is selected and the volume row is hidden,
                // whatever mode was stored.
                off_donot_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                on_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                on_override_mute_duringhours_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                critical_alert_volume_ll.setVisibility(View.GONE);
                sounds_list_ll.setVisibility(View.VISIBLE);
                on_override_mute_starthours_sp_ll.setVisibility(View.GONE);
                on_override_mute_duringhours_sp_ll.setVisibility(View.GONE);

            }


            on_override_mute_ll.performClick();

        } else if(of_Donot_overridemute.equals("On_Override_Mute_During_Hours")){

            // The during-hours mode starts with the hour rows and the volume row shown. The
            // channel flags below can still move the selection, as in the branch above.
            off_donot_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            on_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            on_override_mute_duringhours_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            critical_alert_volume_ll.setVisibility(View.VISIBLE);
            sounds_list_ll.setVisibility(View.VISIBLE);
            on_override_mute_starthours_sp_ll.setVisibility(View.VISIBLE);
            on_override_mute_duringhours_sp_ll.setVisibility(View.VISIBLE);
            if (channelModel.isEnableNotifications()) {
                if (channelModel.isCriticalAlertOn()&& channelModel.isCriticalLimitDuringHours()) {
                    off_donot_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                    on_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                    on_override_mute_duringhours_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));

                    critical_alert_volume_ll.setVisibility(View.VISIBLE);
                    sounds_list_ll.setVisibility(View.VISIBLE);
                    on_override_mute_starthours_sp_ll.setVisibility(View.VISIBLE);
                    on_override_mute_duringhours_sp_ll.setVisibility(View.VISIBLE);
                } else if (channelModel.isCriticalAlertOn()&& !channelModel.isCriticalLimitDuringHours()) {

                    // A channel with critical alerts on but no during-hours limit falls back to
                    // the plain override radio and hides the hour rows.
                    off_donot_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                    on_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                    on_override_mute_duringhours_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                    critical_alert_volume_ll.setVisibility(View.VISIBLE);
                    sounds_list_ll.setVisibility(View.VISIBLE);
                    on_override_mute_starthours_sp_ll.setVisibility(View.GONE);
                    on_override_mute_duringhours_sp_ll.setVisibility(View.GONE);
                }

            } else {

                // Notifications off again forces the off radio and hides the volume and hour rows.
                off_donot_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                on_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                on_override_mute_duringhours_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                critical_alert_volume_ll.setVisibility(View.GONE);
                sounds_list_ll.setVisibility(View.VISIBLE);
                on_override_mute_starthours_sp_ll.setVisibility(View.GONE);
                on_override_mute_duringhours_sp_ll.setVisibility(View.GONE);

            }

            on_override_mute_duringhours_ll.performClick();
        } else {
            // Reached for any other stored value, e.g. the empty string the alerts-off row saves.
            // Only the off radio is selected here and the sound row is shown.
            sounds_list_ll.setVisibility(View.VISIBLE);
            off_donot_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            on_override_mute_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            on_override_mute_duringhours_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));

        }

       // The listeners below use these final copies; each copy refers to the same view as the
       // original local.
       final ImageView volume_40_iv_temp = volume_40_iv;

        // Closing clears this channel's sound entry and asks the activity to reload its
        // notification channels. The list rows read companyModel, whose channel models this
        // popup's rows update until the reload replaces them.
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(channelModel.getChannelID()), "");
                CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(channelModel.getChannelID()), "");
                popupDialog.dismiss();
                context.getNotificationChannels();
            }
        });

        // The alert-mode radios are set after the override block. So for a disabled channel this
        // block hides the sound, critical and hour rows again even if that block showed them. It
        // also writes the channel's status under its ID: "0" when off, "2" when on and limited to
        // the schedule, and "1" when on at all times.
        if (!channelModel.isEnableNotifications()) {
            sounds_list_ll.setVisibility(View.GONE);
            critical_alerts_ll.setVisibility(View.GONE);
            critical_alert_volume_ll.setVisibility(View.GONE);
            on_override_mute_starthours_sp_ll.setVisibility(View.GONE);
            on_override_mute_duringhours_sp_ll.setVisibility(View.GONE);
            alerts_off_sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            alerts_always_on_sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            alerts_on_scheduled_sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));

            CustomSharedPreferences.setChannelStatus(context, String.valueOf(channelModel.getChannelID()), "0");

        } else if (channelModel.isEnableNotifications() && channelModel.isLimitToScheduled()) {
            // Enabled and limited to the schedule selects the scheduled radio and shows the sound
            // and critical sections.
            sounds_list_ll.setVisibility(View.VISIBLE);
            critical_alerts_ll.setVisibility(View.VISIBLE);
            alerts_off_sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            alerts_always_on_sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            alerts_on_scheduled_sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));

            CustomSharedPreferences.setChannelStatus(context, String.valueOf(channelModel.getChannelID()), "2");
        } else {
            // Enabled without the schedule limit selects the always-on radio.
            sounds_list_ll.setVisibility(View.VISIBLE);
            critical_alerts_ll.setVisibility(View.VISIBLE);
            alerts_off_sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
            alerts_always_on_sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
            alerts_on_scheduled_sound_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));

            CustomSharedPreferences.setChannelStatus(context, String.valueOf(channelModel.getChannelID()), "1");
        }

       // Final copies of the views that the listeners below refer to; each is the same view as its
       // original.
       final LinearLayout sounds_list_ll_temp =sounds_list_ll;
       final LinearLayout  critical_alerts_ll_temp = critical_alerts_ll;
       final ImageView alerts_off_sound_iv_temp = alerts_off_sound_iv;
       final LinearLayout critical_alert_volume_ll_temp = critical_alert_volume_ll;
       final ImageView alerts_always_on_sound_iv_temp = alerts_always_on_sound_iv;
        final ImageView on_override_mute_duringhours_iv_temp = on_override_mute_duringhours_iv;
       final ImageView alerts_on_scheduled_sound_iv_temp = alerts_on_scheduled_sound_iv;
       final ImageView on_override_mute_iv_temp = on_override_mute_iv;
       final ImageView volume_100_iv_temp = volume_100_iv;
        final ImageView volume_80_iv_temp = volume_80_iv;
        final ImageView user_phone_volume_iv_temp = user_phone_volume_iv;
        final ImageView off_donot_override_mute_iv_temp = off_donot_override_mute_iv;
        final LinearLayout on_override_mute_duringhours_sp_ll_temp1 = on_override_mute_duringhours_sp_ll;
        final  LinearLayout on_override_mute_starthours_sp_ll_temp = on_override_mute_starthours_sp_ll;
        final ImageView volume_60_iv_temp = volume_60_iv;




        // Turns the channel's alerts off. It hides every row below the mode radios and selects the
        // off radio.
        alerts_off_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the stored override mode to "" sends the next popup opening to the
                // fallback branch of the override block, which selects the off radio.
                CustomSharedPreferences.saveOf_Donot_overridemute(context, "");

                sounds_list_ll_temp.setVisibility(View.GONE);
                critical_alerts_ll_temp.setVisibility(View.GONE);
                critical_alert_volume_ll_temp.setVisibility(View.GONE);
                on_override_mute_starthours_sp_ll_temp.setVisibility(View.GONE);
                on_override_mute_duringhours_sp_ll_temp1.setVisibility(View.GONE);

                alerts_off_sound_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                alerts_always_on_sound_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                alerts_on_scheduled_sound_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                // Status "0" is written under the channel ID, the same code the opening block uses
                // for a disabled channel.
                CustomSharedPreferences.setChannelStatus(context, String.valueOf(channelModel.getChannelID()), "0");
                // The channel's critical alert flags, volume and hours go along unchanged, so
                // turning alerts off keeps them for when alerts are on again.
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(false, channelModel.getSoundName(), false, channelModel.getChannelID(), companyId, channelModel.isCriticalAlertOn(), channelModel.isCriticalLimitDuringHours(), channelModel.getVolumeLevel(), startHour, duration_s);
                // execute posts on a background thread and returns at once. The model is then
                // changed without waiting for the reply, and the request keeps its own copies of
                // the values, so these setters do not alter it.
                updateChannelReminder.execute();
                channelModel.setEnableNotifications(false);
                channelModel.setLimitToScheduled(false);
            }
        });


        // Turns alerts on for all hours. Unlike the scheduled row, it leaves the visibility of the
        // critical volume row as it was.
        alerts_always_on_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sounds_list_ll_temp.setVisibility(View.VISIBLE);
                critical_alerts_ll_temp.setVisibility(View.VISIBLE);
                alerts_off_sound_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                alerts_always_on_sound_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                alerts_on_scheduled_sound_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                // Status "1" marks always-on under the channel ID, matching the opening block.
                CustomSharedPreferences.setChannelStatus(context, String.valueOf(channelModel.getChannelID()), "1");
                // Always-on and scheduled differ only in limitToScheduled. Both send the
                // channel's critical alert flags, volume and hours unchanged.
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, channelModel.getSoundName(), false, channelModel.getChannelID(), companyId, channelModel.isCriticalAlertOn(), channelModel.isCriticalLimitDuringHours(), channelModel.getVolumeLevel(), startHour, duration_s);
                updateChannelReminder.execute();
                channelModel.setEnableNotifications(true);
                channelModel.setLimitToScheduled(false);

            }
        });

        // Turns alerts on only for scheduled times. It also shows the critical volume row.
        alerts_on_scheduled_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sounds_list_ll_temp.setVisibility(View.VISIBLE);
                critical_alerts_ll_temp.setVisibility(View.VISIBLE);
                critical_alert_volume_ll_temp.setVisibility(View.VISIBLE);
                alerts_off_sound_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                alerts_always_on_sound_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                alerts_on_scheduled_sound_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));

                // Status "2" marks scheduled under the channel ID.
                CustomSharedPreferences.setChannelStatus(context, String.valueOf(channelModel.getChannelID()), "2");
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, channelModel.getSoundName(), true, channelModel.getChannelID(), companyId, channelModel.isCriticalAlertOn(), channelModel.isCriticalLimitDuringHours(), channelModel.getVolumeLevel(), startHour, duration_s);
                updateChannelReminder.execute();
                channelModel.setEnableNotifications(true);
                channelModel.setLimitToScheduled(true);
            }
        });

        // Selects "do not override mute". It hides the volume and hour rows and sends both
        // critical flags false.
        off_donot_override_mute_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                off_donot_override_mute_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                on_override_mute_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                on_override_mute_duringhours_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                critical_alert_volume_ll_temp.setVisibility(View.GONE);
                on_override_mute_starthours_sp_ll_temp.setVisibility(View.GONE);
                on_override_mute_duringhours_sp_ll_temp1.setVisibility(View.GONE);

                // channelModel holds the channel's settings as this popup last sent them: the
                // alert-mode, critical and volume rows keep their changes in it, so these
                // requests send the current alert mode and volume.
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, channelModel.getSoundName(),channelModel.isLimitToScheduled(), channelModel.getChannelID(), companyId,false ,false,channelModel.getVolumeLevel());
                // This uses the eight-argument form, so the task's hour fields stay null and the
                // body carries no hour keys.
                updateChannelReminder.execute();
                channelModel.setCriticalAlertOn(false);
                channelModel.setCriticalLimitDuringHours(false);
                // The saved mode selects the off radio first the next time any channel popup
                // opens.
                CustomSharedPreferences.saveOf_Donot_overridemute(context, "Off_Do_Not_Override_Mute");
            }
        });

        // Selects "override mute at all hours". It shows the volume and sound rows, hides the hour
        // rows, and moves the volume radios to phone volume.
        on_override_mute_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                off_donot_override_mute_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                on_override_mute_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                on_override_mute_duringhours_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                critical_alert_volume_ll_temp.setVisibility(View.VISIBLE);
                sounds_list_ll_temp.setVisibility(View.VISIBLE);
                on_override_mute_starthours_sp_ll_temp.setVisibility(View.GONE);
                on_override_mute_duringhours_sp_ll_temp1.setVisibility(View.GONE);

                user_phone_volume_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                volume_40_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_60_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_80_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_100_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                // The volume radios switch to "phone volume" on screen, but the request carries
                // the channel's volume level, not 0.
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, channelModel.getSoundName(),channelModel.isLimitToScheduled(), channelModel.getChannelID(), companyId, true, false , channelModel.getVolumeLevel());
                updateChannelReminder.execute();
                // The model now records critical alerts on without the hour limit, so later volume
                // rows send the limit as false.
                channelModel.setCriticalAlertOn(true);
                channelModel.setCriticalLimitDuringHours(false);
                // Saved as the device-wide mode that the next channel popup starts from.
                CustomSharedPreferences.saveOf_Donot_overridemute(context, "On_Override_Mute");
            }
        });

        // Selects "override mute during hours". It shows the volume, sound and both hour rows, and
        // resets the volume radios to phone volume.
        on_override_mute_duringhours_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                off_donot_override_mute_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                on_override_mute_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                on_override_mute_duringhours_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                critical_alert_volume_ll_temp.setVisibility(View.VISIBLE);
                sounds_list_ll_temp.setVisibility(View.VISIBLE);
                on_override_mute_starthours_sp_ll_temp.setVisibility(View.VISIBLE);
                on_override_mute_duringhours_sp_ll_temp1.setVisibility(View.VISIBLE);

                user_phone_volume_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
               volume_40_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
               volume_60_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
               volume_80_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
               volume_100_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                // Sends the channel's alert mode, plus this popup's startHour and duration_s.
                // Either of these may be null, and a null one is left out of the request.
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, channelModel.getSoundName(),channelModel.isLimitToScheduled(), channelModel.getChannelID(), companyId, true, true , channelModel.getVolumeLevel(),startHour,duration_s);
                updateChannelReminder.execute();
                channelModel.setCriticalAlertOn(true);
                // The duration and start-hour pickers later post with both critical flags true,
                // which matches this state.
                channelModel.setCriticalLimitDuringHours(true);
                CustomSharedPreferences.saveOf_Donot_overridemute(context, "On_Override_Mute_During_Hours");

            }
        });

        // Selects phone volume. Each volume row saves its level as a string in the stored critical
        // alert volume, then posts with critical alerts on.
        user_phone_volume_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                user_phone_volume_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                volume_40_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_60_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_80_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_100_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                // The saved volume is a single stored value, not one per channel.
                CustomSharedPreferences.saveCriticalAlertVolume(context, "0");

                // The channel's during-hours limit goes along unchanged. The start hour and
                // duration are left out, so the server keeps them.
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, channelModel.getSoundName(),channelModel.isLimitToScheduled(), channelModel.getChannelID(), companyId,true , channelModel.isCriticalLimitDuringHours(), 0);
                updateChannelReminder.execute();
                // The model is updated after execute, so this popup's later requests carry volume
                // 0.
                channelModel.setVolumeLevel(0);
            }
        });

        // Selects the 40 level. The body sends criticalAlert true and keeps the channel's current
        // during-hours flag, so e.g. a channel limited to hours stays limited.
        volume_40_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volume_40_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                user_phone_volume_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_60_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_80_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_100_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                CustomSharedPreferences.saveCriticalAlertVolume(context, "40");
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, channelModel.getSoundName(),channelModel.isLimitToScheduled(), channelModel.getChannelID(), companyId,true , channelModel.isCriticalLimitDuringHours(), 40);
                updateChannelReminder.execute();
                // Later requests from this popup, such as hour picks, send 40 as VolumeLevel.
                channelModel.setVolumeLevel(40);
            }
        });

        // Selects the 60 level, with the same request shape as the 40 row.
        volume_60_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volume_60_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                user_phone_volume_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_40_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_80_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_100_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                CustomSharedPreferences.saveCriticalAlertVolume(context, "60");

                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, channelModel.getSoundName(),channelModel.isLimitToScheduled(), channelModel.getChannelID(), companyId, true, channelModel.isCriticalLimitDuringHours(), 60);
                updateChannelReminder.execute();
                channelModel.setVolumeLevel(60);
            }
        });

        // Selects the 80 level, with the same request shape as the 40 row.
        volume_80_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volume_80_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                user_phone_volume_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_40_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_60_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_100_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                CustomSharedPreferences.saveCriticalAlertVolume(context, "80");

                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, channelModel.getSoundName(),channelModel.isLimitToScheduled(), channelModel.getChannelID(), companyId,true , channelModel.isCriticalLimitDuringHours(), 80);
                updateChannelReminder.execute();
                channelModel.setVolumeLevel(80);

            }
        });

        // Selects the 100 level. The saved string "100" and model level 100 also select this radio
        // when the popup opens next.
        volume_100_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volume_100_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_select));
                user_phone_volume_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_40_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_60_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                volume_80_iv_temp.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_unselected));
                CustomSharedPreferences.saveCriticalAlertVolume(context, "100");

                // Unlike the other volume rows, alertEnabled here follows the channel's state
                // instead of true.
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(channelModel.isEnableNotifications(), channelModel.getSoundName(),channelModel.isLimitToScheduled(), channelModel.getChannelID(), companyId, true, channelModel.isCriticalLimitDuringHours(), 100);
                updateChannelReminder.execute();
                channelModel.setVolumeLevel(100);

            }
        });


        // The window size is set after the content, so the dialog fills the screen width and wraps
        // its height, centred. show runs last, so every listener is attached before the dialog can
        // be touched.
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        popupDialog.show();

    }


    /**
     * Sets the list's height to the total of its rows' measured heights plus padding and dividers,
     * so it shows every row at once instead of scrolling inside a smaller box. It also reassigns
     * the channelSoundListAdapter field from the list.
     */
    private void setListViewHeightBasedSounds(ListView listView) {

        channelSoundListAdapter = (ChannelSoundListAdapter) listView.getAdapter();
        // A list with no adapter keeps its height.
        if (channelSoundListAdapter == null) {
            return;
        }
        // Rows are measured no wider than the screen and with unbounded height, so wrapped text
        // counts at its full height. The list is not laid out yet (getWidth() returns 0), and it
        // is never wider than the screen.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        // The list's own top and bottom padding are counted once, before the rows.
        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
        for (int i = 0; i < channelSoundListAdapter.getCount(); i++) {
            // Each row is built fresh from the adapter with no parent view, only to be measured;
            // it is not attached to the list.
            View view = channelSoundListAdapter.getView(i, null, listView);
            if (view != null) {
                // A row built without a parent has no LayoutParams. Giving it WRAP_CONTENT params
                // lets measure work as it would for a row inside the list.
                view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += view.getMeasuredHeight();
            }
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // There are count minus one dividers between rows. Example: padding 8 and 8, five rows of
        // 48 px and a 1 px divider give 16 + 240 + 4 = 260. With no rows the sum is the padding
        // less one divider height.
        layoutParams.height = totalHeight + (listView.getDividerHeight() * (channelSoundListAdapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);
        // requestLayout makes the new height take effect in the next layout pass.
        listView.requestLayout();
    }


    /**
     * Shows a list dialog of durations over the channel popup. The startHourstemps parameter
     * receives the durationtemp values, so index i of the labels matches index i of the sent
     * values.
     */
    private void  customAlertDialogforDuration(NotificationActivityNew context, Dialog popupDialog, TextView duration_tv, String[] durations, String[] startHourstemps, ChannelModel channelModel, String selectedSound, int companyId) {
        ViewGroup viewGroup = popupDialog.findViewById(android.R.id.content);
        // Inflated against the dialog's content view so the layout's root parameters resolve, but
        // not attached to it; the AlertDialog hosts it instead.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_starthours_alert, viewGroup, false);
        ListView listView = dialogView.findViewById(R.id.starthour_lv);



        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setView(dialogView);
        // The dialog is cancelable, so closing it without a pick leaves duration_s and the text as
        // they were.
        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);

        if (!alertDialog.isShowing()) {

            Log.e("Notification:Dialog::", "ALERT DIALOG SHOWING::::>>>>>");
            // The dialog is shown before the list gets its listener and adapter. Both are set in
            // this same call on the UI thread, before any tap can reach the list.
            alertDialog.show();
        }




        // A tap closes the picker, stores the chosen value in the duration_s field, and posts it.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String selected = durations[i];


                alertDialog.dismiss();

                // This writes the adapter field, not a local, so the next start-hour pick in the
                // same popup sends this duration. Example: tapping "5 Hours" at index 4 sets "5",
                // and the text reads "5 Hours".
                duration_s = startHourstemps[i];
                duration_tv.setText(duration_s + " Hours");
                // Posts both critical flags true, the same shape as the during-hours listener,
                // with this popup's startHour, null if the channel has none and none was picked.
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, selectedSound,channelModel.isLimitToScheduled(), channelModel.getChannelID(), companyId, true, true , channelModel.getVolumeLevel(),startHour,duration_s);
                updateChannelReminder.execute();
                // The model is set to match what was posted: critical alerts on and limited to
                // hours.
                channelModel.setCriticalAlertOn(true);
                channelModel.setCriticalLimitDuringHours(true);
                // The saved duration is the label, e.g. "5 Hours", not the number that was posted.
                CustomSharedPreferences.saveDuration(context, durations[i]);

            }
        });


        // The picker rows come from the label array, and the adapter also receives the dialog.
        CustomStartHoursAdapter customStartHoursAdapter = new CustomStartHoursAdapter(context, durations, alertDialog);
        listView.setAdapter(customStartHoursAdapter);
        customStartHoursAdapter.notifyDataSetInvalidated();
    }

    /**
     * Same picker as for durations, for the start hour. context is typed Context here but cast at
     * the save below; the only caller in this class passes NotificationActivityNew, so that cast
     * holds.
     */
    private void customAlertDialogforStartHours(Context context, Dialog popupDialog,TextView starthour_tv,String[] startHours,String[] startHourstemp,ChannelModel channelModel, String selectedSound,int companyId) {
        ViewGroup viewGroup = popupDialog.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_starthours_alert, viewGroup, false);
        ListView listView = dialogView.findViewById(R.id.starthour_lv);



        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setView(dialogView);
        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);

        if (!alertDialog.isShowing()) {

            Log.e("Notification:Dialog::", "ALERT DIALOG SHOWING::::>>>>>");
            alertDialog.show();
        }




        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String selected = startHours[i];


                alertDialog.dismiss();

                // The adapter field gets the number for the tapped row, e.g. "15" for "3 p.m".
                startHour = startHourstemp[i];
                starthour_tv.setText(startHour);

                // The text view shows the hour with its suffix, e.g. "9 a.m" or "1 p.m" for
                // "13". startHour passes through the label for values 13 and up and is set back to
                // the number below.
                if(Integer.parseInt(startHour)<12){

                    starthour_tv.setText(startHour+" a.m");

                }

                else if(Integer.parseInt(startHour)==12 ){
                    starthour_tv.setText(startHour+" p.m");
                }

                else if(Integer.parseInt(startHour)>12){
                    if (startHour.equals("13")) {

                        startHour = "1 p.m";
                        starthour_tv.setText(startHour);

                    } else if (startHour.equals("14")) {
                        startHour = "2 p.m";
                        starthour_tv.setText(startHour);

                    } else if (startHour.equals("15")) {
                        startHour = "3 p.m";
                        starthour_tv.setText(startHour);

                    } else if (startHour.equals("16")) {

                        startHour = "4 p.m";
                        starthour_tv.setText(startHour);

                    } else if (startHour.equals("17")) {


                        startHour = "5 p.m";
                        starthour_tv.setText(startHour);

                    } else if (startHour.equals("18")) {


                        startHour = "6 p.m";
                        starthour_tv.setText(startHour);

                    } else if (startHour.equals("19")) {

                        startHour = "7 p.m";
                        starthour_tv.setText(startHour);
                    } else if (startHour.equals("20")) {

                        startHour = "8 p.m";
                        starthour_tv.setText(startHour);

                    } else if (startHour.equals("21")) {

                        startHour = "9 p.m";
                        starthour_tv.setText(startHour);

                    } else if (startHour.equals("22")) {
                        startHour = "10 p.m";
                        starthour_tv.setText(startHour);


                    } else if (startHour.equals("23")) {
                        startHour = "11 p.m";
                        starthour_tv.setText(startHour);

                    } else if (startHour.equals("24")) {

                        startHour = "12 p.m";
                        starthour_tv.setText(startHour);

                    }

                }

                // Saves and sends the picked hour as a number, e.g. "15" for "3 p.m". duration_s
                // may still be null here if the channel has none and none was chosen, and then the
                // request has no duration key.
                startHour = startHourstemp[i];
                // The number is written back before the save and the request, so both get e.g.
                // "15" and never the label.
                CustomSharedPreferences.saveStartHours((NotificationActivityNew) context, startHour);
                UpdateChannelReminder updateChannelReminder = new UpdateChannelReminder(true, selectedSound,channelModel.isLimitToScheduled(), channelModel.getChannelID(), companyId, true, true , channelModel.getVolumeLevel(),startHour,duration_s);
                updateChannelReminder.execute();
                channelModel.setCriticalAlertOn(true);
                // The model is set to match the request: critical alerts on and limited to hours.
                channelModel.setCriticalLimitDuringHours(true);



            }
        });


        // The picker rows are the label array, e.g. "Noon" and "Midnight", while the values sent
        // come from startHourstemp.
        CustomStartHoursAdapter customStartHoursAdapter = new CustomStartHoursAdapter(context, startHours, alertDialog);
        listView.setAdapter(customStartHoursAdapter);
        customStartHoursAdapter.notifyDataSetInvalidated();
    }

    /**
     * Builds and shows the dialog for one company reminder. The key string picks a layout and its
     * wiring. Clock-out and general use on/off toggles, while assignment and sign-up sheet share
     * one layout with an hour spinner. Each change posts through its own AsyncTask.
     */
    private void openPopup(String reminderType, NotificationActivityNew context, CompanyModel companyModel){

        final Dialog popupDialog = new Dialog(context);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the close control in each layout ends the popup.
        popupDialog.setCancelable(false);
        Rect displayRectangle = new Rect();
        Window window = context.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // Clears the company's sound entry before any case runs. Assignment and sign-up sheet then
        // overwrite it with their current sound, while clock-out and general keep it empty.
        CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()), "");

        // Refreshes the adapter's sound list field on every popup.
        soundsList = Utils.getSoundsList();

        // A key outside the four cases sets no content view, and the dialog is still shown below,
        // empty.
        switch (reminderType){

            case "ClockOutReminder":
                popupDialog.setContentView(R.layout.notification_clock_out_popup);

                ImageView close_btn = popupDialog.findViewById(R.id.closeBtn);
                TextView company_name_tv = popupDialog.findViewById(R.id.company_name_tv);
                TextView status_off_tv = popupDialog.findViewById(R.id.status_off_tv);
                TextView status_on_tv = popupDialog.findViewById(R.id.status_on_tv);
                LinearLayout status_off_ll = popupDialog.findViewById(R.id.status_off_ll);
                LinearLayout status_on_ll = popupDialog.findViewById(R.id.status_on_ll);
                ListView sounds_list = popupDialog.findViewById(R.id.sounds_list);
                LinearLayout sounds_list_ll = popupDialog.findViewById(R.id.sounds_list_ll);

                // The selected toggle gets the header colour behind white text, and the other gets
                // no background and header-coloured text. The sounds list shows only when the
                // reminder is on.
                if(companyModel.isClockOutRemind()){
                    status_on_ll.setBackgroundColor(context.getResources().getColor(R.color.header));
                    status_on_tv.setTextColor(context.getResources().getColor(R.color.white));

                    status_off_ll.setBackground(null);
                    status_off_tv.setTextColor(context.getResources().getColor(R.color.header));

                    sounds_list_ll.setVisibility(View.VISIBLE);
                }else{
                    status_off_ll.setBackgroundColor(context.getResources().getColor(R.color.header));
                    status_off_tv.setTextColor(context.getResources().getColor(R.color.white));

                    status_on_ll.setBackground(null);
                    status_on_tv.setTextColor(context.getResources().getColor(R.color.header));

                    sounds_list_ll.setVisibility(View.GONE);
                }


                // Dismisses, clears the company's sound entry, and asks the activity to reload, so
                // the list rows are rebuilt from the reloaded data.
                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                        CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()), "");
                        context.getNotificationChannels();
                    }
                });

                company_name_tv.setText(companyModel.getName());

                // Turning the reminder off hides the sounds list and posts it disabled with an
                // empty sound name.
                status_off_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        status_off_ll.setBackgroundColor(context.getResources().getColor(R.color.header));
                        status_off_tv.setTextColor(context.getResources().getColor(R.color.white));

                        status_on_ll.setBackground(null);
                        status_on_tv.setTextColor(context.getResources().getColor(R.color.header));

                        sounds_list_ll.setVisibility(View.GONE);
                        UpdateClockOutReminder updateClockOutReminder = new UpdateClockOutReminder(false, "", companyModel.getCompanyID());
                        updateClockOutReminder.execute();
                    }
                });

                // Turning it on shows the sounds list and posts it enabled with a sound taken from
                // the store.
                status_on_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        status_on_ll.setBackgroundColor(context.getResources().getColor(R.color.header));
                        status_on_tv.setTextColor(context.getResources().getColor(R.color.white));

                        status_off_ll.setBackground(null);
                        status_off_tv.setTextColor(context.getResources().getColor(R.color.header));

                        sounds_list_ll.setVisibility(View.VISIBLE);

                        String sound = CustomSharedPreferences.getCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()));
                        // Any non-null stored value is sent, including the empty string written
                        // when the popup opened. Only a null from the store falls back to the
                        // company's clock-out sound name.
                        if(sound != null){
                            UpdateClockOutReminder updateClockOutReminder = new UpdateClockOutReminder(true, sound, companyModel.getCompanyID());
                            updateClockOutReminder.execute();
                        }else{
                            UpdateClockOutReminder updateClockOutReminder = new UpdateClockOutReminder(true, companyModel.getClockOutRemindSoundName(), companyModel.getCompanyID());
                            updateClockOutReminder.execute();
                        }

                    }
                });

                // Render the sounds list
                if(soundsList.size() > 0){
                    // The sound adapter gets the current sound name and the company ID. With an
                    // empty sound list no adapter is set and the list stays blank.
                    ClockOutSoundListAdapter clockOutSoundListAdapter = new ClockOutSoundListAdapter(context, soundsList, companyModel.getClockOutRemindSoundName(), companyModel.getCompanyID());
                    sounds_list.setAdapter(clockOutSoundListAdapter);
                }

                break;
            case "AssignmentReminder":
                // Assignment reminders use the shared reminder layout, with a header set in code.
                popupDialog.setContentView(R.layout.notification_assignment_reminder_popup);

                TextView company_name_tv3 = popupDialog.findViewById(R.id.company_name_tv);
                TextView popup_header = popupDialog.findViewById(R.id.popup_header);
                Spinner set_reminder_sp = popupDialog.findViewById(R.id.set_reminder_sp);
                ListView sounds_list3 = popupDialog.findViewById(R.id.sounds_list);
                ImageView close_iv3 = popupDialog.findViewById(R.id.close_iv);

                company_name_tv3.setText(companyModel.getName());
                popup_header.setText("Assignment Reminder");

                // The sound entry starts as the company's assignment sound. The spinner handler
                // reads it back, and so a sound picked in the list can replace it first.
                CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()), companyModel.getAssignmentRemindSoundName());

                // Clears the sound entry before dismissing, then reloads through the activity.
                close_iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()), "");
                        popupDialog.dismiss();
                        context.getNotificationChannels();
                    }
                });

                // Spinner index i stands for 12 × i hours: index 0 is off, and e.g. index 3 is 36
                // hours.
                List<String> categories = new ArrayList<String>();
                categories.add("Reminder Off");
                categories.add("12 Hours Before Start");
                categories.add("24 Hours Before Start");
                categories.add("36 Hours Before Start");
                categories.add("48 Hours Before Start");
                categories.add("60 Hours Before Start");
                categories.add("72 Hours Before Start");
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_spinner_dropdown_item, categories);
                set_reminder_sp.setAdapter(spinnerArrayAdapter);

                // Setting previously selected spinner value
                switch(companyModel.getAssignmentRemindHour()){
                    // Maps the stored hours back to an index: 0 → 0, 12 → 1, up to 72 → 6. The
                    // index is saved under the company ID. Any other hour matches no case, so the
                    // spinner stays on its first item and the saved position is not written.
                    case 0:
                        CustomSharedPreferences.setCompanyReminderHourSpinnerPosition(context, 0, String.valueOf(companyModel.getCompanyID()));
                        set_reminder_sp.setSelection(0);
                        break;
                    case 12:
                        CustomSharedPreferences.setCompanyReminderHourSpinnerPosition(context, 1, String.valueOf(companyModel.getCompanyID()));
                        set_reminder_sp.setSelection(1);
                        break;
                    case 24:
                        CustomSharedPreferences.setCompanyReminderHourSpinnerPosition(context, 2, String.valueOf(companyModel.getCompanyID()));
                        set_reminder_sp.setSelection(2);
                        break;
                    case 36:
                        CustomSharedPreferences.setCompanyReminderHourSpinnerPosition(context, 3, String.valueOf(companyModel.getCompanyID()));
                        set_reminder_sp.setSelection(3);
                        break;
                    case 48:
                        CustomSharedPreferences.setCompanyReminderHourSpinnerPosition(context, 4, String.valueOf(companyModel.getCompanyID()));
                        set_reminder_sp.setSelection(4);
                        break;
                    case 60:
                        CustomSharedPreferences.setCompanyReminderHourSpinnerPosition(context, 5, String.valueOf(companyModel.getCompanyID()));
                        set_reminder_sp.setSelection(5);
                        break;
                    case 72:
                        CustomSharedPreferences.setCompanyReminderHourSpinnerPosition(context, 6, String.valueOf(companyModel.getCompanyID()));
                        set_reminder_sp.setSelection(6);
                        break;
                }

                // Each selection saves its index and posts 12 × index hours with the sound
                // currently stored for the company.
                set_reminder_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        String sound = CustomSharedPreferences.getCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()));
                        // A missing sound entry is sent as an empty name instead of null.
                        if(sound == null || sound.equalsIgnoreCase("")){
                            sound = "";
                        }
                        CustomSharedPreferences.setCompanyReminderHourSpinnerPosition(context, i, String.valueOf(companyModel.getCompanyID()));

                        switch (i){
                            // Index 0 turns reminders off and gets the burgundy dropdown
                            // background. Every other index uses the standard one.
                            case 0:
                                set_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.dropdown_burgandy));
                                UpdateAssignmentReminder updateAssignmentReminder0 = new UpdateAssignmentReminder(0, sound, companyModel.getCompanyID());
                                updateAssignmentReminder0.execute();
                                break;
                            case 1:
                                set_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateAssignmentReminder updateAssignmentReminder12 = new UpdateAssignmentReminder(12, sound, companyModel.getCompanyID());
                                updateAssignmentReminder12.execute();
                                break;
                            case 2:
                                set_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateAssignmentReminder updateAssignmentReminder24 = new UpdateAssignmentReminder(24, sound, companyModel.getCompanyID());
                                updateAssignmentReminder24.execute();
                                break;
                            case 3:
                                set_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                // Example: index 3 posts RemindHour 36.
                                UpdateAssignmentReminder updateAssignmentReminder36 = new UpdateAssignmentReminder(36, sound, companyModel.getCompanyID());
                                updateAssignmentReminder36.execute();
                                break;
                            case 4:
                                set_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateAssignmentReminder updateAssignmentReminder48 = new UpdateAssignmentReminder(48, sound, companyModel.getCompanyID());
                                updateAssignmentReminder48.execute();
                                break;
                            case 5:
                                set_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateAssignmentReminder updateAssignmentReminder60 = new UpdateAssignmentReminder(60, sound, companyModel.getCompanyID());
                                updateAssignmentReminder60.execute();
                                break;
                            case 6:
                                set_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateAssignmentReminder updateAssignmentReminder72 = new UpdateAssignmentReminder(72, sound, companyModel.getCompanyID());
                                updateAssignmentReminder72.execute();
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Render the sounds list
                if(soundsList.size() > 0){
                    // The sound adapter gets the whole company model, not just a sound name.
                    AssignmentReminderSoundListAdapter assignmentReminderSoundListAdapter = new AssignmentReminderSoundListAdapter(context, soundsList, companyModel);
                    sounds_list3.setAdapter(assignmentReminderSoundListAdapter);
                }

                break;
            // Sign-up sheet reminders reuse the assignment layout and the same hour scheme, with
            // their own header, stored sound and spinner-position key.
            case "SignupSheetReminder":
                popupDialog.setContentView(R.layout.notification_assignment_reminder_popup);

                TextView company_name_tv2 = popupDialog.findViewById(R.id.company_name_tv);
                TextView popup_header2 = popupDialog.findViewById(R.id.popup_header);
                Spinner set_sign_up_sheets_reminder_sp = popupDialog.findViewById(R.id.set_reminder_sp);
                ListView sounds_list2 = popupDialog.findViewById(R.id.sounds_list);
                ImageView close_iv2 = popupDialog.findViewById(R.id.close_iv);

                company_name_tv2.setText(companyModel.getName());
                popup_header2.setText("Sign Up Sheet Reminder");

                // The sound entry starts as the company's sign-up sheet sound, which the spinner
                // handler then reads.
                CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()), companyModel.getSignupRemindSoundName());

                // Clears the sound entry, dismisses, and reloads, as the assignment popup does.
                close_iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()), "");
                        popupDialog.dismiss();
                        context.getNotificationChannels();
                    }
                });

                // Same labels as the assignment spinner: index i means 12 × i hours, 0 being off.
                List<String> categories2 = new ArrayList<String>();
                categories2.add("Reminder Off");
                categories2.add("12 Hours Before Start");
                categories2.add("24 Hours Before Start");
                categories2.add("36 Hours Before Start");
                categories2.add("48 Hours Before Start");
                categories2.add("60 Hours Before Start");
                categories2.add("72 Hours Before Start");
                ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(context,
                        android.R.layout.simple_spinner_dropdown_item, categories2);
                set_sign_up_sheets_reminder_sp.setAdapter(spinnerArrayAdapter2);

                // Setting previously selected spinner value
                switch(companyModel.getSignupRemindHour()){
                    // Maps 0, 12, 24, 36, 48, 60 and 72 hours to indexes 0 to 6 under the sign-up
                    // key. Other values leave the spinner on its first item.
                    case 0:
                        CustomSharedPreferences.setSignUpSheetsReminderHourSpinnerPosition(context, 0, String.valueOf(companyModel.getCompanyID()));
                        set_sign_up_sheets_reminder_sp.setSelection(0);
                        break;
                    case 12:
                        CustomSharedPreferences.setSignUpSheetsReminderHourSpinnerPosition(context, 1, String.valueOf(companyModel.getCompanyID()));
                        set_sign_up_sheets_reminder_sp.setSelection(1);
                        break;
                    case 24:
                        CustomSharedPreferences.setSignUpSheetsReminderHourSpinnerPosition(context, 2, String.valueOf(companyModel.getCompanyID()));
                        set_sign_up_sheets_reminder_sp.setSelection(2);
                        break;
                    case 36:
                        CustomSharedPreferences.setSignUpSheetsReminderHourSpinnerPosition(context, 3, String.valueOf(companyModel.getCompanyID()));
                        set_sign_up_sheets_reminder_sp.setSelection(3);
                        break;
                    case 48:
                        CustomSharedPreferences.setSignUpSheetsReminderHourSpinnerPosition(context, 4, String.valueOf(companyModel.getCompanyID()));
                        set_sign_up_sheets_reminder_sp.setSelection(4);
                        break;
                    case 60:
                        CustomSharedPreferences.setSignUpSheetsReminderHourSpinnerPosition(context, 5, String.valueOf(companyModel.getCompanyID()));
                        set_sign_up_sheets_reminder_sp.setSelection(5);
                        break;
                    case 72:
                        CustomSharedPreferences.setSignUpSheetsReminderHourSpinnerPosition(context, 6, String.valueOf(companyModel.getCompanyID()));
                        set_sign_up_sheets_reminder_sp.setSelection(6);
                        break;
                }

                // Each selection saves its index under the sign-up key and posts 12 × index hours
                // to the sign-up endpoint.
                set_sign_up_sheets_reminder_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        String sound = CustomSharedPreferences.getCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()));
                        // A missing sound entry is sent as an empty name.
                        if(sound == null || sound.equalsIgnoreCase("")){
                            sound = "";
                        }
                        CustomSharedPreferences.setSignUpSheetsReminderHourSpinnerPosition(context, i, String.valueOf(companyModel.getCompanyID()));
                        switch (i){
                            case 0:
                                // Index 0 turns reminders off and uses the burgundy background,
                                // the same as in the assignment spinner.
                                set_sign_up_sheets_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.dropdown_burgandy));
                                UpdateSignUpSheetReminder updateSignUpSheetReminder0 = new UpdateSignUpSheetReminder(0, sound, companyModel.getCompanyID());
                                updateSignUpSheetReminder0.execute();
                                break;
                            case 1:
                                set_sign_up_sheets_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateSignUpSheetReminder updateSignUpSheetReminder12 = new UpdateSignUpSheetReminder(12, sound, companyModel.getCompanyID());
                                updateSignUpSheetReminder12.execute();
                                break;
                            case 2:
                                set_sign_up_sheets_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateSignUpSheetReminder updateSignUpSheetReminder24 = new UpdateSignUpSheetReminder(24, sound, companyModel.getCompanyID());
                                updateSignUpSheetReminder24.execute();
                                break;
                            case 3:
                                set_sign_up_sheets_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateSignUpSheetReminder updateSignUpSheetReminder36 = new UpdateSignUpSheetReminder(36, sound, companyModel.getCompanyID());
                                updateSignUpSheetReminder36.execute();
                                break;
                            case 4:
                                set_sign_up_sheets_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateSignUpSheetReminder updateSignUpSheetReminder48 = new UpdateSignUpSheetReminder(48, sound, companyModel.getCompanyID());
                                updateSignUpSheetReminder48.execute();
                                break;
                            case 5:
                                set_sign_up_sheets_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateSignUpSheetReminder updateSignUpSheetReminder60 = new UpdateSignUpSheetReminder(60, sound, companyModel.getCompanyID());
                                updateSignUpSheetReminder60.execute();
                                break;
                            case 6:
                                set_sign_up_sheets_reminder_sp.setBackground(context.getResources().getDrawable(R.drawable.attendance_dropdown));
                                UpdateSignUpSheetReminder updateSignUpSheetReminder72 = new UpdateSignUpSheetReminder(72, sound, companyModel.getCompanyID());
                                updateSignUpSheetReminder72.execute();
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Render the sounds list
                if(soundsList.size() > 0){
                    // Built only when there are sounds to show, and given the whole company model.
                    SignUpSheetsReminderSoundListAdapter signUpSheetsReminderSoundListAdapter = new SignUpSheetsReminderSoundListAdapter(context, soundsList, companyModel);
                    sounds_list2.setAdapter(signUpSheetsReminderSoundListAdapter);
                }

                break;
            case "GeneralNotificationReminder":
                // General notifications use on/off toggles, like clock-out, in a layout of their
                // own.
                popupDialog.setContentView(R.layout.notification_general_popup);

                ImageView close_btn4 = popupDialog.findViewById(R.id.closeBtn);
                TextView company_name_tv4 = popupDialog.findViewById(R.id.company_name_tv);
                TextView general_notification_status_off_tv = popupDialog.findViewById(R.id.status_off_tv);
                TextView general_notification_status_on_tv = popupDialog.findViewById(R.id.status_on_tv);
                LinearLayout general_notification_status_off_ll = popupDialog.findViewById(R.id.status_off_ll);
                LinearLayout general_notification_status_on_ll = popupDialog.findViewById(R.id.status_on_ll);
                ListView sounds_list4 = popupDialog.findViewById(R.id.sounds_list);
                LinearLayout general_notification_sounds_list_ll = popupDialog.findViewById(R.id.sounds_list_ll);

                // The starting toggle comes from the company's manual message flag. The sounds
                // list shows only when it is on.
                if(companyModel.isManualMessageNotify()){
                    general_notification_status_on_ll.setBackgroundColor(context.getResources().getColor(R.color.header));
                    general_notification_status_on_tv.setTextColor(context.getResources().getColor(R.color.white));

                    general_notification_status_off_ll.setBackground(null);
                    general_notification_status_off_tv.setTextColor(context.getResources().getColor(R.color.header));
                    general_notification_sounds_list_ll.setVisibility(View.VISIBLE);
                }else{
                    general_notification_status_off_ll.setBackgroundColor(context.getResources().getColor(R.color.header));
                    general_notification_status_off_tv.setTextColor(context.getResources().getColor(R.color.white));

                    general_notification_status_on_ll.setBackground(null);
                    general_notification_status_on_tv.setTextColor(context.getResources().getColor(R.color.header));

                    general_notification_sounds_list_ll.setVisibility(View.GONE);
                }

                // Unlike the other close handlers, this one leaves the sound entry as it is before
                // reloading.
                close_btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                        context.getNotificationChannels();
                    }
                });

                company_name_tv4.setText(companyModel.getName());

                // Off posts the setting disabled with an empty sound name and hides the sounds
                // list.
                general_notification_status_off_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        general_notification_status_off_ll.setBackgroundColor(context.getResources().getColor(R.color.header));
                        general_notification_status_off_tv.setTextColor(context.getResources().getColor(R.color.white));

                        general_notification_status_on_ll.setBackground(null);
                        general_notification_status_on_tv.setTextColor(context.getResources().getColor(R.color.header));

                        general_notification_sounds_list_ll.setVisibility(View.GONE);
                        UpdateGeneralNotificationReminder updateGeneralNotificationReminder = new UpdateGeneralNotificationReminder(false, "", companyModel.getCompanyID());
                        updateGeneralNotificationReminder.execute();
                    }
                });

                general_notification_status_on_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        general_notification_status_on_ll.setBackgroundColor(context.getResources().getColor(R.color.header));
                        general_notification_status_on_tv.setTextColor(context.getResources().getColor(R.color.white));

                        general_notification_status_off_ll.setBackground(null);
                        general_notification_status_off_tv.setTextColor(context.getResources().getColor(R.color.header));

                        general_notification_sounds_list_ll.setVisibility(View.VISIBLE);

                        String sound = CustomSharedPreferences.getCompanyClockOutSoundString(context, String.valueOf(companyModel.getCompanyID()));
                        // Any non-null stored sound is sent, including the empty string set when
                        // the popup opened. Only a null falls back to the company's manual message
                        // sound name.
                        if(sound != null){
                            UpdateGeneralNotificationReminder updateGeneralNotificationReminder = new UpdateGeneralNotificationReminder(true, sound, companyModel.getCompanyID());
                            updateGeneralNotificationReminder.execute();
                        }else{
                            UpdateGeneralNotificationReminder updateGeneralNotificationReminder = new UpdateGeneralNotificationReminder(true, companyModel.getManualMessageSoundName(), companyModel.getCompanyID());
                            updateGeneralNotificationReminder.execute();
                        }

                    }
                });

                // Render the sounds list
                if(soundsList.size() > 0){
                    // Uses the same sound adapter class as clock-out, seeded with the manual
                    // message sound name.
                    ClockOutSoundListAdapter clockOutSoundListAdapter4 = new ClockOutSoundListAdapter(context, soundsList, companyModel.getManualMessageSoundName(), companyModel.getCompanyID());
                    sounds_list4.setAdapter(clockOutSoundListAdapter4);
                }

                break;
        }

        // The window size is set after the case has set the content, filling the screen width.
        // show comes last, once every listener is in place.
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        popupDialog.show();
    }

    /**
     * Posts one channel's alert, critical-alert, volume and hour settings. Each click builds a new
     * instance because an AsyncTask runs only once. It is an inner class, so it reaches the
     * adapter's context for its progress dialog and preference writes.
     */
    private class UpdateChannelReminder extends AsyncTask<String, String, String> {

        private String selectedSound;
        private boolean alertEnabled;
        private boolean limitToScheduled;
        /**
         * When true, the channel overrides the phone's mute; the constructors fill it from the
         * listeners' choices.
         */
        private boolean criticalAlert;
        /**
         * No initializer, so it stays null unless a 200 reply is read.
         */
        private String result;
        private int channelId;
        private int companyId;
        private ProgressDialog progressDialog;
        /**
         * Sent as VolumeLevel; the listeners pass 0, 40, 60, 80, 100 or the channel's stored
         * level.
         */
        private int criticalAlertVolume;
        private boolean CriticalLimitDuringHours;
        /**
         * These two fields shadow the adapter's startHour and duration_s, so inside this task they
         * hold the values captured when it was built.
         */
        private String startHour;
        private String durarion_s;


        /**
         * Shortest form. The critical fields stay false, 0 or null.
         */
        public UpdateChannelReminder(boolean alertEnabled, String selectedSound, boolean limitToScheduled, int channelId, int companyId) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
            this.limitToScheduled = limitToScheduled;
            this.channelId = channelId;
            this.companyId = companyId;
        }

        /**
         * The during-hours flag stays false and both hours stay null, so the body has no hour
         * keys.
         */
        public UpdateChannelReminder(boolean alertEnabled, String selectedSound, boolean limitToScheduled, int channelId, int companyId, boolean criticalAlert, int criticalAlertVolume) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
            this.limitToScheduled = limitToScheduled;
            this.criticalAlert = criticalAlert;
            this.channelId = channelId;
            this.companyId = companyId;
            this.criticalAlertVolume = criticalAlertVolume;
        }


        /**
         * The eight-argument form, used by the mute and volume rows. Both hours stay null and are
         * left out of the body.
         */
        public UpdateChannelReminder(boolean alertEnabled, String selectedSound, boolean limitToScheduled, int channelId, int companyId, boolean criticalAlert, boolean criticalLimitDuringHours, int criticalAlertVolume) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
            this.limitToScheduled = limitToScheduled;
            this.criticalAlert = criticalAlert;
            this.channelId = channelId;
            this.companyId = companyId;
            this.CriticalLimitDuringHours = criticalLimitDuringHours;
            this.criticalAlertVolume = criticalAlertVolume;
        }

        /**
         * Sets the start hour only; the duration stays null and is left out.
         */
        public UpdateChannelReminder(boolean alertEnabled, String selectedSound, boolean limitToScheduled, int channelId, int companyId, boolean criticalAlert, boolean criticalLimitDuringHours, int criticalAlertVolume, String startHour) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
            this.limitToScheduled = limitToScheduled;
            this.criticalAlert = criticalAlert;
            this.channelId = channelId;
            this.companyId = companyId;
            this.CriticalLimitDuringHours = criticalLimitDuringHours;
            this.criticalAlertVolume = criticalAlertVolume;
            this.startHour = startHour;

        }

        /**
         * Full form, used by the alert-mode rows, the during-hours row and the hour pickers.
         * startHour and durarion_s may still be null.
         */
        public UpdateChannelReminder(boolean alertEnabled, String selectedSound, boolean limitToScheduled, int channelId, int companyId, boolean criticalAlert, boolean criticalLimitDuringHours, int criticalAlertVolume, String startHour, String durarion_s) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
            this.limitToScheduled = limitToScheduled;
            this.criticalAlert = criticalAlert;
            this.channelId = channelId;
            this.companyId = companyId;
            this.CriticalLimitDuringHours = criticalLimitDuringHours;
            this.criticalAlertVolume = criticalAlertVolume;
            this.startHour = startHour;
            this.durarion_s = durarion_s;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work. The dialog cannot be cancelled and
            // stays up until onPostExecute.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Any exception, from connecting through reading, is caught and logged, and then the
            // method returns whatever result holds.
            try {
                URL url = new URL("https://app.example/api/notification/UpdateChannel");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                // Identity headers come from values held in CustomSharedPreferences. The company
                // ID goes as a header, not in the body.
                conn.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                conn.setRequestProperty("CompanyID", String.valueOf(companyId));
                conn.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                conn.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");

                // The body holds the alert flags, sound name, channel ID, critical flags, volume
                // and hours. org.json drops a key whose value is null, so a null hour is left out.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("AlertEnabled", alertEnabled);
                jsonObject.put("SoundName", selectedSound);
                jsonObject.put("LimitToScheduled", limitToScheduled);
                jsonObject.put("ChannelID", channelId);
                jsonObject.put("ChannelID", channelId);
                jsonObject.put("CriticalAlertOn", criticalAlert);
                jsonObject.put("VolumeLevel", criticalAlertVolume);
                jsonObject.put("CriticalLimitDuringHours", CriticalLimitDuringHours);
                // The hours are strings, so they go out as JSON strings such as "15", while
                // VolumeLevel goes out as a number.
                jsonObject.put("CriticalStartHour", startHour);
                jsonObject.put("CriticalHourDuration", durarion_s);


                String jsonString = jsonObject.toString();
                // The body is written and closed before the response code is asked for.
                OutputStream outputStream = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                writer.write(jsonString);
                writer.flush();
                writer.close();
                outputStream.close();
                // getResponseCode sends the request if it has not gone yet, and waits for the
                // status.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    result = Utilities.convertInputStreamToString(new BufferedInputStream(conn.getInputStream()));
                    // On any status, the selected sound is stored under the company ID. This is
                    // the same entry the reminder popups use, not the one keyed by channel ID.
                    CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyId), selectedSound);
                }else{
                    CustomSharedPreferences.setCompanyClockOutSoundString(context, String.valueOf(companyId), selectedSound);
                }
            } catch (Exception e) {
                Log.e("TAG", "doInBackground: " +e);
            }
            // Null unless the reply was 200 and was read without an error.
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only closes the progress dialog; the reply text is not used here.
            progressDialog.dismiss();
        }
    }

    /**
     * Posts a company's clock-out reminder on/off state and sound name. The company ID goes as a
     * header, as for the other tasks.
     */
    private class UpdateClockOutReminder extends AsyncTask<String, String, String> {

        private String selectedSound;
        private boolean alertEnabled;
        /**
         * Starts empty, so a failed request hands "" to onPostExecute.
         */
        private String result = "";
        private int companyId;
        private ProgressDialog progressDialog;

        public UpdateClockOutReminder(boolean alertEnabled, String selectedSound, int companyId) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
            this.companyId = companyId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the request starts, and not cancelable, so the screen is blocked until
            // the reply.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL("https://app.example/api/notification/ClockOutReminder");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                conn.setRequestProperty("CompanyID", String.valueOf(companyId));
                conn.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                conn.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");

                // The body has only the enabled flag and the sound name; an empty name is sent as
                // "".
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("AlertEnabled", alertEnabled);
                jsonObject.put("SoundName", selectedSound);

                String jsonString = jsonObject.toString();
                OutputStream outputStream = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                writer.write(jsonString);
                writer.flush();
                writer.close();
                outputStream.close();
                // Only a 200 reply is read into result.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    result = Utilities.convertInputStreamToString(new BufferedInputStream(conn.getInputStream()));
                }
            } catch (Exception e) {
                Log.e("TAG", "doInBackground: " +e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();

            try {
                // Parses the reply and keeps nothing from it. An empty or non-JSON reply throws,
                // and that is logged.
                JSONObject rsltJsonObject = new JSONObject(s);
            } catch (Exception e) {
                Log.e("TAG", "onPostExecute: " +e);
            }

        }
    }

    /**
     * Posts a company's assignment reminder lead time in hours (0 to 72 in steps of 12, 0 meaning
     * off) with a sound name.
     */
    private class UpdateAssignmentReminder extends AsyncTask<String, String, String> {

        private String soundName;
        private int reminderHours;
        private String result = "";
        private int companyId;
        private ProgressDialog progressDialog;

        /**
         * The hours come from the spinner as 12 × index.
         */
        public UpdateAssignmentReminder(int reminderHours, String soundName, int companyId) {
            this.reminderHours = reminderHours;
            this.soundName = soundName;
            this.companyId = companyId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Blocks the screen with a progress dialog until onPostExecute.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL("https://app.example/api/notification/AssignmentReminder");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                conn.setRequestProperty("CompanyID", String.valueOf(companyId));
                conn.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                conn.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");

                JSONObject jsonObject = new JSONObject();
                // RemindHour goes as a number, e.g. 36.
                jsonObject.put("RemindHour", reminderHours);
                jsonObject.put("SoundName", soundName);

                String jsonString = jsonObject.toString();
                OutputStream outputStream = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                writer.write(jsonString);
                writer.flush();
                writer.close();
                outputStream.close();
                // Other statuses leave result as "".
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    result = Utilities.convertInputStreamToString(new BufferedInputStream(conn.getInputStream()));
                }
            } catch (Exception e) {
                Log.e("TAG", "doInBackground: " +e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Closes the progress dialog and ignores the reply.
            progressDialog.dismiss();
        }
    }

    /**
     * Posts a company's sign-up sheet reminder hours and sound name. It has the same shape as the
     * assignment task but its own endpoint.
     */
    private class UpdateSignUpSheetReminder extends AsyncTask<String, String, String> {

        private String soundName;
        private int reminderHours;
        private String result = "";
        private int companyId;
        private ProgressDialog progressDialog;

        /**
         * Hours are 12 × the spinner index, 0 meaning off.
         */
        public UpdateSignUpSheetReminder(int reminderHours, String soundName, int companyId) {
            this.reminderHours = reminderHours;
            this.soundName = soundName;
            this.companyId = companyId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A progress dialog is shown while the request runs.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL("https://app.example/api/notification/SignupReminder");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                conn.setRequestProperty("CompanyID", String.valueOf(companyId));
                conn.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                conn.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");

                JSONObject jsonObject = new JSONObject();
                // Same body keys as the assignment reminder: RemindHour and SoundName.
                jsonObject.put("RemindHour", reminderHours);
                jsonObject.put("SoundName", soundName);

                String jsonString = jsonObject.toString();
                OutputStream outputStream = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                writer.write(jsonString);
                writer.flush();
                writer.close();
                outputStream.close();
                // Other statuses leave result as "".
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    result = Utilities.convertInputStreamToString(new BufferedInputStream(conn.getInputStream()));
                }
            } catch (Exception e) {
                Log.e("TAG", "doInBackground: " +e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only closes the progress dialog.
            progressDialog.dismiss();
        }
    }

    /**
     * Posts a company's general (manual message) notification on/off state and sound name.
     */
    private class UpdateGeneralNotificationReminder extends AsyncTask<String, String, String> {

        private String selectedSound;
        private boolean alertEnabled;
        private String result = "";
        private int companyId;
        private ProgressDialog progressDialog;

        /**
         * The sound is "" when turning off, and the stored or model sound when turning on.
         */
        public UpdateGeneralNotificationReminder(boolean alertEnabled, String selectedSound, int companyId) {
            this.alertEnabled = alertEnabled;
            this.selectedSound = selectedSound;
            this.companyId = companyId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A progress dialog is shown while the request runs.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL("https://app.example/api/notification/UpdateManual");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestProperty("UserID", CustomSharedPreferences.getuserid);
                conn.setRequestProperty("CompanyID", String.valueOf(companyId));
                conn.setRequestProperty("UserDeviceID", CustomSharedPreferences.getuserdeviceid);
                conn.setRequestProperty("ChiefAuthKey", "YOUR_AUTH_KEY");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");

                JSONObject jsonObject = new JSONObject();
                // The body has the enabled flag and sound name, the same keys as the clock-out
                // body.
                jsonObject.put("AlertEnabled", alertEnabled);
                jsonObject.put("SoundName", selectedSound);

                String jsonString = jsonObject.toString();
                OutputStream outputStream = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                writer.write(jsonString);
                writer.flush();
                writer.close();
                outputStream.close();
                // Only a 200 reply is read; otherwise result stays "".
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    result = Utilities.convertInputStreamToString(new BufferedInputStream(conn.getInputStream()));
                }
            } catch (Exception e) {
                Log.e("TAG", "doInBackground: " +e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();

            try {
                // The reply is parsed and discarded. A parse failure, such as on an empty result,
                // is logged.
                JSONObject rsltJsonObject = new JSONObject(s);
            } catch (Exception e) {
                Log.e("TAG", "onPostExecute: " +e);
            }
        }
    }
}
