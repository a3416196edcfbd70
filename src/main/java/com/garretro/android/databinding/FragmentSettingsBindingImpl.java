/*
 * Binds the settings screen's inflated layout to a SettingsFragmentViewModel and an isLandscape
 * flag, and turns taps on 72 views into calls on that view model. Construction runs mapBindings
 * over the view tree into a 195-slot array, passes most slots to the base binding class, and keeps
 * eleven LinearLayouts of its own. It also builds one click listener for each source id from 1 to
 * 72. The invalidateAll at the end of the constructor sets dirty bit 0x4, and the next
 * executeBindings attaches each listener to its view; after that no value flows into the views. At
 * click time _internalCallbackOnClick switches on the listener's source id, reads mViewModel (and,
 * for the four font-size rows, mIsLandscape) and calls the matching method, or skips the call when
 * no view model is set. mDirtyFlags is read and written only inside synchronized(this), while the
 * two variables are read afresh on each click.
 */
package com.garretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garretro.android.R;

/**
 * Implements the click listener's Listener interface, so each of the 72 listeners built in the
 * constructor reports to this one object with its own integer source id. The binding tracks no
 * observable fields, so its work is to wire listeners once and then dispatch clicks.
 */
@SuppressWarnings("unchecked")
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.garretro.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings has no included layouts to bind as nested binding objects.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot of the bindings array where mapBindings stores the view carrying
     * that id. It covers the 119 slots from 76 to 194; slots 0 to 75 are absent here and are
     * filled from the views' binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are final and assigned once in this static block, before any constructor can
        // hand them to mapBindings.
        sIncludes = null;
        // SparseIntArray keeps its keys sorted for lookup; if two ids below were the same integer,
        // the later put would replace the earlier slot and one view would not be found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 76 is the first id-based slot. The base constructor gets it as a plain View, and
        // executeBindings later gives this view the source id 49 listener, which calls
        // updateAutoExpandQms.
        sViewsWithIds.put(R.id.viewSettingQmsExpand, 76);
        // Slot 77 is also passed as a plain View and receives the source id 50 listener, which
        // calls updateShowQsmsRecord.
        sViewsWithIds.put(R.id.viewSettingShowQsmsRecrod, 77);
        // Slots 78 to 82 all reach the base constructor cast to plain View, so any widget class
        // can carry these ids without a cast failure.
        sViewsWithIds.put(R.id.viewSettingSpanTimeRange, 78);
        sViewsWithIds.put(R.id.viewTagsTheme, 79);
        sViewsWithIds.put(R.id.viewQuicktagColors, 80);
        sViewsWithIds.put(R.id.viewTutorial, 81);
        sViewsWithIds.put(R.id.viewActionBottom, 82);
        // Slot 83 is cast to NestedScrollView in the base constructor call, so the view with this
        // id must be that class or a subclass, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.scrollView, 83);
        // Slot 84 is cast to AppCompatTextView.
        sViewsWithIds.put(R.id.tvResultCount, 84);
        // This id comes from a different R class than most entries. The table stores only the
        // integer, so what matters is that the inflated layout uses the same id value; slot 85 is
        // cast to LinearLayout.
        sViewsWithIds.put(com.garretro.android.staging.R.id.layoutContent, 85);
        sViewsWithIds.put(R.id.tvTaskbarStarHeader, 86);
        // Slots 87, 88 and 89 are cast to LinearLayout even though their names start with btn, so
        // the layout has to use a LinearLayout or a subclass for each of them.
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnHelp, 87);
        // Another id from the other R class; the same rule holds, that the integer must match the
        // one in the inflated layout.
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnSupport, 88);
        sViewsWithIds.put(R.id.btnWebSite, 89);
        sViewsWithIds.put(R.id.tvHeaderScreenSetting, 90);
        // Slot 91 is cast to LinearLayout.
        sViewsWithIds.put(R.id.layoutScreenSettingsPortraitView, 91);
        sViewsWithIds.put(R.id.tvHeaderPageUpDown, 92);
        sViewsWithIds.put(R.id.btnScrollInfo, 93);
        sViewsWithIds.put(R.id.btnDupRecordInfo, 94);
        sViewsWithIds.put(R.id.layoutViewSpeakerOn, 95);
        sViewsWithIds.put(R.id.btnChangeLongPressTime, 96);
        sViewsWithIds.put(R.id.tvFontHeader, 97);
        // Slot 98 is cast to LinearLayout.
        sViewsWithIds.put(R.id.viewFontSize, 98);
        // Slots 99, 100, 105 and 107 all reach the base constructor cast to BubbleSeekBar;
        // swapping any of them for another seek bar class in the layout would fail at construction
        // with ClassCastException.
        sViewsWithIds.put(R.id.seekBarRecord, 99);
        sViewsWithIds.put(R.id.seekBarRecordLanscape, 100);
        sViewsWithIds.put(R.id.tvPhoneNumberSize, 101);
        sViewsWithIds.put(R.id.tvDateSize, 102);
        sViewsWithIds.put(R.id.tvTimeSize, 103);
        sViewsWithIds.put(R.id.layoutTaskbarSetting, 104);
        sViewsWithIds.put(R.id.seekBarToolbarHeader, 105);
        sViewsWithIds.put(R.id.layoutToolbarShowText, 106);
        sViewsWithIds.put(R.id.seekBarSMS, 107);
        sViewsWithIds.put(R.id.viewWebLink, 108);
        sViewsWithIds.put(R.id.btnWeblinkToolbarInfo, 109);
        sViewsWithIds.put(R.id.btnViewToolbar, 110);
        sViewsWithIds.put(R.id.btnEditToolbar, 111);
        sViewsWithIds.put(R.id.layoutHeaderTimeStamp, 112);
        sViewsWithIds.put(R.id.btnShowTimestampFirstRecordInfo, 113);
        sViewsWithIds.put(R.id.btnHideDayTimeInfo, 114);
        sViewsWithIds.put(R.id.btnStartupTimeInfo, 115);
        // Slot 116 is cast to LinearLayout.
        sViewsWithIds.put(R.id.viewHeaderMaps, 116);
        sViewsWithIds.put(R.id.layoutCalendarSetting, 117);
        sViewsWithIds.put(R.id.layoutViewCamera, 118);
        sViewsWithIds.put(R.id.btnCameraInfo, 119);
        sViewsWithIds.put(R.id.tvPicVideos, 120);
        sViewsWithIds.put(R.id.btnEntireRowInfo, 121);
        sViewsWithIds.put(R.id.btnDontHighlightDontInfo, 122);
        sViewsWithIds.put(R.id.btnFullAddressInfo, 123);
        sViewsWithIds.put(R.id.btnDontShowMinuteApptInfo, 124);
        sViewsWithIds.put(R.id.btnToggleApptInfo, 125);
        // Slots 126 and 138 are both cast to RecyclerView.
        sViewsWithIds.put(R.id.rcApptFilterTask, 126);
        sViewsWithIds.put(R.id.btnChangeNumberLargeCity, 127);
        sViewsWithIds.put(R.id.btnShowLargeCityFiveCharInfo, 128);
        sViewsWithIds.put(R.id.btnAutoOpenSMSQuicktagInfo, 129);
        // An id from the other R class; slot 130 is cast to AppCompatTextView.
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnZipCodeFormatInfo, 130);
        sViewsWithIds.put(R.id.btnChangeZipCodeFormat, 131);
        sViewsWithIds.put(R.id.btnTest, 132);
        // An id from the other R class; slot 133 is cast to AppCompatTextView.
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnFeedback, 133);
        sViewsWithIds.put(R.id.layoutCollaborate, 134);
        sViewsWithIds.put(R.id.viewCollaborate, 135);
        // An id from the other R class; slot 136 is cast to LinearLayout despite its btn prefix.
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnEditQuickTag, 136);
        sViewsWithIds.put(R.id.layoutTaskItemSettings, 137);
        sViewsWithIds.put(R.id.rcTaskSetting, 138);
        sViewsWithIds.put(R.id.btnAddMoreQuictags, 139);
        // An id from the other R class. Slot 140 is the only slot cast to CustomViewAppPermission,
        // so that custom view must carry this id.
        sViewsWithIds.put(com.garretro.android.staging.R.id.layoutAppPermissions, 140);
        // Slot 141 is cast to LinearLayout.
        sViewsWithIds.put(R.id.viewPerformance, 141);
        sViewsWithIds.put(R.id.btnPerformanceInfo, 142);
        // Slot 143 is cast to LinearLayout.
        sViewsWithIds.put(R.id.viewCurrentVersion, 143);
        sViewsWithIds.put(R.id.tvAppFirstInstallTime, 144);
        sViewsWithIds.put(R.id.tvAppFirstInstallVersion, 145);
        sViewsWithIds.put(R.id.tvAppLastInstallTime, 146);
        sViewsWithIds.put(R.id.tvAppLastInstallVersion, 147);
        sViewsWithIds.put(R.id.tvDownloadRecentVersion, 148);
        sViewsWithIds.put(R.id.layoutScreenSettingsDeviceRecords, 149);
        sViewsWithIds.put(R.id.tvDeviceRecords, 150);
        sViewsWithIds.put(R.id.btnDeviceRecordsInfo, 151);
        sViewsWithIds.put(R.id.btnImportInfo, 152);
        sViewsWithIds.put(R.id.tvExportDataCommaDelimited, 153);
        sViewsWithIds.put(R.id.btnExportFile, 154);
        sViewsWithIds.put(R.id.tvImportDataCommaDelimited, 155);
        sViewsWithIds.put(R.id.btnRestoreFile, 156);
        sViewsWithIds.put(R.id.layoutThemeSetting, 157);
        sViewsWithIds.put(R.id.btnTitleTheme, 158);
        sViewsWithIds.put(R.id.btnThemeInfo, 159);
        sViewsWithIds.put(R.id.layoutChangeThemeColorHeader, 160);
        // Slots 161, 162, 165, 166, 169, 173, 174, 175 and 182 are passed as plain View, so these
        // btn rows may be any widget class.
        sViewsWithIds.put(R.id.btnChangeThemeColorHeader, 161);
        sViewsWithIds.put(R.id.btnChangeThemeColorHeaderTaskbar, 162);
        sViewsWithIds.put(R.id.btnDupChangeThemeColorHeaderTaskbar, 163);
        sViewsWithIds.put(R.id.layoutChangeThemeColorFooter, 164);
        sViewsWithIds.put(R.id.btnChangeThemeColorFooter, 165);
        sViewsWithIds.put(R.id.btnChangeThemeColorTaskbar, 166);
        sViewsWithIds.put(R.id.btnDupChangeThemeColorFooter, 167);
        sViewsWithIds.put(R.id.layoutChangeThemeColorRecordToolbar, 168);
        sViewsWithIds.put(R.id.btnChangeThemeColorRecordToolbar, 169);
        sViewsWithIds.put(R.id.layoutChangeThemeTextColorTimestamp, 170);
        sViewsWithIds.put(R.id.btnDupChangeThemeColorTimestamp, 171);
        sViewsWithIds.put(R.id.layoutChangeThemeTextColorHeader, 172);
        sViewsWithIds.put(R.id.btnChangeThemeTextColorHeaderRecordToday, 173);
        sViewsWithIds.put(R.id.btnChangeThemeTextColorHeaderRecordYesterday, 174);
        sViewsWithIds.put(R.id.btnChangeThemeTextColorHeaderRecordOlder, 175);
        sViewsWithIds.put(R.id.btnSentMsgInfo, 176);
        // Slots 177 and 179 are cast to LinearLayout, while the neighbouring slots 178 and 180 are
        // plain View.
        sViewsWithIds.put(R.id.btnChooseColorSent, 177);
        sViewsWithIds.put(R.id.viewChooseColorSent, 178);
        sViewsWithIds.put(R.id.btnChooseColorReceived, 179);
        sViewsWithIds.put(R.id.viewChooseColorReceived, 180);
        sViewsWithIds.put(R.id.layoutChangeThemeColorUnviewedRecord, 181);
        sViewsWithIds.put(R.id.btnChangeThemeColorUnviewedRecord, 182);
        // Slots 183, 184 and 185 are cast to android.widget.TextView, not the AppCompat variant
        // used by most other text slots.
        sViewsWithIds.put(R.id.btnChangeColorRecent1, 183);
        sViewsWithIds.put(R.id.btnChangeColorRecent2, 184);
        sViewsWithIds.put(R.id.btnChangeColorRecent3, 185);
        sViewsWithIds.put(R.id.layoutAppointment, 186);
        sViewsWithIds.put(R.id.btnAppointmentInfo, 187);
        // Slots 188, 189 and 190 are passed as plain View.
        sViewsWithIds.put(R.id.btnChooseColorApptYestrday, 188);
        sViewsWithIds.put(R.id.btnChooseColorApptToday, 189);
        sViewsWithIds.put(R.id.btnChooseColorApptTomorrow, 190);
        sViewsWithIds.put(R.id.tvTermsOfUse, 191);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 192);
        sViewsWithIds.put(R.id.btnTop, 193);
        // Slot 194 is the highest index in this table, which is why the public constructor asks
        // mapBindings for 195 slots; a new slot beyond it needs that count raised too.
        sViewsWithIds.put(com.garretro.android.staging.R.id.tvVersion, 194);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Slot 11, found by its binding tag. It is not passed to the base constructor, so this class
     * holds it to attach the source id 10 listener, which calls goToCurrentVersion.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Slot 12, held here to attach the source id 11 listener, which calls goToSMSMessage.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Slot 16, held here to attach the source id 15 listener, which calls goToRateApp.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Slot 2, held here to attach the source id 1 listener, which calls goToScreenRotate.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Slot 4, held here to attach the source id 3 listener, which calls goToFontSize.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Slot 6, held here to attach the source id 5 listener, which calls goToCurrentVersion.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Slot 7, held here to attach the source id 6 listener, which calls goToTheme.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Slot 75, the last tag-found slot below the id table's range that starts at 76.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView75;
    /**
     * Slot 8, held here to attach the source id 7 listener, which calls goToTimeFormat.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Slot 9, held here to attach the source id 8 listener, which calls goToCurrentVersion.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // dirty flag

    private long mDirtyFlags = -1L;
    // OnClickListener

    private final android.view.View.OnClickListener mViewInCallsClickListener;

    /**
     * Targets the same view model method as mLayoutWeblinkScrollUnLockClickListener, and the call
     * passes no argument, so the view model cannot tell from the call which of the two rows was
     * tapped.
     */
    private final android.view.View.OnClickListener mLayoutWeblinkScrollLockClickListener;

    private final android.view.View.OnClickListener mMboundView8ClickListener;

    private final android.view.View.OnClickListener mLayoutExpandRecordShowDistanceClickListener;

    /**
     * One of three listeners, with those of mboundView6 and mboundView11, whose case calls
     * goToCurrentVersion.
     */
    private final android.view.View.OnClickListener mMboundView9ClickListener;

    /**
     * One of four font-size listeners (source ids 20 to 23) whose case also reads mIsLandscape and
     * passes it to the view model.
     */
    private final android.view.View.OnClickListener mLayoutFontSize10ClickListener;

    private final android.view.View.OnClickListener mMboundView2ClickListener;

    private final android.view.View.OnClickListener mLayoutHideCityCallMsgClickListener;

    private final android.view.View.OnClickListener mLayoutOpenStreetMapsClickListener;

    private final android.view.View.OnClickListener mLayoutScreenSettingsShowDuplicateClickListener;

    private final android.view.View.OnClickListener mLayoutTaskbarShowTextClickListener;

    /**
     * Shares goToCurrentVersion with the mboundView9 and mboundView11 listeners, so three views
     * open the same target.
     */
    private final android.view.View.OnClickListener mMboundView6ClickListener;

    private final android.view.View.OnClickListener mLayoutExportKeepFileMgrClickListener;

    private final android.view.View.OnClickListener mViewOnSpeakerClickListener;

    private final android.view.View.OnClickListener mMboundView7ClickListener;

    private final android.view.View.OnClickListener mViewOutCallsClickListener;

    private final android.view.View.OnClickListener mLayoutTimeFormat24ClickListener;

    private final android.view.View.OnClickListener mLayoutCalendarApptsClickListener;

    private final android.view.View.OnClickListener mMboundView16ClickListener;

    private final android.view.View.OnClickListener mLayoutSubHeaderShowIconTextClickListener;

    private final android.view.View.OnClickListener mMboundView4ClickListener;

    private final android.view.View.OnClickListener mLayoutHideRecordMenuClickListener;

    private final android.view.View.OnClickListener mLayoutStartupTimeClickListener;

    private final android.view.View.OnClickListener mHeaderPhonePermissionsClickListener;

    private final android.view.View.OnClickListener mLayoutHeaderShowScrollButtonsClickListener;

    private final android.view.View.OnClickListener mLayoutExpandFullAddressClickListener;

    private final android.view.View.OnClickListener mLayoutTimestampHideDayClickListener;

    private final android.view.View.OnClickListener mViewSettingQmsExpandClickListener;

    private final android.view.View.OnClickListener mHeaderCameraClickListener;

    /**
     * Its case passes the constant false to showSettingLandscapeOrPortrait, the counterpart of the
     * landscape label's true.
     */
    private final android.view.View.OnClickListener mTvSettingRecordPortraitClickListener;

    private final android.view.View.OnClickListener mHeaderCalendarClickListener;

    private final android.view.View.OnClickListener mViewSettingShowQsmsRecrodClickListener;

    private final android.view.View.OnClickListener mLayoutHeaderShowIconTextClickListener;

    private final android.view.View.OnClickListener mLayoutTimeFormat12ClickListener;

    private final android.view.View.OnClickListener mHeaderCollaborateClickListener;

    private final android.view.View.OnClickListener mHeaderAppointmentClickListener;

    private final android.view.View.OnClickListener mLayoutShowBgApptFilterNotActiveClickListener;

    private final android.view.View.OnClickListener mLayoutAlternativeMethodeClickListener;

    private final android.view.View.OnClickListener mLayoutTimestampHideYearClickListener;

    private final android.view.View.OnClickListener mLayoutSMSShowFirstLineClickListener;

    private final android.view.View.OnClickListener mLayoutFontSize16ClickListener;

    private final android.view.View.OnClickListener mLayoutShowTimestampFirstRecordClickListener;

    private final android.view.View.OnClickListener mLayoutSMSDialogClickListener;

    private final android.view.View.OnClickListener mLayoutDontHighlightDoneClickListener;

    /**
     * Its case passes the constant true to showSettingLandscapeOrPortrait.
     */
    private final android.view.View.OnClickListener mTvSettingRecordLandscapeClickListener;

    private final android.view.View.OnClickListener mLayoutTimestampHideMonthClickListener;

    private final android.view.View.OnClickListener mLayoutFontSize20ClickListener;

    private final android.view.View.OnClickListener mLayoutCameraEmailClickListener;

    private final android.view.View.OnClickListener mLayoutShowMoreQuicktagClickListener;

    private final android.view.View.OnClickListener mLayoutDistanceFormatMeterClickListener;

    private final android.view.View.OnClickListener mLayoutCameraSMSClickListener;

    /**
     * Paired with mLayoutWeblinkScrollLockClickListener: both cases call updateWeblinkScroll with
     * no argument.
     */
    private final android.view.View.OnClickListener mLayoutWeblinkScrollUnLockClickListener;

    private final android.view.View.OnClickListener mLayoutPerformanceClickListener;

    private final android.view.View.OnClickListener mLayoutBold1StLineMsgClickListener;

    private final android.view.View.OnClickListener mLayoutEntireRowClickListener;

    private final android.view.View.OnClickListener mLayoutTimestampShowDaysAboveTimestampClickListener;

    private final android.view.View.OnClickListener mLayoutFileSizeRecordClickListener;

    private final android.view.View.OnClickListener mMboundView12ClickListener;

    private final android.view.View.OnClickListener mLayoutShowLargeCityFiveCharClickListener;

    private final android.view.View.OnClickListener mLayoutGoogleMapsClickListener;

    private final android.view.View.OnClickListener mLayoutCameraGoogleClickListener;

    private final android.view.View.OnClickListener mLayoutQuicktagTeamCollabClickListener;

    private final android.view.View.OnClickListener mLayoutOpenCameraClickListener;

    private final android.view.View.OnClickListener mLayoutAutoOpenSMSQuicktagClickListener;

    private final android.view.View.OnClickListener mLayoutDistanceFormatMileClickListener;

    private final android.view.View.OnClickListener mMboundView10ClickListener;

    private final android.view.View.OnClickListener mLayoutFontSize13ClickListener;

    private final android.view.View.OnClickListener mLayoutDontShowMinuteApptClickListener;

    private final android.view.View.OnClickListener mLayoutCalendarTaskbarClickListener;

    /**
     * Third listener whose case calls goToCurrentVersion.
     */
    private final android.view.View.OnClickListener mMboundView11ClickListener;

    private final android.view.View.OnClickListener mLayoutCalendarQuicktagsClickListener;

    private final android.view.View.OnClickListener mLayoutShowApptToolbarClickListener;


    /**
     * Public entry point. mapBindings walks the view tree under root and fills a 195-slot array,
     * using sViewsWithIds for slots 76 to 194 and the views' binding tags for the rest; the
     * private constructor then takes the array apart.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 195, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each slot is cast to the widget type its position requires, so a
     * layout edit that changes a view's class without changing the matching cast throws
     * ClassCastException here.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields the binding tracks, which is why onFieldChange
        // has nothing to handle. The views follow the order of the base class constructor's
        // parameters, so inserting or swapping an argument shifts every later view into the wrong
        // field or fails a cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[139]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[187]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[129]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[119]
            , (android.widget.TextView) bindings[183]
            , (android.widget.TextView) bindings[184]
            , (android.widget.TextView) bindings[185]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[96]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[127]
            , (android.view.View) bindings[165]
            , (android.view.View) bindings[161]
            , (android.view.View) bindings[162]
            , (android.view.View) bindings[169]
            , (android.view.View) bindings[166]
            , (android.view.View) bindings[182]
            , (android.view.View) bindings[175]
            , (android.view.View) bindings[173]
            , (android.view.View) bindings[174]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[131]
            , (android.view.View) bindings[189]
            , (android.view.View) bindings[190]
            , (android.view.View) bindings[188]
            , (android.widget.LinearLayout) bindings[179]
            , (android.widget.LinearLayout) bindings[177]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[151]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[122]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[124]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[167]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[163]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[171]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[94]
            , (android.widget.LinearLayout) bindings[136]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[111]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[121]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[154]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[133]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[123]
            , (android.widget.LinearLayout) bindings[87]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[114]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[152]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[142]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[156]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[93]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[176]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[128]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[113]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[115]
            , (android.widget.LinearLayout) bindings[88]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[132]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[159]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[158]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[125]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[193]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[110]
            , (android.widget.LinearLayout) bindings[89]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[109]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[130]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[73]
            , (com.obrerix.ui.settings.CustomViewAppPermission) bindings[140]
            , (android.widget.LinearLayout) bindings[186]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[117]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[164]
            , (android.widget.LinearLayout) bindings[160]
            , (android.widget.LinearLayout) bindings[168]
            , (android.widget.LinearLayout) bindings[181]
            , (android.widget.LinearLayout) bindings[172]
            , (android.widget.LinearLayout) bindings[170]
            , (android.widget.LinearLayout) bindings[134]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[64]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[74]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[149]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[137]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[157]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[106]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[118]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[126]
            , (androidx.recyclerview.widget.RecyclerView) bindings[138]
            , (androidx.core.widget.NestedScrollView) bindings[83]
            , (com.xw.repo.BubbleSeekBar) bindings[99]
            , (com.xw.repo.BubbleSeekBar) bindings[100]
            , (com.xw.repo.BubbleSeekBar) bindings[107]
            , (com.xw.repo.BubbleSeekBar) bindings[105]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[144]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[145]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[146]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[147]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[102]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[150]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[148]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[153]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[97]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[92]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[155]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[101]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[120]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[192]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[86]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[191]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[103]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[194]
            , (android.view.View) bindings[82]
            , (android.view.View) bindings[180]
            , (android.view.View) bindings[178]
            , (android.widget.LinearLayout) bindings[135]
            , (android.widget.LinearLayout) bindings[143]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[116]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[141]
            , (android.view.View) bindings[80]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[77]
            , (android.view.View) bindings[78]
            , (android.view.View) bindings[79]
            , (android.view.View) bindings[81]
            , (android.widget.LinearLayout) bindings[108]
            );
        // mapBindings found each of these views through its binding tag; clearing the tag
        // afterwards leaves no binding marker on the view.
        this.headerAppointment.setTag(null);
        this.headerCalendar.setTag(null);
        this.headerCamera.setTag(null);
        this.headerCollaborate.setTag(null);
        this.headerPhonePermissions.setTag(null);
        this.layoutAlternativeMethode.setTag(null);
        this.layoutAutoOpenSMSQuicktag.setTag(null);
        this.layoutBold1StLineMsg.setTag(null);
        this.layoutCalendarAppts.setTag(null);
        this.layoutCalendarQuicktags.setTag(null);
        this.layoutCalendarTaskbar.setTag(null);
        this.layoutCameraEmail.setTag(null);
        this.layoutCameraGoogle.setTag(null);
        this.layoutCameraSMS.setTag(null);
        this.layoutDistanceFormatMeter.setTag(null);
        this.layoutDistanceFormatMile.setTag(null);
        this.layoutDontHighlightDone.setTag(null);
        this.layoutDontShowMinuteAppt.setTag(null);
        // Views in this run have their tag cleared like the rest, whether or not executeBindings
        // gives them a listener.
        this.layoutEdtSearch.setTag(null);
        this.layoutEntireRow.setTag(null);
        this.layoutExpandFullAddress.setTag(null);
        this.layoutExpandRecordShowDistance.setTag(null);
        this.layoutExportKeepFileMgr.setTag(null);
        this.layoutFileSizeRecord.setTag(null);
        this.layoutFontSize10.setTag(null);
        this.layoutFontSize13.setTag(null);
        this.layoutFontSize16.setTag(null);
        this.layoutFontSize20.setTag(null);
        this.layoutGoogleMaps.setTag(null);
        this.layoutHeaderShowIconText.setTag(null);
        this.layoutHeaderShowScrollButtons.setTag(null);
        this.layoutHideCityCallMsg.setTag(null);
        this.layoutHideRecordMenu.setTag(null);
        this.layoutOpenCamera.setTag(null);
        this.layoutOpenStreetMaps.setTag(null);
        this.layoutPerformance.setTag(null);
        this.layoutQuicktagTeamCollab.setTag(null);
        this.layoutSMSDialog.setTag(null);
        this.layoutSMSShowFirstLine.setTag(null);
        this.layoutScreenSettingsShowDuplicate.setTag(null);
        this.layoutSettingContent.setTag(null);
        this.layoutShowApptToolbar.setTag(null);
        this.layoutShowBgApptFilterNotActive.setTag(null);
        this.layoutShowLargeCityFiveChar.setTag(null);
        this.layoutShowMoreQuicktag.setTag(null);
        this.layoutShowTimestampFirstRecord.setTag(null);
        this.layoutStartupTime.setTag(null);
        this.layoutSubHeaderShowIconText.setTag(null);
        this.layoutTaskbarShowText.setTag(null);
        this.layoutTimeFormat12.setTag(null);
        this.layoutTimeFormat24.setTag(null);
        this.layoutTimestampHideDay.setTag(null);
        this.layoutTimestampHideMonth.setTag(null);
        this.layoutTimestampHideYear.setTag(null);
        this.layoutTimestampShowDaysAboveTimestamp.setTag(null);
        this.layoutViewAppointment.setTag(null);
        this.layoutWeblinkScrollLock.setTag(null);
        this.layoutWeblinkScrollUnLock.setTag(null);
        // Slot 10 is not passed to the base constructor, so the field keeps its own reference for
        // attaching the source id 9 listener.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Slot 75 is stored and has its tag cleared the same way as the other views kept by this
        // class.
        this.mboundView75 = (android.widget.LinearLayout) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // This view's tag served as its binding marker, so the tag value it carries in the layout
        // is put back from a string resource instead of being cleared.
        this.tvSettingRecordLandscape.setTag(tvSettingRecordLandscape.getResources().getString(R.string.tag_header_15sp));
        // Same restore for the portrait label, from its own string resource.
        this.tvSettingRecordPortrait.setTag(tvSettingRecordPortrait.getResources().getString(R.string.tag_header_16sp));
        this.viewHeaderSMSMessage.setTag(null);
        this.viewInCalls.setTag(null);
        this.viewOnSpeaker.setTag(null);
        this.viewOutCalls.setTag(null);
        this.viewParent.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mViewInCallsClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 19);
        // Source id 31: case 31 calls updateWeblinkScroll when a view model is set.
        mLayoutWeblinkScrollLockClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 31);
        // Source id 7: case 7 calls goToTimeFormat.
        mMboundView8ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 7);
        // Source id 62: case 62 calls updateExpandRecordShowDistance.
        mLayoutExpandRecordShowDistanceClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 62);
        // Source id 8: case 8 calls goToCurrentVersion, the same method as ids 5 and 10.
        mMboundView9ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 8);
        // Source id 20: case 20 calls setSettingsFontTextSize10 with the value of mIsLandscape at
        // click time.
        mLayoutFontSize10ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 20);
        // Source id 1: case 1 calls goToScreenRotate.
        mMboundView2ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 1);
        // Source id 63: case 63 calls updateHideCityCallMsg.
        mLayoutHideCityCallMsgClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 63);
        // Source id 41: case 41 calls setOpenStreetMaps.
        mLayoutOpenStreetMapsClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 41);
        // Source id 17: case 17 calls updateScreenShowDuplicate.
        mLayoutScreenSettingsShowDuplicateClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 17);
        // Source id 29: case 29 calls updateTaskbarShowText.
        mLayoutTaskbarShowTextClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 29);
        // Source id 5: case 5 calls goToCurrentVersion.
        mMboundView6ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 5);
        // Source id 72, the highest id: case 72 calls setExportKeepFileMgr.
        mLayoutExportKeepFileMgrClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 72);
        // Source id 30: case 30 calls updateAutoOnSpeak.
        mViewOnSpeakerClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 30);
        // Source id 6: case 6 calls goToTheme.
        mMboundView7ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 6);
        // Source id 18: case 18 calls updateOutCalls.
        mViewOutCallsClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 18);
        // Source id 39: case 39 calls setTimeFormat24h.
        mLayoutTimeFormat24ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 39);
        // Source id 51: case 51 calls updateEnableCalendarAppts.
        mLayoutCalendarApptsClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 51);
        // Source id 15: case 15 calls goToRateApp.
        mMboundView16ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 15);
        // Source id 27: case 27 calls updateSubHeaderShowIconText.
        mLayoutSubHeaderShowIconTextClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 27);
        // Source id 3: case 3 calls goToFontSize.
        mMboundView4ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 3);
        // Source id 28: case 28 calls updateRecordMenuShowIconText; the method name does not
        // follow the view name, and the link is the id alone.
        mLayoutHideRecordMenuClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 28);
        // Source id 40: case 40 calls updateStartUpTime.
        mLayoutStartupTimeClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 40);
        // Source id 4: case 4 calls goToPhonePermissions.
        mHeaderPhonePermissionsClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 4);
        // Source id 16: case 16 calls updateHeaderShowScrollButtons.
        mLayoutHeaderShowScrollButtonsClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 16);
        // Source id 61: case 61 calls updateExpandFullAddress.
        mLayoutExpandFullAddressClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 61);
        // Source id 37: case 37 calls updateTimeStampHideDay.
        mLayoutTimestampHideDayClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 37);
        // Source id 49: case 49 calls updateAutoExpandQms.
        mViewSettingQmsExpandClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 49);
        // Source id 13: case 13 calls goToCamera.
        mHeaderCameraClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 13);
        // Source id 25: case 25 calls showSettingLandscapeOrPortrait(false).
        mTvSettingRecordPortraitClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 25);
        // Source id 12: case 12 calls goToCalendar.
        mHeaderCalendarClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 12);
        // Source id 50: case 50 calls updateShowQsmsRecord.
        mViewSettingShowQsmsRecrodClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 50);
        // Source id 26: case 26 calls updateHeaderShowIconText.
        mLayoutHeaderShowIconTextClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 26);
        // Source id 38: case 38 calls setTimeFormat12h.
        mLayoutTimeFormat12ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 38);
        // Source id 2: case 2 calls goToCollaborate.
        mHeaderCollaborateClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 2);
        // Source id 14: case 14 calls goToAppointment.
        mHeaderAppointmentClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 14);
        // Source id 59: case 59 calls updateShowBgApptFilterNotActive.
        mLayoutShowBgApptFilterNotActiveClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 59);
        // Source id 71: case 71 calls setAlternativeMethode.
        mLayoutAlternativeMethodeClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 71);
        // Source id 35: case 35 calls updateTimeStampHideYear.
        mLayoutTimestampHideYearClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 35);
        // Source id 47: case 47 calls setSMSTextMsgShowFirstLine.
        mLayoutSMSShowFirstLineClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 47);
        // Source id 22: case 22 calls setSettingsFontTextSize16 with mIsLandscape.
        mLayoutFontSize16ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 22);
        // Source id 34: case 34 calls updateTimestampFirstRecord.
        mLayoutShowTimestampFirstRecordClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 34);
        // Source id 48: case 48 calls updateSettingSMSDialog.
        mLayoutSMSDialogClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 48);
        // Source id 60: case 60 calls updateDontHighlightDone.
        mLayoutDontHighlightDoneClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 60);
        // Source id 24: case 24 calls showSettingLandscapeOrPortrait(true).
        mTvSettingRecordLandscapeClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 24);
        // Source id 36: case 36 calls updateTimeStampHideMonth.
        mLayoutTimestampHideMonthClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 36);
        // Source id 23: case 23 calls setSettingsFontTextSize20 with mIsLandscape.
        mLayoutFontSize20ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 23);
        // Source id 57: case 57 calls updateEnableCameraEmail.
        mLayoutCameraEmailClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 57);
        // Source id 69: case 69 calls updateShowMoreQuicktags.
        mLayoutShowMoreQuicktagClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 69);
        // Source id 44: case 44 calls setDistanceFormatMeters.
        mLayoutDistanceFormatMeterClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 44);
        // Source id 56: case 56 calls updateEnableCameraSMS.
        mLayoutCameraSMSClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 56);
        // Source id 32: case 32 calls updateWeblinkScroll, the same call as id 31.
        mLayoutWeblinkScrollUnLockClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 32);
        // Source id 70: case 70 calls updateSettingSkipDeleteRetain; the method name does not
        // follow the view name.
        mLayoutPerformanceClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 70);
        // Source id 46: case 46 calls updateBold1StLineMsg.
        mLayoutBold1StLineMsgClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 46);
        // Source id 58: case 58 calls updateSettingEntireRow.
        mLayoutEntireRowClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 58);
        // Source id 33: case 33 calls updateTimeStampShowDaysAboveTimeStamp.
        mLayoutTimestampShowDaysAboveTimestampClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 33);
        // Source id 45: case 45 calls updateFileSizeRecord.
        mLayoutFileSizeRecordClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 45);
        // Source id 11: case 11 calls goToSMSMessage.
        mMboundView12ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 11);
        // Source id 66: case 66 calls updateShowLargeCityFiveChar.
        mLayoutShowLargeCityFiveCharClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 66);
        // Source id 42: case 42 calls setGoogleMaps.
        mLayoutGoogleMapsClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 42);
        // Source id 54: case 54 calls setCameraGoogle.
        mLayoutCameraGoogleClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 54);
        // Source id 68: case 68 calls updateQuicktagsShowQuicktags.
        mLayoutQuicktagTeamCollabClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 68);
        // Source id 55: case 55 calls setOpenCamera.
        mLayoutOpenCameraClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 55);
        // Source id 67: case 67 calls updateAutoOpenSMSQuicktag.
        mLayoutAutoOpenSMSQuicktagClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 67);
        // Source id 43: case 43 calls setDistanceFormatMiles.
        mLayoutDistanceFormatMileClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 43);
        // Source id 9: case 9 calls goToMaps.
        mMboundView10ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 9);
        // Source id 21: case 21 calls setSettingsFontTextSize13 with mIsLandscape.
        mLayoutFontSize13ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 21);
        // Source id 64: case 64 calls updateDontShowMinuteAppt.
        mLayoutDontShowMinuteApptClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 64);
        // Source id 52: case 52 calls updateEnableCalendarTaskbar.
        mLayoutCalendarTaskbarClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 52);
        // Source id 10: case 10 calls goToCurrentVersion.
        mMboundView11ClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 10);
        // Source id 53: case 53 calls updateEnableCalendarQuicktags.
        mLayoutCalendarQuicktagsClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 53);
        // Source id 65: case 65 calls updateShowApptToolbar.
        mLayoutShowApptToolbarClickListener = new com.garretro.android.generated.callback.OnClickListener(this, 65);
        // Runs last, so bit 0x4 is requested only once every listener field has been assigned and
        // the first executeBindings attaches non-null listeners; it also replaces the initial -1
        // in mDirtyFlags with 0x4.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending 0x1 or 0x2 bit is dropped; that changes nothing,
     * because executeBindings acts only on 0x4.
     */
    @Override
    public void invalidateAll() {
        // Uses this binding's monitor, the same lock executeBindings holds while it swaps the
        // flags out.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, and
        // repeated requests before that frame lead to a single pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is set: 0x4 from invalidateAll, 0x1 or 0x2 from the setters.
     * executeBindings clears the flags to 0, after which this returns false until the next setter
     * call or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching setter. A value of the wrong type throws
     * ClassCastException at the cast, while null passes the cast and clears the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.garretro.android.BR.isLandscape == variableId) {
            setIsLandscape((java.lang.Boolean) variable);
        }
        else if (com.garretro.android.BR.viewModel == variableId) {
            setViewModel((com.obrerix.ui.settings.SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag that only the four font-size cases (20 to 23) read; null is accepted and is
     * passed on to the view model unchanged at the next such click.
     */
    public void setIsLandscape(@Nullable java.lang.Boolean IsLandscape) {
        this.mIsLandscape = IsLandscape;
        synchronized(this) {
            // Bit 0x1 marks the change, though executeBindings never tests this bit.
            mDirtyFlags |= 0x1L;
        }
        // BR.isLandscape is the same variable id that setVariable maps to this setter. Property change
        // listeners therefore see the same id for both routes.
        notifyPropertyChanged(com.garretro.android.BR.isLandscape);
        // Asks for a rebind; since executeBindings only acts on 0x4, the pass that follows updates
        // no view.
        super.requestRebind();
    }
    /**
     * Stores the object every click case calls into; until a non-null value is set, taps on the 72
     * wired views do nothing.
     */
    public void setViewModel(@Nullable com.obrerix.ui.settings.SettingsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the change for hasPendingBindings; executeBindings does not act on it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks added with addOnPropertyChangedCallback, using the same BR.viewModel
        // id that setVariable routes here.
        notifyPropertyChanged(com.garretro.android.BR.viewModel);
        // The new view model is used from the next click on, whatever the rebind does.
        super.requestRebind();
    }

    /**
     * The base constructor was told this binding observes 0 fields, so no field change ever
     * arrives here and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Holds a snapshot of the flags taken under the lock; the rest of the method works from
        // this copy.
        long dirtyFlags = 0;
        // Reading and clearing the flags in one synchronized step means a setter that runs while
        // views are being updated sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLandscape = mIsLandscape;
        com.obrerix.ui.settings.SettingsFragmentViewModel viewModel = mViewModel;
        // Only bit 0x4 selects work here; bits 0x1 and 0x2 lead to a pass that changes no view,
        // because the click cases read mIsLandscape and mViewModel when a click arrives. After
        // construction the flags are 0x4, so 0x4 & 0x4 is nonzero and the listeners are attached;
        // after setViewModel alone they are 0x2, and 0x2 & 0x4 is 0.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each listener is a final field built once in the constructor, so a later
            // invalidateAll attaches the same objects again rather than new ones; the 72 calls in
            // this block cover source ids 1 to 72 once each.
            this.headerAppointment.setOnClickListener(mHeaderAppointmentClickListener);
            this.headerCalendar.setOnClickListener(mHeaderCalendarClickListener);
            this.headerCamera.setOnClickListener(mHeaderCameraClickListener);
            this.headerCollaborate.setOnClickListener(mHeaderCollaborateClickListener);
            this.headerPhonePermissions.setOnClickListener(mHeaderPhonePermissionsClickListener);
            this.layoutAlternativeMethode.setOnClickListener(mLayoutAlternativeMethodeClickListener);
            this.layoutAutoOpenSMSQuicktag.setOnClickListener(mLayoutAutoOpenSMSQuicktagClickListener);
            this.layoutBold1StLineMsg.setOnClickListener(mLayoutBold1StLineMsgClickListener);
            this.layoutCalendarAppts.setOnClickListener(mLayoutCalendarApptsClickListener);
            this.layoutCalendarQuicktags.setOnClickListener(mLayoutCalendarQuicktagsClickListener);
            this.layoutCalendarTaskbar.setOnClickListener(mLayoutCalendarTaskbarClickListener);
            this.layoutCameraEmail.setOnClickListener(mLayoutCameraEmailClickListener);
            this.layoutCameraGoogle.setOnClickListener(mLayoutCameraGoogleClickListener);
            this.layoutCameraSMS.setOnClickListener(mLayoutCameraSMSClickListener);
            this.layoutDistanceFormatMeter.setOnClickListener(mLayoutDistanceFormatMeterClickListener);
            this.layoutDistanceFormatMile.setOnClickListener(mLayoutDistanceFormatMileClickListener);
            this.layoutDontHighlightDone.setOnClickListener(mLayoutDontHighlightDoneClickListener);
            this.layoutDontShowMinuteAppt.setOnClickListener(mLayoutDontShowMinuteApptClickListener);
            this.layoutEntireRow.setOnClickListener(mLayoutEntireRowClickListener);
            this.layoutExpandFullAddress.setOnClickListener(mLayoutExpandFullAddressClickListener);
            this.layoutExpandRecordShowDistance.setOnClickListener(mLayoutExpandRecordShowDistanceClickListener);
            this.layoutExportKeepFileMgr.setOnClickListener(mLayoutExportKeepFileMgrClickListener);
            this.layoutFileSizeRecord.setOnClickListener(mLayoutFileSizeRecordClickListener);
            this.layoutFontSize10.setOnClickListener(mLayoutFontSize10ClickListener);
            this.layoutFontSize13.setOnClickListener(mLayoutFontSize13ClickListener);
            this.layoutFontSize16.setOnClickListener(mLayoutFontSize16ClickListener);
            this.layoutFontSize20.setOnClickListener(mLayoutFontSize20ClickListener);
            this.layoutGoogleMaps.setOnClickListener(mLayoutGoogleMapsClickListener);
            this.layoutHeaderShowIconText.setOnClickListener(mLayoutHeaderShowIconTextClickListener);
            this.layoutHeaderShowScrollButtons.setOnClickListener(mLayoutHeaderShowScrollButtonsClickListener);
            this.layoutHideCityCallMsg.setOnClickListener(mLayoutHideCityCallMsgClickListener);
            this.layoutHideRecordMenu.setOnClickListener(mLayoutHideRecordMenuClickListener);
            this.layoutOpenCamera.setOnClickListener(mLayoutOpenCameraClickListener);
            this.layoutOpenStreetMaps.setOnClickListener(mLayoutOpenStreetMapsClickListener);
            this.layoutPerformance.setOnClickListener(mLayoutPerformanceClickListener);
            this.layoutQuicktagTeamCollab.setOnClickListener(mLayoutQuicktagTeamCollabClickListener);
            this.layoutSMSDialog.setOnClickListener(mLayoutSMSDialogClickListener);
            this.layoutSMSShowFirstLine.setOnClickListener(mLayoutSMSShowFirstLineClickListener);
            this.layoutScreenSettingsShowDuplicate.setOnClickListener(mLayoutScreenSettingsShowDuplicateClickListener);
            this.layoutShowApptToolbar.setOnClickListener(mLayoutShowApptToolbarClickListener);
            this.layoutShowBgApptFilterNotActive.setOnClickListener(mLayoutShowBgApptFilterNotActiveClickListener);
            this.layoutShowLargeCityFiveChar.setOnClickListener(mLayoutShowLargeCityFiveCharClickListener);
            this.layoutShowMoreQuicktag.setOnClickListener(mLayoutShowMoreQuicktagClickListener);
            this.layoutShowTimestampFirstRecord.setOnClickListener(mLayoutShowTimestampFirstRecordClickListener);
            this.layoutStartupTime.setOnClickListener(mLayoutStartupTimeClickListener);
            this.layoutSubHeaderShowIconText.setOnClickListener(mLayoutSubHeaderShowIconTextClickListener);
            this.layoutTaskbarShowText.setOnClickListener(mLayoutTaskbarShowTextClickListener);
            this.layoutTimeFormat12.setOnClickListener(mLayoutTimeFormat12ClickListener);
            this.layoutTimeFormat24.setOnClickListener(mLayoutTimeFormat24ClickListener);
            this.layoutTimestampHideDay.setOnClickListener(mLayoutTimestampHideDayClickListener);
            this.layoutTimestampHideMonth.setOnClickListener(mLayoutTimestampHideMonthClickListener);
            this.layoutTimestampHideYear.setOnClickListener(mLayoutTimestampHideYearClickListener);
            this.layoutTimestampShowDaysAboveTimestamp.setOnClickListener(mLayoutTimestampShowDaysAboveTimestampClickListener);
            this.layoutWeblinkScrollLock.setOnClickListener(mLayoutWeblinkScrollLockClickListener);
            this.layoutWeblinkScrollUnLock.setOnClickListener(mLayoutWeblinkScrollUnLockClickListener);
            this.mboundView10.setOnClickListener(mMboundView10ClickListener);
            this.mboundView11.setOnClickListener(mMboundView11ClickListener);
            this.mboundView12.setOnClickListener(mMboundView12ClickListener);
            this.mboundView16.setOnClickListener(mMboundView16ClickListener);
            this.mboundView2.setOnClickListener(mMboundView2ClickListener);
            this.mboundView4.setOnClickListener(mMboundView4ClickListener);
            this.mboundView6.setOnClickListener(mMboundView6ClickListener);
            this.mboundView7.setOnClickListener(mMboundView7ClickListener);
            this.mboundView8.setOnClickListener(mMboundView8ClickListener);
            this.mboundView9.setOnClickListener(mMboundView9ClickListener);
            this.tvSettingRecordLandscape.setOnClickListener(mTvSettingRecordLandscapeClickListener);
            this.tvSettingRecordPortrait.setOnClickListener(mTvSettingRecordPortraitClickListener);
            this.viewInCalls.setOnClickListener(mViewInCallsClickListener);
            this.viewOnSpeaker.setOnClickListener(mViewOnSpeakerClickListener);
            this.viewOutCalls.setOnClickListener(mViewOutCallsClickListener);
            this.viewSettingQmsExpand.setOnClickListener(mViewSettingQmsExpandClickListener);
            this.viewSettingShowQsmsRecrod.setOnClickListener(mViewSettingShowQsmsRecrodClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // One flag per case, with viewModelNotNull0 shared by case 28 and cases 30 to 72; every
        // case assigns its flag before reading it, so no case depends on a value left by another.
        boolean viewModelNotNull3,
                viewModelNotNull4,
                viewModelNotNull5,
                viewModelNotNull6,
                viewModelNotNull7,
                viewModelNotNull8,
                viewModelNotNull9,
                viewModelNotNull10,
                viewModelNotNull11,
                viewModelNotNull12,
                viewModelNotNull13,
                viewModelNotNull14,
                viewModelNotNull15,
                viewModelNotNull16,
                viewModelNotNull17,
                viewModelNotNull18,
                viewModelNotNull19,
                viewModelNotNull20,
                viewModelNotNull21,
                viewModelNotNull22,
                viewModelNotNull23,
                viewModelNotNull24,
                viewModelNotNull25,
                viewModelNotNull26,
                viewModelNotNull, viewModelNotNull0, viewModelNotNull1, viewModelNotNull2, viewModelNotNull27;
        // There is no default branch, so a source id outside 1 to 72 does nothing. Because each
        // case tests its own local copy of mViewModel, a view model that another thread clears
        // after the test cannot cause a null dereference in the call.
        switch(sourceId) {
            // Reached from mboundView2, slot 2 of the bindings array.
            case 1: {
                // localize variables for thread safety
                viewModelNotNull27 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull27 = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull27) {

                    viewModel.goToScreenRotate();
                }
                break;
            }
            // Reached from headerCollaborate.
            case 2: {
                // localize variables for thread safety
                viewModelNotNull26 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel1 = mViewModel;
                // viewModel != null
                viewModelNotNull26 = (viewModel1) != (null);
                // viewModel != null
                if (viewModelNotNull26) {

                    viewModel1.goToCollaborate();
                }
                break;
            }
            // Reached from mboundView4, slot 4.
            case 3: {
                // localize variables for thread safety
                viewModelNotNull25 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel2 = mViewModel;
                // viewModel != null
                viewModelNotNull25 = (viewModel2) != (null);
                // viewModel != null
                if (viewModelNotNull25) {

                    viewModel2.goToFontSize();
                }
                break;
            }
            // Reached from headerPhonePermissions.
            case 4: {
                // localize variables for thread safety
                viewModelNotNull24 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel3 = mViewModel;
                // viewModel != null
                viewModelNotNull24 = (viewModel3) != (null);
                // viewModel != null
                if (viewModelNotNull24) {

                    viewModel3.goToPhonePermissions();
                }
                break;
            }
            // Reached from mboundView6, slot 6.
            case 5: {
                // localize variables for thread safety
                viewModelNotNull23 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel4 = mViewModel;
                // viewModel != null
                viewModelNotNull23 = (viewModel4) != (null);
                // viewModel != null
                if (viewModelNotNull23) {

                    // Cases 5, 8 and 10 make this same call, so mboundView6, mboundView9 and
                    // mboundView11 all lead to goToCurrentVersion.
                    viewModel4.goToCurrentVersion();
                }
                break;
            }
            // Reached from mboundView7, slot 7.
            case 6: {
                // localize variables for thread safety
                viewModelNotNull22 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel5 = mViewModel;
                // viewModel != null
                viewModelNotNull22 = (viewModel5) != (null);
                // viewModel != null
                if (viewModelNotNull22) {

                    viewModel5.goToTheme();
                }
                break;
            }
            // Reached from mboundView8, slot 8.
            case 7: {
                // localize variables for thread safety
                viewModelNotNull21 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel6 = mViewModel;
                // viewModel != null
                viewModelNotNull21 = (viewModel6) != (null);
                // viewModel != null
                if (viewModelNotNull21) {

                    viewModel6.goToTimeFormat();
                }
                break;
            }
            // Reached from mboundView9, slot 9.
            case 8: {
                // localize variables for thread safety
                viewModelNotNull20 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel7 = mViewModel;
                // viewModel != null
                viewModelNotNull20 = (viewModel7) != (null);
                // viewModel != null
                if (viewModelNotNull20) {

                    viewModel7.goToCurrentVersion();
                }
                break;
            }
            // Reached from mboundView10, slot 10.
            case 9: {
                // localize variables for thread safety
                viewModelNotNull19 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel8 = mViewModel;
                // viewModel != null
                viewModelNotNull19 = (viewModel8) != (null);
                // viewModel != null
                if (viewModelNotNull19) {

                    viewModel8.goToMaps();
                }
                break;
            }
            // Reached from mboundView11, slot 11.
            case 10: {
                // localize variables for thread safety
                viewModelNotNull18 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel9 = mViewModel;
                // viewModel != null
                viewModelNotNull18 = (viewModel9) != (null);
                // viewModel != null
                if (viewModelNotNull18) {

                    viewModel9.goToCurrentVersion();
                }
                break;
            }
            // Reached from mboundView12, slot 12.
            case 11: {
                // localize variables for thread safety
                viewModelNotNull17 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel10 = mViewModel;
                // viewModel != null
                viewModelNotNull17 = (viewModel10) != (null);
                // viewModel != null
                if (viewModelNotNull17) {

                    viewModel10.goToSMSMessage();
                }
                break;
            }
            // Reached from headerCalendar.
            case 12: {
                // localize variables for thread safety
                viewModelNotNull16 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel11 = mViewModel;
                // viewModel != null
                viewModelNotNull16 = (viewModel11) != (null);
                // viewModel != null
                if (viewModelNotNull16) {

                    viewModel11.goToCalendar();
                }
                break;
            }
            // Reached from headerCamera.
            case 13: {
                // localize variables for thread safety
                viewModelNotNull15 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel12 = mViewModel;
                // viewModel != null
                viewModelNotNull15 = (viewModel12) != (null);
                // viewModel != null
                if (viewModelNotNull15) {

                    viewModel12.goToCamera();
                }
                break;
            }
            // Reached from headerAppointment.
            case 14: {
                // localize variables for thread safety
                viewModelNotNull14 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel13 = mViewModel;
                // viewModel != null
                viewModelNotNull14 = (viewModel13) != (null);
                // viewModel != null
                if (viewModelNotNull14) {

                    viewModel13.goToAppointment();
                }
                break;
            }
            // Reached from mboundView16, slot 16.
            case 15: {
                // localize variables for thread safety
                viewModelNotNull13 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel14 = mViewModel;
                // viewModel != null
                viewModelNotNull13 = (viewModel14) != (null);
                // viewModel != null
                if (viewModelNotNull13) {

                    viewModel14.goToRateApp();
                }
                break;
            }
            // Reached from layoutHeaderShowScrollButtons.
            case 16: {
                // localize variables for thread safety
                viewModelNotNull12 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel15 = mViewModel;
                // viewModel != null
                viewModelNotNull12 = (viewModel15) != (null);
                // viewModel != null
                if (viewModelNotNull12) {

                    viewModel15.updateHeaderShowScrollButtons();
                }
                break;
            }
            // Reached from layoutScreenSettingsShowDuplicate.
            case 17: {
                // localize variables for thread safety
                viewModelNotNull11 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel16 = mViewModel;
                // viewModel != null
                viewModelNotNull11 = (viewModel16) != (null);
                // viewModel != null
                if (viewModelNotNull11) {

                    viewModel16.updateScreenShowDuplicate();
                }
                break;
            }
            // Reached from viewOutCalls.
            case 18: {
                // localize variables for thread safety
                viewModelNotNull10 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel17 = mViewModel;
                // viewModel != null
                viewModelNotNull10 = (viewModel17) != (null);
                // viewModel != null
                if (viewModelNotNull10) {

                    viewModel17.updateOutCalls();
                }
                break;
            }
            // Reached from viewInCalls.
            case 19: {
                // localize variables for thread safety
                viewModelNotNull9 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel18 = mViewModel;
                // viewModel != null
                viewModelNotNull9 = (viewModel18) != (null);
                // viewModel != null
                if (viewModelNotNull9) {

                    viewModel18.updateInCalls();
                }
                break;
            }
            // Reached from layoutFontSize10. Unlike most cases, this one also copies mIsLandscape
            // into a local, so the value passed is the one current at the moment of the tap.
            case 20: {
                // localize variables for thread safety
                // isLandscape
                java.lang.Boolean isLandscape = mIsLandscape;
                viewModelNotNull8 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel19 = mViewModel;
                // viewModel != null
                viewModelNotNull8 = (viewModel19) != (null);
                // viewModel != null
                if (viewModelNotNull8) {

                    // isLandscape is a Boolean and may be null if setIsLandscape was never called
                    // or was given null; the view model then receives null.
                    viewModel19.setSettingsFontTextSize10(isLandscape);
                }
                break;
            }
            // Reached from layoutFontSize13; reads mIsLandscape the same way as case 20.
            case 21: {
                // localize variables for thread safety
                // isLandscape
                java.lang.Boolean isLandscape = mIsLandscape;
                viewModelNotNull7 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel20 = mViewModel;
                // viewModel != null
                viewModelNotNull7 = (viewModel20) != (null);
                // viewModel != null
                if (viewModelNotNull7) {

                    viewModel20.setSettingsFontTextSize13(isLandscape);
                }
                break;
            }
            // Reached from layoutFontSize16; reads mIsLandscape the same way as case 20.
            case 22: {
                // localize variables for thread safety
                // isLandscape
                java.lang.Boolean isLandscape = mIsLandscape;
                viewModelNotNull6 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel21 = mViewModel;
                // viewModel != null
                viewModelNotNull6 = (viewModel21) != (null);
                // viewModel != null
                if (viewModelNotNull6) {

                    viewModel21.setSettingsFontTextSize16(isLandscape);
                }
                break;
            }
            // Reached from layoutFontSize20; reads mIsLandscape the same way as case 20.
            case 23: {
                // localize variables for thread safety
                // isLandscape
                java.lang.Boolean isLandscape = mIsLandscape;
                viewModelNotNull5 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel22 = mViewModel;
                // viewModel != null
                viewModelNotNull5 = (viewModel22) != (null);
                // viewModel != null
                if (viewModelNotNull5) {

                    viewModel22.setSettingsFontTextSize20(isLandscape);
                }
                break;
            }
            // Reached from tvSettingRecordLandscape.
            case 24: {
                // localize variables for thread safety
                viewModelNotNull4 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel23 = mViewModel;
                // viewModel != null
                viewModelNotNull4 = (viewModel23) != (null);
                // viewModel != null
                if (viewModelNotNull4) {

                    // The landscape label passes the constant true, independent of mIsLandscape;
                    // case 25 passes false for the portrait label.
                    viewModel23.showSettingLandscapeOrPortrait(true);
                }
                break;
            }
            // Reached from tvSettingRecordPortrait.
            case 25: {
                // localize variables for thread safety
                viewModelNotNull3 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel24 = mViewModel;
                // viewModel != null
                viewModelNotNull3 = (viewModel24) != (null);
                // viewModel != null
                if (viewModelNotNull3) {

                    viewModel24.showSettingLandscapeOrPortrait(false);
                }
                break;
            }
            // Reached from layoutHeaderShowIconText.
            case 26: {
                // localize variables for thread safety
                viewModelNotNull2 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel25 = mViewModel;
                // viewModel != null
                viewModelNotNull2 = (viewModel25) != (null);
                // viewModel != null
                if (viewModelNotNull2) {

                    viewModel25.updateHeaderShowIconText();
                }
                break;
            }
            // Reached from layoutSubHeaderShowIconText.
            case 27: {
                // localize variables for thread safety
                viewModelNotNull = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel26 = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel26) != (null);
                // viewModel != null
                if (viewModelNotNull) {

                    viewModel26.updateSubHeaderShowIconText();
                }
                break;
            }
            // Reached from layoutHideRecordMenu.
            case 28: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel27 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel27) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel27.updateRecordMenuShowIconText();
                }
                break;
            }
            // Reached from layoutTaskbarShowText.
            case 29: {
                // localize variables for thread safety
                viewModelNotNull1 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel28 = mViewModel;
                // viewModel != null
                viewModelNotNull1 = (viewModel28) != (null);
                // viewModel != null
                if (viewModelNotNull1) {

                    viewModel28.updateTaskbarShowText();
                }
                break;
            }
            // Reached from viewOnSpeaker.
            case 30: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel29 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel29) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel29.updateAutoOnSpeak();
                }
                break;
            }
            // Reached from layoutWeblinkScrollLock.
            case 31: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel30 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel30) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    // Case 32 makes the identical call with no argument, so any difference between
                    // the lock and unlock rows has to come from state held by the view model.
                    viewModel30.updateWeblinkScroll();
                }
                break;
            }
            // Reached from layoutWeblinkScrollUnLock.
            case 32: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel31 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel31) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel31.updateWeblinkScroll();
                }
                break;
            }
            // Reached from layoutTimestampShowDaysAboveTimestamp.
            case 33: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel32 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel32) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel32.updateTimeStampShowDaysAboveTimeStamp();
                }
                break;
            }
            // Reached from layoutShowTimestampFirstRecord.
            case 34: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel33 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel33) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel33.updateTimestampFirstRecord();
                }
                break;
            }
            // Reached from layoutTimestampHideYear.
            case 35: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel34 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel34) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel34.updateTimeStampHideYear();
                }
                break;
            }
            // Reached from layoutTimestampHideMonth.
            case 36: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel35 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel35) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel35.updateTimeStampHideMonth();
                }
                break;
            }
            // Reached from layoutTimestampHideDay.
            case 37: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel36 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel36) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel36.updateTimeStampHideDay();
                }
                break;
            }
            // Reached from layoutTimeFormat12; case 39 is the 24-hour counterpart.
            case 38: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel37 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel37) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel37.setTimeFormat12h();
                }
                break;
            }
            // Reached from layoutTimeFormat24.
            case 39: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel38 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel38) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel38.setTimeFormat24h();
                }
                break;
            }
            // Reached from layoutStartupTime.
            case 40: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel39 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel39) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel39.updateStartUpTime();
                }
                break;
            }
            // Reached from layoutOpenStreetMaps; case 42 handles layoutGoogleMaps.
            case 41: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel40 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel40) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel40.setOpenStreetMaps();
                }
                break;
            }
            // Reached from layoutGoogleMaps.
            case 42: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel41 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel41) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel41.setGoogleMaps();
                }
                break;
            }
            // Reached from layoutDistanceFormatMile; case 44 handles the meter row.
            case 43: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel42 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel42) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel42.setDistanceFormatMiles();
                }
                break;
            }
            // Reached from layoutDistanceFormatMeter.
            case 44: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel43 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel43) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel43.setDistanceFormatMeters();
                }
                break;
            }
            // Reached from layoutFileSizeRecord.
            case 45: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel44 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel44) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel44.updateFileSizeRecord();
                }
                break;
            }
            // Reached from layoutBold1StLineMsg.
            case 46: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel45 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel45) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel45.updateBold1StLineMsg();
                }
                break;
            }
            // Reached from layoutSMSShowFirstLine.
            case 47: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel46 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel46) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel46.setSMSTextMsgShowFirstLine();
                }
                break;
            }
            // Reached from layoutSMSDialog.
            case 48: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel47 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel47) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel47.updateSettingSMSDialog();
                }
                break;
            }
            // Reached from viewSettingQmsExpand, slot 76, the only id-found view in this run of
            // cases.
            case 49: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel48 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel48) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel48.updateAutoExpandQms();
                }
                break;
            }
            // Reached from viewSettingShowQsmsRecrod, slot 77.
            case 50: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel49 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel49) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel49.updateShowQsmsRecord();
                }
                break;
            }
            // Reached from layoutCalendarAppts.
            case 51: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel50 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel50) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel50.updateEnableCalendarAppts();
                }
                break;
            }
            // Reached from layoutCalendarTaskbar.
            case 52: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel51 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel51) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel51.updateEnableCalendarTaskbar();
                }
                break;
            }
            // Reached from layoutCalendarQuicktags.
            case 53: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel52 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel52) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel52.updateEnableCalendarQuicktags();
                }
                break;
            }
            // Reached from layoutCameraGoogle.
            case 54: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel53 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel53) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel53.setCameraGoogle();
                }
                break;
            }
            // Reached from layoutOpenCamera.
            case 55: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel54 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel54) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel54.setOpenCamera();
                }
                break;
            }
            // Reached from layoutCameraSMS.
            case 56: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel55 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel55) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel55.updateEnableCameraSMS();
                }
                break;
            }
            // Reached from layoutCameraEmail.
            case 57: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel56 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel56) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel56.updateEnableCameraEmail();
                }
                break;
            }
            // Reached from layoutEntireRow.
            case 58: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel57 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel57) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel57.updateSettingEntireRow();
                }
                break;
            }
            // Reached from layoutShowBgApptFilterNotActive.
            case 59: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel58 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel58) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel58.updateShowBgApptFilterNotActive();
                }
                break;
            }
            // Reached from layoutDontHighlightDone.
            case 60: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel59 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel59) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel59.updateDontHighlightDone();
                }
                break;
            }
            // Reached from layoutExpandFullAddress.
            case 61: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel60 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel60) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel60.updateExpandFullAddress();
                }
                break;
            }
            // Reached from layoutExpandRecordShowDistance.
            case 62: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel61 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel61) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel61.updateExpandRecordShowDistance();
                }
                break;
            }
            // Reached from layoutHideCityCallMsg.
            case 63: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel62 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel62) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel62.updateHideCityCallMsg();
                }
                break;
            }
            // Reached from layoutDontShowMinuteAppt.
            case 64: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel63 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel63) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel63.updateDontShowMinuteAppt();
                }
                break;
            }
            // Reached from layoutShowApptToolbar.
            case 65: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel64 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel64) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel64.updateShowApptToolbar();
                }
                break;
            }
            // Reached from layoutShowLargeCityFiveChar.
            case 66: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel65 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel65) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel65.updateShowLargeCityFiveChar();
                }
                break;
            }
            // Reached from layoutAutoOpenSMSQuicktag.
            case 67: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel66 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel66) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel66.updateAutoOpenSMSQuicktag();
                }
                break;
            }
            // Reached from layoutQuicktagTeamCollab.
            case 68: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel67 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel67) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel67.updateQuicktagsShowQuicktags();
                }
                break;
            }
            // Reached from layoutShowMoreQuicktag.
            case 69: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel68 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel68) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel68.updateShowMoreQuicktags();
                }
                break;
            }
            // Reached from layoutPerformance.
            case 70: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel69 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel69) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel69.updateSettingSkipDeleteRetain();
                }
                break;
            }
            // Reached from layoutAlternativeMethode.
            case 71: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel70 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel70) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel70.setAlternativeMethode();
                }
                break;
            }
            // Reached from layoutExportKeepFileMgr; the highest source id, so a new clickable view
            // would take id 73 and a new case here.
            case 72: {
                // localize variables for thread safety
                viewModelNotNull0 = false;
                // viewModel
                com.obrerix.ui.settings.SettingsFragmentViewModel viewModel71 = mViewModel;
                // viewModel != null
                viewModelNotNull0 = (viewModel71) != (null);
                // viewModel != null
                if (viewModelNotNull0) {

                    viewModel71.setExportKeepFileMgr();
                }
                break;
            }
        }
    }
}
