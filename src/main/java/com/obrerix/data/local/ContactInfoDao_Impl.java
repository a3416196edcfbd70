/*
 * Stores contact details in the contact_infos table through Room. Single inserts, bulk inserts and
 * updates each run in their own transaction through two prebuilt statement adapters. One
 * synchronous query returns every stored phone number. Both the insert and update statements write
 * all six columns, so any field left null on the passed object is stored as NULL.
 */
package com.obrerix.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrerix.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

public final class ContactInfoDao_Impl implements ContactInfoDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ContactInfo> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ContactInfo> updateAdapter;

  public ContactInfoDao_Impl(RoomDatabase db) {
    this.db = db;
    // With INSERT OR REPLACE, this adapter both adds new contacts and overwrites rows that clash
    // on a unique key.
    this.insertionAdapter = new EntityInsertionAdapter<ContactInfo>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contact_infos` (`contact_info_phone_number`,`contact_info_contact_id`,`contact_info_contact_name`,`contact_info_address_street`,`contact_info_address_city`,`contact_info_address_country`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactInfo value) {
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
        // The contact id comes from a primitive getter, so it is bound without a null check.
        stmt.bindLong(2, value.getContactId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAddressStreet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddressStreet());
        }
        if (value.getAddressCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddressCity());
        }
        if (value.getAddressCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddressCountry());
        }
      }
    };
    // With UPDATE OR ABORT, a constraint clash fails the statement instead of replacing rows. An
    // item whose phone number matches no row changes nothing.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContactInfo>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `contact_infos` SET `contact_info_phone_number` = ?,`contact_info_contact_id` = ?,`contact_info_contact_name` = ?,`contact_info_address_street` = ?,`contact_info_address_city` = ?,`contact_info_address_country` = ? WHERE `contact_info_phone_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactInfo value) {
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
        stmt.bindLong(2, value.getContactId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAddressStreet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddressStreet());
        }
        if (value.getAddressCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddressCity());
        }
        if (value.getAddressCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddressCountry());
        }
        // Placeholder 7 feeds the WHERE clause from the same phone number as placeholder 1. The
        // row is therefore found by its current number, and that column is rewritten with an
        // unchanged value.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
      }
    };
  }

  @Override
  public void insertOrUpdateContactInfo(final ContactInfo contactInfo) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(contactInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateContactInfos(final List<ContactInfo> contactInfos) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row also rolls back the
      // rows written earlier in this call.
      insertionAdapter.insert(contactInfos);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateContactInfo(final ContactInfo contactInfo) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the UPDATE once for the given item.
      updateAdapter.handle(contactInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<String> getPhoneNumbers() {
    final String _sql = "SELECT contact_info_phone_number FROM contact_infos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread, and row order is whatever SQLite returns because there is no
    // ORDER BY.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL phone number is returned as a null element, not skipped.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is returned even if reading throws.
      _statement.release();
    }
  }
}
