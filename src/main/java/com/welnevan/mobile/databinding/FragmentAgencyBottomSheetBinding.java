/*
 * Binding type for fragment_agency_bottom_sheet, holding its six id-tagged child views as final
 * fields, with no data variables. Static factories inflate the layout or bind an existing view.
 * Every non-deprecated overload supplies DataBindingUtil's default component and delegates to a
 * deprecated overload. That overload passes the layout id to ViewDataBinding, which creates and
 * returns the concrete binding.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class FragmentAgencyBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button addAgencyBtn;

  @NonNull
  public final TextView addAgencyText;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout llAddAgency;

  @NonNull
  public final RecyclerView rvAgency;

  @NonNull
  public final TextView tvTitle;

  /**
   * Six views in alphabetical parameter order; the subclass takes them from slots 5, 6, 4, 2, 3
   * and 1, in that order.
   */
  protected FragmentAgencyBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addAgencyBtn,
      TextView addAgencyText,
      ImageView imvClose,
      LinearLayout llAddAgency,
      RecyclerView rvAgency,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAgencyBtn = addAgencyBtn;
    this.addAgencyText = addAgencyText;
    this.imvClose = imvClose;
    this.llAddAgency = llAddAgency;
    this.rvAgency = rvAgency;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAgencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever component DataBindingUtil was configured with, and that
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgencyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_agency_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller must insert the returned root into a view hierarchy.
    return ViewDataBinding.<FragmentAgencyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_agency_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentAgencyBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgencyBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view inflated from fragment_agency_bottom_sheet.
    return (FragmentAgencyBottomSheetBinding)bind(component, view, R.layout.fragment_agency_bottom_sheet);
  }
}
