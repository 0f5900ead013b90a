/*
 * Typed binding for the rv_items_door_control_action_list_items layout, which exposes
 * txtActionName as its single view field. The subclass sets that field once through the protected
 * constructor. The inflate overloads create a new view tree and the bind overloads wrap an
 * existing one, and each reaches ViewDataBinding with this layout's resource ID. Overloads without
 * a component fetch DataBindingUtil's default one and forward it to the deprecated variants.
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

public abstract class RvItemsDoorControlActionListItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtActionName;

  /**
   * The text view is received already located, so holders can use the field directly.
   */
  protected RvItemsDoorControlActionListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtActionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtActionName = txtActionName;
  }

  @NonNull
  public static RvItemsDoorControlActionListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload so that there is a single code path to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsDoorControlActionListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<RvItemsDoorControlActionListItemsBinding>inflateInternal(inflater, R.layout.rv_items_door_control_action_list_items, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemsDoorControlActionListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsDoorControlActionListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the item is inflated detached and without parent layout parameters.
    return ViewDataBinding.<RvItemsDoorControlActionListItemsBinding>inflateInternal(inflater, R.layout.rv_items_door_control_action_list_items, null, false, component);
  }

  @NonNull
  public static RvItemsDoorControlActionListItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemsDoorControlActionListItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this layout, because the library picks the
    // binding class by layout ID.
    return (RvItemsDoorControlActionListItemsBinding)bind(component, view, R.layout.rv_items_door_control_action_list_items);
  }
}
