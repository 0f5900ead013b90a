/*
 * Abstract binding for the fragment_unschedule_clock_in layout. It exposes that layout's nine
 * named views as public final fields and holds one bindable boolean, mIsForEdit, whose setter the
 * concrete subclass implements. Static inflate overloads route to inflateInternal with the same
 * layout resource, defaulting the component to DataBindingUtil's, and bind wraps an existing view.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

@SuppressWarnings("unchecked")
public abstract class FragmentUnscheduleClockInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etMsgs;

  @NonNull
  public final Button ivAddtime;

  @NonNull
  public final Button ivRemovetime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Spinner spLocation;

  @NonNull
  public final TextView tvTimecal;

  /**
   * Defaults to false. The subclass setter stores into it before marking the binding dirty.
   */
  @Bindable
  protected boolean mIsForEdit;

  /**
   * etMsg and etMsgs are distinct EditTexts passed in separate positions, so their argument order
   * must stay in step with the subclass call.
   */
  protected FragmentUnscheduleClockInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, Button btnSubmit, EditText etMsg,
      EditText etMsgs, Button ivAddtime, Button ivRemovetime, SeekBar seekBar, Spinner spLocation,
      TextView tvTimecal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etMsg = etMsg;
    this.etMsgs = etMsgs;
    this.ivAddtime = ivAddtime;
    this.ivRemovetime = ivRemovetime;
    this.seekBar = seekBar;
    this.spLocation = spLocation;
    this.tvTimecal = tvTimecal;
  }

  /**
   * FragmentUnscheduleClockInBindingImpl stores the value, marks the binding dirty and requests a
   * rebind, so views change on the next binding pass rather than inside this call.
   */
  public abstract void setIsForEdit(boolean isForEdit);

  /**
   * Returns the last stored value, not one read back from the views.
   */
  public boolean getIsForEdit() {
    return mIsForEdit;
  }

  @NonNull
  public static FragmentUnscheduleClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnscheduleClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnscheduleClockInBinding>inflateInternal(inflater, R.layout.fragment_unschedule_clock_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnscheduleClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnscheduleClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUnscheduleClockInBinding>inflateInternal(inflater, R.layout.fragment_unschedule_clock_in, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_unschedule_clock_in.
   */
  public static FragmentUnscheduleClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnscheduleClockInBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUnscheduleClockInBinding)bind(component, view, R.layout.fragment_unschedule_clock_in);
  }
}
