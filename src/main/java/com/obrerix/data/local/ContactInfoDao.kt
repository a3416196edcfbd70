/*
 * Room DAO for contact_infos. Single and list inserts use REPLACE, so they also serve as updates.
 * The list insert and the update apply BigIntegerTypeConverter to their own parameters only. The
 * one read returns every stored contact_info_phone_number.
 */
package com.obrerix.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update
import com.obrerix.model.ContactInfo

@Dao
interface ContactInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateContactInfo(contactInfo: ContactInfo)

    @TypeConverters(BigIntegerTypeConverter::class)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateContactInfos(contactInfos: List<ContactInfo>)

    @TypeConverters(BigIntegerTypeConverter::class)
    @Update
    fun updateContactInfo(contactInfo: ContactInfo)

    @Query("SELECT contact_info_phone_number FROM contact_infos")
    fun getPhoneNumbers(): List<String>
}
