/*
 * Concrete binding for the apparatus bottom sheet. A static table maps nine view ids to slots 1 to
 * 9 of the array that mapBindings fills, and slot 0 holds the root LinearLayout. The private
 * constructor hands those slots to the parent's fields. No expression reads a variable, so the
 * dirty-flag cycle only records that a rebind was asked for, and executeBindings just clears it.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

@SuppressWarnings("unchecked")
public class FragmentApparatusBottomSheetBindingImpl extends FragmentApparatusBottomSheetBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is its slot in the bindings array; every slot must
        // stay below the count of 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.imvcla, 2);
        sViewsWithIds.put(R.id.imaccount, 3);
        sViewsWithIds.put(R.id.imvClose, 4);
        sViewsWithIds.put(R.id.rvApparatus, 5);
        sViewsWithIds.put(R.id.tvAppraratus, 6);
        sViewsWithIds.put(R.id.switchGlobal, 7);
        sViewsWithIds.put(R.id.spLocation, 8);
        sViewsWithIds.put(R.id.etMsg, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentApparatusBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentApparatusBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing observable is tracked; each slot is cast to the type the
        // parent field declares, so changing a widget type in the layout means changing its cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Spinner) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag then associates the root view with this binding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variable has a flag of its own.
                mDirtyFlags = 0x1L;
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
        // Every id is reported as handled, yet no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there is no view to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
