/*
 * Saves the zip code format from the dialog into preferences and relabels its button with the
 * value read back from the setting.
 */
package com.obrerix.ui.settings

import com.garretro.android.R
import com.obrerix.view.widget.EnterZipCodeDialog

class ZipCodeFormatListener(private val settingsFragment: SettingsFragment) : EnterZipCodeDialog.OnDoneListener {
    override fun doneAction(value: String) {
        // The value is stored exactly as given; this listener does no trimming or validation.
        settingsFragment.viewModel.sharedPreferenceHelper.settingZipCodeFormat = value
        settingsFragment.binding.btnChangeZipCodeFormat.text =
            String.format(
                settingsFragment.getString(R.string.zipcode_txt_msg_value),
                settingsFragment.viewModel.sharedPreferenceHelper.settingZipCodeFormat
        )
    }
}
