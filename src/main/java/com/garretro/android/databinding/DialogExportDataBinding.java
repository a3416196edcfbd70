/*
 * Exposes the views of the dialog_export_data layout as typed final fields and holds one bindable
 * ExportDialogViewModel reference. Instances come only from the static inflate and bind overloads.
 * Each overload either adds DataBindingUtil.getDefaultComponent() and forwards, or calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The concrete
 * subclass implements setViewModel and hands the looked-up views to the protected constructor,
 * which stores them unchanged.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;
import com.obrerix.view.widget.exportdialog.ExportDialogViewModel;

public abstract class DialogExportDataBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the references never change
   * after construction.
   */
  @NonNull
  public final LinearLayout btnAllRecords;

  @NonNull
  public final LinearLayout btnAppts;

  @NonNull
  public final LinearLayout btnCalendarDay;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout btnEndDay;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final LinearLayout btnMainView;

  @NonNull
  public final LinearLayout btnQuickMsgs;

  @NonNull
  public final LinearLayout btnQuickTag;

  @NonNull
  public final LinearLayout btnStartDay;

  @NonNull
  public final LinearLayout btnWeblinks;

  /**
   * A LinearLayout grouping other views, not a button, despite sharing the LinearLayout type with
   * the btn fields.
   */
  @NonNull
  public final LinearLayout layoutSelectDays;

  @NonNull
  public final TextView tvEndDay;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvStartDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Null until set; getViewModel returns it, and the subclass's setViewModel writes it.
   */
  @Bindable
  protected ExportDialogViewModel mViewModel;

  /**
   * Argument order must match the field list exactly. Many parameters share LinearLayout or
   * TextView, so a misordered call still compiles and silently binds the wrong views.
   */
  protected DialogExportDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAllRecords, LinearLayout btnAppts, LinearLayout btnCalendarDay,
      TextView btnClose, LinearLayout btnEndDay, TextView btnExport, LinearLayout btnMainView,
      LinearLayout btnQuickMsgs, LinearLayout btnQuickTag, LinearLayout btnStartDay,
      LinearLayout btnWeblinks, LinearLayout layoutSelectDays, TextView tvEndDay,
      TextView tvHeader, TextView tvStartDay, TextView tvTitle, ProgressBar viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllRecords = btnAllRecords;
    this.btnAppts = btnAppts;
    this.btnCalendarDay = btnCalendarDay;
    this.btnClose = btnClose;
    this.btnEndDay = btnEndDay;
    this.btnExport = btnExport;
    this.btnMainView = btnMainView;
    this.btnQuickMsgs = btnQuickMsgs;
    this.btnQuickTag = btnQuickTag;
    this.btnStartDay = btnStartDay;
    this.btnWeblinks = btnWeblinks;
    this.layoutSelectDays = layoutSelectDays;
    this.tvEndDay = tvEndDay;
    this.tvHeader = tvHeader;
    this.tvStartDay = tvStartDay;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  public abstract void setViewModel(@Nullable ExportDialogViewModel viewModel);

  @Nullable
  public ExportDialogViewModel getViewModel() {
    // Returns the last stored view model, or null when none was stored.
    return mViewModel;
  }

  @NonNull
  public static DialogExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root; when false, root, if not null, only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes only the return type; R.layout.dialog_export_data decides the view
    // tree.
    return ViewDataBinding.<DialogExportDataBinding>inflateInternal(inflater, R.layout.dialog_export_data, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExportDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<DialogExportDataBinding>inflateInternal(inflater, R.layout.dialog_export_data, null, false, component);
  }

  @NonNull
  public static DialogExportDataBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExportDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for view; the result is cast to
    // DialogExportDataBinding.
    return (DialogExportDataBinding)bind(component, view, R.layout.dialog_export_data);
  }
}
