package com.obrerix.view.widget.restoredialog

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.model.CallMessage
import com.obrerix.model.QuickMsgItem
import com.obrerix.model.QuickTag
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RestoreDialogViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                             sharedPreferenceHelper: SharedPreferenceHelper) : BaseViewModel<RestoreDialogNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {

    /**
     * Adds the restored rows to the ones already stored; the caller resets their ids to 0, so each
     * becomes a new row. Not tied to the dialog's subscriptions: the dialog may close first.
     */
    fun insertCallMessage(callMessages: ArrayList<CallMessage>) {
        Observable.fromCallable {
            dataManager.insertCallMessages(callMessages)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Replaces the whole quick message list: everything is deleted first, then the restored items
     * are inserted.
     */
    fun deleteAllQuickMsg(quickMsgItems: ArrayList<QuickMsgItem>) {
        Observable.fromCallable {
            dataManager.deleteAllQuickMessage()
            dataManager.insertOrUpdateAllQuickMsgItem(quickMsgItems)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Stores each tag's enabled state, label and forward number, and the list itself as the one
     * settingQuicktagMoreItem selects, as the quick tag editor saves them.
     */
    fun saveQuickTagSetting(quickTags: ArrayList<QuickTag>) {
        for (quickTag in quickTags) {
            sharedPreferenceHelper.setQuickTagEnabled(quickTag.id, quickTag.isEnable)
            sharedPreferenceHelper.setQuickTagLabel(quickTag.id, quickTag.title)
            sharedPreferenceHelper.setQuickTagAutoFwdPhoneNumber(quickTag.id, quickTag.autoFwdPhoneNumber)
        }
        if (sharedPreferenceHelper.settingQuicktagMoreItem()) {
            sharedPreferenceHelper.quickTags = quickTags
        } else {
            sharedPreferenceHelper.quickTagsShort = quickTags
        }
    }
}
