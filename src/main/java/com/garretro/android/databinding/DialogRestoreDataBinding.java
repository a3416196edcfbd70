/*
 * Exposes the views of the dialog_restore_data layout as typed final fields and holds one bindable
 * RestoreDialogViewModel reference. The static inflate and bind overloads are the entry points.
 * Each overload supplies DataBindingUtil.getDefaultComponent() when none is passed and ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A subclass
 * implements setViewModel and passes the looked-up views to the protected constructor, which
 * stores them in the matching fields.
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

import com.garretro.android.R;
import com.obrerix.view.widget.restoredialog.RestoreDialogViewModel;

public abstract class DialogRestoreDataBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it always refers to the same
   * view.
   */
  @NonNull
  public final LinearLayout btnAppts;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout btnDeleteFile;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final LinearLayout btnKeepFile;

  @NonNull
  public final LinearLayout btnMainView;

  @NonNull
  public final LinearLayout btnQuickMsgs;

  @NonNull
  public final LinearLayout btnQuickTag;

  @NonNull
  public final LinearLayout btnWeblinks;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until set; getViewModel returns it, and the subclass's setViewModel writes it.
   */
  @Bindable
  protected RestoreDialogViewModel mViewModel;

  /**
   * Views must be passed in declaration order. Several parameters share LinearLayout or TextView,
   * so a swapped pair would compile yet bind the wrong views.
   */
  protected DialogRestoreDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAppts, TextView btnClose, LinearLayout btnDeleteFile, TextView btnExport,
      LinearLayout btnKeepFile, LinearLayout btnMainView, LinearLayout btnQuickMsgs,
      LinearLayout btnQuickTag, LinearLayout btnWeblinks, TextView tvHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppts = btnAppts;
    this.btnClose = btnClose;
    this.btnDeleteFile = btnDeleteFile;
    this.btnExport = btnExport;
    this.btnKeepFile = btnKeepFile;
    this.btnMainView = btnMainView;
    this.btnQuickMsgs = btnQuickMsgs;
    this.btnQuickTag = btnQuickTag;
    this.btnWeblinks = btnWeblinks;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable RestoreDialogViewModel viewModel);

  @Nullable
  public RestoreDialogViewModel getViewModel() {
    // Returns the last view model stored by the subclass, or null if none was stored.
    return mViewModel;
  }

  @NonNull
  public static DialogRestoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRestoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument sets only the return type; the layout id picks what is inflated.
    return ViewDataBinding.<DialogRestoreDataBinding>inflateInternal(inflater, R.layout.dialog_restore_data, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRestoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRestoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<DialogRestoreDataBinding>inflateInternal(inflater, R.layout.dialog_restore_data, null, false, component);
  }

  @NonNull
  public static DialogRestoreDataBinding bind(@NonNull View view) {
    // Builds a binding around a view tree that already exists rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRestoreDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to create for view; the result is cast to
    // DialogRestoreDataBinding.
    return (DialogRestoreDataBinding)bind(component, view, R.layout.dialog_restore_data);
  }
}
