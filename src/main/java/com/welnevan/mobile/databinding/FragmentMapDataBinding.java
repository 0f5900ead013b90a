/*
 * Abstract binding for the fragment_map_data layout that exposes its close ImageView and its
 * Switch. Each inflate and bind overload ends in inflateInternal or the base bind with that layout
 * id, using the default component when none is given. The views themselves arrive from the
 * concrete subclass's constructor.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public abstract class FragmentMapDataBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Switch switchWater;

  /**
   * The subclass passes views already found in the tree, and _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected FragmentMapDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Switch switchWater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.switchWater = switchWater;
  }

  @NonNull
  public static FragmentMapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_map_data and returns the binding attached to it.
    return ViewDataBinding.<FragmentMapDataBinding>inflateInternal(inflater, R.layout.fragment_map_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is forced to false and the root's layout params are not
    // resolved against a container.
    return ViewDataBinding.<FragmentMapDataBinding>inflateInternal(inflater, R.layout.fragment_map_data, null, false, component);
  }

  public static FragmentMapDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the layout id selecting this type.
    return (FragmentMapDataBinding)bind(component, view, R.layout.fragment_map_data);
  }
}
