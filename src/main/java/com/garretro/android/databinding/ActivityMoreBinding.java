/*
 * Declares the typed view fields and the view model slot for the activity_more layout, plus static
 * factories that build an instance by inflating that layout or by binding an existing view. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_more, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The subclass supplies
 * setViewModel.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;
import com.obrerix.ui.more.MoreViewModel;
import com.obrerix.view.SlidingTabLayout;
import com.obrerix.view.ViewPagerCustomDuration;

public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final ViewPagerCustomDuration pager;

  @NonNull
  public final SlidingTabLayout slidingTab;

  /**
   * Bindable view model; subclasses write it in setViewModel, and getViewModel returns it, null
   * until set.
   */
  @Bindable
  protected MoreViewModel mViewModel;

  /**
   * Takes views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentMain, ViewPagerCustomDuration pager, SlidingTabLayout slidingTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    this.pager = pager;
    this.slidingTab = slidingTab;
  }

  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, root, attachToRoot, component);
  }

  /**
   * Builds a standalone tree, with a null parent and attachToRoot false, so the caller must attach
   * the root view.
   */
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, null, false, component);
  }

  public static ActivityMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic result of ViewDataBinding.bind for activity_more to this type.
   */
  @Deprecated
  public static ActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoreBinding)bind(component, view, R.layout.activity_more);
  }
}
