/*
 * Backs a settings screen by turning each user action into a write to SharedPreferenceHelper
 * followed by a navigator call that redraws the screen. Most actions are toggles that read a
 * stored flag and save its negation, while choices with several options store a fixed integer
 * code. Two background jobs run on RxJava's IO scheduler: one counts stored records and posts a
 * DeviceRecordsEvent on the EventBus, and the other loads quick messages and hands them to the
 * navigator on the main thread. The only state held here is a LiveData flag for the landscape or
 * portrait variant of the record settings. Wherever a method both saves and refreshes, the save
 * comes first, so any reading the redraw does sees the new value.
 */
package com.obrerix.ui.settings

import android.content.Intent
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.di.module.BillingClientManager
import com.obrerix.model.DeviceRecord
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.eventbus.DeviceRecordsEvent
import com.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The first three constructor arguments are handed to BaseViewModel, and dataManager,
 * sharedPreferenceHelper, compositeDisposable and navigator used below come through that base
 * class; billingClientManager is kept as a public property.
 */
class SettingsFragmentViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper,
        val billingClientManager: BillingClientManager
) : BaseViewModel<SettingsFragmentNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {

    /**
     * Starts at false, meaning not landscape; showSettingLandscapeOrPortrait is the only writer
     * here and changes it only when the orientation actually differs.
     */
    val isSettingRecordLandscape = MutableLiveData(false)

    /**
     * Reports by EventBus rather than by a return value or the navigator, so the result reaches
     * whoever listens for DeviceRecordsEvent. The post happens on the IO thread, and the
     * listener's own thread setting decides where it is handled. The subscription is kept in
     * compositeDisposable, and any exception from the data manager is swallowed, so on failure no
     * event is posted at all.
     */
    fun getDataDeviceRecords(){
        // fromCallable runs the block once per subscription, and its Unit result goes to the empty
        // success handler.
        compositeDisposable.add(Observable.fromCallable{
            // The threshold check is strict: a count of exactly 2000 takes the else branch and
            // posts only totalCount, while 2001 also loads every call message and the oldest date.
            val count = dataManager.getItemCount()
            // Above 2000 records the call message list and oldest date are sent along with the count
            if(count > 2000){
                // Newest first: the device record trim keeps the head of this list.
                val listCallMsgs = dataManager.getAllCallMessage().sortedByDescending { it.date }.toCollection(ArrayList())
                val oldestDate = dataManager.getOldestCallMessageDate()

                // A fresh DeviceRecord is built on each run, so a listener never receives an
                // object that a later run also fills in.
                val event = DeviceRecord()
                event.totalCount = count
                event.oldestDate = oldestDate
                event.listCallMessage = listCallMsgs

                EventBus.getDefault().post(DeviceRecordsEvent(event))
            }else{
                // In this short form oldestDate and listCallMessage keep whatever DeviceRecord()
                // sets by default, so listeners must handle a record that carries only the count.
                val event = DeviceRecord()
                event.totalCount = count

                EventBus.getDefault().post(DeviceRecordsEvent(event))
            }
        }
        .subscribeOn(Schedulers.io())
        .subscribe({}, {
            // errors are ignored
        }))
    }

    /**
     * Loads on the IO scheduler and switches to the main thread before calling the navigator,
     * because the navigator drives views. On an error the navigator is not called and nothing is
     * reported.
     */
    fun loadQuickMsgList(){
        compositeDisposable.add(
                Observable.fromCallable { dataManager.loadQuickMsgList() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({quickMsgs ->
                            navigator.onLoadQuickMsg(quickMsgs)
                        }, {
                            // errors are ignored
                        })
        )
    }
    /**
     * Flips the stored portrait-view flag, asks for a redraw, then sends a local broadcast so
     * in-process receivers registered for this action can react. If getActivityContext returns
     * null, the preference is still saved and the redraw still requested, but no broadcast goes
     * out.
     */
    fun updateScreenPortraitView(){
        sharedPreferenceHelper.saveSettingsScreenPortraitView(!sharedPreferenceHelper.settingsScreenPortraitView())
        navigator.updateUISettings(true)


        navigator.getActivityContext()?.let {
            val intent = Intent("com.garretro.android.staging.ACTION_SETTING_SCREEN_ORIENTATION_CHANGED")
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    /**
     * Follows the same save, redraw and broadcast sequence as updateScreenPortraitView with a
     * different action string. Here the flag is a read-write property on the helper rather than a
     * getter and saver pair.
     */
    fun updateScreenShowDuplicate(){
        sharedPreferenceHelper.settingsScreenShowDuplicate = !sharedPreferenceHelper.settingsScreenShowDuplicate
        navigator.updateUISettings(true)


        navigator.getActivityContext()?.let{
            val intent = Intent("com.garretro.android.staging.ACTION_SETTING_SHOW_DUPLICATE_CHANGED")
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    /**
     * Shared by the plain toggles below: read the stored Boolean, save its negation, then call
     * updateUISettings(true). Calling one twice returns its flag to where it started. No toggle
     * checks any other flag, so they are independent unless noted.
     */
    fun updateTimeStampShowDaysAboveTimeStamp(){
        sharedPreferenceHelper.saveSettingsTimestampIsShowDaysAboveTimestamp(!sharedPreferenceHelper.settingsTimestampIsShowDaysAboveTimestamp())
        navigator.updateUISettings(true)
    }

    /**
     * Flips the value read by settingsTimeStampIsShowYear, so a true value becomes false on the
     * first call. The month and day methods below do the same for their own keys.
     */
    fun updateTimeStampHideYear(){
        sharedPreferenceHelper.saveSettingsTimeStampIsShowYear(!sharedPreferenceHelper.settingsTimeStampIsShowYear())
        navigator.updateUISettings(true)
    }

    fun updateTimeStampHideMonth(){
        sharedPreferenceHelper.saveSettingsTimeStampIsShowMonth(!sharedPreferenceHelper.settingsTimeStampIsShowMonth())
        navigator.updateUISettings(true)
    }

    fun updateTimeStampHideDay(){
        sharedPreferenceHelper.saveSettingsTimeStampIsShowDay(!sharedPreferenceHelper.settingsTimeStampIsShowDay())
        navigator.updateUISettings(true)
    }

    fun updateTimestampFirstRecord() {
        sharedPreferenceHelper.saveSettingsTimestampFirstRecord(!sharedPreferenceHelper.settingsTimestampFirstRecord())
        navigator.updateUISettings(true)
    }

    /**
     * Stores a position from 0 to 3, not a point size: this method writes 0, and the next three
     * write 1, 2 and 3. isLandscape picks which of two keys is written, so portrait and landscape
     * keep separate sizes.
     */
    fun setSettingsFontTextSize10(isLandscape: Boolean) {
        if (isLandscape) {
            sharedPreferenceHelper.saveSettingsFontSizeTextLandscape(0)
        } else {
            sharedPreferenceHelper.saveSettingsFontSizeText(0)
        }
        navigator.updateUISettings(true)
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The scroll to the font-size section runs no
        // sooner than 80 ms later, after this method and the redraw request have returned.
        Handler().postDelayed({ navigator.goToTopFontSize() }, 80)
    }
    fun setSettingsFontTextSize13(isLandscape: Boolean) {
        if (isLandscape) {
            sharedPreferenceHelper.saveSettingsFontSizeTextLandscape(1)
        } else {
            sharedPreferenceHelper.saveSettingsFontSizeText(1)
        }
        navigator.updateUISettings(true)
        Handler().postDelayed({ navigator.goToTopFontSize() }, 80)
    }
    /**
     * Example: a call with isLandscape true writes 2 to the landscape key and leaves the portrait
     * key unchanged.
     */
    fun setSettingsFontTextSize16(isLandscape: Boolean) {
        if (isLandscape) {
            sharedPreferenceHelper.saveSettingsFontSizeTextLandscape(2)
        } else {
            sharedPreferenceHelper.saveSettingsFontSizeText(2)
        }
        navigator.updateUISettings(true)
        Handler().postDelayed({ navigator.goToTopFontSize() }, 80)
    }
    fun setSettingsFontTextSize20(isLandscape: Boolean) {
        if (isLandscape) {
            sharedPreferenceHelper.saveSettingsFontSizeTextLandscape(3)
        } else {
            sharedPreferenceHelper.saveSettingsFontSizeText(3)
        }
        navigator.updateUISettings(true)
        Handler().postDelayed({ navigator.goToTopFontSize() }, 80)
    }
    /**
     * Uses fixed codes: 0 here and 1 in setTimeFormat24h. The distance, map, camera and
     * appointment-use choices below use the same 0/1 scheme, each under its own single key.
     */
    fun setTimeFormat12h(){
        sharedPreferenceHelper.saveSettingsTimeFormat(0)
        navigator.updateUISettings(true)
    }

    fun setTimeFormat24h(){
        sharedPreferenceHelper.saveSettingsTimeFormat(1)
        navigator.updateUISettings(true)
    }

    fun setDistanceFormatMiles(){
        sharedPreferenceHelper.saveSettingsDistanceFormat(0)
        navigator.updateUISettings(true)
    }

    fun setDistanceFormatMeters(){
        sharedPreferenceHelper.saveSettingsDistanceFormat(1)
        navigator.updateUISettings(true)
    }

    fun updateAddressFormShowTimeAndCalendar() {
        sharedPreferenceHelper.saveSettingsAddressIsFormShowTimeAndCalendar(!sharedPreferenceHelper.settingsAddressFormIsShowTimeAndCalendar())
        navigator.updateUISettings(true)
    }

    /**
     * Turning the distance display off never needs permission, but turning it on does. When the
     * flag is false and hasLocationPermission is false, nothing is saved and no redraw is
     * requested; requestLocationPermission is called instead, and this call leaves the flag false.
     */
    fun updateAddressFormShowDistance(){
        if(sharedPreferenceHelper.settingsAddressFormIsShowDistance()){
            sharedPreferenceHelper.saveSettingsAddressFormIsShowDistance(false)
            navigator.updateUISettings(true)
        } else if(navigator.hasLocationPermission()){
            // Reached only when the stored flag is false, so the negation always saves true.
            sharedPreferenceHelper.saveSettingsAddressFormIsShowDistance(!sharedPreferenceHelper.settingsAddressFormIsShowDistance())
            navigator.updateUISettings(true)
        } else {
            navigator.requestLocationPermission()
        }
    }

    fun updateAddressFormShowNameOnExpanded() {
        sharedPreferenceHelper.saveSettingsAddressFormIsShowNameOnExpanded(!sharedPreferenceHelper.settingsAddressFormIsShowNameOnExpanded())
        navigator.updateUISettings(true)
    }

    fun setSMSTextMsgShowFirstLine() {
        sharedPreferenceHelper.saveSettingsShowFirstLineMsg(!sharedPreferenceHelper.settingShowFirstLineMsg())
        navigator.updateUISettings(true)
    }

    fun updateTaskbarShowText(){
        sharedPreferenceHelper.saveSettingsTaskbarIsHideText(!sharedPreferenceHelper.settingsTaskbarIsHideText())
        navigator.updateUISettings(true)
    }

    fun updateHeaderShowScrollButtons() {
        sharedPreferenceHelper.saveSettingsHeaderIsShowScrollButtons(!sharedPreferenceHelper.settingsHeaderIsShowScrollButtons())
        navigator.updateUISettings(true)
    }

    fun updateHideSubHeaderIcon() {
        sharedPreferenceHelper.saveSettingsHideSubHeaderIcons(!sharedPreferenceHelper.settingsHideSubHeaderIcons())
        navigator.updateUISettings(true)
    }

    fun updateHeaderShowIconText() {
        sharedPreferenceHelper.saveSettingsHeaderHideIconText(!sharedPreferenceHelper.settingsHeaderHideIconText())
        navigator.updateUISettings(true)
    }

    fun updateSubHeaderShowIconText() {
        sharedPreferenceHelper.saveSettingsSubHeaderHideIconText(!sharedPreferenceHelper.settingsSubHeaderHideIconText())
        navigator.updateUISettings(true)
    }

    fun updateTaskbarShowTaskbar() {
        sharedPreferenceHelper.saveSettingsTaskbarIsShowTaskbar(!sharedPreferenceHelper.settingsTaskbarIsShowTaskbar())
        navigator.updateUISettings(true)
    }

    fun updateRecordMenuShowIconText() {
        sharedPreferenceHelper.saveSettingsRecordMenuIsHide(!sharedPreferenceHelper.settingsRecordMenuIsHide())
        navigator.updateUISettings(true)
    }

    fun updateQuicktagsShowQuicktags() {
        sharedPreferenceHelper.saveSettingsQuicktagIsAutoFwdMember(!sharedPreferenceHelper.settingsQuicktagIsAutoFwdMember())
        navigator.updateUISettings(true)
    }

    fun updateTeamCollabWithQuicktag() {
        sharedPreferenceHelper.saveSettingsCollabQuicktagIsAutoFwdMember(!sharedPreferenceHelper.settingsCollabQuicktagIsAutoFwdMember())
        navigator.updateUISettings(true)
    }

    fun updateSettingShowPic() {
        sharedPreferenceHelper.saveSettingsShowPic(!sharedPreferenceHelper.settingsShowPic())
        navigator.updateUISettings(true)
    }

    fun updateSettingShowAddContact() {
        sharedPreferenceHelper.saveSettingsToolbarAddContact(!sharedPreferenceHelper.settingsShowToolbarAddContact())
        navigator.updateUISettings(true)
    }

    fun updateSettingShowEditAppt() {
        sharedPreferenceHelper.saveSettingsToolbarEditAppt(!sharedPreferenceHelper.settingsShowToolbarEditAppt())
        navigator.updateUISettings(true)
    }

    fun updateEnableCalendarAppts() {
        sharedPreferenceHelper.saveSettingsEnableCalendarAppts(!sharedPreferenceHelper.settingsEnableCalendarAppts())
        navigator.updateUISettings(true)
    }

    fun updateEnableCalendarQuicktags() {
        sharedPreferenceHelper.saveSettingsEnableCalendarQuicktags(!sharedPreferenceHelper.settingsEnableCalendarQuicktags())
        navigator.updateUISettings(true)
    }

    fun updateEnableCalendarTaskbar() {
        sharedPreferenceHelper.saveSettingsEnableCalendarTaskbar(!sharedPreferenceHelper.settingsEnableCalendarTaskbar())
        navigator.updateUISettings(true)
    }

    fun updateEnableCameraSMS() {
        sharedPreferenceHelper.saveSettingsEnableCameraSMS(!sharedPreferenceHelper.settingsEnableCameraSMS())
        navigator.updateUISettings(true)
    }

    fun updateEnableCameraEmail() {
        sharedPreferenceHelper.saveSettingsEnableCameraEmail(!sharedPreferenceHelper.settingsEnableCameraEmail())
        navigator.updateUISettings(true)
    }

    /**
     * Saves 0 here and 1 in setGoogleMaps, both through saveSettingsGoogleMaps, so the two methods
     * overwrite each other's choice.
     */
    fun setOpenStreetMaps() {
        sharedPreferenceHelper.saveSettingsGoogleMaps(0)
        navigator.updateUISettings(true)
    }

    fun setGoogleMaps() {
        sharedPreferenceHelper.saveSettingsGoogleMaps(1)
        navigator.updateUISettings(true)
    }

    /**
     * Saves 0 here and 1 in setCameraGoogle under one key, so the last call wins.
     */
    fun setOpenCamera() {
        sharedPreferenceHelper.saveSettingsCamera(0)
        navigator.updateUISettings(true)
    }

    fun setCameraGoogle() {
        sharedPreferenceHelper.saveSettingsCamera(1)
        navigator.updateUISettings(true)
    }

    fun setAlternativeMethode() {
        sharedPreferenceHelper.saveSettingsAlternativeMethode(!sharedPreferenceHelper.settingsAlternativeMethode())
        navigator.updateUISettings(true)
    }

    fun setShow2ndRow() {
        sharedPreferenceHelper.saveSettings2ndRowWeblink(!sharedPreferenceHelper.settings2ndRowWeblink())
        navigator.updateUISettings(true)
    }

    fun setExportApptTxt() {
        sharedPreferenceHelper.saveSettingApptExportTxt(!sharedPreferenceHelper.settingApptExportTxt())
        navigator.updateUISettings(true)
    }

    fun setExportKeepFileMgr() {
        sharedPreferenceHelper.saveSettingKeepFileMgr(!sharedPreferenceHelper.settingKeepFileMgr())
        navigator.updateUISettings(true)
    }

    /**
     * From here on, the goTo and show methods only forward to the navigator. They save nothing and
     * request no redraw, so the view decides what opening each section means.
     */
    fun goToReportError() {
        navigator.showReportError()
    }

    fun goToCurrentVersion() {
        navigator.goToCurrentVersion()
    }

    fun goToScreenRotate() {
        navigator.goToScreenRotate()
    }

    fun goToCallerId() {
        navigator.goToCallerId()
    }

    fun goToFontSize() {
        navigator.goToFontSize()
    }

    fun goToTimeStamp() {
        navigator.goToTimeStamp()
    }

    fun goToSMSMessage() {
        navigator.goToSMSMessage()
    }

    fun goToMaps() {
        navigator.goToMaps()
    }

    fun goToToolbars() {
        navigator.goToToolbars()
    }

    fun goToTimeFormat() {
        navigator.goToTimeFormat()
    }

    fun goToCollaborate(){
        navigator.goToCollaborate()
    }

    fun goToTheme() {
        navigator.goToTheme()
    }

    fun goToPhonePermissions() {
        navigator.goToPhonePermissions()
    }

    fun goToPerformance() {
        navigator.goToPerformance()
    }

    fun goToCamera() {
        navigator.goToCamera()
    }

    fun goToCalendar() {
        navigator.goToCalendar()
    }

    fun goToRateApp() {
        navigator.goToRateApp()
    }

    fun goToTutorial() {
        navigator.goToTutorial()
    }

    fun goToContact() {
        navigator.goToContact()
    }

    /**
     * Writes only when the new value differs, so LiveData observers are not notified again for an
     * unchanged orientation. LiveData.setValue must run on the main thread. Example: with the
     * value false, a call with false does nothing, while a call with true sets true and notifies
     * observers.
     */
    fun showSettingLandscapeOrPortrait(isLandscape: Boolean) {
        if(isLandscape != isSettingRecordLandscape.value){
            isSettingRecordLandscape.value = isLandscape
        }
    }

    fun goToAppointment() {
        navigator.goToAppointment()
    }

    fun updateAppointment() {
        sharedPreferenceHelper.saveSettingsAppt(!sharedPreferenceHelper.settingsAppt())
        navigator.updateUISettings(true)
    }

    /**
     * Saves 0 for quicktags here, and setUseBackgroundColor saves 1 for background color under the
     * same key.
     */
    fun setUseQuicktags() {
        sharedPreferenceHelper.saveApptUse(0)
        navigator.updateUISettings(true)
    }

    fun setUseBackgroundColor() {
        sharedPreferenceHelper.saveApptUse(1)
        navigator.updateUISettings(true)
    }

    fun updateSettingSMSDialog() {
        sharedPreferenceHelper.saveSettingsSMSDialog(!sharedPreferenceHelper.settingsSMSDialog())
        navigator.updateUISettings(true)
    }

    fun updateSettingSkipDeleteRetain() {
        sharedPreferenceHelper.saveSettingsSkipDeleteRetain(!sharedPreferenceHelper.settingSkipDeleteRetain())
        navigator.updateUISettings(true)
    }

    fun updateStartUpTime() {
        sharedPreferenceHelper.saveSettingsStartUpTime(!sharedPreferenceHelper.settingStartUpTime())
        navigator.updateUISettings(true)
    }

    fun updatePageUpDownEasterEgg() {
        sharedPreferenceHelper.saveSettingsPageUpDownEasterEgg(!sharedPreferenceHelper.settingPageUpDownEasterEgg())
        navigator.updateUISettings(true)
    }

    fun updateShortcutESMS() {
        sharedPreferenceHelper.saveSettingsShortcutESMS(!sharedPreferenceHelper.settingShortcutESMS())
        navigator.updateUISettings(true)
    }

    fun updateShortcutESMSEasterEgg() {
        sharedPreferenceHelper.saveSettingsShortcutESMSEasterEgg(!sharedPreferenceHelper.settingShortcutESMSEasterEgg())
        navigator.updateUISettings(true)
    }

    /**
     * Flips the master appointment background flag first, then reads it back and copies it to the
     * today, next-day and yesterday flags, so all four end equal. Example: master false with today
     * true becomes master true and all three day flags true. Copying before the save would spread
     * the old value instead.
     */
    fun updateApptBgColor() {
        sharedPreferenceHelper.saveSettingsApptBgColor(!sharedPreferenceHelper.settingApptBgColor())
        sharedPreferenceHelper.saveSettingsApptBgColorToday(sharedPreferenceHelper.settingApptBgColor())
        sharedPreferenceHelper.saveSettingsApptBgColorNextDay(sharedPreferenceHelper.settingApptBgColor())
        sharedPreferenceHelper.saveSettingsApptBgColorYesterday(sharedPreferenceHelper.settingApptBgColor())
        navigator.updateUISettings(true)
    }

    /**
     * Each per-day toggle changes only its own flag, so after updateApptBgColor the day flags can
     * drift from the master until the master is toggled again.
     */
    fun updateApptBgColorToday() {
        sharedPreferenceHelper.saveSettingsApptBgColorToday(!sharedPreferenceHelper.settingApptBgColorToday())
        navigator.updateUISettings(true)
    }

    fun updateApptBgColorNextDay() {
        sharedPreferenceHelper.saveSettingsApptBgColorNextDay(!sharedPreferenceHelper.settingApptBgColorNextDay())
        navigator.updateUISettings(true)
    }

    fun updateApptBgColorYesterday() {
        sharedPreferenceHelper.saveSettingsApptBgColorYesterday(!sharedPreferenceHelper.settingApptBgColorYesterday())
        navigator.updateUISettings(true)
    }

    fun updateShowApptToolbar() {
        sharedPreferenceHelper.saveSettingsShowApptToolbar(!sharedPreferenceHelper.settingShowApptToolbar())
        navigator.updateUISettings(true)
    }

    fun updateShowLargeCity() {
        sharedPreferenceHelper.saveSettingsShowLargeCity(!sharedPreferenceHelper.settingShowLargeCity())
        navigator.updateUISettings(true)
    }

    fun updateShowLargeCityFiveChar() {
        sharedPreferenceHelper.saveSettingsShowLargeCityFiveChar(!sharedPreferenceHelper.settingShowLargeCityFiveChar())
        navigator.updateUISettings(true)
    }

    /**
     * This key holds an Int rather than a Boolean, and any nonzero value counts as on: 0 becomes
     * 1, while 1, 2 or any other nonzero value becomes 0.
     */
    fun updateExpandFullAddress() {
        val newValue = if(sharedPreferenceHelper.settingShowFullAddressAppt() != 0) 0 else 1
        sharedPreferenceHelper.saveSettingsShowFullAddressAppt(newValue)
        navigator.updateUISettings(true)
    }

    fun updateHideCityCallMsg() {
        sharedPreferenceHelper.saveSettingsHideCityCallMsg(!sharedPreferenceHelper.settingHideCityCallMsg())
        navigator.updateUISettings(true)
    }

    fun updateDontHighlightDone() {
        sharedPreferenceHelper.saveSettingsDontHighlightDone(!sharedPreferenceHelper.settingDontHighlightDone())
        navigator.updateUISettings(true)
    }

    fun updateDontShowMinuteAppt() {
        sharedPreferenceHelper.saveSettingsDontShowMinuteAppt(!sharedPreferenceHelper.settingDontShowMinuteAppt())
        navigator.updateUISettings(true)
    }

    fun updateShowBgApptFilter() {
        sharedPreferenceHelper.saveSettingsShowBgApptFilter(!sharedPreferenceHelper.settingShowBgApptFilter())
        navigator.updateUISettings(true)
    }

    fun updateShowCityInicials() {
        sharedPreferenceHelper.saveSettingsShowCityInicials(!sharedPreferenceHelper.settingShowCityInicials())
        navigator.updateUISettings(true)
    }

    fun updateShowLongCityName() {
        sharedPreferenceHelper.saveSettingsShowLongCityName(!sharedPreferenceHelper.settingShowLongCityName())
        navigator.updateUISettings(true)
    }

    fun updateShowBgApptFilterNotActive() {
        sharedPreferenceHelper.saveSettingsShowBgApptFilterNotActive(!sharedPreferenceHelper.settingShowBgApptFilterNotActive())
        navigator.updateUISettings(true)
    }

    fun updateSettingEntireRow() {
        sharedPreferenceHelper.saveSettingEntireRow(!sharedPreferenceHelper.settingEntireRow())
        navigator.updateUISettings(true)
    }

    fun updateAutoExpandQms() {
        sharedPreferenceHelper.saveSettingAutoExpandQms(!sharedPreferenceHelper.settingAutoExpandQms())
        navigator.updateUISettings(true)
    }

    fun updateAutoExpandQmsLast() {
        sharedPreferenceHelper.saveSettingAutoExpandQmsLast(!sharedPreferenceHelper.settingAutoExpandQmsLast())
        navigator.updateUISettings(true)
    }

    fun updateAutoOpenSMSQuicktag() {
        sharedPreferenceHelper.saveSettingAutoOpenSMSQuicktag(!sharedPreferenceHelper.settingAutoOpenSMSQuicktag())
        navigator.updateUISettings(true)
    }

    fun updateFileSizeRecord() {
        sharedPreferenceHelper.saveSettingFileSizeRecord(!sharedPreferenceHelper.settingFileSizeRecord())
        navigator.updateUISettings(true)
    }

    fun updateBold1StLineMsg() {
        sharedPreferenceHelper.saveSettingBold1StLineMsg(!sharedPreferenceHelper.settingBold1StLineMsg())
        navigator.updateUISettings(true)
    }

    fun updateWeblinkScroll() {
        sharedPreferenceHelper.saveSettingWeblinkScroll(!sharedPreferenceHelper.settingWeblinkScroll())
        navigator.updateUISettings(true)
    }

    fun updateShowMoreQuicktags() {
        sharedPreferenceHelper.saveSettingQuicktagMoreItem(!sharedPreferenceHelper.settingQuicktagMoreItem())
        navigator.updateUISettings(true)
    }

    fun updateAutoOnSpeak() {
        sharedPreferenceHelper.saveSettingAutoOnSpeak(!sharedPreferenceHelper.settingAutoOnSpeak())
        navigator.updateUISettings(true)
    }

    fun updateOutCalls() {
        sharedPreferenceHelper.saveSettingOutCalls(!sharedPreferenceHelper.settingOutCalls())
        navigator.updateUISettings(true)
    }

    fun updateInCalls() {
        sharedPreferenceHelper.saveSettingInCalls(!sharedPreferenceHelper.settingInCalls())
        navigator.updateUISettings(true)
    }

    fun updateExpandRecordShowDistance() {
        sharedPreferenceHelper.saveSettingExpandRecordShowDistance(!sharedPreferenceHelper.settingExpandRecordShowDistance())
        navigator.updateUISettings(true)
    }

    fun updateShowQsmsRecord() {
        sharedPreferenceHelper.saveSettingShowQsmsRecord(!sharedPreferenceHelper.settingShowQsmsRecord())
        navigator.updateUISettings(true)
    }

    /**
     * Like the other plain toggles, this redraws but sends no broadcast; only
     * updateScreenPortraitView and updateScreenShowDuplicate notify other receivers.
     */
    fun updateImportAddressAppt() {
        sharedPreferenceHelper.saveSettingImportAddressAppt(!sharedPreferenceHelper.settingImportAddressAppt())
        navigator.updateUISettings(true)
    }

}
