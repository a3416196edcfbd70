package com.obrerix.ui.settings

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garretro.android.R
import com.garretro.android.databinding.FragmentSettingsBinding
import com.obrerix.base.BaseFragment
import com.obrerix.di.module.BillingClientManager
import com.xw.repo.BubbleSeekBar

/**
 * Settings screen whose three five-step seek bars (record, SMS and toolbar header) turn a step
 * into a set of sizes and store them. Each bar reads and writes the landscape or portrait variant,
 * depending on isSettingRecordLandscape; a null value counts as portrait.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsFragmentViewModel>(),
    SettingsFragmentNavigator, BillingClientManager.Callback {

    /**
     * Set to true whenever a seek bar stores a changed size.
     */
    private var isUpdated = false

    /**
     * Persists the topic name and colours the header. Only the exact string "Last visited" gets
     * the blue colour.
     */
    private fun setTextTopic(text: String) {
        binding
            .viewSettingQmsExpand.findViewById<TextView>(R.id.tvHeaderQms).text = text
        viewModel.sharedPreferenceHelper.setSettingQmsTopicName(text)
        if (text == "Last visited") {
            binding
                .viewSettingQmsExpand.findViewById<TextView>(R.id.tvHeaderQms).setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.colorTextBlue
                    )
                )
        } else {
            binding
                .viewSettingQmsExpand.findViewById<TextView>(R.id.tvHeaderQms).setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.settingTextColor
                    )
                )
        }
    }

    /**
     * The text must be digits followed by "hr", in any case, with nothing else. For example "4HR"
     * becomes "4" and stores 4. A space or any other leftover makes toInt throw
     * NumberFormatException.
     */
    private fun setTextSpanTimeRange(text: String) {
        binding
            .viewSettingSpanTimeRange.findViewById<TextView>(R.id.tvHeaderSpanTimeRange).text =
            text
        viewModel.sharedPreferenceHelper.setApptHourRange(text.toLowerCase().replace("hr", "").toInt())
    }

    private fun initRecordSeekBar() {
        // The stored date size identifies the record step, because no two steps share a date size.
        val recordDateSize =
            if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsRecordDateTextSizeLandscape() else viewModel
                .sharedPreferenceHelper.settingsRecordDateTextSize()
        // This is the inverse of the table in getProgressOnFinally below, for example date size 10
        // gives step 3. An unknown size gives 0, which is below the bar's minimum of 1.
        val progressSave: Float = when (recordDateSize) {
            8 -> {
                1F
            }
            9 -> {
                2F
            }
            10 -> {
                3F
            }
            14 -> {
                4F
            }
            16 -> {
                5F
            }
            else -> 0F
        }

        // The listener is detached while the bar is rebuilt, so applying the saved progress cannot
        // run the save logic. It is attached again once build() has run.
        binding.seekBarRecord.onProgressChangedListener = null
        // Steps 1 to 5 with four sections, so every step is one whole section.
        binding.seekBarRecord.configBuilder.min(1F).max(5F)
            .progress(progressSave).sectionCount(4)
            .trackColor(Color.GRAY).secondTrackColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .thumbColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .hideBubble().sectionTextSize(0).touchToSeek().autoAdjustSectionMark()
            .sectionTextPosition(2).build()

        binding.seekBarRecord.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float
            ) {

            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // These are all assigned in each branch of the when below, so they can stay val
                // without an initial value.
                val recordPhoneSize: Int
                val recordDateSize: Int
                val recordTimeSize: Int
                val iconSize: Int
                val subHeaderTextSize: Int
                val taskbarIconSize: Int

                // Any step outside 1 to 4 falls to the largest set. Steps 3 and 4 share phone size
                // 18, so phone size alone cannot identify a step.
                when (progress) {
                    1 -> {
                        recordPhoneSize = 12
                        recordDateSize = 8
                        recordTimeSize = 9
                        iconSize = 17
                        subHeaderTextSize = 9
                        taskbarIconSize = 8
                    }
                    2 -> {
                        recordPhoneSize = 15
                        recordDateSize = 9
                        recordTimeSize = 12
                        iconSize = 26
                        subHeaderTextSize = 12
                        taskbarIconSize = 11
                    }
                    3 -> {
                        recordPhoneSize = 18
                        recordDateSize = 10
                        recordTimeSize = 14
                        iconSize = 30
                        subHeaderTextSize = 14
                        taskbarIconSize = 12
                    }
                    4 -> {
                        recordPhoneSize = 18
                        recordDateSize = 14
                        recordTimeSize = 16
                        iconSize = 32
                        subHeaderTextSize = 16
                        taskbarIconSize = 14
                    }
                    else -> {
                        recordPhoneSize = 20
                        recordDateSize = 16
                        recordTimeSize = 18
                        iconSize = 36
                        subHeaderTextSize = 18
                        taskbarIconSize = 16
                    }
                }

                binding.tvPhoneNumberSize.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    recordPhoneSize.toFloat()
                )
                binding.tvDateSize.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    recordTimeSize.toFloat()
                )
                binding.tvTimeSize.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    recordTimeSize.toFloat()
                )
                // The listener re-reads the store rather than using the value from init, so it
                // compares against what is saved now.
                val savedDateSize =
                    if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsRecordDateTextSizeLandscape() else viewModel
                        .sharedPreferenceHelper.settingsRecordDateTextSize()
                // Date size is distinct at every step, so this check catches any step change.
                // Dropping to a no-op here avoids rewriting the store and broadcasting again when
                // the step did not change.
                if (savedDateSize != recordDateSize) {
                    if (viewModel.isSettingRecordLandscape.value == true) {
                        viewModel.sharedPreferenceHelper.saveSettingsRecordPhoneTextSizeLandscape(recordPhoneSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordDateTextSizeLandscape(recordDateSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordTimeTextSizeLandscape(recordTimeSize)
                        viewModel.sharedPreferenceHelper.saveSettingColumn1IconSizeLandscape(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingAaptTextSizeLandscape(subHeaderTextSize)
                        viewModel.sharedPreferenceHelper.saveSettingsDurationTextSizeLandscape(taskbarIconSize)
                    } else {
                        viewModel.sharedPreferenceHelper.saveSettingsRecordPhoneTextSize(recordPhoneSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordDateTextSize(recordDateSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordTimeTextSize(recordTimeSize)
                        viewModel.sharedPreferenceHelper.saveSettingColumn1IconSize(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingAaptTextSize(subHeaderTextSize)
                        viewModel.sharedPreferenceHelper.saveSettingsDurationTextSize(taskbarIconSize)
                    }

                    isUpdated = true

                    // The record step carries over to the toolbar bar one step lower, with a floor
                    // of 1. For example 5 gives 4, 3 gives 2, and both 1 and 2 give 1.
                    when (progress) {
                        1, 2 -> binding.seekBarToolbarHeader.setProgress(1F)
                        else -> binding.seekBarToolbarHeader.setProgress(progress.toFloat() - 1)
                    }

                    // The SMS bar follows the record bar step for step.
                    binding.seekBarSMS.setProgress(progress.toFloat())
                    // LocalBroadcastManager.sendBroadcast queues delivery on the main looper, so
                    // receivers run after this callback returns.
                    LocalBroadcastManager.getInstance(activity!!)
                        .sendBroadcast(Intent("com.garretro.android.staging.ACTION_SETTING_CHANGED"))
                }
            }
        }
    }

    private fun initSMSSeekbar() {
        val msgTextSize =
            if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsMsgTextSizeLandscape() else viewModel
                .sharedPreferenceHelper.settingsMsgTextSize()

        // This is the inverse of the table in the listener. A stored 13, or any unknown or unset
        // size, maps to the middle step 3.
        val progressSMSTextMessage: Float = when (msgTextSize) {
            11 -> 1F
            12 -> 2F
            14 -> 4F
            16 -> 5F
            else -> 3F
        }

        // The same rebuild order as the record bar applies: detach, build with the saved progress,
        // then reattach.
        binding.seekBarSMS.onProgressChangedListener = null
        binding.seekBarSMS.configBuilder.min(1F).max(5F)
            .progress(progressSMSTextMessage).sectionCount(4)
            .trackColor(Color.GRAY).secondTrackColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .thumbColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .hideBubble().sectionTextSize(0).touchToSeek().autoAdjustSectionMark()
            .sectionTextPosition(2).build()

        binding.seekBarSMS.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float
            ) {

            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // This maps step to message text size. Step 3 gives 13, which the init table only
                // reaches through its else branch.
                val textSize: Int = when (progress) {
                    1 -> 11
                    2 -> 12
                    3 -> 13
                    4 -> 14
                    else -> 16
                }

                val msgTextSize =
                    if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsMsgTextSizeLandscape() else viewModel
                        .sharedPreferenceHelper.settingsMsgTextSize()
                // Only a real change raises the flag and sends the broadcast.
                if (msgTextSize != textSize) {
                    isUpdated = true
                    LocalBroadcastManager.getInstance(activity!!)
                        .sendBroadcast(Intent("com.garretro.android.staging.ACTION_SETTING_CHANGED"))
                }

                // Unlike the other bars, the size is written even when it is unchanged.
                if (viewModel.isSettingRecordLandscape.value == true) {
                    viewModel.sharedPreferenceHelper.saveSettingsMsgTextSizeLandscape(textSize)
                } else {
                    viewModel.sharedPreferenceHelper.saveSettingsMsgTextSize(textSize)
                }
            }

        }
    }

    private fun initToolbarHeaderSeekbar() {
        val headerIconSize =
            if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsHeaderIconSizeLandscape() else viewModel
                .sharedPreferenceHelper.settingsHeaderIconSize()

        // This is the inverse of the icon sizes in the listener. A stored 20, or any unknown or
        // unset size, maps to step 3.
        val progressToolbarHeader: Float = when (headerIconSize) {
            17 -> 1F
            18 -> 2F
            23 -> 4F
            25 -> 5F
            else -> 3F
        }

        // The same rebuild order as the record bar applies: detach, build with the saved progress,
        // then reattach.
        binding.seekBarToolbarHeader.onProgressChangedListener = null
        binding.seekBarToolbarHeader.configBuilder.min(1F).max(5F)
            .progress(progressToolbarHeader).sectionCount(4)
            .trackColor(Color.GRAY).secondTrackColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .thumbColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .hideBubble().sectionTextSize(0).touchToSeek().autoAdjustSectionMark()
            .sectionTextPosition(2).build()

        binding.seekBarToolbarHeader.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float
            ) {

            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                val iconSize: Int
                val textSize: Int

                // Steps 1 and 2 share text size 10, so icon size is the only value that tells them
                // apart.
                when (progress) {
                    1 -> {
                        iconSize = 17
                        textSize = 10
                    }
                    2 -> {
                        iconSize = 18
                        textSize = 10
                    }
                    3 -> {
                        iconSize = 20
                        textSize = 12
                    }
                    4 -> {
                        iconSize = 23
                        textSize = 14
                    }
                    else -> {
                        iconSize = 25
                        textSize = 16
                    }
                }

                val headerIconSize =
                    if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsHeaderIconSizeLandscape() else viewModel
                        .sharedPreferenceHelper.settingsHeaderIconSize()
                // The comparison uses icon size because it differs at every step.
                if (headerIconSize != iconSize) {
                    isUpdated = true
                    // The broadcast is queued rather than delivered inline, so receivers still see
                    // the writes made just below.
                    LocalBroadcastManager.getInstance(activity!!)
                        .sendBroadcast(Intent("com.garretro.android.staging.ACTION_SETTING_CHANGED"))

                    // A single step sets the header, sub-header, record menu and taskbar together,
                    // each with the same icon and text size.
                    if (viewModel.isSettingRecordLandscape.value == true) {
                        viewModel.sharedPreferenceHelper.saveSettingsHeaderIconSizeLandscape(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsHeaderTextSizeLandscape(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsSubHeaderIconSizeLandscape(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsSubHeaderTextSizeLandscape(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordMenuIconSizeLandscape(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordMenuTextSizeLandscape(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsTaskbarIconSizeLandscape(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsTaskbarTextSizeLandscape(textSize)
                    } else {
                        viewModel.sharedPreferenceHelper.saveSettingsHeaderIconSize(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsHeaderTextSize(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsSubHeaderIconSize(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsSubHeaderTextSize(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordMenuIconSize(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordMenuTextSize(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsTaskbarIconSize(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsTaskbarTextSize(textSize)
                    }
                }
            }

        }
    }

}
