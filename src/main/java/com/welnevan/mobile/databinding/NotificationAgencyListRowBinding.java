/*
 * Gives typed access to the views of notification_agency_list_row and holds the
 * NotificationAgencyBean the row displays. Besides the view fields it carries one bindable
 * variable, mAgencyBean, written through the abstract setAgencyBean and read by getAgencyBean. The
 * subclass stores the bean and schedules a rebind that copies the bean's values into the views.
 * Static inflate overloads create the row through ViewDataBinding.inflateInternal, and bind wraps
 * an already inflated view. Both use DataBindingUtil's default component when none is given.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotificationAgencyBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NotificationAgencyListRowBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivNotification;

  @NonNull
  public final LinearLayout llAgency;

  @NonNull
  public final CardView llGeneralChannel;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final TextView tvGeneralSound;

  @NonNull
  public final TextView txtChannelTitle;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtStatus;

  /**
   * Null until setAgencyBean runs; the subclass's executeBindings treats null as having no data.
   */
  @Bindable
  protected NotificationAgencyBean mAgencyBean;

  /**
   * Views arrive in field declaration order. Five are TextView, CardView or LinearLayout peers, so
   * the subclass must match positions exactly.
   */
  protected NotificationAgencyListRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivNotification, LinearLayout llAgency,
      CardView llGeneralChannel, RecyclerView rvChannel, TextView tvGeneralSound,
      TextView txtChannelTitle, TextView txtCompanyName, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotification = ivNotification;
    this.llAgency = llAgency;
    this.llGeneralChannel = llGeneralChannel;
    this.rvChannel = rvChannel;
    this.tvGeneralSound = tvGeneralSound;
    this.txtChannelTitle = txtChannelTitle;
    this.txtCompanyName = txtCompanyName;
    this.txtStatus = txtStatus;
  }

  /**
   * Implementations store the bean and request a rebind; the views change on the next
   * executeBindings, not during this call.
   */
  public abstract void setAgencyBean(@Nullable NotificationAgencyBean agencyBean);

  @Nullable
  public NotificationAgencyBean getAgencyBean() {
    // Returns the last bean set, or null if none; it is not read back from the views.
    return mAgencyBean;
  }

  @NonNull
  public static NotificationAgencyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationAgencyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root; root only lends layout parameters.
    return ViewDataBinding.<NotificationAgencyListRowBinding>inflateInternal(inflater, R.layout.notification_agency_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationAgencyListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationAgencyListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root layout_ attributes wait until it is added to one.
    return ViewDataBinding.<NotificationAgencyListRowBinding>inflateInternal(inflater, R.layout.notification_agency_list_row, null, false, component);
  }

  public static NotificationAgencyListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationAgencyListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, and the cast relies on it.
    return (NotificationAgencyListRowBinding)bind(component, view, R.layout.notification_agency_list_row);
  }
}
