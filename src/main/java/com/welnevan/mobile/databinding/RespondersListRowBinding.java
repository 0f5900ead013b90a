/*
 * Exposes the responders_list_row layout's three text views, txtName, txtStatus and txtEta,
 * together with a plain View named view. The static inflate and bind methods all target that
 * layout. The short forms supply the default component to the deprecated overloads. No data
 * variable is declared, so callers fill in the text views directly.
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

public abstract class RespondersListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtEta;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final View view;

  /**
   * Parameters follow field-name order, so the subclass passes slots 4, 2, 3 and 1 to line them
   * up.
   */
  protected RespondersListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtEta, TextView txtName, TextView txtStatus, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtEta = txtEta;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
    this.view = view;
  }

  @NonNull
  public static RespondersListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RespondersListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RespondersListRowBinding>inflateInternal(inflater, R.layout.responders_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static RespondersListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RespondersListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root-level layout params are not applied.
    return ViewDataBinding.<RespondersListRowBinding>inflateInternal(inflater, R.layout.responders_list_row, null, false, component);
  }

  @NonNull
  public static RespondersListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RespondersListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was inflated from responders_list_row.
    return (RespondersListRowBinding)bind(component, view, R.layout.responders_list_row);
  }
}
