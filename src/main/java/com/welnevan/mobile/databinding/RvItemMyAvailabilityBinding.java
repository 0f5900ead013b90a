/*
 * Typed entry point for the rv_item_my_availability layout that exposes no child views. The
 * inflate overloads build a new view tree and the bind overloads wrap one that already exists.
 * Each ends in a library call that carries this layout's resource ID, and overloads without a
 * component fetch DataBindingUtil's default one and forward it.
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

public abstract class RvItemMyAvailabilityBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight to ViewDataBinding, which sizes its per-field
   * tracking from it.
   */
  protected RvItemMyAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RvItemMyAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMyAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new views are not
    // added to it.
    return ViewDataBinding.<RvItemMyAvailabilityBinding>inflateInternal(inflater, R.layout.rv_item_my_availability, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemMyAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMyAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates a detached tree that has no parent layout parameters.
    return ViewDataBinding.<RvItemMyAvailabilityBinding>inflateInternal(inflater, R.layout.rv_item_my_availability, null, false, component);
  }

  @NonNull
  public static RvItemMyAvailabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMyAvailabilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout ID.
    return (RvItemMyAvailabilityBinding)bind(component, view, R.layout.rv_item_my_availability);
  }
}
