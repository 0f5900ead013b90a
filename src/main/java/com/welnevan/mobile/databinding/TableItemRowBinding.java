/*
 * Binds the table_item_row layout, whose root TableRow is exposed as the tableRow field, and
 * provides static factories that inflate the layout or attach to an existing row. The overloads
 * without a component argument pass DataBindingUtil's default component to deprecated overloads,
 * which call ViewDataBinding. The subclass passes the root row to the protected constructor, so
 * tableRow and the binding's root are the same view.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class TableItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TableRow tableRow;

  /**
   * Receives the root TableRow itself, since the layout has no separate child views to expose.
   */
  protected TableItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow tableRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableRow = tableRow;
  }

  @NonNull
  public static TableItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root shapes only the row's layout parameters, and the caller adds
    // the row to its table.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableItemRowBinding>inflateInternal(inflater, R.layout.table_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static TableItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the TableRow's layout parameters are not resolved until it is added
    // somewhere.
    return ViewDataBinding.<TableItemRowBinding>inflateInternal(inflater, R.layout.table_item_row, null, false, component);
  }

  @NonNull
  public static TableItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of table_item_row; the cast assumes that layout.
    return (TableItemRowBinding)bind(component, view, R.layout.table_item_row);
  }
}
