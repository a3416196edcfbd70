/*
 * Holds typed, final references to nine views of the activity_start layout: a ScrollView, four
 * LinearLayouts including layoutRoot, and four TextViews. It also provides the static factories
 * for getting a binding. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_start. bind wraps a tree already inflated from that layout. Overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * ActivityStartBindingImpl fills this from slot 0, so it is the layout's root view itself, not a
   * child of it.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutShowTaskBar;

  @NonNull
  public final LinearLayout layoutShowTeamCollab;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMenuTaskDone;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  /**
   * Parameters are matched by position. ActivityStartBindingImpl passes array-slot casts in this
   * order, so reordering same-typed parameters would compile but attach each field to another
   * view.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, LinearLayout layoutContent, LinearLayout layoutRoot,
      LinearLayout layoutShowTaskBar, LinearLayout layoutShowTeamCollab, ScrollView scrollView,
      TextView tvMenuTaskDone, TextView tvPrivacyPolicy, TextView tvTermsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutShowTaskBar = layoutShowTaskBar;
    this.layoutShowTeamCollab = layoutShowTeamCollab;
    this.scrollView = scrollView;
    this.tvMenuTaskDone = tvMenuTaskDone;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With it false, root, which may be null,
    // only provides layout parameters.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from activity_start. The cast throws ClassCastException if the
    // binding for that layout id is not this type.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
