/*
 * Loads call-message records and quick messages from DataManager and hands the results to the
 * navigator. Each loader reads on the io scheduler, switches to the main thread and adds its
 * subscription to compositeDisposable. The three call-message loaders pass their LiveData through
 * sortMessage first. Appointment data goes to onLoadCallMessageAppts, and both loadCallMessageLogs
 * overloads go to onLoadCallMessage.
 */
package com.obrerix.view.widget.exportdialog

import androidx.lifecycle.LiveData

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.model.CallMessageData
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExportDialogViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                            sharedPreferenceHelper: SharedPreferenceHelper) : BaseViewModel<ExportDialogNavigator>(dataManager, schedulerProvider,sharedPreferenceHelper) {


    fun loadCallMessageLogs() {
        // Because observeOn comes before flatMap, sortMessage runs on the main thread. The error
        // consumer is empty, so a failed read never reaches the navigator.
        compositeDisposable.add(
            Observable.fromCallable { dataManager.getAllCallMessages() }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap { callMessageData ->
                    sortMessage(callMessageData)
                }
                .subscribe(
                    {
                        navigator.onLoadCallMessage(it)
                    },
                    {
                    }))
    }

    fun loadCallMessageAppts() {
        compositeDisposable.add(
            Observable.fromCallable {
                dataManager.getAllCallMessageAppts()
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap { callMessageData ->
                    sortMessage(callMessageData)
                }
                .subscribe(
                    {
                        navigator.onLoadCallMessageAppts(it)
                    },
                    {
                    }))
    }

    /**
     * This uses the same pipeline as the parameterless overload, but fromDate and toDate are
     * passed unchanged to DataManager to bound the query.
     */
    fun loadCallMessageLogs(fromDate: Long, toDate: Long) {
        compositeDisposable.add(
            Observable.fromCallable {
                dataManager.getAllLocalCallMessageByDateRange(fromDate, toDate)
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap { callMessageData ->
                    sortMessage(callMessageData)
                }
                .subscribe(
                    {
                        navigator.onLoadCallMessage(it)
                    },
                    {
                    }))
    }

    // Merges entries of the same number on the same day into the latest matching entry,
    // updating count, date and message in place, then emits the original data.
    private fun sortMessage(data: LiveData<List<CallMessageData>>): Observable<LiveData<List<CallMessageData>>> =
        Observable.create { emitter ->
            val newData = ArrayList<CallMessageData>(data.value ?: arrayListOf())
            // When the LiveData holds no value, nothing is merged and the unchanged LiveData is
            // still emitted.
            data.value?.let {
                // Walks a snapshot of the entries in stored order. newData starts out holding
                // every entry, so the search below can return the visited entry itself or a later
                // one.
                ArrayList(it).forEach {
                    // Finds the last type-0 entry with the same phoneNumber, or null if that
                    // number has none.
                    val existData =
                        newData.findLast { callMessageData -> callMessageData.callMessage.phoneNumber ==
                                    it.callMessage.phoneNumber &&
                                    callMessageData.callMessage.type == 0
                        }
                    // A hit with the same callType on the same day, per Utils.isSameDate, counts
                    // as a repeat: its count rises by one and its date takes the visited entry's
                    // date.
                    if(existData != null &&
                        existData.callMessage.type == 0 &&
                        existData.callMessage.callType == it.callMessage.callType &&
                        Utils.isSameDate(
                            existData.callMessage.date,
                            it.callMessage.date
                        )
                    ) {
                        existData.callMessage.count++
                        existData.callMessage.date = it.callMessage.date
                    } else if (existData != null && existData.callMessage.type == 1 &&
                        Utils.isSameDate(
                            existData.callMessage.date,
                            it.callMessage.date
                        )
                    ) {
                        existData.callMessage.count++
                        existData.callMessage.date = it.callMessage.date
                        // Appends the visited entry's message on a new line, prefixed with "Sent:
                        // " for callType 1 and "Received: " for any other callType.
                        existData.callMessage.message = existData.callMessage.message + "\n" +
                                (if (it.callMessage.callType == 1)
                                    "Sent: "
                                else
                                    "Received: ") +
                                it.callMessage.message
                    } else {
                        // Only callType 1 entries are changed here. For example, a callType 1
                        // entry with message hi, whose number has no type-0 entry, becomes Sent:
                        // hi.
                        if(it.callMessage.callType == 1) {
                            it.callMessage.message = (if (it.callMessage.callType == 1)  "Sent: " else "Received: ") +
                                    it.callMessage.message
                        }
                        newData.add(it)
                    }
                }
            }
            // The ArrayList copies share element references with data.value, so the count, date
            // and message changes above appear in the emitted LiveData. Entries added to the local
            // newData do not.
            emitter.onNext(data)
        }

    /**
     * Quick messages skip sortMessage and go straight to onLoadedQuickMsgList. As in the other
     * loaders, errors are dropped.
     */
    fun loadQuickMsgList() {
        compositeDisposable.add(
            Observable.fromCallable { dataManager.loadQuickMsgList() }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        navigator.onLoadedQuickMsgList(it)
                    },
                    {
                    }))
    }
}
