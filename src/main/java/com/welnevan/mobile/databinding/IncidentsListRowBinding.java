/*
 * Exposes the twelve named views of the incidents_list_row layout as final public fields,
 * including two LinearLayouts and a nested RecyclerView. Static inflate methods create the layout
 * through the data binding library, and bind methods wrap a view that already exists. Each short
 * overload supplies the default binding component and delegates to a deprecated overload that
 * takes it explicitly.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class IncidentsListRowBinding extends ViewDataBinding {
  @NonNull
  public final View dotCV;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final View statusColorView;

  @NonNull
  public final LinearLayout statusLL;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBox;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtUnits;

  @NonNull
  public final TextView txtUnits1;

  /**
   * Stores the views exactly as received. The subclass must pass them in this parameter order,
   * which is alphabetical by field name rather than by slot number.
   */
  protected IncidentsListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dotCV,
      LinearLayout llMain,
      RecyclerView rvLocation,
      View statusColorView,
      LinearLayout statusLL,
      TextView statusTV,
      TextView tvTimeStamp,
      TextView txtAddress,
      TextView txtBox,
      TextView txtHeading,
      TextView txtUnits,
      TextView txtUnits1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotCV = dotCV;
    this.llMain = llMain;
    this.rvLocation = rvLocation;
    this.statusColorView = statusColorView;
    this.statusLL = statusLL;
    this.statusTV = statusTV;
    this.tvTimeStamp = tvTimeStamp;
    this.txtAddress = txtAddress;
    this.txtBox = txtBox;
    this.txtHeading = txtHeading;
    this.txtUnits = txtUnits;
    this.txtUnits1 = txtUnits1;
  }

  @NonNull
  public static IncidentsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes attachToRoot through unchanged; when it is false, the returned root view is not yet
    // in the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncidentsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.incidents_list_row fixes which layout is inflated; the type argument only sets the
    // return type.
    return ViewDataBinding.<IncidentsListRowBinding>inflateInternal(inflater, R.layout.incidents_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static IncidentsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncidentsListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach mean the inflated tree gets no parent layout parameters.
    return ViewDataBinding.<IncidentsListRowBinding>inflateInternal(inflater, R.layout.incidents_list_row, null, false, component);
  }

  @NonNull
  public static IncidentsListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncidentsListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from incidents_list_row.
    return (IncidentsListRowBinding)bind(component, view, R.layout.incidents_list_row);
  }
}
