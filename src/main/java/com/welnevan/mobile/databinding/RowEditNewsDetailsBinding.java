/*
 * Holds two view handles, an ImageView and a RelativeLayout, for R.layout.row_edit_news_details.
 * It also provides the static calls that inflate a new tree or wrap an existing one. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms, which
 * call the library with this layout id. No bindable variables are declared, so the binding only
 * exposes views.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class RowEditNewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditImage;

  /**
   * This is a child of the root, not the root itself. The root is a LinearLayout held only by the
   * subclass.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * The subclass passes slot 1 as ivEditImage and slot 2 as rlBackground, in this parameter order.
   */
  protected RowEditNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEditImage,
      RelativeLayout rlBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditImage = ivEditImage;
    this.rlBackground = rlBackground;
  }

  @NonNull
  public static RowEditNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEditNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowEditNewsDetailsBinding>inflateInternal(inflater, R.layout.row_edit_news_details, root, attachToRoot, component);
  }

  @NonNull
  public static RowEditNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEditNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the row returns detached.
    return ViewDataBinding.<RowEditNewsDetailsBinding>inflateInternal(inflater, R.layout.row_edit_news_details, null, false, component);
  }

  @NonNull
  public static RowEditNewsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEditNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding class for the view's layout
    // id.
    return (RowEditNewsDetailsBinding)bind(component, view, R.layout.row_edit_news_details);
  }
}
