/*
 * Builds or attaches the binding object for the row_home_apparatus_status_section layout. Every
 * inflate and bind overload ends in the base class's inflateInternal or bind with that one layout
 * resource, so the overloads differ only in parent, attach flag and binding component.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class RowHomeApparatusStatusSectionBinding extends ViewDataBinding {
  protected RowHomeApparatusStatusSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowHomeApparatusStatusSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeApparatusStatusSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false root only supplies
    // layout params, and a null root supplies none.
    return ViewDataBinding.<RowHomeApparatusStatusSectionBinding>inflateInternal(inflater, R.layout.row_home_apparatus_status_section, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeApparatusStatusSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeApparatusStatusSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached and without a parent, so no parent layout params are applied.
    return ViewDataBinding.<RowHomeApparatusStatusSectionBinding>inflateInternal(inflater, R.layout.row_home_apparatus_status_section, null, false, component);
  }

  @NonNull
  public static RowHomeApparatusStatusSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeApparatusStatusSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout resource.
    return (RowHomeApparatusStatusSectionBinding)bind(component, view, R.layout.row_home_apparatus_status_section);
  }
}
