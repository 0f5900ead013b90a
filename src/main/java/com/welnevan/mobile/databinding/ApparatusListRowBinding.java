/*
 * Gives typed access to the apparatus_list_row layout through a TextView and a plain View. The
 * protected constructor stores the views a subclass supplies. The inflate overloads build a new
 * row and the bind overloads wrap an existing root; overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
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

public abstract class ApparatusListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvApp;

  /**
   * Typed only as View, so callers reach nothing beyond the base View methods without a cast.
   */
  @NonNull
  public final View viewApp;

  /**
   * tvApp comes first and viewApp second, matching the field order.
   */
  protected ApparatusListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvApp,
      View viewApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvApp = tvApp;
    this.viewApp = viewApp;
  }

  @NonNull
  public static ApparatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row joins root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApparatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApparatusListRowBinding>inflateInternal(inflater, R.layout.apparatus_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ApparatusListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApparatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent leaves the row's root unattached and without container layout parameters.
    return ViewDataBinding.<ApparatusListRowBinding>inflateInternal(inflater, R.layout.apparatus_list_row, null, false, component);
  }

  @NonNull
  public static ApparatusListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApparatusListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a tree inflated from apparatus_list_row; the cast narrows the
    // result to this type.
    return (ApparatusListRowBinding)bind(component, view, R.layout.apparatus_list_row);
  }
}
