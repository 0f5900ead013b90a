/*
 * Declares the login screen's button, the user id and password fields and four text links, with
 * static inflate and bind factories for R.layout.activity_login. The short overloads supply
 * DataBindingUtil's default component to the deprecated ones, which call into ViewDataBinding; no
 * variable is declared, so the binding only gives typed access to views.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtUserid;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView txtContctUs;

  @NonNull
  public final TextView txtJoin;

  @NonNull
  public final TextView txtRegister;

  /**
   * The subclass passes 0 as _localFieldCount, since nothing here is observed.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      EditText edtPwd,
      EditText edtUserid,
      TextView tvForgotPassword,
      TextView txtContctUs,
      TextView txtJoin,
      TextView txtRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edtPwd = edtPwd;
    this.edtUserid = edtUserid;
    this.tvForgotPassword = tvForgotPassword;
    this.txtContctUs = txtContctUs;
    this.txtJoin = txtJoin;
    this.txtRegister = txtRegister;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the new view is added to root; with false it only
    // takes root's layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view comes back detached and its root layout parameters are not resolved.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_login; the layout id picks the binding class.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
