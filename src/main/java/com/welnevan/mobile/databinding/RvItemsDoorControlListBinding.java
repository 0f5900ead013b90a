/*
 * Typed binding for the rv_items_door_control_list layout, exposing rvDoorActionList (a
 * RecyclerView) and tvDoorName as final fields set once by the protected constructor. The inflate
 * overloads create new views and the bind overloads wrap existing ones, and each passes this
 * layout's resource ID to ViewDataBinding. Overloads without a component fetch DataBindingUtil's
 * default component and forward it to the deprecated versions.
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
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class RvItemsDoorControlListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDoorActionList;

  @NonNull
  public final TextView tvDoorName;

  /**
   * The views arrive already found, so callers can set rvDoorActionList's adapter and tvDoorName's
   * text without any lookups.
   */
  protected RvItemsDoorControlListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDoorActionList,
      TextView tvDoorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDoorActionList = rvDoorActionList;
    this.tvDoorName = tvDoorName;
  }

  @NonNull
  public static RvItemsDoorControlListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched on each call and passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsDoorControlListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the views are added to root; when it is false, root only provides
    // layout parameters.
    return ViewDataBinding.<RvItemsDoorControlListBinding>inflateInternal(inflater, R.layout.rv_items_door_control_list, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemsDoorControlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsDoorControlListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent leaves the tree detached, with no parent layout parameters.
    return ViewDataBinding.<RvItemsDoorControlListBinding>inflateInternal(inflater, R.layout.rv_items_door_control_list, null, false, component);
  }

  @NonNull
  public static RvItemsDoorControlListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsDoorControlListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout ID to this binding type.
    return (RvItemsDoorControlListBinding)bind(component, view, R.layout.rv_items_door_control_list);
  }
}
