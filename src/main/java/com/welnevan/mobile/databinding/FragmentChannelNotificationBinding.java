/*
 * Holds the view handles and bindable state for the channel notification layout, plus the static
 * methods that inflate R.layout.fragment_channel_notification or attach to a view already inflated
 * from it. Each public final field is a view from that layout and is fixed once the constructor
 * runs. The four protected @Bindable fields hold the variables that the subclass setters store and
 * that its binding pass reads to set visibility, checked buttons and text. Each getter returns the
 * last stored value, even before a pending rebind has updated the views.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotificationChannelBean;

public abstract class FragmentChannelNotificationBinding extends ViewDataBinding {
  /**
   * Checked by the binding pass whenever the bean is null or its enableNotifications is false.
   */
  @NonNull
  public final RadioButton RadioButtinOFF;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final SeekBar criticalVolumeSeekbar;

  @NonNull
  public final LinearLayout criticalVolumeSeekbarLinear;

  @NonNull
  public final RadioButton radioButtonff;

  @NonNull
  public final RadioButton rbAlwaysOn;

  @NonNull
  public final RadioButton rbCAlways;

  @NonNull
  public final RadioButton rbCDuringHours;

  @NonNull
  public final RadioButton rbOnSchedule;

  @NonNull
  public final RadioGroup rgCritical;

  /**
   * The checked button of this group is recomputed from the bean on each bean rebind; see the
   * subclass's executeBindings.
   */
  @NonNull
  public final RadioGroup rgNotification;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final Spinner spDuration;

  @NonNull
  public final Spinner spHours;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtChannel;

  /**
   * When true, the binding pass makes criticalVolumeSeekbarLinear VISIBLE; when false, GONE. It
   * defaults to false until a setter runs.
   */
  @Bindable
  protected boolean mShowCriticalVolumeSeekBar;

  /**
   * Drives the visibility of one inner container of the layout, VISIBLE when true and GONE when
   * false.
   */
  @Bindable
  protected boolean mShowCriticalHours;

  /**
   * Drives the visibility of two inner containers. It is set on its own and is not derived from
   * the bean's enableNotifications.
   */
  @Bindable
  protected boolean mNotificationEnabled;

  /**
   * Source of the channel name, description and radio selections. It may be null, in which case
   * the binding pass falls back to empty text and the off button.
   */
  @Bindable
  protected NotificationChannelBean mBean;

  /**
   * Stores each view exactly as passed. _localFieldCount tells the base class how many observable
   * objects it watches; the subclass passes 0.
   */
  protected FragmentChannelNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton RadioButtinOFF, ImageView btnClose,
      SeekBar criticalVolumeSeekbar, LinearLayout criticalVolumeSeekbarLinear,
      RadioButton radioButtonff, RadioButton rbAlwaysOn, RadioButton rbCAlways,
      RadioButton rbCDuringHours, RadioButton rbOnSchedule, RadioGroup rgCritical,
      RadioGroup rgNotification, RelativeLayout rlHeading, RecyclerView rvSound, Spinner spDuration,
      Spinner spHours, TextView txtAddress, TextView txtChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RadioButtinOFF = RadioButtinOFF;
    this.btnClose = btnClose;
    this.criticalVolumeSeekbar = criticalVolumeSeekbar;
    this.criticalVolumeSeekbarLinear = criticalVolumeSeekbarLinear;
    this.radioButtonff = radioButtonff;
    this.rbAlwaysOn = rbAlwaysOn;
    this.rbCAlways = rbCAlways;
    this.rbCDuringHours = rbCDuringHours;
    this.rbOnSchedule = rbOnSchedule;
    this.rgCritical = rgCritical;
    this.rgNotification = rgNotification;
    this.rlHeading = rlHeading;
    this.rvSound = rvSound;
    this.spDuration = spDuration;
    this.spHours = spHours;
    this.txtAddress = txtAddress;
    this.txtChannel = txtChannel;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the view change
   * happens on the next binding pass rather than inside this call.
   */
  public abstract void setShowCriticalVolumeSeekBar(boolean showCriticalVolumeSeekBar);

  public boolean getShowCriticalVolumeSeekBar() {
    return this.mShowCriticalVolumeSeekBar;
  }

  public abstract void setShowCriticalHours(boolean showCriticalHours);

  public boolean getShowCriticalHours() {
    return this.mShowCriticalHours;
  }

  public abstract void setNotificationEnabled(boolean notificationEnabled);

  public boolean getNotificationEnabled() {
    return this.mNotificationEnabled;
  }

  public abstract void setBean(@Nullable NotificationChannelBean bean);

  @Nullable
  public NotificationChannelBean getBean() {
    return this.mBean;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_* attributes of the layout's root element,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentChannelNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, its layout params are applied to the inflated root. The root is added to
   * it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentChannelNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id, so all of them build the same view
    // tree.
    return ViewDataBinding.<FragmentChannelNotificationBinding>inflateInternal(inflater, R.layout.fragment_channel_notification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChannelNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelNotificationBinding>inflateInternal(inflater, R.layout.fragment_channel_notification, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  @NonNull
  public static FragmentChannelNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChannelNotificationBinding)bind(component, view, R.layout.fragment_channel_notification);
  }
}
