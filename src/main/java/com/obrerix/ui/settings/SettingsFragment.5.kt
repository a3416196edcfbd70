package com.obrerix.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garretro.android.R
import com.garretro.android.databinding.FragmentSettingsBinding
import com.obrerix.base.BaseFragment
import com.obrerix.di.module.BillingClientManager
import com.obrerix.ui.more.MoreActivity
import com.obrerix.utils.SubscriptionType
import com.obrerix.utils.Utils
import com.utils.DateTimeUtils
import java.util.Date

/**
 * Settings screen that mirrors stored preferences into selectable rows. It also serves as the view
 * model's navigator and as a billing callback.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsFragmentViewModel>(), SettingsFragmentNavigator, BillingClientManager.Callback {

    private var isUpdated = false
    /**
     * Starts as portrait. Decides whether the landscape or portrait font-size preference drives
     * the font rows and the final resize.
     */
    private var currentOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    // Refreshes the settings screen's selection states, texts and colours from the shared preferences
    override fun updateUISettings(isUpdated: Boolean) {
        // Only a real change broadcasts and notifies MoreActivity. A false argument just re-reads
        // preferences into the views. Once set to true, the isUpdated field is never cleared here.
        if (isUpdated) {
            this.isUpdated = true
            // Skipped while the fragment has no activity, so no broadcast is sent then.
            activity?.let {
                LocalBroadcastManager.getInstance(it)
                    .sendBroadcast(Intent("com.garretro.android.staging.ACTION_SETTING_CHANGED"))
            }
            (activity as MoreActivity?)?.changeSetting()

        }
        binding.layoutScreenSettingsPortraitView.isSelected = viewModel.sharedPreferenceHelper.settingsScreenPortraitView()
        binding.layoutScreenSettingsShowDuplicate.isSelected = viewModel.sharedPreferenceHelper.settingsScreenShowDuplicate
        binding.layoutTimestampShowDaysAboveTimestamp.isSelected = viewModel.sharedPreferenceHelper.settingsTimestampIsShowDaysAboveTimestamp()
        binding.layoutShowTimestampFirstRecord.isSelected = viewModel.sharedPreferenceHelper.settingsTimestampFirstRecord()
        // The "hide" rows are selected when the matching "show" preference is false.
        binding.layoutTimestampHideYear.isSelected = !viewModel.sharedPreferenceHelper.settingsTimeStampIsShowYear()
        binding.layoutTimestampHideMonth.isSelected = !viewModel.sharedPreferenceHelper.settingsTimeStampIsShowMonth()
        binding.layoutTimestampHideDay.isSelected = !viewModel.sharedPreferenceHelper.settingsTimeStampIsShowDay()
        // Only the value 1 means 24-hour. Any other stored value selects the 12-hour row.
        binding.layoutTimeFormat24.isSelected = viewModel.sharedPreferenceHelper.settingsTimeFormat() == 1
        binding.layoutTimeFormat12.isSelected = !binding.layoutTimeFormat24.isSelected
        // Font size is an index from 0 to 3, matching the 10, 13, 16 and 20 rows. Landscape and
        // portrait keep separate indexes. An index outside 0 to 3 leaves no font row selected.
        binding.layoutFontSize10.isSelected = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) viewModel.sharedPreferenceHelper.settingsFontSizeTextLandscape() == 0
        else viewModel.sharedPreferenceHelper.settingsFontSizeText() == 0
        binding.layoutFontSize13.isSelected = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) viewModel.sharedPreferenceHelper.settingsFontSizeTextLandscape() == 1
        else viewModel.sharedPreferenceHelper.settingsFontSizeText() == 1
        binding.layoutFontSize16.isSelected = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) viewModel.sharedPreferenceHelper.settingsFontSizeTextLandscape() == 2
        else viewModel.sharedPreferenceHelper.settingsFontSizeText() == 2
        binding.layoutFontSize20.isSelected = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) viewModel.sharedPreferenceHelper.settingsFontSizeTextLandscape() == 3
        else viewModel.sharedPreferenceHelper.settingsFontSizeText() == 3
        // Only 1 selects meters. Every other value selects miles.
        binding.layoutDistanceFormatMeter.isSelected = viewModel.sharedPreferenceHelper.settingsDistanceFormat() == 1
        binding.layoutDistanceFormatMile.isSelected = !binding.layoutDistanceFormatMeter.isSelected
        binding.layoutSMSShowFirstLine.isSelected = viewModel.sharedPreferenceHelper.settingShowFirstLineMsg()
        // Selection follows the hide preference directly, not inverted. The same holds for the two
        // icon-text rows below.
        binding.layoutTaskbarShowText.isSelected = viewModel.sharedPreferenceHelper.settingsTaskbarIsHideText()
        binding.layoutHideRecordMenu.isSelected = viewModel.sharedPreferenceHelper.settingsRecordMenuIsHide()
        binding.layoutHeaderShowScrollButtons.isSelected = viewModel.sharedPreferenceHelper.settingsHeaderIsShowScrollButtons()
        binding.layoutHeaderShowIconText.isSelected = viewModel.sharedPreferenceHelper.settingsHeaderHideIconText()
        binding.layoutSubHeaderShowIconText.isSelected = viewModel.sharedPreferenceHelper.settingsSubHeaderHideIconText()
        binding.layoutCalendarAppts.isSelected = viewModel.sharedPreferenceHelper.settingsEnableCalendarAppts()
        binding.layoutCalendarQuicktags.isSelected = viewModel.sharedPreferenceHelper.settingsEnableCalendarQuicktags()
        binding.layoutCalendarTaskbar.isSelected = viewModel.sharedPreferenceHelper.settingsEnableCalendarTaskbar()
        binding.layoutCameraSMS.isSelected = viewModel.sharedPreferenceHelper.settingsEnableCameraSMS()
        binding.layoutCameraEmail.isSelected = viewModel.sharedPreferenceHelper.settingsEnableCameraEmail()
        // Team collaboration is selected when auto-forward is off. Task item settings are shown
        // only in that case.
        binding.layoutQuicktagTeamCollab.isSelected = !viewModel.sharedPreferenceHelper.settingsQuicktagIsAutoFwdMember()
        binding.layoutTaskItemSettings.visibility = if (binding.layoutQuicktagTeamCollab.isSelected) View.VISIBLE else View.GONE
        binding.layoutAlternativeMethode.isSelected = viewModel.sharedPreferenceHelper.settingsAlternativeMethode()
        binding.layoutSMSDialog.isSelected = viewModel.sharedPreferenceHelper.settingsSMSDialog()
        // The taskbar setting is shown for an UNLIMITED subscription. Otherwise it is shown only
        // while getDateDiff from firstUsingDate to now is below 90.
        binding.layoutTaskbarSetting.visibility = if (viewModel.billingClientManager.getSubscriptionType() == SubscriptionType.UNLIMITED) {
            View.VISIBLE
        } else {
            if (DateTimeUtils.getDateDiff(Date().time, viewModel.sharedPreferenceHelper.firstUsingDate) < 90) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.layoutPerformance.isSelected = viewModel.sharedPreferenceHelper.settingSkipDeleteRetain()
        binding.layoutStartupTime.isSelected = viewModel.sharedPreferenceHelper.settingStartUpTime()
        // A stored 0 selects OpenStreetMaps. Any other value selects Google Maps. The camera pair
        // below works the same way with 0 meaning the built-in camera row.
        binding.layoutOpenStreetMaps.isSelected = viewModel.sharedPreferenceHelper.settingsGoogleMaps() == 0
        binding.layoutGoogleMaps.isSelected = !binding.layoutOpenStreetMaps.isSelected
        binding.layoutOpenCamera.isSelected = viewModel.sharedPreferenceHelper.settingsCamera() == 0
        binding.layoutCameraGoogle.isSelected = !binding.layoutOpenCamera.isSelected
        // Any nonzero value counts as expanded.
        binding.layoutExpandFullAddress.isSelected = viewModel.sharedPreferenceHelper.settingShowFullAddressAppt() != 0
        binding.layoutExpandRecordShowDistance.isSelected = viewModel.sharedPreferenceHelper.settingExpandRecordShowDistance()
        binding.layoutHideCityCallMsg.isSelected = viewModel.sharedPreferenceHelper.settingHideCityCallMsg()
        binding.layoutDontHighlightDone.isSelected = viewModel.sharedPreferenceHelper.settingDontHighlightDone()
        binding.layoutShowBgApptFilterNotActive.isSelected = viewModel.sharedPreferenceHelper.settingShowBgApptFilterNotActive()
        binding.layoutDontShowMinuteAppt.isSelected = viewModel.sharedPreferenceHelper.settingDontShowMinuteAppt()
        setTextTopic(viewModel.sharedPreferenceHelper.settingQmsTopicName)
        binding.layoutAutoOpenSMSQuicktag.isSelected = viewModel.sharedPreferenceHelper.settingAutoOpenSMSQuicktag()
        binding.layoutBold1StLineMsg.isSelected = viewModel.sharedPreferenceHelper.settingBold1StLineMsg()
        binding.layoutFileSizeRecord.isSelected = viewModel.sharedPreferenceHelper.settingFileSizeRecord()
        // Lock and unlock come from one preference, so exactly one of them is selected.
        binding.layoutWeblinkScrollLock.isSelected = !viewModel.sharedPreferenceHelper.settingWeblinkScroll()
        binding.layoutWeblinkScrollUnLock.isSelected = viewModel.sharedPreferenceHelper.settingWeblinkScroll()
        binding.layoutShowMoreQuicktag.isSelected = viewModel.sharedPreferenceHelper.settingQuicktagMoreItem()
        binding.layoutExportKeepFileMgr.isSelected = viewModel.sharedPreferenceHelper.settingKeepFileMgr()
        binding.layoutEntireRow.isSelected = viewModel.sharedPreferenceHelper.settingEntireRow()
        // A range of 0 shows "0Hr"; 5 shows "5hr".
        binding.viewSettingSpanTimeRange.findViewById<TextView>(R.id.tvHeaderSpanTimeRange).text = if (viewModel.sharedPreferenceHelper.apptHourRange == 0) {
            "0Hr"
        } else {
            viewModel.sharedPreferenceHelper.apptHourRange.toString() + "hr"
        }
        // Text becomes null while there is no context. The boolean picks first (true) or last
        // (false) install time.
        binding.tvAppFirstInstallTime.text = context?.let { Utils.getFirstTimeInstallApk(it, true) }
        binding.tvAppLastInstallTime.text = context?.let { Utils.getFirstTimeInstallApk(it, false) }
        binding.tvAppFirstInstallVersion.text = viewModel.sharedPreferenceHelper.versionNameWhenFirstInstall
        binding.tvAppLastInstallVersion.text = "3.5.7"
        binding.tvPicVideos.text = Html.fromHtml(getString(R.string.msg_add_pics_videos))
        // Without LinkMovementMethod, the ClickableSpans below would draw but never receive
        // clicks.
        binding.tvDownloadRecentVersion.movementMethod = LinkMovementMethod.getInstance()
        // create spannable string builder
        binding.tvDownloadRecentVersion.let {
            val spannableStringBuilder = SpannableStringBuilder()
            // The trailing space keeps the lead text apart from the first link.
            spannableStringBuilder.append("${getString(R.string.txt_download_recent_version)} ")
            // set spannable string for website
            val spWebsite = SpannableString(getString(R.string.txt_website))
            // The span covers the whole label, so any tap on it opens the site.
            spWebsite.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // Super runs first, then the colour and underline are overridden, so the link
                    // looks like paragraph text.
                    super.updateDrawState(ds)
                    ds.color = ResourcesCompat.getColor(resources, R.color.colorParagraph, null)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example"))
                    // NEW_TASK lets the browser start from a context that may not be an activity.
                    // When the fragment is detached, context is null and the click does nothing.
                    browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context?.startActivity(browserIntent)
                }
            }, 0, spWebsite.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(spWebsite)
            spannableStringBuilder.append(" | ")
            // set spannable string for github
            val spGithub = SpannableString(getString(R.string.txt_github))
            spGithub.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourcesCompat.getColor(resources, R.color.colorParagraph, null)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val urlGithub = "https://github.com/sample-dev/sample-app/"
                    // If no app can open the URL, the exception is swallowed and the click has no
                    // effect.
                    try {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlGithub))
                        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context?.startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                    }

                }
            }, 0, spGithub.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(spGithub)
            // set spannable string to tvDownloadRecentVersion
            it.text = spannableStringBuilder
        }

        // The preference switches between two header strings, one of which hides the icons.
        binding.tvHeaderPageUpDown.text = if (viewModel.sharedPreferenceHelper.settingPageUpDownEasterEgg()) Html.fromHtml(getString(R.string.txt_header_page_up_down))
        else Html.fromHtml(getString(R.string.txt_header_page_up_down_hide_icons))
        binding.layoutShowApptToolbar.isSelected = viewModel.sharedPreferenceHelper.settingShowApptToolbar()
        binding.layoutShowLargeCityFiveChar.isSelected = viewModel.sharedPreferenceHelper.settingShowLargeCityFiveChar()
        binding.viewSettingQmsExpand.isSelected = viewModel.sharedPreferenceHelper.settingAutoExpandQms()
        binding.viewSettingShowQsmsRecrod.isSelected = viewModel.sharedPreferenceHelper.settingShowQsmsRecord()
        binding.viewOnSpeaker.isSelected = viewModel.sharedPreferenceHelper.settingAutoOnSpeak()
        binding.viewOutCalls.isSelected = viewModel.sharedPreferenceHelper.settingOutCalls()
        binding.viewInCalls.isSelected = viewModel.sharedPreferenceHelper.settingInCalls()

        // Star buttons map to quicktag colour indexes out of order: stars 1–4 use 7–10, stars 5–6
        // use 3–4, stars 7–8 use 1–2, and stars 9–10 use 5–6. Keep this mapping when reordering.
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar1).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(7))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar2).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(8))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar3).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(9))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar4).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(10))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar5).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(3))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar6).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(4))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar7).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(1))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar8).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(2))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar9).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(5))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar10).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(6))
        // Runs after the star text colours are set.
        updateViewColorQuicktags()

        // Runs last so the resize reaches every text set above. It throws if getActivityContext()
        // returns null.
        Utils.updateFontSizes(getActivityContext()!!, binding.viewParent, if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) viewModel.sharedPreferenceHelper.settingsFontSizeTextLandscape() else viewModel.sharedPreferenceHelper.settingsFontSizeText())
    }
}
