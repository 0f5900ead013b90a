/*
 * Declares the typed view references for the incident_item layout and the static ways to obtain
 * them. The inflate overloads build the layout through the data binding library, and the bind
 * overloads attach to a view already inflated from it. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which do the real
 * work.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;

public abstract class IncidentItemBinding extends ViewDataBinding {
  @NonNull
  public final View dotCV;

  @NonNull
  public final View statusColorView;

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

  /**
   * Called by the concrete subclass after it has found each view; _localFieldCount is the number
   * of observable fields that subclass tracks.
   */
  protected IncidentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dotCV,
      View statusColorView,
      TextView statusTV,
      TextView tvTimeStamp,
      TextView txtAddress,
      TextView txtBox,
      TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotCV = dotCV;
    this.statusColorView = statusColorView;
    this.statusTV = statusTV;
    this.tvTimeStamp = tvTimeStamp;
    this.txtAddress = txtAddress;
    this.txtBox = txtBox;
    this.txtHeading = txtHeading;
  }

  /**
   * With attachToRoot true the new view is added to root; when false, root (if given) only
   * supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static IncidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncidentItemBinding>inflateInternal(inflater, R.layout.incident_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncidentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row is inflated without layout parameters from a container.
    return ViewDataBinding.<IncidentItemBinding>inflateInternal(inflater, R.layout.incident_item, null, false, component);
  }

  @NonNull
  public static IncidentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncidentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for this view and the incident_item layout id.
    return (IncidentItemBinding)bind(component, view, R.layout.incident_item);
  }
}
