/*
 * Exposes four views of the tone_alert_list_row layout as typed public fields and provides static
 * factories to inflate that layout or bind to an already inflated row. The fields are filled only
 * through the protected constructor, which ToneAlertListRowBindingImpl calls with views it located
 * by id. Every factory routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.tone_alert_list_row.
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

public abstract class ToneAlertListRowBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once; the Impl fills them from mapBindings entries 1 to 4,
   * for example ivPlay from entry 2.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llToneAlert;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvToneName;

  /**
   * Arguments are positional and two of them are TextViews, so swapping tvTimeStamp and tvToneName
   * in a caller would still compile but wire each field to the other's view.
   */
  protected ToneAlertListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay,
      LinearLayout llToneAlert,
      TextView tvTimeStamp,
      TextView tvToneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.llToneAlert = llToneAlert;
    this.tvTimeStamp = tvTimeStamp;
    this.tvToneName = tvToneName;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout params and the
   * inflated row stays detached.
   */
  @NonNull
  public static ToneAlertListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToneAlertListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToneAlertListRowBinding>inflateInternal(inflater, R.layout.tone_alert_list_row, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null root, so no parent layout params are applied.
   */
  @NonNull
  public static ToneAlertListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToneAlertListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToneAlertListRowBinding>inflateInternal(inflater, R.layout.tone_alert_list_row, null, false, component);
  }

  @NonNull
  public static ToneAlertListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToneAlertListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result of the base bind is cast to this class.
    return (ToneAlertListRowBinding)bind(component, view, R.layout.tone_alert_list_row);
  }
}
