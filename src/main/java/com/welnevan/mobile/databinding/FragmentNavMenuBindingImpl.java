/*
 * Concrete binding for the navigation menu layout that also accepts three string variables: image
 * URL, user name and email. setVariable sends a BR id to the matching setter. Each setter stores
 * the value in an inherited field, sets its own dirty bit, notifies listeners and requests a
 * rebind. executeBindings only resets the flags, so the stored strings do not reach any view
 * through this class.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.BR;
import com.welnevan.mobile.R;

public class FragmentNavMenuBindingImpl extends FragmentNavMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgProfile, 1);
        sViewsWithIds.put(R.id.iv_add, 2);
        sViewsWithIds.put(R.id.rlAddImage, 3);
        sViewsWithIds.put(R.id.rvNavMenuList, 4);
        sViewsWithIds.put(R.id.txtEmail, 5);
        sViewsWithIds.put(R.id.txtUsername, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits 0x1, 0x2 and 0x4 mark the three variables, and 0x8 marks a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNavMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNavMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two CircleImageView slots, imgProfile and iv_add, are passed first to match the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8 and drops any variable bits; hasPendingBindings still reports true
            // because the value is nonzero.
            mDirtyFlags = 0x8L;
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
        // An unmatched id returns false, telling the caller this layout has no such variable; a
        // non-String value for a matched id fails the cast with ClassCastException.
        if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.userName == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (BR.emailId == variableId) {
            setEmailId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // OR keeps the other pending bits: after setUserName and then setEmailId, the flags
            // hold 0x2 | 0x4 = 0x6.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding learn of the new value through BR.imageUrl.
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }

    public void setEmailId(@Nullable java.lang.String EmailId) {
        this.mEmailId = EmailId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.emailId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit at once, so 0x6 becomes 0 and no pending state survives a pass.
            mDirtyFlags = 0;
        }
    }
}
