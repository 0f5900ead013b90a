/*
 * Typed holder for the tablet incident-map screen: it exposes that layout's views as final fields
 * and holds one bindable incident bean whose values the implementation pushes into the texts.
 * Every static factory ends in ViewDataBinding.inflateInternal or bind with the
 * activity_incident_map_tablet layout id. The data-binding runtime then builds the concrete
 * subclass, which finds the views and passes them to the protected constructor. The bean setter is
 * abstract, so storing a bean also marks it dirty and schedules a rebind in the subclass.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.customincident.CustomIncidentsBean;

public abstract class ActivityIncidentMapTabletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAgency;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so its bindings and
   * lifecycle owner are driven from this binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only the subclass setter writes this field, and getIncidentBean returns it unchanged,
   * including null.
   */
  @Bindable
  protected CustomIncidentsBean mIncidentBean;

  /**
   * Views arrive already found and cast by the subclass; _localFieldCount is the number of
   * observed fields it tracks, which is 1 here, for the toolbar.
   */
  protected ActivityIncidentMapTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAgency, RelativeLayout relativeLayout,
      ToolbarBinding toolbar, TextView txtAddress, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAgency = llAgency;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtTitle = txtTitle;
  }

  /**
   * The implementation stores the bean, sets its dirty bit, notifies listeners and requests a
   * rebind; the views change on the next bind pass.
   */
  public abstract void setIncidentBean(@Nullable CustomIncidentsBean incidentBean);

  @Nullable
  public CustomIncidentsBean getIncidentBean() {
    return mIncidentBean;
  }

  @NonNull
  public static ActivityIncidentMapTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncidentMapTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityIncidentMapTabletBinding>inflateInternal(inflater, R.layout.activity_incident_map_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncidentMapTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncidentMapTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view is not in any
    // hierarchy yet.
    return ViewDataBinding.<ActivityIncidentMapTabletBinding>inflateInternal(inflater, R.layout.activity_incident_map_tablet, null, false, component);
  }

  public static ActivityIncidentMapTabletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncidentMapTabletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast assumes the view came from
    // activity_incident_map_tablet.
    return (ActivityIncidentMapTabletBinding)bind(component, view, R.layout.activity_incident_map_tablet);
  }
}
