/*
 * Exposes the views of the fragment_apparatus_bottom_sheet layout as final fields. Static
 * factories either inflate that layout or wrap a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the
 * concrete subclass chosen there fills the fields through the protected constructor. The class
 * declares no bindable variables, so callers only read the view fields once the binding exists.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

@SuppressWarnings("unchecked")
public abstract class FragmentApparatusBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView imaccount;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvcla;

  @NonNull
  public final RecyclerView rvApparatus;

  @NonNull
  public final Spinner spLocation;

  @NonNull
  public final SwitchMaterial switchGlobal;

  @NonNull
  public final TextView tvAppraratus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass calls this after it has located each view; the views arrive sorted by field name,
   * not in layout order, so any new view must sit at the same position here and in the subclass
   * call.
   */
  protected FragmentApparatusBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMsg, ImageView imaccount, ImageView imvClose,
      ImageView imvcla, RecyclerView rvApparatus, Spinner spLocation, SwitchMaterial switchGlobal,
      TextView tvAppraratus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMsg = etMsg;
    this.imaccount = imaccount;
    this.imvClose = imvClose;
    this.imvcla = imvcla;
    this.rvApparatus = rvApparatus;
    this.spLocation = spLocation;
    this.switchGlobal = switchGlobal;
    this.tvAppraratus = tvAppraratus;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the library's default binding component; when attachToRoot is true the inflated tree is
   * added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentApparatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_apparatus_bottom_sheet and returns the binding
   * typed by the generic argument; bindingComponent may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentApparatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentApparatusBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_apparatus_bottom_sheet, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentApparatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows the parent-taking path with root fixed to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static FragmentApparatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentApparatusBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_apparatus_bottom_sheet, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds this layout, using the default component.
   */
  public static FragmentApparatusBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_apparatus_bottom_sheet.
   */
  @Deprecated
  public static FragmentApparatusBottomSheetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentApparatusBottomSheetBinding)bind(bindingComponent, view, R.layout.fragment_apparatus_bottom_sheet);
  }
}
