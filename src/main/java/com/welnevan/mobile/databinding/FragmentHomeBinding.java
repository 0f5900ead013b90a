/*
 * Holds typed public references to the views of the fragment_home layout and provides the static
 * entry points that either inflate that layout or attach to an already inflated view. inflate and
 * bind both go through ViewDataBinding, which builds the binding for R.layout.fragment_home and
 * calls the protected constructor. Each field is final and assigned once in that constructor, so
 * views can be reached without findViewById. The class declares no variable setters, so it holds
 * views only.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnevan.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so a subclass such as FragmentHomeBindingImpl must locate each view in the inflated
 * tree and pass it to the constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout AppOverLinear;
    @NonNull
    public final LinearLayout DonotdistrubSettingLinear;
    @NonNull
    public final LinearLayout GpsSettingLinear;
    @NonNull
    public final ImageView activityAgency;
    @NonNull
    public final TextView activityTitle;
    @NonNull
    public final LinearLayout bannerLinear;
    /**
     * FragmentHomeBindingImpl passes null for this field, so on bindings built by that class it
     * holds no view; check it before use.
     */
    @NonNull
    public final LinearLayout bannerLinear1;
    @NonNull
    public final RecyclerView bannerRecycler;
    /**
     * FragmentHomeBindingImpl also passes null here, so on bindings built by that class this field
     * is null.
     */
    @NonNull
    public final TextView bannerText;
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final Button btnOpenSlot;
    @NonNull
    public final Button btnSendMessage;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final Button btnViewAddStatus;
    @NonNull
    public final Button btnViewAllMessages;
    @NonNull
    public final Button btnViewEditStatus;
    @NonNull
    public final ImageView imvAddBulletin;
    @NonNull
    public final ImageView imvAddRidingBoard;
    @NonNull
    public final ImageView imvNewsMenu;
    @NonNull
    public final ImageView ivMain;
    @NonNull
    public final LinearLayout llChooseExpiration;
    @NonNull
    public final LinearLayout llRidingBoard;
    @NonNull
    public final LinearLayout llSelectRidingBoard;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final LinearLayout llTopBar;
    /**
     * This class assigns no adapter to any of the RecyclerView fields below; whoever uses the
     * binding must attach adapters before the lists can show items.
     */
    @NonNull
    public final RecyclerView rvBulletin;
    @NonNull
    public final RecyclerView rvChiefMessaging;
    @NonNull
    public final RecyclerView rvChiefToneAlert;
    @NonNull
    public final RecyclerView rvCurrentStatus;
    @NonNull
    public final RecyclerView rvIncidents;
    @NonNull
    public final RecyclerView rvNews;
    @NonNull
    public final RecyclerView rvRidingBoard;
    @NonNull
    public final RecyclerView rvSchedule;
    @NonNull
    public final RecyclerView rvSortOrderSection;
    @NonNull
    public final RecyclerView rvTotalResponder;
    @NonNull
    public final RecyclerView rvUpcomingEvents;
    @NonNull
    public final RecyclerView rvUpcomingStatus;
    @NonNull
    public final RecyclerView rvViewAppatatus;
    /**
     * The two Spinner fields likewise receive no adapter from this class.
     */
    @NonNull
    public final Spinner spPerson;
    @NonNull
    public final Spinner spRidingBoard;
    /**
     * FragmentHomeBindingImpl fills this field from slot 1 of its bindings array.
     */
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final TextView textChooseExpiration;
    /**
     * This type comes from the de.hdodenhof circleimageview library, so the layout must declare
     * that view class for the cast in FragmentHomeBindingImpl to succeed.
     */
    @NonNull
    public final CircleImageView toolbarAgencyImage;
    @NonNull
    public final TextView tvCurrentStatus;
    @NonNull
    public final TextView tvFullSchedule;
    @NonNull
    public final TextView tvNoBulletin;
    @NonNull
    public final TextView tvNoIncident;
    @NonNull
    public final TextView tvNoMessage;
    @NonNull
    public final TextView tvNoNews;
    @NonNull
    public final TextView tvNoRidingBoard;
    @NonNull
    public final TextView tvNoSchedule;
    @NonNull
    public final TextView tvNoStatus;
    @NonNull
    public final TextView tvNoToneAlert;
    @NonNull
    public final TextView tvNoTotalResponder;
    @NonNull
    public final TextView tvNoUpcomingEvent;
    @NonNull
    public final TextView tvNoUpcomingStatus;
    @NonNull
    public final TextView tvTitle;
    /**
     * This field and the next are separate fields with near-identical names. This one is mapped
     * from id tvViewAppatatus and the next from id tv_viewAppatus, so mixing them up reaches a
     * different view.
     */
    @NonNull
    public final TextView tvViewAppatatus;
    @NonNull
    public final TextView tvViewAppatus;
    @NonNull
    public final TextView txtClockOut;
    @NonNull
    public final TextView txtIncidentsMore;
    @NonNull
    public final TextView txtMyAvailability;
    @NonNull
    public final TextView txtNumClockedInPersonnel;
    @NonNull
    public final TextView txtScheduleClockIn;
    @NonNull
    public final TextView txtToneAlertMore;
    @NonNull
    public final TextView txtUnscheduleClockIn;
    @NonNull
    public final TextView txtViewResponders;
    @NonNull
    public final TextView txtViewResponders2;

    /**
     * Parameter order must match the argument order in FragmentHomeBindingImpl exactly. Many
     * parameters share a type, for example dozens of TextViews, so swapping two still compiles but
     * binds each field to the other's view. _localFieldCount sets how many observable fields the
     * base class tracks; the subclass passes 0.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout AppOverLinear, LinearLayout DonotdistrubSettingLinear,
        LinearLayout GpsSettingLinear, ImageView activityAgency, TextView activityTitle,
        LinearLayout bannerLinear, LinearLayout bannerLinear1, RecyclerView bannerRecycler,
        TextView bannerText, LinearLayout bottomSheet, ImageView btnClose, Button btnOpenSlot,
        Button btnSendMessage, Button btnUpdate, Button btnViewAddStatus, Button btnViewAllMessages,
        Button btnViewEditStatus, ImageView imvAddBulletin, ImageView imvAddRidingBoard,
        ImageView imvNewsMenu, ImageView ivMain, LinearLayout llChooseExpiration,
        LinearLayout llRidingBoard, LinearLayout llSelectRidingBoard, LinearLayout llStatus,
        LinearLayout llTopBar, RecyclerView rvBulletin, RecyclerView rvChiefMessaging,
        RecyclerView rvChiefToneAlert, RecyclerView rvCurrentStatus, RecyclerView rvIncidents,
        RecyclerView rvNews, RecyclerView rvRidingBoard, RecyclerView rvSchedule,
        RecyclerView rvSortOrderSection, RecyclerView rvTotalResponder,
        RecyclerView rvUpcomingEvents, RecyclerView rvUpcomingStatus, RecyclerView rvViewAppatatus,
        Spinner spPerson, Spinner spRidingBoard, SwipeRefreshLayout swiperefresh,
        TextView textChooseExpiration, CircleImageView toolbarAgencyImage, TextView tvCurrentStatus,
        TextView tvFullSchedule, TextView tvNoBulletin, TextView tvNoIncident,
        TextView tvNoMessage, TextView tvNoNews, TextView tvNoRidingBoard, TextView tvNoSchedule,
        TextView tvNoStatus, TextView tvNoToneAlert, TextView tvNoTotalResponder,
        TextView tvNoUpcomingEvent, TextView tvNoUpcomingStatus, TextView tvTitle,
        TextView tvViewAppatatus, TextView tvViewAppatus, TextView txtClockOut,
        TextView txtIncidentsMore, TextView txtMyAvailability, TextView txtNumClockedInPersonnel,
        TextView txtScheduleClockIn, TextView txtToneAlertMore, TextView txtUnscheduleClockIn,
        TextView txtViewResponders, TextView txtViewResponders2) {
        // The ViewDataBinding constructor must run first. Each final field below is then assigned
        // exactly once, as Java requires before the constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.AppOverLinear = AppOverLinear;
        this.DonotdistrubSettingLinear = DonotdistrubSettingLinear;
        this.GpsSettingLinear = GpsSettingLinear;
        this.activityAgency = activityAgency;
        this.activityTitle = activityTitle;
        this.bannerLinear = bannerLinear;
        this.bannerLinear1 = bannerLinear1;
        this.bannerRecycler = bannerRecycler;
        this.bannerText = bannerText;
        this.bottomSheet = bottomSheet;
        this.btnClose = btnClose;
        this.btnOpenSlot = btnOpenSlot;
        this.btnSendMessage = btnSendMessage;
        this.btnUpdate = btnUpdate;
        this.btnViewAddStatus = btnViewAddStatus;
        this.btnViewAllMessages = btnViewAllMessages;
        this.btnViewEditStatus = btnViewEditStatus;
        this.imvAddBulletin = imvAddBulletin;
        this.imvAddRidingBoard = imvAddRidingBoard;
        this.imvNewsMenu = imvNewsMenu;
        this.ivMain = ivMain;
        this.llChooseExpiration = llChooseExpiration;
        this.llRidingBoard = llRidingBoard;
        this.llSelectRidingBoard = llSelectRidingBoard;
        this.llStatus = llStatus;
        this.llTopBar = llTopBar;
        this.rvBulletin = rvBulletin;
        this.rvChiefMessaging = rvChiefMessaging;
        this.rvChiefToneAlert = rvChiefToneAlert;
        this.rvCurrentStatus = rvCurrentStatus;
        this.rvIncidents = rvIncidents;
        this.rvNews = rvNews;
        this.rvRidingBoard = rvRidingBoard;
        this.rvSchedule = rvSchedule;
        this.rvSortOrderSection = rvSortOrderSection;
        this.rvTotalResponder = rvTotalResponder;
        this.rvUpcomingEvents = rvUpcomingEvents;
        this.rvUpcomingStatus = rvUpcomingStatus;
        this.rvViewAppatatus = rvViewAppatatus;
        this.spPerson = spPerson;
        this.spRidingBoard = spRidingBoard;
        this.swiperefresh = swiperefresh;
        this.textChooseExpiration = textChooseExpiration;
        this.toolbarAgencyImage = toolbarAgencyImage;
        this.tvCurrentStatus = tvCurrentStatus;
        this.tvFullSchedule = tvFullSchedule;
        this.tvNoBulletin = tvNoBulletin;
        this.tvNoIncident = tvNoIncident;
        this.tvNoMessage = tvNoMessage;
        this.tvNoNews = tvNoNews;
        this.tvNoRidingBoard = tvNoRidingBoard;
        this.tvNoSchedule = tvNoSchedule;
        this.tvNoStatus = tvNoStatus;
        this.tvNoToneAlert = tvNoToneAlert;
        this.tvNoTotalResponder = tvNoTotalResponder;
        this.tvNoUpcomingEvent = tvNoUpcomingEvent;
        this.tvNoUpcomingStatus = tvNoUpcomingStatus;
        this.tvTitle = tvTitle;
        this.tvViewAppatatus = tvViewAppatatus;
        this.tvViewAppatus = tvViewAppatus;
        this.txtClockOut = txtClockOut;
        this.txtIncidentsMore = txtIncidentsMore;
        this.txtMyAvailability = txtMyAvailability;
        this.txtNumClockedInPersonnel = txtNumClockedInPersonnel;
        this.txtScheduleClockIn = txtScheduleClockIn;
        this.txtToneAlertMore = txtToneAlertMore;
        this.txtUnscheduleClockIn = txtUnscheduleClockIn;
        this.txtViewResponders = txtViewResponders;
        this.txtViewResponders2 = txtViewResponders2;
    }

    /**
     * Uses whatever DataBindingUtil holds as the default component, so callers do not need to pass
     * one.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_home and returns the binding the library
        // builds for that layout. With attachToRoot true, the inflated views are added to root.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent. Because of this, the root view's layout parameters are not resolved
     * against any container until the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, matching the one-argument overload above.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * Builds the binding over a view tree that was already inflated from fragment_home instead of
     * inflating again.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the result is cast
        // to this class.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
