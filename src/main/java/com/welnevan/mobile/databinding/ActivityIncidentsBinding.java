/*
 * Typed holder for the incidents screen layout, exposing its views as final fields. The layout
 * declares no bindable variable, so callers use the fields directly, for example the swipe-refresh
 * container, the two recycler views and the no-data text. The static factories all end in
 * inflateInternal or bind with the activity_incidents layout id, and the implementation does the
 * view lookup.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnevan.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityIncidentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView agencyTV;

  /**
   * Circular image view from the hdodenhof circleimageview library.
   */
  @NonNull
  public final CircleImageView imvCompany;

  @NonNull
  public final SwipeRefreshLayout incidentsSrl;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivWireless;

  /**
   * A ConstraintLayout in this layout, whereas the tablet map layout declares llAgency as a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llAgency;

  @NonNull
  public final TextView mutualTV;

  @NonNull
  public final TextView noDataTV;

  /**
   * One of two recycler views in the layout; rvIncidents sits inside incidentsSrl.
   */
  @NonNull
  public final RecyclerView rvCurrentStatus;

  @NonNull
  public final RecyclerView rvIncidents;

  /**
   * A plain LinearLayout found by id, not an included binding; the included toolbar layout's
   * binding is held privately by the implementation.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCompanyName;

  /**
   * Fields are assigned in declaration order; the subclass passes each view from its slot in the
   * bindings array and a local field count of 0.
   */
  protected ActivityIncidentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agencyTV, CircleImageView imvCompany, SwipeRefreshLayout incidentsSrl,
      ImageView ivAdd, ImageView ivBack, ImageView ivEndMenu, ImageView ivWireless,
      ConstraintLayout llAgency, TextView mutualTV, TextView noDataTV, RecyclerView rvCurrentStatus,
      RecyclerView rvIncidents, LinearLayout toolbar, TextView tvName, TextView tvTitle,
      TextView txtCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agencyTV = agencyTV;
    this.imvCompany = imvCompany;
    this.incidentsSrl = incidentsSrl;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivEndMenu = ivEndMenu;
    this.ivWireless = ivWireless;
    this.llAgency = llAgency;
    this.mutualTV = mutualTV;
    this.noDataTV = noDataTV;
    this.rvCurrentStatus = rvCurrentStatus;
    this.rvIncidents = rvIncidents;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.txtCompanyName = txtCompanyName;
  }

  @NonNull
  public static ActivityIncidentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncidentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ActivityIncidentsBinding>inflateInternal(inflater, R.layout.activity_incidents, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncidentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncidentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityIncidentsBinding>inflateInternal(inflater, R.layout.activity_incidents, null, false, component);
  }

  public static ActivityIncidentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncidentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_incidents.
    return (ActivityIncidentsBinding)bind(component, view, R.layout.activity_incidents);
  }
}
