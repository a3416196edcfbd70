/*
 * Declares the local storage operations over call messages, deletion info, contacts, the blanklist
 * and quick messages; AppDbHelper implements them over Room DAOs. Reads returning LiveData are
 * observed and refresh when their tables change, while the other reads and every write are
 * blocking calls. Single-row lookups declared nullable here give null when no row matches, and
 * callers must handle that.
 */
package com.obrerix.data.local

import androidx.lifecycle.LiveData
import com.obrerix.model.BlanklistItem
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.ContactInfo
import com.obrerix.model.DeleteCallMessageInfo
import com.obrerix.model.QuickMsgItem

interface DbHelper {

    fun insertCallMessage(callMessages: CallMessage)

    fun insertCallMessages(callMessages: List<CallMessage>)

    fun updateCallMessage(callMessage: CallMessage)

    fun getAllCallMessages(): LiveData<List<CallMessageData>>

    fun getAllCallMessages(phoneNumber: String, type: Int): LiveData<List<CallMessageData>>

    fun getAllCallMessageLimit(): LiveData<List<CallMessageData>>

    /**
     * Has no row limit, unlike getAllLocalMessageId, which takes the same lastSyncDate filter.
     */
    fun getAllLocalCallId(lastSyncDate: Long): List<Long>

    fun getAllLocalMessageId(lastSyncDate: Long): List<Long>

    /**
     * Newest creation date over all stored rows.
     */
    fun getLastCallDate(): Long

    /**
     * Removes every call and message row but leaves the other tables.
     */
    fun deleteAllCallMessage()

    /**
     * Null when no info row is stored for this phoneNumber.
     */
    fun getDeleteCallMessageInfo(phoneNumber: String): DeleteCallMessageInfo?

    fun insertOrUpdateDeleteCallMessageInfo(deleteCallMessageInfo: DeleteCallMessageInfo)

    fun getNonBlockPhoneNumbers(): LiveData<List<CallMessageData>>

    /**
     * Deletes only rows whose messageType equals type and whose localId is in localIds. An empty
     * list deletes nothing.
     */
    fun bulkDeleteCallMessageWhereLocalIdIn(localIds: List<Long>, type: Int)

    fun getLoadedContactInfoPhoneNumbers(): List<String>

    fun insertOrUpdateContactInfo(contactInfo: ContactInfo)

    fun insertOrUpdateContactInfos(contactInfos: List<ContactInfo>)

    fun insertOrUpdateBlanklistItem(blanklistItem: BlanklistItem)

    fun getBlanklist(): LiveData<List<BlanklistItem>>

    fun deleteBlanklistItem(blanklistItem: BlanklistItem)

    /**
     * Null when the number has no row of this messageType.
     */
    fun findLastCallMessage(phoneNumber: String, type: Int): CallMessage?

    fun findFirstCallMessage(phoneNumber: String, type: Int): CallMessage?

    fun getBlanklistNumbers(): List<String>

    /**
     * Full rows for the same lastSyncDate filter that getAllLocalCallId uses.
     */
    fun getAllLocalCallMessage(lastSyncDate: Long): List<CallMessageData>

    /**
     * Returns at most 1000 rows.
     */
    fun findDeletedLocalMessages(type: Int): List<CallMessage>

    fun insertOrUpdateQuickMsgItem(quickMsgItem: QuickMsgItem)

    fun insertOrUpdateAllQuickMsgItem(quickMsgItems: List<QuickMsgItem>)

    fun loadQuickMsgList(): LiveData<List<QuickMsgItem>>

    fun updateCallMessageField(id: Long, isNew: Boolean)

    /**
     * Acts on every item sharing groupName.
     */
    fun deleteQuickMsgItemByGroupName(groupName: String)

    fun editGroupNameQuickMsg(groupName: String, groupNameNew: String)

    fun getAllLocalCallMessageByDateRange(fromDate: Long, toDate: Long): LiveData<List<CallMessageData>>

    fun deleteAllQuickMessage()

    fun updateCallMessageGarreTroDate(id: Long, timeGarreTro: Long)

    /**
     * Null when no row has this id.
     */
    fun getCallMessageById(id: Long): CallMessage?

    fun getAllApptCallMessageSame(phoneNumber: String): List<CallMessageData>

    /**
     * Touches every messageType 4 row of the number.
     */
    fun updateCallMessageByPhoneNumber(phoneNumber: String, taskId: Int, taskCreateDate: Long)

    fun getAllCallMessageAppts(): LiveData<List<CallMessageData>>

    /**
     * Null when no blank record exists.
     */
    fun getIdCallMessageBlank(): CallMessage?

    fun getIdCallMessageApptBlank(): CallMessage?

    fun updateCallMessageMMSField(id: Long, isCustom: Boolean)

    /**
     * Null when no row has this id; the result carries isBlocked.
     */
    fun getCallMessageDataById(id: Long): CallMessageData?

    fun updateCallMessageByApptInfo(phoneNumber: String, date: Long, name: String, address: String, city: String, note: String)

    fun getAllCallMessageSamePhone(phoneNumber: String): List<CallMessageData>

    fun updateOrderTopicQuickMsg(groupName: String, order: Int)

    /**
     * Declared non-null even though no item may have this order.
     */
    fun getTopicNameByOrder(order: Int): String

    fun updateIconTopicQuickMsg(groupName: String, icon: String)

    /**
     * Null when no row has this localId.
     */
    fun getMMSCallMessageByLocalId(localId: Long): CallMessageData?

    fun getItemCount(): Int

    /**
     * Oldest creation date over all stored rows.
     */
    fun getOldestCallMessageDate(): Long

    fun getAllCallMessage(): List<CallMessage>
}
