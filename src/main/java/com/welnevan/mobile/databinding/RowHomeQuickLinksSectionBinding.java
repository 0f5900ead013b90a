/*
 * Offers the standard factory methods for R.layout.row_home_quick_links_section. Inflate creates
 * the views from that layout, and bind wraps views that already exist; both hand back a
 * RowHomeQuickLinksSectionBinding. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The deprecated ones
 * call the ViewDataBinding helpers with the layout id.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class RowHomeQuickLinksSectionBinding extends ViewDataBinding {
  /**
   * Stores nothing itself. The component, root and observed-field count go unchanged to
   * ViewDataBinding.
   */
  protected RowHomeQuickLinksSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowHomeQuickLinksSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. The parent and attachToRoot arguments reach inflateInternal
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeQuickLinksSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHomeQuickLinksSectionBinding>inflateInternal(inflater, R.layout.row_home_quick_links_section, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeQuickLinksSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Used without a parent. The delegate passes null and false, leaving the new view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeQuickLinksSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // parameters.
    return ViewDataBinding.<RowHomeQuickLinksSectionBinding>inflateInternal(inflater, R.layout.row_home_quick_links_section, null, false, component);
  }

  @NonNull
  public static RowHomeQuickLinksSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeQuickLinksSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view. The result is cast
    // to this type.
    return (RowHomeQuickLinksSectionBinding)bind(component, view, R.layout.row_home_quick_links_section);
  }
}
