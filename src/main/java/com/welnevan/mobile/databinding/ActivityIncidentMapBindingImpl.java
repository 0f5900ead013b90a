/*
 * Concrete binding for activity_incident_map. It fills a 16-slot view array, keeps the incident
 * bean's address and nature in two TextViews, and drives the two included bindings.
 * `setIncidentBean` stores the bean, sets a dirty bit and schedules `executeBindings`. That method
 * snapshots and clears the bit mask under the lock, rewrites the texts when the bean bit or the
 * full-invalidate bit is set, and then runs `toolbar` and `bottomToolbar`.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.BR;

public class ActivityIncidentMapBindingImpl extends ActivityIncidentMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots. Root slot 0 includes the toolbar at slot 3 and the bottom tab layout at
        // slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "bottom_tab_incident_map_layout"},
            new int[] {3, 4},
            new int[] {com.welnevan.mobile.R.layout.toolbar, com.welnevan.mobile.R.layout.bottom_tab_incident_map_layout});
        // Ids fill slots 5 to 15. Slots 1 and 2 are absent here; they are `txtTitle` and
        // `mboundView2`, the two TextViews that `executeBindings` writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welnevan.mobile.R.id.toolbarIncidentMap, 5);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_back, 6);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvtitle, 7);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_wireless, 8);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_end_menu, 9);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvZoomLevelIndicator, 10);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_gps, 11);
        sViewsWithIds.put(com.welnevan.mobile.R.id.relativeLayout, 12);
        sViewsWithIds.put(com.welnevan.mobile.R.id.llAgency, 13);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvLocationIncidentMap, 14);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtAddress, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityIncidentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityIncidentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is `toolbar` and field 1 is `bottomToolbar`, matching the cases in
        // `onFieldChange`.
        super(bindingComponent, root, 2
            , (com.welnevan.mobile.databinding.BottomTabIncidentMapLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.welnevan.mobile.databinding.ToolbarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.bottomToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbar);
        // `txtTitle` is one of the two expression targets, so its lookup tag is cleared like the
        // other bound views.
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidate bit, and it falls inside the 0xc mask, so an
                // invalidate rewrites both incident texts.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        bottomToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bottomToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the incidentBean id, the same one passed to `notifyPropertyChanged` below. Any
        // other id returns false.
        if (6 == variableId) {
            setIncidentBean((com.welnevan.mobile.bean.customincident.CustomIncidentsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncidentBean(@Nullable com.welnevan.mobile.bean.customincident.CustomIncidentsBean IncidentBean) {
        // The bean is stored before the bit is set, so the pass that the bit triggers reads the
        // new value.
        this.mIncidentBean = IncidentBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's incident bean property before scheduling the
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        bottomToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welnevan.mobile.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeBottomToolbar((com.welnevan.mobile.databinding.BottomTabIncidentMapLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welnevan.mobile.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomToolbar(com.welnevan.mobile.databinding.BottomTabIncidentMapLayoutBinding BottomToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change made while bindings run sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnevan.mobile.bean.customincident.CustomIncidentsBean incidentBean = mIncidentBean;
        java.lang.String incidentBeanFullAddress = null;
        java.lang.String incidentBeanNature = null;

        // 0xc is 0x4 (bean) OR 0x8 (invalidate). For example, flags 0x5 (bean plus toolbar) give
        // 0x5 & 0xc = 0x4, so the texts update. Flags 0x1 alone give 0, so they are skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null bean leaves both strings null, so both TextViews receive null text.
                if (incidentBean != null) {
                    // read incidentBean.fullAddress
                    incidentBeanFullAddress = incidentBean.getFullAddress();
                    // read incidentBean.nature
                    incidentBeanNature = incidentBean.getNature();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The full address goes to `mboundView2` and the nature to `txtTitle`.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, incidentBeanFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, incidentBeanNature);
        }
        // The included bindings run after this layout's own texts, `toolbar` first.
        executeBindingsOn(toolbar);
        executeBindingsOn(bottomToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): bottomToolbar
        flag 2 (0x4L): incidentBean
        flag 3 (0x8L): null
    flag mapping end*/
}
