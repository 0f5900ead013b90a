/*
 * Concrete binding that shows or hides btnSubmit according to the isForEdit flag. setIsForEdit and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock and, when either bit is set, makes the button GONE for edit mode and VISIBLE
 * otherwise. No fields are observed, so nothing else triggers a pass.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentUnscheduleClockInBindingImpl extends FragmentUnscheduleClockInBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slot 1, btnSubmit, is missing from this id map because it
        // carries a binding expression and is found through its binding tag, as is the root in
        // slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welnevan.mobile.R.id.btnClose, 2);
        sViewsWithIds.put(com.welnevan.mobile.R.id.spLocation, 3);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvTimecal, 4);
        sViewsWithIds.put(com.welnevan.mobile.R.id.ivRemovetime, 5);
        sViewsWithIds.put(com.welnevan.mobile.R.id.seekBar, 6);
        sViewsWithIds.put(com.welnevan.mobile.R.id.ivAddtime, 7);
        sViewsWithIds.put(com.welnevan.mobile.R.id.etMsgs, 8);
        sViewsWithIds.put(com.welnevan.mobile.R.id.etMsg, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUnscheduleClockInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUnscheduleClockInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. Arguments follow the parent constructor's order, not
        // slot order, so slot 9 becomes etMsg and slot 8 becomes etMsgs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag that mapBindings used to find the button.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. The first pass therefore applies VISIBLE, because
                // mIsForEdit starts false.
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

    /**
     * Any id other than 7 returns false. The cast unboxes a Boolean, so null throws
     * NullPointerException and any other type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: isForEdit
        if (7 == variableId) {
            setIsForEdit((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsForEdit(boolean IsForEdit) {
        // Example: setIsForEdit(true) sets bit 0x1, the next executeBindings sees dirtyFlags & 0x3
        // as non-zero, and btnSubmit becomes GONE; a later setIsForEdit(false) brings it back to
        // VISIBLE.
        this.mIsForEdit = IsForEdit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // setIsForEdit stores the value before taking the lock to set its bit. Reading mIsForEdit
        // after the bits are taken therefore sees a value at least as new as the one that set
        // them.
        int isForEditViewGONEViewVISIBLE = 0;
        boolean IsForEdit = mIsForEdit;

        if ((dirtyFlags & 0x3L) != 0) {

            if((dirtyFlags & 0x3L) != 0) {
                if(IsForEdit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read IsForEdit ? View.GONE : View.VISIBLE
                isForEditViewGONEViewVISIBLE = IsForEdit ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Only btnSubmit depends on the flag; the other views are never touched here.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSubmit.setVisibility(isForEditViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1 isForEdit, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
