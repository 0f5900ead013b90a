/*
 * Abstract binding for the fragment_turn_by_direction_bottom_sheet layout that exposes its
 * ImageView, RelativeLayout, RecyclerView and TextView as public final fields and offers static
 * factories. Every inflate overload ends in inflateInternal with the same layout resource and uses
 * DataBindingUtil's default component when none is given. bind wraps a view that was already
 * inflated, and the concrete subclass supplies the view lookups through the protected constructor.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTurnByDirectionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout llHeading;

  @NonNull
  public final RecyclerView rvDirections;

  @NonNull
  public final TextView tvNoDirection;

  /**
   * Called from subclasses, which pass the views they cast from the mapped slots. The local field
   * count tells the base class how many observables to track.
   */
  protected FragmentTurnByDirectionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, RelativeLayout llHeading,
      RecyclerView rvDirections, TextView tvNoDirection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.llHeading = llHeading;
    this.rvDirections = rvDirections;
    this.tvNoDirection = tvNoDirection;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. root may be null, in which case
   * the view gets no parent.
   */
  @NonNull
  public static FragmentTurnByDirectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTurnByDirectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTurnByDirectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_turn_by_direction_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentTurnByDirectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTurnByDirectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTurnByDirectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_turn_by_direction_bottom_sheet, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout resource.
   */
  public static FragmentTurnByDirectionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTurnByDirectionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTurnByDirectionBottomSheetBinding)bind(component, view, R.layout.fragment_turn_by_direction_bottom_sheet);
  }
}
