/*
 * Typed binding for the rv_items_banners_list_layout layout, exposing bannerText and rootLayout as
 * final fields filled once by the protected constructor. Static inflate overloads build new views
 * and bind overloads wrap existing ones, and each passes this layout's resource ID to
 * ViewDataBinding. The short overloads fetch DataBindingUtil's default component and forward to
 * the deprecated ones that accept it directly.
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

public abstract class RvItemsBannersListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The subclass supplies both views after mapping them, and _localFieldCount goes unchanged to
   * the base class.
   */
  protected RvItemsBannersListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerText,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerText = bannerText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RvItemsBannersListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched each time, so a component set later is picked up on the
    // next call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsBannersListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only shapes layout parameters and does not receive
    // the new views.
    return ViewDataBinding.<RvItemsBannersListLayoutBinding>inflateInternal(inflater, R.layout.rv_items_banners_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemsBannersListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsBannersListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a free-standing tree that the caller must add
    // somewhere.
    return ViewDataBinding.<RvItemsBannersListLayoutBinding>inflateInternal(inflater, R.layout.rv_items_banners_list_layout, null, false, component);
  }

  @NonNull
  public static RvItemsBannersListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsBannersListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library resolves this layout ID to this binding type.
    return (RvItemsBannersListLayoutBinding)bind(component, view, R.layout.rv_items_banners_list_layout);
  }
}
