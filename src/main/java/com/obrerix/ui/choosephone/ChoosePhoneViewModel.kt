/*
 * Loads the phone numbers that the data layer reports as not blocked and passes them to the
 * navigator. The read runs on the IO scheduler and the result is delivered on the Android main
 * thread. The subscription is kept in compositeDisposable.
 */
package com.obrerix.ui.choosephone

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChoosePhoneViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<ChoosePhoneNavigator>(
    dataManager,
    schedulerProvider,
    sharedPreferenceHelper
) {

    fun loadPhoneNumbers() {
        // fromCallable runs the data-manager read only when subscribed, so the query itself
        // happens on the IO thread rather than the caller's thread.
        compositeDisposable.add(Observable.fromCallable { dataManager.getNonBlockPhoneNumbers() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Errors go to the empty second handler, so the navigator is called only when the
                // read succeeds.
                navigator.onLoadedNonBlockPhoneNumbers(it)
            }, {
            }))
    }
}
