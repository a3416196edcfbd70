/*
 * Writes the edited message on an IO thread. Then CopyApptsCallback copies the appointment to
 * other messages with the same phone number, still on that thread.
 */
package com.obrerix.ui.main

import com.obrerix.PhoneTagsApp

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UpdateAllApptsAction(private val dialog: UpdateApptDialog) : () -> Unit {
    override fun invoke() {
        Observable.fromCallable {
            (dialog.activity.applicationContext as PhoneTagsApp).component.dataManager
                .updateCallMessage(dialog.callMessage.callMessage)
        }
            .subscribeOn(Schedulers.io())
            .subscribe { arg1: Unit -> CopyApptsCallback(dialog).invoke(arg1) }
    }
}
