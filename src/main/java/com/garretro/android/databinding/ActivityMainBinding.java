/*
 * Declares typed, non-null references to the views of R.layout.activity_main, plus a bindable view
 * model slot whose setter is left to a subclass. A subclass passes every view to the protected
 * constructor in one fixed positional order, and each field is assigned there exactly once.
 * Callers get an instance either by inflating the layout through the static inflate methods or by
 * wrapping an already inflated view through bind. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones that take it. getViewModel reads
 * the same mViewModel field that the subclass setter writes.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.obrerix.ui.main.MainViewModel;
import com.obrerix.view.MenuView;
import com.obrerix.view.MenuViewAppt;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as MenuViewAppt, not the MenuView type used by filterMenuView, smsMenuView, tagMenuView
   * and taskMenuView, so code that handles the menus alike needs a separate path or cast for this
   * one.
   */
  @NonNull
  public final MenuViewAppt apptMenuView;

  @NonNull
  public final TextView btnBackCitiesFilter;

  /**
   * A FrameLayout, unlike the TextView buttons around it, so TextView setters do not apply to it.
   */
  @NonNull
  public final FrameLayout btnChangeTimeFilter;

  /**
   * The eight btnFilter fields share the ConstraintLayout type, and each has a tvFilterIcon field
   * with the same suffix; the Fllow spelling must be matched exactly when referencing these
   * fields.
   */
  @NonNull
  public final ConstraintLayout btnFilterAppointment;

  @NonNull
  public final ConstraintLayout btnFilterAppt;

  @NonNull
  public final ConstraintLayout btnFilterDone;

  @NonNull
  public final ConstraintLayout btnFilterDrop;

  @NonNull
  public final ConstraintLayout btnFilterFllowUp;

  @NonNull
  public final ConstraintLayout btnFilterInProgress;

  @NonNull
  public final ConstraintLayout btnFilterNote;

  @NonNull
  public final ConstraintLayout btnFilterStar;

  @NonNull
  public final TextView btnGoogle;

  @NonNull
  public final TextView btnHideApptMenuView;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final TextView btnUnfold;

  @NonNull
  public final TextView btnUnfoldText;

  @NonNull
  public final CardView cardActions;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A plain View, as are dividerAppt, lineView and viewSettingEmpty, so only generic View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerAppt;

  /**
   * An AutoCompleteTextView, so a suggestion adapter can be attached to it directly.
   */
  @NonNull
  public final AutoCompleteTextView edtSearch;

  @NonNull
  public final MenuView filterMenuView;

  @NonNull
  public final GifImageView gifViewPlayer;

  @NonNull
  public final TextView icAutoFilterDelete;

  @NonNull
  public final TextView icDelete;

  @NonNull
  public final TextView icSearch;

  @NonNull
  public final TextView iconMenuDelete;

  /**
   * The only ImageView among the iconMenu fields, whose siblings are TextViews, so code that sets
   * text on every menu icon has to leave this one out.
   */
  @NonNull
  public final ImageView iconMenuDeleted;

  @NonNull
  public final TextView iconMenuRestore;

  @NonNull
  public final TextView iconMenuTaskDone;

  @NonNull
  public final TextView iconMenuTaskDropped;

  @NonNull
  public final TextView iconMenuTaskFollowUp;

  @NonNull
  public final TextView iconMenuTaskInProcess;

  @NonNull
  public final TextView iconTabDelete;

  @NonNull
  public final TextView iconTabFilter;

  @NonNull
  public final TextView iconTabQuickTag;

  @NonNull
  public final TextView iconTabSMS;

  @NonNull
  public final TextView iconTabScrollDown;

  @NonNull
  public final TextView iconTabScrollUp;

  @NonNull
  public final TextView iconTabTask;

  @NonNull
  public final AppCompatImageView imvCalling;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContentMain;

  @NonNull
  public final ConstraintLayout layoutEdtSearch;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutQuickFilter;

  @NonNull
  public final View lineView;

  /**
   * Typed FastScrollRecyclerView, unlike listCitiesAppt below, which is a plain RecyclerView.
   */
  @NonNull
  public final FastScrollRecyclerView listCallMessageLogs;

  @NonNull
  public final RecyclerView listCitiesAppt;

  @NonNull
  public final LinearLayout menuDelete;

  @NonNull
  public final LinearLayout menuDeleted;

  @NonNull
  public final LinearLayout menuRestore;

  @NonNull
  public final LinearLayout menuTaskDone;

  @NonNull
  public final LinearLayout menuTaskDropped;

  @NonNull
  public final LinearLayout menuTaskFollowUp;

  @NonNull
  public final LinearLayout menuTaskInProcess;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final MenuView smsMenuView;

  @NonNull
  public final LinearLayout tabDelete;

  @NonNull
  public final LinearLayout tabFilter;

  @NonNull
  public final LinearLayout tabQuickTag;

  @NonNull
  public final LinearLayout tabSMS;

  @NonNull
  public final LinearLayout tabScrollDown;

  @NonNull
  public final LinearLayout tabScrollUp;

  @NonNull
  public final LinearLayout tabTask;

  @NonNull
  public final MenuView tagMenuView;

  @NonNull
  public final LinearLayout taskBarTemp2;

  @NonNull
  public final MenuView taskMenuView;

  @NonNull
  public final TextView tvFilterIconAppointment;

  @NonNull
  public final TextView tvFilterIconAppt;

  @NonNull
  public final TextView tvFilterIconDone;

  @NonNull
  public final TextView tvFilterIconDrop;

  @NonNull
  public final TextView tvFilterIconFllowUp;

  @NonNull
  public final TextView tvFilterIconInProgress;

  @NonNull
  public final TextView tvFilterIconNote;

  @NonNull
  public final TextView tvFilterIconStar;

  @NonNull
  public final TextView tvFilterTitleAppt;

  @NonNull
  public final TextView tvFilterTitleInAppointment;

  @NonNull
  public final TextView tvFilterTitleInDone;

  @NonNull
  public final TextView tvFilterTitleInDrop;

  @NonNull
  public final TextView tvFilterTitleInFllowUp;

  @NonNull
  public final TextView tvFilterTitleInProgress;

  @NonNull
  public final TextView tvFilterTitleNote;

  @NonNull
  public final TextView tvFilterTitleStar;

  @NonNull
  public final TextView tvIconDown;

  @NonNull
  public final TextView tvMenuDelete;

  @NonNull
  public final TextView tvMenuDeleted;

  @NonNull
  public final TextView tvMenuRestore;

  @NonNull
  public final TextView tvMenuTaskDone;

  @NonNull
  public final TextView tvMenuTaskDropped;

  @NonNull
  public final TextView tvMenuTaskFollowUp;

  @NonNull
  public final TextView tvMenuTaskInProcess;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvTabDelete;

  @NonNull
  public final TextView tvTabFilter;

  @NonNull
  public final TextView tvTabQuickTag;

  @NonNull
  public final TextView tvTabSMS;

  @NonNull
  public final TextView tvTabScrollDown;

  @NonNull
  public final TextView tvTabScrollUp;

  @NonNull
  public final TextView tvTabTask;

  @NonNull
  public final TextView tvTimeDataLoaded;

  @NonNull
  public final TextView tvTotalRecordAppt;

  @NonNull
  public final TextView tvTotalRecordApptToday;

  @NonNull
  public final LinearLayout viewApptMenuView;

  @NonNull
  public final FrameLayout viewCitiesAppt;

  @NonNull
  public final LinearLayout viewFilterAppt;

  @NonNull
  public final LinearLayout viewLoadingCitiesAppt;

  @NonNull
  public final LinearLayout viewSearchCountResult;

  @NonNull
  public final View viewSettingEmpty;

  @NonNull
  public final LinearLayout viewWebLink;

  @NonNull
  public final LinearLayout viewWebLinkList;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Arguments are positional and follow the order of the field declarations above. Many neighbours
   * share a type, such as the run of ConstraintLayout btnFilter arguments, so swapping two of them
   * still compiles but wires each field to the other's view. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MenuViewAppt apptMenuView, TextView btnBackCitiesFilter,
      FrameLayout btnChangeTimeFilter, ConstraintLayout btnFilterAppointment,
      ConstraintLayout btnFilterAppt, ConstraintLayout btnFilterDone,
      ConstraintLayout btnFilterDrop, ConstraintLayout btnFilterFllowUp,
      ConstraintLayout btnFilterInProgress, ConstraintLayout btnFilterNote,
      ConstraintLayout btnFilterStar, TextView btnGoogle, TextView btnHideApptMenuView,
      TextView btnMenu, TextView btnUnfold, TextView btnUnfoldText, CardView cardActions,
      CoordinatorLayout coordinatorLayout, View divider, View dividerAppt, AutoCompleteTextView edtSearch,
      MenuView filterMenuView, GifImageView gifViewPlayer, TextView icAutoFilterDelete,
      TextView icDelete, TextView icSearch, TextView iconMenuDelete, ImageView iconMenuDeleted,
      TextView iconMenuRestore, TextView iconMenuTaskDone, TextView iconMenuTaskDropped,
      TextView iconMenuTaskFollowUp, TextView iconMenuTaskInProcess, TextView iconTabDelete,
      TextView iconTabFilter, TextView iconTabQuickTag, TextView iconTabSMS,
      TextView iconTabScrollDown, TextView iconTabScrollUp, TextView iconTabTask,
      AppCompatImageView imvCalling, ConstraintLayout layoutActionBar, LinearLayout layoutBottomMenu,
      FrameLayout layoutContent, LinearLayout layoutContentMain, ConstraintLayout layoutEdtSearch,
      LinearLayout layoutFilter, LinearLayout layoutQuickFilter, View lineView,
      FastScrollRecyclerView listCallMessageLogs, RecyclerView listCitiesAppt,
      LinearLayout menuDelete, LinearLayout menuDeleted, LinearLayout menuRestore,
      LinearLayout menuTaskDone, LinearLayout menuTaskDropped,
      LinearLayout menuTaskFollowUp, LinearLayout menuTaskInProcess, LinearLayout searchView,
      SkeletonLayout skeletonLayout, MenuView smsMenuView, LinearLayout tabDelete,
      LinearLayout tabFilter, LinearLayout tabQuickTag, LinearLayout tabSMS,
      LinearLayout tabScrollDown, LinearLayout tabScrollUp, LinearLayout tabTask,
      MenuView tagMenuView, LinearLayout taskBarTemp2, MenuView taskMenuView,
      TextView tvFilterIconAppointment, TextView tvFilterIconAppt, TextView tvFilterIconDone,
      TextView tvFilterIconDrop, TextView tvFilterIconFllowUp, TextView tvFilterIconInProgress,
      TextView tvFilterIconNote, TextView tvFilterIconStar, TextView tvFilterTitleAppt,
      TextView tvFilterTitleInAppointment, TextView tvFilterTitleInDone,
      TextView tvFilterTitleInDrop, TextView tvFilterTitleInFllowUp,
      TextView tvFilterTitleInProgress, TextView tvFilterTitleNote, TextView tvFilterTitleStar,
      TextView tvIconDown, TextView tvMenuDelete, TextView tvMenuDeleted,
      TextView tvMenuRestore, TextView tvMenuTaskDone, TextView tvMenuTaskDropped,
      TextView tvMenuTaskFollowUp, TextView tvMenuTaskInProcess, TextView tvNoData,
      TextView tvResultCount, TextView tvTabDelete, TextView tvTabFilter, TextView tvTabQuickTag,
      TextView tvTabSMS, TextView tvTabScrollDown, TextView tvTabScrollUp, TextView tvTabTask,
      TextView tvTimeDataLoaded, TextView tvTotalRecordAppt, TextView tvTotalRecordApptToday,
      LinearLayout viewApptMenuView, FrameLayout viewCitiesAppt, LinearLayout viewFilterAppt,
      LinearLayout viewLoadingCitiesAppt, LinearLayout viewSearchCountResult, View viewSettingEmpty,
      LinearLayout viewWebLink, LinearLayout viewWebLinkList) {
    // The base class receives the component, root and observed-field count; the view fields are
    // then stored with no null checks, so a null argument ends up in a field marked @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.apptMenuView = apptMenuView;
    this.btnBackCitiesFilter = btnBackCitiesFilter;
    this.btnChangeTimeFilter = btnChangeTimeFilter;
    this.btnFilterAppointment = btnFilterAppointment;
    this.btnFilterAppt = btnFilterAppt;
    this.btnFilterDone = btnFilterDone;
    this.btnFilterDrop = btnFilterDrop;
    this.btnFilterFllowUp = btnFilterFllowUp;
    this.btnFilterInProgress = btnFilterInProgress;
    this.btnFilterNote = btnFilterNote;
    this.btnFilterStar = btnFilterStar;
    this.btnGoogle = btnGoogle;
    this.btnHideApptMenuView = btnHideApptMenuView;
    this.btnMenu = btnMenu;
    this.btnUnfold = btnUnfold;
    this.btnUnfoldText = btnUnfoldText;
    this.cardActions = cardActions;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.dividerAppt = dividerAppt;
    this.edtSearch = edtSearch;
    this.filterMenuView = filterMenuView;
    this.gifViewPlayer = gifViewPlayer;
    this.icAutoFilterDelete = icAutoFilterDelete;
    this.icDelete = icDelete;
    this.icSearch = icSearch;
    this.iconMenuDelete = iconMenuDelete;
    this.iconMenuDeleted = iconMenuDeleted;
    this.iconMenuRestore = iconMenuRestore;
    this.iconMenuTaskDone = iconMenuTaskDone;
    this.iconMenuTaskDropped = iconMenuTaskDropped;
    this.iconMenuTaskFollowUp = iconMenuTaskFollowUp;
    this.iconMenuTaskInProcess = iconMenuTaskInProcess;
    this.iconTabDelete = iconTabDelete;
    this.iconTabFilter = iconTabFilter;
    this.iconTabQuickTag = iconTabQuickTag;
    this.iconTabSMS = iconTabSMS;
    this.iconTabScrollDown = iconTabScrollDown;
    this.iconTabScrollUp = iconTabScrollUp;
    this.iconTabTask = iconTabTask;
    this.imvCalling = imvCalling;
    this.layoutActionBar = layoutActionBar;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutContent = layoutContent;
    this.layoutContentMain = layoutContentMain;
    this.layoutEdtSearch = layoutEdtSearch;
    this.layoutFilter = layoutFilter;
    this.layoutQuickFilter = layoutQuickFilter;
    this.lineView = lineView;
    this.listCallMessageLogs = listCallMessageLogs;
    this.listCitiesAppt = listCitiesAppt;
    this.menuDelete = menuDelete;
    this.menuDeleted = menuDeleted;
    this.menuRestore = menuRestore;
    this.menuTaskDone = menuTaskDone;
    this.menuTaskDropped = menuTaskDropped;
    this.menuTaskFollowUp = menuTaskFollowUp;
    this.menuTaskInProcess = menuTaskInProcess;
    this.searchView = searchView;
    this.skeletonLayout = skeletonLayout;
    this.smsMenuView = smsMenuView;
    this.tabDelete = tabDelete;
    this.tabFilter = tabFilter;
    this.tabQuickTag = tabQuickTag;
    this.tabSMS = tabSMS;
    this.tabScrollDown = tabScrollDown;
    this.tabScrollUp = tabScrollUp;
    this.tabTask = tabTask;
    this.tagMenuView = tagMenuView;
    this.taskBarTemp2 = taskBarTemp2;
    this.taskMenuView = taskMenuView;
    this.tvFilterIconAppointment = tvFilterIconAppointment;
    this.tvFilterIconAppt = tvFilterIconAppt;
    this.tvFilterIconDone = tvFilterIconDone;
    this.tvFilterIconDrop = tvFilterIconDrop;
    this.tvFilterIconFllowUp = tvFilterIconFllowUp;
    this.tvFilterIconInProgress = tvFilterIconInProgress;
    this.tvFilterIconNote = tvFilterIconNote;
    this.tvFilterIconStar = tvFilterIconStar;
    this.tvFilterTitleAppt = tvFilterTitleAppt;
    this.tvFilterTitleInAppointment = tvFilterTitleInAppointment;
    this.tvFilterTitleInDone = tvFilterTitleInDone;
    this.tvFilterTitleInDrop = tvFilterTitleInDrop;
    this.tvFilterTitleInFllowUp = tvFilterTitleInFllowUp;
    this.tvFilterTitleInProgress = tvFilterTitleInProgress;
    this.tvFilterTitleNote = tvFilterTitleNote;
    this.tvFilterTitleStar = tvFilterTitleStar;
    this.tvIconDown = tvIconDown;
    this.tvMenuDelete = tvMenuDelete;
    this.tvMenuDeleted = tvMenuDeleted;
    this.tvMenuRestore = tvMenuRestore;
    this.tvMenuTaskDone = tvMenuTaskDone;
    this.tvMenuTaskDropped = tvMenuTaskDropped;
    this.tvMenuTaskFollowUp = tvMenuTaskFollowUp;
    this.tvMenuTaskInProcess = tvMenuTaskInProcess;
    this.tvNoData = tvNoData;
    this.tvResultCount = tvResultCount;
    this.tvTabDelete = tvTabDelete;
    this.tvTabFilter = tvTabFilter;
    this.tvTabQuickTag = tvTabQuickTag;
    this.tvTabSMS = tvTabSMS;
    this.tvTabScrollDown = tvTabScrollDown;
    this.tvTabScrollUp = tvTabScrollUp;
    this.tvTabTask = tvTabTask;
    this.tvTimeDataLoaded = tvTimeDataLoaded;
    this.tvTotalRecordAppt = tvTotalRecordAppt;
    this.tvTotalRecordApptToday = tvTotalRecordApptToday;
    this.viewApptMenuView = viewApptMenuView;
    this.viewCitiesAppt = viewCitiesAppt;
    this.viewFilterAppt = viewFilterAppt;
    this.viewLoadingCitiesAppt = viewLoadingCitiesAppt;
    this.viewSearchCountResult = viewSearchCountResult;
    this.viewSettingEmpty = viewSettingEmpty;
    this.viewWebLink = viewWebLink;
    this.viewWebLinkList = viewWebLinkList;
  }

  /**
   * Each subclass decides how the model is stored and whether a rebind follows; the annotation
   * allows null.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Returns the field directly, with no lock and no rebind, so it reflects the last value a
    // subclass wrote.
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true and root is non-null,
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main and returns its binding, typed here by the
    // explicit type argument; the component is passed on as an Object.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload, which inflates with no parent, so
    // layout parameters that need a parent are not applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // For a view that already holds the inflated activity_main layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, which relies on the view having been
    // inflated from R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
