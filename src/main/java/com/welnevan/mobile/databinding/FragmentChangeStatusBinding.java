/*
 * Holds the close, edit and schedule buttons and the status RecyclerView of the
 * fragment_change_status layout, plus a bindable RealmResults of ScheduleStatusBean. The static
 * factories create the binding either by inflating the layout or by wrapping an existing view. The
 * concrete subclass fills the view fields through the protected constructor. getScheduleList
 * returns whatever setScheduleList last stored, and this class itself puts nothing into the
 * RecyclerView.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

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
public abstract class FragmentChangeStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final RecyclerView rvStatus;

  /**
   * Null until a caller sets it.
   */
  @Bindable
  protected RealmResults<ScheduleStatusBean> mScheduleList;

  /**
   * The subclass passes the views in the order of these parameters, which is field-name order.
   */
  protected FragmentChangeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnEdit, Button btnSchedule, RecyclerView rvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.btnSchedule = btnSchedule;
    this.rvStatus = rvStatus;
  }

  @Nullable
  public RealmResults<ScheduleStatusBean> getScheduleList() {
    return mScheduleList;
  }

  /**
   * The concrete subclass decides whether a new list marks anything dirty.
   */
  public abstract void setScheduleList(@Nullable RealmResults<ScheduleStatusBean> scheduleList);

  /**
   * Uses the default component; attachToRoot decides whether the tree is added to root or only
   * takes its layout parameters.
   */
  @NonNull
  public static FragmentChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_change_status and types the result as this
    // binding.
    return ViewDataBinding.<FragmentChangeStatusBinding>inflateInternal(inflater, R.layout.fragment_change_status, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the parent-taking form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentChangeStatusBinding>inflateInternal(inflater, R.layout.fragment_change_status, null, false, bindingComponent);
  }

  public static FragmentChangeStatusBinding bind(@NonNull View view) {
    // Wraps an existing fragment_change_status view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeStatusBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from fragment_change_status.
    return (FragmentChangeStatusBinding)bind(bindingComponent, view, R.layout.fragment_change_status);
  }
}
