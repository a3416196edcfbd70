/*
 * Holds the seventeen views of the activity_confirm_removing_message layout as public final
 * fields: twelve TextViews, three LinearLayouts, a ConstraintLayout and a RecyclerView. Static
 * factories inflate the layout or bind an existing view of it. The class declares no bindable
 * variable, so it carries views only. All four inflate overloads and both bind overloads resolve
 * to ViewDataBinding with the same layout resource.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;

public abstract class ActivityConfirmRemovingMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCalls;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDeleteAll;

  @NonNull
  public final TextView btnOptionInfo;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView btnRetain;

  @NonNull
  public final LinearLayout btnRetainAll;

  @NonNull
  public final LinearLayout btnSMS;

  @NonNull
  public final TextView btnSortAsc;

  @NonNull
  public final TextView btnSortDesc;

  @NonNull
  public final TextView navBtnRight;

  @NonNull
  public final ConstraintLayout navLayout;

  @NonNull
  public final TextView navTvTitle;

  @NonNull
  public final TextView navTvTitle2;

  @NonNull
  public final RecyclerView rcMessages;

  @NonNull
  public final TextView tvCalls;

  @NonNull
  public final TextView tvSms;

  /**
   * Parameters are positional and many share the TextView type, so swapping two arguments still
   * compiles but wires a field to the wrong view; keep the order in step with the assignments
   * below.
   */
  protected ActivityConfirmRemovingMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnCalls, TextView btnDelete, TextView btnDeleteAll,
      TextView btnOptionInfo, TextView btnReport, TextView btnRetain, LinearLayout btnRetainAll,
      LinearLayout btnSMS, TextView btnSortAsc, TextView btnSortDesc, TextView navBtnRight,
      ConstraintLayout navLayout, TextView navTvTitle, TextView navTvTitle2, RecyclerView rcMessages,
      TextView tvCalls, TextView tvSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalls = btnCalls;
    this.btnDelete = btnDelete;
    this.btnDeleteAll = btnDeleteAll;
    this.btnOptionInfo = btnOptionInfo;
    this.btnReport = btnReport;
    this.btnRetain = btnRetain;
    this.btnRetainAll = btnRetainAll;
    this.btnSMS = btnSMS;
    this.btnSortAsc = btnSortAsc;
    this.btnSortDesc = btnSortDesc;
    this.navBtnRight = navBtnRight;
    this.navLayout = navLayout;
    this.navTvTitle = navTvTitle;
    this.navTvTitle2 = navTvTitle2;
    this.rcMessages = rcMessages;
    this.tvCalls = tvCalls;
    this.tvSms = tvSms;
  }

  @NonNull
  public static ActivityConfirmRemovingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form using DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmRemovingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, is also the parent the new
    // tree is added to.
    return ViewDataBinding.<ActivityConfirmRemovingMessageBinding>inflateInternal(inflater, R.layout.activity_confirm_removing_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmRemovingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmRemovingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is not attached anywhere until the caller
    // adds it.
    return ViewDataBinding.<ActivityConfirmRemovingMessageBinding>inflateInternal(inflater, R.layout.activity_confirm_removing_message, null, false, component);
  }

  public static ActivityConfirmRemovingMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmRemovingMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_confirm_removing_message; no views are created,
    // and the cast assumes the layout matches.
    return (ActivityConfirmRemovingMessageBinding)bind(component, view, R.layout.activity_confirm_removing_message);
  }
}
