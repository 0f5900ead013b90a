/*
 * Exposes a name text view and a plain View from the schedule_status_list_row layout, together
 * with static factories that inflate or attach that layout. Overloads without a component argument
 * supply DataBindingUtil's default component and delegate to deprecated overloads, which call
 * ViewDataBinding. The subclass finds both views and passes them to the protected constructor, so
 * each field is final and belongs to a single inflated row.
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

public abstract class ScheduleStatusListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so callers get base View methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The subclass must pass tvName first and view second, matching this parameter list.
   */
  protected ScheduleStatusListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.view = view;
  }

  @NonNull
  public static ScheduleStatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the row is left for the caller to add; root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleStatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleStatusListRowBinding>inflateInternal(inflater, R.layout.schedule_status_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleStatusListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleStatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent leaves the row's layout parameters unresolved.
    return ViewDataBinding.<ScheduleStatusListRowBinding>inflateInternal(inflater, R.layout.schedule_status_list_row, null, false, component);
  }

  @NonNull
  public static ScheduleStatusListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleStatusListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose root is schedule_status_list_row; the cast relies on that.
    return (ScheduleStatusListRowBinding)bind(component, view, R.layout.schedule_status_list_row);
  }
}
