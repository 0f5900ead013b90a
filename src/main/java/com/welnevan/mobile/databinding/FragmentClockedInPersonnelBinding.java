/*
 * Holds the clocked-in personnel layout's view handles for a close image, a list and a text view,
 * plus the static methods that inflate R.layout.fragment_clocked_in_personnel or bind a view
 * already inflated from it. It declares no bindable variables, so views are filled only by code
 * that uses these fields directly. All inflate overloads end in inflateInternal with the same
 * layout id.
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

public abstract class FragmentClockedInPersonnelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvClockedInPersonnel;

  @NonNull
  public final TextView tvNoList;

  /**
   * Stores each view unchanged. The subclass passes 0 for the observed field count.
   */
  protected FragmentClockedInPersonnelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, RecyclerView rvClockedInPersonnel,
      TextView tvNoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvClockedInPersonnel = rvClockedInPersonnel;
    this.tvNoList = tvNoList;
  }

  /**
   * With no parent, the layout_* attributes of the layout's root element are ignored and nothing
   * is attached.
   */
  @NonNull
  public static FragmentClockedInPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClockedInPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads take an explicit component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentClockedInPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClockedInPersonnelBinding>inflateInternal(inflater, R.layout.fragment_clocked_in_personnel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentClockedInPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClockedInPersonnelBinding>inflateInternal(inflater, R.layout.fragment_clocked_in_personnel, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentClockedInPersonnelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClockedInPersonnelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentClockedInPersonnelBinding)bind(component, view, R.layout.fragment_clocked_in_personnel);
  }
}
