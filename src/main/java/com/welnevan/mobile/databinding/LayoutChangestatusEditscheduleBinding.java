/*
 * Declares the Button and RecyclerView held by the layout_changestatus_editschedule layout, plus
 * the static helpers that inflate it or bind to an existing instance. Short overloads add
 * DataBindingUtil's default component and defer to deprecated overloads, which pass the fixed
 * layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class LayoutChangestatusEditscheduleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView rvChangeStatus;

  /**
   * Only stores the two views; a concrete subclass finds them and supplies the bind and rebind
   * behaviour.
   */
  protected LayoutChangestatusEditscheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      RecyclerView rvChangeStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvChangeStatus = rvChangeStatus;
  }

  @NonNull
  public static LayoutChangestatusEditscheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both inflation forms end in inflateInternal with this layout id; only the parent and attach
    // arguments differ.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangestatusEditscheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChangestatusEditscheduleBinding>inflateInternal(inflater, R.layout.layout_changestatus_editschedule, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChangestatusEditscheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangestatusEditscheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutChangestatusEditscheduleBinding>inflateInternal(inflater, R.layout.layout_changestatus_editschedule, null, false, component);
  }

  @NonNull
  public static LayoutChangestatusEditscheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChangestatusEditscheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of this layout.
    return (LayoutChangestatusEditscheduleBinding)bind(component, view, R.layout.layout_changestatus_editschedule);
  }
}
