/*
 * Gives typed access to the views of the fragment_settings layout (spinners with their containing
 * rows, seek bars alongside image views, three switches, a logout button, text views and a
 * toolbar) and holds a nullable SettingsViewBean as its bindable variable. The bean is written
 * only through the abstract setSettingsBean, which a subclass implements, and is read back with
 * getSettingsBean, which returns null until a bean is set. The static inflate and bind overloads
 * build or attach the binding for R.layout.fragment_settings. Those without a component argument
 * pass DataBindingUtil's default component to the ones that take it.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.SettingsViewBean;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Spinner appModeServerUrlSpinner;

  @NonNull
  public final LinearLayout appModeSpinnerLayout;

  @NonNull
  public final Spinner backgroundGpsSpinner;

  @NonNull
  public final Spinner baseServerUrlSpinner;

  @NonNull
  public final LinearLayout baseUrlSpinnerLayout;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView hydrantImageView;

  @NonNull
  public final SeekBar hydrantSeekbar;

  @NonNull
  public final ImageView incidentLocationImageView;

  @NonNull
  public final SeekBar incidentLocationImageViewSeekbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final LinearLayout notificationLinear;

  @NonNull
  public final ImageView resPondersImageView;

  @NonNull
  public final SeekBar resPondersSeekbar;

  @NonNull
  public final Spinner screenTimeOutSpinner;

  @NonNull
  public final LinearLayout screenTimeoutSpinnerLayout;

  @NonNull
  public final Switch toggleButtonGPS;

  @NonNull
  public final Switch toggleButtonNotification;

  @NonNull
  public final Switch toggleButtonOverLayApp;

  /**
   * Typed as ToolbarBinding rather than as a View, so the views inside the toolbar are reached
   * through that object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView unitsImageview;

  @NonNull
  public final SeekBar unitsSeekbar;

  @NonNull
  public final TextView usernameTv;

  @Bindable
  protected SettingsViewBean mSettingsBean;

  /**
   * The arguments follow the fields' alphabetical order by name, ignoring case. Many of them share
   * a type, such as Spinner, SeekBar, ImageView and LinearLayout, so a misplaced argument of one
   * of those types compiles and silently binds the wrong view.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner appModeServerUrlSpinner,
      LinearLayout appModeSpinnerLayout,
      Spinner backgroundGpsSpinner,
      Spinner baseServerUrlSpinner,
      LinearLayout baseUrlSpinnerLayout,
      Button btnLogout,
      ImageView hydrantImageView,
      SeekBar hydrantSeekbar,
      ImageView incidentLocationImageView,
      SeekBar incidentLocationImageViewSeekbar,
      ImageView ivBack,
      ImageView ivEndMenu,
      ImageView ivWireless,
      LinearLayout notificationLinear,
      ImageView resPondersImageView,
      SeekBar resPondersSeekbar,
      Spinner screenTimeOutSpinner,
      LinearLayout screenTimeoutSpinnerLayout,
      Switch toggleButtonGPS,
      Switch toggleButtonNotification,
      Switch toggleButtonOverLayApp,
      ToolbarBinding toolbar,
      TextView tvTitle,
      ImageView unitsImageview,
      SeekBar unitsSeekbar,
      TextView usernameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appModeServerUrlSpinner = appModeServerUrlSpinner;
    this.appModeSpinnerLayout = appModeSpinnerLayout;
    this.backgroundGpsSpinner = backgroundGpsSpinner;
    this.baseServerUrlSpinner = baseServerUrlSpinner;
    this.baseUrlSpinnerLayout = baseUrlSpinnerLayout;
    this.btnLogout = btnLogout;
    this.hydrantImageView = hydrantImageView;
    this.hydrantSeekbar = hydrantSeekbar;
    this.incidentLocationImageView = incidentLocationImageView;
    this.incidentLocationImageViewSeekbar = incidentLocationImageViewSeekbar;
    this.ivBack = ivBack;
    this.ivEndMenu = ivEndMenu;
    this.ivWireless = ivWireless;
    this.notificationLinear = notificationLinear;
    this.resPondersImageView = resPondersImageView;
    this.resPondersSeekbar = resPondersSeekbar;
    this.screenTimeOutSpinner = screenTimeOutSpinner;
    this.screenTimeoutSpinnerLayout = screenTimeoutSpinnerLayout;
    this.toggleButtonGPS = toggleButtonGPS;
    this.toggleButtonNotification = toggleButtonNotification;
    this.toggleButtonOverLayApp = toggleButtonOverLayApp;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.unitsImageview = unitsImageview;
    this.unitsSeekbar = unitsSeekbar;
    this.usernameTv = usernameTv;
  }

  public abstract void setSettingsBean(@Nullable SettingsViewBean settingsBean);

  /**
   * Returns whatever was last set, which may be null, so callers must check before using it.
   */
  @Nullable
  public SettingsViewBean getSettingsBean() {
    return mSettingsBean;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given parent still supplies layout parameters to the root; with
    // true, the root is also added to that parent.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no parent layout parameters until the caller adds it to
    // a container.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_settings; the result is cast to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
