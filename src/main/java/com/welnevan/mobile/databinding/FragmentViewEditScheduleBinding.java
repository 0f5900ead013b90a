/*
 * Abstract binding for the fragment_view_edit_schedule layout that exposes an ImageView, a Button,
 * a RecyclerView and a TextView as public final fields and declares no bindable variables. Static
 * inflate overloads all reach inflateInternal with this layout resource, using DataBindingUtil's
 * default component when none is passed. bind wraps a view already inflated from it, and a
 * concrete subclass supplies the views through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;

@SuppressWarnings("unchecked")
public abstract class FragmentViewEditScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final RecyclerView rvChangeStatus;

  @NonNull
  public final TextView tvNoUpcomingStatus;

  /**
   * Subclasses pass views cast from their mapped slots. The local field count sets how many
   * observables the base class tracks.
   */
  protected FragmentViewEditScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, Button btnSchedule,
      RecyclerView rvChangeStatus, TextView tvNoUpcomingStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSchedule = btnSchedule;
    this.rvChangeStatus = rvChangeStatus;
    this.tvNoUpcomingStatus = tvNoUpcomingStatus;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; with a null root the view has no
   * parent.
   */
  @NonNull
  public static FragmentViewEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewEditScheduleBinding>inflateInternal(inflater, R.layout.fragment_view_edit_schedule, root, attachToRoot, component);
  }

  /**
   * Creates an unattached view with no parent.
   */
  @NonNull
  public static FragmentViewEditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewEditScheduleBinding>inflateInternal(inflater, R.layout.fragment_view_edit_schedule, null, false, component);
  }

  public static FragmentViewEditScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, so the view is expected to come from this layout.
   */
  @Deprecated
  public static FragmentViewEditScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentViewEditScheduleBinding)bind(component, view, R.layout.fragment_view_edit_schedule);
  }
}
