/*
 * Typed holder for the join-agency form layout, exposing its edit texts, request button, headings
 * and the included toolbar binding as final fields. The layout declares no variables, so callers
 * read input from and attach listeners to these fields. Each static factory ends in
 * inflateInternal or bind with the activity_join_agency layout id, and the implementation locates
 * the views.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public abstract class ActivityJoinAgencyBinding extends ViewDataBinding {
  /**
   * The form's request button; this binding attaches no click handling to it.
   */
  @NonNull
  public final Button btnRequest;

  /**
   * The form's input fields are exposed for callers to read; nothing here writes to them or reads
   * from them.
   */
  @NonNull
  public final EditText etAgencyKeyword;

  @NonNull
  public final EditText etChooseUserName;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Binding of the included toolbar layout, not a plain view, so its bindings follow this
   * binding's rebinds.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtBackToLogin;

  @NonNull
  public final TextView txtHeading;

  /**
   * Receives views already found and cast by the subclass; the subclass passes 1 as the
   * observed-field count, for the toolbar.
   */
  protected ActivityJoinAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRequest, EditText etAgencyKeyword, EditText etChooseUserName,
      EditText etConfirmPassword, EditText etEmail, EditText etFirstName, EditText etLastName,
      EditText etPhoneNumber, ToolbarBinding toolbar, TextView txtBackToLogin, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequest = btnRequest;
    this.etAgencyKeyword = etAgencyKeyword;
    this.etChooseUserName = etChooseUserName;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.toolbar = toolbar;
    this.txtBackToLogin = txtBackToLogin;
    this.txtHeading = txtHeading;
  }

  @NonNull
  public static ActivityJoinAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityJoinAgencyBinding>inflateInternal(inflater, R.layout.activity_join_agency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityJoinAgencyBinding>inflateInternal(inflater, R.layout.activity_join_agency, null, false, component);
  }

  public static ActivityJoinAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_join_agency.
    return (ActivityJoinAgencyBinding)bind(component, view, R.layout.activity_join_agency);
  }
}
