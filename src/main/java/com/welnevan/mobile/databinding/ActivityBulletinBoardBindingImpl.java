/*
 * Concrete binding for the bulletin board screen. It maps the views into twelve slots and turns
 * variable changes into dirty bits: setBean sets 0x1, setAgencyBean sets 0x2 and invalidateAll
 * sets 0x4. executeBindings takes and clears those bits under the lock, then updates only the
 * views whose inputs changed: the title text for the bulletin, and the company name and logo for
 * the agency. No observable fields are registered, so a change inside a bean shows only after its
 * setter is called again or everything is invalidated.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

 public class ActivityBulletinBoardBindingImpl extends ActivityBulletinBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 11 are keyed by id here. Slots 1 to 3 (logo, company name, title) have no
        // entry in this table, and the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_wireless, 7);
        sViewsWithIds.put(R.id.iv_end_menu, 8);
        sViewsWithIds.put(R.id.llAgency, 9);
        sViewsWithIds.put(R.id.txtDetails, 10);
        sViewsWithIds.put(R.id.tv_modify, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBulletinBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, three views without id entries at 1 to 3, and eight id
        // views at 4 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBulletinBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the beans are plain variables, not watched for their own
        // property changes.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags on the four views mapped without an id entry, now that they are
        // held in fields.
        this.imvCompany.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCompanyName.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the catch-all bit. Both masks used in executeBindings include it, so
                // a full invalidate refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        // 2: bean, 1: agencyBean
        if (2 == variableId) {
            setBean((com.welnevan.mobile.bean.BulletinsBean) variable);
        }
        else if (1 == variableId) {
            setAgencyBean((com.welnevan.mobile.bean.AgencyListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.welnevan.mobile.bean.BulletinsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets the bit under the same lock that executeBindings holds while it reads and
            // clears mDirtyFlags, so a bit set during a pass is not lost between the read and the
            // clear.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks under id 2, the same id setVariable maps to setBean.
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // can share one pass.
        super.requestRebind();
    }
    @Override
    public void setAgencyBean(@Nullable com.welnevan.mobile.bean.AgencyListBean AgencyBean) {
        this.mAgencyBean = AgencyBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. Any bit set after this point
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnevan.mobile.bean.BulletinsBean bean = mBean;
        java.lang.String beanTitle = null;
        com.welnevan.mobile.bean.AgencyListBean agencyBean = mAgencyBean;
        java.lang.String agencyBeanName = null;
        java.lang.String agencyBeanLogoURL = null;

        // 0x5 is the bean bit 0x1 plus the catch-all bit 0x4. Example: after only setBean the
        // flags are 0x1, so this block runs, while the agency blocks are skipped because 0x1 & 0x6
        // is 0.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null bean leaves beanTitle null, and that null is what txtTitle receives.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        // 0x6 is the agency bit 0x2 plus the catch-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                if (agencyBean != null) {
                    // read agencyBean.name
                    agencyBeanName = agencyBean.getName();
                    // read agencyBean.logoURL
                    agencyBeanLogoURL = agencyBean.getLogoURL();
                }

                // Runs even when agencyBean is null, passing a null URL, so what
                // AgencyListBean.loadImage does with null decides what the logo shows.
                com.welnevan.mobile.bean.AgencyListBean.loadImage(this.imvCompany, agencyBeanLogoURL);
        }
        // Text is written only after every value above has been read. A null agency gives a null
        // company name.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCompanyName, agencyBeanName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, beanTitle);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): agencyBean
        flag 2 (0x4L): null
    flag mapping end*/
}
