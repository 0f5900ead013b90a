/*
 * Gives typed access to the activity_view_all_messages layout through eight final view fields:
 * five image views, one RecyclerView and two text views. The protected constructor stores the
 * views a subclass has already found. The inflate overloads build a fresh tree from the layout and
 * the bind overloads wrap an existing root view. Overloads without a component delegate to the
 * deprecated ones, passing DataBindingUtil's default component.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class ActivityViewAllMessagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvCompany;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivViewAllMessageAdd;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final RecyclerView rvChiefMessaging;

  @NonNull
  public final TextView tvNoMessage;

  @NonNull
  public final TextView txtCompanyName;

  /**
   * Parameter order matches field order. Callers must keep the five ImageView arguments in their
   * positions, since swapping two of them still compiles but puts the wrong view in a field.
   */
  protected ActivityViewAllMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvCompany,
      ImageView ivBack,
      ImageView ivEndMenu,
      ImageView ivViewAllMessageAdd,
      ImageView ivWireless,
      RecyclerView rvChiefMessaging,
      TextView tvNoMessage,
      TextView txtCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvCompany = imvCompany;
    this.ivBack = ivBack;
    this.ivEndMenu = ivEndMenu;
    this.ivViewAllMessageAdd = ivViewAllMessageAdd;
    this.ivWireless = ivWireless;
    this.rvChiefMessaging = rvChiefMessaging;
    this.tvNoMessage = tvNoMessage;
    this.txtCompanyName = txtCompanyName;
  }

  @NonNull
  public static ActivityViewAllMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new tree becomes a child of root; otherwise root serves only
    // to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAllMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewAllMessagesBinding>inflateInternal(inflater, R.layout.activity_view_all_messages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewAllMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAllMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is detached and has no container layout
    // parameters.
    return ViewDataBinding.<ActivityViewAllMessagesBinding>inflateInternal(inflater, R.layout.activity_view_all_messages, null, false, component);
  }

  @NonNull
  public static ActivityViewAllMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAllMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from activity_view_all_messages; the cast
    // gives the caller this binding type.
    return (ActivityViewAllMessagesBinding)bind(component, view, R.layout.activity_view_all_messages);
  }
}
