/*
 * Room DAO for quickmsg items, which are grouped by qs_groupName and ordered by orderId.
 * Group-level order, icon, rename and delete queries touch every item sharing the group name.
 * Single-item writes use REPLACE inserts or a delete by primary key, and the list read is LiveData
 * sorted by orderId ascending.
 */
package com.obrerix.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrerix.model.QuickMsgItem

@Dao
interface QuickMsgListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateQuickMsgItem(quickMsgItem: QuickMsgItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAllQuickMsgItem(quickMsgItems: List<QuickMsgItem>)

    @Query("SELECT * from quickmsg ORDER BY orderId ASC")
    fun getQuickMsgList(): LiveData<List<QuickMsgItem>>

    @Query("UPDATE quickmsg SET orderId=:order WHERE qs_groupName == :groupName")
    fun updateOrderTopicQuickMsg(groupName: String, order: Int)

    /**
     * If several items share this orderId, which group name comes back is unspecified.
     */
    @Query("SELECT qs_groupName FROM quickmsg WHERE orderId == :order")
    fun getTopicNameByOrder(order: Int): String

    /**
     * Items whose qs_icon is NULL keep it.
     */
    @Query("UPDATE quickmsg SET qs_icon=:icon WHERE qs_groupName == :groupName AND qs_icon IS NOT NULL")
    fun updateIconTopicQuickMsg(groupName: String, icon: String)

    @Query("DELETE FROM quickmsg")
    fun deleteAll()

    @Delete
    fun deleteQuickMsgItem(quickMsgItem: QuickMsgItem)

    @Query("DELETE FROM quickmsg WHERE qs_groupName == :groupName")
    fun deleteQuickMsgItemByGroupName(groupName: String)

    /**
     * Renaming onto an existing group name merges both groups.
     */
    @Query("UPDATE quickmsg SET qs_groupName =:groupNameNew WHERE qs_groupName == :groupName")
    fun editGroupNameQuickMsg(groupName: String, groupNameNew: String)
}
