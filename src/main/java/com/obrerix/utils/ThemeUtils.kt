/*
 * Holds per-theme colour data: one method works on stored preference keys for a theme, the other
 * two return hard-coded colour ints. resetThemeSetting builds each key by appending the theme's
 * constant name, and for quick tags a number from 1 to 10, to a fixed base string. It then passes
 * all 25 keys of the chosen theme to removeKeyValue on a helper made from the context.
 * getThemeColor maps every ThemeType to one fixed colour, and getColorQuickTagDefault maps a theme
 * name string and quick tag number to a fixed colour, returning 0 when nothing matches. The object
 * keeps no state, so the three methods can be called in any order.
 */
package com.obrerix.utils

import android.content.Context
import android.graphics.Color

/**
 * Stateless singleton with no fields: every result is computed from the arguments alone, and
 * nothing is cached between calls.
 */
object ThemeUtils {
    // Theme colour keys are stored with the theme name appended, quick tag keys also with the tag number.
    fun resetThemeSetting(context: Context, type: ThemeType) {
        // run makes the helper the receiver, so every bare removeKeyValue call below goes to this
        // one helper. The helper is obtained afresh on every call of resetThemeSetting and is not
        // kept afterwards.
        SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context).run {
            // These base strings are only prefixes. Removal works by exact key, so a base must
            // match, character for character, the key a value was stored under. Renaming a base
            // here leaves any value saved under the old key untouched.
            val keySatusBarPref = "settings_theme_color_status_bar"
            val keyTaskbarHeaderPref = "settings_theme_color_status_header_taskbar"
            val keyFooterPref = "settings_theme_color_status_bar_footer"
            val keyTaskbarPref = "settings_theme_color_task_bar"
            val keyRecordToolbarPref = "settings_theme_color_record_toolbar"
            val keyRecordTodayPref = "settings_theme_color_text_header_record_today"
            val keyRecordYesterdayPref = "settings_theme_color_text_header_record_yesterday"
            val keyRecordOlderPref = "settings_theme_color_text_header_record_older"
            val keyTimeStampPref = "settings_theme_color_text_time_stamp"
            // Unlike the bases above, the sent, received and outline bases start with
            // settings_record_ rather than settings_theme_. Keep these spellings as they are,
            // because a changed spelling produces a different key.
            val keyRecordSentPref = "settings_record_color_sent"
            val keyRecordReceivedPref = "settings_record_color_received"
            val keyColorOutlinePref = "settings_record_color_outline"
            // The recent-history bases are three separate keys with the number built into the
            // base. They are not produced by a loop, so adding a fourth entry means adding a
            // fourth base and a call in every branch.
            val keyRecent1Pref = "settings_color_history_recent_1"
            val keyRecent2Pref = "settings_color_history_recent_2"
            val keyRecent3Pref = "settings_color_history_recent_3"
            // The quick tag base gets the theme name and then the tag number with no separator.
            // For example, tag 3 of PINK becomes settings_theme_color_quicktagPINK3.
            val keyQuickTagPref = "settings_theme_color_quicktag"
            // Each of the seven branches makes the same 15 single calls plus 10 loop calls, and
            // they differ only in the theme name appended. A change to the key set must therefore
            // be repeated in every branch, or the themes will clear different keys.
            when (type) {
                // For DEFAULT the first key is settings_theme_color_status_barDEFAULT. The theme
                // name follows the base directly, with no underscore between them.
                ThemeType.DEFAULT -> {
                    removeKeyValue(keySatusBarPref + "DEFAULT")
                    removeKeyValue(keyTaskbarHeaderPref + "DEFAULT")
                    removeKeyValue(keyFooterPref + "DEFAULT")
                    removeKeyValue(keyTaskbarPref + "DEFAULT")
                    removeKeyValue(keyRecordToolbarPref + "DEFAULT")
                    removeKeyValue(keyRecordTodayPref + "DEFAULT")
                    removeKeyValue(keyRecordYesterdayPref + "DEFAULT")
                    removeKeyValue(keyRecordOlderPref + "DEFAULT")
                    removeKeyValue(keyTimeStampPref + "DEFAULT")
                    removeKeyValue(keyRecordSentPref + "DEFAULT")
                    removeKeyValue(keyRecordReceivedPref + "DEFAULT")
                    removeKeyValue(keyColorOutlinePref + "DEFAULT")
                    removeKeyValue(keyRecent1Pref + "DEFAULT")
                    removeKeyValue(keyRecent2Pref + "DEFAULT")
                    removeKeyValue(keyRecent3Pref + "DEFAULT")
                    // The range 1..10 is inclusive, giving ten keys from ...quicktagDEFAULT1 to
                    // ...quicktagDEFAULT10. DEFAULT1 and DEFAULT10 never clash, because each key
                    // is matched whole rather than by prefix.
                    for (i in 1..10) {
                        removeKeyValue(keyQuickTagPref + "DEFAULT" + "$i")
                    }
                }
                // This branch handles the same 25 keys with CORAL appended, for example
                // settings_record_color_sentCORAL and settings_theme_color_quicktagCORAL1 through
                // CORAL10.
                ThemeType.CORAL -> {
                    removeKeyValue(keySatusBarPref + "CORAL")
                    removeKeyValue(keyTaskbarHeaderPref + "CORAL")
                    removeKeyValue(keyFooterPref + "CORAL")
                    removeKeyValue(keyTaskbarPref + "CORAL")
                    removeKeyValue(keyRecordToolbarPref + "CORAL")
                    removeKeyValue(keyRecordTodayPref + "CORAL")
                    removeKeyValue(keyRecordYesterdayPref + "CORAL")
                    removeKeyValue(keyRecordOlderPref + "CORAL")
                    removeKeyValue(keyTimeStampPref + "CORAL")
                    removeKeyValue(keyRecordSentPref + "CORAL")
                    removeKeyValue(keyRecordReceivedPref + "CORAL")
                    removeKeyValue(keyColorOutlinePref + "CORAL")
                    removeKeyValue(keyRecent1Pref + "CORAL")
                    removeKeyValue(keyRecent2Pref + "CORAL")
                    removeKeyValue(keyRecent3Pref + "CORAL")
                    for (i in 1..10) {
                        removeKeyValue(keyQuickTagPref + "CORAL" + "$i")
                    }
                }
                // This branch handles the same 25 keys with the suffix PURPLE.
                ThemeType.PURPLE -> {
                    removeKeyValue(keySatusBarPref + "PURPLE")
                    removeKeyValue(keyTaskbarHeaderPref + "PURPLE")
                    removeKeyValue(keyFooterPref + "PURPLE")
                    removeKeyValue(keyTaskbarPref + "PURPLE")
                    removeKeyValue(keyRecordToolbarPref + "PURPLE")
                    removeKeyValue(keyRecordTodayPref + "PURPLE")
                    removeKeyValue(keyRecordYesterdayPref + "PURPLE")
                    removeKeyValue(keyRecordOlderPref + "PURPLE")
                    removeKeyValue(keyTimeStampPref + "PURPLE")
                    removeKeyValue(keyRecordSentPref + "PURPLE")
                    removeKeyValue(keyRecordReceivedPref + "PURPLE")
                    removeKeyValue(keyColorOutlinePref + "PURPLE")
                    removeKeyValue(keyRecent1Pref + "PURPLE")
                    removeKeyValue(keyRecent2Pref + "PURPLE")
                    removeKeyValue(keyRecent3Pref + "PURPLE")
                    for (i in 1..10) {
                        removeKeyValue(keyQuickTagPref + "PURPLE" + "$i")
                    }
                }
                // This branch handles the same 25 keys with the suffix APPLE.
                ThemeType.APPLE -> {
                    removeKeyValue(keySatusBarPref + "APPLE")
                    removeKeyValue(keyTaskbarHeaderPref + "APPLE")
                    removeKeyValue(keyFooterPref + "APPLE")
                    removeKeyValue(keyTaskbarPref + "APPLE")
                    removeKeyValue(keyRecordToolbarPref + "APPLE")
                    removeKeyValue(keyRecordTodayPref + "APPLE")
                    removeKeyValue(keyRecordYesterdayPref + "APPLE")
                    removeKeyValue(keyRecordOlderPref + "APPLE")
                    removeKeyValue(keyTimeStampPref + "APPLE")
                    removeKeyValue(keyRecordSentPref + "APPLE")
                    removeKeyValue(keyRecordReceivedPref + "APPLE")
                    removeKeyValue(keyColorOutlinePref + "APPLE")
                    removeKeyValue(keyRecent1Pref + "APPLE")
                    removeKeyValue(keyRecent2Pref + "APPLE")
                    removeKeyValue(keyRecent3Pref + "APPLE")
                    for (i in 1..10) {
                        removeKeyValue(keyQuickTagPref + "APPLE" + "$i")
                    }
                }
                // This branch handles the same 25 keys with the suffix ORANGE.
                ThemeType.ORANGE -> {
                    removeKeyValue(keySatusBarPref + "ORANGE")
                    removeKeyValue(keyTaskbarHeaderPref + "ORANGE")
                    removeKeyValue(keyFooterPref + "ORANGE")
                    removeKeyValue(keyTaskbarPref + "ORANGE")
                    removeKeyValue(keyRecordToolbarPref + "ORANGE")
                    removeKeyValue(keyRecordTodayPref + "ORANGE")
                    removeKeyValue(keyRecordYesterdayPref + "ORANGE")
                    removeKeyValue(keyRecordOlderPref + "ORANGE")
                    removeKeyValue(keyTimeStampPref + "ORANGE")
                    removeKeyValue(keyRecordSentPref + "ORANGE")
                    removeKeyValue(keyRecordReceivedPref + "ORANGE")
                    removeKeyValue(keyColorOutlinePref + "ORANGE")
                    removeKeyValue(keyRecent1Pref + "ORANGE")
                    removeKeyValue(keyRecent2Pref + "ORANGE")
                    removeKeyValue(keyRecent3Pref + "ORANGE")
                    for (i in 1..10) {
                        removeKeyValue(keyQuickTagPref + "ORANGE" + "$i")
                    }
                }
                // This branch handles the same 25 keys with the suffix PINK.
                ThemeType.PINK -> {
                    removeKeyValue(keySatusBarPref + "PINK")
                    removeKeyValue(keyTaskbarHeaderPref + "PINK")
                    removeKeyValue(keyFooterPref + "PINK")
                    removeKeyValue(keyTaskbarPref + "PINK")
                    removeKeyValue(keyRecordToolbarPref + "PINK")
                    removeKeyValue(keyRecordTodayPref + "PINK")
                    removeKeyValue(keyRecordYesterdayPref + "PINK")
                    removeKeyValue(keyRecordOlderPref + "PINK")
                    removeKeyValue(keyTimeStampPref + "PINK")
                    removeKeyValue(keyRecordSentPref + "PINK")
                    removeKeyValue(keyRecordReceivedPref + "PINK")
                    removeKeyValue(keyColorOutlinePref + "PINK")
                    removeKeyValue(keyRecent1Pref + "PINK")
                    removeKeyValue(keyRecent2Pref + "PINK")
                    removeKeyValue(keyRecent3Pref + "PINK")
                    for (i in 1..10) {
                        removeKeyValue(keyQuickTagPref + "PINK" + "$i")
                    }
                }
                // The underscore inside the theme name is kept in the key, so the last quick tag
                // key is settings_theme_color_quicktagGREEN_YELLOW10.
                ThemeType.GREEN_YELLOW -> {
                    removeKeyValue(keySatusBarPref + "GREEN_YELLOW")
                    removeKeyValue(keyTaskbarHeaderPref + "GREEN_YELLOW")
                    removeKeyValue(keyFooterPref + "GREEN_YELLOW")
                    removeKeyValue(keyTaskbarPref + "GREEN_YELLOW")
                    removeKeyValue(keyRecordToolbarPref + "GREEN_YELLOW")
                    removeKeyValue(keyRecordTodayPref + "GREEN_YELLOW")
                    removeKeyValue(keyRecordYesterdayPref + "GREEN_YELLOW")
                    removeKeyValue(keyRecordOlderPref + "GREEN_YELLOW")
                    removeKeyValue(keyTimeStampPref + "GREEN_YELLOW")
                    removeKeyValue(keyRecordSentPref + "GREEN_YELLOW")
                    removeKeyValue(keyRecordReceivedPref + "GREEN_YELLOW")
                    removeKeyValue(keyColorOutlinePref + "GREEN_YELLOW")
                    removeKeyValue(keyRecent1Pref + "GREEN_YELLOW")
                    removeKeyValue(keyRecent2Pref + "GREEN_YELLOW")
                    removeKeyValue(keyRecent3Pref + "GREEN_YELLOW")
                    // This is the last loop, so GREEN_YELLOW also removes exactly ten quick tag
                    // keys, matching the other six themes.
                    for (i in 1..10) {
                        removeKeyValue(keyQuickTagPref + "GREEN_YELLOW" + "$i")
                    }
                }
            }
        }
    }

    /**
     * The when is used as an expression with no else, so it must cover every ThemeType constant.
     * Adding a constant will not compile until a branch is added here. The colour is parsed anew
     * on each call, and stored preferences are never consulted.
     */
    fun getThemeColor(type: ThemeType): Int {
        val color: Int =
            when (type) {
                // Color.parseColor reads a six-digit #RRGGBB string as a fully opaque colour, with
                // alpha 0xFF. A malformed literal in any branch would throw
                // IllegalArgumentException when that branch is reached.
                ThemeType.DEFAULT -> Color.parseColor("#197DF5")
                ThemeType.CORAL -> Color.parseColor("#FF007F")
                ThemeType.PURPLE -> Color.parseColor("#792aa2")
                ThemeType.APPLE -> Color.parseColor("#58b53b")
                ThemeType.ORANGE -> Color.parseColor("#FFA500")
                ThemeType.PINK -> Color.parseColor("#FF69B4")
                ThemeType.GREEN_YELLOW -> Color.parseColor("#FFFF00")
            }
        return color
    }

    /**
     * Unlike the other two methods, this one takes the theme as a String. The match is exact and
     * case-sensitive against the constant names used below. A theme string that matches none of
     * them, or a quickTagId outside 1 to 10, falls through every branch.
     */
    fun getColorQuickTagDefault(type: String, quickTagId: Int): Int {
        // Zero is the fallback colour, returned whenever no branch assigns a value. As an Android
        // colour int, 0 is fully transparent.
        var mColor = 0
        // These string labels mirror the ThemeType constant names, but nothing ties them together.
        // A lowercase or misspelled name such as "coral" matches nothing and yields 0.
        when (type) {
            "DEFAULT" -> {
                // Tags come in pairs that share one colour: 1 and 2, 3 and 4, 5 and 6, 7 and 8, 9
                // and 10. Each theme therefore has five distinct quick tag colours. For example,
                // ids 7 and 8 both parse #afe800, while 11 returns 0.
                when (quickTagId) {
                    1 -> {
                        mColor = Color.parseColor("#ffc100")
                    }
                    2 -> {
                        mColor = Color.parseColor("#ffc100")
                    }
                    3 -> {
                        mColor = Color.parseColor("#2f7eff")
                    }
                    4 -> {
                        mColor = Color.parseColor("#2f7eff")
                    }
                    5 -> {
                        mColor = Color.parseColor("#000000")
                    }
                    6 -> {
                        mColor = Color.parseColor("#000000")
                    }
                    7 -> {
                        mColor = Color.parseColor("#afe800")
                    }
                    8 -> {
                        mColor = Color.parseColor("#afe800")
                    }
                    9 -> {
                        mColor = Color.parseColor("#00BFFF")
                    }
                    10 -> {
                        mColor = Color.parseColor("#00BFFF")
                    }
                }
            }
            "CORAL" -> {
                // The CORAL table repeats the DEFAULT table value for value. They are separate
                // literals, so editing one theme's colours leaves the other unchanged.
                when (quickTagId) {
                    1 -> {
                        mColor = Color.parseColor("#ffc100")
                    }
                    2 -> {
                        mColor = Color.parseColor("#ffc100")
                    }
                    3 -> {
                        mColor = Color.parseColor("#2f7eff")
                    }
                    4 -> {
                        mColor = Color.parseColor("#2f7eff")
                    }
                    5 -> {
                        mColor = Color.parseColor("#000000")
                    }
                    6 -> {
                        mColor = Color.parseColor("#000000")
                    }
                    7 -> {
                        mColor = Color.parseColor("#afe800")
                    }
                    8 -> {
                        mColor = Color.parseColor("#afe800")
                    }
                    9 -> {
                        mColor = Color.parseColor("#00BFFF")
                    }
                    10 -> {
                        mColor = Color.parseColor("#00BFFF")
                    }
                }
            }
            "PINK" -> {
                // The PINK table uses its own five colours and keeps the same pairing of tag ids.
                when (quickTagId) {
                    1 -> {
                        mColor = Color.parseColor("#7e41a7")
                    }
                    2 -> {
                        mColor = Color.parseColor("#7e41a7")
                    }
                    3 -> {
                        mColor = Color.parseColor("#8e0119")
                    }
                    4 -> {
                        mColor = Color.parseColor("#8e0119")
                    }
                    5 -> {
                        mColor = Color.parseColor("#ffc1e0")
                    }
                    6 -> {
                        mColor = Color.parseColor("#ffc1e0")
                    }
                    7 -> {
                        mColor = Color.parseColor("#ff34bc")
                    }
                    8 -> {
                        mColor = Color.parseColor("#ff34bc")
                    }
                    9 -> {
                        mColor = Color.parseColor("#ff2191")
                    }
                    10 -> {
                        mColor = Color.parseColor("#ff2191")
                    }
                }
            }
            "APPLE" -> {
                // The APPLE table follows the same pairing, so ids 3 and 4 both return #044f03.
                when (quickTagId) {
                    1 -> {
                        mColor = Color.parseColor("#ffd500")
                    }
                    2 -> {
                        mColor = Color.parseColor("#ffd500")
                    }
                    3 -> {
                        mColor = Color.parseColor("#044f03")
                    }
                    4 -> {
                        mColor = Color.parseColor("#044f03")
                    }
                    5 -> {
                        mColor = Color.parseColor("#189516")
                    }
                    6 -> {
                        mColor = Color.parseColor("#189516")
                    }
                    7 -> {
                        mColor = Color.parseColor("#4ac948")
                    }
                    8 -> {
                        mColor = Color.parseColor("#4ac948")
                    }
                    9 -> {
                        mColor = Color.parseColor("#ff6f75")
                    }
                    10 -> {
                        mColor = Color.parseColor("#ff6f75")
                    }
                }
            }
            "ORANGE" -> {
                // ORANGE shares ids 1 and 2 (#ffd500) and ids 9 and 10 (#ff6f75) with APPLE. Ids 3
                // to 8 hold colours of its own.
                when (quickTagId) {
                    1 -> {
                        mColor = Color.parseColor("#ffd500")
                    }
                    2 -> {
                        mColor = Color.parseColor("#ffd500")
                    }
                    3 -> {
                        mColor = Color.parseColor("#fa6216")
                    }
                    4 -> {
                        mColor = Color.parseColor("#fa6216")
                    }
                    5 -> {
                        mColor = Color.parseColor("#8e431d")
                    }
                    6 -> {
                        mColor = Color.parseColor("#8e431d")
                    }
                    7 -> {
                        mColor = Color.parseColor("#ffa000")
                    }
                    8 -> {
                        mColor = Color.parseColor("#ffa000")
                    }
                    9 -> {
                        mColor = Color.parseColor("#ff6f75")
                    }
                    10 -> {
                        mColor = Color.parseColor("#ff6f75")
                    }
                }
            }
            "PURPLE" -> {
                // PURPLE follows the same five-pair layout with its own colours.
                when (quickTagId) {
                    1 -> {
                        mColor = Color.parseColor("#ff3e8f")
                    }
                    2 -> {
                        mColor = Color.parseColor("#ff3e8f")
                    }
                    3 -> {
                        mColor = Color.parseColor("#7433fc")
                    }
                    4 -> {
                        mColor = Color.parseColor("#7433fc")
                    }
                    5 -> {
                        mColor = Color.parseColor("#351c75")
                    }
                    6 -> {
                        mColor = Color.parseColor("#351c75")
                    }
                    7 -> {
                        mColor = Color.parseColor("#9900ff")
                    }
                    8 -> {
                        mColor = Color.parseColor("#9900ff")
                    }
                    9 -> {
                        mColor = Color.parseColor("#d7aaff")
                    }
                    10 -> {
                        mColor = Color.parseColor("#d7aaff")
                    }
                }
            }
            "GREEN_YELLOW" -> {
                // GREEN_YELLOW reuses APPLE's values for ids 3 to 6 at the same positions. It also
                // moves APPLE's #4ac948 to ids 1 and 2 and its #ffd500 to ids 9 and 10.
                when (quickTagId) {
                    1 -> {
                        mColor = Color.parseColor("#4ac948")
                    }
                    2 -> {
                        mColor = Color.parseColor("#4ac948")
                    }
                    3 -> {
                        mColor = Color.parseColor("#044f03")
                    }
                    4 -> {
                        mColor = Color.parseColor("#044f03")
                    }
                    5 -> {
                        mColor = Color.parseColor("#189516")
                    }
                    6 -> {
                        mColor = Color.parseColor("#189516")
                    }
                    7 -> {
                        mColor = Color.parseColor("#ff8101")
                    }
                    8 -> {
                        mColor = Color.parseColor("#ff8101")
                    }
                    9 -> {
                        mColor = Color.parseColor("#ffd500")
                    }
                    10 -> {
                        mColor = Color.parseColor("#ffd500")
                    }
                }
            }
        }
        // This returns the colour from the matching branch, or the initial 0 when either the theme
        // string or the tag id found no branch.
        return mColor
    }
}
