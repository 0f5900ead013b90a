/*
 * Binds a BulletinsBean and an edit-mode flag to the bulletin form. The title and detail go to the
 * two EditTexts, the submit button text depends on the flag, and the expiry timestamp reaches
 * txtDate only while editing. Each setter stores its value, sets a bit in mDirtyFlags (0x1 for the
 * flag, 0x2 for the bean, 0x4 for full invalidation) and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose inputs changed; bits
 * 0x8 to 0x40 are added locally to record which branch of the flag was taken.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

@SuppressWarnings("unchecked")
public class FragmentBulletinBindingImpl extends FragmentBulletinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btnClose and llDate are found by id, in slots 5 and 6; slots 1 to 4 hold the views
        // that carry expressions, which mapBindings locates through their tags.
        sViewsWithIds.put(R.id.btnClose, 5);
        sViewsWithIds.put(R.id.llDate, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBulletinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, four tagged views and two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBulletinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags that were used to locate the expression views.
        this.btnSubmit.setTag(null);
        this.etMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for every input at once, because each mask tested in executeBindings
                // includes it.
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
        // A null value for id 7 throws NullPointerException when unboxed to boolean; an unknown id
        // returns false and changes nothing.
        boolean variableSet = true;
        // 7: isForEdit, 2: bean
        if (7 == variableId) {
            setIsForEdit((boolean) variable);
        }
        else if (2 == variableId) {
            setBean((com.welnevan.mobile.bean.BulletinsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsForEdit(boolean IsForEdit) {
        this.mIsForEdit = IsForEdit;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute the button text and the date.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.welnevan.mobile.bean.BulletinsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 triggers the title and detail and, through the 0x7 mask, the date.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs meanwhile sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isForEdit = mIsForEdit;
        @Nullable java.lang.String beanDetail = null;
        @Nullable java.lang.String beanTitle = null;
        @Nullable java.lang.String btnSubmitText = null;
        java.lang.Long txtDateTimestamp = null;
        com.welnevan.mobile.bean.BulletinsBean bean = mBean;
        java.lang.Long beanExpireTimestampUtc = null;

        // Example: after setBean alone dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so 0x10 is
        // added when editing. 0x2 & 0x5 is zero, so the button text is kept, while the title,
        // detail and date are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
                if (isForEdit) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            if((dirtyFlags & 0x5L) != 0) {
                    if (isForEdit) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
                if((dirtyFlags & 0x5L) != 0) {
                    // The button's own resources supply save_changes in edit mode and submit
                    // otherwise.
                    btnSubmitText = this.btnSubmit.getResources().getString(isForEdit ? R.string.save_changes : R.string.submit);
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null bean both strings stay null and are passed to setText that way.
                if (bean != null) {
                    beanDetail = bean.getDetail();
                    beanTitle = bean.getTitle();
                }
        }
        // the expiry time is only read when editing
        if ((dirtyFlags & 0x10L) != 0) {
                if (bean != null) {
                    beanExpireTimestampUtc = bean.getExpireTimestampUtc();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // Outside edit mode txtDateTimestamp stays null, so setTime receives null even
                // when the bean has an expiry.
                if (isForEdit) {
                        txtDateTimestamp = beanExpireTimestampUtc;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only when the flag changed or everything was invalidated (mask 0x5).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, btnSubmitText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMsg, beanDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, beanTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three bits, since the date depends on both the flag and the bean.
            com.welnevan.mobile.bean.BulletinsBean.setTime(this.txtDate, txtDateTimestamp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
