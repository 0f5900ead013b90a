/*
 * Gives typed access to the close and submit buttons of the fragment_riding_board layout and
 * carries one bindable flag, isForEdit. The flag is read through getIsForEdit and written only
 * through the abstract setIsForEdit. The concrete subclass implements that setter so that a change
 * also marks the binding dirty and notifies observers. The static inflate and bind overloads
 * without a component forward to their component-taking versions, using DataBindingUtil's default
 * component.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class FragmentRidingBoardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  @Bindable
  protected boolean mIsForEdit;

  protected FragmentRidingBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
  }

  public abstract void setIsForEdit(boolean isForEdit);

  public boolean getIsForEdit() {
    return mIsForEdit;
  }

  @NonNull
  public static FragmentRidingBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRidingBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRidingBoardBinding>inflateInternal(inflater, R.layout.fragment_riding_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRidingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRidingBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<FragmentRidingBoardBinding>inflateInternal(inflater, R.layout.fragment_riding_board, null, false, component);
  }

  @NonNull
  public static FragmentRidingBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRidingBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRidingBoardBinding)bind(component, view, R.layout.fragment_riding_board);
  }
}
