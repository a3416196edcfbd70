/*
 * Declares the Room queries over call_message that AppDbHelper calls. Several reads add an
 * isBlocked column from a correlated subquery on blanklist. It holds the matching
 * blanklist_phone_number, or NULL when the number is not blanklisted. Grouped queries find each
 * phoneNumber's newest callMessageCreatedDate in a subquery and join it back on number and date.
 * Ties at that date can therefore yield several rows unless LIMIT 1 cuts them. Rows with
 * messageType 4 are the ones the Appt queries read and update; other queries select by localId,
 * status, id or date.
 */
package com.obrerix.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData

@Dao
interface CallMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCallMessage(callMessages: CallMessage)

    /**
     * The converter is scoped to this method alone; the other methods here do not get it.
     */
    @TypeConverters(BigIntegerTypeConverter::class)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCallMessages(callMessages: List<CallMessage>)

    @Update
    fun updateCallMessage(callMessage: CallMessage)

    @Query("SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c ORDER BY callMessageCreatedDate DESC")
    fun getAll(): LiveData<List<CallMessageData>>

    /**
     * Filters on status, while the other per-number lookups here filter on messageType.
     */
    @Query("SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c WHERE c.phoneNumber=:phoneNumber AND c.status == :type ORDER BY callMessageCreatedDate DESC")
    fun getAll(phoneNumber: String, type: Int): LiveData<List<CallMessageData>>

    @Query("SELECT * FROM call_message ORDER BY callMessageCreatedDate DESC LIMIT 100")
    fun getAllCallMessageLimit(): LiveData<List<CallMessageData>>

    /**
     * The comparison is strict, so a row updated exactly at lastSyncDate is excluded.
     */
    @Query("SELECT localId FROM call_message WHERE callMessageUpdatedDate < :lastSyncDate AND localId > 0")
    fun getAllLocalCallId(lastSyncDate: Long): List<Long>

    @Query("SELECT * FROM call_message WHERE callMessageUpdatedDate < :lastSyncDate AND localId > 0")
    fun getAllLocalCallMessage(lastSyncDate: Long): List<CallMessageData>

    /**
     * There is a LIMIT but no ORDER BY, so SQLite decides which 3000 ids come back.
     */
    @Query("SELECT localId FROM call_message WHERE callMessageUpdatedDate < :lastSyncDate AND localId > 0 LIMIT 3000")
    fun getAllLocalMessageId(lastSyncDate: Long): List<Long>

    /**
     * Only the status of each number's newest row counts. If two rows of a number tie at its
     * newest date, both are kept when either has status 0.
     */
    @Query("SELECT c1.* FROM call_message c1 INNER JOIN (SELECT phoneNumber ,MAX(callMessageCreatedDate) AS lastDate FROM call_message GROUP BY phoneNumber) c2 ON c1.phoneNumber = c2.phoneNumber AND c1.callMessageCreatedDate = c2.lastDate where c1.status == 0 ORDER BY callMessageCreatedDate DESC")
    fun getNonBlockPhoneNumbers(): LiveData<List<CallMessageData>>

    @Query("SELECT * FROM call_message WHERE phoneNumber=:phoneNumber AND messageType = :type ORDER BY callMessageCreatedDate DESC LIMIT 1")
    fun findLastCallMessage(phoneNumber: String, type: Int): CallMessage

    /**
     * Only blank records qualify, and LIMIT 1 cuts ties on the newest date.
     */
    @Query("SELECT c1.* FROM call_message c1 INNER JOIN (SELECT phoneNumber ,MAX(callMessageCreatedDate) AS lastDate FROM call_message WHERE isRecordBlank = 1 GROUP BY phoneNumber) c2 ON c1.phoneNumber = c2.phoneNumber AND c1.callMessageCreatedDate = c2.lastDate ORDER BY callMessageCreatedDate DESC LIMIT 1")
    fun getIdCallMessageBlank(): CallMessage

    /**
     * Same SQL as findLastCallMessage, so it also returns the newest matching row.
     */
    @Query("SELECT * FROM call_message WHERE phoneNumber=:phoneNumber AND messageType = :type ORDER BY callMessageCreatedDate DESC LIMIT 1")
    fun findFirstCallMessage(phoneNumber: String, type: Int): CallMessage

    /**
     * Per number, the subquery finds the date of its newest messageType 4 row. The join then
     * brings back every row of that number at that date, whatever its type. Those with isScheduled
     * 1 remain, and only the newest one is returned.
     */
    @Query("SELECT c1.* FROM call_message c1 INNER JOIN (SELECT phoneNumber ,MAX(callMessageCreatedDate) AS lastDate FROM call_message WHERE phoneNumber NOT NULL AND messageType = 4 GROUP BY phoneNumber) c2 ON c1.phoneNumber = c2.phoneNumber AND c1.callMessageCreatedDate = c2.lastDate where c1.isScheduled == 1 ORDER BY callMessageCreatedDate DESC LIMIT 1")
    fun getIdCallMessageApptBlank(): CallMessage

    @Query("DELETE FROM call_message")
    fun deleteAll()

    @Query("SELECT MAX(callMessageCreatedDate) FROM call_message")
    fun getLastCallDate(): Long

    /**
     * Only localId and messageType are checked. With no ORDER BY, which 1000 rows come back is
     * unspecified.
     */
    @Query("SELECT * FROM call_message WHERE localId > 0 AND messageType = :type LIMIT 1000")
    fun findDeletedLocalMessages(type: Int): List<CallMessage>

    /**
     * Both the list and each localId are wrapped in commas, so only whole ids match. Example: "3,
     * 12" loses its spaces and becomes ",3,12,". Then localId 12 matches ",12," but localId 1 does
     * not. An empty list becomes ",," and matches nothing.
     */
    @Query("DELETE FROM call_message WHERE instr(',' || replace(:localIds, ' ', '') || ',', ',' || localId || ',') > 0 AND messageType = :type")
    fun bulkDeleteCallMessageWhereLocalIdIn(localIds: String, type: Int)

    /**
     * Room binds the Boolean as 1 or 0.
     */
    @Query("UPDATE call_message SET isNew = :isNew WHERE id == :id")
    fun updateCallMessageField(id: Long, isNew: Boolean)

    /**
     * Both bounds are inclusive.
     */
    @Query("SELECT * FROM call_message WHERE callMessageCreatedDate >= :fromDate AND callMessageCreatedDate <= :toDate")
    fun getAllLocalCallMessageByDateRange(fromDate: Long, toDate: Long): LiveData<List<CallMessageData>>

    @Query("UPDATE call_message SET garreTroDate =:timeGarreTro WHERE id == :id")
    fun updateCallMessageGarreTroDate(id: Long, timeGarreTro: Long)

    @Query("SELECT * from call_message WHERE id == :id")
    fun getCallMessageById(id: Long): CallMessage

    @Query("SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c WHERE (c.phoneNumber=:phoneNumber AND c.messageType == 4) ORDER BY callMessageCreatedDate DESC")
    fun getAllApptCallMessageSame(phoneNumber: String): List<CallMessageData>

    /**
     * Updates all messageType 4 rows of the number at once.
     */
    @Query("UPDATE call_message SET taskId=:taskId, taskCreateDate=:taskCreateDate WHERE phoneNumber == :phoneNumber AND messageType = 4")
    fun updateCallMessageByPhoneNumber(phoneNumber: String, taskId: Int, taskCreateDate: Long)

    @Query("SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c WHERE messageType = 4 ORDER BY callMessageCreatedDate DESC")
    fun getAllCallMessageAppts(): LiveData<List<CallMessageData>>

    @Query("UPDATE call_message SET isCustom =:isCustom WHERE id == :id")
    fun updateCallMessageMMSField(id: Long, isCustom: Boolean)

    @Query("SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c WHERE id == :id")
    fun getCallMessageDataById(id: Long): CallMessageData

    /**
     * isScheduled defaults to true, so callers that omit it mark every messageType 4 row of the
     * number as scheduled.
     */
    @Query("UPDATE call_message SET apptNotes=:note, apptAddress=:address, apptCity=:city, apptName=:name, apptCallMessageDate =:date, isScheduled=:isScheduled WHERE phoneNumber == :phoneNumber AND messageType = 4")
    fun updateCallMessageByApptInfo(phoneNumber: String, date: Long, name: String, address: String, city: String, note: String, isScheduled: Boolean = true)

    @Query("SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c WHERE c.phoneNumber=:phoneNumber ORDER BY c.callMessageCreatedDate DESC")
    fun getAllCallMessageSamePhone(phoneNumber: String): List<CallMessageData>

    /**
     * The subquery takes the newest date among rows with this localId. The outer query then
     * matches on date alone, so any row created at that instant qualifies. For the single result,
     * Room returns the first row.
     */
    @Query("select * from call_message WHERE callMessageCreatedDate in (SELECT MAX(callMessageCreatedDate) FROM call_message WHERE localId == :localId)")
    fun getMMSCallMessageByLocalId(localId: Long): CallMessageData

    @Query("SELECT Count(*) FROM call_message")
    fun getItemCount(): Int

    @Query("SELECT min(callMessageCreatedDate) FROM call_message")
    fun getOldestCallMessageDate(): Long

    /**
     * No filter and no ORDER BY, so every row comes back in whatever order SQLite reads them.
     */
    @Query("SELECT * from call_message")
    fun getAllCallMessage(): List<CallMessage>
}
