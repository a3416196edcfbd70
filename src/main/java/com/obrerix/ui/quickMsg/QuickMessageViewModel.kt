/*
 * Runs quick-message database operations through DataManager on the io scheduler, each wrapped in
 * an Observable. Writes are fire-and-forget, and only the load keeps its subscription in
 * compositeDisposable. That load delivers its result to the navigator on the main thread, and both
 * group-name operations reload the list when they finish.
 */
package com.obrerix.ui.quickMsg

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.model.QuickMsgItem
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QuickMessageViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<QuickMessageNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {


    fun addQuickMsgItem(quickMsgItem: QuickMsgItem) {
        Observable
                .fromCallable {
                    dataManager.insertOrUpdateQuickMsgItem(quickMsgItem)
                }.subscribeOn(Schedulers.io())
                .subscribe()
    }
    fun updateSortOrderQuickMsg(quickMsgItem: QuickMsgItem, order: Int) {
        Observable
                .fromCallable {
                    // Swap sort positions with the topic currently at `order`
                    val topicNameOld = dataManager.getTopicNameByOrder(order)
                    // The old topic name is read before any write, because after the first update
                    // the given order would map to this item itself. Example: moving A from
                    // sortTopic 2 to order 5 leaves A at 5 and the previous holder of 5 at 2.
                    val topicSortOld = quickMsgItem.sortTopic
                    dataManager.updateOrderTopicQuickMsg(quickMsgItem.topicName, order)
                    dataManager.updateOrderTopicQuickMsg(topicNameOld, topicSortOld)
                }.subscribeOn(Schedulers.io())
                .subscribe()
    }
    /**
     * This overload changes the icon stored for a group, not its sort order.
     */
    fun updateSortOrderQuickMsg(groupName: String, icon: String) {
        Observable
                .fromCallable {
                    dataManager.updateIconTopicQuickMsg(groupName, icon)
                }.subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * The callable yields a LiveData handle rather than the rows themselves, and observeOn hands
     * that handle to the navigator on the main thread.
     */
    fun loadQuickMsgList() {
        val test: Observable<LiveData<List<QuickMsgItem>>> = Observable
                .fromCallable { dataManager.loadQuickMsgList() }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            test.subscribe(
                { data -> navigator.onLoadedQuickMsgList(data) },
                { }
            )
        )
    }

    @SuppressLint("CheckResult")
    fun deleteQuickMsgItemByGroupName(groupName: String) {
        Observable
            .fromCallable {
                dataManager.deleteQuickMsgItemByGroupName(groupName)
            }.subscribeOn(Schedulers.io())
            .subscribe {
                // The reload runs only after the delete completes, so the navigator receives a
                // list fetched after the removal.
                loadQuickMsgList()
            }
    }
    @SuppressLint("CheckResult")
    fun deleteQuickMsgItemByGroupName(groupName: String, groupNameNew: String) {
        Observable
            .fromCallable {
                // This overload renames the group from groupName to groupNameNew rather than
                // deleting it, then reloads the list the same way as the one-argument overload.
                dataManager.editGroupNameQuickMsg(groupName, groupNameNew)
            }.subscribeOn(Schedulers.io())
            .subscribe {
                loadQuickMsgList()
            }
    }

    fun updateCallMessageGarreTroDate(id: Long, dateTime: Long) {
        Observable
                .fromCallable {
                    dataManager.updateCallMessageGarreTroDate(id, dateTime)
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }
}
