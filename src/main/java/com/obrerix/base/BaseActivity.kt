/*
 * Base activity that adds an injected view-model factory, helpers for the navigation-bar text
 * views, and screen-orientation control driven by a shared-preference setting. onCreate registers
 * a local broadcast receiver for an orientation-setting action, and onDestroy unregisters it, so
 * the receiver lives as long as the activity. onResume and onPause flip isInForeground, which the
 * receiver reads to decide whether to act. Both onResume and the receiver read viewModel, so it
 * must be assigned before the first resume or broadcast. finish hides the keyboard and plays a
 * slide transition.
 */
package com.obrerix.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.base.R
import com.utils.KeyboardUtils

import javax.inject.Inject

abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel<*>> : com.base.BaseActivity<T, V>() {

    @Inject
    lateinit var viewFactory: ViewModelProvider.Factory

    /**
     * The Java getter is named viewModel. Because the property is lateinit, reading it before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    @get:JvmName("viewModel")
    lateinit var viewModel: V

    override fun finish() {
        KeyboardUtils.hideKeyboard(this)
        super.finish()
        // This is called right after super.finish so that the slide animations replace the default
        // exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

    }

    /**
     * The resource id goes to setText, so it must name a string resource. If the layout has no
     * navBtnLeft, both safe calls do nothing.
     */
    fun showNavBtnLeft(iconResId: Int, onClickListener: View.OnClickListener){

        findViewById<TextView>(com.garretro.android.R.id.navBtnLeft)?.setText(iconResId)
        findViewById<TextView>(com.garretro.android.R.id.navBtnLeft)?.setOnClickListener(onClickListener)

    }

    /**
     * This is open so subclasses can change how titles are shown. Both resource-based overloads
     * route through it, so an override applies to them too.
     */
    open fun setNavTitle(title: String){
        findViewById<TextView>(com.garretro.android.R.id.navTvTitle)?.setText(title)
    }

    fun setNavTitle(titleRes: Int){
        setNavTitle(getString(titleRes))
    }

    fun setNavTitle(titleRes: Int, onClickListener: View.OnClickListener){
        setNavTitle(getString(titleRes))
        findViewById<TextView>(com.garretro.android.R.id.navTvTitle)?.setOnClickListener(onClickListener)
    }

    fun setVersionTitle(version: String){
        findViewById<TextView>(com.garretro.android.R.id.tvVersion)?.setText(version)
    }

    /**
     * The preference is re-applied on every resume. A false setting locks the screen to portrait,
     * and a true setting leaves the orientation to the system.
     */
    override fun onResume() {
        super.onResume()
        isInForeground = true

        // isColorLight treats red as dark, so this clears the light-navigation-bar flag and the
        // bar buttons are drawn light.
        setNavigationBarButtonsColor(this, Color.RED)

        requestedOrientation = if (!viewModel.sharedPreferenceHelper.settingsScreenPortraitView()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered with LocalBroadcastManager, so only broadcasts sent through
        // it in this process reach it. It is paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiverScreenChanged, IntentFilter("com.garretro.android.staging.ACTION_SETTING_SCREEN_ORIENTATION_CHANGED"))
    }

    override fun onPause() {
        // The flag is cleared before super.onPause so the receiver treats the activity as
        // background from this point on.
        isInForeground = false
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverScreenChanged)
    }

    /**
     * This is true only between onResume and onPause. The receiver reads it on the main thread,
     * where LocalBroadcastManager delivers.
     */
    private var isInForeground = false

    private val receiverScreenChanged: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The system-wide accelerometer rotation is written only with write-settings
            // permission. Without it, the resumed activity opens the permission screen and nothing
            // changes.
            if (!isInForeground && Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
                // The receiver returns here only when all three conditions hold: the activity is
                // in the background, the API level is 23 or later, and the permission is missing.
                // A foreground activity without the permission falls through to the check below.
                return
            }
            // Below API 23 this check always returns true, so the setting is written without any
            // runtime permission check.
            if (checkSystemWritePermission()) {

                // This uses the same mapping as onResume. A false setting locks portrait and
                // writes 0 to turn auto-rotate off. A true setting writes 1 to turn it on and
                // unlocks the orientation.
                if (!viewModel.sharedPreferenceHelper.settingsScreenPortraitView()) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    Settings.System.putInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
                } else {
                    Settings.System.putInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }
    }

    /**
     * Only the light-navigation-bar bit is toggled; the bar's background color is left unchanged.
     * The or and and-not operations keep every other bit in systemUiVisibility.
     */
    private fun setNavigationBarButtonsColor(activity: Activity, navigationBarColor: Int) {
        // The light-navigation-bar flag exists from API 26 (O), so older versions are left as they
        // are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val decorView = activity.window.decorView
        var flags = decorView.systemUiVisibility
        flags = if (isColorLight(navigationBarColor)) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        decorView.systemUiVisibility = flags
    }

    private fun isColorLight(color: Int): Boolean {
        // This computes weighted luminance scaled to 0..1 and then inverts it. For Color.RED,
        // 0.299*255/255 = 0.299, so darkness is 0.701 and the color is not light. White gives a
        // darkness of 0.
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness < 0.5
    }

    /**
     * This has a side effect. On API 23 or later without write-settings permission, it opens the
     * system permission screen before returning false.
     */
    fun checkSystemWritePermission(): Boolean {
        var retVal = true
        if (Build.VERSION.SDK_INT >= 23) {

            retVal = Settings.System.canWrite(this)

            if (!retVal) {
                openAndroidPermissionsMenu()
            }
        }

        return retVal
    }

    private fun openAndroidPermissionsMenu() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The package URI points the write-settings screen at this app's own entry.
        intent.data = Uri.parse("package:" + packageName)
        startActivity(intent)
    }


}
