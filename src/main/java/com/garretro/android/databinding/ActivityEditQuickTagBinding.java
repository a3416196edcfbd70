/*
 * Holds ten views of the activity_edit_quick_tag layout as public final fields, plus one bindable
 * EditQuickTagViewModel. Static factories inflate the layout or bind an existing view of it. The
 * view model is read through getViewModel and written only through the abstract setViewModel. The
 * subclass implements setViewModel to record the model and request a rebind.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;
import com.obrerix.ui.editquicktag.EditQuickTagViewModel;

public abstract class ActivityEditQuickTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final LinearLayout btnRateApp;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSupport;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final View layoutHeader;

  @NonNull
  public final LinearLayout layoutShowConfirmPopup;

  @NonNull
  public final RecyclerView rcQuickTag;

  @NonNull
  public final TextView tvHelpContent;

  @NonNull
  public final LinearLayout viewRestore;

  @Bindable
  protected EditQuickTagViewModel mViewModel;

  /**
   * Arguments are stored in declared order; layoutHeader is typed as plain View, so only View
   * methods are available on it without a cast.
   */
  protected ActivityEditQuickTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnHelp, LinearLayout btnRateApp, TextView btnSave, TextView btnSupport,
      LinearLayout layoutContent, View layoutHeader, LinearLayout layoutShowConfirmPopup,
      RecyclerView rcQuickTag, TextView tvHelpContent, LinearLayout viewRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.btnRateApp = btnRateApp;
    this.btnSave = btnSave;
    this.btnSupport = btnSupport;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.layoutShowConfirmPopup = layoutShowConfirmPopup;
    this.rcQuickTag = rcQuickTag;
    this.tvHelpContent = tvHelpContent;
    this.viewRestore = viewRestore;
  }

  /**
   * Abstract so the subclass can mark the variable dirty and request a rebind as well as storing
   * it.
   */
  public abstract void setViewModel(@Nullable EditQuickTagViewModel viewModel);

  @Nullable
  public EditQuickTagViewModel getViewModel() {
    // Returns whatever was last set, possibly null.
    return mViewModel;
  }

  @NonNull
  public static ActivityEditQuickTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditQuickTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still lends layout parameters to the new tree without adding
    // it.
    return ViewDataBinding.<ActivityEditQuickTagBinding>inflateInternal(inflater, R.layout.activity_edit_quick_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditQuickTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditQuickTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and the view model starts as null.
    return ViewDataBinding.<ActivityEditQuickTagBinding>inflateInternal(inflater, R.layout.activity_edit_quick_tag, null, false, component);
  }

  public static ActivityEditQuickTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditQuickTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_edit_quick_tag view; the cast assumes the view came from
    // that layout.
    return (ActivityEditQuickTagBinding)bind(component, view, R.layout.activity_edit_quick_tag);
  }
}
