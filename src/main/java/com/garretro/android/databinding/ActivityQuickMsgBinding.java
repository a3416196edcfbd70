/*
 * Exposes typed, final references to thirty views of the activity_quick_msg layout: text views,
 * edit texts, linear layouts, two RecyclerViews, a NestedScrollView, a ConstraintLayout and one
 * plain View. Static factories supply the binding. Callers either inflate the layout through one
 * of four inflate overloads, all ending in ViewDataBinding.inflateInternal with
 * R.layout.activity_quick_msg, or wrap an already inflated tree through bind. Overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent(). ActivityQuickMsgBindingImpl
 * extends this type and supplies the views to its constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;

public abstract class ActivityQuickMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAMNote;

  @NonNull
  public final LinearLayout btnAMReminder;

  @NonNull
  public final TextView btnAdd;

  /**
   * Typed as AppCompatTextView, unlike the other text buttons, so AppCompat methods on it need no
   * cast.
   */
  @NonNull
  public final AppCompatTextView btnAddInfo;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDeleteLastMessage;

  @NonNull
  public final LinearLayout btnOpenSMSDefault;

  @NonNull
  public final LinearLayout btnPMFllwUp;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSupport;

  @NonNull
  public final LinearLayout btnTimeDelay;

  @NonNull
  public final TextView btnTimeNote;

  @NonNull
  public final TextView btnWordTextInfo;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final EditText edtNameMessage;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView listMessage;

  @NonNull
  public final RecyclerView rvListMessage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final LinearLayout viewAction;

  @NonNull
  public final LinearLayout viewDeleteLast;

  @NonNull
  public final LinearLayout viewEditName;

  /**
   * Declared only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewMessageEdit;

  @NonNull
  public final LinearLayout viewMsg;

  @NonNull
  public final LinearLayout viewSupport;

  @NonNull
  public final LinearLayout viewWordMsg;

  @NonNull
  public final LinearLayout viewWordMsgContent;

  /**
   * Parameters are matched by position, not name. ActivityQuickMsgBindingImpl passes them as casts
   * of array slots in this exact order. Swapping two parameters of the same type would still
   * compile but would wire each field to the other's view.
   */
  protected ActivityQuickMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAMNote, LinearLayout btnAMReminder, TextView btnAdd,
      AppCompatTextView btnAddInfo, TextView btnDelete, TextView btnDeleteLastMessage,
      LinearLayout btnOpenSMSDefault, LinearLayout btnPMFllwUp, TextView btnSave,
      TextView btnSupport, LinearLayout btnTimeDelay, TextView btnTimeNote,
      TextView btnWordTextInfo, EditText edtMessage, EditText edtNameMessage,
      ConstraintLayout layoutHeader, RecyclerView listMessage, RecyclerView rvListMessage,
      NestedScrollView scrollView, TextView tvMsg, TextView tvPhoneNumber, LinearLayout viewAction,
      LinearLayout viewDeleteLast, LinearLayout viewEditName, View viewLine,
      LinearLayout viewMessageEdit, LinearLayout viewMsg, LinearLayout viewSupport,
      LinearLayout viewWordMsg, LinearLayout viewWordMsgContent) {
    // _localFieldCount goes to the base class unchanged; ActivityQuickMsgBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAMNote = btnAMNote;
    this.btnAMReminder = btnAMReminder;
    this.btnAdd = btnAdd;
    this.btnAddInfo = btnAddInfo;
    this.btnDelete = btnDelete;
    this.btnDeleteLastMessage = btnDeleteLastMessage;
    this.btnOpenSMSDefault = btnOpenSMSDefault;
    this.btnPMFllwUp = btnPMFllwUp;
    this.btnSave = btnSave;
    this.btnSupport = btnSupport;
    this.btnTimeDelay = btnTimeDelay;
    this.btnTimeNote = btnTimeNote;
    this.btnWordTextInfo = btnWordTextInfo;
    this.edtMessage = edtMessage;
    this.edtNameMessage = edtNameMessage;
    this.layoutHeader = layoutHeader;
    this.listMessage = listMessage;
    this.rvListMessage = rvListMessage;
    this.scrollView = scrollView;
    this.tvMsg = tvMsg;
    this.tvPhoneNumber = tvPhoneNumber;
    this.viewAction = viewAction;
    this.viewDeleteLast = viewDeleteLast;
    this.viewEditName = viewEditName;
    this.viewLine = viewLine;
    this.viewMessageEdit = viewMessageEdit;
    this.viewMsg = viewMsg;
    this.viewSupport = viewSupport;
    this.viewWordMsg = viewWordMsg;
    this.viewWordMsgContent = viewWordMsgContent;
  }

  @NonNull
  public static ActivityQuickMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the caller never handles one directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With it false, root, which may be
    // null, only supplies layout parameters.
    return ViewDataBinding.<ActivityQuickMsgBinding>inflateInternal(inflater, R.layout.activity_quick_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root view is not in any hierarchy until the caller
    // adds it.
    return ViewDataBinding.<ActivityQuickMsgBinding>inflateInternal(inflater, R.layout.activity_quick_msg, null, false, component);
  }

  public static ActivityQuickMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from activity_quick_msg instead of inflating a new one. The
    // cast throws ClassCastException if the binding found for that layout id is not this type.
    return (ActivityQuickMsgBinding)bind(component, view, R.layout.activity_quick_msg);
  }
}
