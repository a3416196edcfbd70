/*
 * Applies a delete or retain decision for a CallMessage through the DataManager. Deletion goes
 * straight to DataUtils on the calling thread. Retaining runs on an IO thread: it copies
 * appointment details from an existing scheduled record for the same number, marks the message
 * isSkipDelete and saves it.
 */
package com.obrerix.ui.confirmRemovingMessage

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.model.CallMessage
import com.obrerix.utils.DataUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfirmRemovingMessageViewModel(dataManager: DataManager,
                                      schedulerProvider: SchedulerProvider,
                                      sharedPreferenceHelper: SharedPreferenceHelper) : BaseViewModel<ConfirmRemovingMessageNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {

    fun deleteMessage(callMessage: CallMessage) {
        DataUtils.deleteMessage(callMessage, dataManager)
    }

    fun retainMessage(callMessage: CallMessage) {
        Observable.fromCallable {
            // Looks up the first stored record for this phoneNumber, passing 0. Its appointment
            // details are copied onto callMessage only when that record exists and is scheduled.
            val messageDataOld = dataManager.findFirstCallMessage(callMessage.phoneNumber, 0)
            if (messageDataOld != null && messageDataOld.isScheduled) {
                DataUtils.copyAppt(messageDataOld, callMessage)
            }
            // The flag is set before updateCallMessage so that the saved record carries it.
            callMessage.isSkipDelete = true
            dataManager.updateCallMessage(callMessage)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe()

    }
}
