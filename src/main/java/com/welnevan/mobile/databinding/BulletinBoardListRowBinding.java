/*
 * Typed handle for the bulletin_board_list_row layout: a LinearLayout plus title and details
 * TextViews. These are public final fields that the protected constructor assigns once. Every
 * inflate and bind overload hands R.layout.bulletin_board_list_row to ViewDataBinding, and the
 * versions without a component argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class BulletinBoardListRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBulletinBoard;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter order is llBulletinBoard, txtDetails, txtTitle. The subclass must pass its mapped
   * views in exactly this order.
   */
  protected BulletinBoardListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBulletinBoard,
      TextView txtDetails,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBulletinBoard = llBulletinBoard;
    this.txtDetails = txtDetails;
    this.txtTitle = txtTitle;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the view.
   */
  @NonNull
  public static BulletinBoardListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BulletinBoardListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BulletinBoardListRowBinding>inflateInternal(inflater, R.layout.bulletin_board_list_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout parameters are applied.
   */
  @NonNull
  public static BulletinBoardListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BulletinBoardListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BulletinBoardListRowBinding>inflateInternal(inflater, R.layout.bulletin_board_list_row, null, false, component);
  }

  @NonNull
  public static BulletinBoardListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from bulletin_board_list_row.
   */
  @NonNull
  @Deprecated
  public static BulletinBoardListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (BulletinBoardListRowBinding)bind(component, view, R.layout.bulletin_board_list_row);
  }
}
