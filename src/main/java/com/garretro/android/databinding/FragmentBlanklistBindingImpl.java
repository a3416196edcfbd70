/*
 * Concrete binding for fragment_blanklist that finds its views once, at construction, and changes
 * no view when bindings run. mapBindings walks the root view and puts each view into a ten-slot
 * array at the index given in sViewsWithIds, and the private constructor casts those slots into
 * the parent's fields. The only state is mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.garretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;

@SuppressWarnings("unchecked")
public class FragmentBlanklistBindingImpl extends FragmentBlanklistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is absent from this map because the constructor reads it as the root
        // LinearLayout; slots 1 to 9 hold the views listed here, so the count of 10 given to
        // mapBindings covers indexes 0 through 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutPhoneNumber, 1);
        sViewsWithIds.put(com.garretro.android.staging.R.id.edtPhoneNumber, 2);
        sViewsWithIds.put(R.id.edtContactName, 3);
        sViewsWithIds.put(R.id.btnRecents, 4);
        sViewsWithIds.put(R.id.btnContacts, 5);
        sViewsWithIds.put(R.id.btnDialer, 6);
        sViewsWithIds.put(R.id.btnAdd, 7);
        sViewsWithIds.put(R.id.rcBlanklist, 8);
        sViewsWithIds.put(R.id.tvNoData, 9);
    }
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll narrows it to the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentBlanklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBlanklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Drops the plain tag on the root view now that mapBindings has found it.
        this.viewParent.setTag(null);

        // Records this binding on the root view so that a later lookup of the same view returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind, so hasPendingBindings is true until
        // that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable fields, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll means a concurrent
        // invalidateAll either lands before the read or sets the bit again afterwards, so it is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
