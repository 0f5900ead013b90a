/*
 * Holds typed references to the views of a layout whose root is a CoordinatorLayout and which
 * binds no expressions. The static id table gives each view a slot in the array that mapBindings
 * fills by walking the inflated tree. The private constructor casts those slots and passes them to
 * the superclass in that class's parameter order, keeping slot 0 as the root. Because there are no
 * expressions, the rebind cycle of invalidateAll, requestRebind and executeBindings only sets and
 * clears a single dirty flag.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welnevan.mobile.R;

public class FragmentHomeBindingW720dpImpl extends FragmentHomeBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this tree.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Indices run 1 to 69 and the root takes
     * 0, so the array needs 70 slots, which is the count passed to mapBindings. Adding an entry
     * means changing that count and the super call together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.iv_main, 2);
        sViewsWithIds.put(R.id.ll_top_bar, 3);
        sViewsWithIds.put(R.id.activityTitle, 4);
        sViewsWithIds.put(R.id.activityAgency, 5);
        sViewsWithIds.put(R.id.toolbarAgencyImage, 6);
        sViewsWithIds.put(R.id.DonotdistrubSetting_linear, 7);
        sViewsWithIds.put(R.id.GpsSetting_linear, 8);
        sViewsWithIds.put(R.id.AppOver_linear, 9);
        sViewsWithIds.put(R.id.banner_linear, 10);
        sViewsWithIds.put(R.id.bannerText, 11);
        sViewsWithIds.put(R.id.bannerLinear, 12);
        sViewsWithIds.put(R.id.bannerRecycler, 13);
        sViewsWithIds.put(R.id.rvSortOrderSection, 14);
        sViewsWithIds.put(R.id.txtViewResponders, 15);
        sViewsWithIds.put(R.id.ll_status, 16);
        sViewsWithIds.put(R.id.tv_current_status, 17);
        sViewsWithIds.put(R.id.rvCurrentStatus, 18);
        sViewsWithIds.put(R.id.tv_no_status, 19);
        sViewsWithIds.put(R.id.txtIncidentsMore, 20);
        sViewsWithIds.put(R.id.rvIncidents, 21);
        sViewsWithIds.put(R.id.tv_no_incident, 22);
        sViewsWithIds.put(R.id.txtToneAlertMore, 23);
        sViewsWithIds.put(R.id.rvChiefToneAlert, 24);
        sViewsWithIds.put(R.id.tv_no_tone_alert, 25);
        sViewsWithIds.put(R.id.txtViewResponders2, 26);
        sViewsWithIds.put(R.id.rvTotalResponder, 27);
        sViewsWithIds.put(R.id.tv_no_total_responder, 28);
        sViewsWithIds.put(R.id.rv_upcoming_status, 29);
        sViewsWithIds.put(R.id.tv_no_upcoming_status, 30);
        sViewsWithIds.put(R.id.btnViewEditStatus, 31);
        sViewsWithIds.put(R.id.btnViewAddStatus, 32);
        sViewsWithIds.put(R.id.imvAddBulletin, 33);
        sViewsWithIds.put(R.id.rvBulletin, 34);
        sViewsWithIds.put(R.id.tv_no_bulletin, 35);
        sViewsWithIds.put(R.id.rvChiefMessaging, 36);
        sViewsWithIds.put(R.id.tv_no_message, 37);
        sViewsWithIds.put(R.id.btnViewAllMessages, 38);
        sViewsWithIds.put(R.id.btnSendMessage, 39);
        sViewsWithIds.put(R.id.rvUpcomingEvents, 40);
        sViewsWithIds.put(R.id.tv_no_upcoming_event, 41);
        sViewsWithIds.put(R.id.txtMyAvailability, 42);
        sViewsWithIds.put(R.id.txtUnscheduleClockIn, 43);
        sViewsWithIds.put(R.id.txtScheduleClockIn, 44);
        sViewsWithIds.put(R.id.txtClockOut, 45);
        sViewsWithIds.put(R.id.txtNumClockedInPersonnel, 46);
        sViewsWithIds.put(R.id.tvViewAppatatus, 47);
        sViewsWithIds.put(R.id.rvViewAppatatus, 48);
        sViewsWithIds.put(R.id.tv_viewAppatus, 49);
        sViewsWithIds.put(R.id.imvNewsMenu, 50);
        sViewsWithIds.put(R.id.rvNews, 51);
        sViewsWithIds.put(R.id.tv_no_news, 52);
        sViewsWithIds.put(R.id.tv_full_schedule, 53);
        sViewsWithIds.put(R.id.rvSchedule, 54);
        sViewsWithIds.put(R.id.tv_no_schedule, 55);
        sViewsWithIds.put(R.id.imvAddRidingBoard, 56);
        sViewsWithIds.put(R.id.ll_riding_board, 57);
        sViewsWithIds.put(R.id.spRidingBoard, 58);
        sViewsWithIds.put(R.id.rvRidingBoard, 59);
        sViewsWithIds.put(R.id.tv_no_riding_board, 60);
        sViewsWithIds.put(R.id.bottom_sheet, 61);
        sViewsWithIds.put(R.id.btnClose, 62);
        sViewsWithIds.put(R.id.tv_title, 63);
        sViewsWithIds.put(R.id.ll_select_riding_board, 64);
        sViewsWithIds.put(R.id.spPerson, 65);
        sViewsWithIds.put(R.id.ll_choose_expiration, 66);
        sViewsWithIds.put(R.id.text_choose_expiration, 67);
        sViewsWithIds.put(R.id.btnUpdate, 68);
        sViewsWithIds.put(R.id.btnOpenSlot, 69);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings must run before super, and Java allows nothing before this(...), so the array is
     * built in the argument and handed to the private constructor.
     */
    public FragmentHomeBindingW720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingW720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange is never reached with
        // real data. Arguments follow the superclass parameter order, not index order: the first
        // one, bindings[9], is the AppOver_linear view. A view whose type no longer matches its
        // cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.Button) bindings[69]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[68]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.Spinner) bindings[65]
            , (android.widget.Spinner) bindings[58]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[67]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            );
        // The root is not in the id table, and mapBindings always places it at index 0.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag now that mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and executeBindings may touch from different
        // threads.
        synchronized(this) {
                // 0x1L is flag 0, the only flag listed in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and ignores the value; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a rebind only resets the flags to 0.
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
