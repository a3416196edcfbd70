/*
 * Opens the database file through a RoomOpenHelper whose delegate holds the whole schema.
 * createAllTables builds a new file, dropAllTables clears it for a reset, and onValidateSchema
 * compares an existing file column by column before any DAO reads it. onOpen hands the open
 * database to the base class and starts change tracking for the five tables that
 * createInvalidationTracker lists, and the DAOs' LiveData queries rely on that tracking.
 * clearAllTables empties those tables in one transaction and then compacts the file. The five DAO
 * getters share this object as their lock and keep their DAO in volatile fields, so each DAO is
 * built once.
 */
package com.obrerix.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, found by Room.databaseBuilder from the class name. Creates
 * the five tables the DAO implementations query, checks an existing file against them on open,
 * and builds each DAO once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until callMessageDao() first runs. It is volatile so that the unlocked null check in the
  // getter sees a fully built DAO when another thread wrote it.
  private volatile CallMessageDao _callMessageDao;

  // Filled once by blanklistDao(), under the same once-only rule as the other DAO fields.
  private volatile BlanklistDao _blanklistDao;

  // Filled once by contactInfoDao(), and never reset while this database object lives.
  private volatile ContactInfoDao _contactInfoDao;

  // Filled once by deleteCallMessageInfoDao(), guarded by the same lock on this object.
  private volatile DeleteCallMessageInfoDao _deleteCallMessageInfoDao;

  // Filled once by quickMsgDao(). The field name differs from the getter's name, but both refer to
  // the one QuickMsgListDao.
  private volatile QuickMsgListDao _quickMsgListDao;

  // RoomDatabase calls this while it is being built, before any query runs. The helper returned
  // here is what getOpenHelper() later hands to clearAllTables and to every DAO statement.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must equal the @Database version. The two strings passed after the
    // delegate are the schema's identity hashes. RoomOpenHelper stores one in room_master_table
    // and compares it on each open to decide whether an existing file was built for this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column order here is the order CallMessageDao_Impl binds by position in its INSERT
        // and UPDATE. A column added here also needs a matching entry in onValidateSchema and a
        // new bound argument in both adapters, or writes fail or the file is rejected on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `call_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localId` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, `orgPhoneNumber` TEXT NOT NULL, `callMessageCreatedDate` INTEGER NOT NULL, `apptCallMessageDate` INTEGER NOT NULL, `scheduleToDate` INTEGER NOT NULL, `callMessageUpdatedDate` INTEGER NOT NULL, `scheduleCalFromDate` INTEGER NOT NULL, `scheduleCalEndDate` INTEGER NOT NULL, `count` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `mediaInfo` TEXT, `message` TEXT, `messages` TEXT, `eventSMSId` INTEGER NOT NULL, `eventTaskbarId` INTEGER NOT NULL, `eventAPPTId` INTEGER NOT NULL, `eventQuickTagId` INTEGER NOT NULL, `garreTroDate` INTEGER NOT NULL, `taskCreateDate` INTEGER NOT NULL, `apptCreateDate` INTEGER NOT NULL, `deleteCreateDate` INTEGER NOT NULL, `apptName` TEXT, `apptNotes` TEXT, `apptAddress` TEXT, `schedulePhone` TEXT, `scheduleEmail` TEXT, `isScheduled` INTEGER NOT NULL, `isScheduleMayBeHide` INTEGER NOT NULL, `isApptMerged` INTEGER NOT NULL, `isScheduleSMS` INTEGER NOT NULL, `isCallMessageTmp` INTEGER NOT NULL, `isScheduleDateHide` INTEGER NOT NULL, `isSkipDelete` INTEGER NOT NULL, `isAddedBlankRecord` INTEGER NOT NULL, `scheduleLatitude` REAL NOT NULL, `scheduleLongitude` REAL NOT NULL, `apptCity` TEXT, `isNew` INTEGER NOT NULL, `isReadMms` INTEGER NOT NULL, `isScheduleCameraSMS` INTEGER NOT NULL, `isScheduleCameraEmail` INTEGER NOT NULL, `scheduleCameraCompany` TEXT, `scheduleCameraName` TEXT, `scheduleCameraPhoneNumber` TEXT, `scheduleCameraMessage` TEXT, `isScheduleCameraAddress` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, `isImageMms` INTEGER NOT NULL, `isScheduleHide` INTEGER NOT NULL, `isRecordBlank` INTEGER NOT NULL, `isApptNote` INTEGER NOT NULL, `isAutoAddAppt` INTEGER NOT NULL, `isScheduleUnderline` INTEGER NOT NULL, `isScheduleBold` INTEGER NOT NULL, `isScheduleShowOption` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `quickTagId` INTEGER NOT NULL)");
        // Each side table keys on a phone number column, so a second row for the same number
        // conflicts with the first instead of adding a duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blanklist` (`blanklist_phone_number` TEXT NOT NULL, `blanklist_org_number` TEXT NOT NULL, `blanklist_contact_name` TEXT NOT NULL, `blanklist_created_date` INTEGER NOT NULL, PRIMARY KEY(`blanklist_phone_number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_infos` (`contact_info_phone_number` TEXT NOT NULL, `contact_info_contact_id` INTEGER NOT NULL, `contact_info_contact_name` TEXT NOT NULL, `contact_info_address_street` TEXT, `contact_info_address_city` TEXT, `contact_info_address_country` TEXT, PRIMARY KEY(`contact_info_phone_number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_call_message_infos` (`deleted_call_message_info_phone_number` TEXT NOT NULL, `deleted_call_message_info_deleted_time` INTEGER NOT NULL, PRIMARY KEY(`deleted_call_message_info_phone_number`))");
        // AUTOINCREMENT on quick_msg_id means an id freed by a delete is not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quick_msg_item` (`quick_msg_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topic_name` TEXT NOT NULL, `msg_title` TEXT NOT NULL, `msg_content` TEXT NOT NULL, `high_usage` INTEGER NOT NULL, `sort_topic` INTEGER NOT NULL, `sort_message` INTEGER NOT NULL, `icon` TEXT NOT NULL, `is_hi_intro` INTEGER NOT NULL)");
        // Room's own bookkeeping table sits beside the app tables. dropAllTables leaves it in
        // place, and IF NOT EXISTS lets this line run again after a reset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps exactly one row. Running createAllTables again
        // overwrites the stored hash rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '220fd0962936cb5c1846d43d0258d599')");
      }

      // Used when Room resets the file instead of migrating it. createAllTables then runs to
      // rebuild the five tables, so both methods must name the same tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the reset succeed on a file where some of the tables were never created.
        _db.execSQL("DROP TABLE IF EXISTS `call_message`");
        _db.execSQL("DROP TABLE IF EXISTS `blanklist`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_infos`");
        _db.execSQL("DROP TABLE IF EXISTS `deleted_call_message_infos`");
        _db.execSQL("DROP TABLE IF EXISTS `quick_msg_item`");
      }

      // Runs only when the file is first created, after the tables exist. Each callback registered
      // on the builder receives the new database in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder was given no callbacks, so the loop is skipped
        // rather than failing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so the base class holds the open database before the tracker setup and
        // callbacks below use it.
        mDatabase = _db;
        // Installs the change tracking for the tables named in createInvalidationTracker. Without
        // it, the DAOs' LiveData queries would never run again after a write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text search sync triggers before any migration alters tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration, since none of the five tables is a full-text search
      // table or a view.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * A table whose stored columns differ from these makes Room refuse to open the file, rather
       * than let a DAO read the wrong columns.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, the SQL type, whether it is NOT NULL, its position in the
        // primary key (1 for the key, 0 for the others) and a default value. For example, id is
        // INTEGER, NOT NULL, first key column, with no default. The map is sized for the 62
        // columns created above.
        final HashMap<String, TableInfo.Column> _columnsCallMessage = new HashMap<String, TableInfo.Column>(62);
        _columnsCallMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("orgPhoneNumber", new TableInfo.Column("orgPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("callMessageCreatedDate", new TableInfo.Column("callMessageCreatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("apptCallMessageDate", new TableInfo.Column("apptCallMessageDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("scheduleToDate", new TableInfo.Column("scheduleToDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("callMessageUpdatedDate", new TableInfo.Column("callMessageUpdatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("scheduleCalFromDate", new TableInfo.Column("scheduleCalFromDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("scheduleCalEndDate", new TableInfo.Column("scheduleCalEndDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Text columns without NOT NULL in createAllTables are marked false here. Changing the
        // nullability on one side alone makes validation fail on every open.
        _columnsCallMessage.put("mediaInfo", new TableInfo.Column("mediaInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("eventSMSId", new TableInfo.Column("eventSMSId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("eventTaskbarId", new TableInfo.Column("eventTaskbarId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("eventAPPTId", new TableInfo.Column("eventAPPTId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("eventQuickTagId", new TableInfo.Column("eventQuickTagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("garreTroDate", new TableInfo.Column("garreTroDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("taskCreateDate", new TableInfo.Column("taskCreateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("apptCreateDate", new TableInfo.Column("apptCreateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("deleteCreateDate", new TableInfo.Column("deleteCreateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("apptName", new TableInfo.Column("apptName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("apptNotes", new TableInfo.Column("apptNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("apptAddress", new TableInfo.Column("apptAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("schedulePhone", new TableInfo.Column("schedulePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("scheduleEmail", new TableInfo.Column("scheduleEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduled", new TableInfo.Column("isScheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduleMayBeHide", new TableInfo.Column("isScheduleMayBeHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isApptMerged", new TableInfo.Column("isApptMerged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduleSMS", new TableInfo.Column("isScheduleSMS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isCallMessageTmp", new TableInfo.Column("isCallMessageTmp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduleDateHide", new TableInfo.Column("isScheduleDateHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isSkipDelete", new TableInfo.Column("isSkipDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isAddedBlankRecord", new TableInfo.Column("isAddedBlankRecord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two coordinates are the only REAL columns in the table, matching the doubles the DAO
        // binds.
        _columnsCallMessage.put("scheduleLatitude", new TableInfo.Column("scheduleLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("scheduleLongitude", new TableInfo.Column("scheduleLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("apptCity", new TableInfo.Column("apptCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isReadMms", new TableInfo.Column("isReadMms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduleCameraSMS", new TableInfo.Column("isScheduleCameraSMS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduleCameraEmail", new TableInfo.Column("isScheduleCameraEmail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("scheduleCameraCompany", new TableInfo.Column("scheduleCameraCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("scheduleCameraName", new TableInfo.Column("scheduleCameraName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("scheduleCameraPhoneNumber", new TableInfo.Column("scheduleCameraPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("scheduleCameraMessage", new TableInfo.Column("scheduleCameraMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduleCameraAddress", new TableInfo.Column("isScheduleCameraAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isImageMms", new TableInfo.Column("isImageMms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduleHide", new TableInfo.Column("isScheduleHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isRecordBlank", new TableInfo.Column("isRecordBlank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isApptNote", new TableInfo.Column("isApptNote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isAutoAddAppt", new TableInfo.Column("isAutoAddAppt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduleUnderline", new TableInfo.Column("isScheduleUnderline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduleBold", new TableInfo.Column("isScheduleBold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isScheduleShowOption", new TableInfo.Column("isScheduleShowOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallMessage.put("quickTagId", new TableInfo.Column("quickTagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index or foreign key present on the
        // stored table makes the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallMessage = new TableInfo("call_message", _columnsCallMessage, _foreignKeysCallMessage, _indicesCallMessage);
        // Reads the columns, foreign keys and indices the file actually has. A table missing from
        // the file reads as empty and so never matches.
        final TableInfo _existingCallMessage = TableInfo.read(_db, "call_message");
        // Checking stops at the first table that differs. The message names the table and its
        // entity class and prints both descriptions, so the differing column can be found in the
        // failure text.
        if (! _infoCallMessage.equals(_existingCallMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "call_message(com.obrerix.model.CallMessage).\n"
                  + " Expected:\n" + _infoCallMessage + "\n"
                  + " Found:\n" + _existingCallMessage);
        }
        // blanklist_phone_number is the only key column, at position 1, and all four columns are
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBlanklist = new HashMap<String, TableInfo.Column>(4);
        _columnsBlanklist.put("blanklist_phone_number", new TableInfo.Column("blanklist_phone_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlanklist.put("blanklist_org_number", new TableInfo.Column("blanklist_org_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlanklist.put("blanklist_contact_name", new TableInfo.Column("blanklist_contact_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlanklist.put("blanklist_created_date", new TableInfo.Column("blanklist_created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlanklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlanklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlanklist = new TableInfo("blanklist", _columnsBlanklist, _foreignKeysBlanklist, _indicesBlanklist);
        final TableInfo _existingBlanklist = TableInfo.read(_db, "blanklist");
        if (! _infoBlanklist.equals(_existingBlanklist)) {
          return new RoomOpenHelper.ValidationResult(false, "blanklist(com.obrerix.model.BlanklistItem).\n"
                  + " Expected:\n" + _infoBlanklist + "\n"
                  + " Found:\n" + _existingBlanklist);
        }
        // Only the three address columns may be null. The phone number is the key, and the contact
        // id and name are required.
        final HashMap<String, TableInfo.Column> _columnsContactInfos = new HashMap<String, TableInfo.Column>(6);
        _columnsContactInfos.put("contact_info_phone_number", new TableInfo.Column("contact_info_phone_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfos.put("contact_info_contact_id", new TableInfo.Column("contact_info_contact_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfos.put("contact_info_contact_name", new TableInfo.Column("contact_info_contact_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfos.put("contact_info_address_street", new TableInfo.Column("contact_info_address_street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfos.put("contact_info_address_city", new TableInfo.Column("contact_info_address_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfos.put("contact_info_address_country", new TableInfo.Column("contact_info_address_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactInfos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactInfos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactInfos = new TableInfo("contact_infos", _columnsContactInfos, _foreignKeysContactInfos, _indicesContactInfos);
        final TableInfo _existingContactInfos = TableInfo.read(_db, "contact_infos");
        if (! _infoContactInfos.equals(_existingContactInfos)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_infos(com.obrerix.model.ContactInfo).\n"
                  + " Expected:\n" + _infoContactInfos + "\n"
                  + " Found:\n" + _existingContactInfos);
        }
        // Two columns only: the phone number as key, and the deletion time as a required integer.
        final HashMap<String, TableInfo.Column> _columnsDeletedCallMessageInfos = new HashMap<String, TableInfo.Column>(2);
        _columnsDeletedCallMessageInfos.put("deleted_call_message_info_phone_number", new TableInfo.Column("deleted_call_message_info_phone_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeletedCallMessageInfos.put("deleted_call_message_info_deleted_time", new TableInfo.Column("deleted_call_message_info_deleted_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeletedCallMessageInfos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeletedCallMessageInfos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeletedCallMessageInfos = new TableInfo("deleted_call_message_infos", _columnsDeletedCallMessageInfos, _foreignKeysDeletedCallMessageInfos, _indicesDeletedCallMessageInfos);
        final TableInfo _existingDeletedCallMessageInfos = TableInfo.read(_db, "deleted_call_message_infos");
        if (! _infoDeletedCallMessageInfos.equals(_existingDeletedCallMessageInfos)) {
          return new RoomOpenHelper.ValidationResult(false, "deleted_call_message_infos(com.obrerix.model.DeleteCallMessageInfo).\n"
                  + " Expected:\n" + _infoDeletedCallMessageInfos + "\n"
                  + " Found:\n" + _existingDeletedCallMessageInfos);
        }
        // All nine quick_msg_item columns are NOT NULL, with quick_msg_id as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsQuickMsgItem = new HashMap<String, TableInfo.Column>(9);
        _columnsQuickMsgItem.put("quick_msg_id", new TableInfo.Column("quick_msg_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMsgItem.put("topic_name", new TableInfo.Column("topic_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMsgItem.put("msg_title", new TableInfo.Column("msg_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMsgItem.put("msg_content", new TableInfo.Column("msg_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMsgItem.put("high_usage", new TableInfo.Column("high_usage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMsgItem.put("sort_topic", new TableInfo.Column("sort_topic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMsgItem.put("sort_message", new TableInfo.Column("sort_message", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMsgItem.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMsgItem.put("is_hi_intro", new TableInfo.Column("is_hi_intro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickMsgItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickMsgItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuickMsgItem = new TableInfo("quick_msg_item", _columnsQuickMsgItem, _foreignKeysQuickMsgItem, _indicesQuickMsgItem);
        final TableInfo _existingQuickMsgItem = TableInfo.read(_db, "quick_msg_item");
        if (! _infoQuickMsgItem.equals(_existingQuickMsgItem)) {
          return new RoomOpenHelper.ValidationResult(false, "quick_msg_item(com.obrerix.model.QuickMsgItem).\n"
                  + " Expected:\n" + _infoQuickMsgItem + "\n"
                  + " Found:\n" + _existingQuickMsgItem);
        }
        // Reached only when all five stored tables match the expected ones.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "220fd0962936cb5c1846d43d0258d599", "6ddb4fbdc9f2e7b9119e2d58d84e0727");
    // configuration.name is the database file name. With no name, the platform's SQLite helper
    // keeps the database in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory the builder was given. No file is opened here; that
    // happens on the first read or write.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers. A DAO LiveData query may only observe names
  // given here. Both maps are empty because no table has a full-text shadow table and there are no
  // views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "call_message","blanklist","contact_infos","deleted_call_message_infos","quick_msg_item");
  }

  // Deletes every row of all five tables but keeps the tables and room_master_table, so the schema
  // stays valid for the next open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread. The deletes, checkpoint and VACUUM below block until
    // they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class so Room's transaction bookkeeping sees it. All five deletes
      // commit together or none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `call_message`");
      _db.execSQL("DELETE FROM `blanklist`");
      _db.execSQL("DELETE FROM `contact_infos`");
      _db.execSQL("DELETE FROM `deleted_call_message_infos`");
      _db.execSQL("DELETE FROM `quick_msg_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended, so the write-ahead log is copied back into the main
      // file. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When a caller already held one, endTransaction
      // above closed only the inner level, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking. The first test skips the lock once the DAO exists, and the second
  // stops two threads that both saw null from building two DAOs.
  @Override
  public CallMessageDao callMessageDao() {
    if (_callMessageDao != null) {
      return _callMessageDao;
    } else {
      synchronized(this) {
        if(_callMessageDao == null) {
          _callMessageDao = new CallMessageDao_Impl(this);
        }
        return _callMessageDao;
      }
    }
  }

  // Same once-only pattern as callMessageDao(), locking on this database object, which the other
  // DAO getters also use.
  @Override
  public BlanklistDao blanklistDao() {
    if (_blanklistDao != null) {
      return _blanklistDao;
    } else {
      synchronized(this) {
        if(_blanklistDao == null) {
          _blanklistDao = new BlanklistDao_Impl(this);
        }
        return _blanklistDao;
      }
    }
  }

  // Same pattern. A caller blocks only while another thread builds one of the DAOs.
  @Override
  public ContactInfoDao contactInfoDao() {
    if (_contactInfoDao != null) {
      return _contactInfoDao;
    } else {
      synchronized(this) {
        if(_contactInfoDao == null) {
          _contactInfoDao = new ContactInfoDao_Impl(this);
        }
        return _contactInfoDao;
      }
    }
  }

  // Same pattern. The DAO is built with this database, and every statement it runs goes through
  // it.
  @Override
  public DeleteCallMessageInfoDao deleteCallMessageInfoDao() {
    if (_deleteCallMessageInfoDao != null) {
      return _deleteCallMessageInfoDao;
    } else {
      synchronized(this) {
        if(_deleteCallMessageInfoDao == null) {
          _deleteCallMessageInfoDao = new DeleteCallMessageInfoDao_Impl(this);
        }
        return _deleteCallMessageInfoDao;
      }
    }
  }

  // Same pattern, caching the QuickMsgListDao_Impl for the life of this database object.
  @Override
  public QuickMsgListDao quickMsgDao() {
    if (_quickMsgListDao != null) {
      return _quickMsgListDao;
    } else {
      synchronized(this) {
        if(_quickMsgListDao == null) {
          _quickMsgListDao = new QuickMsgListDao_Impl(this);
        }
        return _quickMsgListDao;
      }
    }
  }
}
