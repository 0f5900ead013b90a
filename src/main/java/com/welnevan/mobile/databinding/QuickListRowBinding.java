/*
 * Exposes the quick_list_row layout's LinearLayout as llMain and its heading text view as
 * txtHeading. Every static inflate and bind method resolves to that layout. The short overloads
 * hand the default component to the deprecated overloads that take a component. No data variable
 * is declared, so callers set the heading text themselves.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public abstract class QuickListRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtHeading;

  /**
   * Receives the views already found and cast by the subclass and keeps them for the life of the
   * binding.
   */
  protected QuickListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.txtHeading = txtHeading;
  }

  @NonNull
  public static QuickListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new row is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuickListRowBinding>inflateInternal(inflater, R.layout.quick_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static QuickListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root-level layout params from the layout are not applied.
    return ViewDataBinding.<QuickListRowBinding>inflateInternal(inflater, R.layout.quick_list_row, null, false, component);
  }

  @NonNull
  public static QuickListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was inflated from quick_list_row.
    return (QuickListRowBinding)bind(component, view, R.layout.quick_list_row);
  }
}
