/*
 * Holds the clock-out layout's view handles for a close image, a submit button and a message
 * field, together with one bindable flag. It also provides the static methods that inflate
 * R.layout.fragment_clock_out or bind a view already inflated from it. The flag is stored by the
 * subclass setter and read by its binding pass to show or hide btnSubmit. getIsForEdit returns the
 * last stored value.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public abstract class FragmentClockOutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMsg;

  /**
   * When true, the binding pass hides btnSubmit; when false, it shows it. It defaults to false.
   */
  @Bindable
  protected boolean mIsForEdit;

  /**
   * Stores the three views unchanged. The subclass passes 0 for the observed field count.
   */
  protected FragmentClockOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnSubmit, EditText etMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etMsg = etMsg;
  }

  /**
   * The subclass implementation marks the flag dirty and defers the visibility change to the next
   * binding pass.
   */
  public abstract void setIsForEdit(boolean isForEdit);

  public boolean getIsForEdit() {
    return this.mIsForEdit;
  }

  @NonNull
  public static FragmentClockOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params. The inflated view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClockOutBinding>inflateInternal(inflater, R.layout.fragment_clock_out, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClockOutBinding>inflateInternal(inflater, R.layout.fragment_clock_out, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentClockOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClockOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClockOutBinding)bind(component, view, R.layout.fragment_clock_out);
  }
}
