/*
 * Gives typed access to the view tree of R.layout.fragment_settings and to two data binding
 * variables: a SettingsFragmentViewModel and a landscape flag. The static inflate methods build a
 * new tree through ViewDataBinding.inflateInternal, and the bind methods wrap a tree that already
 * exists. Both paths return an instance whose constructor has filled every final view field, so
 * callers read views from the fields instead of looking them up by id. Callers then push the view
 * model and orientation through the abstract setters, and the getters read back mViewModel and
 * mIsLandscape. Each overload without a component argument falls back to
 * DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;
import com.obrerix.ui.settings.CustomViewAppPermission;
import com.obrerix.ui.settings.SettingsFragmentViewModel;
import com.xw.repo.BubbleSeekBar;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAddMoreQuictags;

  @NonNull
  public final AppCompatTextView btnAppointmentInfo;

  @NonNull
  public final AppCompatTextView btnAutoOpenSMSQuicktagInfo;

  @NonNull
  public final AppCompatTextView btnCameraInfo;

  /**
   * These three fields are declared as plain TextView rather than AppCompatTextView, so only the
   * framework TextView API is reachable through them. Changing the view class in the layout means
   * changing this field type and the matching constructor parameter together.
   */
  @NonNull
  public final TextView btnChangeColorRecent1;

  @NonNull
  public final TextView btnChangeColorRecent2;

  @NonNull
  public final TextView btnChangeColorRecent3;

  @NonNull
  public final AppCompatTextView btnChangeLongPressTime;

  @NonNull
  public final AppCompatTextView btnChangeNumberLargeCity;

  /**
   * Declared only as View, so callers get background, visibility and click handling but need a
   * cast for anything more specific. The same holds for every field of type View in this class.
   */
  @NonNull
  public final View btnChangeThemeColorFooter;

  @NonNull
  public final View btnChangeThemeColorHeader;

  @NonNull
  public final View btnChangeThemeColorHeaderTaskbar;

  @NonNull
  public final View btnChangeThemeColorRecordToolbar;

  @NonNull
  public final View btnChangeThemeColorTaskbar;

  @NonNull
  public final View btnChangeThemeColorUnviewedRecord;

  @NonNull
  public final View btnChangeThemeTextColorHeaderRecordOlder;

  @NonNull
  public final View btnChangeThemeTextColorHeaderRecordToday;

  @NonNull
  public final View btnChangeThemeTextColorHeaderRecordYesterday;

  @NonNull
  public final AppCompatTextView btnChangeZipCodeFormat;

  @NonNull
  public final View btnChooseColorApptToday;

  @NonNull
  public final View btnChooseColorApptTomorrow;

  @NonNull
  public final View btnChooseColorApptYestrday;

  /**
   * btnChooseColorReceived and btnChooseColorSent are LinearLayout references.
   * viewChooseColorReceived and viewChooseColorSent further down are separate View fields, so
   * changes made through one pair do not reach the other pair.
   */
  @NonNull
  public final LinearLayout btnChooseColorReceived;

  @NonNull
  public final LinearLayout btnChooseColorSent;

  @NonNull
  public final AppCompatTextView btnDeviceRecordsInfo;

  @NonNull
  public final AppCompatTextView btnDontHighlightDontInfo;

  @NonNull
  public final AppCompatTextView btnDontShowMinuteApptInfo;

  @NonNull
  public final AppCompatTextView btnDupChangeThemeColorFooter;

  @NonNull
  public final AppCompatTextView btnDupChangeThemeColorHeaderTaskbar;

  @NonNull
  public final AppCompatTextView btnDupChangeThemeColorTimestamp;

  @NonNull
  public final AppCompatTextView btnDupRecordInfo;

  @NonNull
  public final LinearLayout btnEditQuickTag;

  @NonNull
  public final AppCompatTextView btnEditToolbar;

  @NonNull
  public final AppCompatTextView btnEntireRowInfo;

  @NonNull
  public final AppCompatTextView btnExportFile;

  @NonNull
  public final AppCompatTextView btnFeedback;

  @NonNull
  public final AppCompatTextView btnFullAddressInfo;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final AppCompatTextView btnHideDayTimeInfo;

  @NonNull
  public final AppCompatTextView btnImportInfo;

  @NonNull
  public final AppCompatTextView btnPerformanceInfo;

  @NonNull
  public final AppCompatTextView btnRestoreFile;

  @NonNull
  public final AppCompatTextView btnScrollInfo;

  @NonNull
  public final AppCompatTextView btnSentMsgInfo;

  @NonNull
  public final AppCompatTextView btnShowLargeCityFiveCharInfo;

  @NonNull
  public final AppCompatTextView btnShowTimestampFirstRecordInfo;

  @NonNull
  public final AppCompatTextView btnStartupTimeInfo;

  @NonNull
  public final LinearLayout btnSupport;

  @NonNull
  public final AppCompatTextView btnTest;

  @NonNull
  public final AppCompatTextView btnThemeInfo;

  @NonNull
  public final AppCompatTextView btnTitleTheme;

  @NonNull
  public final AppCompatTextView btnToggleApptInfo;

  @NonNull
  public final AppCompatTextView btnTop;

  @NonNull
  public final AppCompatTextView btnViewToolbar;

  @NonNull
  public final LinearLayout btnWebSite;

  @NonNull
  public final AppCompatTextView btnWeblinkToolbarInfo;

  @NonNull
  public final AppCompatTextView btnZipCodeFormatInfo;

  /**
   * Setting visibility on one of these LinearLayout fields affects everything drawn inside it,
   * while each child keeps its own visibility value. Showing the container again therefore
   * restores the children as they were.
   */
  @NonNull
  public final LinearLayout headerAppointment;

  @NonNull
  public final LinearLayout headerCalendar;

  @NonNull
  public final LinearLayout headerCamera;

  @NonNull
  public final LinearLayout headerCollaborate;

  @NonNull
  public final LinearLayout headerPhonePermissions;

  @NonNull
  public final LinearLayout layoutAlternativeMethode;

  /**
   * layoutAppPermissions is the only field typed with a class from com.obrerix.ui.settings. Its
   * methods come from CustomViewAppPermission, not from a platform widget.
   */
  @NonNull
  public final CustomViewAppPermission layoutAppPermissions;

  @NonNull
  public final LinearLayout layoutAppointment;

  @NonNull
  public final LinearLayout layoutAutoOpenSMSQuicktag;

  @NonNull
  public final LinearLayout layoutBold1StLineMsg;

  @NonNull
  public final LinearLayout layoutCalendarAppts;

  @NonNull
  public final LinearLayout layoutCalendarQuicktags;

  @NonNull
  public final LinearLayout layoutCalendarSetting;

  @NonNull
  public final LinearLayout layoutCalendarTaskbar;

  @NonNull
  public final LinearLayout layoutCameraEmail;

  @NonNull
  public final LinearLayout layoutCameraGoogle;

  @NonNull
  public final LinearLayout layoutCameraSMS;

  @NonNull
  public final LinearLayout layoutChangeThemeColorFooter;

  @NonNull
  public final LinearLayout layoutChangeThemeColorHeader;

  @NonNull
  public final LinearLayout layoutChangeThemeColorRecordToolbar;

  @NonNull
  public final LinearLayout layoutChangeThemeColorUnviewedRecord;

  @NonNull
  public final LinearLayout layoutChangeThemeTextColorHeader;

  @NonNull
  public final LinearLayout layoutChangeThemeTextColorTimestamp;

  @NonNull
  public final LinearLayout layoutCollaborate;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDistanceFormatMeter;

  @NonNull
  public final LinearLayout layoutDistanceFormatMile;

  @NonNull
  public final LinearLayout layoutDontHighlightDone;

  @NonNull
  public final LinearLayout layoutDontShowMinuteAppt;

  /**
   * layoutEdtSearch is the only FrameLayout field, and layoutExportKeepFileMgr below is the only
   * LinearLayoutCompat field. Like every field here, their types must match the classes that the
   * layout file declares for these ids, because the inflated views are passed straight into these
   * typed slots.
   */
  @NonNull
  public final FrameLayout layoutEdtSearch;

  @NonNull
  public final LinearLayout layoutEntireRow;

  @NonNull
  public final LinearLayout layoutExpandFullAddress;

  @NonNull
  public final LinearLayout layoutExpandRecordShowDistance;

  @NonNull
  public final LinearLayoutCompat layoutExportKeepFileMgr;

  @NonNull
  public final LinearLayout layoutFileSizeRecord;

  @NonNull
  public final LinearLayout layoutFontSize10;

  @NonNull
  public final LinearLayout layoutFontSize13;

  @NonNull
  public final LinearLayout layoutFontSize16;

  @NonNull
  public final LinearLayout layoutFontSize20;

  @NonNull
  public final LinearLayout layoutGoogleMaps;

  @NonNull
  public final LinearLayout layoutHeaderShowIconText;

  @NonNull
  public final LinearLayout layoutHeaderShowScrollButtons;

  @NonNull
  public final LinearLayout layoutHeaderTimeStamp;

  @NonNull
  public final LinearLayout layoutHideCityCallMsg;

  @NonNull
  public final LinearLayout layoutHideRecordMenu;

  @NonNull
  public final LinearLayout layoutOpenCamera;

  @NonNull
  public final LinearLayout layoutOpenStreetMaps;

  @NonNull
  public final LinearLayout layoutPerformance;

  @NonNull
  public final LinearLayout layoutQuicktagTeamCollab;

  @NonNull
  public final LinearLayout layoutSMSDialog;

  @NonNull
  public final LinearLayout layoutSMSShowFirstLine;

  @NonNull
  public final LinearLayout layoutScreenSettingsDeviceRecords;

  @NonNull
  public final LinearLayout layoutScreenSettingsPortraitView;

  @NonNull
  public final LinearLayout layoutScreenSettingsShowDuplicate;

  @NonNull
  public final LinearLayout layoutSettingContent;

  @NonNull
  public final LinearLayout layoutShowApptToolbar;

  @NonNull
  public final LinearLayout layoutShowBgApptFilterNotActive;

  @NonNull
  public final LinearLayout layoutShowLargeCityFiveChar;

  @NonNull
  public final LinearLayout layoutShowMoreQuicktag;

  @NonNull
  public final LinearLayout layoutShowTimestampFirstRecord;

  @NonNull
  public final LinearLayout layoutStartupTime;

  @NonNull
  public final LinearLayout layoutSubHeaderShowIconText;

  @NonNull
  public final LinearLayout layoutTaskItemSettings;

  @NonNull
  public final LinearLayout layoutTaskbarSetting;

  @NonNull
  public final LinearLayout layoutTaskbarShowText;

  @NonNull
  public final LinearLayout layoutThemeSetting;

  @NonNull
  public final LinearLayout layoutTimeFormat12;

  @NonNull
  public final LinearLayout layoutTimeFormat24;

  @NonNull
  public final LinearLayout layoutTimestampHideDay;

  @NonNull
  public final LinearLayout layoutTimestampHideMonth;

  @NonNull
  public final LinearLayout layoutTimestampHideYear;

  @NonNull
  public final LinearLayout layoutTimestampShowDaysAboveTimestamp;

  @NonNull
  public final LinearLayout layoutToolbarShowText;

  @NonNull
  public final LinearLayout layoutViewAppointment;

  @NonNull
  public final LinearLayout layoutViewCamera;

  @NonNull
  public final LinearLayout layoutViewSpeakerOn;

  @NonNull
  public final LinearLayout layoutWeblinkScrollLock;

  @NonNull
  public final LinearLayout layoutWeblinkScrollUnLock;

  /**
   * rcApptFilterTask and rcTaskSetting are RecyclerView references. This class sets no adapter on
   * either, so neither lists anything until other code supplies one.
   */
  @NonNull
  public final RecyclerView rcApptFilterTask;

  @NonNull
  public final RecyclerView rcTaskSetting;

  /**
   * scrollView is a NestedScrollView. Programmatic scrolling goes through its scrollTo or
   * smoothScrollTo methods, using coordinates relative to its content.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The four BubbleSeekBar fields come from the com.xw.repo library. Their progress range and
   * listeners follow that library's API, not android.widget.SeekBar's.
   */
  @NonNull
  public final BubbleSeekBar seekBarRecord;

  @NonNull
  public final BubbleSeekBar seekBarRecordLanscape;

  @NonNull
  public final BubbleSeekBar seekBarSMS;

  @NonNull
  public final BubbleSeekBar seekBarToolbarHeader;

  /**
   * The tv group holds AppCompatTextView references. Nothing in this class writes text to them.
   */
  @NonNull
  public final AppCompatTextView tvAppFirstInstallTime;

  @NonNull
  public final AppCompatTextView tvAppFirstInstallVersion;

  @NonNull
  public final AppCompatTextView tvAppLastInstallTime;

  @NonNull
  public final AppCompatTextView tvAppLastInstallVersion;

  @NonNull
  public final AppCompatTextView tvDateSize;

  @NonNull
  public final AppCompatTextView tvDeviceRecords;

  @NonNull
  public final AppCompatTextView tvDownloadRecentVersion;

  @NonNull
  public final AppCompatTextView tvExportDataCommaDelimited;

  @NonNull
  public final AppCompatTextView tvFontHeader;

  @NonNull
  public final AppCompatTextView tvHeaderPageUpDown;

  @NonNull
  public final AppCompatTextView tvHeaderScreenSetting;

  @NonNull
  public final AppCompatTextView tvImportDataCommaDelimited;

  @NonNull
  public final AppCompatTextView tvPhoneNumberSize;

  @NonNull
  public final AppCompatTextView tvPicVideos;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvResultCount;

  @NonNull
  public final AppCompatTextView tvSettingRecordLandscape;

  @NonNull
  public final AppCompatTextView tvSettingRecordPortrait;

  @NonNull
  public final AppCompatTextView tvTaskbarStarHeader;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  @NonNull
  public final AppCompatTextView tvTimeSize;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final View viewActionBottom;

  @NonNull
  public final View viewChooseColorReceived;

  @NonNull
  public final View viewChooseColorSent;

  @NonNull
  public final LinearLayout viewCollaborate;

  @NonNull
  public final LinearLayout viewCurrentVersion;

  @NonNull
  public final LinearLayout viewFontSize;

  @NonNull
  public final LinearLayout viewHeaderMaps;

  @NonNull
  public final LinearLayout viewHeaderSMSMessage;

  @NonNull
  public final LinearLayout viewInCalls;

  @NonNull
  public final LinearLayout viewOnSpeaker;

  @NonNull
  public final LinearLayout viewOutCalls;

  @NonNull
  public final LinearLayout viewParent;

  @NonNull
  public final LinearLayout viewPerformance;

  @NonNull
  public final View viewQuicktagColors;

  @NonNull
  public final View viewSettingQmsExpand;

  @NonNull
  public final View viewSettingShowQsmsRecrod;

  @NonNull
  public final View viewSettingSpanTimeRange;

  @NonNull
  public final View viewTagsTheme;

  @NonNull
  public final View viewTutorial;

  @NonNull
  public final LinearLayout viewWebLink;

  @Bindable
  protected SettingsFragmentViewModel mViewModel;

  /**
   * mIsLandscape is a boxed Boolean, so it has three states: null before any value is set, TRUE
   * and FALSE. Code that auto-unboxes it has to handle null first, or it throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mIsLandscape;

  /**
   * Takes the binding component, the root view and the local field count, then one view for each
   * field, in the same order as the declarations above. Arguments are matched by position, and
   * many share a type such as LinearLayout or AppCompatTextView. Reordering parameters here
   * without reordering the call would still compile and would silently put views into the wrong
   * fields.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAddMoreQuictags, AppCompatTextView btnAppointmentInfo,
      AppCompatTextView btnAutoOpenSMSQuicktagInfo,
      AppCompatTextView btnCameraInfo, TextView btnChangeColorRecent1, TextView btnChangeColorRecent2,
      TextView btnChangeColorRecent3, AppCompatTextView btnChangeLongPressTime,
      AppCompatTextView btnChangeNumberLargeCity, View btnChangeThemeColorFooter,
      View btnChangeThemeColorHeader, View btnChangeThemeColorHeaderTaskbar,
      View btnChangeThemeColorRecordToolbar, View btnChangeThemeColorTaskbar,
      View btnChangeThemeColorUnviewedRecord, View btnChangeThemeTextColorHeaderRecordOlder,
      View btnChangeThemeTextColorHeaderRecordToday, View btnChangeThemeTextColorHeaderRecordYesterday,
      AppCompatTextView btnChangeZipCodeFormat, View btnChooseColorApptToday,
      View btnChooseColorApptTomorrow, View btnChooseColorApptYestrday,
      LinearLayout btnChooseColorReceived, LinearLayout btnChooseColorSent,
      AppCompatTextView btnDeviceRecordsInfo, AppCompatTextView btnDontHighlightDontInfo,
      AppCompatTextView btnDontShowMinuteApptInfo, AppCompatTextView btnDupChangeThemeColorFooter,
      AppCompatTextView btnDupChangeThemeColorHeaderTaskbar,
      AppCompatTextView btnDupChangeThemeColorTimestamp, AppCompatTextView btnDupRecordInfo,
      LinearLayout btnEditQuickTag, AppCompatTextView btnEditToolbar,
      AppCompatTextView btnEntireRowInfo, AppCompatTextView btnExportFile,
      AppCompatTextView btnFeedback, AppCompatTextView btnFullAddressInfo, LinearLayout btnHelp,
      AppCompatTextView btnHideDayTimeInfo, AppCompatTextView btnImportInfo,
      AppCompatTextView btnPerformanceInfo, AppCompatTextView btnRestoreFile,
      AppCompatTextView btnScrollInfo, AppCompatTextView btnSentMsgInfo,
      AppCompatTextView btnShowLargeCityFiveCharInfo, AppCompatTextView btnShowTimestampFirstRecordInfo,
      AppCompatTextView btnStartupTimeInfo, LinearLayout btnSupport, AppCompatTextView btnTest,
      AppCompatTextView btnThemeInfo, AppCompatTextView btnTitleTheme,
      AppCompatTextView btnToggleApptInfo, AppCompatTextView btnTop,
      AppCompatTextView btnViewToolbar, LinearLayout btnWebSite,
      AppCompatTextView btnWeblinkToolbarInfo, AppCompatTextView btnZipCodeFormatInfo,
      LinearLayout headerAppointment, LinearLayout headerCalendar, LinearLayout headerCamera,
      LinearLayout headerCollaborate, LinearLayout headerPhonePermissions,
      LinearLayout layoutAlternativeMethode, CustomViewAppPermission layoutAppPermissions,
      LinearLayout layoutAppointment, LinearLayout layoutAutoOpenSMSQuicktag,
      LinearLayout layoutBold1StLineMsg, LinearLayout layoutCalendarAppts,
      LinearLayout layoutCalendarQuicktags, LinearLayout layoutCalendarSetting,
      LinearLayout layoutCalendarTaskbar, LinearLayout layoutCameraEmail,
      LinearLayout layoutCameraGoogle, LinearLayout layoutCameraSMS,
      LinearLayout layoutChangeThemeColorFooter, LinearLayout layoutChangeThemeColorHeader,
      LinearLayout layoutChangeThemeColorRecordToolbar, LinearLayout layoutChangeThemeColorUnviewedRecord,
      LinearLayout layoutChangeThemeTextColorHeader,
      LinearLayout layoutChangeThemeTextColorTimestamp, LinearLayout layoutCollaborate,
      LinearLayout layoutContent, LinearLayout layoutDistanceFormatMeter,
      LinearLayout layoutDistanceFormatMile, LinearLayout layoutDontHighlightDone,
      LinearLayout layoutDontShowMinuteAppt, FrameLayout layoutEdtSearch, LinearLayout layoutEntireRow,
      LinearLayout layoutExpandFullAddress, LinearLayout layoutExpandRecordShowDistance,
      LinearLayoutCompat layoutExportKeepFileMgr, LinearLayout layoutFileSizeRecord,
      LinearLayout layoutFontSize10, LinearLayout layoutFontSize13, LinearLayout layoutFontSize16,
      LinearLayout layoutFontSize20, LinearLayout layoutGoogleMaps, LinearLayout layoutHeaderShowIconText,
      LinearLayout layoutHeaderShowScrollButtons, LinearLayout layoutHeaderTimeStamp,
      LinearLayout layoutHideCityCallMsg, LinearLayout layoutHideRecordMenu,
      LinearLayout layoutOpenCamera, LinearLayout layoutOpenStreetMaps,
      LinearLayout layoutPerformance, LinearLayout layoutQuicktagTeamCollab,
      LinearLayout layoutSMSDialog, LinearLayout layoutSMSShowFirstLine,
      LinearLayout layoutScreenSettingsDeviceRecords, LinearLayout layoutScreenSettingsPortraitView,
      LinearLayout layoutScreenSettingsShowDuplicate, LinearLayout layoutSettingContent,
      LinearLayout layoutShowApptToolbar, LinearLayout layoutShowBgApptFilterNotActive,
      LinearLayout layoutShowLargeCityFiveChar, LinearLayout layoutShowMoreQuicktag,
      LinearLayout layoutShowTimestampFirstRecord, LinearLayout layoutStartupTime,
      LinearLayout layoutSubHeaderShowIconText, LinearLayout layoutTaskItemSettings,
      LinearLayout layoutTaskbarSetting, LinearLayout layoutTaskbarShowText,
      LinearLayout layoutThemeSetting, LinearLayout layoutTimeFormat12,
      LinearLayout layoutTimeFormat24, LinearLayout layoutTimestampHideDay,
      LinearLayout layoutTimestampHideMonth, LinearLayout layoutTimestampHideYear,
      LinearLayout layoutTimestampShowDaysAboveTimestamp, LinearLayout layoutToolbarShowText,
      LinearLayout layoutViewAppointment, LinearLayout layoutViewCamera,
      LinearLayout layoutViewSpeakerOn, LinearLayout layoutWeblinkScrollLock,
      LinearLayout layoutWeblinkScrollUnLock, RecyclerView rcApptFilterTask,
      RecyclerView rcTaskSetting, NestedScrollView scrollView, BubbleSeekBar seekBarRecord,
      BubbleSeekBar seekBarRecordLanscape, BubbleSeekBar seekBarSMS,
      BubbleSeekBar seekBarToolbarHeader,
      AppCompatTextView tvAppFirstInstallTime, AppCompatTextView tvAppFirstInstallVersion,
      AppCompatTextView tvAppLastInstallTime, AppCompatTextView tvAppLastInstallVersion,
      AppCompatTextView tvDateSize, AppCompatTextView tvDeviceRecords,
      AppCompatTextView tvDownloadRecentVersion, AppCompatTextView tvExportDataCommaDelimited,
      AppCompatTextView tvFontHeader, AppCompatTextView tvHeaderPageUpDown,
      AppCompatTextView tvHeaderScreenSetting, AppCompatTextView tvImportDataCommaDelimited,
      AppCompatTextView tvPhoneNumberSize, AppCompatTextView tvPicVideos,
      AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvResultCount,
      AppCompatTextView tvSettingRecordLandscape, AppCompatTextView tvSettingRecordPortrait,
      AppCompatTextView tvTaskbarStarHeader, AppCompatTextView tvTermsOfUse,
      AppCompatTextView tvTimeSize, AppCompatTextView tvVersion, View viewActionBottom,
      View viewChooseColorReceived, View viewChooseColorSent, LinearLayout viewCollaborate,
      LinearLayout viewCurrentVersion, LinearLayout viewFontSize, LinearLayout viewHeaderMaps,
      LinearLayout viewHeaderSMSMessage, LinearLayout viewInCalls, LinearLayout viewOnSpeaker,
      LinearLayout viewOutCalls, LinearLayout viewParent, LinearLayout viewPerformance,
      View viewQuicktagColors, View viewSettingQmsExpand, View viewSettingShowQsmsRecrod,
      View viewSettingSpanTimeRange, View viewTagsTheme, View viewTutorial,
      LinearLayout viewWebLink) {
    // Must come first, because Java runs the superclass constructor before any field assignment.
    // ViewDataBinding keeps the component and root, and sizes its array of observers for
    // observable local fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once from its matching parameter. Leaving one out fails
    // compilation, because a final field must be definitely assigned in the constructor.
    this.btnAddMoreQuictags = btnAddMoreQuictags;
    this.btnAppointmentInfo = btnAppointmentInfo;
    this.btnAutoOpenSMSQuicktagInfo = btnAutoOpenSMSQuicktagInfo;
    this.btnCameraInfo = btnCameraInfo;
    this.btnChangeColorRecent1 = btnChangeColorRecent1;
    this.btnChangeColorRecent2 = btnChangeColorRecent2;
    this.btnChangeColorRecent3 = btnChangeColorRecent3;
    this.btnChangeLongPressTime = btnChangeLongPressTime;
    this.btnChangeNumberLargeCity = btnChangeNumberLargeCity;
    this.btnChangeThemeColorFooter = btnChangeThemeColorFooter;
    this.btnChangeThemeColorHeader = btnChangeThemeColorHeader;
    this.btnChangeThemeColorHeaderTaskbar = btnChangeThemeColorHeaderTaskbar;
    this.btnChangeThemeColorRecordToolbar = btnChangeThemeColorRecordToolbar;
    this.btnChangeThemeColorTaskbar = btnChangeThemeColorTaskbar;
    this.btnChangeThemeColorUnviewedRecord = btnChangeThemeColorUnviewedRecord;
    this.btnChangeThemeTextColorHeaderRecordOlder = btnChangeThemeTextColorHeaderRecordOlder;
    this.btnChangeThemeTextColorHeaderRecordToday = btnChangeThemeTextColorHeaderRecordToday;
    this.btnChangeThemeTextColorHeaderRecordYesterday = btnChangeThemeTextColorHeaderRecordYesterday;
    this.btnChangeZipCodeFormat = btnChangeZipCodeFormat;
    this.btnChooseColorApptToday = btnChooseColorApptToday;
    this.btnChooseColorApptTomorrow = btnChooseColorApptTomorrow;
    this.btnChooseColorApptYestrday = btnChooseColorApptYestrday;
    this.btnChooseColorReceived = btnChooseColorReceived;
    this.btnChooseColorSent = btnChooseColorSent;
    this.btnDeviceRecordsInfo = btnDeviceRecordsInfo;
    this.btnDontHighlightDontInfo = btnDontHighlightDontInfo;
    this.btnDontShowMinuteApptInfo = btnDontShowMinuteApptInfo;
    this.btnDupChangeThemeColorFooter = btnDupChangeThemeColorFooter;
    this.btnDupChangeThemeColorHeaderTaskbar = btnDupChangeThemeColorHeaderTaskbar;
    this.btnDupChangeThemeColorTimestamp = btnDupChangeThemeColorTimestamp;
    this.btnDupRecordInfo = btnDupRecordInfo;
    this.btnEditQuickTag = btnEditQuickTag;
    this.btnEditToolbar = btnEditToolbar;
    this.btnEntireRowInfo = btnEntireRowInfo;
    this.btnExportFile = btnExportFile;
    this.btnFeedback = btnFeedback;
    this.btnFullAddressInfo = btnFullAddressInfo;
    this.btnHelp = btnHelp;
    this.btnHideDayTimeInfo = btnHideDayTimeInfo;
    this.btnImportInfo = btnImportInfo;
    this.btnPerformanceInfo = btnPerformanceInfo;
    this.btnRestoreFile = btnRestoreFile;
    this.btnScrollInfo = btnScrollInfo;
    this.btnSentMsgInfo = btnSentMsgInfo;
    this.btnShowLargeCityFiveCharInfo = btnShowLargeCityFiveCharInfo;
    this.btnShowTimestampFirstRecordInfo = btnShowTimestampFirstRecordInfo;
    this.btnStartupTimeInfo = btnStartupTimeInfo;
    this.btnSupport = btnSupport;
    this.btnTest = btnTest;
    this.btnThemeInfo = btnThemeInfo;
    this.btnTitleTheme = btnTitleTheme;
    this.btnToggleApptInfo = btnToggleApptInfo;
    this.btnTop = btnTop;
    this.btnViewToolbar = btnViewToolbar;
    this.btnWebSite = btnWebSite;
    this.btnWeblinkToolbarInfo = btnWeblinkToolbarInfo;
    this.btnZipCodeFormatInfo = btnZipCodeFormatInfo;
    this.headerAppointment = headerAppointment;
    this.headerCalendar = headerCalendar;
    this.headerCamera = headerCamera;
    this.headerCollaborate = headerCollaborate;
    this.headerPhonePermissions = headerPhonePermissions;
    this.layoutAlternativeMethode = layoutAlternativeMethode;
    this.layoutAppPermissions = layoutAppPermissions;
    this.layoutAppointment = layoutAppointment;
    this.layoutAutoOpenSMSQuicktag = layoutAutoOpenSMSQuicktag;
    this.layoutBold1StLineMsg = layoutBold1StLineMsg;
    this.layoutCalendarAppts = layoutCalendarAppts;
    this.layoutCalendarQuicktags = layoutCalendarQuicktags;
    this.layoutCalendarSetting = layoutCalendarSetting;
    this.layoutCalendarTaskbar = layoutCalendarTaskbar;
    this.layoutCameraEmail = layoutCameraEmail;
    this.layoutCameraGoogle = layoutCameraGoogle;
    this.layoutCameraSMS = layoutCameraSMS;
    this.layoutChangeThemeColorFooter = layoutChangeThemeColorFooter;
    this.layoutChangeThemeColorHeader = layoutChangeThemeColorHeader;
    this.layoutChangeThemeColorRecordToolbar = layoutChangeThemeColorRecordToolbar;
    this.layoutChangeThemeColorUnviewedRecord = layoutChangeThemeColorUnviewedRecord;
    this.layoutChangeThemeTextColorHeader = layoutChangeThemeTextColorHeader;
    this.layoutChangeThemeTextColorTimestamp = layoutChangeThemeTextColorTimestamp;
    this.layoutCollaborate = layoutCollaborate;
    this.layoutContent = layoutContent;
    this.layoutDistanceFormatMeter = layoutDistanceFormatMeter;
    this.layoutDistanceFormatMile = layoutDistanceFormatMile;
    this.layoutDontHighlightDone = layoutDontHighlightDone;
    this.layoutDontShowMinuteAppt = layoutDontShowMinuteAppt;
    this.layoutEdtSearch = layoutEdtSearch;
    this.layoutEntireRow = layoutEntireRow;
    this.layoutExpandFullAddress = layoutExpandFullAddress;
    this.layoutExpandRecordShowDistance = layoutExpandRecordShowDistance;
    this.layoutExportKeepFileMgr = layoutExportKeepFileMgr;
    this.layoutFileSizeRecord = layoutFileSizeRecord;
    this.layoutFontSize10 = layoutFontSize10;
    this.layoutFontSize13 = layoutFontSize13;
    this.layoutFontSize16 = layoutFontSize16;
    this.layoutFontSize20 = layoutFontSize20;
    this.layoutGoogleMaps = layoutGoogleMaps;
    this.layoutHeaderShowIconText = layoutHeaderShowIconText;
    this.layoutHeaderShowScrollButtons = layoutHeaderShowScrollButtons;
    this.layoutHeaderTimeStamp = layoutHeaderTimeStamp;
    this.layoutHideCityCallMsg = layoutHideCityCallMsg;
    this.layoutHideRecordMenu = layoutHideRecordMenu;
    this.layoutOpenCamera = layoutOpenCamera;
    this.layoutOpenStreetMaps = layoutOpenStreetMaps;
    this.layoutPerformance = layoutPerformance;
    this.layoutQuicktagTeamCollab = layoutQuicktagTeamCollab;
    this.layoutSMSDialog = layoutSMSDialog;
    this.layoutSMSShowFirstLine = layoutSMSShowFirstLine;
    this.layoutScreenSettingsDeviceRecords = layoutScreenSettingsDeviceRecords;
    this.layoutScreenSettingsPortraitView = layoutScreenSettingsPortraitView;
    this.layoutScreenSettingsShowDuplicate = layoutScreenSettingsShowDuplicate;
    this.layoutSettingContent = layoutSettingContent;
    this.layoutShowApptToolbar = layoutShowApptToolbar;
    this.layoutShowBgApptFilterNotActive = layoutShowBgApptFilterNotActive;
    this.layoutShowLargeCityFiveChar = layoutShowLargeCityFiveChar;
    this.layoutShowMoreQuicktag = layoutShowMoreQuicktag;
    this.layoutShowTimestampFirstRecord = layoutShowTimestampFirstRecord;
    this.layoutStartupTime = layoutStartupTime;
    this.layoutSubHeaderShowIconText = layoutSubHeaderShowIconText;
    this.layoutTaskItemSettings = layoutTaskItemSettings;
    this.layoutTaskbarSetting = layoutTaskbarSetting;
    this.layoutTaskbarShowText = layoutTaskbarShowText;
    this.layoutThemeSetting = layoutThemeSetting;
    this.layoutTimeFormat12 = layoutTimeFormat12;
    this.layoutTimeFormat24 = layoutTimeFormat24;
    this.layoutTimestampHideDay = layoutTimestampHideDay;
    this.layoutTimestampHideMonth = layoutTimestampHideMonth;
    this.layoutTimestampHideYear = layoutTimestampHideYear;
    this.layoutTimestampShowDaysAboveTimestamp = layoutTimestampShowDaysAboveTimestamp;
    this.layoutToolbarShowText = layoutToolbarShowText;
    this.layoutViewAppointment = layoutViewAppointment;
    this.layoutViewCamera = layoutViewCamera;
    this.layoutViewSpeakerOn = layoutViewSpeakerOn;
    this.layoutWeblinkScrollLock = layoutWeblinkScrollLock;
    this.layoutWeblinkScrollUnLock = layoutWeblinkScrollUnLock;
    // The RecyclerView, NestedScrollView and BubbleSeekBar fields are assigned the same way. Only
    // the reference is stored, so anything done through a field acts on the live view inside the
    // inflated tree.
    this.rcApptFilterTask = rcApptFilterTask;
    this.rcTaskSetting = rcTaskSetting;
    this.scrollView = scrollView;
    this.seekBarRecord = seekBarRecord;
    this.seekBarRecordLanscape = seekBarRecordLanscape;
    this.seekBarSMS = seekBarSMS;
    this.seekBarToolbarHeader = seekBarToolbarHeader;
    this.tvAppFirstInstallTime = tvAppFirstInstallTime;
    this.tvAppFirstInstallVersion = tvAppFirstInstallVersion;
    this.tvAppLastInstallTime = tvAppLastInstallTime;
    this.tvAppLastInstallVersion = tvAppLastInstallVersion;
    this.tvDateSize = tvDateSize;
    this.tvDeviceRecords = tvDeviceRecords;
    this.tvDownloadRecentVersion = tvDownloadRecentVersion;
    this.tvExportDataCommaDelimited = tvExportDataCommaDelimited;
    this.tvFontHeader = tvFontHeader;
    this.tvHeaderPageUpDown = tvHeaderPageUpDown;
    this.tvHeaderScreenSetting = tvHeaderScreenSetting;
    this.tvImportDataCommaDelimited = tvImportDataCommaDelimited;
    this.tvPhoneNumberSize = tvPhoneNumberSize;
    this.tvPicVideos = tvPicVideos;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvResultCount = tvResultCount;
    this.tvSettingRecordLandscape = tvSettingRecordLandscape;
    this.tvSettingRecordPortrait = tvSettingRecordPortrait;
    this.tvTaskbarStarHeader = tvTaskbarStarHeader;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvTimeSize = tvTimeSize;
    this.tvVersion = tvVersion;
    // The constructor checks none of these View and LinearLayout arguments for null. The @NonNull
    // on the fields holds only because non-null views are passed in.
    this.viewActionBottom = viewActionBottom;
    this.viewChooseColorReceived = viewChooseColorReceived;
    this.viewChooseColorSent = viewChooseColorSent;
    this.viewCollaborate = viewCollaborate;
    this.viewCurrentVersion = viewCurrentVersion;
    this.viewFontSize = viewFontSize;
    this.viewHeaderMaps = viewHeaderMaps;
    this.viewHeaderSMSMessage = viewHeaderSMSMessage;
    this.viewInCalls = viewInCalls;
    this.viewOnSpeaker = viewOnSpeaker;
    this.viewOutCalls = viewOutCalls;
    this.viewParent = viewParent;
    this.viewPerformance = viewPerformance;
    this.viewQuicktagColors = viewQuicktagColors;
    this.viewSettingQmsExpand = viewSettingQmsExpand;
    this.viewSettingShowQsmsRecrod = viewSettingShowQsmsRecrod;
    this.viewSettingSpanTimeRange = viewSettingSpanTimeRange;
    this.viewTagsTheme = viewTagsTheme;
    this.viewTutorial = viewTutorial;
    this.viewWebLink = viewWebLink;
  }

  /**
   * Abstract, so its behaviour comes from the subclass instance that inflate and bind return; null
   * is an accepted argument. Expressions that use a variable are reapplied when pending bindings
   * execute. Calling executePendingBindings on this binding forces that at once instead of waiting
   * for the next frame.
   */
  public abstract void setViewModel(@Nullable SettingsFragmentViewModel viewModel);

  /**
   * Returns whatever mViewModel holds at the moment, with no lookup or copy. It is null before any
   * view model has been assigned.
   */
  @Nullable
  public SettingsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel. It takes a boxed Boolean, so null is a legal argument and is
   * distinct from FALSE.
   */
  public abstract void setIsLandscape(@Nullable Boolean isLandscape);

  /**
   * Returns mIsLandscape exactly as stored. For example, writing if (getIsLandscape()) while the
   * field is null throws NullPointerException on unboxing, whereas
   * Boolean.TRUE.equals(getIsLandscape()) yields false for both null and FALSE.
   */
  @Nullable
  public Boolean getIsLandscape() {
    return mIsLandscape;
  }

  /**
   * root supplies the layout parameters for the new tree. With attachToRoot true, the tree is also
   * added to root as a child. With false, the caller adds getRoot() itself, for instance by
   * returning it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both entry points share one inflation path.
    // getDefaultComponent returns whatever was registered with
    // DataBindingUtil.setDefaultComponent, or null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component: the object handed to binding
   * adapters declared as instance methods. Null is allowed here.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_settings and returns the binding that the library
    // creates for it. The explicit type argument fixes the return type, so no cast is needed.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, which is the same as inflate(inflater, null, false) with the
   * default component.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the parentless path and the component path end
    // in the same inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach, so the tree is never attached here. Because
    // no parent is given, the layout_ attributes on the layout's root element are not turned into
    // LayoutParams, and the root gets them only once it is added to a container.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Wraps a view that was already inflated rather than building a new one. The view is expected to
   * be the root of fragment_settings, since the binding is resolved for that layout id.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Uses the default component, mirroring the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of bind with an explicit binding component, which may be null.
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind with the layout id; that call goes through
    // DataBindingUtil and returns the library's general binding type. The cast narrows the result
    // to FragmentSettingsBinding for callers that need the typed fields.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
