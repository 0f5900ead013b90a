/*
 * Connects the tablet incident-details layout to its binding class and keeps it in step with two
 * nested include bindings: a toolbar and an incident item. The constructor fills a 43-slot array
 * from the view tree, hands the slots to the base class and links both children back to this
 * binding. Invalidation, pending checks, lifecycle owner changes and binding passes all go through
 * this class to those two children. A single lock-guarded dirty bit field records what needs a
 * rebind.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.BR;
import com.welnevan.mobile.R;

/**
 * Binding for the incident-details screen at the sw600dp size; it has no bound expressions of its
 * own, only the two include bindings.
 */
public class ActivityIncidentDetailsBindingSw600dpImpl extends ActivityIncidentDetailsBinding  {

    /**
     * Tells mapBindings which include goes into which array slot, grouped by the container that
     * holds it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots from 4 to 42; these views are found by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 43 slots are: 0 and 1 for the two tagged containers, 2 and 3 for the includes, and 4
        // to 42 for the 39 id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // The toolbar include sits inside the root view (slot 0), and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // The incident_item include sits inside the container in slot 1, and its binding is stored
        // in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"incident_item"},
            new int[] {3},
            new int[] {com.welnevan.mobile.R.layout.incident_item});
        // Id entries follow directly after slot 3, so adding an include would move every number
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_back, 4);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_title, 5);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_wireless, 6);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_end_menu, 7);
        sViewsWithIds.put(com.welnevan.mobile.R.id.llAgency, 8);
        sViewsWithIds.put(com.welnevan.mobile.R.id.imvCompany, 9);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtCompanyName, 10);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_chief_map, 11);
        sViewsWithIds.put(com.welnevan.mobile.R.id.iv_route, 12);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_Route, 13);
        sViewsWithIds.put(com.welnevan.mobile.R.id.statusLL, 14);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_name, 15);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvCurrentStatus, 16);
        sViewsWithIds.put(com.welnevan.mobile.R.id.viewResponders, 17);
        sViewsWithIds.put(com.welnevan.mobile.R.id.total_ResponderTv, 18);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_view_responder, 19);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvPerpost, 20);
        sViewsWithIds.put(com.welnevan.mobile.R.id.ll_box, 21);
        sViewsWithIds.put(com.welnevan.mobile.R.id.tv_box, 22);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtUnits, 23);
        sViewsWithIds.put(com.welnevan.mobile.R.id.notes_linear, 24);
        sViewsWithIds.put(com.welnevan.mobile.R.id.sortIV, 25);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvnotes, 26);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvPost, 27);
        sViewsWithIds.put(com.welnevan.mobile.R.id.attendanceLayout, 28);
        sViewsWithIds.put(com.welnevan.mobile.R.id.textIncidentAttendance, 29);
        sViewsWithIds.put(com.welnevan.mobile.R.id.attendanceStatusText, 30);
        sViewsWithIds.put(com.welnevan.mobile.R.id.spinnerLocation, 31);
        sViewsWithIds.put(com.welnevan.mobile.R.id.spinnerAttendanceTask, 32);
        sViewsWithIds.put(com.welnevan.mobile.R.id.editTextAttendanceNotes, 33);
        sViewsWithIds.put(com.welnevan.mobile.R.id.btnRemovelAttendance, 34);
        sViewsWithIds.put(com.welnevan.mobile.R.id.btnAddAttendance, 35);
        sViewsWithIds.put(com.welnevan.mobile.R.id.incidentTimesLinear, 36);
        sViewsWithIds.put(com.welnevan.mobile.R.id.btnIncidentTimeRefresh, 37);
        sViewsWithIds.put(com.welnevan.mobile.R.id.rvIncidentTimes, 38);
        sViewsWithIds.put(com.welnevan.mobile.R.id.unitTimesLinear, 39);
        sViewsWithIds.put(com.welnevan.mobile.R.id.unitTimesTable, 40);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtDispatched, 41);
        sViewsWithIds.put(com.welnevan.mobile.R.id.txtChiefId, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Public constructor for an already inflated root; it scans the tree once and delegates to the
     * private constructor.
     */
    public ActivityIncidentDetailsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed here must match the size given to IncludedLayouts above, or some slots
        // would be left unfilled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Reads the filled array; each cast must match the view type at that slot in the layout.
     */
    private ActivityIncidentDetailsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields watched for changes, one per include, matching the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Button) bindings[35]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.Button) bindings[34]
            , (com.welnevan.mobile.databinding.IncidentItemBinding) bindings[3]
            , (android.widget.EditText) bindings[33]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.Spinner) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (com.welnevan.mobile.databinding.ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TableLayout) bindings[40]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            );
        // Linking the child makes its rebind requests run through this parent.
        setContainedBinding(this.details);
        // Both containers are kept only so their marker tags can be cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The toolbar child is linked the same way as details, so both are flushed in one parent
        // pass.
        setContainedBinding(this.toolbar);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first full pass, so both includes are applied at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which no child handler uses; a non-zero value is enough for
                // hasPendingBindings to return true.
                mDirtyFlags = 0x4L;
        }
        // Both children are marked dirty before the rebind request, so the next pass re-applies
        // them.
        toolbar.invalidateAll();
        details.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards the flag read against onChange updates coming from other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked before details; the method returns true at the first child with
        // pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (details.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on the base class and then on both includes, so LiveData in nested
        // layouts shares one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        details.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 maps to details and index 1 maps to toolbar, matching bits 0x1 and 0x2 in the
        // flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeDetails((com.welnevan.mobile.databinding.IncidentItemBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.welnevan.mobile.databinding.ToolbarBinding) object, fieldId);
        }
        // Any other index is ignored and causes no rebind.
        return false;
    }
    private boolean onChangeDetails(com.welnevan.mobile.databinding.IncidentItemBinding Details, int fieldId) {
        // Only a whole-object change (BR._all) marks details dirty; notifications for a single
        // property return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.welnevan.mobile.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The bit is ORed in, so if details changed too the flags hold 0x1 | 0x2 = 0x3
                    // until the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens before the children run, so a change raised during the pass sets
            // its bit again and triggers another rebind.
            mDirtyFlags = 0;
        }
        // The toolbar is flushed before details, the same order used in invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(toolbar);
        executeBindingsOn(details);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables: every id gets true and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
