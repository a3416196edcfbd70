/*
 * Stores and reads blanklist rows in a SQLite table through Room. Writes go through two prebuilt
 * statement adapters, each wrapped in its own transaction. Reads either run once on the caller's
 * thread or are wrapped in a LiveData that reruns the query whenever the blanklist table changes.
 * Each write first asserts it is not inside a suspending transaction and then opens its own.
 */
package com.obrerix.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrerix.model.BlanklistItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BlanklistDao_Impl implements BlanklistDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BlanklistItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<BlanklistItem> deletionAdapter;

  public BlanklistDao_Impl(RoomDatabase db) {
    this.db = db;
    // With INSERT OR REPLACE, a row that clashes on a unique key is overwritten instead of
    // failing, so this one adapter serves both insert and update.
    this.insertionAdapter = new EntityInsertionAdapter<BlanklistItem>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `blanklist` (`blanklist_phone_number`,`blanklist_org_number`,`blanklist_contact_name`,`blanklist_created_date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlanklistItem value) {
        // Placeholders are 1-based and follow the column order in the INSERT text, and null
        // strings are bound explicitly as SQL NULL.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
        if (value.getOrgPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgPhoneNumber());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactName());
        }
        // The created date comes from a primitive getter, so it needs no null check.
        stmt.bindLong(4, value.getCreatedDate());
      }
    };
    // Only the phone number is bound, so deletion matches on that column alone and ignores the
    // item's other fields. An item with no matching row deletes nothing.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BlanklistItem>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `blanklist` WHERE `blanklist_phone_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlanklistItem value) {
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
      }
    };
  }

  @Override
  public void insertOrUpdateBlanklistItem(final BlanklistItem blanklistItem) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(blanklistItem);
      // The commit happens because success is marked before endTransaction. If insert throws, this
      // line is skipped and endTransaction rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBlanklistItem(final BlanklistItem blanklistItem) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(blanklistItem);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BlanklistItem>> getBlanklist() {
    // Newest entries come first.
    final String _sql = "SELECT * FROM blanklist ORDER BY blanklist_created_date DESC";
    // The statement is acquired once and reused on every rerun of the query, so it is released in
    // finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction. The table-name array tells the tracker
    // which table's writes should trigger a rerun.
    return db.getInvalidationTracker().createLiveData(new String[]{"blanklist"}, false, new Callable<List<BlanklistItem>>() {
      @Override
      public List<BlanklistItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before the loop, and a missing
          // column throws.
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "blanklist_phone_number");
          final int _cursorIndexOfOrgPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "blanklist_org_number");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "blanklist_contact_name");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "blanklist_created_date");
          // The list is presized to the row count, and an empty table yields an empty list, not
          // null.
          final List<BlanklistItem> _result = new ArrayList<BlanklistItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlanklistItem _item;
            _item = new BlanklistItem();
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpOrgPhoneNumber;
            _tmpOrgPhoneNumber = _cursor.getString(_cursorIndexOfOrgPhoneNumber);
            _item.setOrgPhoneNumber(_tmpOrgPhoneNumber);
            final String _tmpContactName;
            _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            _item.setContactName(_tmpContactName);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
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
  public List<String> getBlanklistNumbers() {
    final String _sql = "SELECT blanklist_phone_number FROM blanklist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getBlanklist, this runs synchronously on the calling thread and returns a one-time
    // snapshot. Row order is unspecified because the SQL has no ORDER BY.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column, and a NULL phone number comes back as a null
        // element.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are freed even when reading throws.
      _statement.release();
    }
  }
}
