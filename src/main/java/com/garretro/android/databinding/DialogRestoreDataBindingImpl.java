/*
 * Concrete binding for dialog_restore_data. A static table gives each view id a slot number,
 * mapBindings fills a 12-slot array from the root, and the private constructor casts every slot to
 * its widget type for the base class. One long, mDirtyFlags, protected by synchronized(this),
 * tracks pending work: invalidateAll sets it and requests a rebind, executeBindings zeroes it, and
 * hasPendingBindings tests it. setVariable accepts only the view model id.
 */
package com.garretro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.staging.R;

public class DialogRestoreDataBindingImpl extends DialogRestoreDataBinding {

  /**
   * Null because no included layouts are mapped here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is held for the root, so numbering begins at 1. The constructor reads these exact
    // slots; for example, btnAppts's id is put at 7, and bindings[7] is cast to LinearLayout for
    // btnAppts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvHeader, 2);
    sViewsWithIds.put(com.garretro.android.R.id.btnMainView, 3);
    sViewsWithIds.put(com.garretro.android.R.id.btnWeblinks, 4);
    sViewsWithIds.put(com.garretro.android.R.id.btnQuickTag, 5);
    sViewsWithIds.put(com.garretro.android.R.id.btnQuickMsgs, 6);
    sViewsWithIds.put(com.garretro.android.R.id.btnAppts, 7);
    sViewsWithIds.put(com.garretro.android.R.id.btnKeepFile, 8);
    sViewsWithIds.put(com.garretro.android.R.id.btnDeleteFile, 9);
    sViewsWithIds.put(com.garretro.android.R.id.btnExport, 10);
    sViewsWithIds.put(R.id.btnClose, 11);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1L, becomes 0x2L when the constructor calls invalidateAll, and stays nonzero until
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public DialogRestoreDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count 12 is the highest index in sViewsWithIds (11) plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogRestoreDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, so onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag before setRootTag(root) ties the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty mask and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the entire mask rather than adding a bit; the rebind request is made after the
        // lock is released.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locked read, so changes made by invalidateAll or executeBindings on another thread are
    // visible.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for every id except BR.viewModel. A value of the wrong type for that id throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (com.garretro.android.BR.viewModel == variableId) {
      setViewModel((com.obrerix.view.widget.restoredialog.RestoreDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obrerix.view.widget.restoredialog.RestoreDialogViewModel ViewModel) {
    // Saves the reference only; it neither marks the mask dirty nor requests a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Always returns false because there are no local fields.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the mask inside one lock, so a concurrent invalidateAll is either handled
    // in this pass or left for the next.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
