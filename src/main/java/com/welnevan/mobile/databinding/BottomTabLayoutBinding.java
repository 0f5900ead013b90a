/*
 * Typed handle for bottom_tab_layout, holding a CardView and four ImageView tab icons as public
 * final fields that the protected constructor assigns once. The static inflate overloads inflate
 * R.layout.bottom_tab_layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an existing view of that layout. The shorter forms fill in DataBindingUtil.getDefaultComponent()
 * before delegating.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class BottomTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imvHome;

  @NonNull
  public final ImageView imvNotification;

  @NonNull
  public final ImageView imvSchedule;

  @NonNull
  public final ImageView imvWireless;

  /**
   * Takes views in field-name order, CardView first. The subclass decides which mapped slot feeds
   * each parameter.
   */
  protected BottomTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvMain,
      ImageView imvHome,
      ImageView imvNotification,
      ImageView imvSchedule,
      ImageView imvWireless) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.imvHome = imvHome;
    this.imvNotification = imvNotification;
    this.imvSchedule = imvSchedule;
    this.imvWireless = imvWireless;
  }

  /**
   * Passing root with attachToRoot true adds the inflated view to root. Passing false uses root
   * only for layout parameters.
   */
  @NonNull
  public static BottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomTabLayoutBinding>inflateInternal(inflater, R.layout.bottom_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated along with the other overloads that take a component. The parent is null and
   * nothing is attached.
   */
  @NonNull
  @Deprecated
  public static BottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomTabLayoutBinding>inflateInternal(inflater, R.layout.bottom_tab_layout, null, false, component);
  }

  @NonNull
  public static BottomTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type.
   */
  @NonNull
  @Deprecated
  public static BottomTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomTabLayoutBinding)bind(component, view, R.layout.bottom_tab_layout);
  }
}
