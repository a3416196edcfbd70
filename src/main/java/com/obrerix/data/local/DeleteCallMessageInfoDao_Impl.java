/*
 * Stores a deleted time against a phone number in the deleted_call_message_infos table through
 * Room. Writes go through an INSERT OR REPLACE adapter or an UPDATE OR ABORT adapter, each inside
 * its own transaction. A synchronous lookup returns the stored record for one number, or null when
 * there is none.
 */
package com.obrerix.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrerix.model.DeleteCallMessageInfo;

public final class DeleteCallMessageInfoDao_Impl implements DeleteCallMessageInfoDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DeleteCallMessageInfo> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DeleteCallMessageInfo> updateAdapter;

  public DeleteCallMessageInfoDao_Impl(RoomDatabase db) {
    this.db = db;
    // With INSERT OR REPLACE, writing a record that clashes on a unique key overwrites the stored
    // row, so this adapter both creates and refreshes records.
    this.insertionAdapter = new EntityInsertionAdapter<DeleteCallMessageInfo>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `deleted_call_message_infos` (`deleted_call_message_info_phone_number`,`deleted_call_message_info_deleted_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeleteCallMessageInfo value) {
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
        // The deleted time comes from a primitive getter, so it is bound without a null check.
        stmt.bindLong(2, value.getDeletedTime());
      }
    };
    // With UPDATE OR ABORT, a constraint clash fails the statement, and a phone number with no
    // stored row changes nothing.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeleteCallMessageInfo>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `deleted_call_message_infos` SET `deleted_call_message_info_phone_number` = ?,`deleted_call_message_info_deleted_time` = ? WHERE `deleted_call_message_info_phone_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeleteCallMessageInfo value) {
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
        stmt.bindLong(2, value.getDeletedTime());
        // The third placeholder is the WHERE key, taken from the same phone number as the first.
        // The update therefore targets that number's row and leaves the number itself unchanged.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
      }
    };
  }

  @Override
  public void insertOrUpdateDeletedCallMessageInfo(
      final DeleteCallMessageInfo deleteCallMessage) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(deleteCallMessage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateDeletedCallMessageInfo(final DeleteCallMessageInfo deleteCallMessage) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(deleteCallMessage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public DeleteCallMessageInfo getDeleteCallMessageInfo(final String phoneNumber) {
    final String _sql = "SELECT * FROM deleted_call_message_infos WHERE deleted_call_message_info_phone_number=?";
    // The single reserved argument slot holds the phone number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. In SQL, NULL = NULL is not true, so a null phone number
    // matches no row and the method returns null.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // This lookup runs synchronously on the calling thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_call_message_info_phone_number");
      final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_call_message_info_deleted_time");
      final DeleteCallMessageInfo _result;
      // Only the first row is read, so any further rows with the same number are ignored. An empty
      // result gives null instead of an empty object.
      if(_cursor.moveToFirst()) {
        _result = new DeleteCallMessageInfo();
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpDeletedTime;
        _tmpDeletedTime = _cursor.getInt(_cursorIndexOfDeletedTime);
        _result.setDeletedTime(_tmpDeletedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool whether reading succeeds or throws.
      _statement.release();
    }
  }
}
