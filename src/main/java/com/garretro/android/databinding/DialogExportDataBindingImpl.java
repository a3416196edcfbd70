/*
 * Concrete binding for dialog_export_data. A static table assigns each view id a slot, mapBindings
 * fills an 18-slot array from the root, and the private constructor casts each slot to its widget
 * type for the base class. One long, mDirtyFlags, guarded by synchronized(this), records pending
 * work: invalidateAll sets it and asks for a rebind, executeBindings resets it to zero, and
 * hasPendingBindings reports whether it is nonzero. setVariable recognises only the view model id.
 */
package com.garretro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.staging.R;

public class DialogExportDataBindingImpl extends DialogExportDataBinding {

  /**
   * Null because this layout maps no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so numbering starts at 1. These numbers must match the
    // constructor's indices; for example, btnAllRecords's id goes to 4, and bindings[4] is cast to
    // LinearLayout for btnAllRecords.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvHeader, 2);
    sViewsWithIds.put(com.garretro.android.R.id.btnCalendarDay, 3);
    sViewsWithIds.put(com.garretro.android.R.id.btnAllRecords, 4);
    sViewsWithIds.put(com.garretro.android.R.id.layoutSelectDays, 5);
    sViewsWithIds.put(com.garretro.android.R.id.btnStartDay, 6);
    sViewsWithIds.put(com.garretro.android.R.id.tvStartDay, 7);
    sViewsWithIds.put(com.garretro.android.R.id.btnEndDay, 8);
    sViewsWithIds.put(com.garretro.android.R.id.tvEndDay, 9);
    sViewsWithIds.put(com.garretro.android.R.id.btnMainView, 10);
    sViewsWithIds.put(com.garretro.android.R.id.btnAppts, 11);
    sViewsWithIds.put(com.garretro.android.R.id.btnWeblinks, 12);
    sViewsWithIds.put(com.garretro.android.R.id.btnQuickTag, 13);
    sViewsWithIds.put(com.garretro.android.R.id.btnQuickMsgs, 14);
    sViewsWithIds.put(com.garretro.android.R.id.btnExport, 15);
    sViewsWithIds.put(R.id.btnClose, 16);
    sViewsWithIds.put(com.garretro.android.R.id.viewLoading, 17);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Begins at -1L, is replaced by 0x2L when the constructor calls invalidateAll, and stays nonzero
   * until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public DialogExportDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 18 equals the highest slot in sViewsWithIds (17) plus one for the root at
    // index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DialogExportDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 registers no observable fields, matching the empty switch in
    // onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ProgressBar) bindings[17]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Removes the root view's tag before setRootTag(root) associates the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty mask and schedules the first pass of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole mask rather than adding a bit; requestRebind is called after the lock
        // is released.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Synchronized so it observes writes made by invalidateAll or executeBindings on another
    // thread.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than BR.viewModel yields false. A value of the wrong type for that id fails the
    // cast with ClassCastException.
    boolean variableSet = true;
    if (com.garretro.android.BR.viewModel == variableId) {
      setViewModel((com.obrerix.view.widget.exportdialog.ExportDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obrerix.view.widget.exportdialog.ExportDialogViewModel ViewModel) {
    // Stores the reference only; no dirty flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Always returns false because no local fields are registered.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the mask as one locked step, so an invalidateAll racing with this pass is
    // either consumed here or kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
