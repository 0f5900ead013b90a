/*
 * Binds the clock-out layout and keeps btnSubmit's visibility in step with the isForEdit flag.
 * setIsForEdit stores the flag, sets bit 0x1 in mDirtyFlags, notifies listeners and schedules a
 * rebind. executeBindings snapshots and clears the bits, then applies GONE or VISIBLE when mask
 * 0x3 matches. Bit 0x2 is set by invalidateAll, which the constructor calls, so the first pass
 * always applies the default.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.R;

public class FragmentClockOutBindingImpl extends FragmentClockOutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the close button and message field are found by id. btnSubmit (slot 1) and the root
        // (slot 0) are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.etMsg, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills 4 slots, which the private constructor casts to the field types.
     */
    public FragmentClockOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentClockOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the layout tags that were used to find the tagged views.
        this.btnSubmit.setTag(null);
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

    /**
     * Only id 7, the same id that setIsForEdit notifies, is accepted. Any other id returns false,
     * and a null value throws when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mIsForEdit = IsForEdit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter called during the pass queues a new
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isForEdit = mIsForEdit;
        int isForEditViewGONEViewVISIBLE = 0;

        // For example, setIsForEdit(true) sets 0x1, which matches 0x3, so btnSubmit becomes GONE.
        // After only invalidateAll, the default false makes it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isForEdit) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isForEdit ? View.GONE : View.VISIBLE
                isForEditViewGONEViewVISIBLE = ((isForEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSubmit.setVisibility(isForEditViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false because no observable objects are watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
