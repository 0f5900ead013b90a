/*
 * Locates the incidents screen views and drives only the included toolbar binding, since the
 * layout has no variables of its own. The constructor unpacks an 18-slot array from mapBindings
 * into the parent's fields, keeps the toolbar binding and root privately, then invalidates to
 * schedule a first pass. The dirty mask has a single invalidate-all bit, and executeBindings only
 * clears it before running the toolbar's bindings. Nothing here is observed, so onFieldChange
 * never reports a change.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public class ActivityIncidentsBindingImpl extends ActivityIncidentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots; the toolbar layout is included under the root (slot 0) and lands in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.welnevan.mobile.R.layout.toolbar});
        // Slots 2 to 17 are filled by id lookup; none of these views has a binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_wireless, 5);
        sViewsWithIds.put(R.id.iv_end_menu, 6);
        sViewsWithIds.put(R.id.llAgency, 7);
        sViewsWithIds.put(R.id.imvCompany, 8);
        sViewsWithIds.put(R.id.iv_add, 9);
        sViewsWithIds.put(R.id.txtCompanyName, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.rvCurrentStatus, 12);
        sViewsWithIds.put(R.id.agencyTV, 13);
        sViewsWithIds.put(R.id.mutualTV, 14);
        sViewsWithIds.put(R.id.incidentsSrl, 15);
        sViewsWithIds.put(R.id.rvIncidents, 16);
        sViewsWithIds.put(R.id.noDataTV, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Binding of the included toolbar layout. It is kept apart from the parent's toolbar field,
     * which holds the LinearLayout in slot 2.
     */
    @NonNull
    private final com.welnevan.mobile.databinding.ToolbarBinding toolbarBinding;
    // flag bits: 0x1 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityIncidentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityIncidentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable objects are tracked. Slots map as 13 agencyTV, 8
        // imvCompany, 15 incidentsSrl, 9 ivAdd, 3 ivBack, 6 ivEndMenu, 5 ivWireless, 7 llAgency
        // and onward in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.toolbarBinding = (com.welnevan.mobile.databinding.ToolbarBinding) bindings[1];
        // Links the included binding so it is rebound together with this one.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Pending when the own mask is nonzero or the toolbar binding still has work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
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
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the included toolbar so the whole tree is rebound.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no observed fields, every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing of its own to bind, so the pass only clears the mask and then runs the
        // toolbar's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
