/*
 * Concrete binding for dialog_device_record. A static table gives each view id a slot number, and
 * mapBindings fills a slot array from the inflated root. The private constructor then casts each
 * slot to its widget type and passes it up. A single long, mDirtyFlags, guarded by
 * synchronized(this), tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. The only
 * variable accepted is the view model.
 */
package com.garretro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.staging.R;

public class DialogDeviceRecordBindingImpl extends DialogDeviceRecordBinding {

  /**
   * Null because no included layouts are mapped for this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so ids start at 1. The constructor depends on these exact
    // numbers; for example, btnBackUp's id is put at 9, and bindings[9] is cast to LinearLayout
    // for btnBackUp.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvHeader, 2);
    sViewsWithIds.put(com.garretro.android.R.id.tvExistingRecords, 3);
    sViewsWithIds.put(com.garretro.android.R.id.tvExistingRecordsDate, 4);
    sViewsWithIds.put(com.garretro.android.R.id.edtRetainRecord, 5);
    sViewsWithIds.put(com.garretro.android.R.id.btnDeviceRecordsInfo, 6);
    sViewsWithIds.put(com.garretro.android.R.id.tvKeepOnly, 7);
    sViewsWithIds.put(com.garretro.android.R.id.tvKeepOnlyDate, 8);
    sViewsWithIds.put(com.garretro.android.R.id.btnBackUp, 9);
    sViewsWithIds.put(R.id.btnContinue, 10);
    sViewsWithIds.put(R.id.btnClose, 11);
    sViewsWithIds.put(com.garretro.android.R.id.viewLoading, 12);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts as -1L, all bits set, and the constructor's invalidateAll then replaces it with 0x2L.
   * Both values are nonzero, so bindings count as pending from construction until executeBindings
   * runs.
   */
  private long mDirtyFlags = -1L;

  public DialogDeviceRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count 13 is the highest index in sViewsWithIds (12) plus one for the root in slot
    // 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogDeviceRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // has no cases.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ProgressBar) bindings[12]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root view's tag before setRootTag(root) links this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the whole mask rather than adding a bit, then requests the rebind outside the
        // lock.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reading under the same lock as the writers means a value set by invalidateAll on another
    // thread is seen here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than BR.viewModel. A value of another type for that id throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (com.garretro.android.BR.viewModel == variableId) {
      setViewModel((com.obrerix.view.widget.devicerecords.DeviceRecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obrerix.view.widget.devicerecords.DeviceRecordViewModel ViewModel) {
    // Only stores the reference; it neither sets a dirty flag nor requests a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Always returns false, since no local fields were registered.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and resets the flags under the lock, so a concurrent invalidateAll is either taken
    // here or left pending for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
