/*
 * Concrete binding for fragment_error that locates its views once, at construction, and changes no
 * view when bindings run. The static table maps each view id to an index from 1 to 16; mapBindings
 * fills a seventeen-slot array with the matching views, and the private constructor casts each
 * slot into the parent's fields. One long, mDirtyFlags, tracks whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.garretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;

@SuppressWarnings("unchecked")
public class FragmentErrorBindingImpl extends FragmentErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout is mapped into this binding.
        sIncludes = null;
        // Index 0 is not in this table; the constructor reads slot 0 as viewParent, so the
        // seventeen slots passed to mapBindings run from 0 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutRoot, 1);
        sViewsWithIds.put(com.garretro.android.staging.R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvReportError, 3);
        sViewsWithIds.put(R.id.tvSuggestFeature, 4);
        sViewsWithIds.put(R.id.tvOther, 5);
        sViewsWithIds.put(R.id.tvMessageMaxCharacter, 6);
        sViewsWithIds.put(R.id.edtFeedback, 7);
        sViewsWithIds.put(R.id.tvMyPhone, 8);
        sViewsWithIds.put(R.id.edt_my_phone, 9);
        sViewsWithIds.put(R.id.tvMyPhoneModel, 10);
        sViewsWithIds.put(R.id.edt_phone_model, 11);
        sViewsWithIds.put(R.id.tvMyCarrierName, 12);
        sViewsWithIds.put(R.id.edt_carrier_name, 13);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnSend, 14);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnEmail, 15);
        sViewsWithIds.put(R.id.btnLinkGarreTro, 16);
    }
    /**
     * Every bit is set until the constructor calls invalidateAll, which leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot its id was given above. For example, btnEmail is at 15 and
        // btnLinkGarreTro is at 16.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Removes the plain tag from viewParent once mapBindings has used it to place the view in
        // slot 0.
        this.viewParent.setTag(null);

        // Stores this binding on the root so that looking up the binding for the same view returns
        // this instance.
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so that a concurrent executeBindings cannot clear the flag between this
                // write and the rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in this binding, every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the count passed to the parent was 0, so no
        // change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; an invalidateAll that runs in between
        // sets the bit again, so its request is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
