/*
 * Maps CallMessage objects to and from call_message rows. Two adapters bind all 62 columns by
 * position, one for insert-or-replace and one for a full-row update. Seven shared statements cover
 * narrow deletes and updates, and every read goes through one cursor converter that finds columns
 * by name. Writes follow one path: acquire the statement, bind, run it in a transaction, release
 * it. Reads either return a finished result on the calling thread or return LiveData that Room
 * runs again when call_message, and for some queries blanklist, changes. Several properties are
 * stored under other column names, such as date in callMessageCreatedDate and callType in status.
 */
package com.obrerix.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrerix.model.CallMessage;
import com.obrerix.model.CallMessageData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the call_message table. Every query is the one CallMessageDao declares, with its
 * arguments bound as parameters. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CallMessageDao_Impl implements CallMessageDao {
  // The database every statement here runs on. Its transaction methods wrap each write, and its
  // invalidation tracker drives the LiveData reads.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE and reuses it for each entity written, whether one or a
  // list.
  private final EntityInsertionAdapter<CallMessage> __insertionAdapterOfCallMessage;

  // Holds the compiled full-row UPDATE keyed on id. Its handle() returns the number of rows
  // changed, which updateCallMessage does not pass on.
  private final EntityDeletionOrUpdateAdapter<CallMessage> __updateAdapterOfCallMessage;

  // Each SharedSQLiteStatement keeps one compiled statement that acquire() hands out and release()
  // takes back, so this fixed SQL is not compiled again on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The bulk delete statement has only two placeholders however many ids are passed, so one
  // compiled form serves every call.
  private final SharedSQLiteStatement __preparedStmtOfBulkDeleteCallMessageWhereLocalIdIn;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCallMessageField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCallMessageGarreTroDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCallMessageByPhoneNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCallMessageMMSField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCallMessageByApptInfo;

  // Only prepares the adapters and statements. No SQL runs until a DAO method is called, and each
  // statement is compiled on its first acquire.
  public CallMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter fixes the column list once, and every insert binds into the same 62
    // slots.
    this.__insertionAdapterOfCallMessage = new EntityInsertionAdapter<CallMessage>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so a new row gets the next free id. Any other id replaces
        // the row stored under it.
        return "INSERT OR REPLACE INTO `call_message` (`id`,`localId`,`phoneNumber`,`orgPhoneNumber`,`callMessageCreatedDate`,`apptCallMessageDate`,`scheduleToDate`,`callMessageUpdatedDate`,`scheduleCalFromDate`,`scheduleCalEndDate`,`count`,`duration`,`messageType`,`mediaInfo`,`message`,`messages`,`eventSMSId`,`eventTaskbarId`,`eventAPPTId`,`eventQuickTagId`,`garreTroDate`,`taskCreateDate`,`apptCreateDate`,`deleteCreateDate`,`apptName`,`apptNotes`,`apptAddress`,`schedulePhone`,`scheduleEmail`,`isScheduled`,`isScheduleMayBeHide`,`isApptMerged`,`isScheduleSMS`,`isCallMessageTmp`,`isScheduleDateHide`,`isSkipDelete`,`isAddedBlankRecord`,`scheduleLatitude`,`scheduleLongitude`,`apptCity`,`isNew`,`isReadMms`,`isScheduleCameraSMS`,`isScheduleCameraEmail`,`scheduleCameraCompany`,`scheduleCameraName`,`scheduleCameraPhoneNumber`,`scheduleCameraMessage`,`isScheduleCameraAddress`,`isCustom`,`isImageMms`,`isScheduleHide`,`isRecordBlank`,`isApptNote`,`isAutoAddAppt`,`isScheduleUnderline`,`isScheduleBold`,`isScheduleShowOption`,`status`,`isDeleted`,`taskId`,`quickTagId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds arguments in the column order of createQuery. The numbers must stay in step with
      // that list, because a shift by one writes every later value into the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, CallMessage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocalId());
        // phoneNumber and orgPhoneNumber are NOT NULL columns with no default, so a null bound
        // here makes the insert fail instead of storing the row.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getOrgPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrgPhoneNumber());
        }
        // The date property goes into callMessageCreatedDate, scheduleFromDate into
        // apptCallMessageDate and scheduleDateLastUpdate into callMessageUpdatedDate. The
        // converter reads each back under the same pairing.
        stmt.bindLong(5, value.getDate());
        stmt.bindLong(6, value.getScheduleFromDate());
        stmt.bindLong(7, value.getScheduleToDate());
        stmt.bindLong(8, value.getScheduleDateLastUpdate());
        stmt.bindLong(9, value.getScheduleCalFromDate());
        stmt.bindLong(10, value.getScheduleCalEndDate());
        stmt.bindLong(11, value.getCount());
        stmt.bindLong(12, value.getDuration());
        // The type property is stored in messageType, the column most queries filter with
        // messageType = ?.
        stmt.bindLong(13, value.getType());
        if (value.getMediaInfo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMediaInfo());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMessage());
        }
        if (value.getMessages() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMessages());
        }
        stmt.bindLong(17, value.getEventSMSId());
        stmt.bindLong(18, value.getEventTaskbarId());
        stmt.bindLong(19, value.getEventAPPTId());
        stmt.bindLong(20, value.getEventQuickTagId());
        stmt.bindLong(21, value.getGarreTroDate());
        stmt.bindLong(22, value.getTaskCreateDate());
        stmt.bindLong(23, value.getApptCreateDate());
        stmt.bindLong(24, value.getDeleteCreateDate());
        // The schedule name, note and address are stored in the apptName, apptNotes and
        // apptAddress columns.
        if (value.getScheduleName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getScheduleName());
        }
        if (value.getScheduleNote() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getScheduleNote());
        }
        if (value.getScheduleAddress() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getScheduleAddress());
        }
        if (value.getSchedulePhone() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSchedulePhone());
        }
        if (value.getScheduleEmail() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getScheduleEmail());
        }
        // Booleans are stored as 1 or 0. The converter reads any nonzero value back as true.
        final int _tmp_isScheduled;
        _tmp_isScheduled = value.isScheduled() ? 1 : 0;
        stmt.bindLong(30, _tmp_isScheduled);
        final int _tmp_isScheduleMayBeHide;
        _tmp_isScheduleMayBeHide = value.isScheduleMayBeHide() ? 1 : 0;
        stmt.bindLong(31, _tmp_isScheduleMayBeHide);
        final int _tmp_isApptMerged;
        _tmp_isApptMerged = value.isApptMerged() ? 1 : 0;
        stmt.bindLong(32, _tmp_isApptMerged);
        final int _tmp_isScheduleSMS;
        _tmp_isScheduleSMS = value.isScheduleSMS() ? 1 : 0;
        stmt.bindLong(33, _tmp_isScheduleSMS);
        final int _tmp_isCallMessageTmp;
        _tmp_isCallMessageTmp = value.isCallMessageTmp() ? 1 : 0;
        stmt.bindLong(34, _tmp_isCallMessageTmp);
        final int _tmp_isScheduleDateHide;
        _tmp_isScheduleDateHide = value.isScheduleDateHide() ? 1 : 0;
        stmt.bindLong(35, _tmp_isScheduleDateHide);
        final int _tmp_isSkipDelete;
        _tmp_isSkipDelete = value.isSkipDelete() ? 1 : 0;
        stmt.bindLong(36, _tmp_isSkipDelete);
        final int _tmp_isAddedBlankRecord;
        _tmp_isAddedBlankRecord = value.isAddedBlankRecord() ? 1 : 0;
        stmt.bindLong(37, _tmp_isAddedBlankRecord);
        // Both coordinates are bound as doubles into the REAL columns. Only a value's exact bits
        // survive, not its formatting.
        stmt.bindDouble(38, value.getScheduleLatitude());
        stmt.bindDouble(39, value.getScheduleLongitude());
        // The scheduleCity property is stored in apptCity.
        if (value.getScheduleCity() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getScheduleCity());
        }
        final int _tmp_isNew;
        _tmp_isNew = value.isNew() ? 1 : 0;
        stmt.bindLong(41, _tmp_isNew);
        final int _tmp_isReadMms;
        _tmp_isReadMms = value.isReadMms() ? 1 : 0;
        stmt.bindLong(42, _tmp_isReadMms);
        final int _tmp_isScheduleCameraSMS;
        _tmp_isScheduleCameraSMS = value.isScheduleCameraSMS() ? 1 : 0;
        stmt.bindLong(43, _tmp_isScheduleCameraSMS);
        final int _tmp_isScheduleCameraEmail;
        _tmp_isScheduleCameraEmail = value.isScheduleCameraEmail() ? 1 : 0;
        stmt.bindLong(44, _tmp_isScheduleCameraEmail);
        if (value.getScheduleCameraCompany() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getScheduleCameraCompany());
        }
        if (value.getScheduleCameraName() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getScheduleCameraName());
        }
        if (value.getScheduleCameraPhoneNumber() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getScheduleCameraPhoneNumber());
        }
        if (value.getScheduleCameraMessage() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getScheduleCameraMessage());
        }
        final int _tmp_isScheduleCameraAddress;
        _tmp_isScheduleCameraAddress = value.isScheduleCameraAddress() ? 1 : 0;
        stmt.bindLong(49, _tmp_isScheduleCameraAddress);
        // isMmsCustom is stored in the isCustom column, the same column updateCallMessageMMSField
        // sets on its own.
        final int _tmp_isMmsCustom;
        _tmp_isMmsCustom = value.isMmsCustom() ? 1 : 0;
        stmt.bindLong(50, _tmp_isMmsCustom);
        final int _tmp_isImageMms;
        _tmp_isImageMms = value.isImageMms() ? 1 : 0;
        stmt.bindLong(51, _tmp_isImageMms);
        final int _tmp_isScheduleHide;
        _tmp_isScheduleHide = value.isScheduleHide() ? 1 : 0;
        stmt.bindLong(52, _tmp_isScheduleHide);
        final int _tmp_isRecordBlank;
        _tmp_isRecordBlank = value.isRecordBlank() ? 1 : 0;
        stmt.bindLong(53, _tmp_isRecordBlank);
        final int _tmp_isApptNote;
        _tmp_isApptNote = value.isApptNote() ? 1 : 0;
        stmt.bindLong(54, _tmp_isApptNote);
        final int _tmp_isAutoAddAppt;
        _tmp_isAutoAddAppt = value.isAutoAddAppt() ? 1 : 0;
        stmt.bindLong(55, _tmp_isAutoAddAppt);
        final int _tmp_isScheduleUnderline;
        _tmp_isScheduleUnderline = value.isScheduleUnderline() ? 1 : 0;
        stmt.bindLong(56, _tmp_isScheduleUnderline);
        final int _tmp_isScheduleBold;
        _tmp_isScheduleBold = value.isScheduleBold() ? 1 : 0;
        stmt.bindLong(57, _tmp_isScheduleBold);
        final int _tmp_isScheduleShowOption;
        _tmp_isScheduleShowOption = value.isScheduleShowOption() ? 1 : 0;
        stmt.bindLong(58, _tmp_isScheduleShowOption);
        // callType is stored in status, the column that getAll(phoneNumber, type) and
        // getNonBlockPhoneNumbers filter on.
        stmt.bindLong(59, value.getCallType());
        final int _tmp_isDeleted;
        _tmp_isDeleted = value.isDeleted() ? 1 : 0;
        stmt.bindLong(60, _tmp_isDeleted);
        // taskId and quickTagId are bound from int values, and updateCallMessageByPhoneNumber can
        // later overwrite taskId for many rows at once.
        stmt.bindLong(61, value.getTaskId());
        stmt.bindLong(62, value.getQuickTagId());
      }
    };
    // UPDATE OR ABORT means a constraint failure, such as a null phone number, aborts the
    // statement. The exception then leaves updateCallMessage's transaction uncommitted.
    this.__updateAdapterOfCallMessage = new EntityDeletionOrUpdateAdapter<CallMessage>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `call_message` SET `id` = ?,`localId` = ?,`phoneNumber` = ?,`orgPhoneNumber` = ?,`callMessageCreatedDate` = ?,`apptCallMessageDate` = ?,`scheduleToDate` = ?,`callMessageUpdatedDate` = ?,`scheduleCalFromDate` = ?,`scheduleCalEndDate` = ?,`count` = ?,`duration` = ?,`messageType` = ?,`mediaInfo` = ?,`message` = ?,`messages` = ?,`eventSMSId` = ?,`eventTaskbarId` = ?,`eventAPPTId` = ?,`eventQuickTagId` = ?,`garreTroDate` = ?,`taskCreateDate` = ?,`apptCreateDate` = ?,`deleteCreateDate` = ?,`apptName` = ?,`apptNotes` = ?,`apptAddress` = ?,`schedulePhone` = ?,`scheduleEmail` = ?,`isScheduled` = ?,`isScheduleMayBeHide` = ?,`isApptMerged` = ?,`isScheduleSMS` = ?,`isCallMessageTmp` = ?,`isScheduleDateHide` = ?,`isSkipDelete` = ?,`isAddedBlankRecord` = ?,`scheduleLatitude` = ?,`scheduleLongitude` = ?,`apptCity` = ?,`isNew` = ?,`isReadMms` = ?,`isScheduleCameraSMS` = ?,`isScheduleCameraEmail` = ?,`scheduleCameraCompany` = ?,`scheduleCameraName` = ?,`scheduleCameraPhoneNumber` = ?,`scheduleCameraMessage` = ?,`isScheduleCameraAddress` = ?,`isCustom` = ?,`isImageMms` = ?,`isScheduleHide` = ?,`isRecordBlank` = ?,`isApptNote` = ?,`isAutoAddAppt` = ?,`isScheduleUnderline` = ?,`isScheduleBold` = ?,`isScheduleShowOption` = ?,`status` = ?,`isDeleted` = ?,`taskId` = ?,`quickTagId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallMessage value) {
        // Arguments 1 to 62 repeat the insert binding exactly, including id, so the SET writes the
        // row's id back unchanged.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocalId());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getOrgPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrgPhoneNumber());
        }
        // Same pairing of properties and columns as the insert: date to callMessageCreatedDate,
        // scheduleFromDate to apptCallMessageDate, scheduleDateLastUpdate to
        // callMessageUpdatedDate.
        stmt.bindLong(5, value.getDate());
        stmt.bindLong(6, value.getScheduleFromDate());
        stmt.bindLong(7, value.getScheduleToDate());
        stmt.bindLong(8, value.getScheduleDateLastUpdate());
        stmt.bindLong(9, value.getScheduleCalFromDate());
        stmt.bindLong(10, value.getScheduleCalEndDate());
        stmt.bindLong(11, value.getCount());
        stmt.bindLong(12, value.getDuration());
        stmt.bindLong(13, value.getType());
        if (value.getMediaInfo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMediaInfo());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMessage());
        }
        if (value.getMessages() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMessages());
        }
        stmt.bindLong(17, value.getEventSMSId());
        stmt.bindLong(18, value.getEventTaskbarId());
        stmt.bindLong(19, value.getEventAPPTId());
        stmt.bindLong(20, value.getEventQuickTagId());
        stmt.bindLong(21, value.getGarreTroDate());
        stmt.bindLong(22, value.getTaskCreateDate());
        stmt.bindLong(23, value.getApptCreateDate());
        stmt.bindLong(24, value.getDeleteCreateDate());
        if (value.getScheduleName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getScheduleName());
        }
        if (value.getScheduleNote() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getScheduleNote());
        }
        if (value.getScheduleAddress() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getScheduleAddress());
        }
        if (value.getSchedulePhone() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSchedulePhone());
        }
        if (value.getScheduleEmail() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getScheduleEmail());
        }
        // Each flag is written as 1 or 0, as in the insert, so an update never stores any other
        // integer in these columns.
        final int _tmp_isScheduled;
        _tmp_isScheduled = value.isScheduled() ? 1 : 0;
        stmt.bindLong(30, _tmp_isScheduled);
        final int _tmp_isScheduleMayBeHide;
        _tmp_isScheduleMayBeHide = value.isScheduleMayBeHide() ? 1 : 0;
        stmt.bindLong(31, _tmp_isScheduleMayBeHide);
        final int _tmp_isApptMerged;
        _tmp_isApptMerged = value.isApptMerged() ? 1 : 0;
        stmt.bindLong(32, _tmp_isApptMerged);
        final int _tmp_isScheduleSMS;
        _tmp_isScheduleSMS = value.isScheduleSMS() ? 1 : 0;
        stmt.bindLong(33, _tmp_isScheduleSMS);
        final int _tmp_isCallMessageTmp;
        _tmp_isCallMessageTmp = value.isCallMessageTmp() ? 1 : 0;
        stmt.bindLong(34, _tmp_isCallMessageTmp);
        final int _tmp_isScheduleDateHide;
        _tmp_isScheduleDateHide = value.isScheduleDateHide() ? 1 : 0;
        stmt.bindLong(35, _tmp_isScheduleDateHide);
        final int _tmp_isSkipDelete;
        _tmp_isSkipDelete = value.isSkipDelete() ? 1 : 0;
        stmt.bindLong(36, _tmp_isSkipDelete);
        final int _tmp_isAddedBlankRecord;
        _tmp_isAddedBlankRecord = value.isAddedBlankRecord() ? 1 : 0;
        stmt.bindLong(37, _tmp_isAddedBlankRecord);
        stmt.bindDouble(38, value.getScheduleLatitude());
        stmt.bindDouble(39, value.getScheduleLongitude());
        if (value.getScheduleCity() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getScheduleCity());
        }
        final int _tmp_isNew;
        _tmp_isNew = value.isNew() ? 1 : 0;
        stmt.bindLong(41, _tmp_isNew);
        final int _tmp_isReadMms;
        _tmp_isReadMms = value.isReadMms() ? 1 : 0;
        stmt.bindLong(42, _tmp_isReadMms);
        final int _tmp_isScheduleCameraSMS;
        _tmp_isScheduleCameraSMS = value.isScheduleCameraSMS() ? 1 : 0;
        stmt.bindLong(43, _tmp_isScheduleCameraSMS);
        final int _tmp_isScheduleCameraEmail;
        _tmp_isScheduleCameraEmail = value.isScheduleCameraEmail() ? 1 : 0;
        stmt.bindLong(44, _tmp_isScheduleCameraEmail);
        if (value.getScheduleCameraCompany() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getScheduleCameraCompany());
        }
        if (value.getScheduleCameraName() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getScheduleCameraName());
        }
        if (value.getScheduleCameraPhoneNumber() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getScheduleCameraPhoneNumber());
        }
        if (value.getScheduleCameraMessage() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getScheduleCameraMessage());
        }
        final int _tmp_isScheduleCameraAddress;
        _tmp_isScheduleCameraAddress = value.isScheduleCameraAddress() ? 1 : 0;
        stmt.bindLong(49, _tmp_isScheduleCameraAddress);
        // isMmsCustom goes to isCustom here too. A full-row update therefore overwrites any value
        // set earlier by updateCallMessageMMSField.
        final int _tmp_isMmsCustom;
        _tmp_isMmsCustom = value.isMmsCustom() ? 1 : 0;
        stmt.bindLong(50, _tmp_isMmsCustom);
        final int _tmp_isImageMms;
        _tmp_isImageMms = value.isImageMms() ? 1 : 0;
        stmt.bindLong(51, _tmp_isImageMms);
        final int _tmp_isScheduleHide;
        _tmp_isScheduleHide = value.isScheduleHide() ? 1 : 0;
        stmt.bindLong(52, _tmp_isScheduleHide);
        final int _tmp_isRecordBlank;
        _tmp_isRecordBlank = value.isRecordBlank() ? 1 : 0;
        stmt.bindLong(53, _tmp_isRecordBlank);
        final int _tmp_isApptNote;
        _tmp_isApptNote = value.isApptNote() ? 1 : 0;
        stmt.bindLong(54, _tmp_isApptNote);
        final int _tmp_isAutoAddAppt;
        _tmp_isAutoAddAppt = value.isAutoAddAppt() ? 1 : 0;
        stmt.bindLong(55, _tmp_isAutoAddAppt);
        final int _tmp_isScheduleUnderline;
        _tmp_isScheduleUnderline = value.isScheduleUnderline() ? 1 : 0;
        stmt.bindLong(56, _tmp_isScheduleUnderline);
        final int _tmp_isScheduleBold;
        _tmp_isScheduleBold = value.isScheduleBold() ? 1 : 0;
        stmt.bindLong(57, _tmp_isScheduleBold);
        final int _tmp_isScheduleShowOption;
        _tmp_isScheduleShowOption = value.isScheduleShowOption() ? 1 : 0;
        stmt.bindLong(58, _tmp_isScheduleShowOption);
        // callType is written to status. A full-row update replaces status along with every other
        // column.
        stmt.bindLong(59, value.getCallType());
        final int _tmp_isDeleted;
        _tmp_isDeleted = value.isDeleted() ? 1 : 0;
        stmt.bindLong(60, _tmp_isDeleted);
        stmt.bindLong(61, value.getTaskId());
        stmt.bindLong(62, value.getQuickTagId());
        // Argument 63 is the WHERE key: the row is found by the id the object holds now.
        stmt.bindLong(63, value.getId());
      }
    };
    // Deletes every row but keeps the table's AUTOINCREMENT counter, so rows inserted later still
    // get ids above any used before.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM call_message";
        return _query;
      }
    };
    // Worked example: with localIds "12, 7", the spaces are removed, giving ",12,7,". A row with
    // localId 7 builds ",7,", which is found; localId 1 builds ",1,", which is not. The
    // surrounding commas stop partial digit matches.
    this.__preparedStmtOfBulkDeleteCallMessageWhereLocalIdIn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM call_message WHERE instr(',' || replace(?, ' ', '') || ',', ',' || localId || ',') > 0 AND messageType = ?";
        return _query;
      }
    };
    // Sets only the isNew flag of the row with this id and leaves every other column as it is.
    this.__preparedStmtOfUpdateCallMessageField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE call_message SET isNew = ? WHERE id == ?";
        return _query;
      }
    };
    // Sets only garreTroDate of one row by id. An id with no row changes nothing.
    this.__preparedStmtOfUpdateCallMessageGarreTroDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE call_message SET garreTroDate =? WHERE id == ?";
        return _query;
      }
    };
    // Stamps the task id and date on every messageType 4 row of the number, not only the newest
    // one.
    this.__preparedStmtOfUpdateCallMessageByPhoneNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE call_message SET taskId=?, taskCreateDate=? WHERE phoneNumber == ? AND messageType = 4";
        return _query;
      }
    };
    // Sets only the isCustom column, which the entity exposes as isMmsCustom.
    this.__preparedStmtOfUpdateCallMessageMMSField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE call_message SET isCustom =? WHERE id == ?";
        return _query;
      }
    };
    // Writes the same appointment details into every messageType 4 row of the number. The date
    // goes to apptCallMessageDate.
    this.__preparedStmtOfUpdateCallMessageByApptInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE call_message SET apptNotes=?, apptAddress=?, apptCity=?, apptName=?, apptCallMessageDate =?, isScheduled=? WHERE phoneNumber == ? AND messageType = 4";
        return _query;
      }
    };
  }

  // The insert runs inside its own transaction. An insert that throws skips
  // setTransactionSuccessful, so endTransaction rolls it back.
  @Override
  public void insertCallMessage(final CallMessage callMessages) {
    // Throws when the context of a suspending Room transaction reaches this call on a thread that
    // is not inside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallMessage.insert(callMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An empty list runs an empty transaction and writes nothing.
  @Override
  public void insertCallMessages(final List<CallMessage> callMessages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part way leaves none of it
      // applied.
      __insertionAdapterOfCallMessage.insert(callMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row is found by the id the object carries. A not-yet-saved object holding id 0 never
  // matches, because the insert turns 0 into NULL and so never stores 0.
  @Override
  public void updateCallMessage(final CallMessage callMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no stored row changes nothing, and nothing is inserted.
      __updateAdapterOfCallMessage.handle(callMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every call_message row in one transaction. LiveData queries on the table then run
  // again and come back empty.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void bulkDeleteCallMessageWhereLocalIdIn(final String localIds, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfBulkDeleteCallMessageWhereLocalIdIn.acquire();
    // The ids arrive as one comma-joined string bound to a single placeholder. Each row's
    // localId is looked up in that list, so one id or several ids both match.
    int _argIndex = 1;
    // A null list binds NULL. Concatenating NULL gives NULL, instr of NULL is NULL, and NULL > 0
    // is not true, so no row is deleted.
    if (localIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localIds);
    }
    _argIndex = 2;
    // Only rows of this messageType are removed. Rows with the same local ids under another type
    // stay.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfBulkDeleteCallMessageWhereLocalIdIn.release(_stmt);
    }
  }

  // Binding follows the placeholders: the flag first for SET, the id second for WHERE. An unknown
  // id updates nothing and raises no error.
  @Override
  public void updateCallMessageField(final long id, final boolean isNew) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallMessageField.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isNew ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCallMessageField.release(_stmt);
    }
  }

  // The new date is bound before the id, matching the SET placeholder before the WHERE
  // placeholder.
  @Override
  public void updateCallMessageGarreTroDate(final long id, final long timeGarreTro) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallMessageGarreTroDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeGarreTro);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCallMessageGarreTroDate.release(_stmt);
    }
  }

  // Only rows of messageType 4 for this number change. A null number binds NULL, and phoneNumber
  // == NULL is never true, so nothing changes.
  @Override
  public void updateCallMessageByPhoneNumber(final String phoneNumber, final int taskId, final long taskCreateDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallMessageByPhoneNumber.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, taskId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, taskCreateDate);
    _argIndex = 3;
    if (phoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCallMessageByPhoneNumber.release(_stmt);
    }
  }

  // The boolean is converted to 1 or 0 before binding, as the adapters do, so the column keeps
  // only those two values.
  @Override
  public void updateCallMessageMMSField(final long id, final boolean isCustom) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallMessageMMSField.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isCustom ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCallMessageMMSField.release(_stmt);
    }
  }

  // The arguments are not bound in their declared order. note fills apptNotes first, then address,
  // city and name, then date into apptCallMessageDate and the flag into isScheduled, with the
  // phone number last for the WHERE clause.
  @Override
  public void updateCallMessageByApptInfo(final String phoneNumber, final long date, final String name, final String address, final String city, final String note, final boolean isScheduled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallMessageByApptInfo.acquire();
    int _argIndex = 1;
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    _argIndex = 2;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 3;
    if (city == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, city);
    }
    _argIndex = 4;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 5;
    // date lands in apptCallMessageDate, the column the converter reads into scheduleFromDate.
    _stmt.bindLong(_argIndex, date);
    _argIndex = 6;
    final int _tmp_5;
    _tmp_5 = isScheduled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_5);
    _argIndex = 7;
    if (phoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCallMessageByApptInfo.release(_stmt);
    }
  }

  // Returns at once. The query first runs when the LiveData gains an active observer, then again
  // on Room's query executor whenever blanklist or call_message changes.
  @Override
  public LiveData<List<CallMessageData>> getAll() {
    // The isBlocked column has no field in CallMessageData, so it is read by no one; the
    // rows come newest first.
    final String _sql = "SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c ORDER BY callMessageCreatedDate DESC";
    // The statement comes from a shared pool. It must stay bound for every later run, so it is
    // released only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed because the subquery reads blanklist. The false argument runs each
    // query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"blanklist","call_message"}, false, new Callable<List<CallMessageData>>() {
      @Override
      public List<CallMessageData> call() throws Exception {
        // The false argument means the cursor is not copied before reading, and null means the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count. No matching rows give an empty list, never null.
          final List<CallMessageData> _result = new ArrayList<CallMessageData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallMessageData _item;
            final CallMessage _tmpCallMessage;
            _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
            // Each row becomes a new CallMessageData that holds only the converted CallMessage.
            _item = new CallMessageData();
            _item.setCallMessage(_tmpCallMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage collected and returns the statement to the pool. Until
      // then, each run reuses its bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The type argument is compared with status, the column the converter reads into callType, while
  // the other methods compare a type with messageType. A null number binds NULL and gives an empty
  // list.
  @Override
  public LiveData<List<CallMessageData>> getAll(final String phoneNumber, final int type) {
    final String _sql = "SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c WHERE c.phoneNumber=? AND c.status == ? ORDER BY callMessageCreatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return __db.getInvalidationTracker().createLiveData(new String[]{"blanklist","call_message"}, false, new Callable<List<CallMessageData>>() {
      @Override
      public List<CallMessageData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CallMessageData> _result = new ArrayList<CallMessageData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallMessageData _item;
            final CallMessage _tmpCallMessage;
            _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
            _item = new CallMessageData();
            _item.setCallMessage(_tmpCallMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // At most the 100 newest rows. Only call_message is observed, since this query does not read
  // blanklist.
  @Override
  public LiveData<List<CallMessageData>> getAllCallMessageLimit() {
    final String _sql = "SELECT * FROM call_message ORDER BY callMessageCreatedDate DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"call_message"}, false, new Callable<List<CallMessageData>>() {
      @Override
      public List<CallMessageData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CallMessageData> _result = new ArrayList<CallMessageData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallMessageData _item;
            final CallMessage _tmpCallMessage;
            _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
            _item = new CallMessageData();
            _item.setCallMessage(_tmpCallMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the localIds of rows last updated strictly before lastSyncDate that have a positive
  // localId. The work runs on the calling thread and returns a finished list.
  @Override
  public List<Long> getAllLocalCallId(final long lastSyncDate) {
    final String _sql = "SELECT localId FROM call_message WHERE callMessageUpdatedDate < ? AND localId > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastSyncDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // localId is NOT NULL in the table, so every item read here is a number.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after its single run, because this statement is not kept for a later run.
      _statement.release();
    }
  }

  // Same filter as getAllLocalCallId, but returns whole rows wrapped in CallMessageData, with no
  // cap on their number.
  @Override
  public List<CallMessageData> getAllLocalCallMessage(final long lastSyncDate) {
    final String _sql = "SELECT * FROM call_message WHERE callMessageUpdatedDate < ? AND localId > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastSyncDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CallMessageData> _result = new ArrayList<CallMessageData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallMessageData _item;
        final CallMessage _tmpCallMessage;
        _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
        _item = new CallMessageData();
        _item.setCallMessage(_tmpCallMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter as getAllLocalCallId, capped at 3000 ids. With no ORDER BY, the query does not fix
  // which rows fill the cap.
  @Override
  public List<Long> getAllLocalMessageId(final long lastSyncDate) {
    final String _sql = "SELECT localId FROM call_message WHERE callMessageUpdatedDate < ? AND localId > 0 LIMIT 3000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastSyncDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // For each number, the subquery finds its newest creation date; the join keeps the rows at that
  // date, then only those with status 0 remain. A number whose newest row has status 1 drops out
  // even if older rows have status 0. Two rows of one number that share the newest date both
  // appear.
  @Override
  public LiveData<List<CallMessageData>> getNonBlockPhoneNumbers() {
    final String _sql = "SELECT c1.* FROM call_message c1 INNER JOIN (SELECT phoneNumber ,MAX(callMessageCreatedDate) AS lastDate FROM call_message GROUP BY phoneNumber) c2 ON c1.phoneNumber = c2.phoneNumber AND c1.callMessageCreatedDate = c2.lastDate where c1.status == 0 ORDER BY callMessageCreatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"call_message"}, false, new Callable<List<CallMessageData>>() {
      @Override
      public List<CallMessageData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CallMessageData> _result = new ArrayList<CallMessageData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallMessageData _item;
            final CallMessage _tmpCallMessage;
            _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
            _item = new CallMessageData();
            _item.setCallMessage(_tmpCallMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CallMessage findLastCallMessage(final String phoneNumber, final int type) {
    // The newest stored row of this number and messageType, or null when there is none.
    final String _sql = "SELECT * FROM call_message WHERE phoneNumber=? AND messageType = ? ORDER BY callMessageCreatedDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null number binds NULL, which phoneNumber= never matches, so the result is null.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CallMessage _result;
      // moveToFirst is false on an empty cursor, which gives the null result.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Among rows with isRecordBlank = 1, finds each number's newest date, then returns the newest
  // such row overall, or null. The outer row is matched on number and date only, so any row
  // sharing that number and timestamp qualifies.
  @Override
  public CallMessage getIdCallMessageBlank() {
    final String _sql = "SELECT c1.* FROM call_message c1 INNER JOIN (SELECT phoneNumber ,MAX(callMessageCreatedDate) AS lastDate FROM call_message WHERE isRecordBlank = 1 GROUP BY phoneNumber) c2 ON c1.phoneNumber = c2.phoneNumber AND c1.callMessageCreatedDate = c2.lastDate ORDER BY callMessageCreatedDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CallMessage _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL and binding as findLastCallMessage, so both return the same row for the same number
  // and type.
  @Override
  public CallMessage findFirstCallMessage(final String phoneNumber, final int type) {
    // As above: the newest stored row of this number and messageType, or null.
    final String _sql = "SELECT * FROM call_message WHERE phoneNumber=? AND messageType = ? ORDER BY callMessageCreatedDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null number binds NULL and yields null, as in findLastCallMessage.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CallMessage _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Takes each number's newest messageType 4 row, keeps it only if isScheduled is 1, and returns
  // the newest that remains, or null. A number whose newest type 4 row is not scheduled is skipped
  // even if an older one is.
  @Override
  public CallMessage getIdCallMessageApptBlank() {
    final String _sql = "SELECT c1.* FROM call_message c1 INNER JOIN (SELECT phoneNumber ,MAX(callMessageCreatedDate) AS lastDate FROM call_message WHERE phoneNumber NOT NULL AND messageType = 4 GROUP BY phoneNumber) c2 ON c1.phoneNumber = c2.phoneNumber AND c1.callMessageCreatedDate = c2.lastDate where c1.isScheduled == 1 ORDER BY callMessageCreatedDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CallMessage _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLastCallDate() {
    // MAX over an empty table is NULL, which getLong reads as 0.
    final String _sql = "SELECT MAX(callMessageCreatedDate) FROM call_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Up to 1000 rows of the given messageType with a positive localId, in no set order, read on the
  // calling thread.
  @Override
  public List<CallMessage> findDeletedLocalMessages(final int type) {
    final String _sql = "SELECT * FROM call_message WHERE localId > 0 AND messageType = ? LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CallMessage> _result = new ArrayList<CallMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallMessage _item;
        _item = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Both bounds are inclusive. A fromDate above toDate gives an empty list, and with no ORDER BY
  // the rows come in no set order.
  @Override
  public LiveData<List<CallMessageData>> getAllLocalCallMessageByDateRange(final long fromDate, final long toDate) {
    final String _sql = "SELECT * FROM call_message WHERE callMessageCreatedDate >= ? AND callMessageCreatedDate <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"call_message"}, false, new Callable<List<CallMessageData>>() {
      @Override
      public List<CallMessageData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CallMessageData> _result = new ArrayList<CallMessageData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallMessageData _item;
            final CallMessage _tmpCallMessage;
            _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
            _item = new CallMessageData();
            _item.setCallMessage(_tmpCallMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CallMessage getCallMessageById(final long id) {
    // No row with this id returns null.
    final String _sql = "SELECT * from call_message WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CallMessage _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All messageType 4 rows of one number, newest first, read on the calling thread. A null number
  // gives an empty list.
  @Override
  public List<CallMessageData> getAllApptCallMessageSame(final String phoneNumber) {
    final String _sql = "SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c WHERE (c.phoneNumber=? AND c.messageType == 4) ORDER BY callMessageCreatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CallMessageData> _result = new ArrayList<CallMessageData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallMessageData _item;
        final CallMessage _tmpCallMessage;
        _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
        _item = new CallMessageData();
        _item.setCallMessage(_tmpCallMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every messageType 4 row, newest first. The query runs again when call_message or blanklist
  // changes, because the subquery reads both.
  @Override
  public LiveData<List<CallMessageData>> getAllCallMessageAppts() {
    final String _sql = "SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c WHERE messageType = 4 ORDER BY callMessageCreatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"blanklist","call_message"}, false, new Callable<List<CallMessageData>>() {
      @Override
      public List<CallMessageData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CallMessageData> _result = new ArrayList<CallMessageData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallMessageData _item;
            final CallMessage _tmpCallMessage;
            _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
            _item = new CallMessageData();
            _item.setCallMessage(_tmpCallMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Wraps the row with this id in CallMessageData, or returns null when no row has it.
  @Override
  public CallMessageData getCallMessageDataById(final long id) {
    final String _sql = "SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CallMessageData _result;
      if(_cursor.moveToFirst()) {
        final CallMessage _tmpCallMessage;
        _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
        _result = new CallMessageData();
        _result.setCallMessage(_tmpCallMessage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every row of the number, newest first, whatever its type or status. The rows are read into
  // memory at once.
  @Override
  public List<CallMessageData> getAllCallMessageSamePhone(final String phoneNumber) {
    final String _sql = "SELECT *, (SELECT b.blanklist_phone_number FROM blanklist b WHERE b.blanklist_phone_number=c.phoneNumber) AS isBlocked FROM call_message c WHERE c.phoneNumber=? ORDER BY c.callMessageCreatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CallMessageData> _result = new ArrayList<CallMessageData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallMessageData _item;
        final CallMessage _tmpCallMessage;
        _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
        _item = new CallMessageData();
        _item.setCallMessage(_tmpCallMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The subquery finds the newest creation date among rows with this localId, and the outer query
  // takes the first row with that date, matched by date alone. With no row for the localId, MAX is
  // NULL, IN (NULL) matches nothing, and the result is null.
  @Override
  public CallMessageData getMMSCallMessageByLocalId(final long localId) {
    final String _sql = "select * from call_message WHERE callMessageCreatedDate in (SELECT MAX(callMessageCreatedDate) FROM call_message WHERE localId == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CallMessageData _result;
      if(_cursor.moveToFirst()) {
        final CallMessage _tmpCallMessage;
        _tmpCallMessage = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
        _result = new CallMessageData();
        _result.setCallMessage(_tmpCallMessage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Count(*) always returns exactly one row, holding 0 for an empty table.
  @Override
  public int getItemCount() {
    final String _sql = "SELECT Count(*) FROM call_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // With no rows the minimum is NULL, which getLong reads as 0, so an empty table gives 0 here
  // too.
  @Override
  public long getOldestCallMessageDate() {
    final String _sql = "SELECT min(callMessageCreatedDate) FROM call_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the whole table into one list in no set order, on the calling thread.
  @Override
  public List<CallMessage> getAllCallMessage() {
    final String _sql = "SELECT * from call_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CallMessage> _result = new ArrayList<CallMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallMessage _item;
        _item = __entityCursorConverter_comObrerixModelCallMessage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one call_message row. A field whose column the query did not return keeps its default
   * value, so queries that return only some columns still give a CallMessage.
   */
  private CallMessage __entityCursorConverter_comObrerixModelCallMessage(Cursor cursor) {
    final CallMessage _entity;
    // Columns are found by name, and -1 marks one the query did not return. Extra columns such as
    // isBlocked are therefore ignored, and the column order of a query does not matter.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(cursor, "phoneNumber");
    final int _cursorIndexOfOrgPhoneNumber = CursorUtil.getColumnIndex(cursor, "orgPhoneNumber");
    // Several field names differ from column names: date reads callMessageCreatedDate,
    // scheduleFromDate reads apptCallMessageDate, and scheduleDateLastUpdate reads
    // callMessageUpdatedDate.
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "callMessageCreatedDate");
    final int _cursorIndexOfScheduleFromDate = CursorUtil.getColumnIndex(cursor, "apptCallMessageDate");
    final int _cursorIndexOfScheduleToDate = CursorUtil.getColumnIndex(cursor, "scheduleToDate");
    final int _cursorIndexOfScheduleDateLastUpdate = CursorUtil.getColumnIndex(cursor, "callMessageUpdatedDate");
    final int _cursorIndexOfScheduleCalFromDate = CursorUtil.getColumnIndex(cursor, "scheduleCalFromDate");
    final int _cursorIndexOfScheduleCalEndDate = CursorUtil.getColumnIndex(cursor, "scheduleCalEndDate");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndex(cursor, "count");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    // The type property is read from messageType, the column the binders write it to.
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "messageType");
    final int _cursorIndexOfMediaInfo = CursorUtil.getColumnIndex(cursor, "mediaInfo");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(cursor, "message");
    final int _cursorIndexOfMessages = CursorUtil.getColumnIndex(cursor, "messages");
    final int _cursorIndexOfEventSMSId = CursorUtil.getColumnIndex(cursor, "eventSMSId");
    final int _cursorIndexOfEventTaskbarId = CursorUtil.getColumnIndex(cursor, "eventTaskbarId");
    final int _cursorIndexOfEventAPPTId = CursorUtil.getColumnIndex(cursor, "eventAPPTId");
    final int _cursorIndexOfEventQuickTagId = CursorUtil.getColumnIndex(cursor, "eventQuickTagId");
    final int _cursorIndexOfGarreTroDate = CursorUtil.getColumnIndex(cursor, "garreTroDate");
    final int _cursorIndexOfTaskCreateDate = CursorUtil.getColumnIndex(cursor, "taskCreateDate");
    final int _cursorIndexOfApptCreateDate = CursorUtil.getColumnIndex(cursor, "apptCreateDate");
    final int _cursorIndexOfDeleteCreateDate = CursorUtil.getColumnIndex(cursor, "deleteCreateDate");
    // scheduleName, scheduleNote and scheduleAddress are read from apptName, apptNotes and
    // apptAddress.
    final int _cursorIndexOfScheduleName = CursorUtil.getColumnIndex(cursor, "apptName");
    final int _cursorIndexOfScheduleNote = CursorUtil.getColumnIndex(cursor, "apptNotes");
    final int _cursorIndexOfScheduleAddress = CursorUtil.getColumnIndex(cursor, "apptAddress");
    final int _cursorIndexOfSchedulePhone = CursorUtil.getColumnIndex(cursor, "schedulePhone");
    final int _cursorIndexOfScheduleEmail = CursorUtil.getColumnIndex(cursor, "scheduleEmail");
    final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndex(cursor, "isScheduled");
    final int _cursorIndexOfIsScheduleMayBeHide = CursorUtil.getColumnIndex(cursor, "isScheduleMayBeHide");
    final int _cursorIndexOfIsApptMerged = CursorUtil.getColumnIndex(cursor, "isApptMerged");
    final int _cursorIndexOfIsScheduleSMS = CursorUtil.getColumnIndex(cursor, "isScheduleSMS");
    final int _cursorIndexOfIsCallMessageTmp = CursorUtil.getColumnIndex(cursor, "isCallMessageTmp");
    final int _cursorIndexOfIsScheduleDateHide = CursorUtil.getColumnIndex(cursor, "isScheduleDateHide");
    final int _cursorIndexOfIsSkipDelete = CursorUtil.getColumnIndex(cursor, "isSkipDelete");
    final int _cursorIndexOfIsAddedBlankRecord = CursorUtil.getColumnIndex(cursor, "isAddedBlankRecord");
    final int _cursorIndexOfScheduleLatitude = CursorUtil.getColumnIndex(cursor, "scheduleLatitude");
    final int _cursorIndexOfScheduleLongitude = CursorUtil.getColumnIndex(cursor, "scheduleLongitude");
    // scheduleCity is read from apptCity.
    final int _cursorIndexOfScheduleCity = CursorUtil.getColumnIndex(cursor, "apptCity");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(cursor, "isNew");
    final int _cursorIndexOfIsReadMms = CursorUtil.getColumnIndex(cursor, "isReadMms");
    final int _cursorIndexOfIsScheduleCameraSMS = CursorUtil.getColumnIndex(cursor, "isScheduleCameraSMS");
    final int _cursorIndexOfIsScheduleCameraEmail = CursorUtil.getColumnIndex(cursor, "isScheduleCameraEmail");
    final int _cursorIndexOfScheduleCameraCompany = CursorUtil.getColumnIndex(cursor, "scheduleCameraCompany");
    final int _cursorIndexOfScheduleCameraName = CursorUtil.getColumnIndex(cursor, "scheduleCameraName");
    final int _cursorIndexOfScheduleCameraPhoneNumber = CursorUtil.getColumnIndex(cursor, "scheduleCameraPhoneNumber");
    final int _cursorIndexOfScheduleCameraMessage = CursorUtil.getColumnIndex(cursor, "scheduleCameraMessage");
    final int _cursorIndexOfIsScheduleCameraAddress = CursorUtil.getColumnIndex(cursor, "isScheduleCameraAddress");
    // isMmsCustom is read from isCustom.
    final int _cursorIndexOfIsMmsCustom = CursorUtil.getColumnIndex(cursor, "isCustom");
    final int _cursorIndexOfIsImageMms = CursorUtil.getColumnIndex(cursor, "isImageMms");
    final int _cursorIndexOfIsScheduleHide = CursorUtil.getColumnIndex(cursor, "isScheduleHide");
    final int _cursorIndexOfIsRecordBlank = CursorUtil.getColumnIndex(cursor, "isRecordBlank");
    final int _cursorIndexOfIsApptNote = CursorUtil.getColumnIndex(cursor, "isApptNote");
    final int _cursorIndexOfIsAutoAddAppt = CursorUtil.getColumnIndex(cursor, "isAutoAddAppt");
    final int _cursorIndexOfIsScheduleUnderline = CursorUtil.getColumnIndex(cursor, "isScheduleUnderline");
    final int _cursorIndexOfIsScheduleBold = CursorUtil.getColumnIndex(cursor, "isScheduleBold");
    final int _cursorIndexOfIsScheduleShowOption = CursorUtil.getColumnIndex(cursor, "isScheduleShowOption");
    // callType is read from status.
    final int _cursorIndexOfCallType = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(cursor, "taskId");
    final int _cursorIndexOfQuickTagId = CursorUtil.getColumnIndex(cursor, "quickTagId");
    // Built with the no-argument constructor, then filled by setters, one present column at a
    // time.
    _entity = new CallMessage();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      // getLong returns 0 for a NULL column, so a NULL reads the same as a stored 0.
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfLocalId != -1) {
      final long _tmpLocalId;
      _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
      _entity.setLocalId(_tmpLocalId);
    }
    if (_cursorIndexOfPhoneNumber != -1) {
      final String _tmpPhoneNumber;
      // getString returns null for a NULL column, so nullable text stays null on the entity.
      _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
      _entity.setPhoneNumber(_tmpPhoneNumber);
    }
    if (_cursorIndexOfOrgPhoneNumber != -1) {
      final String _tmpOrgPhoneNumber;
      _tmpOrgPhoneNumber = cursor.getString(_cursorIndexOfOrgPhoneNumber);
      _entity.setOrgPhoneNumber(_tmpOrgPhoneNumber);
    }
    if (_cursorIndexOfDate != -1) {
      final long _tmpDate;
      _tmpDate = cursor.getLong(_cursorIndexOfDate);
      _entity.setDate(_tmpDate);
    }
    if (_cursorIndexOfScheduleFromDate != -1) {
      final long _tmpScheduleFromDate;
      _tmpScheduleFromDate = cursor.getLong(_cursorIndexOfScheduleFromDate);
      _entity.setScheduleFromDate(_tmpScheduleFromDate);
    }
    if (_cursorIndexOfScheduleToDate != -1) {
      final long _tmpScheduleToDate;
      _tmpScheduleToDate = cursor.getLong(_cursorIndexOfScheduleToDate);
      _entity.setScheduleToDate(_tmpScheduleToDate);
    }
    if (_cursorIndexOfScheduleDateLastUpdate != -1) {
      final long _tmpScheduleDateLastUpdate;
      _tmpScheduleDateLastUpdate = cursor.getLong(_cursorIndexOfScheduleDateLastUpdate);
      _entity.setScheduleDateLastUpdate(_tmpScheduleDateLastUpdate);
    }
    if (_cursorIndexOfScheduleCalFromDate != -1) {
      final long _tmpScheduleCalFromDate;
      _tmpScheduleCalFromDate = cursor.getLong(_cursorIndexOfScheduleCalFromDate);
      _entity.setScheduleCalFromDate(_tmpScheduleCalFromDate);
    }
    if (_cursorIndexOfScheduleCalEndDate != -1) {
      final long _tmpScheduleCalEndDate;
      _tmpScheduleCalEndDate = cursor.getLong(_cursorIndexOfScheduleCalEndDate);
      _entity.setScheduleCalEndDate(_tmpScheduleCalEndDate);
    }
    // count, type, callType, taskId and quickTagId are read with getInt, so a stored value outside
    // int range would keep only its low 32 bits.
    if (_cursorIndexOfCount != -1) {
      final int _tmpCount;
      _tmpCount = cursor.getInt(_cursorIndexOfCount);
      _entity.setCount(_tmpCount);
    }
    if (_cursorIndexOfDuration != -1) {
      final long _tmpDuration;
      _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
      _entity.setDuration(_tmpDuration);
    }
    if (_cursorIndexOfType != -1) {
      final int _tmpType;
      _tmpType = cursor.getInt(_cursorIndexOfType);
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfMediaInfo != -1) {
      final String _tmpMediaInfo;
      _tmpMediaInfo = cursor.getString(_cursorIndexOfMediaInfo);
      _entity.setMediaInfo(_tmpMediaInfo);
    }
    if (_cursorIndexOfMessage != -1) {
      final String _tmpMessage;
      _tmpMessage = cursor.getString(_cursorIndexOfMessage);
      _entity.setMessage(_tmpMessage);
    }
    if (_cursorIndexOfMessages != -1) {
      final String _tmpMessages;
      _tmpMessages = cursor.getString(_cursorIndexOfMessages);
      _entity.setMessages(_tmpMessages);
    }
    if (_cursorIndexOfEventSMSId != -1) {
      final long _tmpEventSMSId;
      _tmpEventSMSId = cursor.getLong(_cursorIndexOfEventSMSId);
      _entity.setEventSMSId(_tmpEventSMSId);
    }
    if (_cursorIndexOfEventTaskbarId != -1) {
      final long _tmpEventTaskbarId;
      _tmpEventTaskbarId = cursor.getLong(_cursorIndexOfEventTaskbarId);
      _entity.setEventTaskbarId(_tmpEventTaskbarId);
    }
    if (_cursorIndexOfEventAPPTId != -1) {
      final long _tmpEventAPPTId;
      _tmpEventAPPTId = cursor.getLong(_cursorIndexOfEventAPPTId);
      _entity.setEventAPPTId(_tmpEventAPPTId);
    }
    if (_cursorIndexOfEventQuickTagId != -1) {
      final long _tmpEventQuickTagId;
      _tmpEventQuickTagId = cursor.getLong(_cursorIndexOfEventQuickTagId);
      _entity.setEventQuickTagId(_tmpEventQuickTagId);
    }
    if (_cursorIndexOfGarreTroDate != -1) {
      final long _tmpGarreTroDate;
      _tmpGarreTroDate = cursor.getLong(_cursorIndexOfGarreTroDate);
      _entity.setGarreTroDate(_tmpGarreTroDate);
    }
    if (_cursorIndexOfTaskCreateDate != -1) {
      final long _tmpTaskCreateDate;
      _tmpTaskCreateDate = cursor.getLong(_cursorIndexOfTaskCreateDate);
      _entity.setTaskCreateDate(_tmpTaskCreateDate);
    }
    if (_cursorIndexOfApptCreateDate != -1) {
      final long _tmpApptCreateDate;
      _tmpApptCreateDate = cursor.getLong(_cursorIndexOfApptCreateDate);
      _entity.setApptCreateDate(_tmpApptCreateDate);
    }
    if (_cursorIndexOfDeleteCreateDate != -1) {
      final long _tmpDeleteCreateDate;
      _tmpDeleteCreateDate = cursor.getLong(_cursorIndexOfDeleteCreateDate);
      _entity.setDeleteCreateDate(_tmpDeleteCreateDate);
    }
    if (_cursorIndexOfScheduleName != -1) {
      final String _tmpScheduleName;
      _tmpScheduleName = cursor.getString(_cursorIndexOfScheduleName);
      _entity.setScheduleName(_tmpScheduleName);
    }
    if (_cursorIndexOfScheduleNote != -1) {
      final String _tmpScheduleNote;
      _tmpScheduleNote = cursor.getString(_cursorIndexOfScheduleNote);
      _entity.setScheduleNote(_tmpScheduleNote);
    }
    if (_cursorIndexOfScheduleAddress != -1) {
      final String _tmpScheduleAddress;
      _tmpScheduleAddress = cursor.getString(_cursorIndexOfScheduleAddress);
      _entity.setScheduleAddress(_tmpScheduleAddress);
    }
    if (_cursorIndexOfSchedulePhone != -1) {
      final String _tmpSchedulePhone;
      _tmpSchedulePhone = cursor.getString(_cursorIndexOfSchedulePhone);
      _entity.setSchedulePhone(_tmpSchedulePhone);
    }
    if (_cursorIndexOfScheduleEmail != -1) {
      final String _tmpScheduleEmail;
      _tmpScheduleEmail = cursor.getString(_cursorIndexOfScheduleEmail);
      _entity.setScheduleEmail(_tmpScheduleEmail);
    }
    if (_cursorIndexOfIsScheduled != -1) {
      final boolean _tmpIsScheduled;
      final int _tmp_isScheduled;
      _tmp_isScheduled = cursor.getInt(_cursorIndexOfIsScheduled);
      // Any nonzero stored value reads as true, so 2 or -1 would count as set, as does the 1 the
      // binders write.
      _tmpIsScheduled = _tmp_isScheduled != 0;
      _entity.setScheduled(_tmpIsScheduled);
    }
    if (_cursorIndexOfIsScheduleMayBeHide != -1) {
      final boolean _tmpIsScheduleMayBeHide;
      final int _tmp_isScheduleMayBeHide;
      _tmp_isScheduleMayBeHide = cursor.getInt(_cursorIndexOfIsScheduleMayBeHide);
      _tmpIsScheduleMayBeHide = _tmp_isScheduleMayBeHide != 0;
      _entity.setScheduleMayBeHide(_tmpIsScheduleMayBeHide);
    }
    if (_cursorIndexOfIsApptMerged != -1) {
      final boolean _tmpIsApptMerged;
      final int _tmp_isApptMerged;
      _tmp_isApptMerged = cursor.getInt(_cursorIndexOfIsApptMerged);
      _tmpIsApptMerged = _tmp_isApptMerged != 0;
      _entity.setApptMerged(_tmpIsApptMerged);
    }
    if (_cursorIndexOfIsScheduleSMS != -1) {
      final boolean _tmpIsScheduleSMS;
      final int _tmp_isScheduleSMS;
      _tmp_isScheduleSMS = cursor.getInt(_cursorIndexOfIsScheduleSMS);
      _tmpIsScheduleSMS = _tmp_isScheduleSMS != 0;
      _entity.setScheduleSMS(_tmpIsScheduleSMS);
    }
    if (_cursorIndexOfIsCallMessageTmp != -1) {
      final boolean _tmpIsCallMessageTmp;
      final int _tmp_isCallMessageTmp;
      _tmp_isCallMessageTmp = cursor.getInt(_cursorIndexOfIsCallMessageTmp);
      _tmpIsCallMessageTmp = _tmp_isCallMessageTmp != 0;
      _entity.setCallMessageTmp(_tmpIsCallMessageTmp);
    }
    if (_cursorIndexOfIsScheduleDateHide != -1) {
      final boolean _tmpIsScheduleDateHide;
      final int _tmp_isScheduleDateHide;
      _tmp_isScheduleDateHide = cursor.getInt(_cursorIndexOfIsScheduleDateHide);
      _tmpIsScheduleDateHide = _tmp_isScheduleDateHide != 0;
      _entity.setScheduleDateHide(_tmpIsScheduleDateHide);
    }
    if (_cursorIndexOfIsSkipDelete != -1) {
      final boolean _tmpIsSkipDelete;
      final int _tmp_isSkipDelete;
      _tmp_isSkipDelete = cursor.getInt(_cursorIndexOfIsSkipDelete);
      _tmpIsSkipDelete = _tmp_isSkipDelete != 0;
      _entity.setSkipDelete(_tmpIsSkipDelete);
    }
    if (_cursorIndexOfIsAddedBlankRecord != -1) {
      final boolean _tmpIsAddedBlankRecord;
      final int _tmp_isAddedBlankRecord;
      _tmp_isAddedBlankRecord = cursor.getInt(_cursorIndexOfIsAddedBlankRecord);
      _tmpIsAddedBlankRecord = _tmp_isAddedBlankRecord != 0;
      _entity.setAddedBlankRecord(_tmpIsAddedBlankRecord);
    }
    if (_cursorIndexOfScheduleLatitude != -1) {
      final double _tmpScheduleLatitude;
      // The coordinates are read back as doubles from the REAL columns.
      _tmpScheduleLatitude = cursor.getDouble(_cursorIndexOfScheduleLatitude);
      _entity.setScheduleLatitude(_tmpScheduleLatitude);
    }
    if (_cursorIndexOfScheduleLongitude != -1) {
      final double _tmpScheduleLongitude;
      _tmpScheduleLongitude = cursor.getDouble(_cursorIndexOfScheduleLongitude);
      _entity.setScheduleLongitude(_tmpScheduleLongitude);
    }
    if (_cursorIndexOfScheduleCity != -1) {
      final String _tmpScheduleCity;
      _tmpScheduleCity = cursor.getString(_cursorIndexOfScheduleCity);
      _entity.setScheduleCity(_tmpScheduleCity);
    }
    if (_cursorIndexOfIsNew != -1) {
      final boolean _tmpIsNew;
      final int _tmp_isNew;
      _tmp_isNew = cursor.getInt(_cursorIndexOfIsNew);
      _tmpIsNew = _tmp_isNew != 0;
      _entity.setNew(_tmpIsNew);
    }
    if (_cursorIndexOfIsReadMms != -1) {
      final boolean _tmpIsReadMms;
      final int _tmp_isReadMms;
      _tmp_isReadMms = cursor.getInt(_cursorIndexOfIsReadMms);
      _tmpIsReadMms = _tmp_isReadMms != 0;
      _entity.setReadMms(_tmpIsReadMms);
    }
    if (_cursorIndexOfIsScheduleCameraSMS != -1) {
      final boolean _tmpIsScheduleCameraSMS;
      final int _tmp_isScheduleCameraSMS;
      _tmp_isScheduleCameraSMS = cursor.getInt(_cursorIndexOfIsScheduleCameraSMS);
      _tmpIsScheduleCameraSMS = _tmp_isScheduleCameraSMS != 0;
      _entity.setScheduleCameraSMS(_tmpIsScheduleCameraSMS);
    }
    if (_cursorIndexOfIsScheduleCameraEmail != -1) {
      final boolean _tmpIsScheduleCameraEmail;
      final int _tmp_isScheduleCameraEmail;
      _tmp_isScheduleCameraEmail = cursor.getInt(_cursorIndexOfIsScheduleCameraEmail);
      _tmpIsScheduleCameraEmail = _tmp_isScheduleCameraEmail != 0;
      _entity.setScheduleCameraEmail(_tmpIsScheduleCameraEmail);
    }
    if (_cursorIndexOfScheduleCameraCompany != -1) {
      final String _tmpScheduleCameraCompany;
      _tmpScheduleCameraCompany = cursor.getString(_cursorIndexOfScheduleCameraCompany);
      _entity.setScheduleCameraCompany(_tmpScheduleCameraCompany);
    }
    if (_cursorIndexOfScheduleCameraName != -1) {
      final String _tmpScheduleCameraName;
      _tmpScheduleCameraName = cursor.getString(_cursorIndexOfScheduleCameraName);
      _entity.setScheduleCameraName(_tmpScheduleCameraName);
    }
    if (_cursorIndexOfScheduleCameraPhoneNumber != -1) {
      final String _tmpScheduleCameraPhoneNumber;
      _tmpScheduleCameraPhoneNumber = cursor.getString(_cursorIndexOfScheduleCameraPhoneNumber);
      _entity.setScheduleCameraPhoneNumber(_tmpScheduleCameraPhoneNumber);
    }
    if (_cursorIndexOfScheduleCameraMessage != -1) {
      final String _tmpScheduleCameraMessage;
      _tmpScheduleCameraMessage = cursor.getString(_cursorIndexOfScheduleCameraMessage);
      _entity.setScheduleCameraMessage(_tmpScheduleCameraMessage);
    }
    if (_cursorIndexOfIsScheduleCameraAddress != -1) {
      final boolean _tmpIsScheduleCameraAddress;
      final int _tmp_isScheduleCameraAddress;
      _tmp_isScheduleCameraAddress = cursor.getInt(_cursorIndexOfIsScheduleCameraAddress);
      _tmpIsScheduleCameraAddress = _tmp_isScheduleCameraAddress != 0;
      _entity.setScheduleCameraAddress(_tmpIsScheduleCameraAddress);
    }
    if (_cursorIndexOfIsMmsCustom != -1) {
      final boolean _tmpIsMmsCustom;
      final int _tmp_isMmsCustom;
      _tmp_isMmsCustom = cursor.getInt(_cursorIndexOfIsMmsCustom);
      _tmpIsMmsCustom = _tmp_isMmsCustom != 0;
      _entity.setMmsCustom(_tmpIsMmsCustom);
    }
    if (_cursorIndexOfIsImageMms != -1) {
      final boolean _tmpIsImageMms;
      final int _tmp_isImageMms;
      _tmp_isImageMms = cursor.getInt(_cursorIndexOfIsImageMms);
      _tmpIsImageMms = _tmp_isImageMms != 0;
      _entity.setImageMms(_tmpIsImageMms);
    }
    if (_cursorIndexOfIsScheduleHide != -1) {
      final boolean _tmpIsScheduleHide;
      final int _tmp_isScheduleHide;
      _tmp_isScheduleHide = cursor.getInt(_cursorIndexOfIsScheduleHide);
      _tmpIsScheduleHide = _tmp_isScheduleHide != 0;
      _entity.setScheduleHide(_tmpIsScheduleHide);
    }
    if (_cursorIndexOfIsRecordBlank != -1) {
      final boolean _tmpIsRecordBlank;
      final int _tmp_isRecordBlank;
      _tmp_isRecordBlank = cursor.getInt(_cursorIndexOfIsRecordBlank);
      _tmpIsRecordBlank = _tmp_isRecordBlank != 0;
      _entity.setRecordBlank(_tmpIsRecordBlank);
    }
    if (_cursorIndexOfIsApptNote != -1) {
      final boolean _tmpIsApptNote;
      final int _tmp_isApptNote;
      _tmp_isApptNote = cursor.getInt(_cursorIndexOfIsApptNote);
      _tmpIsApptNote = _tmp_isApptNote != 0;
      _entity.setApptNote(_tmpIsApptNote);
    }
    if (_cursorIndexOfIsAutoAddAppt != -1) {
      final boolean _tmpIsAutoAddAppt;
      final int _tmp_isAutoAddAppt;
      _tmp_isAutoAddAppt = cursor.getInt(_cursorIndexOfIsAutoAddAppt);
      _tmpIsAutoAddAppt = _tmp_isAutoAddAppt != 0;
      _entity.setAutoAddAppt(_tmpIsAutoAddAppt);
    }
    if (_cursorIndexOfIsScheduleUnderline != -1) {
      final boolean _tmpIsScheduleUnderline;
      final int _tmp_isScheduleUnderline;
      _tmp_isScheduleUnderline = cursor.getInt(_cursorIndexOfIsScheduleUnderline);
      _tmpIsScheduleUnderline = _tmp_isScheduleUnderline != 0;
      _entity.setScheduleUnderline(_tmpIsScheduleUnderline);
    }
    if (_cursorIndexOfIsScheduleBold != -1) {
      final boolean _tmpIsScheduleBold;
      final int _tmp_isScheduleBold;
      _tmp_isScheduleBold = cursor.getInt(_cursorIndexOfIsScheduleBold);
      _tmpIsScheduleBold = _tmp_isScheduleBold != 0;
      _entity.setScheduleBold(_tmpIsScheduleBold);
    }
    if (_cursorIndexOfIsScheduleShowOption != -1) {
      final boolean _tmpIsScheduleShowOption;
      final int _tmp_isScheduleShowOption;
      _tmp_isScheduleShowOption = cursor.getInt(_cursorIndexOfIsScheduleShowOption);
      _tmpIsScheduleShowOption = _tmp_isScheduleShowOption != 0;
      _entity.setScheduleShowOption(_tmpIsScheduleShowOption);
    }
    if (_cursorIndexOfCallType != -1) {
      final int _tmpCallType;
      _tmpCallType = cursor.getInt(_cursorIndexOfCallType);
      // status becomes callType, which getAll(phoneNumber, type) and getNonBlockPhoneNumbers rely
      // on when they filter by status.
      _entity.setCallType(_tmpCallType);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_isDeleted;
      _tmp_isDeleted = cursor.getInt(_cursorIndexOfIsDeleted);
      _tmpIsDeleted = _tmp_isDeleted != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfTaskId != -1) {
      final int _tmpTaskId;
      _tmpTaskId = cursor.getInt(_cursorIndexOfTaskId);
      _entity.setTaskId(_tmpTaskId);
    }
    if (_cursorIndexOfQuickTagId != -1) {
      final int _tmpQuickTagId;
      _tmpQuickTagId = cursor.getInt(_cursorIndexOfQuickTagId);
      _entity.setQuickTagId(_tmpQuickTagId);
    }
    // Returned even when no column was found, as a CallMessage that holds only default values.
    return _entity;
  }
}
