/*
 * Reads and writes the WeightTarget table through a RoomDatabase. The insert replaces any row that
 * has the same id, and deleteAll empties the table; both suspend the caller and run inside a
 * transaction. loadTarget and loadTargetFlow run the same single-row query and build a
 * WeightTarget from the first cursor row, mapping type and timestamp through Converters and
 * keeping nullable columns null. Both register the WeightTarget table with the invalidation
 * tracker, so they run the query again after each change. isTargetAvailable is a blocking count
 * query.
 */
package com.velvevia.ccm.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevia.ccm.db.Converters;
import com.velvevia.ccm.db.entity.WeightTarget;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each SQL string and cursor lookup names the table and columns directly, so they must stay in
 * step with the WeightTarget fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightTargetDao_Impl extends WeightTargetDao {
  // The database whose transactions, statement pool and invalidation tracker every method uses.
  private final RoomDatabase __db;

  // Binds one WeightTarget to the six placeholders of the replace statement, and is reused for
  // every insert.
  private final EntityInsertionAdapter<WeightTarget> __insertionAdapterOfWeightTarget;

  // One compiled DELETE statement, acquired and released around each deleteAll call so the
  // compiled form can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WeightTargetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeightTarget = new EntityInsertionAdapter<WeightTarget>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns an id conflict into replacing the old row, so insert also serves as
        // update.
        return "INSERT OR REPLACE INTO `WeightTarget` (`id`,`type`,`weight`,`lowestTarget`,`achievedWeightId`,`timestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeightTarget value) {
        // Placeholders are 1-based and follow the column order of createQuery; the object's id
        // decides which existing row, if any, is replaced.
        stmt.bindLong(1, value.id);
        // type is stored as text; a null result from the converter is written as SQL NULL rather
        // than passed to bindString.
        final String _tmp = Converters.toString(value.type);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.weight);
        // lowestTarget and achievedWeightId are boxed and may be null; binding NULL avoids
        // unboxing a null into bindLong.
        if (value.lowestTarget == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.lowestTarget);
        }
        if (value.achievedWeightId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.achievedWeightId);
        }
        // timestamp is stored as the string from Converters.toDatetime, and a null string becomes
        // SQL NULL.
        final String _tmp_1 = Converters.toDatetime(value.timestamp);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM WeightTarget";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final WeightTarget weightTarget, final Continuation<? super Unit> $completion) {
    // Suspends the caller and runs the callable through Room's executor; it resumes with Unit once
    // the write commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction or the write is rolled back; an
        // exception from insert skips it, so nothing is stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWeightTarget.insert(weightTarget);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<WeightTarget> loadTarget() {
    // Returns at most one row, whichever the cursor yields first.
    final String _sql = "SELECT * FROM WeightTarget LIMIT 1";
    // A statement with zero arguments, acquired once and reused each time the callable runs again;
    // it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction; while the LiveData is observed, each
    // invalidation of WeightTarget runs the callable again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"WeightTarget"}, false, new Callable<WeightTarget>() {
      @Override
      public WeightTarget call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfLowestTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestTarget");
          final int _cursorIndexOfAchievedWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievedWeightId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final WeightTarget _result;
          // An empty table gives null, so observers receive null and no exception is raised.
          if(_cursor.moveToFirst()) {
            _result = new WeightTarget();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            final WeightTarget.WeightTargetType _tmpType;
            final String _tmp;
            // isNull is checked before getString so that Converters receives null for an SQL NULL.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = Converters.targetTypeFromString(_tmp);
            _result.type = _tmpType;
            _result.weight = _cursor.getInt(_cursorIndexOfWeight);
            // A NULL column stays null in the boxed field; getInt alone would return 0.
            if (_cursor.isNull(_cursorIndexOfLowestTarget)) {
              _result.lowestTarget = null;
            } else {
              _result.lowestTarget = _cursor.getInt(_cursorIndexOfLowestTarget);
            }
            if (_cursor.isNull(_cursorIndexOfAchievedWeightId)) {
              _result.achievedWeightId = null;
            } else {
              _result.achievedWeightId = _cursor.getLong(_cursorIndexOfAchievedWeightId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            }
            // Converters.fromDatetime turns the stored string, or null, back into the timestamp.
            _result.timestamp = Converters.fromDatetime(_tmp_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement stays held for as long as the callable lives and is returned only
      // when it is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean isTargetAvailable(final WeightTarget.WeightTargetType target) {
    // COUNT(type) counts only matching non-null types; if target converts to null, the comparison
    // type = NULL is never true, so the count is 0 and the result is false.
    final String _sql = "SELECT COUNT(type) FROM WeightTarget WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = Converters.toString(target);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The query is blocking, so this guard stops it from running inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // COUNT returns one row, so the value decides the result: a count of 2 gives true and 0
      // gives false; the else branch is only a fallback.
      if(_cursor.moveToFirst()) {
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(0);
        _result = _tmp_1 != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is not observed, so its statement goes back to the pool at once instead of
      // waiting for finalize.
      _statement.release();
    }
  }

  @Override
  public Flow<WeightTarget> loadTargetFlow() {
    // Same query and row mapping as loadTarget, but the result is delivered as a Flow that emits
    // again after each change to WeightTarget.
    final String _sql = "SELECT * FROM WeightTarget LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WeightTarget"}, new Callable<WeightTarget>() {
      @Override
      public WeightTarget call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfLowestTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestTarget");
          final int _cursorIndexOfAchievedWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievedWeightId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final WeightTarget _result;
          if(_cursor.moveToFirst()) {
            _result = new WeightTarget();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            final WeightTarget.WeightTargetType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = Converters.targetTypeFromString(_tmp);
            _result.type = _tmpType;
            _result.weight = _cursor.getInt(_cursorIndexOfWeight);
            if (_cursor.isNull(_cursorIndexOfLowestTarget)) {
              _result.lowestTarget = null;
            } else {
              _result.lowestTarget = _cursor.getInt(_cursorIndexOfLowestTarget);
            }
            if (_cursor.isNull(_cursorIndexOfAchievedWeightId)) {
              _result.achievedWeightId = null;
            } else {
              _result.achievedWeightId = _cursor.getLong(_cursorIndexOfAchievedWeightId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _result.timestamp = Converters.fromDatetime(_tmp_1);
          } else {
            _result = null;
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

  // Lists no type converter classes for this DAO; the Converters calls above are static.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
