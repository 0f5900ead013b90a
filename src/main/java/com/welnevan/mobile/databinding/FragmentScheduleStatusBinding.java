/*
 * Wraps the fragment_schedule_status layout: two buttons, delete and update icons, a date row with
 * its text, and a status spinner, plus the bindable isForEdit flag. The flag is set through the
 * abstract setIsForEdit, which the subclass implements, and it decides which of these views are
 * shown when bindings run. The static factories either inflate the layout, optionally into a
 * parent, or bind to a view already inflated from it. The shorter overloads pass DataBindingUtil's
 * default component.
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

public abstract class FragmentScheduleStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSchedule;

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

  /**
   * Defaults to false, which in the concrete binding shows btnSchedule and hides the update and
   * delete icons.
   */
  @Bindable
  protected boolean mIsForEdit;

  /**
   * The fields are final, so each view must be supplied here, in this order. The two ImageView
   * arguments sit next to each other, and swapping them would still compile.
   */
  protected FragmentScheduleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      Button btnSchedule,
      ImageView imvDelete,
      ImageView imvUpdate,
      LinearLayout llDate,
      Spinner spStatus,
      TextView txtDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSchedule = btnSchedule;
    this.imvDelete = imvDelete;
    this.imvUpdate = imvUpdate;
    this.llDate = llDate;
    this.spStatus = spStatus;
    this.txtDate = txtDate;
  }

  public abstract void setIsForEdit(boolean isForEdit);

  public boolean getIsForEdit() {
    return mIsForEdit;
  }

  @NonNull
  public static FragmentScheduleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleStatusBinding>inflateInternal(inflater, R.layout.fragment_schedule_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached root; adding it to a container is left to the caller.
    return ViewDataBinding.<FragmentScheduleStatusBinding>inflateInternal(inflater, R.layout.fragment_schedule_status, null, false, component);
  }

  @NonNull
  public static FragmentScheduleStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScheduleStatusBinding)bind(component, view, R.layout.fragment_schedule_status);
  }
}
