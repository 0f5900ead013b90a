/*
 * Exposes three views of a list row and the static calls that inflate
 * R.layout.riding_board_list_row or wrap an existing tree of it. The three views are a
 * LinearLayout and two text views. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which call the library
 * with this layout id. Fields are set once in the constructor.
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

public abstract class RidingBoardListRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBean;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * The parameter order llBean, txtStatus, txtTitle is the order in which the subclass supplies
   * slots 3, 2 and 1. Both lists must change together.
   */
  protected RidingBoardListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBean,
      TextView txtStatus,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBean = llBean;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RidingBoardListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For a row, pass the parent with attachToRoot false. The row then gets the parent's layout
    // params, and adding it is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidingBoardListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root before the binding is returned.
    return ViewDataBinding.<RidingBoardListRowBinding>inflateInternal(inflater, R.layout.riding_board_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static RidingBoardListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidingBoardListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the row is returned detached and its root layout_ attributes are not
    // resolved.
    return ViewDataBinding.<RidingBoardListRowBinding>inflateInternal(inflater, R.layout.riding_board_list_row, null, false, component);
  }

  @NonNull
  public static RidingBoardListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidingBoardListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding class for the view's layout
    // id.
    return (RidingBoardListRowBinding)bind(component, view, R.layout.riding_board_list_row);
  }
}
