/*
 * Binds one variant of the full-map activity layout. It finds 54 views and nested layout bindings
 * in the inflated tree, hands them to the base binding, and keeps nine nested bindings in step
 * with this one. The constructor fills a slot array through mapBindings, using the include and id
 * tables built in the static block. It then registers each nested binding so that the nested
 * binding's changes reach onFieldChange, where each change sets one bit in mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all fan out to the same
 * nine children, and this binding evaluates no expressions of its own.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.BR;

/**
 * Only the root view keeps a field here; every other view and nested binding reaches the base
 * class through the casts in the private constructor.
 */
public class ActivityFullMapBindingW600dpImpl extends ActivityFullMapBinding  {

    /**
     * Describes which slots receive nested layout bindings. The 54 given below is the total slot
     * count and must match the count passed to mapBindings. Each setIncludes entry is keyed by the
     * slot of the parent view that hosts the include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // Slot 0, the root, hosts one include, whose binding is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"left_tab_incident_map"},
            new int[] {3},
            new int[] {com.welnevan.mobile.R.layout.left_tab_incident_map});
        // Slot 1, the card view, hosts seven includes. The three parallel arrays must keep the
        // same length and order, so layout entry i lands in slot 5+i; for example,
        // fragment_map_data, the fifth entry, goes to slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_change_tablet_status", "fragment_recent_incident_bottom_sheet", "fragment_responders", "fragment_turn_by_direction_bottom_sheet", "fragment_map_data", "layout_changestatus_editschedule", "layout_changestatus_schedulestatus"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {com.welnevan.mobile.R.layout.fragment_change_tablet_status, com.welnevan.mobile.R.layout.fragment_recent_incident_bottom_sheet,
                com.welnevan.mobile.R.layout.fragment_responders, com.welnevan.mobile.R.layout.fragment_turn_by_direction_bottom_sheet,
                com.welnevan.mobile.R.layout.fragment_map_data, com.welnevan.mobile.R.layout.layout_changestatus_editschedule,
                com.welnevan.mobile.R.layout.layout_changestatus_schedulestatus});
        // Slot 2 hosts the incident item include in slot 4, which completes slots 3 to 11 as the
        // block of nested bindings.
        sIncludes.setIncludes(2, 
            new String[] {"incident_item"},
            new int[] {4},
            new int[] {com.welnevan.mobile.R.layout.incident_item});
        // Lists views that have an id but no binding expressions. mapBindings finds them by id and
        // stores them in slots 12 to 53, so every slot number here must be unique and below 54.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welnevan.mobile.R.id.toolbarIncidentMap, 12);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_back, 13);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvtitle, 14);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_wireless, 15);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_end_menu, 16);
        sViewsWithIds.put(com.welnevan.mobile.R.id.llcompany, 17);
        sViewsWithIds.put(com.welnevan.mobile.R.id.imvCompany, 18);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtCompanyName, 19);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_title, 20);
        sViewsWithIds.put(com.welnevan.mobile.R.id.imvClose, 21);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtStatus, 22);
        sViewsWithIds.put(com.welnevan.mobile.R.id.statusLL, 23);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_name, 24);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvCurrentStatus, 25);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvPerpost, 26);
        sViewsWithIds.put(com.welnevan.mobile.R.id.ll_units, 27);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvUnits, 28);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtUnits, 29);
        sViewsWithIds.put(com.welnevan.mobile.R.id.sortIV, 30);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvNotes, 31);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvNote, 32);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtNotes, 33);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtlink, 34);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvPost, 35);
        sViewsWithIds.put(com.welnevan.mobile.R.id.ll_attendence, 36);
        sViewsWithIds.put(com.welnevan.mobile.R.id.spAttendance, 37);
        sViewsWithIds.put(com.welnevan.mobile.R.id.incidentTimesLinear, 38);
        sViewsWithIds.put(com.welnevan.mobile.R.id.btnIncidentTimeRefresh, 39);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvIncidentTimes, 40);
        sViewsWithIds.put(com.welnevan.mobile.R.id.unitTimesLinear, 41);
        sViewsWithIds.put(com.welnevan.mobile.R.id.unitTimesTable, 42);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtDispatched, 43);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtIncident, 44);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtChiefId, 45);
        sViewsWithIds.put(com.welnevan.mobile.R.id.ll_add_agency, 46);
        sViewsWithIds.put(com.welnevan.mobile.R.id.relativeLayout, 47);
        sViewsWithIds.put(com.welnevan.mobile.R.id.llAgency, 48);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvAgencyNature, 49);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tvAgencyLocation, 50);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvgencyLocation, 51);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtAddress, 52);
        // This is the highest slot, the last index of the 54-element array. Adding a view means
        // raising both 54 counts as well as adding its entry here.
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_gps, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFullMapBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an Object[54] holding views and
        // nested bindings by slot; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityFullMapBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of locally observed fields and matches localFieldId 0 to 8 in
        // onFieldChange. Each argument is cast from its slot, so a slot renumbered in the tables
        // above must be renumbered here too, or the cast throws ClassCastException at inflation.
        // One argument is passed as null, so the base class receives no view for that position.
        super(bindingComponent, root, 9
            , (com.welnevan.mobile.databinding.LeftTabIncidentMapBinding) bindings[3]
            , (android.widget.ImageButton) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.welnevan.mobile.databinding.IncidentItemBinding) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[15]
            , (com.welnevan.mobile.databinding.LayoutChangestatusEditscheduleBinding) bindings[10]
            , (com.welnevan.mobile.databinding.LayoutChangestatusSchedulestatusBinding) bindings[11]
            , (com.welnevan.mobile.databinding.FragmentChangeTabletStatusBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.welnevan.mobile.databinding.FragmentTurnByDirectionBottomSheetBinding) bindings[8]
            , (com.welnevan.mobile.databinding.FragmentMapDataBinding) bindings[9]
            , (com.welnevan.mobile.databinding.FragmentRecentIncidentBottomSheetBinding) bindings[6]
            , (com.welnevan.mobile.databinding.FragmentRespondersBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , null
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TableLayout) bindings[42]
            );
        // Registering each nested binding as contained makes its invalidations arrive through
        // onFieldChange with field ids 0 to 8, each of which sets its own dirty bit.
        setContainedBinding(this.bottomToolbar);
        // Clears the tag that let mapBindings locate this container, since the view is now held in
        // its slot; the other container and the root get the same treatment below.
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
        // The root ConstraintLayout comes from slot 0, the view that hosts the bottom toolbar
        // include.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first pass, so that executeBindings reaches every nested binding at least
        // once after construction.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags, setting only bit 10, which the flag mapping lists with
     * no field. It then invalidates all nine children and calls requestRebind once, so a single
     * later pass covers this binding and every child. The constructor's call also overwrites the
     * all-ones starting value of mDirtyFlags.
     */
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
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any child has pending work, checking its own flags
     * first. Only the read of mDirtyFlags is locked, so children are queried without holding this
     * monitor. With every flag clear and every child idle, it returns false.
     */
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

    /**
     * Accepts only variable id 6 and returns false for any other id, so callers can tell that the
     * variable is not used here. An object of the wrong type under id 6 throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setIncidentBean((com.welnevan.mobile.bean.customincident.CustomIncidentsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the bean: no dirty bit is set and no rebind is requested, so assigning it
     * changes nothing on screen by itself.
     */
    @Override
    public void setIncidentBean(@Nullable com.welnevan.mobile.bean.customincident.CustomIncidentsBean IncidentBean) {
        this.mIncidentBean = IncidentBean;
    }

    /**
     * Passes the same owner, null included, to each nested binding so that observation in every
     * child follows one lifecycle.
     */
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

    /**
     * Routes a change from a registered field to its handler. The ids follow the flag mapping at
     * the end of the class; for example, id 4 is linearMapdata and sets 0x10. An unknown id
     * returns false, which means no rebind is needed.
     */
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
     * Reacts only to BR._all, a change of the whole child binding; any finer property id returns
     * false and leaves the flags untouched. On BR._all it sets bit 0 under the same lock as every
     * other flag writer.
     */
    private boolean onChangeDetails(com.welnevan.mobile.databinding.IncidentItemBinding Details, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above, using bit 1 (0x2) for linearDirections.
     */
    private boolean onChangeLinearDirections(com.welnevan.mobile.databinding.FragmentTurnByDirectionBottomSheetBinding LinearDirections, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 2 (0x4) for linearResponder.
     */
    private boolean onChangeLinearResponder(com.welnevan.mobile.databinding.FragmentRespondersBinding LinearResponder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 3 (0x8) for linearChangeStatusEditSChedule.
     */
    private boolean onChangeLinearChangeStatusEditSChedule(com.welnevan.mobile.databinding.LayoutChangestatusEditscheduleBinding LinearChangeStatusEditSChedule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 4 (0x10) for linearMapdata.
     */
    private boolean onChangeLinearMapdata(com.welnevan.mobile.databinding.FragmentMapDataBinding LinearMapdata, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 5 (0x20) for linearChangeStatusSCheduleStatus.
     */
    private boolean onChangeLinearChangeStatusSCheduleStatus(com.welnevan.mobile.databinding.LayoutChangestatusSchedulestatusBinding LinearChangeStatusSCheduleStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 6 (0x40) for linearChangestatus.
     */
    private boolean onChangeLinearChangestatus(com.welnevan.mobile.databinding.FragmentChangeTabletStatusBinding LinearChangestatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 7 (0x80) for bottomToolbar.
     */
    private boolean onChangeBottomToolbar(com.welnevan.mobile.databinding.LeftTabIncidentMapBinding BottomToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 8 (0x100) for linearRecentIncident, the highest field bit.
     */
    private boolean onChangeLinearRecentIncident(com.welnevan.mobile.databinding.FragmentRecentIncidentBottomSheetBinding LinearRecentIncident, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags before running the children, so a change that arrives while they execute
     * sets its bit again and is picked up by a later pass rather than lost. Each executeBindingsOn
     * call runs that child's pending bindings, if it has any.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The order of children here matches invalidateAll, hasPendingBindings and
        // setLifecycleOwner. A new nested include must be added to each of these lists, to
        // onFieldChange and to the flag mapping.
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
        flag 10 (0x400L): null
    flag mapping end*/
}
