/*
 * Binds the tablet-width (sw600dp) variant of the full map screen to its views and to nine
 * included child bindings. Two static tables tell mapBindings which of the 54 binding slots hold
 * included layouts and which hold id-bearing views. The resulting array is handed, slot by slot,
 * to the parent constructor as typed fields. Invalidation, lifecycle owner, pending-binding checks
 * and binding execution are all passed on from this binding to each child. This class sets no view
 * values of its own.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.R;

/**
 * Tablet layout binding; every view reference lives in fields of ActivityFullMapBinding, which
 * this class fills from the bindings array.
 */
public class ActivityFullMapBindingSw600dpImpl extends ActivityFullMapBinding  {

    /**
     * Maps a containing view's slot to the included layouts inside it, with the slot each child
     * binding is stored in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to binding slots so mapBindings can record views that carry an id but no
     * include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the full slot count 0..53; it must agree with the 54 passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // The root view in slot 0 holds left_tab_incident_map, whose binding goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"left_tab_incident_map"},
            new int[] {3},
            new int[] {R.layout.left_tab_incident_map});
        // The view in slot 1 holds seven includes; names and slots pair up by position, so
        // fragment_change_tablet_status lands in slot 5 and fragment_map_data in slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_change_tablet_status", "fragment_recent_incident_bottom_sheet", "fragment_responders", "fragment_turn_by_direction_bottom_sheet", "fragment_map_data", "layout_changestatus_editschedule", "layout_changestatus_schedulestatus"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.fragment_change_tablet_status, R.layout.fragment_recent_incident_bottom_sheet, R.layout.fragment_responders, R.layout.fragment_turn_by_direction_bottom_sheet, R.layout.fragment_map_data, R.layout.layout_changestatus_editschedule, R.layout.layout_changestatus_schedulestatus});
        // The view in slot 2 holds incident_item, stored in slot 4; include slots therefore run
        // 3..11, before the id slots.
        sIncludes.setIncludes(2, 
            new String[] {"incident_item"},
            new int[] {4},
            new int[] {R.layout.incident_item});
        // Id-bearing views take slots 12..53, directly after the include slots, so no slot is used
        // twice.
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
        sViewsWithIds.put(R.id.iv_gps, 53);
    }
    // one dirty bit per included binding (0x1L..0x100L); 0x400L marks a full invalidation
    private long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout from slot 0, kept here because the parent constructor is not given
     * slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree under root once, using both static tables, and fills a
     * 54-element array that the private constructor then unpacks.
     */
    public ActivityFullMapBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityFullMapBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of locally observed objects, the nine child bindings whose changes
        // arrive in onFieldChange as ids 0..8. The casts are positional and must follow the parent
        // constructor's parameter order. The one null argument leaves that parent field null in
        // this layout.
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
        // Registers each included binding as contained in this one, so its rebinding is driven
        // from this binding's executeBindings.
        setContainedBinding(this.bottomToolbar);
        // Clears the tag that view mapping relied on, since the view is now held in a field.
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
        // Must be assigned here; the field is final and is not set by the parent constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, because invalidateAll touches every child field assigned above.
        invalidateAll();
    }

    /**
     * Replaces any partial dirty bits with the full-invalidation flag, marks each of the nine
     * children dirty, then schedules a rebind.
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
        // The rebind is requested after the children are invalidated, so the scheduled pass finds
        // them already dirty.
        requestRebind();
    }

    /**
     * Reports pending work if the local mask is non-zero or if any child has its own pending
     * bindings. It checks the local mask first and stops at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock. For example, after executeBindings has zeroed the
        // mask, a child invalidated on its own still makes this return true.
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
     * Returns false for any variable id other than 6, telling the caller this layout does not
     * declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Only stores the reference in the parent's field; this call sets no dirty bit and
        // requests no rebind.
        this.mIncidentBean = IncidentBean;
    }

    /**
     * Passes one owner to the parent and to all nine children, so LiveData in every included
     * layout observes the same lifecycle.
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
     * localFieldId identifies which child changed, and id n maps to dirty bit 1 << n in the
     * handlers below; for example, 4 (map data) sets 0x10L. Ids outside 0..8 fall through to
     * false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The id order here is not the order the children were passed to the constructor; the
            // slot each child got when it was registered as an observed field decides it.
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
     * Only fieldId 0, the data binding library's whole-object change, marks this child dirty; any
     * other field id returns false.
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
     * Sets bit 0x2L for localFieldId 1; every handler below follows the same fieldId-0 rule with
     * the next bit.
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
    /**
     * Bit 0x8L, for localFieldId 3.
     */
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
    /**
     * Bit 0x20L, for localFieldId 5.
     */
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
     * Bit 0x80L, for localFieldId 7.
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
     * Bit 0x100L, for localFieldId 8, is the highest child bit. The full-invalidation flag 0x400L
     * lies above it, so the two never overlap.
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

    /**
     * Clears the mask under the lock before running the children. A change that arrives while the
     * children run sets a fresh bit, which schedules another pass instead of being erased.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in place, in the same child order
        // as invalidateAll uses.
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
}
