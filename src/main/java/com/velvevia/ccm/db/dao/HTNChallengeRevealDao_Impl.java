/*
 * Stores and reads challenge reveal records in the HTNChallengeReveal SQLite table through Room.
 * The constructor builds an insertion adapter that flattens each entity into fifteen bound
 * columns, including its two stats groups and its two readings. insertAll runs that adapter over a
 * whole list inside one transaction as a suspending call. loadAllReveals and
 * loadChallengeRevealByChallengeId run SELECT queries and rebuild entities column by column,
 * turning all-NULL column groups back into null nested objects. The single-row lookup returns a
 * Flow that Room re-runs when the table changes, so its query statement is kept until finalize
 * rather than released after each run.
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

import com.velvevia.ccm.db.entity.BPStatsValue;
import com.velvevia.ccm.db.entity.HTNChallengeReveal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class HTNChallengeRevealDao_Impl implements HTNChallengeRevealDao {
  /**
   * The database that every query and transaction here runs against. The insertion adapter and
   * both loaders share it.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call. It compiles its statement
   * from createQuery and fills it through bind.
   */
  public final EntityInsertionAdapter<HTNChallengeReveal> __insertionAdapterOfHTNChallengeReveal;

  public HTNChallengeRevealDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHTNChallengeReveal = new EntityInsertionAdapter<HTNChallengeReveal>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing unique or primary key
        // replaces the old row instead of failing the insert. The column order here fixes the bind
        // positions 1 to 15 used below, so the two must change together.
        return "INSERT OR REPLACE INTO `HTNChallengeReveal` (`challengeId`,`endingMessage`,`countsBPInRange`,`countsBPOutRange`,`isControlled`,`systolic_average`,`systolic_highest`,`systolic_lowest`,`diastolic_average`,`diastolic_highest`,`diastolic_lowest`,`max_reading_systolic`,`max_reading_diastolic`,`min_reading_systolic`,`min_reading_diastolic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HTNChallengeReveal value) {
        // Bind positions are 1-based and follow the column list in createQuery: 1 is challengeId,
        // 2 is endingMessage, and so on.
        stmt.bindLong(1, value.challengeId);
        if (value.endingMessage == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endingMessage);
        }
        stmt.bindLong(3, value.countsBPInRange);
        stmt.bindLong(4, value.countsBPOutRange);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The loaders read any
        // nonzero value back as true.
        _tmp = value.isControlled ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // A null stats object is written as three NULL columns. The loaders turn a row whose three
        // columns are all NULL back into null, so null survives the round trip. For example, null
        // systolicStats gives NULL in columns 6 to 8 and null on reload.
        if (value.systolicStats != null) {
          stmt.bindDouble(6, value.systolicStats.average);
          stmt.bindLong(7, value.systolicStats.highest);
          stmt.bindLong(8, value.systolicStats.lowest);
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        if (value.diastolicStats != null) {
          stmt.bindDouble(9, value.diastolicStats.average);
          stmt.bindLong(10, value.diastolicStats.highest);
          stmt.bindLong(11, value.diastolicStats.lowest);
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Each reading spans two columns, and a null reading becomes two NULLs, the same way the
        // stats groups are handled above.
        if (value.maxReading != null) {
          stmt.bindLong(12, value.maxReading.systolic);
          stmt.bindLong(13, value.maxReading.diastolic);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        if (value.minReding != null) {
          stmt.bindLong(14, value.minReding.systolic);
          stmt.bindLong(15, value.minReding.diastolic);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<? extends HTNChallengeReveal> values,
      final Continuation<? super Unit> continuation) {
    // The second argument, true, asks Room to run the callable as a transaction-bound call on the
    // database. The explicit begin and end below wrap the whole batch, so either every row in
    // values is written or none is.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened before any insert so that an exception on, say, the third of
        // five rows undoes the first two.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHTNChallengeReveal.insert(values);
          // Success is marked only after every row has been inserted. If insert throws, this line
          // is skipped and endTransaction in finally rolls the batch back.
          __db.setTransactionSuccessful();
          // The callable must return a value, so Unit stands in for the Kotlin suspend function's
          // empty result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadAllReveals(final Continuation<? super List<? extends HTNChallengeReveal>> $completion) {
    final String _sql = "SELECT * FROM HTNChallengeReveal";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal lets cancelling the calling coroutine abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends HTNChallengeReveal>>() {
      @Override
      public List<? extends HTNChallengeReveal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop.
          // getColumnIndexOrThrow throws if the table lacks a column, so a schema rename must be
          // matched here.
          final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeId");
          final int _cursorIndexOfEndingMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endingMessage");
          final int _cursorIndexOfCountsBPInRange = CursorUtil.getColumnIndexOrThrow(_cursor, "countsBPInRange");
          final int _cursorIndexOfCountsBPOutRange = CursorUtil.getColumnIndexOrThrow(_cursor, "countsBPOutRange");
          final int _cursorIndexOfIsControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isControlled");
          final int _cursorIndexOfSystolicStatsAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic_average");
          final int _cursorIndexOfSystolicStatsHighest = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic_highest");
          final int _cursorIndexOfSystolicStatsLowest = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic_lowest");
          final int _cursorIndexOfDiastolicStatsAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic_average");
          final int _cursorIndexOfDiastolicStatsHighest = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic_highest");
          final int _cursorIndexOfDiastolicStatsLowest = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic_lowest");
          final int _cursorIndexOfMaxReadingSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "max_reading_systolic");
          final int _cursorIndexOfMaxReadingDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "max_reading_diastolic");
          final int _cursorIndexOfMinReadingSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "min_reading_systolic");
          final int _cursorIndexOfMinReadingDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "min_reading_diastolic");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<HTNChallengeReveal> _result = new ArrayList<HTNChallengeReveal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BPStatsValue _tmpSystolicStats;
            // The stats object is null only when all three columns are NULL. If even one is set,
            // the object is built and every field is read with getDouble or getInt, NULL columns
            // included.
            if (_cursor.isNull(_cursorIndexOfSystolicStatsAverage) && _cursor.isNull(_cursorIndexOfSystolicStatsHighest) && _cursor.isNull(_cursorIndexOfSystolicStatsLowest)) {
              _tmpSystolicStats = null;
            } else {
              _tmpSystolicStats = new BPStatsValue();
              _tmpSystolicStats.average = _cursor.getDouble(_cursorIndexOfSystolicStatsAverage);
              _tmpSystolicStats.highest = _cursor.getInt(_cursorIndexOfSystolicStatsHighest);
              _tmpSystolicStats.lowest = _cursor.getInt(_cursorIndexOfSystolicStatsLowest);
            }
            final BPStatsValue _tmpDiastolicStats;
            if (_cursor.isNull(_cursorIndexOfDiastolicStatsAverage) && _cursor.isNull(_cursorIndexOfDiastolicStatsHighest) && _cursor.isNull(_cursorIndexOfDiastolicStatsLowest)) {
              _tmpDiastolicStats = null;
            } else {
              _tmpDiastolicStats = new BPStatsValue();
              _tmpDiastolicStats.average = _cursor.getDouble(_cursorIndexOfDiastolicStatsAverage);
              _tmpDiastolicStats.highest = _cursor.getInt(_cursorIndexOfDiastolicStatsHighest);
              _tmpDiastolicStats.lowest = _cursor.getInt(_cursorIndexOfDiastolicStatsLowest);
            }
            final HTNChallengeReveal.Reading _tmpMaxReading;
            // Readings follow the same rule with two columns: both NULL means null, otherwise a
            // Reading is built from both.
            if (_cursor.isNull(_cursorIndexOfMaxReadingSystolic) && _cursor.isNull(_cursorIndexOfMaxReadingDiastolic)) {
              _tmpMaxReading = null;
            } else {
              _tmpMaxReading = new HTNChallengeReveal.Reading();
              _tmpMaxReading.systolic = _cursor.getInt(_cursorIndexOfMaxReadingSystolic);
              _tmpMaxReading.diastolic = _cursor.getInt(_cursorIndexOfMaxReadingDiastolic);
            }
            final HTNChallengeReveal.Reading _tmpMinReding;
            if (_cursor.isNull(_cursorIndexOfMinReadingSystolic) && _cursor.isNull(_cursorIndexOfMinReadingDiastolic)) {
              _tmpMinReding = null;
            } else {
              _tmpMinReding = new HTNChallengeReveal.Reading();
              _tmpMinReding.systolic = _cursor.getInt(_cursorIndexOfMinReadingSystolic);
              _tmpMinReding.diastolic = _cursor.getInt(_cursorIndexOfMinReadingDiastolic);
            }
            final HTNChallengeReveal _item = new HTNChallengeReveal();
            // challengeId is read as a long, matching the bindLong used when writing.
            _item.challengeId = _cursor.getLong(_cursorIndexOfChallengeId);
            if (_cursor.isNull(_cursorIndexOfEndingMessage)) {
              _item.endingMessage = null;
            } else {
              _item.endingMessage = _cursor.getString(_cursorIndexOfEndingMessage);
            }
            _item.countsBPInRange = _cursor.getInt(_cursorIndexOfCountsBPInRange);
            _item.countsBPOutRange = _cursor.getInt(_cursorIndexOfCountsBPOutRange);
            final boolean _tmpIsControlled;
            // Any nonzero stored value maps to true, so 1, 2 or -1 all read as controlled.
            _tmpIsControlled = _cursor.getInt(_cursorIndexOfIsControlled) != 0;
            _item.isControlled = _tmpIsControlled;
            _item.systolicStats = _tmpSystolicStats;
            _item.diastolicStats = _tmpDiastolicStats;
            _item.maxReading = _tmpMaxReading;
            _item.minReding = _tmpMinReding;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released in finally, so both are freed even
          // when mapping throws. The statement serves this one run only.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<HTNChallengeReveal> loadChallengeRevealByChallengeId(final long challengeId) {
    final String _sql = "SELECT * FROM HTNChallengeReveal WHERE challengeId = ?";
    // One placeholder, so the statement is acquired with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // challengeId is bound once, up front. Every re-run of the Flow reuses this same statement and
    // therefore the same id.
    _statement.bindLong(_argIndex, challengeId);
    // The table-name array is what Room watches. Any write to HTNChallengeReveal, including
    // insertAll, re-runs call and emits the fresh result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"HTNChallengeReveal"}, new Callable<HTNChallengeReveal>() {
      @Override
      public HTNChallengeReveal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeId");
          final int _cursorIndexOfEndingMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "endingMessage");
          final int _cursorIndexOfCountsBPInRange = CursorUtil.getColumnIndexOrThrow(_cursor, "countsBPInRange");
          final int _cursorIndexOfCountsBPOutRange = CursorUtil.getColumnIndexOrThrow(_cursor, "countsBPOutRange");
          final int _cursorIndexOfIsControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isControlled");
          final int _cursorIndexOfSystolicStatsAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic_average");
          final int _cursorIndexOfSystolicStatsHighest = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic_highest");
          final int _cursorIndexOfSystolicStatsLowest = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic_lowest");
          final int _cursorIndexOfDiastolicStatsAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic_average");
          final int _cursorIndexOfDiastolicStatsHighest = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic_highest");
          final int _cursorIndexOfDiastolicStatsLowest = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic_lowest");
          final int _cursorIndexOfMaxReadingSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "max_reading_systolic");
          final int _cursorIndexOfMaxReadingDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "max_reading_diastolic");
          final int _cursorIndexOfMinReadingSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "min_reading_systolic");
          final int _cursorIndexOfMinReadingDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "min_reading_diastolic");
          final HTNChallengeReveal _result;
          // Only the first row is mapped. If no row matches, the else branch yields null for that
          // emission.
          if(_cursor.moveToFirst()) {
            final BPStatsValue _tmpSystolicStats;
            if (_cursor.isNull(_cursorIndexOfSystolicStatsAverage) && _cursor.isNull(_cursorIndexOfSystolicStatsHighest) && _cursor.isNull(_cursorIndexOfSystolicStatsLowest)) {
              _tmpSystolicStats = null;
            } else {
              _tmpSystolicStats = new BPStatsValue();
              _tmpSystolicStats.average = _cursor.getDouble(_cursorIndexOfSystolicStatsAverage);
              _tmpSystolicStats.highest = _cursor.getInt(_cursorIndexOfSystolicStatsHighest);
              _tmpSystolicStats.lowest = _cursor.getInt(_cursorIndexOfSystolicStatsLowest);
            }
            final BPStatsValue _tmpDiastolicStats;
            if (_cursor.isNull(_cursorIndexOfDiastolicStatsAverage) && _cursor.isNull(_cursorIndexOfDiastolicStatsHighest) && _cursor.isNull(_cursorIndexOfDiastolicStatsLowest)) {
              _tmpDiastolicStats = null;
            } else {
              _tmpDiastolicStats = new BPStatsValue();
              _tmpDiastolicStats.average = _cursor.getDouble(_cursorIndexOfDiastolicStatsAverage);
              _tmpDiastolicStats.highest = _cursor.getInt(_cursorIndexOfDiastolicStatsHighest);
              _tmpDiastolicStats.lowest = _cursor.getInt(_cursorIndexOfDiastolicStatsLowest);
            }
            final HTNChallengeReveal.Reading _tmpMaxReading;
            if (_cursor.isNull(_cursorIndexOfMaxReadingSystolic) && _cursor.isNull(_cursorIndexOfMaxReadingDiastolic)) {
              _tmpMaxReading = null;
            } else {
              _tmpMaxReading = new HTNChallengeReveal.Reading();
              _tmpMaxReading.systolic = _cursor.getInt(_cursorIndexOfMaxReadingSystolic);
              _tmpMaxReading.diastolic = _cursor.getInt(_cursorIndexOfMaxReadingDiastolic);
            }
            final HTNChallengeReveal.Reading _tmpMinReding;
            if (_cursor.isNull(_cursorIndexOfMinReadingSystolic) && _cursor.isNull(_cursorIndexOfMinReadingDiastolic)) {
              _tmpMinReding = null;
            } else {
              _tmpMinReding = new HTNChallengeReveal.Reading();
              _tmpMinReding.systolic = _cursor.getInt(_cursorIndexOfMinReadingSystolic);
              _tmpMinReding.diastolic = _cursor.getInt(_cursorIndexOfMinReadingDiastolic);
            }
            _result = new HTNChallengeReveal();
            _result.challengeId = _cursor.getLong(_cursorIndexOfChallengeId);
            if (_cursor.isNull(_cursorIndexOfEndingMessage)) {
              _result.endingMessage = null;
            } else {
              _result.endingMessage = _cursor.getString(_cursorIndexOfEndingMessage);
            }
            _result.countsBPInRange = _cursor.getInt(_cursorIndexOfCountsBPInRange);
            _result.countsBPOutRange = _cursor.getInt(_cursorIndexOfCountsBPOutRange);
            final boolean _tmpIsControlled;
            _tmpIsControlled = _cursor.getInt(_cursorIndexOfIsControlled) != 0;
            _result.isControlled = _tmpIsControlled;
            _result.systolicStats = _tmpSystolicStats;
            _result.diastolicStats = _tmpDiastolicStats;
            _result.maxReading = _tmpMaxReading;
            _result.minReding = _tmpMinReding;
          } else {
            // No matching row: null is emitted rather than an exception being thrown, so
            // collectors must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must outlive this run because the Flow
          // calls call again after each table change.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared statement is released only when this callable object is finalized, since
        // every re-run of the Flow depends on it.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps straight to a primitive, a boolean stored as
   * an integer, or a String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
