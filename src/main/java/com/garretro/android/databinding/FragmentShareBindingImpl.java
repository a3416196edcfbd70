/*
 * Supplies the concrete binding for the share layout, which has no variables and no binding
 * expressions. The public constructor has mapBindings fill 22 slots, with slots 1 to 21 found by
 * id through the table below and slot 0 not listed. It then passes the views to
 * FragmentShareBinding. After that, the only state is one dirty bit: invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package com.garretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garretro.android.staging.R;

public class FragmentShareBindingImpl extends FragmentShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. The numbers run from 1 to 21 and must match the casts in
        // the private constructor; for example, btnCheckAll maps to slot 8, the first view passed
        // up.
        sViewsWithIds = new android.util.SparseIntArray();
        // Every entry names com.garretro.android.R explicitly rather than the imported
        // com.garretro.android.staging.R.
        sViewsWithIds.put(com.garretro.android.R.id.btnCopyMsg, 1);
        sViewsWithIds.put(com.garretro.android.R.id.tvContentHeader, 2);
        sViewsWithIds.put(com.garretro.android.R.id.edtContent, 3);
        sViewsWithIds.put(com.garretro.android.R.id.tvVisit, 4);
        sViewsWithIds.put(com.garretro.android.R.id.tvContentUrl, 5);
        sViewsWithIds.put(com.garretro.android.R.id.spinnerCategory, 6);
        sViewsWithIds.put(com.garretro.android.R.id.btnSend, 7);
        sViewsWithIds.put(com.garretro.android.R.id.btnCheckAll, 8);
        sViewsWithIds.put(com.garretro.android.R.id.viewSocial, 9);
        sViewsWithIds.put(com.garretro.android.R.id.btnFacebook, 10);
        sViewsWithIds.put(com.garretro.android.R.id.btnInstagram, 11);
        sViewsWithIds.put(com.garretro.android.R.id.btnTwitter, 12);
        sViewsWithIds.put(com.garretro.android.R.id.btnPinterest, 13);
        sViewsWithIds.put(com.garretro.android.R.id.btnSnapchat, 14);
        sViewsWithIds.put(com.garretro.android.R.id.btnTumblr, 15);
        sViewsWithIds.put(com.garretro.android.R.id.btnOther, 16);
        sViewsWithIds.put(com.garretro.android.R.id.viewList, 17);
        sViewsWithIds.put(com.garretro.android.R.id.btnChoosePhoneInfo, 18);
        sViewsWithIds.put(com.garretro.android.R.id.rcContacts, 19);
        sViewsWithIds.put(com.garretro.android.R.id.progressBar, 20);
        sViewsWithIds.put(com.garretro.android.R.id.btnFeedback, 21);
    }
    /**
     * All bits are set at first, so hasPendingBindings is true until invalidateAll narrows the
     * value to 0x1 and a pass clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots cover indexes 0 to 21; the last is btnFeedback's.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and casts each slot to the type of the matching parameter. A slot
        // holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Only slot 0 has its tag cleared; the other views are located by id.
        this.viewParent.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a pass, which for this layout only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving exactly one bit pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, since this binding declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * No observable fields are tracked, so changes are never reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock and binds nothing. After the first pass,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
