/*
 * Typed binding for the rv_item_my_availability_header layout, which holds imageViewAddSchedule
 * and txtSelectedDate as final fields. The subclass sets these fields once through the protected
 * constructor. The inflate overloads create views and the bind overloads wrap existing ones, and
 * both call into the library with this layout's resource ID. Overloads without a component fetch
 * DataBindingUtil's default one and forward it to the deprecated variants, so both paths produce
 * the same kind of instance.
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
import com.welnevan.mobile.R;

public abstract class RvItemMyAvailabilityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewAddSchedule;

  @NonNull
  public final TextView txtSelectedDate;

  /**
   * The views arrive already found by the subclass, so callers read these fields without any
   * findViewById lookups.
   */
  protected RvItemMyAvailabilityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewAddSchedule,
      TextView txtSelectedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAddSchedule = imageViewAddSchedule;
    this.txtSelectedDate = txtSelectedDate;
  }

  @NonNull
  public static RvItemMyAvailabilityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is looked up on each call, not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMyAvailabilityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root; if it is false, root only provides
    // layout parameters.
    return ViewDataBinding.<RvItemMyAvailabilityHeaderBinding>inflateInternal(inflater, R.layout.rv_item_my_availability_header, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemMyAvailabilityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMyAvailabilityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row is detached until something such as a list adds it.
    return ViewDataBinding.<RvItemMyAvailabilityHeaderBinding>inflateInternal(inflater, R.layout.rv_item_my_availability_header, null, false, component);
  }

  @NonNull
  public static RvItemMyAvailabilityHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemMyAvailabilityHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from rv_item_my_availability_header.
    return (RvItemMyAvailabilityHeaderBinding)bind(component, view, R.layout.rv_item_my_availability_header);
  }
}
