/*
 * Shows a dialog with a seek bar that starts at the system screen brightness and writes each new
 * bar position back to that system setting.
 */
package com.obrerix.ui.main

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.provider.Settings
import android.widget.SeekBar
import com.garretro.android.R

class ChangeScreenBrightnessDialog(val activity: Activity) : Dialog(activity, com.base.R.style.ThemeOverlay_AppCompat_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_screen_brightness)

        // Falls back to 0 when the setting is not present, and that value becomes the bar's
        // starting position.
        val currentBrightness = Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)

        findViewById<SeekBar>(R.id.seekBar).progress = currentBrightness

        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                // Writes on every progress change, so the brightness follows the bar while it is
                // dragged rather than only on release.
                Settings.System.putInt(
                    activity.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    progress
                )
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
    }
}
