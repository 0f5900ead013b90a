/*
 * Declares the typed handle for the bottom_sheet_add_availability layout: three buttons, three
 * LinearLayout containers and a title TextView. Each view is held in a public final field that the
 * protected constructor sets once. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads that
 * are not deprecated supply DataBindingUtil's default component. Callers get an instance from
 * these factories, because only a subclass can reach the constructor.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class BottomSheetAddAvailabilityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button buttonFullAddForm;

  @NonNull
  public final Button buttonQuickAdd;

  @NonNull
  public final LinearLayout layoutFullAddForm;

  @NonNull
  public final LinearLayout layoutQuickAdd;

  @NonNull
  public final LinearLayout layoutWeekDaysContainer;

  @NonNull
  public final TextView titleTextview;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * views arrive already cast by the subclass, in this parameter order.
   */
  protected BottomSheetAddAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      Button buttonFullAddForm,
      Button buttonQuickAdd,
      LinearLayout layoutFullAddForm,
      LinearLayout layoutQuickAdd,
      LinearLayout layoutWeekDaysContainer,
      TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.buttonFullAddForm = buttonFullAddForm;
    this.buttonQuickAdd = buttonQuickAdd;
    this.layoutFullAddForm = layoutFullAddForm;
    this.layoutQuickAdd = layoutQuickAdd;
    this.layoutWeekDaysContainer = layoutWeekDaysContainer;
    this.titleTextview = titleTextview;
  }

  /**
   * Inflates against root. With attachToRoot false, root only supplies layout parameters and the
   * returned binding's view is not added to it.
   */
  @NonNull
  public static BottomSheetAddAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddAvailabilityBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_availability, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static BottomSheetAddAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddAvailabilityBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_availability, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast expects the view to come from
   * bottom_sheet_add_availability.
   */
  @NonNull
  public static BottomSheetAddAvailabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddAvailabilityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAddAvailabilityBinding)bind(component, view, R.layout.bottom_sheet_add_availability);
  }
}
