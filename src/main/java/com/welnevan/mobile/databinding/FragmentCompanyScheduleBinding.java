/*
 * Binding type for fragment_company_schedule, holding its eleven child views (six ImageViews, a
 * RecyclerView and four TextViews) as final fields, with no data variables. The protected
 * constructor receives those views from a subclass that finds them in the inflated tree. Static
 * factories inflate the layout or bind an existing view. Each non-deprecated overload fills in
 * DataBindingUtil's default component and delegates to a deprecated overload, which passes
 * R.layout.fragment_company_schedule to ViewDataBinding and returns the resulting binding.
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

public abstract class FragmentCompanyScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final RecyclerView rvAssignments;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvNoSchedule;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the alphabetical order of the field names, so a caller must pass each
   * view in its position. Swapping two views of the same type would still compile but would bind
   * the wrong view.
   */
  protected FragmentCompanyScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivCompanyLogo,
      ImageView ivEndMenu,
      ImageView ivNextMonth,
      ImageView ivPreviousMonth,
      ImageView ivWireless,
      RecyclerView rvAssignments,
      TextView tvCompanyName,
      TextView tvCurrentMonth,
      TextView tvNoSchedule,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivEndMenu = ivEndMenu;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.ivWireless = ivWireless;
    this.rvAssignments = rvAssignments;
    this.tvCompanyName = tvCompanyName;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvNoSchedule = tvNoSchedule;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCompanyScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience overload; the default component may be null when none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library creates for it.
    return ViewDataBinding.<FragmentCompanyScheduleBinding>inflateInternal(inflater, R.layout.fragment_company_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the root's layout_ attributes are ignored until the caller
    // adds the root somewhere.
    return ViewDataBinding.<FragmentCompanyScheduleBinding>inflateInternal(inflater, R.layout.fragment_company_schedule, null, false, component);
  }

  @NonNull
  public static FragmentCompanyScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_company_schedule for the cast to match.
    return (FragmentCompanyScheduleBinding)bind(component, view, R.layout.fragment_company_schedule);
  }
}
