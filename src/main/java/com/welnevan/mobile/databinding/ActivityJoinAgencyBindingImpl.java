/*
 * Locates the join-agency form views and forwards bind passes to the included toolbar binding; the
 * form has no variables of its own. The constructor unpacks a 12-slot array from mapBindings,
 * registers the toolbar for change callbacks and invalidates to schedule a first pass. A two-bit
 * dirty mask tracks toolbar changes and invalidate-all, but executeBindings ignores the bits. It
 * only clears the mask and runs the toolbar's bindings.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public class ActivityJoinAgencyBindingImpl extends ActivityJoinAgencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots; the toolbar layout is included under the root (slot 0) and lands in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.welnevan.mobile.R.layout.toolbar});
        // Slots 2 to 11 are filled by id lookup; none of these views has a binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtHeading, 2);
        sViewsWithIds.put(R.id.etAgencyKeyword, 3);
        sViewsWithIds.put(R.id.etFirstName, 4);
        sViewsWithIds.put(R.id.etLastName, 5);
        sViewsWithIds.put(R.id.etEmail, 6);
        sViewsWithIds.put(R.id.etPhoneNumber, 7);
        sViewsWithIds.put(R.id.etChooseUserName, 8);
        sViewsWithIds.put(R.id.etConfirmPassword, 9);
        sViewsWithIds.put(R.id.btnRequest, 10);
        sViewsWithIds.put(R.id.txtBackToLogin, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // flag bits: 0x1 toolbar, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityJoinAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityJoinAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes the toolbar local field 0. Slots map as 10 btnRequest, 3 etAgencyKeyword, 8
        // etChooseUserName, 9 etConfirmPassword, 6 etEmail, 4 etFirstName, 5 etLastName, 7
        // etPhoneNumber, 1 toolbar, 11 txtBackToLogin, 2 txtHeading.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.welnevan.mobile.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the mask to 0x2, invalidates the toolbar too, and schedules the first pass.
        invalidateAll();
    }

    /**
     * Pending when the own mask is nonzero or the toolbar still has work; the lock covers only the
     * mask read.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * No variable is declared here: the id and object are not stored, and the method returns true
     * for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2 before invalidating the toolbar and
                // requesting a rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welnevan.mobile.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and returns true; other field ids return false without touching the mask.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // 0 means all properties changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Since no view in this layout has an expression, the pass only clears the mask and then
        // runs the toolbar's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
