/*
 * Exposes the close and submit buttons, the message field and the two spinners of the
 * fragment_schedule_clock_in layout, together with the bindable isForEdit flag. The flag changes
 * only through the abstract setIsForEdit, which the subclass implements. getIsForEdit returns the
 * last stored value, which is false until a value is set. Every inflate and bind call ends in
 * ViewDataBinding with this layout's id, and the shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class FragmentScheduleClockInBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final Spinner spAssignment;

  @NonNull
  public final Spinner spLocation;

  @Bindable
  protected boolean mIsForEdit;

  /**
   * The two Spinner arguments share a type, so spAssignment must come before spLocation. Reversing
   * them would compile yet bind each field to the other view.
   */
  protected FragmentScheduleClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      Button btnSubmit,
      EditText etMsg,
      Spinner spAssignment,
      Spinner spLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etMsg = etMsg;
    this.spAssignment = spAssignment;
    this.spLocation = spLocation;
  }

  public abstract void setIsForEdit(boolean isForEdit);

  public boolean getIsForEdit() {
    return mIsForEdit;
  }

  @NonNull
  public static FragmentScheduleClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentScheduleClockInBinding>inflateInternal(inflater, R.layout.fragment_schedule_clock_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleClockInBinding>inflateInternal(inflater, R.layout.fragment_schedule_clock_in, null, false, component);
  }

  @NonNull
  public static FragmentScheduleClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleClockInBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the cast assumes the view came from
    // fragment_schedule_clock_in.
    return (FragmentScheduleClockInBinding)bind(component, view, R.layout.fragment_schedule_clock_in);
  }
}
