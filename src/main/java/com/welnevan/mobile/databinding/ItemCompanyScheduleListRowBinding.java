/*
 * Holds the seven views of the item_company_schedule_list_row layout: an ImageView, a LinearLayout
 * and five TextViews. It also provides the static factory methods that inflate that layout or bind
 * to an existing view of it. Every public overload ends in one of two library calls,
 * inflateInternal or bind, with the layout id fixed to this layout.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class ItemCompanyScheduleListRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvUser;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtWork;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the view arguments are
   * assigned one to one.
   */
  protected ItemCompanyScheduleListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvUser,
      LinearLayout rootLayout,
      TextView tvDate,
      TextView tvFirstName,
      TextView tvTime,
      TextView tvTitle,
      TextView txtWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvUser = imvUser;
    this.rootLayout = rootLayout;
    this.tvDate = tvDate;
    this.tvFirstName = tvFirstName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.txtWork = txtWork;
  }

  @NonNull
  public static ItemCompanyScheduleListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyScheduleListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null here; attachToRoot then has no effect, because there is no parent to add
    // to.
    return ViewDataBinding.<ItemCompanyScheduleListRowBinding>inflateInternal(inflater, R.layout.item_company_schedule_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyScheduleListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyScheduleListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout attributes that depend on a container's layout parameters are not
    // applied at inflation time.
    return ViewDataBinding.<ItemCompanyScheduleListRowBinding>inflateInternal(inflater, R.layout.item_company_schedule_list_row, null, false, component);
  }

  @NonNull
  public static ItemCompanyScheduleListRowBinding bind(@NonNull View view) {
    // Expects the root view of this layout and wraps it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyScheduleListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCompanyScheduleListRowBinding)bind(component, view, R.layout.item_company_schedule_list_row);
  }
}
