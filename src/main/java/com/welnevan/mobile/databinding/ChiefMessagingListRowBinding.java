/*
 * Typed handle for the chief_messaging_list_row layout, exposing a profile ImageView, a
 * LinearLayout and three TextViews. These are public final fields that the protected constructor
 * assigns once. Callers get an instance from the static inflate overloads, which inflate
 * R.layout.chief_messaging_list_row, or from the bind overloads, which wrap a view of it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins.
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

public abstract class ChiefMessagingListRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeStamp;

  /**
   * Views arrive in field-name order, ivProfileImage to tvTimeStamp. Swapping two TextView
   * arguments would still compile and would put text in the wrong view.
   */
  protected ChiefMessagingListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProfileImage,
      LinearLayout llMain,
      TextView tvFrom,
      TextView tvText,
      TextView tvTimeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfileImage = ivProfileImage;
    this.llMain = llMain;
    this.tvFrom = tvFrom;
    this.tvText = tvText;
    this.tvTimeStamp = tvTimeStamp;
  }

  @NonNull
  public static ChiefMessagingListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every inflate path yields a binding for
   * chief_messaging_list_row.
   */
  @NonNull
  @Deprecated
  public static ChiefMessagingListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChiefMessagingListRowBinding>inflateInternal(inflater, R.layout.chief_messaging_list_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() where it is needed.
   */
  @NonNull
  public static ChiefMessagingListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChiefMessagingListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChiefMessagingListRowBinding>inflateInternal(inflater, R.layout.chief_messaging_list_row, null, false, component);
  }

  @NonNull
  public static ChiefMessagingListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only casts the result. It expects the view to come from this layout.
   */
  @NonNull
  @Deprecated
  public static ChiefMessagingListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChiefMessagingListRowBinding)bind(component, view, R.layout.chief_messaging_list_row);
  }
}
