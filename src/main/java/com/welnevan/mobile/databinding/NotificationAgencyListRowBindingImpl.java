/*
 * Copies a NotificationAgencyBean into three views of the row: company name, general sound name
 * and notification status. setAgencyBean, called directly or through setVariable with id 1, stores
 * the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings copies and clears the flags under the lock, reads the bean when either bit is
 * set, and writes the values with TextViewBindingAdapter and the bean's static
 * setGeneralNotificationStatus. A null bean leaves the name null, shows No Sound and passes false
 * for the status.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotificationAgencyBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationAgencyListRowBindingImpl extends NotificationAgencyListRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 receive views found by id. Slots 0 to 3 are the root and the three
        // TextViews written by executeBindings, which mapBindings locates by their binding tags;
        // that is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAgency, 4);
        sViewsWithIds.put(R.id.ivNotification, 5);
        sViewsWithIds.put(R.id.rvChannel, 6);
        sViewsWithIds.put(R.id.llGeneralChannel, 7);
        sViewsWithIds.put(R.id.txtChannelTitle, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public NotificationAgencyListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 to 3 for the root and the bound TextViews, 4 to 8 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationAgencyListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is txtCompanyName, slot 2 is txtStatus and slot 3 is tvGeneralSound, yet
        // tvGeneralSound is the fifth argument here. Each cast must match both its slot and its
        // parameter position.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (CardView) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on the three bound views once they are resolved.
        this.tvGeneralSound.setTag(null);
        this.txtCompanyName.setTag(null);
        this.txtStatus.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings writes the views even
        // if no bean was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests mask 0x3, which covers
                // this bit and the bean bit 0x1.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 1 is the generated id of the agencyBean variable
        if (1 == variableId) {
            // A null variable passes the cast; an object of any other type throws
            // ClassCastException.
            setAgencyBean((NotificationAgencyBean) variable);
        }
        else {
            // Ids other than 1 are not handled here, so false tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgencyBean(@Nullable NotificationAgencyBean AgencyBean) {
        // There is no equality check, so setting the same bean again still leads to a rebind.
        this.mAgencyBean = AgencyBean;
        synchronized(this) {
            // The OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id tested in setVariable, so listeners for agencyBean hear of
        // the change.
        notifyPropertyChanged(1);
        // Only schedules the rebind; the views are written later, in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed as a field, so changes inside it reach the views only when
        // setAgencyBean or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setAgencyBean arriving during the view
        // updates sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String agencyBeanName = null;
        String agencyBeanGeneralSoundName = null;
        boolean agencyBeanIsGeneralNotificationOn = false;
        boolean agencyBeanGeneralSoundNameJavaLangObjectNull = false;
        String agencyBeanGeneralSound = null;

        // Read once into a local so all three views use the same bean even if setAgencyBean
        // replaces it during this pass.
        NotificationAgencyBean agencyBean = mAgencyBean;

        // 0x3 covers the bean bit and the invalidateAll bit; either one means every view is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the locals keep their defaults: null texts and status false.
                if (agencyBean != null) {
                    // read agencyBean.generalSoundName
                    agencyBeanGeneralSoundName = agencyBean.getGeneralSoundName();
                    // read agencyBean.isGeneralNotificationOn()
                    agencyBeanIsGeneralNotificationOn = agencyBean.isGeneralNotificationOn();
                    // read agencyBean.name
                    agencyBeanName = agencyBean.getName();
                }

                // read agencyBean.generalSoundName != null
                agencyBeanGeneralSoundNameJavaLangObjectNull = (agencyBeanGeneralSoundName) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(agencyBeanGeneralSoundNameJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: a sound name of Chime shows Chime, while a null name shows No Sound. A null
        // bean also yields No Sound, because the null test on the name runs outside the bean
        // check.
        if ((dirtyFlags & 0x3L) != 0) {
            // read agencyBean.generalSoundName != null ? agencyBean.generalSoundName : "No Sound"
            agencyBeanGeneralSound = ((agencyBeanGeneralSoundNameJavaLangObjectNull) ? (agencyBeanGeneralSoundName) : ("No Sound"));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The writes use the same 0x3 mask as the reads, so a pass with neither bit set leaves
            // the views untouched.
            TextViewBindingAdapter.setText(this.tvGeneralSound, agencyBeanGeneralSound);
            TextViewBindingAdapter.setText(this.txtCompanyName, agencyBeanName);
            // The status is applied through a static method on NotificationAgencyBean that takes
            // the view and the boolean; with a null bean it receives false.
            NotificationAgencyBean.setGeneralNotificationStatus(this.txtStatus, agencyBeanIsGeneralNotificationOn);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agencyBean
        flag 1 (0x2L): null
        flag 2 (0x4L): agencyBean.generalSoundName != null ? agencyBean.generalSoundName : "No Sound"
        flag 3 (0x8L): agencyBean.generalSoundName != null ? agencyBean.generalSoundName : "No Sound"
    flag mapping end*/
}
