/*
 * Typed handle for the bottom_tab_incident_map_layout layout, exposing five LinearLayout sections
 * as public final fields that the protected constructor fills once. Instances come from the static
 * inflate and bind overloads, each of which passes R.layout.bottom_tab_incident_map_layout to
 * ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class BottomTabIncidentMapLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llMapData;

  @NonNull
  public final LinearLayout llMapType;

  @NonNull
  public final LinearLayout llResponse;

  @NonNull
  public final LinearLayout llRoute;

  /**
   * Parameters follow field-name order, not the order the ids appear in the layout. A subclass
   * must cast its mapped views to match this order.
   */
  protected BottomTabIncidentMapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDirection,
      LinearLayout llMapData,
      LinearLayout llMapType,
      LinearLayout llResponse,
      LinearLayout llRoute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDirection = llDirection;
    this.llMapData = llMapData;
    this.llMapType = llMapType;
    this.llResponse = llResponse;
    this.llRoute = llRoute;
  }

  @NonNull
  public static BottomTabIncidentMapLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the two-argument twin. The layout id is fixed to
   * bottom_tab_incident_map_layout in each.
   */
  @NonNull
  @Deprecated
  public static BottomTabIncidentMapLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomTabIncidentMapLayoutBinding>inflateInternal(inflater, R.layout.bottom_tab_incident_map_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomTabIncidentMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomTabIncidentMapLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomTabIncidentMapLayoutBinding>inflateInternal(inflater, R.layout.bottom_tab_incident_map_layout, null, false, component);
  }

  @NonNull
  public static BottomTabIncidentMapLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was inflated elsewhere. The cast expects that view to carry this layout.
   */
  @NonNull
  @Deprecated
  public static BottomTabIncidentMapLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomTabIncidentMapLayoutBinding)bind(component, view, R.layout.bottom_tab_incident_map_layout);
  }
}
