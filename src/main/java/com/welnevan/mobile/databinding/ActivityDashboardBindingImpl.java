/*
 * Binds the dashboard layout: mapBindings finds the drawer root, the dashboard container, the
 * included bottom tab bar and six views by id, and the binding then keeps the tab bar's binding in
 * step with its own. Pending work is kept as bits in mDirtyFlags, 0x2 for a full refresh and 0x1
 * for a change the tab bar reported; invalidateAll and onChangeCvBottomBar set bits, and
 * executeBindings clears them and then runs the tab bar.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.BR;
import com.welnevan.mobile.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the drawer root, 1 the dashboard container, 2 the tab bar, and 3 to 8
        // the views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // bottom_tab_layout sits inside llDashboard (slot 1, tagged binding_1)
        sIncludes.setIncludes(1,
            new String[] {"bottom_tab_layout"},
            new int[] {2},
            new int[] {R.layout.bottom_tab_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 3);
        sViewsWithIds.put(R.id.cont, 4);
        sViewsWithIds.put(R.id.fmContainer, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.rv_radio, 7);
        sViewsWithIds.put(R.id.tv_no_radio, 8);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the tab bar is observed as local field 0, the one case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.welnevan.mobile.databinding.BottomTabLayoutBinding) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.drawerLayout.setTag(null);
        this.llDashboard.setTag(null);
        // Registers the tab bar as a child, so its changes reach onFieldChange and
        // executeBindingsOn can run it.
        setContainedBinding(this.cvBottomBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 becomes 0x2; the full refresh covers it.
            mDirtyFlags = 0x2L;
        }
        cvBottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The tab bar's own pending work counts here, since executeBindings is what runs it.
        if (cvBottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cvBottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCvBottomBar((com.welnevan.mobile.databinding.BottomTabLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCvBottomBar(com.welnevan.mobile.databinding.BottomTabLayoutBinding CvBottomBar, int fieldId) {
        // Only a whole-object change of the tab bar sets bit 0x1; any other field id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the tab bar runs, so a change it reports meanwhile sets a bit again
            // and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cvBottomBar);
    }
}
