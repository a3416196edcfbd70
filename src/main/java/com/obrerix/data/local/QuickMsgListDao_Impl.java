/*
 * Stores quick message items in the `quick_msg_item` table for Room and reads them back. The
 * constructor builds one insert adapter, one delete adapter and five shared prepared statements,
 * all bound to the database it is given. Each write method runs inside its own transaction that is
 * committed only if the statement finishes without throwing. The statement-based methods follow
 * the same sequence: acquire the shared statement, bind it, execute it, then release it.
 * `getQuickMsgList` returns LiveData that re-runs its query whenever the table is invalidated.
 * `getTopicNameByOrder` runs one query synchronously on the calling thread.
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

import com.obrerix.model.QuickMsgItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuickMsgListDao_Impl implements QuickMsgListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuickMsgItem> __insertionAdapterOfQuickMsgItem;

  private final EntityDeletionOrUpdateAdapter<QuickMsgItem> __deletionAdapterOfQuickMsgItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuickMsgItemByGroupName;

  private final SharedSQLiteStatement __preparedStmtOfEditGroupNameQuickMsg;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderTopicQuickMsg;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIconTopicQuickMsg;

  public QuickMsgListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuickMsgItem = new EntityInsertionAdapter<QuickMsgItem>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so a new item is written without an explicit
        // id. `OR REPLACE` means that a row clashing on a unique key, such as an existing nonzero
        // id, is deleted and then inserted again with the new values.
        return "INSERT OR REPLACE INTO `quick_msg_item` (`quick_msg_id`,`topic_name`,`msg_title`,`msg_content`,`high_usage`,`sort_topic`,`sort_message`,`icon`,`is_hi_intro`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickMsgItem value) {
        // Bind positions 1 to 9 follow the column list in the INSERT text, so reordering either
        // one breaks the mapping.
        stmt.bindLong(1, value.getId());
        if (value.getTopicName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicName());
        }
        if (value.getMsgTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMsgTitle());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgContent());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and `getQuickMsgList` reads any nonzero value back as
        // true.
        _tmp = value.isHighUsage() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getSortTopic());
        stmt.bindLong(7, value.getSortMessage());
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        final int _tmp_1;
        _tmp_1 = value.isHiIntro() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__deletionAdapterOfQuickMsgItem = new EntityDeletionOrUpdateAdapter<QuickMsgItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in the match, so every other field of the passed item is ignored,
        // and an id that is not in the table deletes nothing.
        return "DELETE FROM `quick_msg_item` WHERE `quick_msg_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickMsgItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteQuickMsgItemByGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quick_msg_item WHERE topic_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfEditGroupNameQuickMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE quick_msg_item SET topic_name=? WHERE topic_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quick_msg_item";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderTopicQuickMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE quick_msg_item SET sort_topic=? WHERE topic_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIconTopicQuickMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE quick_msg_item SET icon=? WHERE topic_name=?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdateQuickMsgItem(final QuickMsgItem quickMsgItem) {
    // Rejects calls made from inside a suspending transaction. Because `setTransactionSuccessful`
    // comes after the insert and `endTransaction` sits in finally, an insert that throws is rolled
    // back rather than committed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuickMsgItem.insert(quickMsgItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateAllQuickMsgItem(final List<QuickMsgItem> quickMsgItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every item is stored or, on an
      // exception, none is.
      __insertionAdapterOfQuickMsgItem.insert(quickMsgItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuickMsgItem(final QuickMsgItem quickMsgItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by `handle` is discarded, so deleting a missing item fails
      // silently.
      __deletionAdapterOfQuickMsgItem.handle(quickMsgItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuickMsgItemByGroupName(final String groupName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins, and it is released in finally
    // so the next caller can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuickMsgItemByGroupName.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and `topic_name = NULL` is never true in SQL, so nothing is deleted
    // and rows whose topic is NULL cannot be removed this way.
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuickMsgItemByGroupName.release(_stmt);
    }
  }

  @Override
  public void editGroupNameQuickMsg(final String groupName, final String groupNameNew) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEditGroupNameQuickMsg.acquire();
    int _argIndex = 1;
    // The new name takes position 1 (SET) and the old name takes position 2 (WHERE), so the
    // parameter order in the signature is the reverse of the bind order. For example, renaming
    // "Work" to "Jobs" binds "Jobs" first and then "Work".
    if (groupNameNew == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupNameNew);
    }
    _argIndex = 2;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfEditGroupNameQuickMsg.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every row with no WHERE clause. Any LiveData from `getQuickMsgList` then receives an
    // empty list.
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
  public void updateOrderTopicQuickMsg(final String groupName, final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderTopicQuickMsg.acquire();
    int _argIndex = 1;
    // Every row of the topic gets the same `sort_topic`, so `getTopicNameByOrder` can match many
    // rows for a single order value.
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderTopicQuickMsg.release(_stmt);
    }
  }

  @Override
  public void updateIconTopicQuickMsg(final String groupName, final String icon) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIconTopicQuickMsg.acquire();
    int _argIndex = 1;
    // A null icon clears the icon column for the topic, but a null `groupName` matches no rows,
    // just as in the delete-by-group method.
    if (icon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, icon);
    }
    _argIndex = 2;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIconTopicQuickMsg.release(_stmt);
    }
  }

  @Override
  public LiveData<List<QuickMsgItem>> getQuickMsgList() {
    // Newest-assigned ids come first. For example, rows with ids 3, 7 and 5 are returned in the
    // order 7, 5, 3.
    final String _sql = "SELECT * FROM quick_msg_item ORDER BY quick_msg_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable is re-run every time `quick_msg_item` is invalidated by one of this class's
    // writes. The `false` flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"quick_msg_item"}, false, new Callable<List<QuickMsgItem>>() {
      @Override
      public List<QuickMsgItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query run, and the lookup throws if the table
          // lacks a column this mapping expects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_msg_id");
          final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_name");
          final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_title");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
          final int _cursorIndexOfIsHighUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "high_usage");
          final int _cursorIndexOfSortTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_topic");
          final int _cursorIndexOfSortMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_message");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsHiIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hi_intro");
          // The list is presized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<QuickMsgItem> _result = new ArrayList<QuickMsgItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuickMsgItem _item;
            _item = new QuickMsgItem();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTopicName;
            _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
            _item.setTopicName(_tmpTopicName);
            final String _tmpMsgTitle;
            _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
            _item.setMsgTitle(_tmpMsgTitle);
            final String _tmpMsgContent;
            _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
            _item.setMsgContent(_tmpMsgContent);
            final boolean _tmpIsHighUsage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHighUsage);
            // Any nonzero stored value maps to true, so 2 reads back as true just as 1 does.
            _tmpIsHighUsage = _tmp != 0;
            _item.setHighUsage(_tmpIsHighUsage);
            final int _tmpSortTopic;
            _tmpSortTopic = _cursor.getInt(_cursorIndexOfSortTopic);
            _item.setSortTopic(_tmpSortTopic);
            final int _tmpSortMessage;
            _tmpSortMessage = _cursor.getInt(_cursorIndexOfSortMessage);
            _item.setSortMessage(_tmpSortMessage);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final boolean _tmpIsHiIntro;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHiIntro);
            _tmpIsHiIntro = _tmp_1 != 0;
            _item.setHiIntro(_tmpIsHiIntro);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is shared by every re-run of `call`, so it is returned to the pool only
      // when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getTopicNameByOrder(final int order) {
    // Has no ORDER BY, and all rows of a topic share their `sort_topic`. When several rows match,
    // the first row the cursor returns decides the result.
    final String _sql = "SELECT topic_name FROM quick_msg_item WHERE sort_topic=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null when no row has this order value, and also when the matching row's
      // `topic_name` is NULL, so a caller cannot tell these two cases apart.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to the pool, and both happen in
      // finally so an exception while reading still frees them.
      _statement.release();
    }
  }
}
