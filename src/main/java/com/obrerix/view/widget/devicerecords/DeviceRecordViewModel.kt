/*
 * Runs the call-message loads, the quick-message load and a replace-all import on the io
 * scheduler, and passes each result to the navigator on the main thread. Each public method wraps
 * one data-manager call in an Observable and keeps its subscription in compositeDisposable. Both
 * call-message loads send their LiveData through sortMessage before the navigator gets it.
 */
package com.obrerix.view.widget.devicerecords

import androidx.lifecycle.LiveData

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.QuickMsgItem
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeviceRecordViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<DeviceRecordNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {

    fun loadCallMessageLogs() {
        val callMessageLogs = Observable
            .fromCallable {
                // fromCallable waits until subscription to do the data-manager read, so the read
                // runs on the io thread that subscribeOn picks.
                dataManager.getAllCallMessages()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).flatMap {
                sortMessage(it)
            }
        compositeDisposable.add(
            callMessageLogs.subscribe({
                navigator.onLoadCallMessage(it)
            }, {

            })
        )
    }

    fun loadCallMessageAppts() {
        val callMessageLogs = Observable
            .fromCallable {
                dataManager.getAllCallMessageAppts()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).flatMap {
                sortMessage(it)
            }
        compositeDisposable.add(
            callMessageLogs.subscribe({
                navigator.onLoadCallMessageAppts(it)
            }, {

            })
        )
    }

    fun importCallMessageLogs(data: ArrayList<CallMessage>) {
        val importCallLogs = Observable
            .fromCallable {
                // Delete and insert run in order inside one callable on the io thread, so the
                // import replaces every stored call message with data instead of adding to it.
                dataManager.deleteAllCallMessage()
                dataManager.insertCallMessages(data)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            importCallLogs.subscribe({
                // Fires only after both the delete and the insert have returned.
                navigator.onImportDone()
            }, {

            })
        )
    }

    fun loadQuickMsgList() {
        val quickMsgListLoad = Observable
            .fromCallable {
                dataManager.loadQuickMsgList()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            quickMsgListLoad.subscribe({
                navigator.onLoadedQuickMsgList(it)
            }, {

            })
        )
    }

    // Folds same-day entries of one number into the latest matching entry, counting them
    // and appending message texts with a sent/received prefix.
    private fun sortMessage(data: LiveData<List<CallMessageData>>): Observable<LiveData<List<CallMessageData>>> {
        return Observable.create<LiveData<List<CallMessageData>>> {
            // newData copies the list but shares its CallMessageData objects, so count, date and
            // message changes made through it also show up in data.
            val newData = ArrayList(data.value.orEmpty())
            data.value.orEmpty().map {
                // Finds the last type-0 entry with the same phone number in the copy, which also
                // holds the entries already visited.
                val existData = newData.findLast { item ->
                    item.callMessage.phoneNumber == it.callMessage.phoneNumber && item.callMessage.type == 0
                }
                // Example: two type-0 calls from one number with the same callType on the same day
                // make the match's count go up by 1 and give it the current entry's date.
                if (existData?.callMessage?.type == 0
                    && existData.callMessage.callType == it.callMessage.callType
                    && Utils.isSameDate(existData.callMessage.date, it.callMessage.date)
                ) {
                    existData.callMessage.count += 1
                    existData.callMessage.date = it.callMessage.date
                } else if (
                    existData?.callMessage?.type == 1
                    && Utils.isSameDate(existData.callMessage.date, it.callMessage.date)) {
                    existData.callMessage.count += 1
                    existData.callMessage.date = it.callMessage.date
                    existData.callMessage.message += "\n${if (it.callMessage.callType == 1) "Sent: " else "Received: "}${it.callMessage.message}"
                } else {
                    if (it.callMessage.callType == 1) {
                        // This line runs only for callType 1, so the prefix is always "Sent: ".
                        // Other entries keep their text unchanged.
                        it.callMessage.message = "${if (it.callMessage.callType == 1) "Sent: " else "Received: "}${it.callMessage.message}"
                    }
                    newData.add(it)
                }
            }
            // Emits the original LiveData, not newData, so callers see the in-place edits but not
            // the entries appended to the copy.
            it.onNext(data)
        }
    }
}
