/*
 * Gives typed access to the seventeen views of the fragment_error layout: four edit fields, the
 * text buttons, the labels and two LinearLayouts. The static inflate and bind factories hand the
 * layout id to ViewDataBinding, which creates the concrete subclass, and that subclass fills every
 * final field through the protected constructor. The overloads that take no component supply
 * DataBindingUtil's default, so the two inflate routes and the two bind routes each end in one
 * library call.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;

@SuppressWarnings("unused")
public abstract class FragmentErrorBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and set once in the constructor; it stays tied to
   * the view found at binding time even if the hierarchy is later changed.
   */
  @NonNull
  public final TextView btnEmail;

  @NonNull
  public final TextView btnLinkGarreTro;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText edtCarrierName;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final EditText edtMyPhone;

  @NonNull
  public final EditText edtPhoneModel;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvMessageMaxCharacter;

  @NonNull
  public final TextView tvMyCarrierName;

  @NonNull
  public final TextView tvMyPhone;

  @NonNull
  public final TextView tvMyPhoneModel;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvReportError;

  @NonNull
  public final TextView tvSuggestFeature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewParent;

  /**
   * The arguments follow alphabetical order of field name, with viewParent last, and the subclass
   * supplies them by position; renaming or adding a field changes that order, and every cast in
   * the caller must move with it.
   */
  protected FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEmail, TextView btnLinkGarreTro, TextView btnSend, EditText edtCarrierName,
      EditText edtFeedback, EditText edtMyPhone, EditText edtPhoneModel, LinearLayout layoutRoot,
      TextView tvMessageMaxCharacter, TextView tvMyCarrierName, TextView tvMyPhone,
      TextView tvMyPhoneModel, TextView tvOther, TextView tvReportError, TextView tvSuggestFeature,
      TextView tvTitle, LinearLayout viewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.btnLinkGarreTro = btnLinkGarreTro;
    this.btnSend = btnSend;
    this.edtCarrierName = edtCarrierName;
    this.edtFeedback = edtFeedback;
    this.edtMyPhone = edtMyPhone;
    this.edtPhoneModel = edtPhoneModel;
    this.layoutRoot = layoutRoot;
    this.tvMessageMaxCharacter = tvMessageMaxCharacter;
    this.tvMyCarrierName = tvMyCarrierName;
    this.tvMyPhone = tvMyPhone;
    this.tvMyPhoneModel = tvMyPhoneModel;
    this.tvOther = tvOther;
    this.tvReportError = tvReportError;
    this.tvSuggestFeature = tvSuggestFeature;
    this.tvTitle = tvTitle;
    this.viewParent = viewParent;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so passing null for root
    // with attachToRoot false gives a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null but attachToRoot is false, LayoutInflater takes layout parameters from
    // root without adding the view to it.
    return ViewDataBinding.<FragmentErrorBinding>inflateInternal(inflater, R.layout.fragment_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, the same as the four-argument form
    // with a null root and false.
    return ViewDataBinding.<FragmentErrorBinding>inflateInternal(inflater, R.layout.fragment_error, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_error; it builds a binding over it rather
   * than inflating a new view.
   */
  public static FragmentErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding type created for fragment_error.
    return (FragmentErrorBinding)bind(component, view, R.layout.fragment_error);
  }
}
