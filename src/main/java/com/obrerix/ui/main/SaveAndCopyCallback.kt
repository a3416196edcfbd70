/*
 * Runs after the edited message is written and tells the save listener. When the dialog is not
 * editing an existing appointment, it also clones the message and inserts the clone on an IO
 * thread, without waiting for the result.
 */
package com.obrerix.ui.main

import com.obrerix.PhoneTagsApp
import com.obrerix.model.TaskType

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.Date

class SaveAndCopyCallback(private val dialog: UpdateApptDialog) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        dialog.onSavedCallback?.invoke(dialog.callMessage)
        if (!dialog.isEditAppt) {
            // Keep a copy of the message marked as deleted
            val callMessageCopy = dialog.callMessage.callMessage.clone()
            // The clone gets id zero, the Deleted task and the current time as its delete date,
            // while the original keeps its values.
            callMessageCopy.id = 0
            callMessageCopy.taskId = TaskType.Deleted.value
            callMessageCopy.deleteCreateDate = Date().time
            Observable.fromCallable {
                (dialog.activity.applicationContext as PhoneTagsApp).component.dataManager.insertCallMessage(
                    callMessageCopy
                )
            }
                .subscribeOn(Schedulers.io())
                .subscribe { NoOpCallback.invoke(it) }
        }
    }
}
