/*
 * Abstract binding for the fragment_myavailability layout, exposing its views as public final
 * fields and the included toolbar as a nested ToolbarBinding. The static inflate and bind
 * overloads all end in inflateInternal or the base bind with this layout id, using the default
 * component when none is given. The concrete subclass finds the views and supplies them through
 * the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMyavailabilityBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView availabilityRecyclerView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageView imvCalendar;

  @NonNull
  public final ImageView imvCollapse;

  @NonNull
  public final CircleImageView imvCompany;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final LinearLayout llAgency;

  @Nullable
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCompanyName;

  /**
   * Each argument is assigned once to its final field; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected FragmentMyavailabilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView availabilityRecyclerView, MaterialCalendarView calendarView,
      ImageView imvCalendar, ImageView imvCollapse, CircleImageView imvCompany, ImageView ivBack,
      ImageView ivEndMenu, ImageView ivWireless, LinearLayout llAgency, ToolbarBinding toolbar,
      TextView tvTitle, TextView txtCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availabilityRecyclerView = availabilityRecyclerView;
    this.calendarView = calendarView;
    this.imvCalendar = imvCalendar;
    this.imvCollapse = imvCollapse;
    this.imvCompany = imvCompany;
    this.ivBack = ivBack;
    this.ivEndMenu = ivEndMenu;
    this.ivWireless = ivWireless;
    this.llAgency = llAgency;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.txtCompanyName = txtCompanyName;
  }

  @NonNull
  public static FragmentMyavailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyavailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_myavailability into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentMyavailabilityBinding>inflateInternal(inflater, R.layout.fragment_myavailability, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyavailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyavailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragmentMyavailabilityBinding>inflateInternal(inflater, R.layout.fragment_myavailability, null, false, component);
  }

  public static FragmentMyavailabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyavailabilityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the layout id selecting this type.
    return (FragmentMyavailabilityBinding)bind(component, view, R.layout.fragment_myavailability);
  }
}
