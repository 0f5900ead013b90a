/*
 * Exposes the two text views of the rv_items_incident_times layout and the static factories that
 * create a binding for it. The inflate overloads build a new view tree from the layout, while bind
 * wraps a tree that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil's default component and hands off to its deprecated twin, which does the work. A
 * subclass passes the located views to the protected constructor, so both fields are fixed once
 * the binding exists.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class RvItemsIncidentTimesBinding extends ViewDataBinding {
  @NonNull
  public final TextView unitTimeTextview;

  @NonNull
  public final TextView unitTitleTextview;

  /**
   * Called by the subclass with the views it found in the inflated tree, so both fields point into
   * that one tree.
   */
  protected RvItemsIncidentTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView unitTimeTextview,
      TextView unitTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unitTimeTextview = unitTimeTextview;
    this.unitTitleTextview = unitTitleTextview;
  }

  @NonNull
  public static RvItemsIncidentTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the row comes back unattached, and root only supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsIncidentTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemsIncidentTimesBinding>inflateInternal(inflater, R.layout.rv_items_incident_times, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemsIncidentTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsIncidentTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout's own root layout parameters have nothing to be resolved
    // against.
    return ViewDataBinding.<RvItemsIncidentTimesBinding>inflateInternal(inflater, R.layout.rv_items_incident_times, null, false, component);
  }

  @NonNull
  public static RvItemsIncidentTimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsIncidentTimesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of rv_items_incident_times, since the result is cast to this type.
    return (RvItemsIncidentTimesBinding)bind(component, view, R.layout.rv_items_incident_times);
  }
}
