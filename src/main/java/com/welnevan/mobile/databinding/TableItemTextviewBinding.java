/*
 * Gives typed access to the single TextView of the table_item_textview layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.table_item_textview.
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

public abstract class TableItemTextviewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; in TableItemTextviewBindingImpl this is bindings[0], the layout's
   * root view itself, not a child found by id.
   */
  @NonNull
  public final TextView titleTextView;

  protected TableItemTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  /**
   * Uses the DataBindingComponent that DataBindingUtil holds as default, which is null unless one
   * was set.
   */
  @NonNull
  public static TableItemTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableItemTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableItemTextviewBinding>inflateInternal(inflater, R.layout.table_item_textview, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root has no parent layout
   * params until a caller adds it somewhere.
   */
  @NonNull
  public static TableItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableItemTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TableItemTextviewBinding>inflateInternal(inflater, R.layout.table_item_textview, null, false, component);
  }

  @NonNull
  public static TableItemTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableItemTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns an untyped ViewDataBinding, so the result is cast to this class.
    return (TableItemTextviewBinding)bind(component, view, R.layout.table_item_textview);
  }
}
