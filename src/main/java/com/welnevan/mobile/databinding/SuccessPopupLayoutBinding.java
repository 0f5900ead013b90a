/*
 * Binds the success_popup_layout layout, which exposes no views beyond its root, and provides the
 * static factories that create or attach such a binding. Each overload without a component
 * argument supplies DataBindingUtil's default component and delegates to a deprecated overload,
 * which calls ViewDataBinding to inflate or bind. Callers reach the popup's content only through
 * the root view of the returned binding.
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

public abstract class SuccessPopupLayoutBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, because the layout exposes no id-tagged views to store.
   */
  protected SuccessPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SuccessPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false the popup view is returned unattached, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuccessPopupLayoutBinding>inflateInternal(inflater, R.layout.success_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SuccessPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<SuccessPopupLayoutBinding>inflateInternal(inflater, R.layout.success_popup_layout, null, false, component);
  }

  @NonNull
  public static SuccessPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of success_popup_layout for the cast to succeed.
    return (SuccessPopupLayoutBinding)bind(component, view, R.layout.success_popup_layout);
  }
}
