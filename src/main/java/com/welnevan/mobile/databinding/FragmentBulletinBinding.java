/*
 * Holds the views of the fragment_bulletin layout and two bindable variables, an edit-mode flag
 * and a BulletinsBean, that the layout's expressions read. The getters return the stored values
 * directly. The abstract setters leave storing, marking dirty and scheduling a rebind to the
 * concrete subclass. The static factories inflate or bind the layout through ViewDataBinding, and
 * the subclass chosen there fills the view fields through the protected constructor.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.BulletinsBean;

@SuppressWarnings("unchecked")
public abstract class FragmentBulletinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final EditText txtTitle;

  /**
   * Read by getIsForEdit; stays false until setIsForEdit runs.
   */
  @Bindable
  protected boolean mIsForEdit;

  /**
   * May be null, and the subclass then skips every bean getter.
   */
  @Bindable
  protected BulletinsBean mBean;

  /**
   * Parameters follow field-name order; the subclass passes the views in this order.
   */
  protected FragmentBulletinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnSubmit, EditText etMsg, LinearLayout llDate, TextView txtDate,
      EditText txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etMsg = etMsg;
    this.llDate = llDate;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must record the change and request a rebind; assigning mIsForEdit alone would
   * not refresh the button label or the date.
   */
  public abstract void setIsForEdit(boolean isForEdit);

  public boolean getIsForEdit() {
    return mIsForEdit;
  }

  @Nullable
  public BulletinsBean getBean() {
    return mBean;
  }

  /**
   * A new bean changes the title, the detail and, in edit mode, the date, so the subclass must
   * mark all of them for the next pass.
   */
  public abstract void setBean(@Nullable BulletinsBean bean);

  /**
   * Delegates with the default component; attachToRoot true adds the tree to root, false only
   * borrows root's layout parameters.
   */
  @NonNull
  public static FragmentBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_bulletin and returns the binding as this type.
    return ViewDataBinding.<FragmentBulletinBinding>inflateInternal(inflater, R.layout.fragment_bulletin, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same path as the parent-taking overload, with root null and attachToRoot false.
    return ViewDataBinding.<FragmentBulletinBinding>inflateInternal(inflater, R.layout.fragment_bulletin, null, false, bindingComponent);
  }

  public static FragmentBulletinBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_bulletin, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBulletinBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from fragment_bulletin.
    return (FragmentBulletinBinding)bind(bindingComponent, view, R.layout.fragment_bulletin);
  }
}
