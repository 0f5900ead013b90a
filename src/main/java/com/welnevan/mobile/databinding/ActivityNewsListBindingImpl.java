/*
 * Maps the news list layout and manages one nested binding for the included add-news layout. The
 * static tables place the root in slot 0, the nested binding in slot 1, the FrameLayout holding it
 * in slot 5 and the other views in slots 2 to 4 and 6 to 10. Dirty bit 0x2 marks a full refresh,
 * and bit 0x1 marks a whole-object change reported by the nested binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the nested binding, so
 * parent and child refresh, report and observe together.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.BR;
import com.welnevan.mobile.R;

public class ActivityNewsListBindingImpl extends ActivityNewsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots, one for each index 0 to 10 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 5 holds an include of add_news_layout, and that include's binding goes
        // into slot 1. Slot 5 reaches the superclass as addNewsContainer.
        sIncludes.setIncludes(5,
            new String[] {"add_news_layout"},
            new int[] {1},
            new int[] {R.layout.add_news_layout});
        sViewsWithIds = new SparseIntArray();
        // Fills slots 2 to 4 and 6 to 10; slots 0, 1 and 5 come from the root and the include
        // setup above.
        sViewsWithIds.put(R.id.textViewBold2, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.rvNews, 4);
        sViewsWithIds.put(R.id.ivAddNews, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_wireless, 8);
        sViewsWithIds.put(R.id.iv_end_menu, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits stay set until invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, handled as localFieldId 0 in onFieldChange. The slot order must match
        // the superclass parameters; for example, slot 1 is the nested binding and slot 5 is its
        // FrameLayout.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.welnevan.mobile.databinding.AddNewsLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The container view's tag is cleared once it has been mapped, as the root's is.
        this.addNewsContainer.setTag(null);
        // Links the nested binding to this one as its container.
        setContainedBinding(this.includedAddNewContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full refresh covers both layouts.
        includedAddNewContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (includedAddNewContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both observe the same lifecycle.
        includedAddNewContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only observed field; any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedAddNewContainer((com.welnevan.mobile.databinding.AddNewsLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedAddNewContainer(com.welnevan.mobile.databinding.AddNewsLayoutBinding IncludedAddNewContainer, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property returns false.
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(includedAddNewContainer);
    }
}
