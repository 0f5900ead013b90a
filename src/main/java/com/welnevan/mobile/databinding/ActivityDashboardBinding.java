/*
 * Declares the typed view holder for activity_dashboard. It exposes a DrawerLayout, a FrameLayout
 * container, a RecyclerView, a TextView, a LinearLayout bottom sheet and a close ImageView, plus
 * the bottom bar as its own included binding. Static factories inflate the layout or bind an
 * existing tree and return the binding the data binding runtime builds for it. The constructor
 * only stores the views it is handed.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;

public abstract class ActivityDashboardBinding extends ViewDataBinding {


    public final LinearLayout bottomSheet;
    public final ConstraintLayout cont;
    /**
     * Binding of the included bottom tab layout, so its views are reached through this object.
     */
    public final BottomTabLayoutBinding cvBottomBar;
    public final DrawerLayout drawerLayout;
    public final FrameLayout fmContainer;
    public final ImageView ivClose;
    public final LinearLayout llDashboard;
    public final RecyclerView rvRadio;
    public final TextView tvNoRadio;
    /**
     * Stores references the subclass has already located and cast. _localFieldCount goes up to
     * ViewDataBinding.
     */
    protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout bottomSheet, ConstraintLayout cont, BottomTabLayoutBinding cvBottomBar,
                                       DrawerLayout drawerLayout, FrameLayout fmContainer, ImageView ivClose,
                                       LinearLayout llDashboard, RecyclerView rvRadio, TextView tvNoRadio) {
        super(_bindingComponent, _root, _localFieldCount);

this.bottomSheet = bottomSheet;
this.cont = cont;
this.cvBottomBar = cvBottomBar;
this.drawerLayout = drawerLayout;
this.fmContainer = fmContainer;
this.ivClose = ivClose;
this.llDashboard = llDashboard;
this.rvRadio = rvRadio;
this.tvNoRadio = tvNoRadio;
}

/**
 * Uses the default component from DataBindingUtil. attachToRoot decides whether the tree is added
 * to root or root only gives layout parameters.
 */
public static ActivityDashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

/**
 * Marked deprecated. It passes an explicit component and the layout id to inflateInternal.
 */
@Deprecated
public static ActivityDashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
        }

public static ActivityDashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

@Deprecated
public static ActivityDashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Uses no parent and no attachment, so the caller adds the returned root view itself.
        return androidx.databinding.ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
        }

public static ActivityDashboardBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

@Deprecated
public static ActivityDashboardBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only if view was inflated from activity_dashboard.
        return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
        }
}
