/*
 * Exposes fifteen views of the view_apparatus_list_row layout as typed public fields, among them
 * an EditText, a Spinner, a RadioGroup, three RadioButtons and four TextViews, and offers static
 * factories to inflate that layout or bind to an existing row. The fields are set once, only by
 * the protected constructor, from views a subclass supplies. Every factory passes
 * R.layout.view_apparatus_list_row to ViewDataBinding.inflateInternal or ViewDataBinding.bind, so
 * the returned object's fields point into that inflated row.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class ViewApparatusListRowBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final LinearLayout linearLoc;

  @NonNull
  public final LinearLayout llApparatus;

  /**
   * The three RadioButtons are exposed separately from radioServices, so code can read or set each
   * button directly.
   */
  @NonNull
  public final RadioButton radioInService;

  @NonNull
  public final RadioButton radioOutService;

  @NonNull
  public final RadioButton radioReserve;

  @NonNull
  public final RadioGroup radioServices;

  @NonNull
  public final RelativeLayout relativeLayoutApparateus;

  /**
   * This class sets no entries or adapter on the Spinner, so a caller must supply them.
   */
  @NonNull
  public final Spinner spLocation;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvAppraratus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNote;

  /**
   * Typed only as View, so callers get no widget-specific methods through it.
   */
  @NonNull
  public final View viewApp;

  /**
   * All fifteen arguments are positional and several share a type (four TextViews, three
   * RadioButtons, two LinearLayouts), so a caller that shifts one by a place can still compile
   * while wiring fields to the wrong views.
   */
  protected ViewApparatusListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMsg,
      ImageView ivUpdate,
      LinearLayout linearLoc,
      LinearLayout llApparatus,
      RadioButton radioInService,
      RadioButton radioOutService,
      RadioButton radioReserve,
      RadioGroup radioServices,
      RelativeLayout relativeLayoutApparateus,
      Spinner spLocation,
      TextView tvApp,
      TextView tvAppraratus,
      TextView tvLocation,
      TextView tvNote,
      View viewApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMsg = etMsg;
    this.ivUpdate = ivUpdate;
    this.linearLoc = linearLoc;
    this.llApparatus = llApparatus;
    this.radioInService = radioInService;
    this.radioOutService = radioOutService;
    this.radioReserve = radioReserve;
    this.radioServices = radioServices;
    this.relativeLayoutApparateus = relativeLayoutApparateus;
    this.spLocation = spLocation;
    this.tvApp = tvApp;
    this.tvAppraratus = tvAppraratus;
    this.tvLocation = tvLocation;
    this.tvNote = tvNote;
    this.viewApp = viewApp;
  }

  @NonNull
  public static ViewApparatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewApparatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // row stays detached.
    return ViewDataBinding.<ViewApparatusListRowBinding>inflateInternal(inflater, R.layout.view_apparatus_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewApparatusListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewApparatusListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment, so the row has no parent layout params until a caller adds
    // it.
    return ViewDataBinding.<ViewApparatusListRowBinding>inflateInternal(inflater, R.layout.view_apparatus_list_row, null, false, component);
  }

  @NonNull
  public static ViewApparatusListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewApparatusListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result of the base bind is cast to this class.
    return (ViewApparatusListRowBinding)bind(component, view, R.layout.view_apparatus_list_row);
  }
}
