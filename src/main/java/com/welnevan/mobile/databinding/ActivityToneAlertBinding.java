/*
 * Gives typed access to the activity_tone_alert layout through nine final view fields: four image
 * views, two RecyclerViews and three text views. A subclass finds the views and hands them to the
 * protected constructor, which stores each one once. The inflate overloads create a new tree from
 * the layout and the bind overloads wrap an existing one. The component-free versions pass
 * DataBindingUtil's default component to the deprecated overloads.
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
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class ActivityToneAlertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvCompany;

  @NonNull
  public final ImageView ivBackToneALert;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final RecyclerView rvCurrentStatus;

  @NonNull
  public final RecyclerView rvToneAlert;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoToneAlert;

  @NonNull
  public final TextView txtCompanyName;

  /**
   * Parameters arrive in the order the fields are declared. A subclass must pass each view in its
   * matching position, because the types alone would let two ImageViews or two TextViews be
   * swapped without a compile error.
   */
  protected ActivityToneAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvCompany,
      ImageView ivBackToneALert,
      ImageView ivEndMenu,
      ImageView ivWireless,
      RecyclerView rvCurrentStatus,
      RecyclerView rvToneAlert,
      TextView tvName,
      TextView tvNoToneAlert,
      TextView txtCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvCompany = imvCompany;
    this.ivBackToneALert = ivBackToneALert;
    this.ivEndMenu = ivEndMenu;
    this.ivWireless = ivWireless;
    this.rvCurrentStatus = rvCurrentStatus;
    this.rvToneAlert = rvToneAlert;
    this.tvName = tvName;
    this.tvNoToneAlert = tvNoToneAlert;
    this.txtCompanyName = txtCompanyName;
  }

  @NonNull
  public static ActivityToneAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for the new root
    // view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToneAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToneAlertBinding>inflateInternal(inflater, R.layout.activity_tone_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToneAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToneAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityToneAlertBinding>inflateInternal(inflater, R.layout.activity_tone_alert, null, false, component);
  }

  @NonNull
  public static ActivityToneAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToneAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a tree inflated from activity_tone_alert; the returned binding is
    // narrowed to this type by the cast.
    return (ActivityToneAlertBinding)bind(component, view, R.layout.activity_tone_alert);
  }
}
