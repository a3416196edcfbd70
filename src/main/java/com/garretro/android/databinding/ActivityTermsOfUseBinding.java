/*
 * Gives typed, final references to the same four view types and names as the privacy-policy
 * binding (contentMain, rcContent, rcHeader, scrContent), but for the activity_terms_of_use
 * layout. Its inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_terms_of_use. Its bind overloads wrap a tree already inflated from that
 * layout. The shorter forms only add DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityTermsOfUseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final RecyclerView rcHeader;

  @NonNull
  public final NestedScrollView scrContent;

  protected ActivityTermsOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentMain, RecyclerView rcContent, RecyclerView rcHeader,
      NestedScrollView scrContent) {
    // The base class receives the root and local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    this.rcContent = rcContent;
    this.rcHeader = rcHeader;
    this.scrContent = scrContent;
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With it false, root, which may be
    // null, only supplies layout parameters.
    return ViewDataBinding.<ActivityTermsOfUseBinding>inflateInternal(inflater, R.layout.activity_terms_of_use, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityTermsOfUseBinding>inflateInternal(inflater, R.layout.activity_terms_of_use, null, false, component);
  }

  public static ActivityTermsOfUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsOfUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding for this layout id is another type.
    return (ActivityTermsOfUseBinding)bind(component, view, R.layout.activity_terms_of_use);
  }
}
