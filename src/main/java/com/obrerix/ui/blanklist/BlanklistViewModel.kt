/*
 * Runs blanklist reads and writes through the data manager on the RxJava IO scheduler. Writes are
 * fire-and-forget: their subscription is not kept, so no result or error comes back, and the call
 * returns before the write finishes. Loads switch to the main thread and hand their result to the
 * navigator.
 */
package com.obrerix.ui.blanklist

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.model.BlanklistItem
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BlanklistViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<BlanklistNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {

    fun addBlanklistItem(blanklistItem: BlanklistItem) {
        Observable.fromCallable { dataManager.insertOrUpdateBlanklistItem(blanklistItem) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun deleteBlanklistItem(blanklistItem: BlanklistItem) {
        Observable.fromCallable { dataManager.deleteBlanklistItem(blanklistItem) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun loadBlanklist() {
        val testObservable = Observable.fromCallable { dataManager.getBlanklist() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Kept in compositeDisposable so it can be disposed with the view model's other
        // subscriptions. The empty error handler swallows a failed read, and the navigator is then
        // never called.
        compositeDisposable.add(
            testObservable.subscribe({ navigator.onLoadedBlanklist(it) }, { })
        )
    }

    fun loadPhoneNumbers() {
        val testObservable = Observable.fromCallable { dataManager.getNonBlockPhoneNumbers() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            testObservable.subscribe({ navigator.onLoadedNonBlockPhoneNumbers(it) }, { })
        )
    }
}
