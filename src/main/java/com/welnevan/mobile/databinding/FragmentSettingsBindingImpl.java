/*
 * Binds the settings screen layout to a SettingsViewBean and to an included toolbar binding. The
 * constructor maps the inflated view tree into 33 slots, hands the named views to the parent
 * class, keeps the root and six bean-driven TextViews locally, links the toolbar and marks
 * everything dirty. setSettingsBean and toolbar changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock, reads the
 * bean once, and pushes text, checked state, backgrounds and colors to the views before running
 * the toolbar's bindings. Two of those views form a pair, and exactly one of them gets the
 * selected look.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Slot 0, the root, holds an include named toolbar whose binding is stored in slot 8. 33 is
     * the total slot count and matches the array size passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {com.welnevan.mobile.R.layout.toolbar});
        // Maps view ids to slots 9 to 32 for views that have an id but no binding expression.
        // Slots 0 to 7 are absent here because those views are located through their binding tags,
        // which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_back, 9);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_title, 10);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_wireless, 11);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_end_menu, 12);
        sViewsWithIds.put(com.welnevan.mobile.R.id.usernameTv, 13);
        sViewsWithIds.put(com.welnevan.mobile.R.id.btnLogout, 14);
        sViewsWithIds.put(com.welnevan.mobile.R.id.backgroundGpsSpinner, 15);
        sViewsWithIds.put(com.welnevan.mobile.R.id.notificationLinear, 16);
        sViewsWithIds.put(com.welnevan.mobile.R.id.toggleButtonNotification, 17);
        sViewsWithIds.put(com.welnevan.mobile.R.id.toggleButtonOverLayApp, 18);
        sViewsWithIds.put(com.welnevan.mobile.R.id.baseUrlSpinnerLayout, 19);
        sViewsWithIds.put(com.welnevan.mobile.R.id.baseServerUrlSpinner, 20);
        sViewsWithIds.put(com.welnevan.mobile.R.id.screenTimeoutSpinnerLayout, 21);
        sViewsWithIds.put(com.welnevan.mobile.R.id.screenTimeOutSpinner, 22);
        sViewsWithIds.put(com.welnevan.mobile.R.id.appModeSpinnerLayout, 23);
        sViewsWithIds.put(com.welnevan.mobile.R.id.appModeServerUrlSpinner, 24);
        sViewsWithIds.put(com.welnevan.mobile.R.id.hydrantImageView, 25);
        sViewsWithIds.put(com.welnevan.mobile.R.id.hydrantSeekbar, 26);
        sViewsWithIds.put(com.welnevan.mobile.R.id.incidentLocationImageView, 27);
        sViewsWithIds.put(com.welnevan.mobile.R.id.incidentLocationImageViewSeekbar, 28);
        sViewsWithIds.put(com.welnevan.mobile.R.id.resPondersImageView, 29);
        sViewsWithIds.put(com.welnevan.mobile.R.id.resPondersSeekbar, 30);
        sViewsWithIds.put(com.welnevan.mobile.R.id.unitsImageview, 31);
        sViewsWithIds.put(com.welnevan.mobile.R.id.unitsSeekbar, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 2 to 7 receive bean values. Slots 2 and 3 are the navigation-provider pair styled in
     * executeBindings, and slots 4 to 7 show the device id, device UUID, version and build version
     * in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks the root's view tree once and fills an array indexed by the slot numbers
     * above. The private constructor then casts each slot, so a layout whose views have other
     * types fails here with a ClassCastException.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the single one, id 0, is the toolbar
        // binding handled by onFieldChange. Arguments follow the parent constructor's parameter
        // order, not slot order. Slot 1 is the GPS switch that executeBindings sets from
        // gpsTracking.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.SeekBar) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.SeekBar) bindings[30]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[18]
            , (com.welnevan.mobile.databinding.ToolbarBinding) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.SeekBar) bindings[32]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each bound view's tag removes the binding marker that mapBindings used to find
        // it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.toggleButtonGPS.setTag(null);
        // The toolbar must be linked as a contained binding, and the root tagged, before
        // invalidateAll requests the first rebind.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so 0x4 replaces any pending bits; because executeBindings tests
     * 0x6, this refreshes every bean-driven view. The toolbar is invalidated separately because
     * its dirty state lives in its own binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding or the included toolbar has unapplied changes.
     * The lock is released before the toolbar is asked.
     */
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
        return false;
    }

    /**
     * Only variable id 11 is accepted; any other id returns false and changes nothing. A value
     * that is not a SettingsViewBean throws ClassCastException, while null is stored and makes the
     * next pass bind null strings and an unchecked GPS switch.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: settingsBean
        if (11 == variableId) {
            setSettingsBean((com.welnevan.mobile.bean.SettingsViewBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference itself and then sets bit 0x2. The bean is not observed, so later
     * changes inside it are not applied until this setter or invalidateAll runs again.
     * notifyPropertyChanged(11) informs listeners of this binding, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setSettingsBean(@Nullable com.welnevan.mobile.bean.SettingsViewBean SettingsBean) {
        this.mSettingsBean = SettingsBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar, counted by the 1 passed to the parent constructor; any other
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welnevan.mobile.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only bit 0x1 is set, and the 0x6 test in executeBindings ignores it, so a toolbar change
     * alone re-runs just executeBindingsOn(toolbar). Returning true signals that a rebind is
     * needed, while other field ids return false and mark nothing.
     */
    private boolean onChangeToolbar(com.welnevan.mobile.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // 0: any property of the included toolbar binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are taken and zeroed under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the bean is null: null strings, and false for both the
        // GPS switch and the Google test.
        boolean settingsBeanGpsTracking = false;
        java.lang.String settingsBeanVersion = null;
        boolean settingsBeanNavigationProviderEqualsGoogle = false;
        boolean settingsBeanNavigationProviderNotEqualsGoogle = false;
        java.lang.String settingsBeanDeviceId = null;
        java.lang.String settingsBeanDeviceUUID = null;
        java.lang.String settingsBeanNavigationProvider = null;
        java.lang.String settingsBeanBuildVersion = null;
        com.welnevan.mobile.bean.SettingsViewBean settingsBean = mSettingsBean;
        android.graphics.drawable.Drawable mboundView2AndroidDrawableSelectedNavigationBtnBgMboundView2AndroidDrawableUnselectedNavigationBtnBg = null;
        android.graphics.drawable.Drawable mboundView3AndroidDrawableSelectedNavigationBtnBgMboundView3AndroidDrawableUnselectedNavigationBtnBg = null;
        int mboundView2AndroidColorMboundView2AndroidColorWhiteMboundView2AndroidColorBlack = 0;
        int mboundView3AndroidColorMboundView3AndroidColorWhiteMboundView3AndroidColorBlack = 0;

        // 0x6 combines the bean bit 0x2 and the full-rebind bit 0x4, so toolbar-only passes skip
        // all bean reads and view updates.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean skips every getter. The provider then stays null and the equals
                // check below yields false, which selects the second view of the pair.
                if (settingsBean != null) {
                    // read settingsBean.version
                    settingsBeanVersion = settingsBean.getVersion();
                    // read settingsBean.gpsTracking
                    settingsBeanGpsTracking = settingsBean.isGpsTracking();
                    // read settingsBean.deviceId
                    settingsBeanDeviceId = settingsBean.getDeviceId();
                    // read settingsBean.deviceUUID
                    settingsBeanDeviceUUID = settingsBean.getDeviceUUID();
                    // read settingsBean.navigationProvider
                    settingsBeanNavigationProvider = settingsBean.getNavigationProvider();
                    // read settingsBean.buildVersion
                    settingsBeanBuildVersion = settingsBean.getBuildVersion();
                }


                // read settingsBean.navigationProvider.equals("Google")
                settingsBeanNavigationProviderEqualsGoogle = settingsBeanNavigationProvider != null ? settingsBeanNavigationProvider.equals("Google") : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(settingsBeanNavigationProviderEqualsGoogle) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, settingsBeanNavigationProviderEqualsGoogle ? R.color.white : R.color.black)
                mboundView2AndroidColorMboundView2AndroidColorWhiteMboundView2AndroidColorBlack = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, settingsBeanNavigationProviderEqualsGoogle ? R.color.white : R.color.black);
                // read !(settingsBean.navigationProvider.equals("Google"))
                settingsBeanNavigationProviderNotEqualsGoogle = !(settingsBeanNavigationProviderEqualsGoogle);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), settingsBeanNavigationProviderEqualsGoogle ? R.drawable.selected_navigation_btn_bg : R.drawable.unselected_navigation_btn_bg)
                mboundView2AndroidDrawableSelectedNavigationBtnBgMboundView2AndroidDrawableUnselectedNavigationBtnBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), settingsBeanNavigationProviderEqualsGoogle ? R.drawable.selected_navigation_btn_bg : R.drawable.unselected_navigation_btn_bg);
            if((dirtyFlags & 0x6L) != 0) {
                if(settingsBeanNavigationProviderNotEqualsGoogle) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, settingsBeanNavigationProviderNotEqualsGoogle ? R.color.white : R.color.black)
                mboundView3AndroidColorMboundView3AndroidColorWhiteMboundView3AndroidColorBlack = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, settingsBeanNavigationProviderNotEqualsGoogle ? R.color.white : R.color.black);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), settingsBeanNavigationProviderNotEqualsGoogle ? R.drawable.selected_navigation_btn_bg : R.drawable.unselected_navigation_btn_bg)
                mboundView3AndroidDrawableSelectedNavigationBtnBgMboundView3AndroidDrawableUnselectedNavigationBtnBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), settingsBeanNavigationProviderNotEqualsGoogle ? R.drawable.selected_navigation_btn_bg : R.drawable.unselected_navigation_btn_bg);
        }
        // Example: a provider of "Google" gives mboundView2 the selected background with white
        // text and mboundView3 the unselected background with black text. Any other provider, a
        // null provider or a null bean swaps the two.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2AndroidDrawableSelectedNavigationBtnBgMboundView2AndroidDrawableUnselectedNavigationBtnBg);
            this.mboundView2.setTextColor(mboundView2AndroidColorMboundView2AndroidColorWhiteMboundView2AndroidColorBlack);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3AndroidDrawableSelectedNavigationBtnBgMboundView3AndroidDrawableUnselectedNavigationBtnBg);
            this.mboundView3.setTextColor(mboundView3AndroidColorMboundView3AndroidColorWhiteMboundView3AndroidColorBlack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, settingsBeanDeviceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, settingsBeanDeviceUUID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, settingsBeanVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, settingsBeanBuildVersion);
            // The GPS switch follows gpsTracking and is unchecked when the bean is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleButtonGPS, settingsBeanGpsTracking);
        }
        // Runs on every pass, including passes triggered only by bit 0x1, so toolbar changes are
        // applied here after this layout's own views.
        executeBindingsOn(toolbar);
    }
    // dirty flag: 0x1 toolbar, 0x2 settingsBean, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
