/*
 * Gives typed, final references to five views of the activity_verify_code layout: four TextViews
 * and one EditText, edtCode. Static factories either inflate that layout through
 * ViewDataBinding.inflateInternal with R.layout.activity_verify_code or wrap an existing tree
 * through bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;

public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnActive;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final TextView tvReportError;

  /**
   * Parameters are matched by position. The four TextViews share a type, so a caller passing them
   * in the wrong order would compile yet swap the fields.
   */
  protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnActive, TextView btnBack, TextView btnSkip, EditText edtCode,
      TextView tvReportError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.btnBack = btnBack;
    this.btnSkip = btnSkip;
    this.edtCode = edtCode;
    this.tvReportError = tvReportError;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With it false, root, which may be null,
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
  }

  public static ActivityVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from activity_verify_code. The cast throws ClassCastException
    // if the binding found is another type.
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}
