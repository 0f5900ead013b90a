/*
 * Exposes four views of the riding_board_heading_row layout: the txtTitle text view, the ivExpand
 * image, the llExpand container and a RecyclerView named rvRidingList. The static inflate and bind
 * methods all target that layout. The short forms pass the default component on to the deprecated
 * overloads. No data variable is declared, so callers set the title, the expand views and the list
 * contents themselves.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;

public abstract class RidingBoardHeadingRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RecyclerView rvRidingList;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters follow field-name order, so the subclass passes slots 3, 1, 4 and 2 to line them
   * up.
   */
  protected RidingBoardHeadingRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExpand, LinearLayout llExpand, RecyclerView rvRidingList,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.rvRidingList = rvRidingList;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RidingBoardHeadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidingBoardHeadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RidingBoardHeadingRowBinding>inflateInternal(inflater, R.layout.riding_board_heading_row, root, attachToRoot, component);
  }

  @NonNull
  public static RidingBoardHeadingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidingBoardHeadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root-level layout params are not applied.
    return ViewDataBinding.<RidingBoardHeadingRowBinding>inflateInternal(inflater, R.layout.riding_board_heading_row, null, false, component);
  }

  @NonNull
  public static RidingBoardHeadingRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidingBoardHeadingRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was inflated from riding_board_heading_row.
    return (RidingBoardHeadingRowBinding)bind(component, view, R.layout.riding_board_heading_row);
  }
}
