/*
 * Typed holder for the door control layout. Its seven views are kept in final fields that the
 * protected constructor sets once: a list, an empty-state layout with its text, and a company name
 * and image. All the inflate and bind overloads resolve against R.layout.fragment_door_control,
 * and the forms without a component use DataBindingUtil's default component.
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

public abstract class FragmentDoorControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvCompany;

  @NonNull
  public final ImageView ivBack;

  /**
   * layoutDoorControlList and noDoorControlLayout are two separate LinearLayouts; this class does
   * not switch their visibility, so callers choose which one shows.
   */
  @NonNull
  public final LinearLayout layoutDoorControlList;

  @NonNull
  public final LinearLayout noDoorControlLayout;

  @NonNull
  public final TextView noDoorControlTextview;

  @NonNull
  public final RecyclerView rvDoorControl;

  @NonNull
  public final TextView txtCompanyName;

  protected FragmentDoorControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvCompany,
      ImageView ivBack,
      LinearLayout layoutDoorControlList,
      LinearLayout noDoorControlLayout,
      TextView noDoorControlTextview,
      RecyclerView rvDoorControl,
      TextView txtCompanyName) {
    // The fields are final, so these assignments are the only writes they ever get.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvCompany = imvCompany;
    this.ivBack = ivBack;
    this.layoutDoorControlList = layoutDoorControlList;
    this.noDoorControlLayout = noDoorControlLayout;
    this.noDoorControlTextview = noDoorControlTextview;
    this.rvDoorControl = rvDoorControl;
    this.txtCompanyName = txtCompanyName;
  }

  @NonNull
  public static FragmentDoorControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoorControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; attachToRoot
    // decides whether the view joins root.
    return ViewDataBinding.<FragmentDoorControlBinding>inflateInternal(inflater, R.layout.fragment_door_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoorControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentDoorControlBinding>inflateInternal(inflater, R.layout.fragment_door_control, null, false, component);
  }

  @NonNull
  public static FragmentDoorControlBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoorControlBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from fragment_door_control.
    return (FragmentDoorControlBinding)bind(component, view, R.layout.fragment_door_control);
  }
}
