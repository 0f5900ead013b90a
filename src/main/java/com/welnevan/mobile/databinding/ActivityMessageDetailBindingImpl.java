/*
 * Binds the message detail layout to its view fields. A static table gives twelve view ids the
 * slots 1 to 12 in the array that mapBindings fills, and slot 0 holds the root LinearLayout. The
 * private constructor casts those slots into the superclass's view fields. One variable,
 * agencyBean, can be set: setting it marks bit 0x1 dirty and requests a rebind, while
 * invalidateAll marks bit 0x2. executeBindings only clears the flags, so a rebind writes nothing
 * to the views. Every read and write of the flags happens under the object's lock.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.BR;
import com.welnevan.mobile.R;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives the bindings-array slot for a view id. For example, R.id.tvFrom lands
        // in bindings[1], which the constructor passes on as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFrom, 1);
        sViewsWithIds.put(R.id.iv_add, 2);
        sViewsWithIds.put(R.id.btnReplySend, 3);
        sViewsWithIds.put(R.id.ivbBackMessage, 4);
        sViewsWithIds.put(R.id.iv_wireless, 5);
        sViewsWithIds.put(R.id.iv_end_menu, 6);
        sViewsWithIds.put(R.id.tvReplyName, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.tvText, 9);
        sViewsWithIds.put(R.id.tv_no_message, 10);
        sViewsWithIds.put(R.id.ivrofile, 11);
        sViewsWithIds.put(R.id.etReplyMsg, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus slots 1 to 12 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; for example, slot 3
        // is the Button and slot 12 the EditText. A slot of the wrong type throws
        // ClassCastException here, and a swapped pair of TextViews binds the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on root
        // so that bind() can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh and is separate from the agencyBean bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.agencyBean is accepted and true returned; any other id returns false and stores
        // nothing. A value of another type throws ClassCastException from the cast.
        if (BR.agencyBean == variableId) {
            setAgencyBean((com.welnevan.mobile.bean.AgencyListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAgencyBean(@Nullable com.welnevan.mobile.bean.AgencyListBean AgencyBean) {
        // A null bean is stored as is.
        this.mAgencyBean = AgencyBean;
        synchronized(this) {
            // Bit 0x1 records that agencyBean changed since the last rebind.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.agencyBean are told before the rebind is scheduled.
        notifyPropertyChanged(BR.agencyBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit, so hasPendingBindings returns false until a setter or
            // invalidateAll sets one again.
            mDirtyFlags = 0;
        }
    }
}
