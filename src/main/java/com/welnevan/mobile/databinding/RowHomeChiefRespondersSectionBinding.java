/*
 * Exposes the inflate and bind helpers for the row_home_chief_responders_section layout. The forms
 * taking an explicit component do the work by calling the base class's inflateInternal or bind;
 * the others only add DataBindingUtil's default component and forward to them.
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

public abstract class RowHomeChiefRespondersSectionBinding extends ViewDataBinding {
  protected RowHomeChiefRespondersSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowHomeChiefRespondersSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeChiefRespondersSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root, if non-null, only supplies
    // layout params.
    return ViewDataBinding.<RowHomeChiefRespondersSectionBinding>inflateInternal(inflater, R.layout.row_home_chief_responders_section, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeChiefRespondersSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeChiefRespondersSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, leaving the row detached and without parent layout params.
    return ViewDataBinding.<RowHomeChiefRespondersSectionBinding>inflateInternal(inflater, R.layout.row_home_chief_responders_section, null, false, component);
  }

  @NonNull
  public static RowHomeChiefRespondersSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeChiefRespondersSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only fits a view inflated from this layout resource.
    return (RowHomeChiefRespondersSectionBinding)bind(component, view, R.layout.row_home_chief_responders_section);
  }
}
