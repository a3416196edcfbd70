/*
 * Holds sixteen views of the activity_edit_web_link layout as public final fields: eight
 * TextViews, four LinearLayouts, a NestedScrollView, a ConstraintLayout, a RecyclerView and a
 * WaveView. Static factories inflate the layout or bind an existing view of it. No bindable
 * variable is declared, so the binding carries views only. Every factory resolves through
 * ViewDataBinding with the same layout resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;
import com.obrerix.view.WaveView;

public abstract class ActivityEditWebLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDefaultLink;

  @NonNull
  public final LinearLayout btnRateApp;

  @NonNull
  public final TextView btnSupport;

  @NonNull
  public final TextView btnWordTextInfo;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final TextView navBtnLeft;

  @NonNull
  public final TextView navBtnRight;

  @NonNull
  public final ConstraintLayout navLayout;

  @NonNull
  public final TextView navTvTitle;

  @NonNull
  public final TextView navTvTitle2;

  @NonNull
  public final RecyclerView rcQuickTag;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final LinearLayout viewAddNew;

  @NonNull
  public final LinearLayout viewRestore;

  @NonNull
  public final LinearLayout viewTitle;

  @NonNull
  public final WaveView viewWave;

  /**
   * There are sixteen positional view arguments, eight of them TextViews, so a swapped pair still
   * compiles; keep the order matching the assignments below.
   */
  protected ActivityEditWebLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDefaultLink, LinearLayout btnRateApp, TextView btnSupport,
      TextView btnWordTextInfo, NestedScrollView layoutContent, TextView navBtnLeft,
      TextView navBtnRight, ConstraintLayout navLayout, TextView navTvTitle, TextView navTvTitle2,
      RecyclerView rcQuickTag, TextView tvHeader, LinearLayout viewAddNew, LinearLayout viewRestore,
      LinearLayout viewTitle, WaveView viewWave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDefaultLink = btnDefaultLink;
    this.btnRateApp = btnRateApp;
    this.btnSupport = btnSupport;
    this.btnWordTextInfo = btnWordTextInfo;
    this.layoutContent = layoutContent;
    this.navBtnLeft = navBtnLeft;
    this.navBtnRight = navBtnRight;
    this.navLayout = navLayout;
    this.navTvTitle = navTvTitle;
    this.navTvTitle2 = navTvTitle2;
    this.rcQuickTag = rcQuickTag;
    this.tvHeader = tvHeader;
    this.viewAddNew = viewAddNew;
    this.viewRestore = viewRestore;
    this.viewTitle = viewTitle;
    this.viewWave = viewWave;
  }

  @NonNull
  public static ActivityEditWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag through; when attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityEditWebLinkBinding>inflateInternal(inflater, R.layout.activity_edit_web_link, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: takes the default component, then uses the overload that inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so the new tree is returned without a parent.
    return ViewDataBinding.<ActivityEditWebLinkBinding>inflateInternal(inflater, R.layout.activity_edit_web_link, null, false, component);
  }

  public static ActivityEditWebLinkBinding bind(@NonNull View view) {
    // Convenience form of bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditWebLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; the cast relies on view being the root of an activity_edit_web_link tree.
    return (ActivityEditWebLinkBinding)bind(component, view, R.layout.activity_edit_web_link);
  }
}
