package com.obrerix.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obrerix.model.BlanklistItem
import com.obrerix.model.CallMessage
import com.obrerix.model.ContactInfo
import com.obrerix.model.DeleteCallMessageInfo
import com.obrerix.model.QuickMsgItem

/**
 * The app's one Room database. Room opens it through AppDatabase_Impl, which creates the five
 * tables and hands out one instance of each DAO.
 */
@Database(entities = [CallMessage::class, BlanklistItem::class, ContactInfo::class, DeleteCallMessageInfo::class, QuickMsgItem::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun callMessageDao(): CallMessageDao

    abstract fun blanklistDao(): BlanklistDao

    abstract fun contactInfoDao(): ContactInfoDao

    abstract fun deleteCallMessageInfoDao(): DeleteCallMessageInfoDao

    abstract fun quickMsgDao(): QuickMsgListDao
}
