/*
 * Concrete binding for activity_incident_details. It locates every view in a fixed 43-slot array
 * and tracks pending work in a small bit mask. Two static tables map included layouts and view ids
 * to slot indexes. `mapBindings` walks the inflated tree and fills the array, and the private
 * constructor casts each slot into the parent's fields. The layout has no variables of its own, so
 * a rebind only clears the flags and then runs the two included bindings, `toolbar` and `details`.
 * Flags are read and written under `synchronized(this)`.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.BR;

public class ActivityIncidentDetailsBindingImpl extends ActivityIncidentDetailsBinding  {

    /**
     * Lists, for each container slot, which layouts it includes and which slot receives each
     * included binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 43 must equal the slot count passed to `mapBindings`; slots 0 to 42 are all
        // used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // Slot 0, the root LinearLayout, includes the toolbar layout, and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.welnevan.mobile.R.layout.toolbar});
        // Slot 1, the inner LinearLayout kept as `mboundView1`, includes incident_item, and its
        // binding goes to slot 3, which becomes `details`.
        sIncludes.setIncludes(1, 
            new String[] {"incident_item"},
            new int[] {3},
            new int[] {com.welnevan.mobile.R.layout.incident_item});
        // Maps each view id to its slot, covering slots 4 to 42. The constructor reads the same
        // indexes; for example `R.id.attendanceLayout` maps to 28, so `bindings[28]` becomes
        // `attendanceLayout`. Editing one table without the other mis-casts a slot.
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
    /**
     * The container of the incident item include. It has no public field, but its slot is still
     * filled and its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityIncidentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` returns the filled 43-element array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityIncidentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: `details` is field 0 and `toolbar` is field
        // 1, matching the cases in `onFieldChange`.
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
        // Registers this binding as the parent of the included one, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.details);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that `mapBindings` used to find this view, so the view carries no binding
        // tag afterward.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later `bind` on the same root finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the included bindings run once
        // before any change occurs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x4, which has no variable, already means
                // everything is dirty.
                mDirtyFlags = 0x4L;
        }
        // Cascades to both included bindings so their views are refreshed in the same pass.
        toolbar.invalidateAll();
        details.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this mask has any bit set or either included binding has
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (details.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variables, so nothing is stored, yet the method returns true for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so observers in the included layouts follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        details.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the order given at construction: 0 is `details` and 1 is
        // `toolbar`. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetails((com.welnevan.mobile.databinding.IncidentItemBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.welnevan.mobile.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetails(com.welnevan.mobile.databinding.IncidentItemBinding Details, int fieldId) {
        // Only `BR._all`, meaning the whole child changed, sets a bit and requests a rebind. Any
        // other field id returns false and leaves the flags alone.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without reading them, because this layout has no expressions of its
            // own to update.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolbar);
        // Runs any pending work in the included bindings, `toolbar` first and then `details`.
        executeBindingsOn(details);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
