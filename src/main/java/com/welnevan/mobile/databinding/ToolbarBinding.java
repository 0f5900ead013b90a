/*
 * Provides a typed activityTitle TextView for the toolbar layout along with static factories that
 * inflate that layout or bind to an existing toolbar view. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.toolbar, and
 * ToolbarBindingImpl supplies the field through the protected constructor.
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
import com.welnevan.mobile.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  /**
   * Found by the id activityTitle inside the toolbar root; the root itself has no public field
   * here.
   */
  @NonNull
  public final TextView activityTitle;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped base result is cast to this class.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
