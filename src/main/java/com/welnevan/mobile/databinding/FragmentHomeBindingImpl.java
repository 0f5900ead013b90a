/*
 * Concrete binding for fragment_home. It locates 67 views by id plus the CoordinatorLayout root
 * and passes them in a fixed order to FragmentHomeBinding. The constructor runs mapBindings over
 * the inflated tree, feeds the resulting array into the parent constructor, clears the root's tag,
 * ties the root to this binding and requests a first pass. With no variables and no observed
 * fields, that pass only clears mDirtyFlags, so hasPendingBindings turns false and no view
 * property is set during binding.
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Each of slots 1 to 67 comes from one id here; slot 0, the
     * root, has no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers are the indexes the private constructor reads. Renumbering an entry
        // without changing the matching bindings cast would hand the wrong view to a field, or
        // throw ClassCastException if the types differ.
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.iv_main, 2);
        sViewsWithIds.put(R.id.ll_top_bar, 3);
        sViewsWithIds.put(R.id.activityTitle, 4);
        sViewsWithIds.put(R.id.activityAgency, 5);
        sViewsWithIds.put(R.id.toolbarAgencyImage, 6);
        sViewsWithIds.put(R.id.DonotdistrubSetting_linear, 7);
        sViewsWithIds.put(R.id.GpsSetting_linear, 8);
        sViewsWithIds.put(R.id.AppOver_linear, 9);
        sViewsWithIds.put(R.id.bannerLinear, 10);
        sViewsWithIds.put(R.id.bannerRecycler, 11);
        sViewsWithIds.put(R.id.rvSortOrderSection, 12);
        sViewsWithIds.put(R.id.txtViewResponders, 13);
        sViewsWithIds.put(R.id.ll_status, 14);
        sViewsWithIds.put(R.id.tv_current_status, 15);
        sViewsWithIds.put(R.id.rvCurrentStatus, 16);
        sViewsWithIds.put(R.id.tv_no_status, 17);
        sViewsWithIds.put(R.id.txtIncidentsMore, 18);
        sViewsWithIds.put(R.id.rvIncidents, 19);
        sViewsWithIds.put(R.id.tv_no_incident, 20);
        sViewsWithIds.put(R.id.txtToneAlertMore, 21);
        sViewsWithIds.put(R.id.rvChiefToneAlert, 22);
        sViewsWithIds.put(R.id.tv_no_tone_alert, 23);
        sViewsWithIds.put(R.id.txtViewResponders2, 24);
        sViewsWithIds.put(R.id.rvTotalResponder, 25);
        sViewsWithIds.put(R.id.tv_no_total_responder, 26);
        sViewsWithIds.put(R.id.rv_upcoming_status, 27);
        sViewsWithIds.put(R.id.tv_no_upcoming_status, 28);
        sViewsWithIds.put(R.id.btnViewEditStatus, 29);
        sViewsWithIds.put(R.id.btnViewAddStatus, 30);
        sViewsWithIds.put(R.id.imvAddBulletin, 31);
        sViewsWithIds.put(R.id.rvBulletin, 32);
        sViewsWithIds.put(R.id.tv_no_bulletin, 33);
        sViewsWithIds.put(R.id.rvChiefMessaging, 34);
        sViewsWithIds.put(R.id.tv_no_message, 35);
        sViewsWithIds.put(R.id.btnViewAllMessages, 36);
        sViewsWithIds.put(R.id.btnSendMessage, 37);
        sViewsWithIds.put(R.id.rvUpcomingEvents, 38);
        sViewsWithIds.put(R.id.tv_no_upcoming_event, 39);
        sViewsWithIds.put(R.id.txtMyAvailability, 40);
        sViewsWithIds.put(R.id.txtUnscheduleClockIn, 41);
        sViewsWithIds.put(R.id.txtScheduleClockIn, 42);
        sViewsWithIds.put(R.id.txtClockOut, 43);
        sViewsWithIds.put(R.id.txtNumClockedInPersonnel, 44);
        sViewsWithIds.put(R.id.tvViewAppatatus, 45);
        sViewsWithIds.put(R.id.rvViewAppatatus, 46);
        sViewsWithIds.put(R.id.tv_viewAppatus, 47);
        sViewsWithIds.put(R.id.imvNewsMenu, 48);
        sViewsWithIds.put(R.id.rvNews, 49);
        sViewsWithIds.put(R.id.tv_no_news, 50);
        sViewsWithIds.put(R.id.tv_full_schedule, 51);
        sViewsWithIds.put(R.id.rvSchedule, 52);
        sViewsWithIds.put(R.id.tv_no_schedule, 53);
        sViewsWithIds.put(R.id.imvAddRidingBoard, 54);
        sViewsWithIds.put(R.id.ll_riding_board, 55);
        sViewsWithIds.put(R.id.spRidingBoard, 56);
        sViewsWithIds.put(R.id.rvRidingBoard, 57);
        sViewsWithIds.put(R.id.tv_no_riding_board, 58);
        sViewsWithIds.put(R.id.bottom_sheet, 59);
        sViewsWithIds.put(R.id.btnClose, 60);
        sViewsWithIds.put(R.id.tv_title, 61);
        sViewsWithIds.put(R.id.ll_select_riding_board, 62);
        sViewsWithIds.put(R.id.spPerson, 63);
        sViewsWithIds.put(R.id.ll_choose_expiration, 64);
        sViewsWithIds.put(R.id.text_choose_expiration, 65);
        sViewsWithIds.put(R.id.btnUpdate, 66);
        sViewsWithIds.put(R.id.btnOpenSlot, 67);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * 68 slots: the 67 id-mapped slots plus slot 0 for the root.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow FragmentHomeBinding's parameter order, not slot order. For example, the
     * first argument goes to AppOverLinear and reads slot 9, because R.id.AppOver_linear maps to 9
     * above. Each of slots 1 to 67 feeds exactly one parameter. The two literal nulls fill
     * bannerLinear1 and bannerText, which have no id in the table, so those fields stay null.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , null
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.Button) bindings[67]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[66]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.Spinner) bindings[63]
            , (android.widget.Spinner) bindings[56]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[65]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root CoordinatorLayout. It is held here because the parent class has no
        // field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag now that slot 0 holds the reference; setRootTag below then
        // associates the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a pass even though executeBindings has nothing to write, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. The mapping comment at the end of the class records it as
                // null, the full-invalidation bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between invalidateAll and the next executeBindings, since nothing
            // else sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and the value is discarded, because this binding has no
        // variable fields to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (the local field count is 0), so there is nothing to match and
        // false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag under the lock. With no binding expressions, there is nothing to
        // read or write, and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
