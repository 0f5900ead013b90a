/*
 * Gives typed access to the views of the notification channel row layout and to the
 * NotificationChannelBean it shows. Callers obtain an instance through the static inflate or bind
 * methods, all of which resolve to notification_channel_list_row. The subclass then takes a bean
 * through setBean and fills the views from it. The four view fields are set once in the
 * constructor and never reassigned.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotificationChannelBean;

public abstract class NotificationChannelListRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvChannel;

  @NonNull
  public final ImageView imvNext;

  @NonNull
  public final TextView txtChannelTitle;

  @NonNull
  public final TextView txtStatus;

  /**
   * Holds the bean last passed to setBean; it stays null until one is set, and getBean returns it
   * as is.
   */
  @Bindable
  protected NotificationChannelBean mBean;

  /**
   * The subclass finds and casts the views; this constructor stores them after ViewDataBinding
   * records the root and the local field count.
   */
  protected NotificationChannelListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvChannel, ImageView imvNext, TextView txtChannelTitle, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvChannel = cvChannel;
    this.imvNext = imvNext;
    this.txtChannelTitle = txtChannelTitle;
    this.txtStatus = txtStatus;
  }

  /**
   * The subclass stores the bean and queues a rebind instead of updating the views at once.
   */
  public abstract void setBean(@Nullable NotificationChannelBean bean);

  @Nullable
  public NotificationChannelBean getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the row is added to root
   * straight away.
   */
  @NonNull
  public static NotificationChannelListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationChannelListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationChannelListRowBinding>inflateInternal(inflater, R.layout.notification_channel_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationChannelListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationChannelListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater does not apply the row's root-level layout params.
    return ViewDataBinding.<NotificationChannelListRowBinding>inflateInternal(inflater, R.layout.notification_channel_list_row, null, false, component);
  }

  @NonNull
  public static NotificationChannelListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationChannelListRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that was inflated from notification_channel_list_row.
    return (NotificationChannelListRowBinding)bind(component, view, R.layout.notification_channel_list_row);
  }
}
