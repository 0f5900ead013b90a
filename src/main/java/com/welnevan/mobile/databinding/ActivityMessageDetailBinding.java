/*
 * Declares the message detail screen's typed views and its one bindable variable, an
 * AgencyListBean, plus static inflate and bind factories for R.layout.activity_message_detail. The
 * views come from the concrete subclass through the constructor; the variable is written through
 * the abstract setAgencyBean and read back with getAgencyBean. Short overloads add
 * DataBindingUtil's default component and call the deprecated ones, which defer to
 * ViewDataBinding.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.AgencyListBean;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReplySend;

  @NonNull
  public final EditText etReplyMsg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final ImageView ivbBackMessage;

  /**
   * A CircleImageView, an ImageView subclass that draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView ivrofile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvNoMessage;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvText;

  @Bindable
  protected AgencyListBean mAgencyBean;

  /**
   * Each parameter is assigned to the field of the same name, so a subclass must pass the views in
   * exactly this parameter order.
   */
  protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReplySend,
      EditText etReplyMsg,
      ImageView ivAdd,
      ImageView ivEndMenu,
      ImageView ivWireless,
      ImageView ivbBackMessage,
      CircleImageView ivrofile,
      TextView tvDate,
      TextView tvFrom,
      TextView tvNoMessage,
      TextView tvReplyName,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReplySend = btnReplySend;
    this.etReplyMsg = etReplyMsg;
    this.ivAdd = ivAdd;
    this.ivEndMenu = ivEndMenu;
    this.ivWireless = ivWireless;
    this.ivbBackMessage = ivbBackMessage;
    this.ivrofile = ivrofile;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvNoMessage = tvNoMessage;
    this.tvReplyName = tvReplyName;
    this.tvText = tvText;
  }

  /**
   * Abstract: each concrete binding supplies how a new bean, or null, is taken in.
   */
  public abstract void setAgencyBean(@Nullable AgencyListBean agencyBean);

  /**
   * Returns mAgencyBean as it stands, null until a subclass assigns it.
   */
  @Nullable
  public AgencyListBean getAgencyBean() {
    return mAgencyBean;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view only takes root's layout parameters; with true and a
    // non-null root it is added to root.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the inflated view comes back detached.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_message_detail; the layout id picks the binding class.
    return (ActivityMessageDetailBinding)bind(component, view, R.layout.activity_message_detail);
  }
}
