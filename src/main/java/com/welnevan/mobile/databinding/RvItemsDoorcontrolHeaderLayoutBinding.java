/*
 * Typed binding for the rv_items_doorcontrol_header_layout layout, exposing doorGroupName as its
 * only view field, set once by the protected constructor. The inflate overloads build a new tree
 * and the bind overloads wrap an existing one, and each sends this layout's resource ID to
 * ViewDataBinding. Overloads without a component fetch DataBindingUtil's default one and forward
 * it, so both paths produce the same subclass.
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

public abstract class RvItemsDoorcontrolHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView doorGroupName;

  /**
   * The subclass passes in the view after mapping it, and _localFieldCount goes straight to the
   * base class.
   */
  protected RvItemsDoorcontrolHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doorGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doorGroupName = doorGroupName;
  }

  @NonNull
  public static RvItemsDoorcontrolHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload that takes a component, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsDoorcontrolHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated header.
    return ViewDataBinding.<RvItemsDoorcontrolHeaderLayoutBinding>inflateInternal(inflater, R.layout.rv_items_doorcontrol_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemsDoorcontrolHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsDoorcontrolHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the header is inflated detached and must be added by the caller.
    return ViewDataBinding.<RvItemsDoorcontrolHeaderLayoutBinding>inflateInternal(inflater, R.layout.rv_items_doorcontrol_header_layout, null, false, component);
  }

  @NonNull
  public static RvItemsDoorcontrolHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsDoorcontrolHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this binding type for this layout ID.
    return (RvItemsDoorcontrolHeaderLayoutBinding)bind(component, view, R.layout.rv_items_doorcontrol_header_layout);
  }
}
