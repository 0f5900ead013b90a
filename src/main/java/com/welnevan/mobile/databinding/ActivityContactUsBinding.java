/*
 * Declares the typed view holder for activity_contact_us: five text inputs, three images and two
 * text views as final fields, plus static factories that inflate the layout or bind an existing
 * view tree. The layout declares no binding variables, so screens read and write these views
 * directly. The subclass supplies every view to the constructor.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public abstract class ActivityContactUsBinding extends ViewDataBinding {


    public final EditText etEmail;
    public final EditText etMessage;
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etPurpose;
    public final ImageView ivBack;
    public final ImageView ivEndMenu;
    public final ImageView ivWireless;
    public final TextView tvCurrentMonth;
    public final TextView tvSubmit;
    /**
     * Only stores references to views the subclass has already found and cast. _localFieldCount is
     * handed to ViewDataBinding for its table of observed fields.
     */
    protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etEmail,
                                       EditText etMessage, EditText etName, EditText etPhone, EditText etPurpose,
                                       ImageView ivBack, ImageView ivEndMenu, ImageView ivWireless, TextView tvCurrentMonth,
                                       TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);

        this.etEmail = etEmail;
        this.etMessage = etMessage;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etPurpose = etPurpose;
        this.ivBack = ivBack;
        this.ivEndMenu = ivEndMenu;
        this.ivWireless = ivWireless;
        this.tvCurrentMonth = tvCurrentMonth;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Uses the default component from DataBindingUtil. attachToRoot decides whether the new tree
     * is added to root or root only provides layout parameters.
     */
    public static ActivityContactUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. It passes an explicit component and the layout id to inflateInternal.
     */
    @Deprecated
    public static ActivityContactUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
    }

    public static ActivityContactUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContactUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Uses no parent and no attachment, so the caller must place the returned root view.
        return androidx.databinding.ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
    }

    public static ActivityContactUsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContactUsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Finds or creates the binding for this layout on view and casts it. view must come from
        // activity_contact_us for the cast to hold.
        return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
    }
}
