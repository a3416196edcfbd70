/*
 * Keeps the app's settings and small cached data in the default SharedPreferences file, giving
 * each entry a typed getter and setter pair bound to a fixed key string. Each read passes a
 * hard-coded default that is returned while the key is absent, and each write goes through edit(),
 * put and apply(), so the in-memory value changes at once while the disk write happens in the
 * background. Colors that depend on the theme add the current value of setting_theme to the end of
 * their key, so every theme keeps its own saved colors, and the theme must be set before saving a
 * color meant for it. Lists, maps and objects are stored as single JSON strings through Gson, so
 * each update rewrites the whole value. A block of Kotlin properties at the end forwards to the
 * same functions and holds no state of its own.
 */
package com.obrerix.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.preference.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrerix.model.Contact
import com.obrerix.model.FirebaseAppInfo
import com.obrerix.model.QuickTag
import com.obrerix.model.WebLink
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferenceHelper @Inject constructor (context: Context) {

    /**
     * Assigned once in init and never replaced. Every getter and setter goes through it, so every
     * key below shares this one file.
     */
    private var sharedPreference: SharedPreferences
    init {
        // getDefaultSharedPreferences opens the package's default preferences file, so any other
        // code that reads the default preferences sees these same keys and values.
        sharedPreference = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Deletes one entry by its exact key, after which that key's getter returns its built-in
     * default again. This is the way to clear keys that are built at run time, such as the
     * phone-number keys written by saveTimeInviteRecent.
     */
    fun removeKeyValue(key: String) {
        sharedPreference?.edit()?.remove(key)?.apply()
    }

    /**
     * Rebuilds the saved point from the two string entries that setLastLocation writes. It returns
     * null until a location has been saved at least once.
     */
    fun getLastLocation(): LatLng? {
        val latitude = sharedPreference?.getString("last_location_latitude", null)
        val longitude = sharedPreference?.getString("last_location_longitude", null)
        // Both halves must be present. If only one of them is stored, the result is null rather
        // than a point with a made-up coordinate.
        if (latitude != null && longitude != null) {
            return LatLng(latitude.toDouble(), longitude.toDouble())
        }
        return null
    }

    /**
     * The default of true means a fresh install reports first time until setIsFirstTime(false) is
     * called.
     */
    fun isFirstTime(): Boolean {
        return sharedPreference?.getBoolean("is_first_time", true)!!
    }

    fun setIsFirstTime(isFirstTime: Boolean) {
        // apply() updates the in-memory map before it returns and writes to disk in the
        // background, so a following isFirstTime() on this object already sees the new value.
        sharedPreference.edit()?.putBoolean("is_first_time", isFirstTime)?.apply()
    }

    /**
     * Uses its own key and also defaults to true, so it is tracked separately from isFirstTime.
     */
    fun isFirstRateApp(): Boolean {
        return sharedPreference?.getBoolean("is_first_time_rate_app", true)!!
    }

    fun setIsFirstRateApp(isFirstTime: Boolean) {
        sharedPreference.edit()?.putBoolean("is_first_time_rate_app", isFirstTime)?.apply()
    }

    /**
     * Returns 0L until setTimeRateAppShowed stores a value. The unit is whatever the caller passes
     * in, because nothing here converts it.
     */
    fun getTimeRateAppShowed(): Long {
        return sharedPreference.getLong("time_rate_app", 0L)
    }

    fun setTimeRateAppShowed(time: Long) {
        sharedPreference.edit()?.putLong("time_rate_app", time)?.apply()
    }

    /**
     * Null when no number has been saved. Passing null to setLoginUserPhoneNumber also reads back
     * as null, because putString with a null value removes the key.
     */
    fun getLoginUserPhoneNumber(): String? {
        return sharedPreference?.getString("login_phone_number", null)
    }

    fun setLoginUserPhoneNumber(phoneNumber: String?) {
        sharedPreference.edit()?.putString("login_phone_number", phoneNumber)?.apply()
    }

    /**
     * Both coordinates are stored as strings because SharedPreferences has no double type, and
     * putFloat would lose precision. Both puts share one editor, so a single apply stores them
     * together.
     */
    fun setLastLocation(latitude: Double, longitude: Double) {
        sharedPreference?.edit()
            ?.putString("last_location_latitude", latitude.toString())
            ?.putString("last_location_longitude", longitude.toString())?.apply()
    }

    /**
     * Falls back to "+1" while the key is absent. The !! only satisfies the nullable call chain,
     * because getString returns the non-null default for a missing key.
     */
    fun getCountryPhoneCode(): String {
        return sharedPreference?.getString("phone_code", "+1")!!
    }

    fun setCountryPhoneCode(phoneCode: String) {
        sharedPreference.edit()?.putString("phone_code", phoneCode)?.apply()
    }

    /**
     * Falls back to "us" while unset. It is stored apart from the phone code, so updating one
     * leaves the other as it was.
     */
    fun getCountryCode(): String {
        return sharedPreference?.getString("country_code", "us")!!
    }

    fun setCountryCode(countryCode: String) {
        sharedPreference.edit()?.putString("country_code", countryCode)?.apply()
    }

    /**
     * Returns 0L when no sync time has been recorded. The value is whatever Long the caller last
     * passed to setLastSyncDate.
     */
    fun getLastSyncDate(): Long {
        return sharedPreference?.getLong("last_sync_date", 0L)!!
    }

    fun setLastSyncDate(date: Long) {
        sharedPreference.edit()?.putLong("last_sync_date", date)?.apply()
    }

    /**
     * Defaults to 1 while unset. It uses the app_version key, which is separate from
     * app_version_code.
     */
    fun getAppVersion(): Int {
        return sharedPreference?.getInt("app_version", 1)!!
    }

    fun setAppVersion(version: Int) {
        sharedPreference.edit()?.putInt("app_version", version)?.apply()
    }

    /**
     * Returns -1 until setAppVersionCode runs, so a missing value is distinguishable from any
     * saved code other than -1.
     */
    fun getAppVersionCode(): Int {
        return sharedPreference?.getInt("app_version_code", -1)!!
    }

    fun setAppVersionCode(version: Int) {
        sharedPreference.edit()?.putInt("app_version_code", version)?.apply()
    }

    /**
     * The tag id is placed inside the key, so id 3 reads quicktag_3_enable. A tag that was never
     * configured counts as enabled, because the default is true.
     */
    fun isQuickTagEnabled(quickTagId: Int): Boolean {
        return sharedPreference?.getBoolean("quicktag_${quickTagId}_enable", true)!!
    }

    fun setQuickTagEnabled(quickTagId: Int, isEnabled: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("quicktag_${quickTagId}_enable", isEnabled)?.apply()
    }

    /**
     * Returns an empty string for a tag with no saved label, for example quicktag_5_label for id
     * 5. The elvis only covers the nullable chain.
     */
    fun getQuickTagLabel(quickTagId: Int): String {
        return sharedPreference?.getString("quicktag_${quickTagId}_label", "") ?: ""
    }

    /**
     * Writes only this tag's label key. The enable flag and the forward number for the same id are
     * separate keys and stay as they were.
     */
    fun setQuickTagLabel(quickTagId: Int, label: String) {
        sharedPreference?.edit()
            ?.putString("quicktag_${quickTagId}_label", label)?.apply()
    }

    /**
     * The auto-forward number for one tag, empty while unset. Callers that test for a number
     * should check for an empty string rather than null.
     */
    fun getQuickTagAutoFwdPhoneNumber(quickTagId: Int): String {
        return sharedPreference?.getString("quicktag_${quickTagId}_afwd", "") ?: ""
    }

    fun setQuickTagAutoFwdPhoneNumber(quickTagId: Int, phoneNumber: String) {
        sharedPreference?.edit()
            ?.putString("quicktag_${quickTagId}_afwd", phoneNumber)?.apply()
    }

    /**
     * Defaults to false. It is also exposed as the isShowConfirmQuickTag property, which reads and
     * writes this same key.
     */
    fun isShowConfirmQuickTag(): Boolean {
        return sharedPreference?.getBoolean("quicktag_show_confirm_popup", false)!!
    }

    fun setIsShowConfirmQuickTag(isShowConfirmation: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("quicktag_show_confirm_popup", isShowConfirmation)?.apply()
    }

    /**
     * A separate flag from the general quick-tag confirmation, also false by default, so each one
     * can be switched on its own.
     */
    fun isShowConfirmQuickTagAutoForward(): Boolean {
        return sharedPreference?.getBoolean("quicktag_show_confirm_auto_forward", false)!!
    }

    fun setIsShowConfirmQuickTagAutoForward(isShowConfirmation: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("quicktag_show_confirm_auto_forward", isShowConfirmation)?.apply()
    }

    fun settingsScreenPortraitView(): Boolean {
        return sharedPreference?.getBoolean("settings_screen_portrait_view", false)!!
    }

    fun saveSettingsScreenPortraitView(isPortrait: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_screen_portrait_view", isPortrait)?.apply()
    }

    /**
     * Defaults to true and is also reachable as the settingsScreenShowDuplicate property. Both
     * paths use the settings_screen_show_duplicate key.
     */
    fun getSettingsScreenShowDuplicate(): Boolean {
        return sharedPreference?.getBoolean("settings_screen_show_duplicate", true)!!
    }

    fun setSettingsScreenShowDuplicate(value: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_screen_show_duplicate", value)?.apply()
    }

    fun settingsTimestampIsShowDaysAboveTimestamp(): Boolean {
        return sharedPreference?.getBoolean("settings_timestamp_show_days_above_timestamp", false)!!
    }

    fun saveSettingsTimestampIsShowDaysAboveTimestamp(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_timestamp_show_days_above_timestamp", isShow)?.apply()
    }

    /**
     * Reads the status bar color for the current theme. The theme name is appended to the base
     * key, so with theme ORANGE it reads settings_theme_color_status_barORANGE and falls back to
     * ORANGE's built-in color. A theme name outside the seven listed returns 0 without touching
     * preferences, so a color saved under such a theme is not read back here.
     */
    fun settingColorStatusBar(): Int {
        // The theme is read fresh on every call, so switching themes takes effect on the next call
        // without rebuilding this object.
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_status_bar"
        return when (themeType) {
            "DEFAULT" -> {
                // Color.parseColor runs on every call, because the default argument is evaluated
                // before getInt looks the key up. Its result is only used when the key is missing.
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#F5F5F5")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#fffa69")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffb500")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f6f4fe")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffe6f7")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#74bf1a")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ff7b88")
                )!!
            }
            else -> return 0
        }
    }

    /**
     * Writes under whatever theme is current at call time. For example, with theme PINK it stores
     * settings_theme_color_status_barPINK. Other themes keep their own values, so call
     * setSettingTheme first when editing the colors of a different theme.
     */
    fun saveSettingsColorStatusBar(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_status_bar"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * Follows the same scheme as settingColorStatusBar under its own base key. Its seven defaults
     * match the status bar defaults except for CORAL.
     */
    fun settingColorStatusHeaderTaskbar(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_status_header_taskbar"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#F5F5F5")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#fffa69")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffb500")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f6f4fe")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffe6f7")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#74bf1a")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ddfff4")
                )!!
            }
            else -> return 0
        }
    }

    /**
     * Uses the current theme as a key suffix, like the other theme color saves. A color saved here
     * does not affect the status bar or taskbar keys, even where their defaults are equal.
     */
    fun saveSettingsColorStatusHeaderTaskbar(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_status_header_taskbar"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * Uses the same per-theme lookup. Its defaults equal settingColorStatusHeaderTaskbar's for
     * every theme except DEFAULT, and an unknown theme again returns 0.
     */
    fun settingColorStatusBarFooter(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_status_bar_footer"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#44546A")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#fffa69")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffb500")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f6f4fe")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffe6f7")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#74bf1a")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ddfff4")
                )!!
            }
            else -> return 0
        }
    }

    fun saveSettingsColorStatusBarFooter(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_status_bar_footer"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * The defaults are the same as settingColorStatusHeaderTaskbar's for all seven themes, but the
     * key differs, so each can be customised without changing the other.
     */
    fun settingColorTaskbar(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_task_bar"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#F5F5F5")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#fffa69")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffb500")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f6f4fe")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffe6f7")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#74bf1a")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ddfff4")
                )!!
            }
            else -> return 0
        }
    }

    fun saveSettingsColorTaskbar(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_task_bar"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * Same lookup scheme. GREEN_YELLOW, ORANGE and PINK share one fallback here, so those three
     * look alike until the user saves a color for one of them.
     */
    fun settingColorRecordToolbar(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_record_toolbar"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#F5F5F5")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f3f3f3")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f3f3f3")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f6f4fe")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f3f3f3")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#edf6db")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffb500")
                )!!
            }
            else -> return 0
        }
    }

    /**
     * Saves the record toolbar color under the current theme's suffix. It is the counterpart of
     * settingColorRecordToolbar and shares its base key.
     */
    fun saveSettingsRecordToolbar(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_record_toolbar"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * The first of three header text colors: today, yesterday and older. Each has its own base key
     * and defaults, and all follow the per-theme key rule.
     */
    fun settingThemeColorTextHeaderRecordToday(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_text_header_record_today"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffb500")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#2fd72c")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffb500")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#b039ff")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ff5bf9")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#4ac948")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ff4f4f")
                )!!
            }
            else -> return 0
        }
    }

    fun saveSettingsThemeColorTextHeaderRecordToday(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_text_header_record_today"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * Same scheme as the today header, with the key
     * settings_theme_color_text_header_record_yesterday plus the theme, for example
     * ...yesterdayPURPLE.
     */
    fun settingThemeColorTextHeaderRecordYesterday(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_text_header_record_yesterday"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ff6b01")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#189516")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ff6b01")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#5a00ff")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f5008f")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ff3e5f")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#2acee7")
                )!!
            }
            else -> return 0
        }
    }

    fun saveSettingsThemeColorTextHeaderRecordYesterday(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_text_header_record_yesterday"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * The older-records header color. DEFAULT and ORANGE share a fallback here, and an
     * unrecognised theme returns 0.
     */
    fun settingThemeColorTextHeaderRecordOlder(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_text_header_record_older"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#783f04")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#044f03")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#783f04")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#38007a")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#6a003e")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#434343")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffb500")
                )!!
            }
            else -> return 0
        }
    }

    fun saveSettingsThemeColorTextHeaderRecordOlder(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_text_header_record_older"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * The timestamp text color, looked up per theme. A saved value under the current theme always
     * wins over the built-in fallback.
     */
    fun settingThemeColorTextTimeStamp(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_text_time_stamp"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#FF9A00")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#58b53b")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#FFA500")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#792aa2")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#FF69B4")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#58b53b")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#2acee7")
                )!!
            }
            else -> return 0
        }
    }

    fun saveSettingsThemeColorTextTimeStamp(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_text_time_stamp"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * The sent-record color per theme. PURPLE and PINK share a fallback, as do ORANGE and APPLE,
     * and as do DEFAULT and CORAL.
     */
    fun settingRecordColorSent(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_record_color_sent"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#2acee7")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#4ac948")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#00b6ff")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#38007a")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#38007a")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#00b6ff")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#2acee7")
                )!!
            }
            else -> return 0
        }
    }

    fun saveSettingsRecordColorSent(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_record_color_sent"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * The received-record color per theme. Its defaults equal settingRecordColorUnviewedRecord's
     * for every theme except DEFAULT.
     */
    fun settingRecordColorReceived(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_record_color_received"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#61cf16")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffd500")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#61cf16")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffd5d5")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f5d2f7")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#61cf16")
                )!!
            }
            "CORAL" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ff4f4f")
                )!!
            }
            else -> return 0
        }
    }

    fun saveSettingsRecordColorReceived(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_record_color_received"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * Unlike the other theme color getters, an unrecognised theme still reads its saved value
     * here. Only the fallback is borrowed from the DEFAULT theme, so a color saved while such a
     * theme is active is returned rather than 0.
     */
    fun settingRecordColorUnviewedRecord(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_record_color_unviewed_record"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#fff2cc")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffd500")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#61cf16")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ffd5d5")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#f5d2f7")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#61cf16")
                )!!
            } "CORAL" -> {
            sharedPreference?.getInt(
                keyPref + themeType,
                Color.parseColor("#ff4f4f")
            )!!
        }
            else -> return sharedPreference?.getInt(
                keyPref + themeType,
                Color.parseColor("#fff2cc")
            )!!
        }
    }

    /**
     * Saves under the current theme's suffix. Together with the else branch above, this means
     * colors stored under a custom theme name are read back by this getter.
     */
    fun saveSettingsRecordColorUnviewedRecord(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_record_color_unviewed_record"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * Outline color per theme. An unrecognised theme returns 0 here, unlike the unviewed-record
     * color.
     */
    fun settingRecordColorOutline(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_record_color_outline"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ff4f4f")
                )!!
            }
            "GREEN_YELLOW" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#58b53b")
                )!!
            }
            "ORANGE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#ff4f4f")
                )!!
            }
            "PURPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#AB82FF")
                )!!
            }
            "PINK" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#FF69B4")
                )!!
            }
            "APPLE" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#292929")
                )!!
            } "CORAL" -> {
            sharedPreference?.getInt(
                keyPref + themeType,
                Color.parseColor("#ff4f4f")
            )!!
        }
            else -> return 0
        }
    }

    fun saveSettingsRecordColorOutline(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_record_color_outline"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * Only DEFAULT has its own fallback. Every other theme, including names not in the theme list,
     * reads its saved value and otherwise shares one grey fallback, so this getter never returns 0
     * by itself.
     */
    fun settingColorHistoryRecent1(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_color_history_recent_1"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#FF7575")
                )!!
            }
            else -> return sharedPreference?.getInt(
                keyPref + themeType,
                Color.parseColor("#b7b7b7")
            )!!
        }
    }

    /**
     * Stores under the current theme. It pairs with settingColorHistoryRecent1, and the three
     * recent-history slots use separate keys ending in _1, _2 and _3.
     */
    fun saveSettingsColorColorHistoryRecent1(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_color_history_recent_1"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * Same shape as slot 1. DEFAULT has its own fallback, and all other themes share the grey one.
     */
    fun settingColorHistoryRecent2(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_color_history_recent_2"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#61cf16")
                )!!
            }
            else -> return sharedPreference?.getInt(
                keyPref + themeType,
                Color.parseColor("#b7b7b7")
            )!!
        }
    }

    fun saveSettingsColorColorHistoryRecent2(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_color_history_recent_2"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * Third history slot, with the same rule. Only the DEFAULT fallback differs between the three
     * slots.
     */
    fun settingColorHistoryRecent3(): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_color_history_recent_3"
        return when (themeType) {
            "DEFAULT" -> {
                sharedPreference?.getInt(
                    keyPref + themeType,
                    Color.parseColor("#197DF5")
                )!!
            }
            else -> return sharedPreference?.getInt(
                keyPref + themeType,
                Color.parseColor("#b7b7b7")
            )!!
        }
    }

    fun saveSettingsColorColorHistoryRecent3(color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_color_history_recent_3"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType, color)?.apply()
    }

    /**
     * Both the theme and the tag id are appended, so theme APPLE with tag 2 reads
     * settings_theme_color_quicktagAPPLE2. When nothing is saved, the fallback comes from
     * ThemeUtils.getColorQuickTagDefault for that theme and id.
     */
    fun settingThemeColorQuickTags(quickTagId: Int): Int {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_quicktag"
        return sharedPreference?.getInt(
            keyPref + themeType + quickTagId,
            ThemeUtils.getColorQuickTagDefault(themeType!!, quickTagId)
        )!!
    }

    /**
     * Writes the key that settingThemeColorQuickTags reads, with the theme first and then the id,
     * so a color saved for tag 2 under PINK is not seen under APPLE.
     */
    fun saveSettingsThemeColorQuickTags(quickTagId: Int, color: Int) {
        val themeType = getSettingTheme()
        val keyPref = "settings_theme_color_quicktag"
        sharedPreference?.edit()
            ?.putInt(keyPref + themeType + quickTagId, color)?.apply()
    }

    /**
     * The year, month and day timestamp flags default to false, true and true, so an untouched
     * install reads month and day as on and year as off.
     */
    fun settingsTimeStampIsShowYear(): Boolean {
        return sharedPreference?.getBoolean("settings_timestamp_show_year", false)!!
    }

    fun saveSettingsTimeStampIsShowYear(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_timestamp_show_year", isShow)?.apply()
    }
    fun settingsTimeStampIsShowMonth(): Boolean {
        return sharedPreference?.getBoolean("settings_timestamp_show_month", true)!!
    }

    fun saveSettingsTimeStampIsShowMonth(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_timestamp_show_month", isShow)?.apply()
    }
    fun settingsTimeStampIsShowDay(): Boolean {
        return sharedPreference?.getBoolean("settings_timestamp_show_day", true)!!
    }

    fun saveSettingsTimeStampIsShowDay(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_timestamp_show_day", isShow)?.apply()
    }

    /**
     * A separate flag from the year, month and day parts, off by default.
     */
    fun settingsTimestampFirstRecord(): Boolean {
        return sharedPreference?.getBoolean("settings_timestamp_show_first_record", false)!!
    }

    fun saveSettingsTimestampFirstRecord(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_timestamp_show_first_record", isShow)?.apply()
    }

    /**
     * An integer type code, 0 while unset. This class stores whatever the caller passes and does
     * not check its range.
     */
    fun settingsTimeFormat(): Int {
        return sharedPreference?.getInt("settings_time_format", 0)!!
    }

    fun saveSettingsTimeFormat(timeFormatType: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_time_format", timeFormatType)?.apply()
    }

    /**
     * Portrait and landscape font sizes are separate keys with defaults 1 and 2, so changing one
     * orientation leaves the other as it was.
     */
    fun settingsFontSizeText(): Int {
        return sharedPreference?.getInt("settings_font_size_text", 1)!!
    }

    fun saveSettingsFontSizeText(type: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_font_size_text", type)?.apply()
    }
    fun settingsFontSizeTextLandscape(): Int {
        return sharedPreference?.getInt("settings_font_size_text_landscape", 2)!!
    }

    fun saveSettingsFontSizeTextLandscape(type: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_font_size_text_landscape", type)?.apply()
    }

    /**
     * The key still carries the settings_timestamp_ prefix. Stored values are found only by this
     * exact string, so renaming it would drop every saved choice back to 0.
     */
    fun settingsDistanceFormat(): Int {
        return sharedPreference?.getInt("settings_timestamp_distance_format", 0)!!
    }

    fun saveSettingsDistanceFormat(distanceFormatType: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_timestamp_distance_format", distanceFormatType)?.apply()
    }

    /**
     * The three address-form flags below are independent keys. Time-and-calendar and distance
     * default to on, and name-on-expanded defaults to off.
     */
    fun settingsAddressFormIsShowTimeAndCalendar(): Boolean {
        return sharedPreference?.getBoolean("settings_address_form_show_time_calendar", true)!!
    }

    fun saveSettingsAddressIsFormShowTimeAndCalendar(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_address_form_show_time_calendar", isShow)?.apply()
    }

    fun settingsAddressFormIsShowDistance(): Boolean {
        return sharedPreference?.getBoolean("settings_address_form_show_distance", true)!!
    }

    fun saveSettingsAddressFormIsShowDistance(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_address_form_show_distance", isShow)?.apply()
    }

    fun settingsAddressFormIsShowNameOnExpanded(): Boolean {
        return sharedPreference?.getBoolean("settings_address_form_show_name_on_expanded", false)!!
    }

    fun saveSettingsAddressFormIsShowNameOnExpanded(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_address_form_show_name_on_expanded", isShow)?.apply()
    }

    /**
     * Defaults to true under settings_sms_showing_msg. Both the getter and the saver use that key,
     * so they always agree.
     */
    fun settingShowFirstLineMsg(): Boolean {
        return sharedPreference?.getBoolean("settings_sms_showing_msg", true)!!
    }

    fun saveSettingsShowFirstLineMsg(type: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_sms_showing_msg", type)?.apply()
    }

    fun settingsHeaderIsShowScrollButtons(): Boolean {
        return sharedPreference?.getBoolean("settings_header_show_scroll_buttons", false)!!
    }

    fun saveSettingsHeaderIsShowScrollButtons(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_header_show_scroll_buttons", isShow)?.apply()
    }

    fun settingsHideSubHeaderIcons(): Boolean {
        return sharedPreference?.getBoolean("settings_hide_sub_header_icon", false)!!
    }

    fun saveSettingsHideSubHeaderIcons(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_hide_sub_header_icon", isShow)?.apply()
    }

    /**
     * The getter and its saver share settings_header_show_icon_text, default true. The Boolean is
     * stored and returned unchanged, so callers decide what true means.
     */
    fun settingsHeaderHideIconText(): Boolean {
        return sharedPreference?.getBoolean("settings_header_show_icon_text", true)!!
    }

    fun saveSettingsHeaderHideIconText(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_header_show_icon_text", isShow)?.apply()
    }

    /**
     * Same pattern for the sub-header under settings_subheader_show_icon_text. It is independent
     * of the header flag above.
     */
    fun settingsSubHeaderHideIconText(): Boolean {
        return sharedPreference?.getBoolean("settings_subheader_show_icon_text", true)!!
    }
    fun saveSettingsSubHeaderHideIconText(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_subheader_show_icon_text", isShow)?.apply()
    }

    /**
     * Each icon and text size here comes as a portrait and landscape pair with separate keys and
     * defaults. Values are stored exactly as given, with no unit conversion or bounds.
     */
    fun settingsSubHeaderIconSize(): Int {
        return sharedPreference?.getInt("settings_subheader_icon_size", 22)!!
    }
    fun saveSettingsSubHeaderIconSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_subheader_icon_size", size)?.apply()
    }

    fun settingsSubHeaderIconSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_subheader_icon_size_landscape", 28)!!
    }
    fun saveSettingsSubHeaderIconSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_subheader_icon_size_landscape", size)?.apply()
    }

    fun settingsHeaderIconSize(): Int {
        return sharedPreference?.getInt("settings_header_icon_size", 22)!!
    }
    fun saveSettingsHeaderIconSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_header_icon_size", size)?.apply()
    }

    fun settingsHeaderIconSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_header_icon_size_landscape", 28)!!
    }
    fun saveSettingsHeaderIconSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_header_icon_size_landscape", size)?.apply()
    }

    fun settingsRecordMenuIconSize(): Int {
        return sharedPreference?.getInt("settings_record_menu_icon_size", 22)!!
    }
    fun saveSettingsRecordMenuIconSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_record_menu_icon_size", size)?.apply()
    }
    fun settingsRecordMenuIconSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_record_menu_icon_size_landscape", 28)!!
    }
    fun saveSettingsRecordMenuIconSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_record_menu_icon_size_landscape", size)?.apply()
    }

    fun settingsTaskbarIconSize(): Int {
        return sharedPreference?.getInt("settings_taskbar_icon_size", 22)!!
    }
    fun saveSettingsTaskbarIconSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_taskbar_icon_size", size)?.apply()
    }

    fun settingsTaskbarIconSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_taskbar_icon_size_landscape", 28)!!
    }
    fun saveSettingsTaskbarIconSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_taskbar_icon_size_landscape", size)?.apply()
    }

    /**
     * Header text size in portrait, default 14. The landscape counterpart uses the key with the
     * _landscape suffix and defaults to 16.
     */
    fun settingsHeaderTextSize(): Int {
        return sharedPreference?.getInt("settings_header_text_size", 14)!!
    }
    fun saveSettingsHeaderTextSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_header_text_size", size)?.apply()
    }

    fun settingsHeaderTextSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_header_text_size_landscape", 16)!!
    }
    fun saveSettingsHeaderTextSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_header_text_size_landscape", size)?.apply()
    }

    fun settingsSubHeaderTextSize(): Int {
        return sharedPreference?.getInt("settings_sub_header_text_size", 14)!!
    }
    fun saveSettingsSubHeaderTextSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_sub_header_text_size", size)?.apply()
    }

    fun settingsSubHeaderTextSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_sub_header_text_size_landscape", 16)!!
    }
    fun saveSettingsSubHeaderTextSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_sub_header_text_size_landscape", size)?.apply()
    }

    fun settingsRecordMenuTextSize(): Int {
        return sharedPreference?.getInt("settings_record_menu_text_size", 14)!!
    }
    fun saveSettingsRecordMenuTextSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_record_menu_text_size", size)?.apply()
    }

    fun settingsRecordMenuTextSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_record_menu_text_size_landscape", 16)!!
    }
    fun saveSettingsRecordMenuTextSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_record_menu_text_size_landscape", size)?.apply()
    }

    fun settingsTaskbarTextSize(): Int {
        return sharedPreference?.getInt("settings_taskbar_text_size", 14)!!
    }
    fun saveSettingsTaskbarTextSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_taskbar_text_size", size)?.apply()
    }

    fun settingsTaskbarTextSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_taskbar_text_size_landscape", 16)!!
    }
    fun saveSettingsTaskbarTextSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_taskbar_text_size_landscape", size)?.apply()
    }

    fun settingsMsgTextSize(): Int {
        return sharedPreference?.getInt("settings_msg_text_size", 14)!!
    }
    fun saveSettingsMsgTextSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_msg_text_size", size)?.apply()
    }

    fun settingsMsgTextSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_msg_text_size_landscape", 18)!!
    }
    fun saveSettingsMsgTextSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_msg_text_size_landscape", size)?.apply()
    }

    /**
     * Phone text size for records, default 17 in portrait and 23 in landscape under its _landscape
     * key.
     */
    fun settingsRecordPhoneTextSize(): Int {
        return sharedPreference?.getInt("settings_record_phone_text_size", 17)!!
    }
    fun saveSettingsRecordPhoneTextSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_record_phone_text_size", size)?.apply()
    }

    fun settingsRecordPhoneTextSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_record_phone_text_size_landscape", 23)!!
    }
    fun saveSettingsRecordPhoneTextSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_record_phone_text_size_landscape", size)?.apply()
    }

    fun settingsRecordDateTextSize(): Int {
        return sharedPreference?.getInt("settings_record_date_text_size", 12)!!
    }
    fun saveSettingsRecordDateTextSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_record_date_text_size", size)?.apply()
    }

    /**
     * Column-one icon size in portrait, default 28. The landscape pair follows under its own key.
     */
    fun settingColumn1IconSize(): Int {
        return sharedPreference?.getInt("settings_column1_icon_size", 28)!!
    }
    fun saveSettingColumn1IconSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_column1_icon_size", size)?.apply()
    }

    /**
     * The key ends in _lanscape. Keep it exactly as written, because a renamed key would read the
     * default and leave the saved size behind.
     */
    fun settingColumn1IconSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_column1_icon_size_lanscape", 36)!!
    }
    fun saveSettingColumn1IconSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_column1_icon_size_lanscape", size)?.apply()
    }

    /**
     * Text size pair with defaults 14 and 18. Like every size here, it is an Int with no range
     * check.
     */
    fun settingAaptTextSize(): Int {
        return sharedPreference?.getInt("settings_aapt_text_size", 14)!!
    }
    fun saveSettingAaptTextSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_aapt_text_size", size)?.apply()
    }

    fun settingAaptTextSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_aapt_text_size_landscape", 18)!!
    }
    fun saveSettingAaptTextSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_aapt_text_size_landscape", size)?.apply()
    }

    /**
     * The landscape date size sits apart from its portrait pair, but it works the same way with
     * its own _landscape key.
     */
    fun settingsRecordDateTextSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_record_date_text_size_landscape", 20)!!
    }
    fun saveSettingsRecordDateTextSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_record_date_text_size_landscape", size)?.apply()
    }

    fun settingsRecordTimeTextSize(): Int {
        return sharedPreference?.getInt("settings_record_time_text_size", 14)!!
    }
    fun saveSettingsRecordTimeTextSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_record_time_text_size", size)?.apply()
    }

    fun settingsRecordTimeTextSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_record_time_text_size_landscape", 18)!!
    }
    fun saveSettingsRecordTimeTextSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_record_time_text_size_landscape", size)?.apply()
    }

    /**
     * Duration text sizes, default 13 in portrait and 16 in landscape.
     */
    fun settingsDurationTextSize(): Int {
        return sharedPreference?.getInt("settings_duration_text_size", 13)!!
    }
    fun saveSettingsDurationTextSize(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_duration_text_size", size)?.apply()
    }

    fun settingsDurationTextSizeLandscape(): Int {
        return sharedPreference?.getInt("settings_duration_text_size_landscape", 16)!!
    }
    fun saveSettingsDurationTextSizeLandscape(size: Int) {
        sharedPreference?.edit()
            ?.putInt("settings_duration_text_size_landscape", size)?.apply()
    }

    /**
     * Stored under settings_taskbar_show_text with default true. The saver writes that same key,
     * so the flag round-trips unchanged.
     */
    fun settingsTaskbarIsHideText(): Boolean {
        return sharedPreference?.getBoolean("settings_taskbar_show_text", true)!!
    }

    fun saveSettingsTaskbarIsHideText(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_taskbar_show_text", isShow)?.apply()
    }

    /**
     * A separate flag from the taskbar text flag. Both default to true.
     */
    fun settingsTaskbarIsShowTaskbar(): Boolean {
        return sharedPreference?.getBoolean("settings_taskbar_show_taskbar", true)!!
    }

    fun saveSettingsTaskbarIsShowTaskbar(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_taskbar_show_taskbar", isShow)?.apply()
    }

    /**
     * Stored under settings_record_menu_show, default true, and written by
     * saveSettingsRecordMenuIsHide.
     */
    fun settingsRecordMenuIsHide(): Boolean {
        return sharedPreference?.getBoolean("settings_record_menu_show", true)!!
    }

    fun saveSettingsRecordMenuIsHide(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_record_menu_show", isShow)?.apply()
    }

    /**
     * The quick-tag and collaboration quick-tag auto-forward flags are separate keys, and both
     * default to false.
     */
    fun settingsQuicktagIsAutoFwdMember(): Boolean {
        return sharedPreference?.getBoolean("settings_quicktags_auto_fwd", false)!!
    }

    fun saveSettingsQuicktagIsAutoFwdMember(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_quicktags_auto_fwd", isShow)?.apply()
    }

    fun settingsCollabQuicktagIsAutoFwdMember(): Boolean {
        return sharedPreference?.getBoolean("settings_collab_quicktags_auto_fwd", false)!!
    }

    fun saveSettingsCollabQuicktagIsAutoFwdMember(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_collab_quicktags_auto_fwd", isShow)?.apply()
    }

    /**
     * The five task auto-forward flags (done, in process, follow up, dropped, delete) each have
     * their own key, and all default to true.
     */
    fun settingsTaskIsAutoFwdDone(): Boolean {
        return sharedPreference?.getBoolean("settings_task_auto_fwd_done", true)!!
    }

    fun saveSettingsTaskIsAutoFwdDone(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_task_auto_fwd_done", isShow)?.apply()
    }

    fun settingsTaskIsAutoFwdInProcess(): Boolean {
        return sharedPreference?.getBoolean("settings_task_auto_fwd_in_process", true)!!
    }

    fun saveSettingsTaskIsAutoFwdInProcess(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_task_auto_fwd_in_process", isShow)?.apply()
    }

    fun settingsTaskIsAutoFwdFollowUp(): Boolean {
        return sharedPreference?.getBoolean("settings_task_auto_fwd_follow_up", true)!!
    }

    fun saveSettingsTaskIsAutoFwdFollowUp(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_task_auto_fwd_follow_up", isShow)?.apply()
    }

    fun settingsTaskIsAutoFwdDropped(): Boolean {
        return sharedPreference?.getBoolean("settings_task_auto_fwd_dropped", true)!!
    }

    fun saveSettingsTaskIsAutoFwdDropped(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_task_auto_fwd_dropped", isShow)?.apply()
    }

    fun settingsTaskIsAutoFwdDelete(): Boolean {
        return sharedPreference?.getBoolean("settings_task_auto_fwd_delete", true)!!
    }

    fun saveSettingsTaskIsAutoFwdDelete(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_task_auto_fwd_delete", isShow)?.apply()
    }

    /**
     * The feedback, share, purchase and update popups each record their own timestamp. All read 0L
     * until first set, so the first comparison a caller makes sees no earlier showing.
     */
    fun getLastShowPopupFeedbackDate(): Long {
        return sharedPreference?.getLong("last_show_popup_feedback_date", 0L)!!
    }

    fun setLastShowPopupFeedbackDate(timeStamp: Long) {
        sharedPreference?.edit()?.putLong("last_show_popup_feedback_date", timeStamp)?.apply()
    }

    fun getLastShowPopupShareDate(): Long {
        return sharedPreference?.getLong("last_show_popup_share_date", 0L)!!
    }

    fun setLastShowPopupShareDate(timeStamp: Long) {
        sharedPreference?.edit()?.putLong("last_show_popup_share_date", timeStamp)?.apply()
    }

    fun getLastShowPopupPurchaseDate(): Long {
        return sharedPreference?.getLong("last_show_popup_purchase_date", 0L)!!
    }

    fun setLastShowPopupPurchaseDate(timeStamp: Long) {
        sharedPreference?.edit()?.putLong("last_show_popup_purchase_date", timeStamp)?.apply()
    }

    /**
     * The three calendar keys begin with settings_enabel_. Keep that spelling, since saved values
     * are looked up by the exact string.
     */
    fun settingsEnableCalendarAppts(): Boolean {
        return sharedPreference?.getBoolean("settings_enabel_calendar_appts", false)!!
    }
    fun saveSettingsEnableCalendarAppts(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_enabel_calendar_appts", isShow)?.apply()
    }

    fun settingsEnableCalendarQuicktags(): Boolean {
        return sharedPreference?.getBoolean("settings_enabel_calendar_quicktags", false)!!
    }

    fun saveSettingsEnableCalendarQuicktags(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_enabel_calendar_quicktags", isShow)?.apply()
    }

    fun settingsEnableCalendarTaskbar(): Boolean {
        return sharedPreference?.getBoolean("settings_enabel_calendar_taskbar", false)!!
    }
    fun saveSettingsEnableCalendarTaskbar(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_enabel_calendar_taskbar", isShow)?.apply()
    }

    /**
     * The camera SMS and camera email flags are separate and both default to true.
     */
    fun settingsEnableCameraSMS(): Boolean {
        return sharedPreference?.getBoolean("settings_enable_camera_sms", true)!!
    }
    fun saveSettingsEnableCameraSMS(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_enable_camera_sms", isShow)?.apply()
    }

    fun settingsEnableCameraEmail(): Boolean {
        return sharedPreference?.getBoolean("settings_enable_camera_email", true)!!
    }
    fun saveSettingsEnableCameraEmail(isShow: Boolean) {
        sharedPreference?.edit()
            ?.putBoolean("settings_enable_camera_email", isShow)?.apply()
    }

    /**
     * Returns 0L until setFirstUsingDate is called. Nothing here sets it automatically.
     */
    fun getFirstUsingDate(): Long {
        return sharedPreference?.getLong("first_using_date", 0L)!!
    }

    fun setFirstUsingDate(timeStamp: Long) {
        sharedPreference?.edit()?.putLong("first_using_date", timeStamp)?.apply()
    }

    /**
     * Decodes the stored JSON into a FirebaseAppInfo with a new Gson. It returns null when nothing
     * is stored, and Gson throws if the stored text is not valid JSON for that class.
     */
    fun getLatestAppInfo(): FirebaseAppInfo? {
        val data = sharedPreference?.getString("latest_app_info", null)
        if(data != null) {
            return Gson().fromJson(data, FirebaseAppInfo::class.java)
        }
        return null
    }

    /**
     * Serialises the whole object and replaces any earlier value in one write.
     */
    fun setLatestAppInfo(appInfo: FirebaseAppInfo) {
        sharedPreference?.edit()?.putString("latest_app_info", Gson().toJson(appInfo))?.apply()
    }

    /**
     * Decodes the JSON string array that addSearchHistory writes. It returns an empty array while
     * nothing has been searched.
     */
    fun getSearchHistory(): Array<String> {
        val data = sharedPreference?.getString("search_history", null)
        if(data != null) {
            // The TypeToken tells Gson the target is Array<String>. The list is saved with newest
            // first, so index 0 is the most recent search.
            val listData: Array<String> = Gson().fromJson(data, object : TypeToken<Array<String>>() {}.type)
            return listData
        }
        return emptyArray()
    }

    /**
     * Uses the key latest_show_popup_update_app. The getter below reads the same key, with 0L
     * while unset.
     */
    fun setLastShowPopupUpdateApp(timeStamp: Long) {
        sharedPreference?.edit()?.putLong("latest_show_popup_update_app", timeStamp)?.apply()
    }

    fun getLastShowPopupUpdateApp(): Long {
        return sharedPreference?.getLong("latest_show_popup_update_app", 0L)!!
    }

    /**
     * Returns the web-link list as JSON. With nothing saved, it builds the same JSON from
     * Constants.DEFAULT_WEB_LINKS, so callers get one string format either way.
     */
    fun getWebLinkDataStr(): String {
        val data = sharedPreference?.getString("web_link_new2", null)
        if (data == null) {
            val listData = arrayListOf<WebLink>()
            // Each default is rebuilt as a new WebLink from its seven fields. The result is not
            // written back, so until setWebLinkData saves a list, every call builds the defaults
            // again.
            Constants.DEFAULT_WEB_LINKS.forEach { it ->
                listData.add(
                    WebLink(
                        it.id,
                        it.icon,
                        it.link,
                        it.name,
                        it.color,
                        it.type,
                        it.isAwesomeFont
                    )
                )
            }
            // Encoded with Gson in the same form setWebLinkData uses, so the defaults and a saved
            // list can be parsed the same way.
            return Gson().toJson(listData)
        }
        // A saved value is returned as stored, without decoding or checking it.
        return data
    }
    /**
     * Same data as getWebLinkDataStr, but returned as objects. It uses the same key,
     * web_link_new2, and the same fallback to the defaults.
     */
    fun getWebLinkData(): ArrayList<WebLink> {
        val data = sharedPreference?.getString("web_link_new2", null)
        if (data == null) {
            val listData = arrayListOf<WebLink>()
            Constants.DEFAULT_WEB_LINKS.forEach { it ->
                listData.add(
                    WebLink(
                        it.id,
                        it.icon,
                        it.link,
                        it.name,
                        it.color,
                        it.type,
                        it.isAwesomeFont
                    )
                )
            }
            return listData
        }
        // Gson decodes into a plain array, and toCollection copies that array into a new
        // ArrayList. Changing the returned list has no effect on the stored value until it is
        // saved back.
        val listData = Gson().fromJson(data, Array<WebLink>::class.java)
        return listData.toCollection(ArrayList())
    }

    /**
     * A null list clears the saved value, because putString with null removes the key, so the next
     * read returns the defaults again.
     */
    fun setWebLinkData(data: ArrayList<WebLink>?) {
        if (data == null) {
            sharedPreference?.edit()?.putString("web_link_new2", null)?.apply()
        } else {
            sharedPreference?.edit()?.putString("web_link_new2", Gson().toJson(data))?.apply()
        }
    }
    fun settingsEnableWebLink(): Boolean {
        return sharedPreference?.getBoolean("settings_enable_web_link", false)!!
    }

    fun saveSettingsEnableWebLink(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_enable_web_link", isShow)?.apply()
    }

    /**
     * The four camera message strings are nullable and default to null. Saving null removes the
     * key, so it reads back as null.
     */
    fun getSettingIncludeMsgCamera(): String? {
        return sharedPreference?.getString("login_setting_msg_camera", null)
    }

    fun setSettingIncludeMsgCamera(msg: String?) {
        sharedPreference.edit()?.putString("login_setting_msg_camera", msg)?.apply()
    }

    fun getNameIncludeMsgCamera(): String? {
        return sharedPreference?.getString("name_msg_camera", null)
    }

    fun setNameIncludeMsgCamera(msg: String?) {
        sharedPreference.edit()?.putString("name_msg_camera", msg)?.apply()
    }

    fun getCompanyIncludeMsgCamera(): String? {
        return sharedPreference?.getString("company_msg_camera", null)
    }

    fun setCompanyIncludeMsgCamera(msg: String?) {
        sharedPreference.edit()?.putString("company_msg_camera", msg)?.apply()
    }

    fun getEmailIncludeMsgCamera(): String? {
        return sharedPreference?.getString("email_msg_camera", null)
    }

    fun setEmailIncludeMsgCamera(msg: String?) {
        sharedPreference.edit()?.putString("email_msg_camera", msg)?.apply()
    }

    // Keeps the 10 most recent searches, newest first and without duplicates
    fun addSearchHistory(newText: String) {
        // Starts from the stored list, so each call reads, decodes and re-encodes the whole
        // history.
        var history = arrayListOf<String>()
        history.addAll(getSearchHistory())
        // Matching uses exact, case-sensitive String equality. Because the saved list never holds
        // duplicates, removing the first match is enough.
        if (history.contains(newText)) {
            history.remove(newText)
        }
        // Inserting at index 0 puts the new text first. For example, adding "c" to [a, b, c] gives
        // [c, a, b].
        history.add(0, newText)
        // With ten entries stored, adding a new term makes eleven, and the oldest is dropped.
        // subList returns a List view, so it is wrapped in a new ArrayList to fit the variable's
        // type.
        if (history.size > 10) {
            history = ArrayList(history.subList(0, 10))
        }
        // The trimmed list replaces the whole stored value in one write.
        sharedPreference?.edit()?.putString("search_history", Gson().toJson(history))?.apply()
    }
    fun settingsShowPic(): Boolean {
        return sharedPreference?.getBoolean("settings_show_pic", true)!!
    }

    fun saveSettingsShowPic(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_show_pic", isShow)?.apply()
    }

    fun settingsShowToolbarAddContact(): Boolean {
        return sharedPreference?.getBoolean("settings_show_add_contact", true)!!
    }

    fun saveSettingsToolbarAddContact(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_show_add_contact", isShow)?.apply()
    }

    fun settingsShowToolbarEditAppt(): Boolean {
        return sharedPreference?.getBoolean("settings_show_edit_appt", false)!!
    }

    fun saveSettingsToolbarEditAppt(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_show_edit_appt", isShow)?.apply()
    }

    /**
     * Returns 0L while no calendar has been chosen. The stored id is not checked against any
     * calendar.
     */
    fun getCalendarId(): Long {
        return sharedPreference?.getLong("appt_calendar_id", 0L)!!
    }

    fun setCalendarId(calendarId: Long) {
        sharedPreference?.edit()?.putLong("appt_calendar_id", calendarId)?.apply()
    }

    fun isQuickLinkEnabled(): Boolean {
        return sharedPreference?.getBoolean("quicklink_enabled", false)!!
    }

    fun setQuickLinkEnabled(isEnabled: Boolean) {
        sharedPreference.edit()?.putBoolean("quicklink_enabled", isEnabled)?.apply()
    }

    /**
     * Both sync flags default to true, so a fresh install reads them as on until they are saved as
     * false.
     */
    fun isSyncMessageDeleted(): Boolean {
        return sharedPreference?.getBoolean("is_sync_message", true)!!
    }

    fun setSyncMessageDeleted(isSyncMessage: Boolean) {
        sharedPreference?.edit()?.putBoolean("is_sync_message", isSyncMessage)?.apply()
    }

    fun isSyncQuickMessage(): Boolean {
        return sharedPreference?.getBoolean("is_sync_quick_message", true)!!
    }

    fun setSyncQuickMessage(isSyncMessage: Boolean) {
        sharedPreference?.edit()?.putBoolean("is_sync_quick_message", isSyncMessage)?.apply()
    }

    /**
     * With nothing saved, it returns a new list of seven empty strings, so callers can index
     * positions 0 through 6 before anything has been stored.
     */
    fun getCityApptData(): ArrayList<String> {
        val data = sharedPreference?.getString("city_appt_data", null)
        if (data == null) {
            return arrayListOf<String>("", "", "", "", "", "", "")
        }
        // A saved list keeps whatever length it was saved with. The seven-entry shape applies only
        // to the unset default.
        val listData = Gson().fromJson(data, Array<String>::class.java)
        return listData.toCollection(ArrayList())
    }

    /**
     * Null removes the key, so the next read goes back to seven empty strings.
     */
    fun setCityApptData(data: ArrayList<String>?) {
        if (data == null) {
            sharedPreference?.edit()?.putString("city_appt_data", null)?.apply()
        } else {
            sharedPreference?.edit()?.putString("city_appt_data", Gson().toJson(data))?.apply()
        }
    }

    /**
     * Adds an id only if it is absent and appends it at the end. For example, adding 5 to [3, 5]
     * leaves [3, 5], and adding 7 gives [3, 5, 7]. Unlike the search history, nothing is trimmed.
     */
    fun addSMSRead(newId: Long) {
        val history = arrayListOf<Long>()
        history.addAll(getSMSRead())
        if (!history.contains(newId)) {
            history.add(newId)
        }
        sharedPreference?.edit()?.putString("sms_read", Gson().toJson(history))?.apply()
    }

    /**
     * Stores an empty JSON array instead of removing the key. getSMSRead returns an empty array in
     * both cases.
     */
    fun removeSMSRead() {
        sharedPreference?.edit()?.putString("sms_read", Gson().toJson(arrayListOf<Long>()))
            ?.apply()
    }

    fun getSMSRead(): Array<Long> {
        val data = sharedPreference?.getString("sms_read", null)
        if(data != null) {
            // The TypeToken names Array<Long>, so Gson reads the JSON numbers back as Long values
            // rather than Double.
            val listData: Array<Long> = Gson().fromJson(data, object : TypeToken<Array<Long>>() {}.type)
            return listData
        }
        return emptyArray()
    }

    /**
     * The maps type is an Int, 0 while unset. The camera setting below defaults to 1, and
     * appointment use defaults to 0.
     */
    fun saveSettingsGoogleMaps(mapsType: Int) {
        sharedPreference.edit()?.putInt("settings_google_maps_type", mapsType)?.apply()
    }

    fun settingsGoogleMaps(): Int {
        return sharedPreference?.getInt("settings_google_maps_type", 0)!!
    }

    fun saveSettingsCamera(mapsType: Int) {
        sharedPreference.edit()?.putInt("settings_google_camera", mapsType)?.apply()
    }

    fun settingsCamera(): Int {
        return sharedPreference?.getInt("settings_google_camera", 1)!!
    }

    fun saveApptUse(mapsType: Int) {
        sharedPreference.edit()?.putInt("settings_appt_use", mapsType)?.apply()
    }

    fun settingsApptUse(): Int {
        return sharedPreference.getInt("settings_appt_use", 0)!!
    }

    fun settingsAppt(): Boolean {
        return sharedPreference?.getBoolean("settings_appt", true)!!
    }

    fun saveSettingsAppt(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt", isShow)?.apply()
    }

    /**
     * Returns Constants.DEFAULT_HI_WORD_MSG while nothing is saved. Otherwise it decodes the saved
     * JSON array into a new ArrayList.
     */
    fun getWordMsgData(): ArrayList<String> {
        val data = sharedPreference?.getString("word_msg_data", null)
        if (data == null) {
            return Constants.DEFAULT_HI_WORD_MSG
        }
        val listData = Gson().fromJson(data, Array<String>::class.java)
        return listData.toCollection(ArrayList())
    }

    /**
     * Null removes the key, so reads fall back to the constant list again.
     */
    fun setWordMsgData(data: ArrayList<String>?) {
        if (data == null) {
            sharedPreference?.edit()?.putString("word_msg_data", null)?.apply()
        } else {
            sharedPreference?.edit()?.putString("word_msg_data", Gson().toJson(data))?.apply()
        }
    }

    fun settingsAlternativeMethode(): Boolean {
        return sharedPreference?.getBoolean("settings_alternative_methode", false)!!
    }

    fun saveSettingsAlternativeMethode(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_alternative_methode", isShow)?.apply()
    }

    fun settings2ndRowWeblink(): Boolean {
        return sharedPreference?.getBoolean("settings_2nd_row_weblink", false)!!
    }

    fun saveSettings2ndRowWeblink(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_2nd_row_weblink", isShow)?.apply()
    }

    fun settingsSMSDialog(): Boolean {
        return sharedPreference?.getBoolean("settings_sms_dialog", true)!!
    }

    fun saveSettingsSMSDialog(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_sms_dialog", isShow)?.apply()
    }

    /**
     * The appointment-filter task flags are separate from the task auto-forward flags above. Here
     * done and dropped default to false and the rest to true.
     */
    fun settingsApptFilterTaskIsAutoStar(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_filter_task_auto_star", true)!!
    }

    fun saveSettingsApptFilterTaskIsAutoStar(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_filter_task_auto_star", isShow)?.apply()
    }

    fun settingsApptFilterTaskIsAutoAppointment(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_filter_task_auto_appointment", true)!!
    }

    fun saveSettingsApptFilterTaskIsAutoAppointment(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_filter_task_auto_appointment", isShow)?.apply()
    }

    fun settingsApptFilterTaskIsAutoFwdDone(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_filter_task_auto_fwd_done", false)!!
    }

    fun saveSettingsApptFilterTaskIsAutoFwdDone(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_filter_task_auto_fwd_done", isShow)?.apply()
    }

    fun settingsApptFilterTaskIsAutoFwdNote(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_filter_task_auto_fwd_note", true)!!
    }

    fun saveSettingsApptFilterTaskIsAutoFwdNote(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_filter_task_auto_fwd_note", isShow)?.apply()
    }

    fun settingsApptFilterTaskIsAutoFwdInProcess(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_filter_task_auto_fwd_in_process", true)!!
    }

    fun saveSettingsApptFilterTaskIsAutoFwdInProcess(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_filter_task_auto_fwd_in_process", isShow)?.apply()
    }

    fun settingsApptFilterTaskIsAutoFwdFollowUp(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_filter_task_auto_fwd_follow_up", true)!!
    }

    fun saveSettingsApptFilterTaskIsAutoFwdFollowUp(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_filter_task_auto_fwd_follow_up", isShow)?.apply()
    }

    fun settingsApptFilterTaskIsAutoFwdDropped(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_filter_task_auto_fwd_dropped", false)!!
    }

    fun saveSettingsApptFilterTaskIsAutoFwdDropped(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_filter_task_auto_fwd_dropped", isShow)?.apply()
    }

    fun settingSkipDeleteRetain(): Boolean {
        return sharedPreference?.getBoolean("settings_skip_delete_retain", true)!!
    }

    fun saveSettingsSkipDeleteRetain(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_skip_delete_retain", isShow)?.apply()
    }

    fun settingStartUpTime(): Boolean {
        return sharedPreference?.getBoolean("settings_start_up_time", true)!!
    }

    fun saveSettingsStartUpTime(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_start_up_time", isShow)?.apply()
    }

    /**
     * Shares the settings_shortcut_esms key with the EasterEgg pair below. Writing through either
     * pair changes what both getters return.
     */
    fun settingShortcutESMS(): Boolean {
        return sharedPreference?.getBoolean("settings_shortcut_esms", false)!!
    }

    fun saveSettingsShortcutESMS(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_shortcut_esms", isShow)?.apply()
    }

    fun settingPageUpDownEasterEgg(): Boolean {
        return sharedPreference?.getBoolean("settings_page_up_down_egg", true)!!
    }

    fun saveSettingsPageUpDownEasterEgg(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_page_up_down_egg", isShow)?.apply()
    }

    /**
     * Reads the same key as settingShortcutESMS but with default true. While the key is unset the
     * two getters disagree, and once either save runs, both return the stored value.
     */
    fun settingShortcutESMSEasterEgg(): Boolean {
        return sharedPreference?.getBoolean("settings_shortcut_esms", true)!!
    }

    fun saveSettingsShortcutESMSEasterEgg(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_shortcut_esms", isShow)?.apply()
    }

    /**
     * The four appointment background flags (general, today, next day, yesterday) are independent
     * keys, and all default to true.
     */
    fun settingApptBgColor(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_bg_color", true)!!
    }

    fun saveSettingsApptBgColor(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_bg_color", isShow)?.apply()
    }

    fun settingApptBgColorToday(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_bg_color_today", true)!!
    }

    fun saveSettingsApptBgColorToday(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_bg_color_today", isShow)?.apply()
    }

    fun settingApptBgColorNextDay(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_bg_color_next_day", true)!!
    }

    fun saveSettingsApptBgColorNextDay(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_bg_color_next_day", isShow)?.apply()
    }

    fun settingApptBgColorYesterday(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_bg_color_yesterday", true)!!
    }

    fun saveSettingsApptBgColorYesterday(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_bg_color_yesterday", isShow)?.apply()
    }

    fun settingShowApptToolbar(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_show_toolbar", false)!!
    }

    fun saveSettingsShowApptToolbar(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_show_toolbar", isShow)?.apply()
    }

    fun settingShowLargeCity(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_show_large_city", true)!!
    }

    fun saveSettingsShowLargeCity(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_show_large_city", isShow)?.apply()
    }

    fun settingShowLargeCityFiveChar(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_show_large_city_five_char", true)!!
    }

    fun saveSettingsShowLargeCityFiveChar(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_show_large_city_five_char", isShow)?.apply()
    }

    /**
     * An Int rather than a Boolean, 0 while unset. The stored value is whatever the caller passes.
     */
    fun settingShowFullAddressAppt(): Int {
        return sharedPreference?.getInt("settings_appt_show_full_address_toggle", 0)!!
    }

    fun saveSettingsShowFullAddressAppt(value: Int) {
        sharedPreference.edit()?.putInt("settings_appt_show_full_address_toggle", value)?.apply()
    }

    fun settingHideCityCallMsg(): Boolean {
        return sharedPreference?.getBoolean("settings_hide_city_call_msg", false)!!
    }

    fun saveSettingsHideCityCallMsg(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_hide_city_call_msg", isShow)?.apply()
    }

    fun settingDontHighlightDone(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_dont_highlight_done", true)!!
    }

    fun saveSettingsDontHighlightDone(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_dont_highlight_done", isShow)?.apply()
    }

    fun settingDontShowMinuteAppt(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_dont_show_minute", false)!!
    }

    fun saveSettingsDontShowMinuteAppt(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_dont_show_minute", isShow)?.apply()
    }

    fun settingShowBgApptFilter(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_show_bg_filter", true)!!
    }

    fun saveSettingsShowBgApptFilter(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_show_bg_filter", isShow)?.apply()
    }

    fun settingShowBgApptFilterNotActive(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_show_bg_filter_not_active", false)!!
    }

    fun saveSettingsShowBgApptFilterNotActive(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_show_bg_filter_not_active", isShow)?.apply()
    }
    fun settingShowCityInicials(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_show_city_inicials", false)!!
    }

    fun saveSettingsShowCityInicials(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_show_city_inicials", isShow)?.apply()
    }

    fun settingShowLongCityName(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_show_long_city_name", false)!!
    }

    fun saveSettingsShowLongCityName(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_show_long_city_name", isShow)?.apply()
    }

    fun getVersionNameWhenFirstInstall(): String? {
        return sharedPreference?.getString("version_first_install", null)
    }

    fun saveVersionNameWhenFirstInstall(version: String) {
        sharedPreference?.edit()?.putString("version_first_install", version)?.apply()
    }

    /**
     * The default is the current time, evaluated on each call. Until a value is saved, every call
     * returns a later time.
     */
    fun getLastTimeAppt(): Long {
        return sharedPreference?.getLong("last_time_appt", Date().time)!!
    }

    fun setLastTimeAppt(date: Long) {
        sharedPreference?.edit()
            ?.putLong("last_time_appt", date)?.apply()
    }
    /**
     * The key is spelled litmit_char_appt_city and must stay that way for saved values to be
     * found. The default is 5.
     */
    fun getLimitCharAppt(): Int {
        return sharedPreference?.getInt("litmit_char_appt_city", 5)!!
    }

    fun setLimitCharAppt(count: Int) {
        sharedPreference?.edit()
            ?.putInt("litmit_char_appt_city", count)?.apply()
    }

    /**
     * Default 3 under the litmit_filter_day key. There is no range check.
     */
    fun getLimitFilterDay(): Int {
        return sharedPreference?.getInt("litmit_filter_day", 3)!!
    }

    fun setLimitFilterDay(count: Int) {
        sharedPreference?.edit()
            ?.putInt("litmit_filter_day", count)?.apply()
    }
    /**
     * Default 2 under the hour_appt key. It is exposed also as the apptHourRange property.
     */
    fun getApptHourRange(): Int {
        return sharedPreference?.getInt("hour_appt", 2)!!
    }

    fun setApptHourRange(hour: Int) {
        sharedPreference?.edit()
            ?.putInt("hour_appt", hour)?.apply()
    }

    fun settingHideAddressAppt(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_hide_address", false)!!
    }
    fun saveSettingsHideAddressAppt(isShow: Boolean) {
        sharedPreference.edit()
            ?.putBoolean("settings_appt_hide_address", isShow)?.apply()
    }

    fun settingTimeToggleAppt(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_time_toggle", true)!!
    }

    fun saveSettingTimeToggleAppt(isShow: Boolean) {
        sharedPreference.edit()
            ?.putBoolean("settings_appt_time_toggle", isShow)?.apply()
    }

    fun settingCalendarToggleAppt(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_calendar_toggle", true)!!
    }
    fun saveSettingCalendarToggleAppt(isShow: Boolean) {
        sharedPreference.edit()
            ?.putBoolean("settings_appt_calendar_toggle", isShow)?.apply()
    }
    /**
     * The key starts with setting_ rather than settings_, and the saver writes that same key.
     */
    fun settingSMSEventAppt(): Boolean {
        return sharedPreference?.getBoolean("setting_sms_event_appt", false)!!
    }

    fun saveSMSEventAppt(enable: Boolean) {
        sharedPreference?.edit()?.putBoolean("setting_sms_event_appt", enable)?.apply()
    }

    fun settingAutoExpandQms(): Boolean {
        return sharedPreference?.getBoolean("settings_auto_expand_qms", false)!!
    }

    fun saveSettingAutoExpandQms(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_auto_expand_qms", isShow)?.apply()
    }

    fun settingAutoExpandQmsLast(): Boolean {
        return sharedPreference?.getBoolean("settings_auto_expand_qms_last", false)!!
    }

    fun saveSettingAutoExpandQmsLast(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_auto_expand_qms_last", isShow)?.apply()
    }

    /**
     * Falls back to "Driving" while unset. Saving null removes the key, so it reads "Driving"
     * again.
     */
    fun getSettingQmsTopicName(): String? {
        return sharedPreference?.getString("qms_topic_name", "Driving")
    }

    fun setSettingQmsTopicName(phoneNumber: String?) {
        sharedPreference.edit()?.putString("qms_topic_name", phoneNumber)?.apply()
    }

    fun settingAutoOpenSMSQuicktag(): Boolean {
        return sharedPreference?.getBoolean("settings_auto_open_sms_quicktag", false)!!
    }

    fun saveSettingAutoOpenSMSQuicktag(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_auto_open_sms_quicktag", isShow)?.apply()
    }

    fun settingFileSizeRecord(): Boolean {
        return sharedPreference?.getBoolean("settings_file_size_record", false)!!
    }

    fun saveSettingFileSizeRecord(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_file_size_record", isShow)?.apply()
    }

    fun settingBold1StLineMsg(): Boolean {
        return sharedPreference?.getBoolean("settings_bold_1st_line_msg", false)!!
    }

    fun saveSettingBold1StLineMsg(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_bold_1st_line_msg", isShow)?.apply()
    }

    fun settingWeblinkScroll(): Boolean {
        return sharedPreference?.getBoolean("settings_weblink_scroll", true)!!
    }
    fun saveSettingWeblinkScroll(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_weblink_scroll", isShow)?.apply()
    }

    fun settingQuicktagMoreItem(): Boolean {
        return sharedPreference?.getBoolean("settings_quick_tags_more", true)!!
    }

    fun saveSettingQuicktagMoreItem(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_quick_tags_more", isShow)?.apply()
    }

    fun saveSettingApptExportTxt(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_appt_export_txt", isShow)?.apply()
    }

    fun settingApptExportTxt(): Boolean {
        return sharedPreference?.getBoolean("settings_appt_export_txt", true)!!
    }

    fun saveSettingKeepFileMgr(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_keep_file_mgr", isShow)?.apply()
    }

    fun settingKeepFileMgr(): Boolean {
        return sharedPreference?.getBoolean("settings_keep_file_mgr", true)!!
    }

    /**
     * These appointment day colors use one fixed key each and ignore the current theme, unlike the
     * theme color getters.
     */
    fun settingColorApptYesterday(): Int {
        return sharedPreference?.getInt("settings_appt_color_yesterday", Color.parseColor("#ffeeee"))!!
    }

    fun saveSettingsColorApptYesterday(color: Int){
        sharedPreference?.edit()
            ?.putInt("settings_appt_color_yesterday", color)?.apply()
    }

    fun settingColorApptToday(): Int {
        return sharedPreference?.getInt("settings_appt_color_today", Color.parseColor("#fcfc78"))!!
    }

    fun saveSettingsColorApptToday(color: Int){
        sharedPreference?.edit()
            ?.putInt("settings_appt_color_today", color)?.apply()
    }

    fun settingColorApptTomorrow(): Int {
        return sharedPreference?.getInt("settings_appt_color_tomorrow", Color.parseColor("#fff2cb"))!!
    }

    fun saveSettingsColorApptTomorrow(color: Int){
        sharedPreference?.edit()
            ?.putInt("settings_appt_color_tomorrow", color)?.apply()
    }

    /**
     * Returns an empty string while unset. The nullable return type comes from getString, not from
     * a null default.
     */
    fun apptAddressTextMsg(): String? {
        return sharedPreference?.getString("appt_address_text_msg", "")
    }

    fun saveApptAddressTextMsg(address: String) {
        sharedPreference?.edit()?.putString("appt_address_text_msg", address)?.apply()
    }

    /**
     * The last topic is kept separately from the current topic, with default "" instead of
     * "Driving".
     */
    fun getSettingQmsTopicNameLast(): String? {
        return sharedPreference?.getString("qms_topic_name_last", "")
    }

    fun setSettingQmsTopicNameLast(topic: String?) {
        sharedPreference.edit()?.putString("qms_topic_name_last", topic)?.apply()
    }
    fun settingAutoOnSpeak(): Boolean {
        return sharedPreference?.getBoolean("settings_auto_on_speak", false)!!
    }

    fun saveSettingAutoOnSpeak(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_auto_on_speak", isShow)?.apply()
    }
    fun settingOutCalls(): Boolean {
        return sharedPreference?.getBoolean("settings_out_calls", false)!!
    }

    fun saveSettingOutCalls(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_out_calls", isShow)?.apply()
    }

    fun settingInCalls(): Boolean {
        return sharedPreference?.getBoolean("settings_in_calls", false)!!
    }

    fun saveSettingInCalls(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_in_calls", isShow)?.apply()
    }

    /**
     * The single source of the theme suffix for every theme color getter and save, defaulting to
     * "DEFAULT".
     */
    private fun getSettingTheme(): String? {
        return sharedPreference?.getString("setting_theme", "DEFAULT")
    }

    /**
     * Any string is accepted. The color getters recognise DEFAULT, GREEN_YELLOW, ORANGE, PURPLE,
     * PINK, APPLE and CORAL, and most of them return 0 for anything else.
     */
    fun setSettingTheme(type: String) {
        sharedPreference.edit()?.putString("setting_theme", type)?.apply()
    }

    fun settingExpandRecordShowDistance(): Boolean {
        return sharedPreference?.getBoolean("settings_expande_record_show_distance", false)!!
    }

    fun saveSettingExpandRecordShowDistance(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_expande_record_show_distance", isShow)?.apply()
    }

    fun settingShowQsmsRecord(): Boolean {
        return sharedPreference?.getBoolean("settings_show_qsms_record", false)!!
    }

    fun saveSettingShowQsmsRecord(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_show_qsms_record", isShow)?.apply()
    }

    // The phone number itself is used as the preference key
    fun getTimeInviteRecent(phoneNumber: String): Long {
        // Returns 0L for a number never saved. Keys are matched exactly, so the same number
        // written with different formatting counts as a separate entry.
        return sharedPreference.getLong(phoneNumber, 0L)
    }

    fun saveTimeInviteRecent(phoneNumber: String?, time: Long) {
        sharedPreference?.edit()?.putLong(phoneNumber, time)?.apply()
    }

    /**
     * Decodes the saved quick-tag list, or returns a new empty list while nothing is stored.
     */
    fun getQuickTags(): ArrayList<QuickTag> {
        val data = sharedPreference?.getString("quicktags_save", null)
        if(data != null) {
            // The TypeToken keeps the element type, so Gson builds QuickTag objects instead of
            // generic maps. The cast states the list type for the compiler.
            val listData: ArrayList<QuickTag> =
                Gson().fromJson(data, object : TypeToken<ArrayList<QuickTag>>() {}.type) as ArrayList<QuickTag>
            return listData
        }
        return arrayListOf()
    }

    fun setQuickTags(data: ArrayList<QuickTag>) {
        sharedPreference?.edit()
            ?.putString("quicktags_save", Gson().toJson(data))?.apply()
    }

    /**
     * The short list is stored under its own key, so saving one list never changes the other.
     */
    fun getQuickTagsShort(): ArrayList<QuickTag> {
        val data = sharedPreference?.getString("quicktags_save_short", null)
        if(data != null) {
            val listData: ArrayList<QuickTag> =
                Gson().fromJson(data, object : TypeToken<ArrayList<QuickTag>>() {}.type) as ArrayList<QuickTag>
            return listData
        }
        return arrayListOf()
    }

    fun setQuickTagsShort(data: ArrayList<QuickTag>) {
        sharedPreference?.edit()
            ?.putString("quicktags_save_short", Gson().toJson(data))?.apply()
    }

    /**
     * Defaults to true under is_sync_quick_message_new, independent of is_sync_quick_message.
     */
    fun isSyncQuickMessageNew(): Boolean {
        return sharedPreference?.getBoolean("is_sync_quick_message_new", true)!!
    }

    fun setSyncQuickMessageNew(isSyncMessage: Boolean) {
        sharedPreference?.edit()?.putBoolean("is_sync_quick_message_new", isSyncMessage)?.apply()
    }

    /**
     * The whole contact map is one JSON string. Each read decodes every entry, and each save
     * replaces all of them.
     */
    fun getAllContacts(): HashMap<String, Contact> {
        val data = sharedPreference?.getString("all_contacts_local", null)
        if (data != null) {
            // The TypeToken carries the String-to-Contact types, so the values come back as
            // Contact objects.
            return Gson().fromJson(data, object : TypeToken<HashMap<String, Contact>>() {}.type) as HashMap<String, Contact>
        }
        return hashMapOf()
    }

    fun setAllContacts(data: HashMap<String, Contact>) {
        sharedPreference?.edit()
            ?.putString("all_contacts_local", Gson().toJson(data))?.apply()
    }

    /**
     * This Boolean uses settings_import_address_appt, while the String pair below uses
     * setting_import_address_appt without the s. They are two different entries.
     */
    fun settingImportAddressAppt(): Boolean {
        return sharedPreference?.getBoolean("settings_import_address_appt", false)!!
    }

    fun saveSettingImportAddressAppt(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_import_address_appt", isShow)?.apply()
    }

    fun getSettingImportAddressAppt(): String? {
        return sharedPreference?.getString("setting_import_address_appt", "")
    }

    fun setSettingImportAddressAppt(address: String) {
        sharedPreference?.edit()?.putString("setting_import_address_appt", address)?.apply()
    }

    fun getTypeCitiesAppt(): Int {
        return sharedPreference?.getInt("type_cities_appt_filter", 0)!!
    }

    // A value of 3 wraps back to 0
    fun saveTypeCitiesAppt(value: Int) {
        // Passing 3 stores 0. For example, a caller passing getTypeCitiesAppt() + 1 from 2 cycles
        // back to 0. Other values, including anything above 3, are stored as given.
        if (value == 3) {
            sharedPreference?.edit()?.putInt("type_cities_appt_filter", 0)?.apply()
        } else {
            sharedPreference?.edit()?.putInt("type_cities_appt_filter", value)?.apply()
        }
    }

    fun isSyncMMSMissing(): Boolean {
        return sharedPreference?.getBoolean("sync_mms_missing", false)!!
    }

    fun saveSyncMMSMissing(isSync: Boolean) {
        sharedPreference?.edit()?.putBoolean("sync_mms_missing", isSync)?.apply()
    }

    /**
     * The start and done flags for the first-install sync are separate keys, and both are false
     * until saved.
     */
    fun isStartSyncFirstInstall(): Boolean {
        return sharedPreference?.getBoolean("start_sync_first_install", false)!!
    }

    fun saveStartSyncFirstInstall(isSync: Boolean) {
        sharedPreference?.edit()?.putBoolean("start_sync_first_install", isSync)?.apply()
    }

    fun isDoneSyncFirstInstall(): Boolean {
        return sharedPreference?.getBoolean("done_sync_first_install", false)!!
    }

    fun saveDoneSyncFirstInstall(isSync: Boolean) {
        sharedPreference?.edit()?.putBoolean("done_sync_first_install", isSync)?.apply()
    }

    fun settingEntireRow(): Boolean {
        return sharedPreference?.getBoolean("settings_entire_row", false)!!
    }

    fun saveSettingEntireRow(isShow: Boolean) {
        sharedPreference?.edit()?.putBoolean("settings_entire_row", isShow)?.apply()
    }

    /**
     * Falls back to "nnnnn" while unset. Setting it through the property stores "" in place of
     * null.
     */
    fun getSettingZipCodeFormat(): String? {
        return sharedPreference?.getString("setting_zip_code_format", "nnnnn")
    }

    fun setSettingZipCodeFormat(zipF: String) {
        sharedPreference?.edit()?.putString("setting_zip_code_format", zipF)?.apply()
    }

    /**
     * Default 150L. The value is stored as given, with no unit conversion.
     */
    fun getTimeLongPressClick(): Long {
        return sharedPreference?.getLong("time_long_press_click", 150L)!!
    }

    fun setTimeLongPressClick(time: Long) {
        sharedPreference?.edit()?.putLong("time_long_press_click", time)?.apply()
    }

    fun getLaunchApplicationPhone(): String? {
        return sharedPreference?.getString("launch_app_phone", "")
    }

    fun setLaunchApplicationPhone(appName: String) {
        sharedPreference?.edit()?.putString("launch_app_phone", appName)?.apply()
    }

    fun getMyPhoneVoiceMail(): String? {
        return sharedPreference?.getString("phone_voice_mail", "")
    }

    fun setMyPhoneVoiceMail(phone: String) {
        sharedPreference?.edit()?.putString("phone_voice_mail", phone)?.apply()
    }

    // Property forms of the functions above, for the callers that read or assign them as properties.
    @get:JvmName("allContactsProperty") val allContacts: HashMap<String, Contact> get() = getAllContacts()
    /**
     * JvmName renames the getter because an Int property named appVersion would otherwise compile
     * to getAppVersion(), the same JVM signature as the function, which Kotlin rejects as a
     * declaration clash.
     */
    @get:JvmName("appVersionProperty") val appVersion: Int get() = getAppVersion()
    @get:JvmName("apptHourRangeProperty") val apptHourRange: Int get() = getApptHourRange()
    @get:JvmName("calendarIdProperty") val calendarId: Long get() = getCalendarId()
    @get:JvmName("countryCodeProperty") val countryCode: String get() = getCountryCode()
    @get:JvmName("countryPhoneCodeProperty") val countryPhoneCode: String get() = getCountryPhoneCode()
    @get:JvmName("firstUsingDateProperty") val firstUsingDate: Long get() = getFirstUsingDate()
    @get:JvmName("limitCharApptProperty") val limitCharAppt: Int get() = getLimitCharAppt()
    @get:JvmName("myPhoneVoiceMailProperty") val myPhoneVoiceMail: String? get() = getMyPhoneVoiceMail()
    @get:JvmName("nameIncludeMsgCameraProperty") val nameIncludeMsgCamera: String? get() = getNameIncludeMsgCamera()
    /**
     * The getter is renamed to avoid a clash with getSMSRead(). Each access decodes the stored
     * JSON again.
     */
    @get:JvmName("sMSReadProperty") val sMSRead: Array<Long> get() = getSMSRead()
    @get:JvmName("settingQmsTopicNameProperty") val settingQmsTopicName: String? get() = getSettingQmsTopicName()
    @get:JvmName("typeCitiesApptProperty") val typeCitiesAppt: Int get() = getTypeCitiesAppt()
    @get:JvmName("versionNameWhenFirstInstallProperty") val versionNameWhenFirstInstall: String? get() = getVersionNameWhenFirstInstall()
    @get:JvmName("webLinkDataStrProperty") val webLinkDataStr: String get() = getWebLinkDataStr()
    /**
     * No JvmName is needed, because this getter compiles to getSettingDontShowMinuteAppt, which
     * differs from the function name. The parentheses in the body select the function, since a
     * Boolean cannot be invoked, so the getter does not call itself.
     */
    val settingDontShowMinuteAppt: Boolean get() = settingDontShowMinuteAppt()
    val settingSMSEventAppt: Boolean get() = settingSMSEventAppt()
    val settingShowLargeCityFiveChar: Boolean get() = settingShowLargeCityFiveChar()
    val settingsGoogleMaps: Int get() = settingsGoogleMaps()
    /**
     * The getter and setter share one JVM name but still coexist, because the getter takes no
     * argument and the setter takes one.
     */
    @get:JvmName("appVersionCodeProperty") @set:JvmName("appVersionCodeProperty")
    var appVersionCode: Int get() = getAppVersionCode(); set(value) = setAppVersionCode(value)
    @get:JvmName("lastShowPopupFeedbackDateProperty") @set:JvmName("lastShowPopupFeedbackDateProperty")
    var lastShowPopupFeedbackDate: Long get() = getLastShowPopupFeedbackDate(); set(value) = setLastShowPopupFeedbackDate(value)
    @get:JvmName("lastShowPopupShareDateProperty") @set:JvmName("lastShowPopupShareDateProperty")
    var lastShowPopupShareDate: Long get() = getLastShowPopupShareDate(); set(value) = setLastShowPopupShareDate(value)
    @get:JvmName("lastSyncDateProperty") @set:JvmName("lastSyncDateProperty")
    var lastSyncDate: Long get() = getLastSyncDate(); set(value) = setLastSyncDate(value)
    /**
     * Reading the property while nothing is saved returns the current time, like getLastTimeAppt.
     */
    @get:JvmName("lastTimeApptProperty") @set:JvmName("lastTimeApptProperty")
    var lastTimeAppt: Long get() = getLastTimeAppt(); set(value) = setLastTimeAppt(value)
    /**
     * The setter passes value!!, so assigning null throws a NullPointerException rather than
     * clearing the stored info.
     */
    @get:JvmName("latestAppInfoProperty") @set:JvmName("latestAppInfoProperty")
    var latestAppInfo: FirebaseAppInfo? get() = getLatestAppInfo(); set(value) = setLatestAppInfo(value!!)
    /**
     * Null is stored as an empty string through orEmpty, which is also the getter's default, so
     * both read back as "".
     */
    @get:JvmName("launchApplicationPhoneProperty") @set:JvmName("launchApplicationPhoneProperty")
    var launchApplicationPhone: String? get() = getLaunchApplicationPhone(); set(value) = setLaunchApplicationPhone(value.orEmpty())
    /**
     * Each read decodes a new list, so changes to the returned list are kept only after it is
     * assigned back through the setter.
     */
    @get:JvmName("quickTagsProperty") @set:JvmName("quickTagsProperty")
    var quickTags: ArrayList<QuickTag> get() = getQuickTags(); set(value) = setQuickTags(value)
    @get:JvmName("quickTagsShortProperty") @set:JvmName("quickTagsShortProperty")
    var quickTagsShort: ArrayList<QuickTag> get() = getQuickTagsShort(); set(value) = setQuickTagsShort(value)
    @get:JvmName("settingZipCodeFormatProperty") @set:JvmName("settingZipCodeFormatProperty")
    var settingZipCodeFormat: String? get() = getSettingZipCodeFormat(); set(value) = setSettingZipCodeFormat(value.orEmpty())
    @get:JvmName("settingImportAddressApptProperty") @set:JvmName("settingImportAddressApptProperty")
    var settingImportAddressAppt: String? get() = getSettingImportAddressAppt(); set(value) = setSettingImportAddressAppt(value.orEmpty())
    @get:JvmName("settingsScreenShowDuplicateProperty") @set:JvmName("settingsScreenShowDuplicateProperty")
    var settingsScreenShowDuplicate: Boolean get() = getSettingsScreenShowDuplicate(); set(value) = setSettingsScreenShowDuplicate(value)
    /**
     * The property type is non-null, so clearing back to the defaults has to go through
     * setWebLinkData(null).
     */
    @get:JvmName("webLinkDataProperty") @set:JvmName("webLinkDataProperty")
    var webLinkData: ArrayList<WebLink> get() = getWebLinkData(); set(value) = setWebLinkData(value)
    /**
     * A Boolean property whose name starts with is compiles its getter to isShowConfirmQuickTag(),
     * the same as the function, so both accessors are given other JVM names.
     */
    @get:JvmName("isShowConfirmQuickTagProperty") @set:JvmName("isShowConfirmQuickTagProperty")
    var isShowConfirmQuickTag: Boolean get() = isShowConfirmQuickTag(); set(value) = setIsShowConfirmQuickTag(value)
}
