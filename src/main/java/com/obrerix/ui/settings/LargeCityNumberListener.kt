/*
 * Saves the number entered in the dialog as the appointment character limit, then relabels the
 * large-city button from the stored value.
 */
package com.obrerix.ui.settings

import com.garretro.android.R
import com.obrerix.view.widget.EnterNumberDialog

class LargeCityNumberListener(private val settingsFragment: SettingsFragment) : EnterNumberDialog.OnDoneListener {
    override fun doneAction(number: String) {
        // toInt() throws NumberFormatException for non-numeric input or values outside Int range.
        settingsFragment.viewModel.sharedPreferenceHelper.setLimitCharAppt(number.toInt())
        settingsFragment.binding.btnChangeNumberLargeCity.text = String.format(
            settingsFragment.getString(R.string.txt_show_large_city_five_char_2),
            settingsFragment.viewModel.sharedPreferenceHelper.getLimitCharAppt()
        )
    }
}
