/*
 * Typed holder for the general notification layout: five views in final fields plus two bindable
 * values, a notification-enabled boolean and a NotificationAgencyBean. The getters read protected
 * fields directly, while the setters are abstract, so the concrete subclass decides how storing a
 * value marks the binding dirty. Instances come from the inflate and bind overloads, which all
 * target R.layout.fragment_general_notification.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotificationAgencyBean;

public abstract class FragmentGeneralNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout llSwitch;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final SwitchMaterial switchNotification;

  @Bindable
  protected boolean mNotificationEnabled;

  /**
   * Null until setAgencyBean runs, and getAgencyBean returns null until then.
   */
  @Bindable
  protected NotificationAgencyBean mAgencyBean;

  protected FragmentGeneralNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose,
      ConstraintLayout llSwitch,
      RelativeLayout rlHeading,
      RecyclerView rvSound,
      SwitchMaterial switchNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.llSwitch = llSwitch;
    this.rlHeading = rlHeading;
    this.rvSound = rvSound;
    this.switchNotification = switchNotification;
  }

  /**
   * Implemented by the subclass; getNotificationEnabled only returns what that implementation
   * stored in mNotificationEnabled.
   */
  public abstract void setNotificationEnabled(boolean notificationEnabled);

  public boolean getNotificationEnabled() {
    return mNotificationEnabled;
  }

  /**
   * Accepts null, so callers of getAgencyBean must expect null as well.
   */
  public abstract void setAgencyBean(@Nullable NotificationAgencyBean agencyBean);

  @Nullable
  public NotificationAgencyBean getAgencyBean() {
    return mAgencyBean;
  }

  @NonNull
  public static FragmentGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every creation path ends here or in bind, keyed on the same layout resource.
    return ViewDataBinding.<FragmentGeneralNotificationBinding>inflateInternal(inflater, R.layout.fragment_general_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above, but the view is never attached to a parent.
    return ViewDataBinding.<FragmentGeneralNotificationBinding>inflateInternal(inflater, R.layout.fragment_general_notification, null, false, component);
  }

  @NonNull
  public static FragmentGeneralNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; view must come from fragment_general_notification.
    return (FragmentGeneralNotificationBinding)bind(component, view, R.layout.fragment_general_notification);
  }
}
