/*
 * Declares the typed view fields for the news details layout and the static factories that create
 * a binding or attach one to an existing view. All inflate overloads end in inflateInternal with
 * R.layout.activity_news_details. bind casts the binding that ViewDataBinding.bind returns for a
 * view of that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views in parameter
 * order to the protected constructor, which only stores them.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class ActivityNewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView textViewBold2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvSummary;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass passes
   * 0. The views must arrive in exactly this parameter order.
   */
  protected ActivityNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2,
      ImageView ivBack,
      ImageView ivEdit,
      ImageView ivEndMenu,
      ImageView ivWireless,
      RecyclerView rvImages,
      TextView textViewBold2,
      TextView tvDate,
      TextView tvNewsTitle,
      TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivEndMenu = ivEndMenu;
    this.ivWireless = ivWireless;
    this.rvImages = rvImages;
    this.textViewBold2 = textViewBold2;
    this.tvDate = tvDate;
    this.tvNewsTitle = tvNewsTitle;
    this.tvSummary = tvSummary;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and leaves the inflating to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNewsDetailsBinding>inflateInternal(inflater, R.layout.activity_news_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityNewsDetailsBinding>inflateInternal(inflater, R.layout.activity_news_details, null, false, component);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_news_details layout, because the cast relies on that.
    return (ActivityNewsDetailsBinding)bind(component, view, R.layout.activity_news_details);
  }
}
