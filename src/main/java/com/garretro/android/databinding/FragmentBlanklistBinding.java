/*
 * Gives typed access to the views of the fragment_blanklist layout. The static inflate and bind
 * factories pass that layout id to ViewDataBinding, which builds the concrete binding and fills
 * the ten final view fields through the protected constructor. Callers then read the list, the two
 * edit fields and the text buttons straight from those fields instead of looking each one up by
 * id. Overloads without a component argument supply DataBindingUtil's default component, so every
 * route ends in the same library call.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;

@SuppressWarnings("unused")
public abstract class FragmentBlanklistBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * for the whole life of the binding.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnContacts;

  @NonNull
  public final TextView btnDialer;

  @NonNull
  public final TextView btnRecents;

  @NonNull
  public final EditText edtContactName;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final FrameLayout layoutPhoneNumber;

  @NonNull
  public final RecyclerView rcBlanklist;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final LinearLayout viewParent;

  /**
   * The view arguments arrive in alphabetical order of field name, with viewParent last; the
   * subclass passes them by position, so that order and its casts must stay in step.
   */
  protected FragmentBlanklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, TextView btnContacts, TextView btnDialer, TextView btnRecents,
      EditText edtContactName, EditText edtPhoneNumber, FrameLayout layoutPhoneNumber,
      RecyclerView rcBlanklist, TextView tvNoData, LinearLayout viewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnContacts = btnContacts;
    this.btnDialer = btnDialer;
    this.btnRecents = btnRecents;
    this.edtContactName = edtContactName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.rcBlanklist = rcBlanklist;
    this.tvNoData = tvNoData;
    this.viewParent = viewParent;
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static FragmentBlanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlanklistBinding>inflateInternal(inflater, R.layout.fragment_blanklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlanklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which is the same as calling the four-argument form with a null
    // root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlanklistBinding>inflateInternal(inflater, R.layout.fragment_blanklist, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_blanklist rather than inflating a new
   * one.
   */
  public static FragmentBlanklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlanklistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBlanklistBinding)bind(component, view, R.layout.fragment_blanklist);
  }
}
