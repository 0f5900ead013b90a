/*
 * Provides a single CheckBox handle for the layout_checkbox_weeks view tree, along with the static
 * ways to inflate it or wrap an existing one. The inflate and bind overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 * Those forms call the library with R.layout.layout_checkbox_weeks. No bindable variables are
 * declared, so the binding only exposes the view.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class LayoutCheckboxWeeksBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, the root, so checkBox and getRoot() are the same view.
   */
  @NonNull
  public final CheckBox checkBox;

  protected LayoutCheckboxWeeksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  @NonNull
  public static LayoutCheckboxWeeksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckboxWeeksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflater adds the check box to root before returning; the
    // binding is returned either way.
    return ViewDataBinding.<LayoutCheckboxWeeksBinding>inflateInternal(inflater, R.layout.layout_checkbox_weeks, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckboxWeeksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckboxWeeksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the check box comes back detached for the caller to place.
    return ViewDataBinding.<LayoutCheckboxWeeksBinding>inflateInternal(inflater, R.layout.layout_checkbox_weeks, null, false, component);
  }

  @NonNull
  public static LayoutCheckboxWeeksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckboxWeeksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding class for the view's layout
    // id.
    return (LayoutCheckboxWeeksBinding)bind(component, view, R.layout.layout_checkbox_weeks);
  }
}
