/*
 * Binds the edit-news details layout: mapBindings fills seven slots with the root LinearLayout,
 * the included edit-news layout and five views by id, and the binding then drives the included
 * layout's binding alongside its own. mDirtyFlags holds the pending work, 0x2 for a full refresh
 * and 0x1 for a change reported by addNewsContainer; executeBindings clears the bits and then runs
 * the included binding.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.BR;
import com.welnevan.mobile.R;

public class ActivityEditNewsDetailsBindingImpl extends ActivityEditNewsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits directly in the root (slot 0) and its binding takes slot 1; slots 2 to
        // 6 are the ids below.
        sIncludes.setIncludes(0,
            new String[] {"edit_news_layout"},
            new int[] {1},
            new int[] {R.layout.edit_news_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_wireless, 3);
        sViewsWithIds.put(R.id.iv_end_menu, 4);
        sViewsWithIds.put(R.id.textViewBold2, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditNewsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditNewsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the base constructor's order, not slot order: imageView2,
        // second in the list, comes from slot 6.
        super(bindingComponent, root, 1
            , (com.welnevan.mobile.databinding.EditNewsLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root has no id, so it is kept only as mboundView0; its tag is cleared once
        // mapBindings has read it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.addNewsContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh also rebinds the edit-news
        // views.
        addNewsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addNewsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored; no variable is declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addNewsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddNewsContainer((com.welnevan.mobile.databinding.EditNewsLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddNewsContainer(com.welnevan.mobile.databinding.EditNewsLayoutBinding AddNewsContainer, int fieldId) {
        // Any field id other than BR._all leaves the flags untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroed before addNewsContainer runs, so a bit 0x1 set during that run survives for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(addNewsContainer);
    }
}
