/*
 * Runs after the edited message is saved. It copies the appointment onto each other stored message
 * with the same phone number and writes each copy on an IO thread. Every write's completion goes
 * to a CopySubmitCallback sharing one counter, which closes the dialog after the last write. With
 * no other messages, the dialog notifies and closes at once.
 */
package com.obrerix.ui.main

import com.obrerix.PhoneTagsApp
import com.obrerix.utils.DataUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.internal.Ref

class CopyApptsCallback(private val dialog: UpdateApptDialog) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The lookup runs on the calling thread, and the edited message is dropped by id.
        val listCallMessageSame =
            (dialog.activity.applicationContext as PhoneTagsApp).component.dataManager.getAllCallMessageSamePhone(
                dialog.callMessage.callMessage.phoneNumber
            ).filter { it.callMessage.id != dialog.callMessage.callMessage.id }
        if (listCallMessageSame.isNotEmpty()) {
            val totalSubmitted = Ref.IntRef()
            // Copy the appointment to every other message with the same phone number
            listCallMessageSame.forEach {
                if (it.callMessage.id != dialog.callMessage.callMessage.id) {
                    DataUtils.copyAppt(dialog.callMessage.callMessage, it.callMessage)
                    Observable.fromCallable {
                        (dialog.activity.applicationContext as PhoneTagsApp).component.dataManager
                            .updateCallMessage(it.callMessage)
                    }
                        .subscribeOn(Schedulers.io())
                        .subscribe { arg1: Unit -> CopySubmitCallback(totalSubmitted, listCallMessageSame, dialog).invoke(arg1) }
                }
            }
        } else {
            dialog.onSavedCallback?.invoke(dialog.callMessage)
            dialog.dismiss()
        }
    }
}
