/*
 * Exposes the views of the dialog_device_record layout as typed final fields and holds one
 * bindable DeviceRecordViewModel reference. Callers get an instance through inflate or bind. Every
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * and DataBindingUtil.getDefaultComponent() is supplied when no component is given. A concrete
 * subclass provides setViewModel and passes the looked-up views to the protected constructor,
 * which stores each one in its field.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;
import com.obrerix.view.widget.devicerecords.DeviceRecordViewModel;

public abstract class DialogDeviceRecordBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding keeps the same view
   * objects for its whole life.
   */
  @NonNull
  public final LinearLayout btnBackUp;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final AppCompatTextView btnDeviceRecordsInfo;

  @NonNull
  public final EditText edtRetainRecord;

  @NonNull
  public final TextView tvExistingRecords;

  @NonNull
  public final TextView tvExistingRecordsDate;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvKeepOnly;

  @NonNull
  public final TextView tvKeepOnlyDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Null until set; getViewModel returns it, and the subclass's setViewModel writes it.
   */
  @Bindable
  protected DeviceRecordViewModel mViewModel;

  /**
   * The views must arrive in parameter order. Several share the TextView type, so a swapped pair
   * would still compile but point the fields at the wrong views.
   */
  protected DialogDeviceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnBackUp, TextView btnClose, TextView btnContinue,
      AppCompatTextView btnDeviceRecordsInfo, EditText edtRetainRecord,
      TextView tvExistingRecords, TextView tvExistingRecordsDate, TextView tvHeader,
      TextView tvKeepOnly, TextView tvKeepOnlyDate, TextView tvTitle, ProgressBar viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackUp = btnBackUp;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnDeviceRecordsInfo = btnDeviceRecordsInfo;
    this.edtRetainRecord = edtRetainRecord;
    this.tvExistingRecords = tvExistingRecords;
    this.tvExistingRecordsDate = tvExistingRecordsDate;
    this.tvHeader = tvHeader;
    this.tvKeepOnly = tvKeepOnly;
    this.tvKeepOnlyDate = tvKeepOnlyDate;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  public abstract void setViewModel(@Nullable DeviceRecordViewModel viewModel);

  @Nullable
  public DeviceRecordViewModel getViewModel() {
    // Returns whatever the subclass last stored, or null if nothing was stored.
    return mViewModel;
  }

  @NonNull
  public static DialogDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the layout id decides which views are
    // inflated.
    return ViewDataBinding.<DialogDeviceRecordBinding>inflateInternal(inflater, R.layout.dialog_device_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DialogDeviceRecordBinding>inflateInternal(inflater, R.layout.dialog_device_record, null, false, component);
  }

  @NonNull
  public static DialogDeviceRecordBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; nothing new is created, only the binding around
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for view, and the result is cast to
    // this type.
    return (DialogDeviceRecordBinding)bind(component, view, R.layout.dialog_device_record);
  }
}
