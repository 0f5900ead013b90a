/*
 * Exposes the close and send buttons, the message field and the group spinner of the
 * fragment_send_message layout, and holds the bindable isForEdit flag. Only the subclass writes
 * the flag, through its implementation of setIsForEdit, and getIsForEdit returns the stored value.
 * Each inflate and bind overload without a component argument forwards to the one with a
 * component, passing DataBindingUtil's default.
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

public abstract class FragmentSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final Spinner spGroup;

  @Bindable
  protected boolean mIsForEdit;

  /**
   * The arguments arrive in field order and are stored once, so the views cannot be replaced after
   * construction.
   */
  protected FragmentSendMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      Button btnSend,
      EditText etMsg,
      Spinner spGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.etMsg = etMsg;
    this.spGroup = spGroup;
  }

  public abstract void setIsForEdit(boolean isForEdit);

  public boolean getIsForEdit() {
    return mIsForEdit;
  }

  @NonNull
  public static FragmentSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation for this layout goes through here or through the parentless overload below,
    // and both name R.layout.fragment_send_message.
    return ViewDataBinding.<FragmentSendMessageBinding>inflateInternal(inflater, R.layout.fragment_send_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendMessageBinding>inflateInternal(inflater, R.layout.fragment_send_message, null, false, component);
  }

  @NonNull
  public static FragmentSendMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view; the cast relies on that view having been inflated
    // from this layout.
    return (FragmentSendMessageBinding)bind(component, view, R.layout.fragment_send_message);
  }
}
