/*
 * Binding type for edit_news_layout, exposing its RecyclerView as a final field; the layout has no
 * variables. Static factories inflate the layout or attach to an existing view. The non-deprecated
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones, which
 * pass the layout id to ViewDataBinding.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class EditNewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEditPhoto;

  /**
   * Receives the RecyclerView that the subclass found by id; the base class keeps the root and the
   * watched-field count.
   */
  protected EditNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvEditPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEditPhoto = rvEditPhoto;
  }

  @NonNull
  public static EditNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<EditNewsLayoutBinding>inflateInternal(inflater, R.layout.edit_news_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EditNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EditNewsLayoutBinding>inflateInternal(inflater, R.layout.edit_news_layout, null, false, component);
  }

  @NonNull
  public static EditNewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditNewsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from edit_news_layout.
    return (EditNewsLayoutBinding)bind(component, view, R.layout.edit_news_layout);
  }
}
