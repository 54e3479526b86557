/*
 * Stores and reads SymptomCollectorButtonContent rows in one SQLite table through a RoomDatabase,
 * with both operations exposed as suspend calls that take a Continuation. The constructor builds
 * one insertion adapter that binds an entity's three string fields into an INSERT OR REPLACE
 * statement, and insertAll runs that adapter over a whole list inside one transaction.
 * loadButtonById binds the id into a one-parameter query, reads at most the first matching row,
 * and rebuilds the entity with SQL NULL mapped back to Java null.
 */
package com.velvevia.ccm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SymptomCollectorButtonContentDao_Impl implements SymptomCollectorButtonContentDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call, writing through the same
  // __db.
  private final EntityInsertionAdapter<SymptomCollectorButtonContent> __insertionAdapterOfSymptomCollectorButtonContent;

  public SymptomCollectorButtonContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSymptomCollectorButtonContent = new EntityInsertionAdapter<SymptomCollectorButtonContent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that hits a key or uniqueness conflict overwrites the stored row
        // instead of failing the batch.
        return "INSERT OR REPLACE INTO `SymptomCollectorButtonContent` (`buttonId`,`text`,`type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SymptomCollectorButtonContent value) {
        // Parameter indices are 1-based and follow the column list above: buttonId is 1, text is
        // 2, type is 3; a null field is stored as SQL NULL.
        if (value.getButtonId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getButtonId());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<SymptomCollectorButtonContent> buttonContents,
      final Continuation<? super Unit> $completion) {
    // The true flag tells Room to run the callable on its transaction dispatcher, which the
    // explicit transaction below relies on.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction makes the batch all-or-nothing: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // inserted; an empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSymptomCollectorButtonContent.insert(buttonContents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadButtonById(final String buttonId,
      final Continuation<? super SymptomCollectorButtonContent> $completion) {
    final String _sql = "SELECT * FROM  SymptomCollectorButtonContent WHERE buttonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and since buttonId = NULL is never true in SQL, that call finds
    // no row and completes with null.
    if (buttonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buttonId);
    }
    // Lets the running query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SymptomCollectorButtonContent>() {
      @Override
      public SymptomCollectorButtonContent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by name before any row is read, so the mapping does not depend on
          // column order; a missing column throws.
          final int _cursorIndexOfButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final SymptomCollectorButtonContent _result;
          // Only the first row is used; further matches are ignored, and an empty result gives
          // null rather than an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpButtonId;
            if (_cursor.isNull(_cursorIndexOfButtonId)) {
              _tmpButtonId = null;
            } else {
              _tmpButtonId = _cursor.getString(_cursorIndexOfButtonId);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result = new SymptomCollectorButtonContent(_tmpButtonId,_tmpText,_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when mapping throws;
          // _statement must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every mapped column is a plain string, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
