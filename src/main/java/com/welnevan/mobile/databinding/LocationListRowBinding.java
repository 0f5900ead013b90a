/*
 * Gives typed access to the views of the location_list_row layout, whose only exposed view is one
 * TextView. The inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and bind
 * wraps a view already inflated from that layout. Overloads without a component argument fill in
 * DataBindingUtil's default component. The class is abstract, so a subclass supplies the TextView
 * through the protected constructor.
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

public abstract class LocationListRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLocation;

    /**
     * The view is stored as a final field; root and field count go unchanged to ViewDataBinding.
     */
    protected LocationListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLocation = tvLocation;
    }

    @NonNull
    public static LocationListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless the app has set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LocationListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the row's root and the
        // row is not added to it.
        return ViewDataBinding.<LocationListRowBinding>inflateInternal(inflater, R.layout.location_list_row, root, attachToRoot, component);
    }

    @NonNull
    public static LocationListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LocationListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout_ attributes on the row's root are not applied until the row
        // is added to a parent.
        return ViewDataBinding.<LocationListRowBinding>inflateInternal(inflater, R.layout.location_list_row, null, false, component);
    }

    public static LocationListRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocationListRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view; the cast relies
        // on that lookup yielding this type.
        return (LocationListRowBinding)bind(component, view, R.layout.location_list_row);
    }
}
