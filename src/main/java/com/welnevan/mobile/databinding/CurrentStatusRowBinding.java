/*
 * Gives typed access to the views of the current_status_row layout: a card and a text view held as
 * final fields, plus static factories that inflate the layout or attach to an existing view. Each
 * non-deprecated factory fills in DataBindingUtil's default component and forwards to a deprecated
 * overload, which calls ViewDataBinding with the layout id and returns the concrete binding that
 * call creates.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class CurrentStatusRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final TextView txtStatus;

  /**
   * Takes the two child views the subclass has already found by id; _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected CurrentStatusRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardStatus,
      TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStatus = cardStatus;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static CurrentStatusRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentStatusRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CurrentStatusRowBinding>inflateInternal(inflater, R.layout.current_status_row, root, attachToRoot, component);
  }

  @NonNull
  public static CurrentStatusRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentStatusRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated unattached and its layout params are
    // not resolved against any parent.
    return ViewDataBinding.<CurrentStatusRowBinding>inflateInternal(inflater, R.layout.current_status_row, null, false, component);
  }

  @NonNull
  public static CurrentStatusRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentStatusRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from current_status_row.
    return (CurrentStatusRowBinding)bind(component, view, R.layout.current_status_row);
  }
}
