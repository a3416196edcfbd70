/*
 * Room DAO for delete_callmessageinfo. It has a REPLACE insert used as insert-or-update, an update
 * by primary key, and a read of the row matching an exact phone number.
 */
package com.obrerix.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obrerix.model.DeleteCallMessageInfo

@Dao
interface DeleteCallMessageInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateDeletedCallMessageInfo(deleteCallMessage: DeleteCallMessageInfo)

    @Update
    fun updateDeletedCallMessageInfo(deleteCallMessage: DeleteCallMessageInfo)

    @Query("SELECT * FROM delete_callmessageinfo WHERE phoneNumber=:phoneNumber")
    fun getDeleteCallMessageInfo(phoneNumber: String): DeleteCallMessageInfo
}
