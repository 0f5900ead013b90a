/*
 * Gives typed access to a TextView and a plain View in the total_responder_list_row layout, plus
 * static factories that inflate that layout or bind an existing row.
 * TotalResponderListRowBindingImpl fills both fields through the protected constructor, and every
 * factory passes R.layout.total_responder_list_row to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

public abstract class TotalResponderListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View viewTotalResponder;

  /**
   * Because viewTotalResponder accepts any View, passing the two arguments in swapped order would
   * still compile; tvTitle must come first.
   */
  protected TotalResponderListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      View viewTotalResponder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.viewTotalResponder = viewTotalResponder;
  }

  @NonNull
  public static TotalResponderListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TotalResponderListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TotalResponderListRowBinding>inflateInternal(inflater, R.layout.total_responder_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static TotalResponderListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TotalResponderListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment, so the row carries no parent layout params until added
    // somewhere.
    return ViewDataBinding.<TotalResponderListRowBinding>inflateInternal(inflater, R.layout.total_responder_list_row, null, false, component);
  }

  @NonNull
  public static TotalResponderListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TotalResponderListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result of the base bind is cast to this class.
    return (TotalResponderListRowBinding)bind(component, view, R.layout.total_responder_list_row);
  }
}
