/*
 * Concrete binding for activity_quick_msg. It locates the layout's views by id, hands them to
 * ActivityQuickMsgBinding's constructor, and keeps a dirty-flag word that drives rebinding. The
 * public constructor has mapBindings walk the root view and fill a 31-slot array, using
 * sViewsWithIds to pick each view's slot. The private constructor then casts each slot to its
 * field's type. setVariable and onFieldChange store nothing, and executeBindings only clears the
 * flags that invalidateAll sets.
 */
package com.garretro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;

public class ActivityQuickMsgBindingImpl extends ActivityQuickMsgBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.layoutHeader, 2);
        sViewsWithIds.put(R.id.viewMsg, 3);
        sViewsWithIds.put(R.id.btnOpenSMSDefault, 4);
        sViewsWithIds.put(R.id.tvMsg, 5);
        sViewsWithIds.put(R.id.rvListMessage, 6);
        sViewsWithIds.put(R.id.btnDelete, 7);
        sViewsWithIds.put(R.id.viewDeleteLast, 8);
        sViewsWithIds.put(R.id.btnDeleteLastMessage, 9);
        sViewsWithIds.put(R.id.btnAdd, 10);
        sViewsWithIds.put(R.id.btnAddInfo, 11);
        sViewsWithIds.put(R.id.viewMessageEdit, 12);
        sViewsWithIds.put(R.id.viewEditName, 13);
        sViewsWithIds.put(R.id.edtNameMessage, 14);
        sViewsWithIds.put(R.id.edtMessage, 15);
        sViewsWithIds.put(R.id.tvPhoneNumber, 16);
        sViewsWithIds.put(R.id.btnSave, 17);
        sViewsWithIds.put(R.id.viewWordMsg, 18);
        sViewsWithIds.put(R.id.btnWordTextInfo, 19);
        sViewsWithIds.put(R.id.viewWordMsgContent, 20);
        sViewsWithIds.put(R.id.viewAction, 21);
        sViewsWithIds.put(R.id.btnAMReminder, 22);
        sViewsWithIds.put(R.id.btnAMNote, 23);
        sViewsWithIds.put(R.id.btnPMFllwUp, 24);
        sViewsWithIds.put(R.id.btnTimeDelay, 25);
        sViewsWithIds.put(R.id.btnTimeNote, 26);
        sViewsWithIds.put(R.id.listMessage, 27);
        sViewsWithIds.put(R.id.viewLine, 28);
        sViewsWithIds.put(R.id.viewSupport, 29);
        sViewsWithIds.put(R.id.btnSupport, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQuickMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is root slot 0 plus the 30 ids in sViewsWithIds. Adding an id to that table without
        // raising this count would leave no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityQuickMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered. Each cast index must equal the slot that sViewsWithIds
        // gives the view named by that superclass parameter, or a field gets the wrong view or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Slot 0 is the root LinearLayout. It has no entry in sViewsWithIds and is kept only in
        // this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared first, then setRootTag records this binding on the root
        // view so it can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since this binding only ever uses the one flag bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1 and the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the base class, no change report is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll, so an invalidate racing
        // this call is either seen here or left pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
