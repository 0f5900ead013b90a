/*
 * Holds the views of the fragment_change_tablet_status layout: close, edit and schedule buttons, a
 * status RecyclerView and a current-status TextView, plus a bindable RealmResults of
 * ScheduleStatusBean. The static factories inflate that layout or wrap an existing view, and the
 * concrete subclass chosen there fills the view fields through the protected constructor. The list
 * is only held for callers: the getter returns what the abstract setter's implementation stored.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.ScheduleStatusBean;

import io.realm.RealmResults;

@SuppressWarnings("unchecked")
public abstract class FragmentChangeTabletStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final RecyclerView rvStatus;

  /**
   * Unlike the non-tablet status binding, this one exposes a TextView for the current status.
   */
  @NonNull
  public final TextView tvCurrentStaus;

  /**
   * Null until setScheduleList runs.
   */
  @Bindable
  protected RealmResults<ScheduleStatusBean> mScheduleList;

  /**
   * Views arrive in field-name order; the subclass call must keep the same sequence.
   */
  protected FragmentChangeTabletStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, Button btnEdit, Button btnSchedule,
      RecyclerView rvStatus, TextView tvCurrentStaus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.btnSchedule = btnSchedule;
    this.rvStatus = rvStatus;
    this.tvCurrentStaus = tvCurrentStaus;
  }

  @Nullable
  public RealmResults<ScheduleStatusBean> getScheduleList() {
    return mScheduleList;
  }

  /**
   * Implementations decide whether a new list requests a rebind.
   */
  public abstract void setScheduleList(@Nullable RealmResults<ScheduleStatusBean> scheduleList);

  /**
   * Uses the default component; attachToRoot true adds the tree to root, false only uses root's
   * layout parameters.
   */
  @NonNull
  public static FragmentChangeTabletStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeTabletStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_change_tablet_status and returns it typed as this
    // binding.
    return ViewDataBinding.<FragmentChangeTabletStatusBinding>inflateInternal(inflater, R.layout.fragment_change_tablet_status, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChangeTabletStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeTabletStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the parent-taking overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentChangeTabletStatusBinding>inflateInternal(inflater, R.layout.fragment_change_tablet_status, null, false, bindingComponent);
  }

  public static FragmentChangeTabletStatusBinding bind(@NonNull View view) {
    // Wraps an already inflated tablet-status view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeTabletStatusBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from fragment_change_tablet_status.
    return (FragmentChangeTabletStatusBinding)bind(bindingComponent, view, R.layout.fragment_change_tablet_status);
  }
}
