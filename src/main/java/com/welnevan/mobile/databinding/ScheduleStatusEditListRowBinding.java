/*
 * Holds the eight views of the schedule_status_edit_list_row layout: three image views, a date
 * container, a status spinner and three text views. It also provides the static factories that
 * inflate the layout or attach to an existing tree. Component-less overloads supply
 * DataBindingUtil's default component and delegate to deprecated overloads, which call
 * ViewDataBinding. The subclass locates every view and passes it to the protected constructor, so
 * callers can reach each widget through a final field.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class ScheduleStatusEditListRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ImageView imvDone;

  @NonNull
  public final ImageView imvEdit;

  /**
   * Container for the date row, exposed as a LinearLayout so callers can handle it as a group
   * apart from tvDate inside it.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final Spinner spStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime1;

  /**
   * Parameters run in alphabetical order of field name, which the subclass must follow when it
   * passes its mapped slots.
   */
  protected ScheduleStatusEditListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvDelete,
      ImageView imvDone,
      ImageView imvEdit,
      LinearLayout llDate,
      Spinner spStatus,
      TextView tvDate,
      TextView tvName,
      TextView tvTime1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvDelete = imvDelete;
    this.imvDone = imvDone;
    this.imvEdit = imvEdit;
    this.llDate = llDate;
    this.spStatus = spStatus;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTime1 = tvTime1;
  }

  @NonNull
  public static ScheduleStatusEditListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the inflated row is added to root at once; otherwise root only
    // shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleStatusEditListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleStatusEditListRowBinding>inflateInternal(inflater, R.layout.schedule_status_edit_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleStatusEditListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleStatusEditListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached row whose layout parameters were not resolved against any parent.
    return ViewDataBinding.<ScheduleStatusEditListRowBinding>inflateInternal(inflater, R.layout.schedule_status_edit_list_row, null, false, component);
  }

  @NonNull
  public static ScheduleStatusEditListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleStatusEditListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of schedule_status_edit_list_row for the cast to hold.
    return (ScheduleStatusEditListRowBinding)bind(component, view, R.layout.schedule_status_edit_list_row);
  }
}
