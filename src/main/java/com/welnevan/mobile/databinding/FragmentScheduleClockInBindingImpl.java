/*
 * Concrete binding for fragment_schedule_clock_in that maps five id-tagged views and the root into
 * an array once and hands them to the base class. It tracks isForEdit through a dirty mask in
 * which bit 0x1 marks a change to the flag and bit 0x2 marks a full invalidation. Any change sets
 * a bit and requests a rebind. executeBindings only resets the mask, so no view here depends on
 * the flag.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.BR;
import com.welnevan.mobile.R;

public class FragmentScheduleClockInBindingImpl extends FragmentScheduleClockInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table rather than field order: spLocation is slot 1 and
        // btnClose is slot 3.
        sViewsWithIds.put(R.id.spLocation, 1);
        sViewsWithIds.put(R.id.spAssignment, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
        sViewsWithIds.put(R.id.etMsg, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentScheduleClockInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleClockInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the table: btnClose comes from bindings[3], btnSubmit from [4], etMsg
        // from [5], spAssignment from [2] and spLocation from [1], matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.isForEdit == variableId) {
            // A null or non-Boolean value fails here, on the cast or on the unboxing.
            setIsForEdit((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsForEdit(boolean IsForEdit) {
        this.mIsForEdit = IsForEdit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.isForEdit are notified before the rebind is queued.
        notifyPropertyChanged(BR.isForEdit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
