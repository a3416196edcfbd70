/*
 * Wires an inflated layout to typed view references: 16 views are found once by id and passed to
 * the parent binding, and no data is bound to them later. A static table gives each id a slot in
 * the array that mapBindings fills, and the private constructor casts each slot by position.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty mask, and each of them
 * reads or writes it under the instance lock.
 */
package com.garretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;

public class ActivityEditWebLinkBindingImpl extends ActivityEditWebLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take slots 1 to 16 and mapBindings needs an
        // array of 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navLayout, 1);
        sViewsWithIds.put(R.id.viewWave, 2);
        sViewsWithIds.put(com.garretro.android.staging.R.id.navBtnLeft, 3);
        sViewsWithIds.put(R.id.viewTitle, 4);
        sViewsWithIds.put(com.garretro.android.staging.R.id.navTvTitle, 5);
        sViewsWithIds.put(com.garretro.android.staging.R.id.navTvTitle2, 6);
        sViewsWithIds.put(R.id.navBtnRight, 7);
        sViewsWithIds.put(com.garretro.android.staging.R.id.tvHeader, 8);
        sViewsWithIds.put(com.garretro.android.staging.R.id.layoutContent, 9);
        sViewsWithIds.put(com.garretro.android.staging.R.id.rcQuickTag, 10);
        sViewsWithIds.put(R.id.viewAddNew, 11);
        sViewsWithIds.put(R.id.viewRestore, 12);
        sViewsWithIds.put(R.id.btnRateApp, 13);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnSupport, 14);
        sViewsWithIds.put(R.id.btnDefaultLink, 15);
        sViewsWithIds.put(R.id.btnWordTextInfo, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEditWebLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEditWebLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, not by id: navLayout sits in slot 1 and arrives as the
        // eighth view, a ConstraintLayout. The 0 means no observed fields are registered, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.obrerix.view.WaveView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask, or any later value, with the single bit 1.
                mDirtyFlags = 0x1L;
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

    /**
     * Accepts any id and value, keeps neither, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step; no view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
