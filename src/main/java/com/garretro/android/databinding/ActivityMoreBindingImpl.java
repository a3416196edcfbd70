/*
 * Concrete binding for activity_more. The constructor maps the tree into a three-slot array,
 * passes the root ConstraintLayout, pager and tab views to ActivityMoreBinding, and marks
 * everything dirty. The layout binds no expressions, so setViewModel only stores the model and
 * executeBindings only clears the dirty bits.
 */
package com.garretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garretro.android.R;
import com.obrerix.ui.more.MoreViewModel;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; slidingTab and pager take slots 1 and 2, which the constructor casts
        // to SlidingTabLayout and ViewPagerCustomDuration.
        sViewsWithIds.put(R.id.slidingTab, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }

    public ActivityMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked and onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obrerix.view.ViewPagerCustomDuration) bindings[2]
            , (com.obrerix.view.SlidingTabLayout) bindings[1]
            );
        this.contentMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (com.garretro.android.BR.viewModel == variableId) {
            setViewModel((MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind or notification, so this call leaves
     * hasPendingBindings unchanged.
     */
    @Override
    public void setViewModel(@Nullable MoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
