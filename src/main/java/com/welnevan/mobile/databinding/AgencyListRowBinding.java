/*
 * Gives typed access to the agency_list_row layout through an image view and a text view. The
 * protected constructor stores the views a subclass supplies. The inflate overloads create a new
 * row tree, and the bind overloads wrap an existing root view. Versions without a component pass
 * DataBindingUtil's default component to the deprecated overloads.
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

public abstract class AgencyListRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvAgency;

  @NonNull
  public final TextView tvName;

  /**
   * imvAgency precedes tvName; a subclass must supply them in this order.
   */
  protected AgencyListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvAgency,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAgency = imvAgency;
    this.tvName = tvName;
  }

  @NonNull
  public static AgencyListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true makes the row a child of root; false only uses root to create layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgencyListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgencyListRowBinding>inflateInternal(inflater, R.layout.agency_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static AgencyListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgencyListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the row's root gets no container layout parameters and is not attached.
    return ViewDataBinding.<AgencyListRowBinding>inflateInternal(inflater, R.layout.agency_list_row, null, false, component);
  }

  @NonNull
  public static AgencyListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgencyListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from agency_list_row; the cast returns it as
    // this binding type.
    return (AgencyListRowBinding)bind(component, view, R.layout.agency_list_row);
  }
}
