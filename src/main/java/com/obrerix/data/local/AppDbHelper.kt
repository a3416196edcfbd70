/*
 * Implements DbHelper as one injected object that passes each call to a DAO taken from
 * AppDatabase. Call and message rows go through callMessageDao, and the other tables each have
 * their own DAO. Only bulkDeleteCallMessageWhereLocalIdIn reshapes its input: it joins the id list
 * into one string. Every other method passes its arguments through and returns the DAO result
 * unchanged. Methods returning LiveData are observed and re-deliver rows when their tables change.
 * The other reads and all writes run synchronously on the calling thread, which Room by default
 * refuses to do on the main thread.
 */
package com.obrerix.data.local

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.obrerix.model.BlanklistItem
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.ContactInfo
import com.obrerix.model.DeleteCallMessageInfo
import com.obrerix.model.QuickMsgItem
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared within its injection component, so every caller works through the same
 * AppDatabase.
 */
@Singleton
class AppDbHelper @Inject constructor(private val appDatabase: AppDatabase) : DbHelper {

    /**
     * The DAO inserts with REPLACE, so a row whose primary key already exists is overwritten
     * rather than rejected.
     */
    override fun insertCallMessage(callMessages: CallMessage) {
        appDatabase.callMessageDao().insertCallMessage(callMessages)
    }

    /**
     * The whole list goes through one DAO call. An empty list writes nothing.
     */
    override fun insertCallMessages(callMessages: List<CallMessage>) {
        appDatabase.callMessageDao().insertCallMessages(callMessages)
    }

    /**
     * Returns every row newest first, each with isBlocked filled from the blanklist subquery. It
     * re-emits when call_message or blanklist change.
     */
    override fun getAllCallMessages(): LiveData<List<CallMessageData>> {
        return appDatabase.callMessageDao().getAll()
    }

    /**
     * Filters on the status column equal to type, not on messageType.
     */
    override fun getAllCallMessages(phoneNumber: String, type: Int): LiveData<List<CallMessageData>> {
        return appDatabase.callMessageDao().getAll(phoneNumber, type)
    }

    /**
     * Capped at the 100 newest rows, and unlike getAllCallMessages its query adds no isBlocked
     * column.
     */
    override fun getAllCallMessageLimit(): LiveData<List<CallMessageData>> {
        return appDatabase.callMessageDao().getAllCallMessageLimit()
    }

    /**
     * Returns localIds of rows updated strictly before lastSyncDate whose localId is above 0.
     * There is no row limit.
     */
    override fun getAllLocalCallId(lastSyncDate: Long): List<Long> {
        return appDatabase.callMessageDao().getAllLocalCallId(lastSyncDate)
    }

    /**
     * Same filter as getAllLocalCallId, but capped at 3000 ids.
     */
    override fun getAllLocalMessageId(lastSyncDate: Long): List<Long> {
        return appDatabase.callMessageDao().getAllLocalMessageId(lastSyncDate)
    }

    /**
     * Newest callMessageCreatedDate across every row, whatever its number or type.
     */
    override fun getLastCallDate(): Long {
        return appDatabase.callMessageDao().getLastCallDate()
    }

    /**
     * Room's update matches by primary key, so a message with no stored row changes nothing.
     */
    override fun updateCallMessage(callMessage: CallMessage) {
        appDatabase.callMessageDao().updateCallMessage(callMessage)
    }

    /**
     * Clears call_message only; blanklist, contacts and quick messages are kept.
     */
    override fun deleteAllCallMessage() {
        appDatabase.callMessageDao().deleteAll()
    }

    /**
     * Matches phoneNumber as an exact string, so it must be formatted as it was stored.
     */
    override fun getDeleteCallMessageInfo(phoneNumber: String): DeleteCallMessageInfo {
        return appDatabase.deleteCallMessageInfoDao().getDeleteCallMessageInfo(phoneNumber)
    }

    /**
     * REPLACE overwrites any row sharing the primary key, so one call covers both insert and
     * update.
     */
    override fun insertOrUpdateDeleteCallMessageInfo(deleteCallMessageInfo: DeleteCallMessageInfo) {
        appDatabase.deleteCallMessageInfoDao().insertOrUpdateDeletedCallMessageInfo(deleteCallMessageInfo)
    }

    /**
     * Yields one row per phone number, the newest, kept only if its status is 0. Example: A has
     * status 0 at t=5 and status 1 at t=9, so A is left out entirely.
     */
    override fun getNonBlockPhoneNumbers(): LiveData<List<CallMessageData>>{
        return appDatabase.callMessageDao().getNonBlockPhoneNumbers()
    }

    /**
     * The DAO query matches localId inside one comma-separated string, so the ids are joined here.
     * Example: [12, 7] becomes "12,7", which deletes rows of this messageType with localId 12 or
     * 7. An empty list gives an empty string, and nothing is deleted.
     */
    override fun bulkDeleteCallMessageWhereLocalIdIn(localIds: List<Long>, type: Int) {
        val localIdsString: String = TextUtils.join(",", localIds)
        appDatabase.callMessageDao().bulkDeleteCallMessageWhereLocalIdIn(localIdsString, type)
    }

    /**
     * Returns every stored contact phone number, in no set order.
     */
    override fun getLoadedContactInfoPhoneNumbers(): List<String> {
        return appDatabase.contactInfoDao().getPhoneNumbers()
    }

    override fun insertOrUpdateContactInfo(contactInfo: ContactInfo) {
        appDatabase.contactInfoDao().insertOrUpdateContactInfo(contactInfo)
    }

    /**
     * The whole list is written in one DAO call, and primary-key conflicts replace the stored
     * contacts.
     */
    override fun insertOrUpdateContactInfos(contactInfos: List<ContactInfo>) {
        appDatabase.contactInfoDao().insertOrUpdateContactInfos(contactInfos)
    }

    /**
     * REPLACE lets the same call add a new blanklist entry or update an existing one.
     */
    override fun insertOrUpdateBlanklistItem(blanklistItem: BlanklistItem) {
        appDatabase.blanklistDao().insertOrUpdateBlanklistItem(blanklistItem)
    }

    /**
     * Newest createDate first; re-emits whenever blanklist changes.
     */
    override fun getBlanklist(): LiveData<List<BlanklistItem>> {
        return appDatabase.blanklistDao().getBlanklist()
    }

    /**
     * Room's delete matches by primary key only, so the item's other fields do not matter.
     */
    override fun deleteBlanklistItem(blanklistItem: BlanklistItem) {
        appDatabase.blanklistDao().deleteBlanklistItem(blanklistItem)
    }

    /**
     * The number's newest stored row of this messageType, or null.
     */
    override fun findLastCallMessage(phoneNumber: String, type: Int): CallMessage {
        return appDatabase.callMessageDao().findLastCallMessage(phoneNumber, type)
    }

    /**
     * The number's newest stored row of this messageType, or null.
     */
    override fun findFirstCallMessage(phoneNumber: String, type: Int): CallMessage {
        return appDatabase.callMessageDao().findFirstCallMessage(phoneNumber, type)
    }

    /**
     * Reads the blanklist phone numbers once, without observing later changes.
     */
    override fun getBlanklistNumbers(): List<String> {
        return appDatabase.blanklistDao().getBlanklistNumbers()
    }

    /**
     * Full rows under the same filter as getAllLocalCallId: updated before lastSyncDate, with
     * localId above 0.
     */
    override fun getAllLocalCallMessage(lastSyncDate: Long): List<CallMessageData> {
        return appDatabase.callMessageDao().getAllLocalCallMessage(lastSyncDate)
    }

    /**
     * Returns up to 1000 rows of this messageType whose localId is above 0. No other column is
     * checked.
     */
    override fun findDeletedLocalMessages(type: Int): List<CallMessage> {
        return appDatabase.callMessageDao().findDeletedLocalMessages(type)
    }

    override fun insertOrUpdateQuickMsgItem(quickMsgItem: QuickMsgItem) {
        appDatabase.quickMsgDao().insertOrUpdateQuickMsgItem(quickMsgItem)
    }

    override fun insertOrUpdateAllQuickMsgItem(quickMsgItems: List<QuickMsgItem>) {
        appDatabase.quickMsgDao().insertOrUpdateAllQuickMsgItem(quickMsgItems)
    }

    /**
     * Sorted by orderId ascending.
     */
    override fun loadQuickMsgList(): LiveData<List<QuickMsgItem>> {
        return appDatabase.quickMsgDao().getQuickMsgList()
    }

    /**
     * Sets only isNew, on the row with this id. If the id is absent, no row changes.
     */
    override fun updateCallMessageField(id: Long, isNew: Boolean) {
        appDatabase.callMessageDao().updateCallMessageField(id, isNew)
    }

    /**
     * Removes every item of the group, not just one.
     */
    override fun deleteQuickMsgItemByGroupName(groupName: String) {
        appDatabase.quickMsgDao().deleteQuickMsgItemByGroupName(groupName)
    }

    /**
     * Renames the group on all its items. If groupNameNew already exists, both groups end up under
     * that name.
     */
    override fun editGroupNameQuickMsg(groupName: String, groupNameNew: String) {
        appDatabase.quickMsgDao().editGroupNameQuickMsg(groupName, groupNameNew)
    }

    /**
     * Both bounds are inclusive: with fromDate 100 and toDate 200, rows created at 100 and at 200
     * are kept. The rows come back in no set order.
     */
    override fun getAllLocalCallMessageByDateRange(fromDate: Long, toDate: Long): LiveData<List<CallMessageData>> {
        return appDatabase.callMessageDao().getAllLocalCallMessageByDateRange(fromDate, toDate)
    }

    override fun deleteAllQuickMessage() {
        appDatabase.quickMsgDao().deleteAll()
    }

    /**
     * Writes timeGarreTro into garreTroDate of the row with this id.
     */
    override fun updateCallMessageGarreTroDate(id: Long, timeGarreTro: Long) {
        appDatabase.callMessageDao().updateCallMessageGarreTroDate(id, timeGarreTro)
    }

    override fun getCallMessageById(id: Long): CallMessage {
        return appDatabase.callMessageDao().getCallMessageById(id)
    }

    /**
     * Returns this number's messageType 4 rows, newest first, with isBlocked filled.
     */
    override fun getAllApptCallMessageSame(phoneNumber: String): List<CallMessageData> {
        return appDatabase.callMessageDao().getAllApptCallMessageSame(phoneNumber)
    }

    /**
     * Sets taskId and taskCreateDate on every messageType 4 row of the number, not on a single
     * row.
     */
    override fun updateCallMessageByPhoneNumber(phoneNumber: String, taskId: Int, taskCreateDate: Long) {
        appDatabase.callMessageDao().updateCallMessageByPhoneNumber(phoneNumber, taskId, taskCreateDate)
    }

    /**
     * Returns all messageType 4 rows across numbers, newest first; re-emits on table changes.
     */
    override fun getAllCallMessageAppts(): LiveData<List<CallMessageData>> {
        return appDatabase.callMessageDao().getAllCallMessageAppts()
    }

    /**
     * Returns the newest blank record, at most one.
     */
    override fun getIdCallMessageBlank(): CallMessage {
        return appDatabase.callMessageDao().getIdCallMessageBlank()
    }

    /**
     * Returns at most one row: the newest with isScheduled 1 among rows created at their number's
     * newest messageType 4 date.
     */
    override fun getIdCallMessageApptBlank(): CallMessage {
        return appDatabase.callMessageDao().getIdCallMessageApptBlank()
    }

    /**
     * Sets only isCustom on the row with this id.
     */
    override fun updateCallMessageMMSField(id: Long, isCustom: Boolean) {
        appDatabase.callMessageDao().updateCallMessageMMSField(id, isCustom)
    }

    override fun getCallMessageDataById(id: Long): CallMessageData {
        return appDatabase.callMessageDao().getCallMessageDataById(id)
    }

    /**
     * The DAO's isScheduled default of true applies here, so every messageType 4 row of the number
     * is also marked scheduled.
     */
    override fun updateCallMessageByApptInfo(phoneNumber: String, date: Long, name: String, address: String, city: String, note: String) {
        appDatabase.callMessageDao().updateCallMessageByApptInfo(phoneNumber, date, name, address, city, note)
    }

    /**
     * Returns every row of this number of any type, newest first.
     */
    override fun getAllCallMessageSamePhone(phoneNumber: String): List<CallMessageData> {
        return appDatabase.callMessageDao().getAllCallMessageSamePhone(phoneNumber)
    }

    /**
     * Writes the same orderId onto every item of the group.
     */
    override fun updateOrderTopicQuickMsg(groupName: String, order: Int) {
        appDatabase.quickMsgDao().updateOrderTopicQuickMsg(groupName, order)
    }

    override fun getTopicNameByOrder(order: Int): String {
        return appDatabase.quickMsgDao().getTopicNameByOrder(order)
    }

    /**
     * Only items of the group whose qs_icon is already non-null receive the new icon.
     */
    override fun updateIconTopicQuickMsg(groupName: String, icon: String) {
        appDatabase.quickMsgDao().updateIconTopicQuickMsg(groupName, icon)
    }

    /**
     * Returns the row at the newest creation date among rows with this localId.
     */
    override fun getMMSCallMessageByLocalId(localId: Long): CallMessageData {
        return appDatabase.callMessageDao().getMMSCallMessageByLocalId(localId)
    }

    /**
     * Counts all call_message rows of every type.
     */
    override fun getItemCount(): Int {
        return appDatabase.callMessageDao().getItemCount()
    }

    /**
     * Oldest callMessageCreatedDate across all rows.
     */
    override fun getOldestCallMessageDate(): Long {
        return appDatabase.callMessageDao().getOldestCallMessageDate()
    }

    /**
     * Returns every row unfiltered, with no limit and no set order.
     */
    override fun getAllCallMessage(): List<CallMessage> {
        return appDatabase.callMessageDao().getAllCallMessage()
    }
}
