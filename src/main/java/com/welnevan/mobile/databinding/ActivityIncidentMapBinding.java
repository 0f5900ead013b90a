/*
 * Holds typed views of the activity_incident_map layout, plus the included `toolbar` and
 * `bottomToolbar` bindings and one bindable value, the incident bean. The static `inflate` and
 * `bind` methods obtain an instance through `ViewDataBinding`, which builds the concrete binding
 * and passes the located views to the constructor. Setting the bean goes through the abstract
 * `setIncidentBean`, and the concrete binding then writes the bean's address and nature into two
 * TextViews.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;

/**
 * Extends the view holder pattern with one bindable value, so callers set the bean instead of
 * filling the text views by hand.
 */
public abstract class ActivityIncidentMapBinding extends ViewDataBinding {
  @NonNull
  public final BottomTabIncidentMapLayoutBinding bottomToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final LinearLayout llAgency;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvLocationIncidentMap;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout toolbarIncidentMap;

  @NonNull
  public final TextView tvZoomLevelIndicator;

  @NonNull
  public final TextView tvtitle;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only the concrete setter writes this value, and the getter reads it. It is null until a bean
   * is set.
   */
  @Bindable
  protected CustomIncidentsBean mIncidentBean;

  /**
   * Does not touch `mIncidentBean`, so a new binding shows no incident data until a bean is set.
   */
  protected ActivityIncidentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomTabIncidentMapLayoutBinding bottomToolbar, ImageView ivBack, ImageView ivEndMenu,
      ImageView ivGps, ImageView ivWireless, LinearLayout llAgency, RelativeLayout relativeLayout,
      RecyclerView rvLocationIncidentMap, ToolbarBinding toolbar, LinearLayout toolbarIncidentMap,
      TextView tvZoomLevelIndicator, TextView tvtitle, TextView txtAddress, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.ivBack = ivBack;
    this.ivEndMenu = ivEndMenu;
    this.ivGps = ivGps;
    this.ivWireless = ivWireless;
    this.llAgency = llAgency;
    this.relativeLayout = relativeLayout;
    this.rvLocationIncidentMap = rvLocationIncidentMap;
    this.toolbar = toolbar;
    this.toolbarIncidentMap = toolbarIncidentMap;
    this.tvZoomLevelIndicator = tvZoomLevelIndicator;
    this.tvtitle = tvtitle;
    this.txtAddress = txtAddress;
    this.txtTitle = txtTitle;
  }

  /**
   * Implemented by the concrete binding, which stores the bean, marks it dirty and schedules a
   * rebind. Null is accepted.
   */
  public abstract void setIncidentBean(@Nullable CustomIncidentsBean IncidentBean);

  @Nullable
  public CustomIncidentsBean getIncidentBean() {
    // Returns the last bean set, or null if none has been set yet.
    return mIncidentBean;
  }

  @NonNull
  public static ActivityIncidentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload that delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncidentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_incident_map and returns the binding built for it.
    return ViewDataBinding.<ActivityIncidentMapBinding>inflateInternal(inflater, R.layout.activity_incident_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncidentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with no root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncidentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityIncidentMapBinding>inflateInternal(inflater, R.layout.activity_incident_map, null, false, component);
  }

  public static ActivityIncidentMapBinding bind(@NonNull View view) {
    // Wraps an existing activity_incident_map root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncidentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts it to this type.
    return (ActivityIncidentMapBinding)bind(component, view, R.layout.activity_incident_map);
  }
}
