/*
 * Saves edits to quick tags in shared preferences and builds the help text for the edit screen.
 * saveQuickTagSetting first writes the confirmation flag. It then writes each tag's enabled state,
 * label and auto-forward number, keyed by tag id, and stores the whole list in one of two slots.
 * Last, it notifies the navigator. getHelpContent needs the navigator's context to read its HTML
 * string resources.
 */
package com.obrerix.ui.editquicktag

import android.text.Html
import android.text.SpannableStringBuilder
import com.garretro.android.R
import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.di.module.BillingClientManager
import com.obrerix.model.QuickTag
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import java.util.ArrayList

class EditQuickTagViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper,
    val billingClientManager: BillingClientManager
) : BaseViewModel<EditQuickTagNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {
    fun saveQuickTagSetting(quickTags: ArrayList<QuickTag>, isShowConfirmation: Boolean) {
        sharedPreferenceHelper.isShowConfirmQuickTag = isShowConfirmation
        for (quickTag in quickTags) {
            sharedPreferenceHelper.setQuickTagEnabled(quickTag.id, quickTag.isEnable)
            sharedPreferenceHelper.setQuickTagLabel(quickTag.id, quickTag.title)
            sharedPreferenceHelper.setQuickTagAutoFwdPhoneNumber(quickTag.id, quickTag.autoFwdPhoneNumber)

        }
        // The flag picks which slot gets the list: quickTags when true, quickTagsShort otherwise.
        // The other slot keeps its earlier contents.
        if (sharedPreferenceHelper.settingQuicktagMoreItem()) {
            sharedPreferenceHelper.quickTags = quickTags
        } else {
            sharedPreferenceHelper.quickTagsShort = quickTags
        }
        // Runs only after every preference write above.
        navigator.onSavedQuickTagSetting()
    }

    fun getHelpContent(): CharSequence {
        // Throws if the navigator has no context.
        val context = navigator.context!!
        return SpannableStringBuilder()
                .append(Html.fromHtml(context.getString(R.string.content_help_quicktag2)))
                .append("\n")
                .append(Html.fromHtml(context.getString(R.string.content_help_quicktag3)))
                .append("\n")
                .append(Html.fromHtml(context.getString(R.string.content_help_quicktag4)))
                .append("\n")
                .append("\t").append("\t").append("\t")
                .append(Html.fromHtml(context.getString(R.string.content_help_quicktag5)))

    }
}
