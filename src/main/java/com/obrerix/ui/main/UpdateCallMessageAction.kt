/*
 * Writes the edited message on an IO thread, then runs SaveAndCopyCallback, which notifies the
 * save listener and may insert a deleted copy.
 */
package com.obrerix.ui.main

import com.obrerix.PhoneTagsApp

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UpdateCallMessageAction(private val dialog: UpdateApptDialog) : () -> Unit {
    override fun invoke() {
        Observable.fromCallable {
            (dialog.activity.applicationContext as PhoneTagsApp).component.dataManager
                .updateCallMessage(dialog.callMessage.callMessage)
        }
            .subscribeOn(Schedulers.io())
            .subscribe { arg1: Unit -> SaveAndCopyCallback(dialog).invoke(arg1) }
    }
}
