/*
 * Connects one variant of the full-map activity layout to its views by extending
 * ActivityFullMapBinding with the androidx data binding machinery. The static block describes the
 * layout once: three container views hold nine included layouts, and a view-id table gives the
 * remaining views fixed slots. mapBindings uses both to fill a 54-entry array, which the private
 * constructor casts into the base class's fields. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to the nine included child bindings.
 * A child that reports a change through onFieldChange sets its own bit in mDirtyFlags, and
 * executeBindings clears those bits and runs every child again.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.R;

/**
 * Apart from the root, every view reference lives in fields of ActivityFullMapBinding, and the
 * private constructor fills them.
 */
public class ActivityFullMapBindingLandImpl extends ActivityFullMapBinding  {

    /**
     * Records which slots hold included layouts; it is sized 54 to match the binding array, so
     * slots 0 to 53 are valid.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // The root view in slot 0 contains left_tab_incident_map, whose binding goes into slot 3;
        // the constructor casts bindings[3] to LeftTabIncidentMapBinding, so the slot numbers here
        // and there must stay in step.
        sIncludes.setIncludes(0, 
            new String[] {"left_tab_incident_map"},
            new int[] {3},
            new int[] {R.layout.left_tab_incident_map});
        // The view in slot 1 holds seven includes, and the three arrays pair by position:
        // fragment_change_tablet_status takes slot 5 and layout_changestatus_schedulestatus takes
        // slot 11. Reordering one array without the others would make the constructor cast a
        // binding to the wrong type.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_change_tablet_status", "fragment_recent_incident_bottom_sheet", "fragment_responders", "fragment_turn_by_direction_bottom_sheet", "fragment_map_data", "layout_changestatus_editschedule", "layout_changestatus_schedulestatus"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.fragment_change_tablet_status, R.layout.fragment_recent_incident_bottom_sheet, R.layout.fragment_responders, R.layout.fragment_turn_by_direction_bottom_sheet, R.layout.fragment_map_data, R.layout.layout_changestatus_editschedule, R.layout.layout_changestatus_schedulestatus});
        // The view in slot 2 holds incident_item in slot 4, which the constructor hands to the
        // base class as details.
        sIncludes.setIncludes(2, 
            new String[] {"incident_item"},
            new int[] {4},
            new int[] {R.layout.incident_item});
        // Views found by id get slots 12 through 53, continuing after the include slots 3 to 11,
        // so no two entries share an index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarIncidentMap, 12);
        sViewsWithIds.put(R.id.iv_back, 13);
        sViewsWithIds.put(R.id.tvtitle, 14);
        sViewsWithIds.put(R.id.iv_wireless, 15);
        sViewsWithIds.put(R.id.iv_end_menu, 16);
        sViewsWithIds.put(R.id.llcompany, 17);
        sViewsWithIds.put(R.id.imvCompany, 18);
        sViewsWithIds.put(R.id.txtCompanyName, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.imvClose, 21);
        sViewsWithIds.put(R.id.txtStatus, 22);
        sViewsWithIds.put(R.id.statusLL, 23);
        sViewsWithIds.put(R.id.tv_name, 24);
        sViewsWithIds.put(R.id.rvCurrentStatus, 25);
        sViewsWithIds.put(R.id.rvPerpost, 26);
        sViewsWithIds.put(R.id.ll_units, 27);
        sViewsWithIds.put(R.id.tvUnits, 28);
        sViewsWithIds.put(R.id.txtUnits, 29);
        sViewsWithIds.put(R.id.sortIV, 30);
        sViewsWithIds.put(R.id.rvNotes, 31);
        sViewsWithIds.put(R.id.tvNote, 32);
        sViewsWithIds.put(R.id.txtNotes, 33);
        sViewsWithIds.put(R.id.txtlink, 34);
        sViewsWithIds.put(R.id.rvPost, 35);
        sViewsWithIds.put(R.id.ll_attendence, 36);
        sViewsWithIds.put(R.id.spAttendance, 37);
        sViewsWithIds.put(R.id.incidentTimesLinear, 38);
        sViewsWithIds.put(R.id.btnIncidentTimeRefresh, 39);
        sViewsWithIds.put(R.id.rvIncidentTimes, 40);
        sViewsWithIds.put(R.id.unitTimesLinear, 41);
        sViewsWithIds.put(R.id.unitTimesTable, 42);
        sViewsWithIds.put(R.id.txtDispatched, 43);
        sViewsWithIds.put(R.id.txtIncident, 44);
        sViewsWithIds.put(R.id.txtChiefId, 45);
        sViewsWithIds.put(R.id.ll_add_agency, 46);
        sViewsWithIds.put(R.id.relativeLayout, 47);
        sViewsWithIds.put(R.id.llAgency, 48);
        sViewsWithIds.put(R.id.tvAgencyNature, 49);
        sViewsWithIds.put(R.id.tvAgencyLocation, 50);
        sViewsWithIds.put(R.id.rvgencyLocation, 51);
        sViewsWithIds.put(R.id.txtAddress, 52);
        // 53 is the highest slot in use, which is why mapBindings is asked for an array of 54.
        sViewsWithIds.put(R.id.iv_gps, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFullMapBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once, using sIncludes and sViewsWithIds to put
        // each view or included binding into its slot of a 54-element array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityFullMapBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local fields and matches cases 0 to 8 in onFieldChange.
        // The casts follow the base constructor's parameter order, not slot order. One argument is
        // passed as null because no slot in this layout supplies it, so that base field stays null
        // for this variant.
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
        // Each included binding is registered here as a contained child of this binding.
        this.setContainedBinding(this.bottomToolbar);
        // Clears the tags that mapBindings used to find cardviewDeatils and linearDeatils, so
        // those views carry no binding tag after setup.
        this.cardviewDeatils.setTag(null);
        this.setContainedBinding(this.details);
        this.setContainedBinding(this.linearChangeStatusEditSChedule);
        this.setContainedBinding(this.linearChangeStatusSCheduleStatus);
        this.setContainedBinding(this.linearChangestatus);
        this.linearDeatils.setTag(null);
        this.setContainedBinding(this.linearDirections);
        this.setContainedBinding(this.linearMapdata);
        this.setContainedBinding(this.linearRecentIncident);
        this.setContainedBinding(this.linearResponder);
        // Slot 0 is the root ConstraintLayout, which this class keeps itself instead of passing it
        // to the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view so it can be looked up from that view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x400 rather than OR-ing it in. That bit lies above
                // the nine child bits 0x1 to 0x100, so mDirtyFlags becomes non-zero and
                // hasPendingBindings reports work even if no child changed. The field starts as
                // all ones, and because Java runs that initializer after super returns, the
                // constructor's call here replaces it before the first bind.
                mDirtyFlags = 0x400L;
        }
        // Each child is invalidated as well, and then requestRebind schedules executeBindings for
        // this binding.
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

    @Override
    public boolean hasPendingBindings() {
        // Reads its own flags under the same lock that writers use, then asks each child in turn.
        // The first child with pending work ends the checks early; false means neither this
        // binding nor any of the nine children has anything left to apply.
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
        // Any id other than 6 returns false, so the caller can tell the variable does not belong
        // to this layout. For id 6 an object of the wrong type fails the cast with
        // ClassCastException, while null is accepted.
        boolean variableSet = true;
        // 6 is the generated id of the incidentBean variable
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
        // Only stores the bean: no dirty bit is set, no rebind is requested, and executeBindings
        // below never reads mIncidentBean.
        this.mIncidentBean = IncidentBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the base class and then to each of the nine children, so all of them
        // observe against the same lifecycle.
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
        // localFieldId tells which child reported; cases 0 to 8 match the count of 9 given to the
        // base constructor. Any other id falls through and returns false, so no rebind is
        // requested for it.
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
     * Only fieldId 0 counts as a change: it ORs bit 0x1 into mDirtyFlags under the lock and
     * returns true so a rebind follows. Any other fieldId returns false and leaves the flags
     * alone. The handlers below follow the same pattern, each with its own bit.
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
    /**
     * Example: if details and then linearDirections report field 0 before a rebind, mDirtyFlags
     * goes from 0 to 0x1 and then to 0x3, and both bits stay set until executeBindings clears
     * them.
     */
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
    /**
     * bottomToolbar owns bit 0x80, which is local field 7, although its include sits in binding
     * slot 3; local field ids and binding slots are separate numberings.
     */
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
     * linearRecentIncident owns the highest child bit, 0x100 (bit 8), still below the 0x400 that
     * invalidateAll sets.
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
        // Flags are cleared first, under the lock, so a change reported while the children below
        // are running sets a fresh bit that hasPendingBindings will still see, instead of being
        // wiped afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Every child runs on each pass whatever bits were set, since nothing here tests
        // individual bits; the order matches the one used by invalidateAll and setLifecycleOwner.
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
