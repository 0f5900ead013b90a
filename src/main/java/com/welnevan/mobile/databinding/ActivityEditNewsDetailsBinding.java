/*
 * Declares the typed views of the edit-news details screen and the static ways to get them:
 * inflate builds R.layout.activity_edit_news_details, and bind wraps a view already inflated from
 * it. The non-deprecated overloads only add DataBindingUtil's default component and delegate to
 * the deprecated ones, which hand off to ViewDataBinding; the concrete subclass fills the final
 * fields through the constructor.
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
import com.welnevan.mobile.R;

public abstract class ActivityEditNewsDetailsBinding extends ViewDataBinding {
  /**
   * Not a view but the binding of the included edit-news layout; its views are reached through it.
   */
  @NonNull
  public final EditNewsLayoutBinding addNewsContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final TextView textViewBold2;

  /**
   * _localFieldCount is how many observed slots the subclass keeps;
   * ActivityEditNewsDetailsBindingImpl passes 1, for addNewsContainer.
   */
  protected ActivityEditNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditNewsLayoutBinding addNewsContainer,
      ImageView imageView2,
      ImageView ivBack,
      ImageView ivEndMenu,
      ImageView ivWireless,
      TextView textViewBold2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewsContainer = addNewsContainer;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.ivEndMenu = ivEndMenu;
    this.ivWireless = ivWireless;
    this.textViewBold2 = textViewBold2;
  }

  @NonNull
  public static ActivityEditNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the view takes root's layout parameters but is
    // not added to it.
    return ViewDataBinding.<ActivityEditNewsDetailsBinding>inflateInternal(inflater, R.layout.activity_edit_news_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated view is never attached and its root layout parameters
    // have no container to resolve against.
    return ViewDataBinding.<ActivityEditNewsDetailsBinding>inflateInternal(inflater, R.layout.activity_edit_news_details, null, false, component);
  }

  @NonNull
  public static ActivityEditNewsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditNewsDetailsBinding)bind(component, view, R.layout.activity_edit_news_details);
  }
}
