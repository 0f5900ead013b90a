/*
 * Holds typed handles for 27 views and exposes the static calls that inflate
 * R.layout.left_tab_incident_map or wrap an existing tree of it. The views are nine ImageViews,
 * five LinearLayout rows, four rows typed only as View, and nine TextView labels. The fields are
 * assigned once in the constructor, in the same order as its parameters. The subclass fills them
 * from the slots of its view map. Each inflate and bind overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls the library
 * with this layout id. No bindable variables are declared.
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

public abstract class LeftTabIncidentMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvDetails;

  @NonNull
  public final ImageView imvDirection;

  @NonNull
  public final ImageView imvMapData;

  @NonNull
  public final ImageView imvMapType;

  @NonNull
  public final ImageView imvResponse;

  @NonNull
  public final ImageView imvRoute;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivincidents;

  @NonNull
  public final ImageView ivnavigate;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llMapData;

  @NonNull
  public final LinearLayout llMapType;

  @NonNull
  public final LinearLayout llResponse;

  @NonNull
  public final LinearLayout llRoute;

  /**
   * Typed as plain View, unlike the LinearLayout rows above. Without a cast, only View methods
   * such as setVisibility or setOnClickListener are available on it and on llincidents, llnavigate
   * and llstatus.
   */
  @NonNull
  public final View lldetails;

  @NonNull
  public final View llincidents;

  @NonNull
  public final View llnavigate;

  @NonNull
  public final View llstatus;

  @NonNull
  public final TextView tvDetails;

  /**
   * Filled from the view whose id is tv_status, a name that differs from this field's.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvdirection;

  @NonNull
  public final TextView tvincident;

  @NonNull
  public final TextView tvmapdata;

  @NonNull
  public final TextView tvmaptype;

  @NonNull
  public final TextView tvnavigate;

  /**
   * The field name is used exactly as spelled here; callers must refer to it by this name.
   */
  @NonNull
  public final TextView tvresponsder;

  @NonNull
  public final TextView tvroute;

  /**
   * Parameters follow the field declaration order. The subclass passes its casts in exactly this
   * order, so adding or moving a field means changing the constructor, the subclass's argument
   * list and its slot table together.
   */
  protected LeftTabIncidentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvDetails,
      ImageView imvDirection,
      ImageView imvMapData,
      ImageView imvMapType,
      ImageView imvResponse,
      ImageView imvRoute,
      ImageView ivStatus,
      ImageView ivincidents,
      ImageView ivnavigate,
      LinearLayout llDirection,
      LinearLayout llMapData,
      LinearLayout llMapType,
      LinearLayout llResponse,
      LinearLayout llRoute,
      View lldetails,
      View llincidents,
      View llnavigate,
      View llstatus,
      TextView tvDetails,
      TextView tvStatus,
      TextView tvdirection,
      TextView tvincident,
      TextView tvmapdata,
      TextView tvmaptype,
      TextView tvnavigate,
      TextView tvresponsder,
      TextView tvroute) {
    // _localFieldCount counts observed fields; the subclass passes 0 because nothing here is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvDetails = imvDetails;
    this.imvDirection = imvDirection;
    this.imvMapData = imvMapData;
    this.imvMapType = imvMapType;
    this.imvResponse = imvResponse;
    this.imvRoute = imvRoute;
    this.ivStatus = ivStatus;
    this.ivincidents = ivincidents;
    this.ivnavigate = ivnavigate;
    this.llDirection = llDirection;
    this.llMapData = llMapData;
    this.llMapType = llMapType;
    this.llResponse = llResponse;
    this.llRoute = llRoute;
    this.lldetails = lldetails;
    this.llincidents = llincidents;
    this.llnavigate = llnavigate;
    this.llstatus = llstatus;
    this.tvDetails = tvDetails;
    this.tvStatus = tvStatus;
    this.tvdirection = tvdirection;
    this.tvincident = tvincident;
    this.tvmapdata = tvmapdata;
    this.tvmaptype = tvmaptype;
    this.tvnavigate = tvnavigate;
    this.tvresponsder = tvresponsder;
    this.tvroute = tvroute;
  }

  @NonNull
  public static LeftTabIncidentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeftTabIncidentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root is
    // only used for layout params.
    return ViewDataBinding.<LeftTabIncidentMapBinding>inflateInternal(inflater, R.layout.left_tab_incident_map, root, attachToRoot, component);
  }

  @NonNull
  public static LeftTabIncidentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeftTabIncidentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the tree comes back detached.
    return ViewDataBinding.<LeftTabIncidentMapBinding>inflateInternal(inflater, R.layout.left_tab_incident_map, null, false, component);
  }

  @NonNull
  public static LeftTabIncidentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeftTabIncidentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding class for the view's layout
    // id.
    return (LeftTabIncidentMapBinding)bind(component, view, R.layout.left_tab_incident_map);
  }
}
