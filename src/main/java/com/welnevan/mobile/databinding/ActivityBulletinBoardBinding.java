/*
 * Declares the typed view holder for activity_bulletin_board and the two values the layout binds:
 * a BulletinsBean and an AgencyListBean. Callers read the view fields directly and pass data
 * through setBean and setAgencyBean. The concrete subclass implements each setter by storing the
 * value in mBean or mAgencyBean, marking it dirty and scheduling a rebind. The getters just return
 * those fields, and the static factories inflate or bind the layout.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.AgencyListBean;
import com.welnevan.mobile.bean.BulletinsBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityBulletinBoardBinding extends ViewDataBinding {


    /**
     * Filled from the agency bean's logo URL during each binding pass.
     */
    public final CircleImageView imvCompany;
    public final ImageView ivBack;
    public final ImageView ivEndMenu;
    public final ImageView ivWireless;
    public final LinearLayout llAgency;
    public final LinearLayout llMain;
    public final Button tvModify;
    public final TextView tvTitle;
    public final TextView txtCompanyName;
    public final TextView txtDetails;
    public final TextView txtTitle;
    /**
     * Stores views that the subclass has already located and cast. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its table of observed fields.
     */
    protected ActivityBulletinBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CircleImageView imvCompany, ImageView ivBack, ImageView ivEndMenu, ImageView ivWireless,
                                           LinearLayout llAgency, LinearLayout llMain, Button tvModify, TextView tvTitle,
                                           TextView txtCompanyName, TextView txtDetails, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imvCompany = imvCompany;
        this.ivBack = ivBack;
        this.ivEndMenu = ivEndMenu;
        this.ivWireless = ivWireless;
        this.llAgency = llAgency;
        this.llMain = llMain;
        this.tvModify = tvModify;
        this.tvTitle = tvTitle;
        this.txtCompanyName = txtCompanyName;
        this.txtDetails = txtDetails;
        this.txtTitle = txtTitle;
    }


    /**
     * Implementations store the bean, mark it dirty and request a rebind. Null is accepted, and
     * txtTitle then receives a null title.
     */
    public abstract void setBean(@androidx.annotation.Nullable BulletinsBean bean);
    @androidx.annotation.Nullable
    public BulletinsBean getBean() {
        return mBean;
    }

    @Bindable
    protected BulletinsBean mBean;

    /**
     * Same contract as setBean, but for the agency data behind the company name and logo.
     */
    public abstract void setAgencyBean(@androidx.annotation.Nullable AgencyListBean bean);
    @androidx.annotation.Nullable
    public AgencyListBean getAgencyBean() {
        // Returns the last value passed to setAgencyBean, or null if none was set.
        return mAgencyBean;
    }

    @Bindable
    protected AgencyListBean mAgencyBean;


    /**
     * Uses the default component from DataBindingUtil. attachToRoot decides whether the tree is
     * added to root or root only supplies layout parameters.
     */
    public static ActivityBulletinBoardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. It passes an explicit component and the layout id to inflateInternal.
     */
    @Deprecated
    public static ActivityBulletinBoardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityBulletinBoardBinding>inflateInternal(inflater, R.layout.activity_bulletin_board, root, attachToRoot, component);
    }

    public static ActivityBulletinBoardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBulletinBoardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view.
        return androidx.databinding.ViewDataBinding.<ActivityBulletinBoardBinding>inflateInternal(inflater, R.layout.activity_bulletin_board, null, false, component);
    }

    public static ActivityBulletinBoardBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBulletinBoardBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind finds or creates on view. The cast holds
        // only if view comes from activity_bulletin_board.
        return (ActivityBulletinBoardBinding)bind(component, view, R.layout.activity_bulletin_board);
    }
}
