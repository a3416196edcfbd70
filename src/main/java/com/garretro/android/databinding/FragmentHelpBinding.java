/*
 * Gives typed access to the views of the fragment_help layout and carries a bindable
 * HelpViewModel. Thirty-two final view fields are filled once through the protected constructor:
 * section headers, content layouts, text views, a NestedScrollView and the root LinearLayout. The
 * static inflate and bind factories give the layout id to ViewDataBinding, which creates the
 * concrete subclass; callers then set the model through setViewModel, which subclasses implement,
 * and read it back through getViewModel. Overloads without a component argument pass
 * DataBindingUtil's default component and reach the same library calls as the deprecated forms.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;
import com.obrerix.ui.help.HelpViewModel;

@SuppressWarnings("unused")
public abstract class FragmentHelpBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each keeps pointing at the
   * view found when the binding was built.
   */
  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout headerAppointment;

  @NonNull
  public final LinearLayout headerBackup;

  @NonNull
  public final LinearLayout headerCalendar;

  @NonNull
  public final TextView headerMainView;

  @NonNull
  public final LinearLayout headerQuicktags;

  @NonNull
  public final LinearLayout headerTaskBar;

  @NonNull
  public final LinearLayout layoutBackup;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final FrameLayout layoutEdtSearch;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutHelpAppointment;

  @NonNull
  public final LinearLayout layoutHelpContent;

  @NonNull
  public final LinearLayout layoutHelpError;

  @NonNull
  public final LinearLayout layoutHelpMainView;

  @NonNull
  public final LinearLayout layoutHelpQuicktags;

  @NonNull
  public final LinearLayout layoutHelpShare;

  @NonNull
  public final LinearLayout layoutHelpTaskbar;

  @NonNull
  public final LinearLayout layoutPicsVid;

  @NonNull
  public final LinearLayout layoutTextMsgToolbar;

  /**
   * The single NestedScrollView in the binding; callers that need to scroll the help content reach
   * it here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackAssusitant;

  @NonNull
  public final TextView tvHeaderDemo;

  @NonNull
  public final TextView tvHeaderError;

  @NonNull
  public final TextView tvHeaderShare;

  @NonNull
  public final TextView tvPicsVid;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvTextMsgToolbox;

  /**
   * The root LinearLayout, passed last to the constructor.
   */
  @NonNull
  public final LinearLayout viewParent;

  @Bindable
  protected HelpViewModel mViewModel;

  /**
   * The view arguments come in alphabetical order of field name with viewParent last, and a
   * subclass passes them by position, so adding or renaming a field shifts that order and the
   * caller's casts must move with it.
   */
  protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFeedback, LinearLayout headerAppointment, LinearLayout headerBackup,
      LinearLayout headerCalendar, TextView headerMainView, LinearLayout headerQuicktags,
      LinearLayout headerTaskBar, LinearLayout layoutBackup, LinearLayout layoutCalendar,
      FrameLayout layoutEdtSearch, LinearLayout layoutFeedback, LinearLayout layoutHeader,
      LinearLayout layoutHelpAppointment, LinearLayout layoutHelpContent,
      LinearLayout layoutHelpError, LinearLayout layoutHelpMainView,
      LinearLayout layoutHelpQuicktags, LinearLayout layoutHelpShare,
      LinearLayout layoutHelpTaskbar, LinearLayout layoutPicsVid,
      LinearLayout layoutTextMsgToolbar, NestedScrollView scrollView, TextView tvFeedback,
      TextView tvFeedbackAssusitant, TextView tvHeaderDemo, TextView tvHeaderError,
      TextView tvHeaderShare, TextView tvPicsVid, TextView tvPrivacyPolicy,
      TextView tvResultCount, TextView tvTermsOfUse, TextView tvTextMsgToolbox,
      LinearLayout viewParent) {
    // The super call must come first, so every view field is assigned only after the base binding
    // has taken the root view and the observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedback = btnFeedback;
    this.headerAppointment = headerAppointment;
    this.headerBackup = headerBackup;
    this.headerCalendar = headerCalendar;
    this.headerMainView = headerMainView;
    this.headerQuicktags = headerQuicktags;
    this.headerTaskBar = headerTaskBar;
    this.layoutBackup = layoutBackup;
    this.layoutCalendar = layoutCalendar;
    this.layoutEdtSearch = layoutEdtSearch;
    this.layoutFeedback = layoutFeedback;
    this.layoutHeader = layoutHeader;
    this.layoutHelpAppointment = layoutHelpAppointment;
    this.layoutHelpContent = layoutHelpContent;
    this.layoutHelpError = layoutHelpError;
    this.layoutHelpMainView = layoutHelpMainView;
    this.layoutHelpQuicktags = layoutHelpQuicktags;
    this.layoutHelpShare = layoutHelpShare;
    this.layoutHelpTaskbar = layoutHelpTaskbar;
    this.layoutPicsVid = layoutPicsVid;
    this.layoutTextMsgToolbar = layoutTextMsgToolbar;
    this.scrollView = scrollView;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackAssusitant = tvFeedbackAssusitant;
    this.tvHeaderDemo = tvHeaderDemo;
    this.tvHeaderError = tvHeaderError;
    this.tvHeaderShare = tvHeaderShare;
    this.tvPicsVid = tvPicsVid;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvResultCount = tvResultCount;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvTextMsgToolbox = tvTextMsgToolbox;
    this.viewParent = viewParent;
  }

  /**
   * Subclasses store the model in mViewModel; getViewModel reads that field directly, so it
   * returns whatever the last call stored, or null before any call.
   */
  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater takes layout parameters from
    // root without adding the view to it; with attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.fragment_help and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Has the same effect as calling the four-argument form with a null root and attachToRoot
    // false, so the result is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent and gets no
    // layout parameters from one.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
  }

  public static FragmentHelpBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_help; it builds a binding over that view
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.fragment_help so the library builds the binding for this layout, which the
    // cast then narrows to FragmentHelpBinding.
    return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
  }
}
