/*
 * Maps a 28-slot view tree into the fields of its parent binding. The static table gives each view
 * id a slot from 1 to 27. mapBindings fills an array with those views and puts the root at slot 0.
 * The constructor then casts each slot into the superclass parameter order. After tagging the
 * root, the constructor invalidates. The dirty flag, guarded by this object's lock, is the only
 * state, and executeBindings clears it without touching any view.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.BR;
import com.welnevan.mobile.R;

public class LeftTabIncidentMapBindingImpl extends LeftTabIncidentMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indices for mapBindings and do not follow field order. The
        // constructor's casts pick them; for example, imvResponse is slot 1 and imvDetails is slot
        // 22.
        sViewsWithIds.put(R.id.imvResponse, 1);
        sViewsWithIds.put(R.id.tvresponsder, 2);
        sViewsWithIds.put(R.id.llDirection, 3);
        sViewsWithIds.put(R.id.llRoute, 4);
        sViewsWithIds.put(R.id.llMapData, 5);
        sViewsWithIds.put(R.id.llResponse, 6);
        sViewsWithIds.put(R.id.llMapType, 7);
        sViewsWithIds.put(R.id.lldetails, 8);
        sViewsWithIds.put(R.id.llstatus, 9);
        sViewsWithIds.put(R.id.llincidents, 10);
        sViewsWithIds.put(R.id.llnavigate, 11);
        sViewsWithIds.put(R.id.ivStatus, 12);
        // The id tv_status fills the field tvStatus, so the slot is found by the id, not the field
        // name.
        sViewsWithIds.put(R.id.tv_status, 13);
        sViewsWithIds.put(R.id.imvDirection, 14);
        sViewsWithIds.put(R.id.tvdirection, 15);
        sViewsWithIds.put(R.id.imvMapData, 16);
        sViewsWithIds.put(R.id.tvmapdata, 17);
        sViewsWithIds.put(R.id.imvMapType, 18);
        sViewsWithIds.put(R.id.tvmaptype, 19);
        sViewsWithIds.put(R.id.imvRoute, 20);
        sViewsWithIds.put(R.id.tvroute, 21);
        sViewsWithIds.put(R.id.imvDetails, 22);
        sViewsWithIds.put(R.id.tvDetails, 23);
        sViewsWithIds.put(R.id.ivincidents, 24);
        sViewsWithIds.put(R.id.tvincident, 25);
        sViewsWithIds.put(R.id.ivnavigate, 26);
        sViewsWithIds.put(R.id.tvnavigate, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LeftTabIncidentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers the root at slot 0 and the 27 ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LeftTabIncidentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gave that view's id, in superclass parameter order.
        // The first argument is imvDetails from slot 22, and the fifth is imvResponse from slot 1.
        // lldetails, llincidents, llnavigate and llstatus come from slots 8, 10, 11 and 9 and are
        // cast only to View. A slot holding a view of another type makes the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root LinearLayout, kept only here. Its layout tag is cleared after
        // mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only; none of the 27 views is written.
            mDirtyFlags = 0;
        }
    }
}
