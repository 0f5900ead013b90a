/*
 * Typed handle for current_status_layout, which exposes no child views: the binding carries only
 * its root, reached through ViewDataBinding. The static inflate overloads inflate
 * R.layout.current_status_layout, and the bind overloads wrap an existing view of it. The versions
 * without a component supply DataBindingUtil.getDefaultComponent() before delegating to the
 * deprecated ones.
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

public abstract class CurrentStatusLayoutBinding extends ViewDataBinding {
  /**
   * Passes straight to ViewDataBinding. With no view parameters, a subclass supplies only the
   * component, the root and the field count.
   */
  protected CurrentStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root lends layout parameters, and attachToRoot decides whether the inflated view is added to
   * it.
   */
  @NonNull
  public static CurrentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CurrentStatusLayoutBinding>inflateInternal(inflater, R.layout.current_status_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CurrentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CurrentStatusLayoutBinding>inflateInternal(inflater, R.layout.current_status_layout, null, false, component);
  }

  @NonNull
  public static CurrentStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from current_status_layout.
   */
  @NonNull
  @Deprecated
  public static CurrentStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CurrentStatusLayoutBinding)bind(component, view, R.layout.current_status_layout);
  }
}
