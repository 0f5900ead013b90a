/*
 * Holds typed references to every view with an id in the activity_incident_details layout, along
 * with the bindings of its two included layouts, `toolbar` and `details`. The static `inflate` and
 * `bind` methods are the only ways to obtain an instance. Each one hands the layout resource to
 * `ViewDataBinding`, which creates the concrete binding, and that binding passes the located views
 * into the protected constructor. The class declares no bindable variables, so callers reach the
 * views only through the final fields and fill them from their own code.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the concrete binding does the view lookup. Every field is final, set once in
 * the constructor and never reassigned.
 */
public abstract class ActivityIncidentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attendanceLayout;

  @NonNull
  public final TextView attendanceStatusText;

  @NonNull
  public final Button btnAddAttendance;

  @NonNull
  public final ImageButton btnIncidentTimeRefresh;

  @NonNull
  public final Button btnRemovelAttendance;

  /**
   * Not a view but the binding of the included incident item layout. Its views are reached through
   * this object, for example `details.someField`, and not directly on this class.
   */
  @NonNull
  public final IncidentItemBinding details;

  @NonNull
  public final EditText editTextAttendanceNotes;

  @NonNull
  public final CircleImageView imvCompany;

  @NonNull
  public final LinearLayout incidentTimesLinear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final LinearLayout llAgency;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final LinearLayout notesLinear;

  @NonNull
  public final RecyclerView rvCurrentStatus;

  @NonNull
  public final RecyclerView rvIncidentTimes;

  @NonNull
  public final RecyclerView rvPerpost;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final RecyclerView rvnotes;

  @NonNull
  public final ImageView sortIV;

  @NonNull
  public final Spinner spinnerAttendanceTask;

  @NonNull
  public final Spinner spinnerLocation;

  @NonNull
  public final LinearLayout statusLL;

  @NonNull
  public final TextView textIncidentAttendance;

  /**
   * Binding of the included toolbar layout rather than a view, so it is invalidated, executed and
   * given a lifecycle owner together with this binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView totalResponderTv;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvChiefMap;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewResponder;

  @NonNull
  public final TextView txtChiefId;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDispatched;

  @NonNull
  public final TextView txtUnits;

  @NonNull
  public final LinearLayout unitTimesLinear;

  @NonNull
  public final TableLayout unitTimesTable;

  @NonNull
  public final CircleImageView viewResponders;

  /**
   * Parameters follow the field order exactly. Many share a type, such as the TextViews and
   * RecyclerViews, so swapping two arguments compiles but wires the wrong view into a field.
   * `_localFieldCount` tells the base class how many observed child objects it tracks; the
   * concrete binding passes 2, one each for `details` and `toolbar`.
   */
  protected ActivityIncidentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout attendanceLayout, TextView attendanceStatusText,
      Button btnAddAttendance, ImageButton btnIncidentTimeRefresh, Button btnRemovelAttendance,
      IncidentItemBinding details, EditText editTextAttendanceNotes, CircleImageView imvCompany,
      LinearLayout incidentTimesLinear, ImageView ivBack, ImageView ivEndMenu, ImageView ivRoute,
      ImageView ivWireless, LinearLayout llAgency, LinearLayout llBox, LinearLayout notesLinear,
      RecyclerView rvCurrentStatus, RecyclerView rvIncidentTimes, RecyclerView rvPerpost,
      RecyclerView rvPost, RecyclerView rvnotes, ImageView sortIV, Spinner spinnerAttendanceTask,
      Spinner spinnerLocation, LinearLayout statusLL, TextView textIncidentAttendance,
      ToolbarBinding toolbar, TextView totalResponderTv, TextView tvBox, TextView tvChiefMap,
      TextView tvName, TextView tvRoute, TextView tvTitle, TextView tvViewResponder,
      TextView txtChiefId, TextView txtCompanyName, TextView txtDispatched, TextView txtUnits,
      LinearLayout unitTimesLinear, TableLayout unitTimesTable, CircleImageView viewResponders) {
    // Java requires the base constructor first; it records the root view and sizes the listener
    // table from `_localFieldCount` before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceLayout = attendanceLayout;
    this.attendanceStatusText = attendanceStatusText;
    this.btnAddAttendance = btnAddAttendance;
    this.btnIncidentTimeRefresh = btnIncidentTimeRefresh;
    this.btnRemovelAttendance = btnRemovelAttendance;
    this.details = details;
    this.editTextAttendanceNotes = editTextAttendanceNotes;
    this.imvCompany = imvCompany;
    this.incidentTimesLinear = incidentTimesLinear;
    this.ivBack = ivBack;
    this.ivEndMenu = ivEndMenu;
    this.ivRoute = ivRoute;
    this.ivWireless = ivWireless;
    this.llAgency = llAgency;
    this.llBox = llBox;
    this.notesLinear = notesLinear;
    this.rvCurrentStatus = rvCurrentStatus;
    this.rvIncidentTimes = rvIncidentTimes;
    this.rvPerpost = rvPerpost;
    this.rvPost = rvPost;
    this.rvnotes = rvnotes;
    this.sortIV = sortIV;
    this.spinnerAttendanceTask = spinnerAttendanceTask;
    this.spinnerLocation = spinnerLocation;
    this.statusLL = statusLL;
    this.textIncidentAttendance = textIncidentAttendance;
    this.toolbar = toolbar;
    this.totalResponderTv = totalResponderTv;
    this.tvBox = tvBox;
    this.tvChiefMap = tvChiefMap;
    this.tvName = tvName;
    this.tvRoute = tvRoute;
    this.tvTitle = tvTitle;
    this.tvViewResponder = tvViewResponder;
    this.txtChiefId = txtChiefId;
    this.txtCompanyName = txtCompanyName;
    this.txtDispatched = txtDispatched;
    this.txtUnits = txtUnits;
    this.unitTimesLinear = unitTimesLinear;
    this.unitTimesTable = unitTimesTable;
    this.viewResponders = viewResponders;
  }

  /**
   * Inflates a new activity_incident_details view tree with the default binding component. As with
   * `LayoutInflater`, `root` supplies layout params, and the new tree is added to `root` only when
   * `attachToRoot` is true.
   */
  @NonNull
  public static ActivityIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout resource and returns the binding attached to the new
    // root, typed through the generic argument.
    return ViewDataBinding.<ActivityIncidentDetailsBinding>inflateInternal(inflater, R.layout.activity_incident_details, root, attachToRoot, component);
  }

  /**
   * Inflation with no parent: it passes null and false, so no parent layout params apply and the
   * caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivityIncidentDetailsBinding>inflateInternal(inflater, R.layout.activity_incident_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_incident_details; the view must be that
   * layout's root for the lookup to match.
   */
  public static ActivityIncidentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncidentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static `ViewDataBinding.bind` selects the binding for this layout id, and the cast
    // narrows it to this type.
    return (ActivityIncidentDetailsBinding)bind(component, view, R.layout.activity_incident_details);
  }
}
