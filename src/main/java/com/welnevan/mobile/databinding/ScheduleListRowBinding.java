/*
 * Gives typed access to the area, designation and work text views of the schedule_list_row layout,
 * plus factories that either inflate that layout or wrap an existing tree. The overloads that omit
 * a component pass DataBindingUtil's default component to a deprecated overload, which calls into
 * ViewDataBinding. A subclass finds the three views and passes them to the protected constructor,
 * so each field is final and tied to the tree it was found in.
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

public abstract class ScheduleListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDesignation;

  @NonNull
  public final TextView txtWork;

  /**
   * The parameter order here fixes the order in which the subclass must pass the mapped views.
   */
  protected ScheduleListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtArea,
      TextView txtDesignation,
      TextView txtWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtArea = txtArea;
    this.txtDesignation = txtDesignation;
    this.txtWork = txtWork;
  }

  @NonNull
  public static ScheduleListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only to build layout parameters, and the caller
    // adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleListRowBinding>inflateInternal(inflater, R.layout.schedule_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned row carries no parent-derived layout parameters.
    return ViewDataBinding.<ScheduleListRowBinding>inflateInternal(inflater, R.layout.schedule_list_row, null, false, component);
  }

  @NonNull
  public static ScheduleListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose root is schedule_list_row; the cast assumes that layout.
    return (ScheduleListRowBinding)bind(component, view, R.layout.schedule_list_row);
  }
}
