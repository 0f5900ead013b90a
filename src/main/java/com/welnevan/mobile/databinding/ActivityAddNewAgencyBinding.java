/*
 * Declares the typed view holder for the activity_add_new_agency layout. Callers read one public
 * final field per view, and static factories either inflate that layout or bind a tree that was
 * already inflated, returning the concrete subclass the data binding runtime builds. The
 * constructor only stores references that the subclass hands in after it has located the views, so
 * each field is set once. The included toolbar is exposed as its own binding object, not as a
 * plain view, and the layout declares no binding variables.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public abstract class ActivityAddNewAgencyBinding extends ViewDataBinding {


    public final Button btnFinish;
    public final EditText etAgencyAddress;
    public final EditText etAgencyName;
    public final EditText etCity;
    public final EditText etEmail;
    public final EditText etName;
    public final EditText etPhoneNumber;
    public final EditText etState;
    public final EditText etZip;
    /**
     * Binding of the included toolbar layout, so its views are reached through this object's
     * fields.
     */
    public final ToolbarBinding toolbar;
    public final TextView txtBackToLogin;
    public final TextView txtHeading;
    /**
     * Hands the component, the root and the count of observed fields up to ViewDataBinding, then
     * stores views that the subclass has already found and cast from its mapped slot array.
     */
    protected ActivityAddNewAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Button btnFinish, EditText etAgencyAddress, EditText etAgencyName, EditText etCity,
                                          EditText etEmail, EditText etName, EditText etPhoneNumber, EditText etState, EditText etZip,
                                          ToolbarBinding toolbar, TextView txtBackToLogin, TextView txtHeading) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnFinish = btnFinish;
        this.etAgencyAddress = etAgencyAddress;
        this.etAgencyName = etAgencyName;
        this.etCity = etCity;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhoneNumber = etPhoneNumber;
        this.etState = etState;
        this.etZip = etZip;
        this.toolbar = toolbar;
        this.txtBackToLogin = txtBackToLogin;
        this.txtHeading = txtHeading;
    }

    /**
     * Uses the default component from DataBindingUtil. With attachToRoot true the new tree is
     * added to root; otherwise root only supplies layout parameters.
     */
    public static ActivityAddNewAgencyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. It takes an explicit component and passes it, with the layout id, to
     * inflateInternal, which inflates the resource and returns its binding.
     */
    @Deprecated
    public static ActivityAddNewAgencyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityAddNewAgencyBinding>inflateInternal(inflater, R.layout.activity_add_new_agency, root, attachToRoot, component);
    }

    public static ActivityAddNewAgencyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddNewAgencyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return androidx.databinding.ViewDataBinding.<ActivityAddNewAgencyBinding>inflateInternal(inflater, R.layout.activity_add_new_agency, null, false, component);
    }

    /**
     * Binds to a view tree that is already inflated. The cast in the overload below holds only if
     * the view really comes from activity_add_new_agency.
     */
    public static ActivityAddNewAgencyBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddNewAgencyBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ActivityAddNewAgencyBinding)bind(component, view, R.layout.activity_add_new_agency);
    }
}
