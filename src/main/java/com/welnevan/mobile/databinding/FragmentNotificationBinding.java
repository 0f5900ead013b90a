/*
 * Typed holder for the notification layout. The protected constructor fills its final fields once:
 * a back button, two more header images, a list, a global CheckBox and a banner LinearLayout. The
 * static inflate and bind overloads all use R.layout.fragment_notification, and the shorter forms
 * supply DataBindingUtil's default component.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout enableNotificationBannerLinear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final RecyclerView rvNotification;

  /**
   * Typed as CheckBox, so code using it gets CheckBox methods such as setChecked and isChecked.
   */
  @NonNull
  public final CheckBox switchGlobal;

  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout enableNotificationBannerLinear,
      ImageView ivBack,
      ImageView ivEndMenu,
      ImageView ivWireless,
      RecyclerView rvNotification,
      CheckBox switchGlobal) {
    // The base class receives the local field count, and the six views are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.enableNotificationBannerLinear = enableNotificationBannerLinear;
    this.ivBack = ivBack;
    this.ivEndMenu = ivEndMenu;
    this.ivWireless = ivWireless;
    this.rvNotification = rvNotification;
    this.switchGlobal = switchGlobal;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout under root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a view that is not yet in any hierarchy.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of a fragment_notification layout for the cast to hold.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
