/*
 * Room DAO for the blanklist table. REPLACE inserts also serve as updates, and deletes match by
 * primary key. Reads come either as LiveData sorted newest createDate first or as a one-time list
 * of phone numbers.
 */
package com.obrerix.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrerix.model.BlanklistItem

@Dao
interface BlanklistDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateBlanklistItem(blanklistItem: BlanklistItem)

    @Delete
    fun deleteBlanklistItem(blanklistItem: BlanklistItem)

    @Query("SELECT * from blanklist ORDER BY createDate DESC")
    fun getBlanklist(): LiveData<List<BlanklistItem>>

    @Query("SELECT phoneNumber from blanklist")
    fun getBlanklistNumbers(): List<String>
}
