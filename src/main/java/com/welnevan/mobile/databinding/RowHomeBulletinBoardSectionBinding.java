/*
 * Creates or attaches the binding for the row_home_bulletin_board_section layout. All six static
 * methods reach one of two base-class calls, inflateInternal or bind, always with that same layout
 * resource; the overloads only fill in the parent, attach flag and component.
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

/**
 * Abstract and without view fields, so callers reach the row only through the root view the base
 * class holds.
 */
public abstract class RowHomeBulletinBoardSectionBinding extends ViewDataBinding {
  protected RowHomeBulletinBoardSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowHomeBulletinBoardSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeBulletinBoardSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root with the given attach flag and returns the matching
    // binding for this layout.
    return ViewDataBinding.<RowHomeBulletinBoardSectionBinding>inflateInternal(inflater, R.layout.row_home_bulletin_board_section, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeBulletinBoardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeBulletinBoardSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowHomeBulletinBoardSectionBinding>inflateInternal(inflater, R.layout.row_home_bulletin_board_section, null, false, component);
  }

  @NonNull
  public static RowHomeBulletinBoardSectionBinding bind(@NonNull View view) {
    // Uses the default component, null unless set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeBulletinBoardSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout resource.
    return (RowHomeBulletinBoardSectionBinding)bind(component, view, R.layout.row_home_bulletin_board_section);
  }
}
