/*
 * Typed access to R.layout.row_news_details through a binding that exposes one ImageView, ivImage.
 * The inflate overloads create the layout's views, and the bind overloads wrap an existing view;
 * both return RowNewsDetailsBinding. The forms without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those pass the
 * layout id to ViewDataBinding.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class RowNewsDetailsBinding extends ViewDataBinding {
  /**
   * The ImageView from the layout, assigned once in the constructor. It is final, so it stays the
   * same for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivImage;

  protected RowNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static RowNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNewsDetailsBinding>inflateInternal(inflater, R.layout.row_news_details, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation: the views come back unattached, with ivImage already set on the
    // binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowNewsDetailsBinding>inflateInternal(inflater, R.layout.row_news_details, null, false, component);
  }

  @NonNull
  public static RowNewsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid for a view inflated from row_news_details, whose layout id is passed here.
    return (RowNewsDetailsBinding)bind(component, view, R.layout.row_news_details);
  }
}
