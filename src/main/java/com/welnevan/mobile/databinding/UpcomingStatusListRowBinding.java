/*
 * Exposes two TextViews of the upcoming_status_list_row layout as typed fields and offers static
 * factories to inflate that layout or bind an existing row. UpcomingStatusListRowBindingImpl fills
 * the fields through the protected constructor, and every factory passes
 * R.layout.upcoming_status_list_row to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class UpcomingStatusListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Both parameters are TextViews, so the compiler cannot catch a swap; tvDate must come before
   * tvStatus.
   */
  protected UpcomingStatusListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static UpcomingStatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingStatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpcomingStatusListRowBinding>inflateInternal(inflater, R.layout.upcoming_status_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static UpcomingStatusListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingStatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent means the returned row has no parent layout params until a caller adds it.
    return ViewDataBinding.<UpcomingStatusListRowBinding>inflateInternal(inflater, R.layout.upcoming_status_list_row, null, false, component);
  }

  @NonNull
  public static UpcomingStatusListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingStatusListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped base result is cast to this class.
    return (UpcomingStatusListRowBinding)bind(component, view, R.layout.upcoming_status_list_row);
  }
}
