/*
 * Gives typed access to the icon ImageView and title TextView of the nav_menu_item layout. Callers
 * either inflate the layout with a static inflate overload, which calls
 * ViewDataBinding.inflateInternal with the layout id, or wrap an existing view with bind.
 * Overloads without a component argument use DataBindingUtil's default one. A subclass supplies
 * both views through the protected constructor.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public abstract class NavMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvNavItemIcon;

  @NonNull
  public final TextView txtNavItemTitle;

  /**
   * Icon comes first, then title, matching the field order.
   */
  protected NavMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvNavItemIcon, TextView txtNavItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvNavItemIcon = imvNavItemIcon;
    this.txtNavItemTitle = txtNavItemTitle;
  }

  @NonNull
  public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the item is inflated against root's layout parameters but not added
    // to it.
    return ViewDataBinding.<NavMenuItemBinding>inflateInternal(inflater, R.layout.nav_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item's root layout_ attributes are ignored until it is placed in a
    // parent.
    return ViewDataBinding.<NavMenuItemBinding>inflateInternal(inflater, R.layout.nav_menu_item, null, false, component);
  }

  public static NavMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type for the view, and the cast relies on it.
    return (NavMenuItemBinding)bind(component, view, R.layout.nav_menu_item);
  }
}
