/*
 * Gives typed access to the views of my_schedule_list_row: a CircleImageView for the user picture,
 * the root LinearLayout and five TextViews. Static inflate overloads build the row through
 * ViewDataBinding.inflateInternal, either into a parent or detached. bind wraps a view already
 * inflated from the layout. Overloads without a component argument use DataBindingUtil's default
 * component. The protected constructor receives every view from a subclass, which decides which
 * resolved view lands in which field.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MyScheduleListRowBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imUser;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtWork;

  /**
   * Parameters follow the field declaration order. Four views are TextViews, so passing two of
   * them in the wrong position would still compile but fill the wrong fields.
   */
  protected MyScheduleListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imUser, LinearLayout rootLayout, TextView tvDate, TextView tvFirstName,
      TextView tvTime, TextView tvTitle, TextView txtWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imUser = imUser;
    this.rootLayout = rootLayout;
    this.tvDate = tvDate;
    this.tvFirstName = tvFirstName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.txtWork = txtWork;
  }

  @NonNull
  public static MyScheduleListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyScheduleListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root at once. The returned binding still
    // refers to the row, not to root.
    return ViewDataBinding.<MyScheduleListRowBinding>inflateInternal(inflater, R.layout.my_schedule_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static MyScheduleListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyScheduleListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row's root layout_ attributes take effect only once it is added to a
    // parent.
    return ViewDataBinding.<MyScheduleListRowBinding>inflateInternal(inflater, R.layout.my_schedule_list_row, null, false, component);
  }

  public static MyScheduleListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyScheduleListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type for the view, and the cast depends on that lookup.
    return (MyScheduleListRowBinding)bind(component, view, R.layout.my_schedule_list_row);
  }
}
