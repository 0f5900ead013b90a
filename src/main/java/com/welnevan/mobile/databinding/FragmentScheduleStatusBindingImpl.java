/*
 * Concrete binding for fragment_schedule_status that finds seven views by id once and shows or
 * hides the update, delete and schedule controls according to isForEdit. Setting the flag stores
 * it, marks bit 0x1 in the dirty mask, notifies observers and requests a rebind. invalidateAll
 * marks bit 0x2 instead. When bindings run, the mask is reset and the three visibilities are
 * recomputed from the current flag, whichever bit was set.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.BR;
import com.welnevan.mobile.R;

public class FragmentScheduleStatusBindingImpl extends FragmentScheduleStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which bindings entry each constructor argument reads. Slot 0
        // is the root, so eight slots are mapped.
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.llDate, 2);
        sViewsWithIds.put(R.id.btnSchedule, 3);
        sViewsWithIds.put(R.id.imvDelete, 4);
        sViewsWithIds.put(R.id.imvUpdate, 5);
        sViewsWithIds.put(R.id.txtDate, 6);
        sViewsWithIds.put(R.id.spStatus, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentScheduleStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: btnSchedule is slot 3 and spStatus is slot 7, so bindings[3] and bindings[7]
        // become those arguments, while llDate, slot 2, is passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is separate from the isForEdit bit 0x1, and either bit makes
            // hasPendingBindings return true.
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
            // The mask is cleared before the views are updated, so a setIsForEdit call arriving
            // meanwhile sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // isForEdit: an existing change is updated or deleted; a new one is scheduled
        int editVisibility = mIsForEdit ? View.VISIBLE : View.GONE;
        this.imvUpdate.setVisibility(editVisibility);
        this.imvDelete.setVisibility(editVisibility);
        // GONE is used rather than INVISIBLE, so hidden controls take no layout space.
        this.btnSchedule.setVisibility(mIsForEdit ? View.GONE : View.VISIBLE);
    }
}
