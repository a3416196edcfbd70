/*
 * Implements the binding for activity_edit_quick_tag and pushes the view model's help content into
 * the TextView held in slot 1. Two dirty bits drive this: 0x1 marks a new view model and 0x2 marks
 * a full invalidation. setViewModel or invalidateAll sets a bit and requests a rebind. When either
 * bit is set, executeBindings reads getHelpContent and passes the result to
 * TextViewBindingAdapter.setText.
 */
package com.garretro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.staging.R;
import com.obrerix.ui.editquicktag.EditQuickTagViewModel;

public class ActivityEditQuickTagBindingImpl extends ActivityEditQuickTagBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 11 belong to views with ids; slot 0 is the root and slot 1 the TextView kept as
    // mboundView1, and neither appears here.
    sViewsWithIds.put(R.id.layoutHeader, 2);
    sViewsWithIds.put(R.id.layoutContent, 3);
    sViewsWithIds.put(R.id.rcQuickTag, 4);
    sViewsWithIds.put(R.id.btnSave, 5);
    sViewsWithIds.put(com.garretro.android.R.id.layoutShowConfirmPopup, 6);
    sViewsWithIds.put(R.id.btnHelp, 7);
    sViewsWithIds.put(com.garretro.android.R.id.tvHelpContent, 8);
    sViewsWithIds.put(com.garretro.android.R.id.viewRestore, 9);
    sViewsWithIds.put(com.garretro.android.R.id.btnRateApp, 10);
    sViewsWithIds.put(R.id.btnSupport, 11);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public ActivityEditQuickTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: the root, the TextView at 1, and ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityEditQuickTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Positions follow the id map, e.g. btnHelp is bindings[7] and rcQuickTag is bindings[4].
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // This TextView's tag is replaced with a string resource rather than cleared as the root's is.
    this.mboundView1.setTag(mboundView1.getResources().getString(com.garretro.android.R.string.tag_header_15sp));
    setRootTag(root);
    // The field's all-ones initial value is overwritten here, so the first pass sees only 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone already passes the 0x3
      // mask and the help text is still reread.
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
    // Only BR.viewModel is recognised; any other id returns false and changes nothing.
    boolean variableSet = true;
    // 2 is the generated id of the viewModel variable
    if (com.garretro.android.BR.viewModel == variableId) {
      setViewModel((com.obrerix.ui.editquicktag.EditQuickTagViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EditQuickTagViewModel ViewModel) {
    // The model is stored before the flag is set and observers are notified, so both they and the
    // next executeBindings see the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garretro.android.BR.viewModel);
    super.requestRebind();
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
    java.lang.CharSequence viewModelHelpContent = null;
    com.obrerix.ui.editquicktag.EditQuickTagViewModel viewModel = mViewModel;

    // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is 1, so the text is
    // reread; with a null model, viewModelHelpContent stays null and null is passed to setText.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.helpContent
          viewModelHelpContent = viewModel.getHelpContent();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelHelpContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
