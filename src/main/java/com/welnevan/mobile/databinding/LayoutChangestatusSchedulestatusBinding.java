/*
 * Declares typed handles for a view tree with two buttons, two image views, a date row with its
 * text, and a status spinner, plus one bindable boolean flag. It also offers the static entry
 * points that inflate that tree or wrap an existing one. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_changestatus_schedulestatus. The
 * forms without a component argument pass DataBindingUtil.getDefaultComponent() into the
 * deprecated forms that take one. The view fields are assigned once in the constructor. The flag
 * is read through getIsForEdit and changed through the setIsForEdit that the subclass supplies.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class LayoutChangestatusSchedulestatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSchedulestatus;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ImageView imvUpdate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final Spinner spStatus;

  @NonNull
  public final TextView txtDate;

  @Bindable
  protected boolean mIsForEdit;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   * The view parameters arrive already cast from the subclass's slot array.
   */
  protected LayoutChangestatusSchedulestatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      Button btnSchedulestatus,
      ImageView imvDelete,
      ImageView imvUpdate,
      LinearLayout llDate,
      Spinner spStatus,
      TextView txtDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSchedulestatus = btnSchedulestatus;
    this.imvDelete = imvDelete;
    this.imvUpdate = imvUpdate;
    this.llDate = llDate;
    this.spStatus = spStatus;
    this.txtDate = txtDate;
  }

  /**
   * The subclass implements this: it stores the value, sets dirty bit 0x1, notifies listeners and
   * schedules a rebind.
   */
  public abstract void setIsForEdit(boolean isForEdit);

  public boolean getIsForEdit() {
    return mIsForEdit;
  }

  @NonNull
  public static LayoutChangestatusSchedulestatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout params and the caller
    // adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangestatusSchedulestatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChangestatusSchedulestatusBinding>inflateInternal(inflater, R.layout.layout_changestatus_schedulestatus, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChangestatusSchedulestatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangestatusSchedulestatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned detached.
    return ViewDataBinding.<LayoutChangestatusSchedulestatusBinding>inflateInternal(inflater, R.layout.layout_changestatus_schedulestatus, null, false, component);
  }

  @NonNull
  public static LayoutChangestatusSchedulestatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangestatusSchedulestatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast relies on the library returning
    // this layout's binding class for that layout id.
    return (LayoutChangestatusSchedulestatusBinding)bind(component, view, R.layout.layout_changestatus_schedulestatus);
  }
}
