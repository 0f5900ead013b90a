/*
 * Gives typed access to the add_news_layout layout through two fields, a RecyclerView and a
 * TextView. A subclass passes both views to the protected constructor, which stores them. The
 * inflate overloads create the view tree and the bind overloads wrap an existing root; those
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads.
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

public abstract class AddNewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvPhoto;

  /**
   * rvPhoto must come before tvPhoto, matching the field order.
   */
  protected AddNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPhoto,
      TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPhoto = rvPhoto;
    this.tvPhoto = tvPhoto;
  }

  @NonNull
  public static AddNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the result is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddNewsLayoutBinding>inflateInternal(inflater, R.layout.add_news_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the inflated root is unattached and lacks container layout parameters.
    return ViewDataBinding.<AddNewsLayoutBinding>inflateInternal(inflater, R.layout.add_news_layout, null, false, component);
  }

  @NonNull
  public static AddNewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNewsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a tree inflated from add_news_layout; the cast returns it as this
    // type.
    return (AddNewsLayoutBinding)bind(component, view, R.layout.add_news_layout);
  }
}
