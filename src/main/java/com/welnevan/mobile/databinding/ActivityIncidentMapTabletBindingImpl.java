/*
 * Fills the tablet incident-map views from a CustomIncidentsBean and forwards bind passes to the
 * included toolbar binding. A 64-bit dirty mask records what changed: the bean setter,
 * invalidateAll and toolbar field changes each set a bit under the object lock. executeBindings
 * copies and clears the mask, then rewrites the three texts only when the bean or invalidate-all
 * bit is set. The toolbar's own bindings run on every pass. Views are located once in the
 * constructor through a 7-slot bindings array.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public class ActivityIncidentMapTabletBindingImpl extends ActivityIncidentMapTabletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total; the toolbar layout is included under the root (slot 0) and lands
        // in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.welnevan.mobile.R.layout.toolbar});
        // Views with no expressions are found by id into slots 5 and 6; slots 0 to 3 are located
        // through their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.llAgency, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The slot-2 text view is private here because only this class sets its text, which is the
     * same full address shown in txtAddress.
     */
    @NonNull
    private final android.widget.TextView txtFullAddress;
    // flag bits: 0x1 toolbar, 0x2 incidentBean, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree once and returns the 7-element array that the private
     * constructor unpacks.
     */
    public ActivityIncidentMapTabletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIncidentMapTabletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count; local field 0 is the toolbar. Slots map as 6
        // llAgency, 5 relativeLayout, 4 toolbar, 3 txtAddress, 1 txtTitle.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.welnevan.mobile.databinding.ToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag-located view has its binding tag set to null once it is found.
        this.rootLayout.setTag(null);
        this.txtFullAddress = (android.widget.TextView) bindings[2];
        this.txtFullAddress.setTag(null);
        // Registers the toolbar so its changes report back through onFieldChange with local field
        // id 0.
        setContainedBinding(this.toolbar);
        this.txtAddress.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind: the mask becomes 0x4 and a rebind is scheduled.
        invalidateAll();
    }

    /**
     * Pending when any own dirty bit is set or when the toolbar still has work; the lock covers
     * only the mask read.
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
     * With variableId 6 the object is cast and passed to setIncidentBean, and the method returns
     * true; any other id returns false and the object is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the incidentBean variable id
        if (6 == variableId) {
            setIncidentBean((com.welnevan.mobile.bean.customincident.CustomIncidentsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: the bean is stored, the mask gains 0x2, and listeners of property 6 are notified;
     * the texts change in the next executeBindings, not here.
     */
    public void setIncidentBean(@Nullable com.welnevan.mobile.bean.customincident.CustomIncidentsBean IncidentBean) {
        this.mIncidentBean = IncidentBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: any earlier bits are replaced, but 0x4 alone already passes
                // the 0x6 test that rewrites every text.
                mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar registered by setContainedBinding; other ids report
                // no change.
                return onChangeToolbar((com.welnevan.mobile.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1 and returns true. Because 0x1 is outside the 0x6 mask, a toolbar
     * change alone leaves the three texts untouched.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String incidentBeanNature = null;
        com.welnevan.mobile.bean.customincident.CustomIncidentsBean incidentBean = mIncidentBean;
        java.lang.String incidentBeanFullAddress = null;

        // 0x6 combines the bean bit (0x2) and invalidate-all (0x4); a mask of only 0x1 skips both
        // blocks.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves both strings null, so the views are given null text.
                if (incidentBean != null) {
                    // read incidentBean.nature
                    incidentBeanNature = incidentBean.getNature();
                    // read incidentBean.fullAddress
                    incidentBeanFullAddress = incidentBean.getFullAddress();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFullAddress, incidentBeanFullAddress);
            // The same full-address string goes to both txtFullAddress and txtAddress.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, incidentBeanFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, incidentBeanNature);
        }
        // Runs the toolbar's pending bindings after this layout's own views, on every pass.
        executeBindingsOn(toolbar);
    }
}
