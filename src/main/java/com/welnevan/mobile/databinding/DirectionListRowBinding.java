/*
 * Binding type for direction_list_row: it holds three text views as final fields and a
 * DirectionsBean variable that the subclass sets through setBean. The bean is kept in the
 * protected mBean field and read back through getBean. The @Bindable annotation gives the bean the
 * BR.bean id, which the subclass passes to notifyPropertyChanged. Static factories inflate the
 * layout or wrap an existing view; the non-deprecated ones pass DataBindingUtil's default
 * component to the deprecated overloads.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.DirectionsBean;

public abstract class DirectionListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDirection;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtTime;

  @Bindable
  protected DirectionsBean mBean;

  protected DirectionListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDirection,
      TextView txtDistance,
      TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDirection = txtDirection;
    this.txtDistance = txtDistance;
    this.txtTime = txtTime;
  }

  /**
   * The subclass implements this, and also marks the binding dirty and schedules a rebind.
   */
  public abstract void setBean(@Nullable DirectionsBean bean);

  @Nullable
  public DirectionsBean getBean() {
    // Null until setBean has been called, or when null was passed to it.
    return mBean;
  }

  @NonNull
  public static DirectionListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectionListRowBinding>inflateInternal(inflater, R.layout.direction_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static DirectionListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without attaching: there is no parent, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.<DirectionListRowBinding>inflateInternal(inflater, R.layout.direction_list_row, null, false, component);
  }

  @NonNull
  public static DirectionListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DirectionListRowBinding)bind(component, view, R.layout.direction_list_row);
  }
}
