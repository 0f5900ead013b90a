/*
 * Implements the full-map binding. A static table tells the library where the nine included
 * layouts sit and which view ids go to which slot, and the constructor unpacks the resulting slot
 * array into the base class's typed fields. The only state is mDirtyFlags, a bit mask guarded by
 * synchronized(this). onFieldChange sets one bit per included binding, invalidateAll sets a
 * separate bit, hasPendingBindings reads the mask, and executeBindings clears it before running
 * each include's pending work. Invalidation, pending checks, the lifecycle owner and execution all
 * fan out to the same nine included bindings. executeBindings writes no value into this layout's
 * own views.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Besides the inherited fields, it keeps only the root view and the dirty mask.
 */
public class ActivityFullMapBindingImpl extends ActivityFullMapBinding  {

    /**
     * Tells mapBindings which slots of the 55-slot array hold included layouts and under which
     * parent slot each one sits; it is built once, when the class loads.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 55 is the total slot count and matches the 55 passed to mapBindings. Slots 0–2 are
        // tagged views, 3–11 are includes, and 12–54 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // The root view in slot 0 contains one include, placed in slot 3; the constructor casts
        // that slot to LeftTabIncidentMapBinding and passes it as bottomToolbar.
        sIncludes.setIncludes(0, 
            new String[] {"left_tab_incident_map"},
            new int[] {3},
            new int[] {com.welnevan.mobile.R.layout.left_tab_incident_map});
        // Slot 1, the CardView passed as cardviewDeatils, holds seven includes in slots 5–11. The
        // name, slot and layout arrays are matched by position. For example, the third entry,
        // fragment_responders, lands in slot 7, which the constructor casts to
        // FragmentRespondersBinding for linearResponder.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_change_tablet_status", "fragment_recent_incident_bottom_sheet", "fragment_responders", "fragment_turn_by_direction_bottom_sheet", "fragment_map_data", "layout_changestatus_editschedule", "layout_changestatus_schedulestatus"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {com.welnevan.mobile.R.layout.fragment_change_tablet_status, com.welnevan.mobile.R.layout.fragment_recent_incident_bottom_sheet, com.welnevan.mobile.R.layout.fragment_responders, com.welnevan.mobile.R.layout.fragment_turn_by_direction_bottom_sheet, com.welnevan.mobile.R.layout.fragment_map_data, com.welnevan.mobile.R.layout.layout_changestatus_editschedule, com.welnevan.mobile.R.layout.layout_changestatus_schedulestatus});
        // Slot 2, the LinearLayout passed as linearDeatils, holds incident_item in slot 4, which
        // becomes details.
        sIncludes.setIncludes(2, 
            new String[] {"incident_item"},
            new int[] {4},
            new int[] {com.welnevan.mobile.R.layout.incident_item});
        // Maps a view id to its slot so mapBindings can place views that carry only an id. For
        // example, R.id.iv_gps goes to slot 54, which the constructor casts to ImageView and
        // passes as ivGps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welnevan.mobile.R.id.toolbarIncidentMap, 12);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_back, 13);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvtitle, 14);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_wireless, 15);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_end_menu, 16);
        sViewsWithIds.put(com.welnevan.mobile.R.id.llcompany, 17);
        sViewsWithIds.put(com.welnevan.mobile.R.id.imvCompany, 18);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtCompanyName, 19);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvZoomLevelIndicator, 20);
        // tv_title (slot 21) and tvtitle (slot 14) are different ids and end up in the fields
        // tvTitle and tvtitle respectively.
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_title, 21);
        sViewsWithIds.put(com.welnevan.mobile.R.id.imvClose, 22);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtStatus, 23);
        sViewsWithIds.put(com.welnevan.mobile.R.id.statusLL, 24);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_name, 25);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvCurrentStatus, 26);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvPerpost, 27);
        sViewsWithIds.put(com.welnevan.mobile.R.id.ll_units, 28);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvUnits, 29);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtUnits, 30);
        sViewsWithIds.put(com.welnevan.mobile.R.id.sortIV, 31);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvNotes, 32);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvNote, 33);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtNotes, 34);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtlink, 35);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvPost, 36);
        sViewsWithIds.put(com.welnevan.mobile.R.id.ll_attendence, 37);
        sViewsWithIds.put(com.welnevan.mobile.R.id.spAttendance, 38);
        sViewsWithIds.put(com.welnevan.mobile.R.id.incidentTimesLinear, 39);
        sViewsWithIds.put(com.welnevan.mobile.R.id.btnIncidentTimeRefresh, 40);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvIncidentTimes, 41);
        sViewsWithIds.put(com.welnevan.mobile.R.id.unitTimesLinear, 42);
        sViewsWithIds.put(com.welnevan.mobile.R.id.unitTimesTable, 43);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtDispatched, 44);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtIncident, 45);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtChiefId, 46);
        sViewsWithIds.put(com.welnevan.mobile.R.id.ll_add_agency, 47);
        sViewsWithIds.put(com.welnevan.mobile.R.id.relativeLayout, 48);
        sViewsWithIds.put(com.welnevan.mobile.R.id.llAgency, 49);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvAgencyNature, 50);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvAgencyLocation, 51);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvgencyLocation, 52);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtAddress, 53);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_gps, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point used with an inflated root: mapBindings walks the tree once and returns the
     * 55-slot array that the private constructor unpacks.
     */
    public ActivityFullMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order, so each argument's
     * slot has to be looked up rather than counted. For example, ivGps takes bindings[54] while
     * the next argument, ivWireless, takes bindings[15].
     */
    private ActivityFullMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, one per included binding. It matches cases 0–8 in
        // onFieldChange and the flag bits 0x1 through 0x100.
        super(bindingComponent, root, 9
            , (com.welnevan.mobile.databinding.LeftTabIncidentMapBinding) bindings[3]
            , (android.widget.ImageButton) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.welnevan.mobile.databinding.IncidentItemBinding) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[15]
            , (com.welnevan.mobile.databinding.LayoutChangestatusEditscheduleBinding) bindings[10]
            , (com.welnevan.mobile.databinding.LayoutChangestatusSchedulestatusBinding) bindings[11]
            , (com.welnevan.mobile.databinding.FragmentChangeTabletStatusBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.welnevan.mobile.databinding.FragmentTurnByDirectionBottomSheetBinding) bindings[8]
            , (com.welnevan.mobile.databinding.FragmentMapDataBinding) bindings[9]
            , (com.welnevan.mobile.databinding.FragmentRecentIncidentBottomSheetBinding) bindings[6]
            , (com.welnevan.mobile.databinding.FragmentRespondersBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.Spinner) bindings[38]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TableLayout) bindings[43]
            );
        // Makes this binding the container of the include, so rebind requests from the include go
        // through this parent and are run by its executeBindings.
        setContainedBinding(this.bottomToolbar);
        // Clears the tag mapBindings used to locate this view, so the view no longer carries the
        // binding marker.
        this.cardviewDeatils.setTag(null);
        setContainedBinding(this.details);
        setContainedBinding(this.linearChangeStatusEditSChedule);
        setContainedBinding(this.linearChangeStatusSCheduleStatus);
        setContainedBinding(this.linearChangestatus);
        this.linearDeatils.setTag(null);
        setContainedBinding(this.linearDirections);
        setContainedBinding(this.linearMapdata);
        setContainedBinding(this.linearRecentIncident);
        setContainedBinding(this.linearResponder);
        // The root ConstraintLayout comes from slot 0, the first tagged view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so the library can find it from the root later,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last, once every field and tag is in place. The field initializer has already set
        // all mask bits; this call narrows the mask and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        bottomToolbar.invalidateAll();
        details.invalidateAll();
        linearChangestatus.invalidateAll();
        linearRecentIncident.invalidateAll();
        linearResponder.invalidateAll();
        linearDirections.invalidateAll();
        linearMapdata.invalidateAll();
        linearChangeStatusEditSChedule.invalidateAll();
        linearChangeStatusSCheduleStatus.invalidateAll();
        // Schedules one pass for the whole tree; nothing is bound synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomToolbar.hasPendingBindings()) {
            return true;
        }
        if (details.hasPendingBindings()) {
            return true;
        }
        if (linearChangestatus.hasPendingBindings()) {
            return true;
        }
        if (linearRecentIncident.hasPendingBindings()) {
            return true;
        }
        if (linearResponder.hasPendingBindings()) {
            return true;
        }
        if (linearDirections.hasPendingBindings()) {
            return true;
        }
        if (linearMapdata.hasPendingBindings()) {
            return true;
        }
        if (linearChangeStatusEditSChedule.hasPendingBindings()) {
            return true;
        }
        if (linearChangeStatusSCheduleStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of incidentBean
        if (6 == variableId) {
            setIncidentBean((com.welnevan.mobile.bean.customincident.CustomIncidentsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference that getIncidentBean returns.
     */
    public void setIncidentBean(@Nullable com.welnevan.mobile.bean.customincident.CustomIncidentsBean IncidentBean) {
        this.mIncidentBean = IncidentBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomToolbar.setLifecycleOwner(lifecycleOwner);
        details.setLifecycleOwner(lifecycleOwner);
        linearChangestatus.setLifecycleOwner(lifecycleOwner);
        linearRecentIncident.setLifecycleOwner(lifecycleOwner);
        linearResponder.setLifecycleOwner(lifecycleOwner);
        linearDirections.setLifecycleOwner(lifecycleOwner);
        linearMapdata.setLifecycleOwner(lifecycleOwner);
        linearChangeStatusEditSChedule.setLifecycleOwner(lifecycleOwner);
        linearChangeStatusSCheduleStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetails((com.welnevan.mobile.databinding.IncidentItemBinding) object, fieldId);
            case 1 :
                return onChangeLinearDirections((com.welnevan.mobile.databinding.FragmentTurnByDirectionBottomSheetBinding) object, fieldId);
            case 2 :
                return onChangeLinearResponder((com.welnevan.mobile.databinding.FragmentRespondersBinding) object, fieldId);
            case 3 :
                return onChangeLinearChangeStatusEditSChedule((com.welnevan.mobile.databinding.LayoutChangestatusEditscheduleBinding) object, fieldId);
            case 4 :
                return onChangeLinearMapdata((com.welnevan.mobile.databinding.FragmentMapDataBinding) object, fieldId);
            case 5 :
                return onChangeLinearChangeStatusSCheduleStatus((com.welnevan.mobile.databinding.LayoutChangestatusSchedulestatusBinding) object, fieldId);
            case 6 :
                return onChangeLinearChangestatus((com.welnevan.mobile.databinding.FragmentChangeTabletStatusBinding) object, fieldId);
            case 7 :
                return onChangeBottomToolbar((com.welnevan.mobile.databinding.LeftTabIncidentMapBinding) object, fieldId);
            case 8 :
                return onChangeLinearRecentIncident((com.welnevan.mobile.databinding.FragmentRecentIncidentBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0: it sets bit 0x1 under the lock and returns true so the base class
     * schedules a rebind. Any other fieldId returns false and leaves the mask alone. The eight
     * handlers below follow the same shape, each with its own bit.
     */
    private boolean onChangeDetails(com.welnevan.mobile.databinding.IncidentItemBinding Details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinearDirections(com.welnevan.mobile.databinding.FragmentTurnByDirectionBottomSheetBinding LinearDirections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinearResponder(com.welnevan.mobile.databinding.FragmentRespondersBinding LinearResponder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinearChangeStatusEditSChedule(com.welnevan.mobile.databinding.LayoutChangestatusEditscheduleBinding LinearChangeStatusEditSChedule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 gives 1 << 4 = 0x10, which is why linearMapdata owns flag 4 in the mapping.
     */
    private boolean onChangeLinearMapdata(com.welnevan.mobile.databinding.FragmentMapDataBinding LinearMapdata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinearChangeStatusSCheduleStatus(com.welnevan.mobile.databinding.LayoutChangestatusSchedulestatusBinding LinearChangeStatusSCheduleStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinearChangestatus(com.welnevan.mobile.databinding.FragmentChangeTabletStatusBinding LinearChangestatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomToolbar(com.welnevan.mobile.databinding.LeftTabIncidentMapBinding BottomToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 gives 1 << 8 = 0x100, the highest include bit, still below the 0x400 used by
     * invalidateAll.
     */
    private boolean onChangeLinearRecentIncident(com.welnevan.mobile.databinding.FragmentRecentIncidentBottomSheetBinding LinearRecentIncident, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomToolbar);
        executeBindingsOn(details);
        executeBindingsOn(linearChangestatus);
        executeBindingsOn(linearRecentIncident);
        executeBindingsOn(linearResponder);
        executeBindingsOn(linearDirections);
        executeBindingsOn(linearMapdata);
        executeBindingsOn(linearChangeStatusEditSChedule);
        executeBindingsOn(linearChangeStatusSCheduleStatus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): linearDirections
        flag 2 (0x4L): linearResponder
        flag 3 (0x8L): linearChangeStatusEditSChedule
        flag 4 (0x10L): linearMapdata
        flag 5 (0x20L): linearChangeStatusSCheduleStatus
        flag 6 (0x40L): linearChangestatus
        flag 7 (0x80L): bottomToolbar
        flag 8 (0x100L): linearRecentIncident
    flag mapping end*/
}
