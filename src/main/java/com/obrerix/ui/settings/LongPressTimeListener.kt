/*
 * Saves the entered number as the long-press time and relabels its button with the value read back
 * from preferences.
 */
package com.obrerix.ui.settings

import com.garretro.android.R
import com.obrerix.view.widget.EnterNumberDialog

class LongPressTimeListener(private val settingsFragment: SettingsFragment) : EnterNumberDialog.OnDoneListener {
    override fun doneAction(number: String) {
        // toLong() throws NumberFormatException on non-numeric input; nothing here checks the
        // range.
        settingsFragment.viewModel.sharedPreferenceHelper.setTimeLongPressClick(number.toLong())
        settingsFragment.binding.btnChangeLongPressTime.text = String.format(
            settingsFragment.getString(R.string.long_press_speed_value),
            settingsFragment.viewModel.sharedPreferenceHelper.getTimeLongPressClick().toString()
        )
    }
}
