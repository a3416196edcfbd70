/*
 * Gives typed, final references to four views of the activity_privacy_policy layout: a
 * ConstraintLayout, two RecyclerViews and a NestedScrollView. Its static factories produce a
 * binding in one of two ways: by inflating that layout, or by wrapping a view tree already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_privacy_policy. Both bind overloads end in ViewDataBinding.bind with the same
 * id. The shorter overloads only fill in DataBindingUtil.getDefaultComponent().
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final RecyclerView rcHeader;

  @NonNull
  public final NestedScrollView scrContent;

  protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentMain, RecyclerView rcContent, RecyclerView rcHeader,
      NestedScrollView scrContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is assigned once, after the base class has the root, and is final from then
    // on.
    this.contentMain = contentMain;
    this.rcContent = rcContent;
    this.rcHeader = rcHeader;
    this.scrContent = scrContent;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With it false, root, which may be
    // null, only supplies layout parameters.
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
  }

  public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree instead of inflating a new one. The cast throws ClassCastException if
    // the binding returned for this layout id is of another type.
    return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
  }
}
