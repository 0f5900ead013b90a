/*
 * Holds typed references to two TextViews of the upcoming_event_list_row layout and offers static
 * factories to inflate that layout or bind to an existing row view.
 * UpcomingEventListRowBindingImpl supplies both views through the protected constructor. Every
 * factory passes R.layout.upcoming_event_list_row to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

public abstract class UpcomingEventListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both parameters are TextViews, so only their order tells them apart: tvDetail comes first,
   * tvTitle second.
   */
  protected UpcomingEventListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDetail,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UpcomingEventListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // row stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingEventListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpcomingEventListRowBinding>inflateInternal(inflater, R.layout.upcoming_event_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static UpcomingEventListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingEventListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<UpcomingEventListRowBinding>inflateInternal(inflater, R.layout.upcoming_event_list_row, null, false, component);
  }

  @NonNull
  public static UpcomingEventListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingEventListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped base result is cast to this class.
    return (UpcomingEventListRowBinding)bind(component, view, R.layout.upcoming_event_list_row);
  }
}
