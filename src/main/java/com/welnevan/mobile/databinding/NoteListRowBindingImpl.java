/*
 * Builds the note_list_row binding by resolving five views by id plus the root LinearLayout and
 * handing the five to the base class. No expressions are bound, so the dirty-flag cycle is the
 * only behaviour. Construction marks the binding dirty and asks for a rebind, and executeBindings
 * clears the flag without touching the views.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public class NoteListRowBindingImpl extends NoteListRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are registered here; slot 0, the root, needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeRL, 1);
        sViewsWithIds.put(R.id.timeTV, 2);
        sViewsWithIds.put(R.id.statusColorView, 3);
        sViewsWithIds.put(R.id.dotCV, 4);
        sViewsWithIds.put(R.id.tvNoteADapter, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NoteListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoteListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // dotCV comes first in the base constructor but sits in slot 4, and timeRL sits in slot 1
        // but is third. Each cast must match both its slot and its parameter position.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (View) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; nonzero keeps hasPendingBindings true.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, since no view is bound to a value.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
