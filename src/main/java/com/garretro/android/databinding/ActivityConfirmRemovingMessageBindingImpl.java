/*
 * Implements the binding for activity_confirm_removing_message. The constructor finds every
 * id-bearing view in one mapBindings pass and hands each to the parent class by array slot. With
 * no variables and no observed fields, the dirty flags only record that a pass is pending.
 * executeBindings just clears that record.
 */
package com.garretro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;

public class ActivityConfirmRemovingMessageBindingImpl extends ActivityConfirmRemovingMessageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the root
    // layout, so numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navLayout, 1);
    sViewsWithIds.put(com.garretro.android.staging.R.id.navTvTitle, 2);
    sViewsWithIds.put(com.garretro.android.staging.R.id.navTvTitle2, 3);
    sViewsWithIds.put(R.id.navBtnRight, 4);
    sViewsWithIds.put(R.id.btnSortAsc, 5);
    sViewsWithIds.put(R.id.btnSortDesc, 6);
    sViewsWithIds.put(com.garretro.android.staging.R.id.btnDelete, 7);
    sViewsWithIds.put(com.garretro.android.staging.R.id.btnRetain, 8);
    sViewsWithIds.put(R.id.btnDeleteAll, 9);
    sViewsWithIds.put(R.id.btnRetainAll, 10);
    sViewsWithIds.put(R.id.rcMessages, 11);
    sViewsWithIds.put(R.id.btnCalls, 12);
    sViewsWithIds.put(R.id.tvCalls, 13);
    sViewsWithIds.put(com.garretro.android.staging.R.id.btnSMS, 14);
    sViewsWithIds.put(R.id.tvSms, 15);
    sViewsWithIds.put(R.id.btnOptionInfo, 16);
    sViewsWithIds.put(com.garretro.android.staging.R.id.btnReport, 17);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityConfirmRemovingMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 slots: the root at 0 plus the 17 id-mapped views at 1 to 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityConfirmRemovingMessageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each argument is read from the slot its id was given above, e.g. btnCalls comes from
    // bindings[12] because R.id.btnCalls maps to 12; the 0 means no observed local fields.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tagging the root and then invalidating leaves one pass pending, so hasPendingBindings
    // reports true until it runs.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses.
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
    // There are no variables, so any id is accepted, the value ignored, and true returned.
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
    // Flags are read and cleared together under the lock; with no expressions to apply, clearing
    // them is the whole effect and makes hasPendingBindings return false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
