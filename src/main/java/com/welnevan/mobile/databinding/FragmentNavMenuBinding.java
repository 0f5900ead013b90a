/*
 * Abstract binding for the fragment_nav_menu layout that exposes six views and three bindable
 * string values: an image URL, a user name and an email id. Each getter returns the last value
 * stored in its protected field. The matching setters are abstract, so the concrete subclass
 * stores each value and schedules the rebind that pushes it into the views. The static inflate and
 * bind overloads all end in inflateInternal or the base bind with this layout id, using the
 * default component when none is given.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentNavMenuBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final CircleImageView ivAdd;

  @NonNull
  public final RelativeLayout rlAddImage;

  @NonNull
  public final RecyclerView rvNavMenuList;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtUsername;

  /**
   * Set by the subclass's setImageUrl and read by getImageUrl; null until first set.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mUserName;

  @Bindable
  protected String mEmailId;

  protected FragmentNavMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgProfile, CircleImageView ivAdd, RelativeLayout rlAddImage,
      RecyclerView rvNavMenuList, TextView txtEmail, TextView txtUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.ivAdd = ivAdd;
    this.rlAddImage = rlAddImage;
    this.rvNavMenuList = rvNavMenuList;
    this.txtEmail = txtEmail;
    this.txtUsername = txtUsername;
  }

  /**
   * The subclass stores the value and triggers the rebind that shows it.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    // Returns the stored value, not anything read back from the views.
    return mImageUrl;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setEmailId(@Nullable String emailId);

  @Nullable
  public String getEmailId() {
    return mEmailId;
  }

  @NonNull
  public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_nav_menu into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentNavMenuBinding>inflateInternal(inflater, R.layout.fragment_nav_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragmentNavMenuBinding>inflateInternal(inflater, R.layout.fragment_nav_menu, null, false, component);
  }

  public static FragmentNavMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the layout id selecting this type.
    return (FragmentNavMenuBinding)bind(component, view, R.layout.fragment_nav_menu);
  }
}
