/*
 * Declares the typed handle for the full-map screen layout. It holds one final field for each view
 * that has an id, one for each included layout's own binding, and a bindable incident bean slot.
 * The protected constructor only stores references handed in by a subclass, which maps them from
 * the inflated view tree, so each field is set once and never reassigned. Callers get an instance
 * through the static inflate or bind factories. These pass R.layout.activity_full_map to the data
 * binding library and return the concrete binding it builds. Storing the bean through
 * setIncidentBean is left to that subclass.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that dirty tracking and variable handling live in the subclass, while screen code
 * can depend on this type alone.
 */
public abstract class ActivityFullMapBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included left_tab_incident_map layout rather than a view, so views
   * inside that include are reached through its own fields. The subclass registers it as
   * contained, so its rebinds run as part of this binding's pass.
   */
  @NonNull
  public final LeftTabIncidentMapBinding bottomToolbar;

  @NonNull
  public final ImageButton btnIncidentTimeRefresh;

  @NonNull
  public final CardView cardviewDeatils;

  /**
   * Binding of the included incident_item layout that sits inside linearDeatils, which in turn
   * sits inside cardviewDeatils.
   */
  @NonNull
  public final IncidentItemBinding details;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final CircleImageView imvCompany;

  @NonNull
  public final LinearLayout incidentTimesLinear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivWireless;

  /**
   * This field and the following fields typed as Layout… or Fragment…Binding are bindings of
   * included layouts, held here as plain binding objects. The subclass invalidates, checks and
   * executes each of them together with this binding.
   */
  @NonNull
  public final LayoutChangestatusEditscheduleBinding linearChangeStatusEditSChedule;

  @NonNull
  public final LayoutChangestatusSchedulestatusBinding linearChangeStatusSCheduleStatus;

  @NonNull
  public final FragmentChangeTabletStatusBinding linearChangestatus;

  @NonNull
  public final LinearLayout linearDeatils;

  @NonNull
  public final FragmentTurnByDirectionBottomSheetBinding linearDirections;

  @NonNull
  public final FragmentMapDataBinding linearMapdata;

  @NonNull
  public final FragmentRecentIncidentBottomSheetBinding linearRecentIncident;

  @NonNull
  public final FragmentRespondersBinding linearResponder;

  @NonNull
  public final LinearLayout llAddAgency;

  @NonNull
  public final LinearLayout llAgency;

  @NonNull
  public final LinearLayout llAttendence;

  @NonNull
  public final LinearLayout llUnits;

  @NonNull
  public final ConstraintLayout llcompany;

  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * This class attaches no adapter to any of the six RecyclerViews, so whatever code fills them
   * must set one.
   */
  @NonNull
  public final RecyclerView rvCurrentStatus;

  @NonNull
  public final RecyclerView rvIncidentTimes;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final RecyclerView rvPerpost;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final RecyclerView rvgencyLocation;

  @NonNull
  public final ImageView sortIV;

  @NonNull
  public final Spinner spAttendance;

  @NonNull
  public final LinearLayout statusLL;

  @NonNull
  public final LinearLayout toolbarIncidentMap;

  @NonNull
  public final TextView tvAgencyLocation;

  @NonNull
  public final TextView tvAgencyNature;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnits;

  @NonNull
  public final TextView tvZoomLevelIndicator;

  /**
   * tvtitle and tvTitle are separate views with separate ids (tvtitle and tv_title), so the letter
   * case of the field name decides which one is reached.
   */
  @NonNull
  public final TextView tvtitle;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtChiefId;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDispatched;

  @NonNull
  public final TextView txtIncident;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUnits;

  @NonNull
  public final TextView txtlink;

  @NonNull
  public final LinearLayout unitTimesLinear;

  @NonNull
  public final TableLayout unitTimesTable;

  @Bindable
  protected CustomIncidentsBean mIncidentBean;

  /**
   * Assigns each argument straight to the field of the same name. There are seventeen TextView
   * parameters and several each of ImageView, LinearLayout and RecyclerView, so a caller that
   * swaps two arguments of the same type compiles and binds the wrong views.
   */
  protected ActivityFullMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftTabIncidentMapBinding bottomToolbar, ImageButton btnIncidentTimeRefresh,
      CardView cardviewDeatils, IncidentItemBinding details, ImageView imvClose,
      CircleImageView imvCompany, LinearLayout incidentTimesLinear, ImageView ivBack,
      ImageView ivEndMenu, ImageView ivGps, ImageView ivWireless,
      LayoutChangestatusEditscheduleBinding linearChangeStatusEditSChedule,
      LayoutChangestatusSchedulestatusBinding linearChangeStatusSCheduleStatus,
      FragmentChangeTabletStatusBinding linearChangestatus, LinearLayout linearDeatils,
      FragmentTurnByDirectionBottomSheetBinding linearDirections, FragmentMapDataBinding linearMapdata,
      FragmentRecentIncidentBottomSheetBinding linearRecentIncident,
      FragmentRespondersBinding linearResponder, LinearLayout llAddAgency, LinearLayout llAgency,
      LinearLayout llAttendence, LinearLayout llUnits, ConstraintLayout llcompany,
      ConstraintLayout relativeLayout, RecyclerView rvCurrentStatus, RecyclerView rvIncidentTimes,
      RecyclerView rvNotes, RecyclerView rvPerpost, RecyclerView rvPost, RecyclerView rvgencyLocation,
      ImageView sortIV, Spinner spAttendance, LinearLayout statusLL, LinearLayout toolbarIncidentMap,
      TextView tvAgencyLocation, TextView tvAgencyNature, TextView tvName, TextView tvNote,
      TextView tvTitle, TextView tvUnits, TextView tvZoomLevelIndicator, TextView tvtitle,
      TextView txtAddress, TextView txtChiefId, TextView txtCompanyName, TextView txtDispatched,
      TextView txtIncident, TextView txtNotes, TextView txtStatus, TextView txtUnits, TextView txtlink,
      LinearLayout unitTimesLinear, TableLayout unitTimesTable) {
    // Passes the local field count on to the base class, which sizes its table of observed objects
    // from it; this must run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.btnIncidentTimeRefresh = btnIncidentTimeRefresh;
    this.cardviewDeatils = cardviewDeatils;
    this.details = details;
    this.imvClose = imvClose;
    this.imvCompany = imvCompany;
    this.incidentTimesLinear = incidentTimesLinear;
    this.ivBack = ivBack;
    this.ivEndMenu = ivEndMenu;
    this.ivGps = ivGps;
    this.ivWireless = ivWireless;
    this.linearChangeStatusEditSChedule = linearChangeStatusEditSChedule;
    this.linearChangeStatusSCheduleStatus = linearChangeStatusSCheduleStatus;
    this.linearChangestatus = linearChangestatus;
    this.linearDeatils = linearDeatils;
    this.linearDirections = linearDirections;
    this.linearMapdata = linearMapdata;
    this.linearRecentIncident = linearRecentIncident;
    this.linearResponder = linearResponder;
    this.llAddAgency = llAddAgency;
    this.llAgency = llAgency;
    this.llAttendence = llAttendence;
    this.llUnits = llUnits;
    this.llcompany = llcompany;
    this.relativeLayout = relativeLayout;
    this.rvCurrentStatus = rvCurrentStatus;
    this.rvIncidentTimes = rvIncidentTimes;
    this.rvNotes = rvNotes;
    this.rvPerpost = rvPerpost;
    this.rvPost = rvPost;
    this.rvgencyLocation = rvgencyLocation;
    this.sortIV = sortIV;
    this.spAttendance = spAttendance;
    this.statusLL = statusLL;
    this.toolbarIncidentMap = toolbarIncidentMap;
    this.tvAgencyLocation = tvAgencyLocation;
    this.tvAgencyNature = tvAgencyNature;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.tvUnits = tvUnits;
    this.tvZoomLevelIndicator = tvZoomLevelIndicator;
    this.tvtitle = tvtitle;
    this.txtAddress = txtAddress;
    this.txtChiefId = txtChiefId;
    this.txtCompanyName = txtCompanyName;
    this.txtDispatched = txtDispatched;
    this.txtIncident = txtIncident;
    this.txtNotes = txtNotes;
    this.txtStatus = txtStatus;
    this.txtUnits = txtUnits;
    this.txtlink = txtlink;
    this.unitTimesLinear = unitTimesLinear;
    this.unitTimesTable = unitTimesTable;
  }

  /**
   * Abstract so the concrete binding decides what storing a new bean does to its pending state.
   */
  public abstract void setIncidentBean(@Nullable CustomIncidentsBean incidentBean);

  /**
   * Returns whatever was last stored, or null before the first set.
   */
  @Nullable
  public CustomIncidentsBean getIncidentBean() {
    return mIncidentBean;
  }

  /**
   * Fills in the app-wide default DataBindingComponent and defers to the four-argument overload,
   * which performs the actual inflation.
   */
  @NonNull
  public static ActivityFullMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_full_map, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFullMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id into root, adding it to root only when
    // attachToRoot is true, and returns the binding built for that hierarchy.
    return ViewDataBinding.<ActivityFullMapBinding>inflateInternal(inflater, R.layout.activity_full_map, root, attachToRoot, component);
  }

  /**
   * Produces a detached hierarchy: the delegate passes a null parent and attachToRoot false, so
   * the caller must add getRoot() to a parent or window itself.
   */
  @NonNull
  public static ActivityFullMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_full_map, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFullMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullMapBinding>inflateInternal(inflater, R.layout.activity_full_map, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated; the view should be the root of an
   * activity_full_map hierarchy, because the layout id passed on is fixed.
   */
  public static ActivityFullMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFullMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed layout id so the library maps this view tree against this layout's tags and
    // ids.
    return (ActivityFullMapBinding)bind(component, view, R.layout.activity_full_map);
  }
}
