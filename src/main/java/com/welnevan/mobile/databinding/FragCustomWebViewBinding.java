/*
 * Binding type for frag_custom_web_view, exposing an ImageView, a ProgressBar and a WebView as
 * final fields, with no data variables. Static factories either inflate the layout, optionally
 * attaching it to a parent, or bind a view that is already inflated. Each non-deprecated overload
 * fills in DataBindingUtil's default component and delegates to its deprecated counterpart, which
 * names the layout id.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class FragCustomWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * The parameters arrive in alphabetical order, not in the slot order the subclass maps them in.
   */
  protected FragCustomWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ProgressBar progressBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static FragCustomWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCustomWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragCustomWebViewBinding>inflateInternal(inflater, R.layout.frag_custom_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragCustomWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCustomWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is added
    // to a container.
    return ViewDataBinding.<FragCustomWebViewBinding>inflateInternal(inflater, R.layout.frag_custom_web_view, null, false, component);
  }

  @NonNull
  public static FragCustomWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCustomWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result to this type for the frag_custom_web_view layout.
    return (FragCustomWebViewBinding)bind(component, view, R.layout.frag_custom_web_view);
  }
}
