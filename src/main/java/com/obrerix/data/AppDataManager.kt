/*
 * Singleton DataManager implementation that forwards each call to the injected DbHelper with the
 * same arguments and returns its result unchanged. Because DataManager extends DbHelper, every
 * method here has the signature of its DbHelper counterpart. Any abstract DbHelper member must be
 * implemented here for the class to compile. LiveData results come straight from the helper, so
 * observers see whatever that LiveData emits. This class does no thread switching, so the
 * non-LiveData methods run on the caller's thread.
 */
package com.obrerix.data

import android.content.Context

import androidx.lifecycle.LiveData

import com.obrerix.data.local.DbHelper
import com.obrerix.model.BlanklistItem
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.ContactInfo
import com.obrerix.model.DeleteCallMessageInfo
import com.obrerix.model.QuickMsgItem

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataManager @Inject constructor(
    private val dbHelper: DbHelper,
    private val context: Context) : DataManager {

    /**
     * The single-row insert and the list insert are separate helper calls. The list form passes
     * the whole list in one call.
     */
    override fun insertCallMessage(callMessages: CallMessage) {
        dbHelper.insertCallMessage(callMessages)
    }

    override fun insertCallMessages(callMessages: List<CallMessage>) {
        dbHelper.insertCallMessages(callMessages)
    }

    /**
     * The helper's LiveData object is returned as is, without being wrapped or transformed.
     */
    override fun getAllCallMessages(): LiveData<List<CallMessageData>> {
        return dbHelper.getAllCallMessages()
    }

    /**
     * Both filters are passed on in the same order as the helper's parameters.
     */
    override fun getAllCallMessages(phoneNumber: String, type: Int): LiveData<List<CallMessageData>> {
        return dbHelper.getAllCallMessages(phoneNumber,type)
    }

    override fun getAllCallMessageLimit(): LiveData<List<CallMessageData>> {
        return dbHelper.getAllCallMessageLimit()
    }

    /**
     * lastSyncDate is passed through untouched; DbHelper decides how it bounds the result.
     */
    override fun getAllLocalCallId(lastSyncDate: Long): List<Long> {
        return dbHelper.getAllLocalCallId(lastSyncDate)
    }

    override fun getAllLocalMessageId(lastSyncDate: Long): List<Long> {
        return dbHelper.getAllLocalMessageId(lastSyncDate)
    }

    override fun getLastCallDate(): Long {
        return dbHelper.getLastCallDate()
    }

    override fun updateCallMessage(callMessage: CallMessage) {
        dbHelper.updateCallMessage(callMessage)
    }

    override fun deleteAllCallMessage() {
        dbHelper.deleteAllCallMessage()
    }

    /**
     * The helper's nullable result is returned as is, so callers must handle null.
     */
    override fun getDeleteCallMessageInfo(phoneNumber: String): DeleteCallMessageInfo? {
        return dbHelper.getDeleteCallMessageInfo(phoneNumber)
    }

    override fun insertOrUpdateDeleteCallMessageInfo(deleteCallMessageInfo: DeleteCallMessageInfo) {
        dbHelper.insertOrUpdateDeleteCallMessageInfo(deleteCallMessageInfo)
    }

    override fun getLoadedContactInfoPhoneNumbers(): List<String> {
        return dbHelper.getLoadedContactInfoPhoneNumbers()
    }

    /**
     * Returning a Unit-typed call behaves the same as simply making the call.
     */
    override fun insertOrUpdateContactInfo(contactInfo: ContactInfo) {
        return dbHelper.insertOrUpdateContactInfo(contactInfo)
    }

    override fun insertOrUpdateContactInfos(contactInfos: List<ContactInfo>) {
        return dbHelper.insertOrUpdateContactInfos(contactInfos)
    }

    override fun insertOrUpdateBlanklistItem(blanklistItem: BlanklistItem) {
        dbHelper.insertOrUpdateBlanklistItem(blanklistItem)
    }

    override fun getBlanklist(): LiveData<List<BlanklistItem>> {
        return dbHelper.getBlanklist()
    }

    override fun getNonBlockPhoneNumbers(): LiveData<List<CallMessageData>> {
        return dbHelper.getNonBlockPhoneNumbers()
    }

    override fun deleteBlanklistItem(blanklistItem: BlanklistItem){
        return dbHelper.deleteBlanklistItem(blanklistItem)
    }

    /**
     * The id list and the type go to a single helper call. An empty list is passed on without any
     * check.
     */
    override fun bulkDeleteCallMessageWhereLocalIdIn(localIds: List<Long>, type: Int) {
        dbHelper.bulkDeleteCallMessageWhereLocalIdIn(localIds,type)
    }

    override fun getBlanklistNumbers(): List<String> {
        return dbHelper.getBlanklistNumbers()
    }

    override fun getAllLocalCallMessage(lastSyncDate: Long): List<CallMessageData> {
        return dbHelper.getAllLocalCallMessage(lastSyncDate)
    }

    /**
     * The last and first lookups take the same arguments, and each returns the helper's nullable
     * result unchanged.
     */
    override fun findLastCallMessage(phoneNumber: String, type: Int): CallMessage? {
        return dbHelper.findLastCallMessage(phoneNumber, type)
    }

    override fun findFirstCallMessage(phoneNumber: String, type: Int): CallMessage? {
        return dbHelper.findFirstCallMessage(phoneNumber, type)
    }

    override fun findDeletedLocalMessages(type: Int): List<CallMessage> {
        return dbHelper.findDeletedLocalMessages(type)
    }

    override fun insertOrUpdateQuickMsgItem(quickMsgItem: QuickMsgItem) {
        dbHelper.insertOrUpdateQuickMsgItem(quickMsgItem)
    }

    override fun insertOrUpdateAllQuickMsgItem(quickMsgItems: List<QuickMsgItem>) {
        dbHelper.insertOrUpdateAllQuickMsgItem(quickMsgItems)
    }

    override fun loadQuickMsgList(): LiveData<List<QuickMsgItem>> {
        return dbHelper.loadQuickMsgList()
    }

    /**
     * Only the id and the flag are forwarded; no row is loaded here first.
     */
    override fun updateCallMessageField(id: Long, isNew: Boolean) {
        dbHelper.updateCallMessageField(id, isNew)
    }

    override fun deleteQuickMsgItemByGroupName(groupName: String) {
        dbHelper.deleteQuickMsgItemByGroupName(groupName)
    }

    /**
     * The old name comes first and the new name second, matching the helper's parameter order.
     */
    override fun editGroupNameQuickMsg(groupName: String, groupNameNew: String) {
        dbHelper.editGroupNameQuickMsg(groupName, groupNameNew)
    }

    /**
     * The date bounds are forwarded without checking that fromDate is before toDate.
     */
    override fun getAllLocalCallMessageByDateRange(fromDate: Long, toDate: Long): LiveData<List<CallMessageData>> {
        return dbHelper.getAllLocalCallMessageByDateRange(fromDate, toDate)
    }

    override fun deleteAllQuickMessage() {
        dbHelper.deleteAllQuickMessage()
    }

    /**
     * timeGarreTro is passed straight to the helper together with the row id.
     */
    override fun updateCallMessageGarreTroDate(id: Long, timeGarreTro: Long) {
        dbHelper.updateCallMessageGarreTroDate(id, timeGarreTro)

    }

    override fun getCallMessageById(id: Long): CallMessage? {
        return dbHelper.getCallMessageById(id)
    }

    override fun getAllApptCallMessageSame(phoneNumber: String): List<CallMessageData> {
        return dbHelper.getAllApptCallMessageSame(phoneNumber)
    }

    override fun updateCallMessageByPhoneNumber(phoneNumber: String, taskId: Int, taskCreateDate: Long) {
        dbHelper.updateCallMessageByPhoneNumber(phoneNumber, taskId, taskCreateDate)
    }

    override fun getAllCallMessageAppts(): LiveData<List<CallMessageData>> {
        return dbHelper.getAllCallMessageAppts()
    }

    override fun getIdCallMessageBlank(): CallMessage? {
        return dbHelper.getIdCallMessageBlank()
    }

    override fun getIdCallMessageApptBlank(): CallMessage? {
        return dbHelper.getIdCallMessageApptBlank()
    }

    override fun updateCallMessageMMSField(id: Long, isCustom: Boolean) {
        dbHelper.updateCallMessageMMSField(id, isCustom)
    }

    override fun getCallMessageDataById(id: Long): CallMessageData? {
        return dbHelper.getCallMessageDataById(id)
    }

    /**
     * The six arguments are forwarded by position. Four of them are Strings, so reordering them
     * would still compile but pass values to the wrong parameters.
     */
    override fun updateCallMessageByApptInfo(phoneNumber: String, date: Long, name: String, address: String, city: String, note: String) {
        dbHelper.updateCallMessageByApptInfo(phoneNumber, date, name, address, city, note)
    }

    override fun getAllCallMessageSamePhone(phoneNumber: String): List<CallMessageData> {
        return dbHelper.getAllCallMessageSamePhone(phoneNumber)
    }

    override fun updateOrderTopicQuickMsg(groupName: String, order: Int) {
        dbHelper.updateOrderTopicQuickMsg(groupName, order)
    }

    /**
     * The return type is a non-null String, so call sites need no null check.
     */
    override fun getTopicNameByOrder(order: Int): String {
        return dbHelper.getTopicNameByOrder(order)
    }

    override fun updateIconTopicQuickMsg(groupName: String, icon: String) {
        dbHelper.updateIconTopicQuickMsg(groupName, icon)
    }

    override fun getMMSCallMessageByLocalId(localId: Long): CallMessageData? {
        return dbHelper.getMMSCallMessageByLocalId(localId)
    }

    /**
     * The count is fetched from the helper on each call; nothing is cached here.
     */
    override fun getItemCount(): Int {
        return dbHelper.getItemCount()
    }

    override fun getOldestCallMessageDate(): Long {
        return dbHelper.getOldestCallMessageDate()
    }

    /**
     * This returns CallMessage rows as a plain list, unlike the LiveData getters, which return
     * CallMessageData.
     */
    override fun getAllCallMessage(): List<CallMessage> {
        return dbHelper.getAllCallMessage()
    }
}
