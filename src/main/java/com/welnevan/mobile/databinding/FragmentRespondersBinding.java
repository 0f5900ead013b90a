/*
 * Holds typed references to the views of the fragment_responders layout (a close button, a list,
 * an empty-list label, a loader view and a main content view) and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each inflate and bind
 * overload without a component argument forwards to its component-taking twin, passing the default
 * component from DataBindingUtil. That twin then hands this layout's id to ViewDataBinding. The
 * fields are final and set once by the constructor, so a subclass must supply every view when it
 * is built.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class FragmentRespondersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final View fullScreenLoader;

  @NonNull
  public final View mainContent;

  @NonNull
  public final RecyclerView rvResponders;

  @NonNull
  public final TextView tvNoResponder;

  /**
   * Subclasses pass the views in the same order as the fields. The two plain View arguments share
   * a type, so swapping fullScreenLoader and mainContent would still compile but point each field
   * at the other view.
   */
  protected FragmentRespondersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      View fullScreenLoader,
      View mainContent,
      RecyclerView rvResponders,
      TextView tvNoResponder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.fullScreenLoader = fullScreenLoader;
    this.mainContent = mainContent;
    this.rvResponders = rvResponders;
    this.tvNoResponder = tvNoResponder;
  }

  @NonNull
  public static FragmentRespondersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRespondersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRespondersBinding>inflateInternal(inflater, R.layout.fragment_responders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRespondersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRespondersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRespondersBinding>inflateInternal(inflater, R.layout.fragment_responders, null, false, component);
  }

  @NonNull
  public static FragmentRespondersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRespondersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRespondersBinding)bind(component, view, R.layout.fragment_responders);
  }
}
