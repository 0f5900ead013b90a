/*
 * Binds two values onto the general-notification screen: a boolean that shows or hides a
 * LinearLayout, and a NotificationAgencyBean whose general-notification state sets the checked
 * state of a SwitchMaterial. Each setter stores its value, sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later copies and clears those bits and writes
 * only the views whose inputs changed. invalidateAll, called last in the constructor, sets a bit
 * that both view updates test, so the first pass writes both views.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.R;

public class FragmentGeneralNotificationBindingImpl extends FragmentGeneralNotificationBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 3 to 6 come from ids here; slots 0 to 2
     * have no entry in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlHeading, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.llSwitch, 5);
        sViewsWithIds.put(R.id.rvSound, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentGeneralNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the switch at 1, the LinearLayout at 2, and the four
        // id-mapped views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGeneralNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Arguments follow the
        // parent's parameter order, not slot order. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root, the LinearLayout and the switch now that this binding holds
        // references to them.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.switchNotification.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Schedules the first full pass, so both views receive values before the screen relies on
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding the all-ones initial value. Bit 0x4 alone is
                // enough because both view updates include it in their masks (0x5 and 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one set by a setter after the last pass, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 9 goes to the boolean setter and 1 goes to the bean setter. A
        // value of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setNotificationEnabled((boolean) variable);
        }
        else if (1 == variableId) {
            setAgencyBean((com.welnevan.mobile.bean.NotificationAgencyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationEnabled(boolean NotificationEnabled) {
        this.mNotificationEnabled = NotificationEnabled;
        synchronized(this) {
            // Bit 0x1 selects the visibility update through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 9 that setVariable dispatches on.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setAgencyBean(@Nullable com.welnevan.mobile.bean.NotificationAgencyBean AgencyBean) {
        this.mAgencyBean = AgencyBean;
        synchronized(this) {
            // Bit 0x2 selects the switch update through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields exist, so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during this pass sets its
        // bit again for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notificationEnabled = mNotificationEnabled;
        com.welnevan.mobile.bean.NotificationAgencyBean agencyBean = mAgencyBean;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotificationEnabled = false;
        int notificationEnabledViewVISIBLEViewINVISIBLE = 0;
        boolean agencyBeanBoolIsGeneralNotificationOnMcomChiefMobileBeanNotificationAgencyBeanAgencyBean = false;
        boolean agencyBeanBoolIsGeneralNotificationOnMcomChiefMobileBeanNotificationAgencyBeanAgencyBeanAgencyBeanNull = false;
        boolean agencyBeanAgencyBeanNullAgencyBeanIsGeneralNotificationOnBooleanFalse = false;

        // Runs for a new boolean (0x1) or a full invalidation (0x4). For example, after
        // invalidateAll dirtyFlags is 0x4, and 0x4 & 0x5 = 0x4, which is nonzero.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(notificationEnabled)
                    androidxDatabindingViewDataBindingSafeUnboxNotificationEnabled = androidx.databinding.ViewDataBinding.safeUnbox(notificationEnabled);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNotificationEnabled) {
                        // Bits 0x40 and 0x20 are set only on the local copy. They record which
                        // branch of the visibility choice was taken, as described in the flag
                        // mapping at the end of the class.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(notificationEnabled) ? View.VISIBLE : View.INVISIBLE
                    notificationEnabledViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxNotificationEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Runs for a new bean (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                    // read (agencyBean) != (null)
                    agencyBeanBoolIsGeneralNotificationOnMcomChiefMobileBeanNotificationAgencyBeanAgencyBeanAgencyBeanNull = (agencyBean) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(agencyBeanBoolIsGeneralNotificationOnMcomChiefMobileBeanNotificationAgencyBeanAgencyBeanAgencyBeanNull) {
                        // Bit 0x10 marks a non-null bean and gates the isGeneralNotificationOn
                        // call below, so a null bean is never dereferenced. Bit 0x8 marks the null
                        // case.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
// read (dirtyFlags) & (0x10L)
        if (((dirtyFlags) & (0x10L)) != 0) {


                // read agencyBean != null
                if (agencyBean != null) {


                    // read agencyBean.isGeneralNotificationOn()
                    agencyBeanBoolIsGeneralNotificationOnMcomChiefMobileBeanNotificationAgencyBeanAgencyBean = agencyBean.isGeneralNotificationOn();
                }
        }
// read (dirtyFlags) & (0x6L)
        if (((dirtyFlags) & (0x6L)) != 0) {



                // read (agencyBean) != (null) ? (agencyBean.isGeneralNotificationOn()) : (false)
                agencyBeanAgencyBeanNullAgencyBeanIsGeneralNotificationOnBooleanFalse = agencyBeanBoolIsGeneralNotificationOnMcomChiefMobileBeanNotificationAgencyBeanAgencyBeanAgencyBeanNull ? agencyBeanBoolIsGeneralNotificationOnMcomChiefMobileBeanNotificationAgencyBeanAgencyBean : false;
        }
        // Only the view whose input changed is written. After setAgencyBean alone, dirtyFlags is
        // 0x2 plus 0x10 or 0x8, for example 0x12; 0x12 & 0x5 is 0, so visibility is left
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            // INVISIBLE rather than GONE, so the LinearLayout keeps its space in the layout when
            // the boolean is false.
            this.mboundView2.setVisibility(notificationEnabledViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null bean gives false, so the switch shows as unchecked until a bean arrives.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchNotification, agencyBeanAgencyBeanNullAgencyBeanIsGeneralNotificationOnBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationEnabled
        flag 1 (0x2L): agencyBean
        flag 2 (0x4L): null
        flag 3 (0x8L): (agencyBean) != (null) is false
        flag 4 (0x10L): (agencyBean) != (null) is true
        flag 5 (0x20L): notificationEnabled ? View.VISIBLE : View.INVISIBLE is false
        flag 6 (0x40L): notificationEnabled ? View.VISIBLE : View.INVISIBLE is true
    flag mapping end*/
}
