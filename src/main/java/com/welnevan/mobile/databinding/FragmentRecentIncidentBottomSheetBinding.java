/*
 * Typed holder for the recent incidents bottom sheet layout, exposing a close image and an
 * incident list as final fields. The inflate and bind overloads all resolve to
 * R.layout.fragment_recent_incident_bottom_sheet. The concrete subclass passes the views it finds
 * to the protected constructor.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class FragmentRecentIncidentBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RecyclerView rvRecentIncidents;

  protected FragmentRecentIncidentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvClose,
      RecyclerView rvRecentIncidents) {
    // Both views are stored once, since the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvClose = imvClose;
    this.rvRecentIncidents = rvRecentIncidents;
  }

  @NonNull
  public static FragmentRecentIncidentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentIncidentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: true attaches the sheet's view to root.
    return ViewDataBinding.<FragmentRecentIncidentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_recent_incident_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentIncidentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentIncidentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to take layout parameters from.
    return ViewDataBinding.<FragmentRecentIncidentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_recent_incident_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentRecentIncidentBottomSheetBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentIncidentBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_recent_incident_bottom_sheet layout for the cast to this
    // type to hold.
    return (FragmentRecentIncidentBottomSheetBinding)bind(component, view, R.layout.fragment_recent_incident_bottom_sheet);
  }
}
