/*
 * Gives typed access to the four views of the activity_choose_phone layout through public final
 * fields. Static factories either inflate that layout or wrap a view already inflated from it.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with the same layout resource.
 * The class is abstract, so the object returned is the subclass the data binding library maps to
 * that layout.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;
import com.obrerix.view.SearchView;

public abstract class ActivityChoosePhoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final FrameLayout layoutEdtSearch;

  @NonNull
  public final RecyclerView rcPhone;

  @NonNull
  public final SearchView searchView;

  /**
   * Each view is stored exactly as passed, so callers must supply them in the declared order; the
   * component, root and observed-field count go to ViewDataBinding first.
   */
  protected ActivityChoosePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentMain, FrameLayout layoutEdtSearch, RecyclerView rcPhone,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    this.layoutEdtSearch = layoutEdtSearch;
    this.rcPhone = rcPhone;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivityChoosePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null, then defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoosePhoneBinding>inflateInternal(inflater, R.layout.activity_choose_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoosePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the new tree without a parent until the caller adds it.
    return ViewDataBinding.<ActivityChoosePhoneBinding>inflateInternal(inflater, R.layout.activity_choose_phone, null, false, component);
  }

  public static ActivityChoosePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no views; the cast holds only when view is the root of an
    // activity_choose_phone tree.
    return (ActivityChoosePhoneBinding)bind(component, view, R.layout.activity_choose_phone);
  }
}
