/*
 * Stores and reads per-day step records in the StepRecordDay table of a Room database. Writes go
 * through one insertion adapter built in the constructor, which turns each StepRecordDay into the
 * nine bound columns of an insert-or-replace statement. Every read maps cursor rows back to
 * StepRecordDay objects with the same column-by-column rules: Converters handles the source and
 * device type enums, and the two booleans are stored as 0/1 integers. getCount and loadByDay
 * return LiveData and loadLastRecords returns a Flow, and each re-runs its query whenever Room
 * reports a change to StepRecordDay. The remaining reads run once on the calling thread and give
 * their pooled statement back before returning.
 */
package com.velvevia.ccm.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevia.ccm.db.Converters;
import com.velvevia.ccm.db.entity.StepRecordDay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Each query method builds its own statement per call, so the only state kept between calls is the
 * database and the insertion adapter below.
 */
public final class StepRecordDayDao_Impl implements StepRecordDayDao {
  /**
   * Every query, transaction and change notification in this class goes through this one database.
   */
  public final RoomDatabase __db;

  /**
   * Reused by every insertAll call; it binds each record into its insert statement, so the column
   * order in createQuery must match the bind indexes.
   */
  public final EntityInsertionAdapter<StepRecordDay> __insertionAdapterOfStepRecordDay;

  public StepRecordDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepRecordDay = new EntityInsertionAdapter<StepRecordDay>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that conflicts with a unique or primary
        // key constraint of the new row and then inserts it, so storing a record whose key is
        // already present overwrites it instead of failing. The nine placeholders are filled by
        // bind in this column order.
        return "INSERT OR REPLACE INTO `StepRecordDay` (`yearMonthDayId`,`stepId`,`value`,`isSycned`,`source`,`sourceId`,`sourceManufacturer`,`deviceType`,`needsMinuteData`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepRecordDay value) {
        // Placeholders are 1-based and follow the column list above: 1 yearMonthDayId, 2 stepId, 3
        // value, 4 isSycned and so on up to 9 needsMinuteData. Changing one side without the other
        // writes values into the wrong columns.
        stmt.bindLong(1, value.yearMonthDayId);
        stmt.bindLong(2, value.stepId);
        stmt.bindLong(3, value.value);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the read methods below turn
        // any non-zero value back into true.
        _tmp = value.isSycned ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        // The enum is stored as the text Converters.toString returns; a null result is bound as
        // SQL NULL explicitly because bindString takes a non-null value.
        _tmp_1 = Converters.toString(value.source);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // Nullable text fields follow the same rule: NULL when the field is null, otherwise the
        // string itself.
        if (value.sourceId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sourceId);
        }
        if (value.sourceManufacturer == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.sourceManufacturer);
        }
        final String _tmp_2;
        // Device type takes the same converter path as source, and the reads decode it with
        // Converters.deviceTypeFromString, so both converter directions have to agree on the
        // stored text.
        _tmp_2 = Converters.toString(value.deviceType);
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final int _tmp_3;
        // Stored as 0/1 like isSycned; loadDaysNeedingRaw relies on the value 1 meaning true.
        _tmp_3 = value.needsMinuteData ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
      }
    };
  }

  @Override
  public void insertAll(final List<StepRecordDay> records) {
    // Throws if this thread is inside a suspending Room transaction, whose database access has to
    // stay on that transaction's coroutine context.
    __db.assertNotSuspendingTransaction();
    // All records go into one transaction, so the whole list is committed together, and a failure
    // on any record leaves none of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepRecordDay.insert(records);
      // Must run before endTransaction; without it endTransaction rolls back every insert. An
      // exception from insert skips this line, so the finally block ends the transaction as a
      // rollback. An empty list simply commits a transaction with no changes.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM StepRecordDay";
    // Pooled statement with no arguments; it stays acquired for as long as the LiveData below can
    // re-run it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the callable when it gains an active observer and again after every change
    // the invalidation tracker reports for StepRecordDay; false means each run is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"StepRecordDay"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so column 0 holds the count: for example 4 with four
          // stored rows, and 0 when the table is empty.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement is kept because the next
          // invalidation re-runs this same callable with it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement returns to the pool only when the garbage collector finalizes this
        // callable, since until then the LiveData may run it again.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StepRecordDay>> loadByDay(final int yearMonthDay) {
    // Inclusive lower bound, newest first. Example: bound 11 with stored ids 10, 11 and 12 gives
    // [12, 11]; a bound above every stored id gives an empty list.
    final String _sql = "SELECT * FROM StepRecordDay WHERE yearMonthDayId >= ? ORDER BY yearMonthDayId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, so every re-run of the returned LiveData uses this same bound; a different
    // day needs a new call.
    _statement.bindLong(_argIndex, yearMonthDay);
    return __db.getInvalidationTracker().createLiveData(new String[]{"StepRecordDay"}, false, new Callable<List<StepRecordDay>>() {
      @Override
      public List<StepRecordDay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop.
          // getColumnIndexOrThrow throws when a column is missing, so a renamed column fails here
          // instead of reading the wrong data.
          final int _cursorIndexOfYearMonthDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonthDayId");
          final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfIsSycned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSycned");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
          final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfNeedsMinuteData = CursorUtil.getColumnIndexOrThrow(_cursor, "needsMinuteData");
          // Sized from the cursor's row count so the list never grows while filling; no matching
          // rows gives an empty list, not null.
          final List<StepRecordDay> _result = new ArrayList<StepRecordDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StepRecordDay _item;
            _item = new StepRecordDay();
            _item.yearMonthDayId = _cursor.getInt(_cursorIndexOfYearMonthDayId);
            _item.stepId = _cursor.getInt(_cursorIndexOfStepId);
            _item.value = _cursor.getInt(_cursorIndexOfValue);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSycned);
            // Any non-zero stored integer reads back as true, the inverse of the 1/0 written in
            // bind.
            _item.isSycned = _tmp != 0;
            // A NULL source is handed to the converter as null instead of being read with
            // getString; what the enum field becomes then depends on
            // Converters.dataSourceFromString.
            _item.source = Converters.dataSourceFromString(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
            if (_cursor.isNull(_cursorIndexOfSourceId)) {
              _item.sourceId = null;
            } else {
              _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
            }
            if (_cursor.isNull(_cursorIndexOfSourceManufacturer)) {
              _item.sourceManufacturer = null;
            } else {
              _item.sourceManufacturer = _cursor.getString(_cursorIndexOfSourceManufacturer);
            }
            // Same NULL handling as source, decoded with the device type converter.
            _item.deviceType = Converters.deviceTypeFromString(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsMinuteData);
            _item.needsMinuteData = _tmp_1 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<StepRecordDay>> loadLastRecords() {
    // Rows are ordered by day, newest first, and rows of the same day by the CASE rank 0, 1, 2 or
    // 999. A source outside the four listed makes the CASE yield NULL, which SQLite sorts before
    // every number in ascending order. Example: rows (12, rank 1), (12, rank 0), (11, rank 2),
    // (10, rank 0) give (12, rank 0), (12, rank 1), (11, rank 2), and LIMIT 3 drops day 10.
    final String _sql = "SELECT * FROM StepRecordDay ORDER BY yearMonthDayId DESC,CASE WHEN source = 'FITBIT' THEN 0      WHEN source = 'SAMSUNG_HEALTH' THEN 1      WHEN source = 'GOOGLEFIT' THEN 2      WHEN source = 'UNKNOWN' THEN 999 END LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the query when collected and again after each invalidation of StepRecordDay;
    // as with the LiveData reads, the statement is kept between runs.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StepRecordDay"}, new Callable<List<StepRecordDay>>() {
      @Override
      public List<StepRecordDay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfYearMonthDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonthDayId");
          final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfIsSycned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSycned");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
          final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfNeedsMinuteData = CursorUtil.getColumnIndexOrThrow(_cursor, "needsMinuteData");
          // At most three rows arrive because of LIMIT 3, fewer when the table holds fewer.
          final List<StepRecordDay> _result = new ArrayList<StepRecordDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StepRecordDay _item;
            _item = new StepRecordDay();
            _item.yearMonthDayId = _cursor.getInt(_cursorIndexOfYearMonthDayId);
            _item.stepId = _cursor.getInt(_cursorIndexOfStepId);
            _item.value = _cursor.getInt(_cursorIndexOfValue);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSycned);
            _item.isSycned = _tmp != 0;
            _item.source = Converters.dataSourceFromString(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
            if (_cursor.isNull(_cursorIndexOfSourceId)) {
              _item.sourceId = null;
            } else {
              _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
            }
            if (_cursor.isNull(_cursorIndexOfSourceManufacturer)) {
              _item.sourceManufacturer = null;
            } else {
              _item.sourceManufacturer = _cursor.getString(_cursorIndexOfSourceManufacturer);
            }
            _item.deviceType = Converters.deviceTypeFromString(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsMinuteData);
            _item.needsMinuteData = _tmp_1 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Freed only when this callable is finalized, because the Flow can re-run the query while
        // it is still collected.
        _statement.release();
      }
    });
  }

  @Override
  public StepRecordDay loadLastStepRecordFromFitbit() {
    // Matches only rows whose stored source text equals this literal, so it depends on the exact
    // text Converters.toString writes for that enum. The newest such day wins.
    final String _sql = "SELECT * FROM StepRecordDay WHERE source = 'FITBIT' ORDER BY yearMonthDayId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as in insertAll: this blocking read may not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, and the query is executed once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYearMonthDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonthDayId");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsSycned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSycned");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfNeedsMinuteData = CursorUtil.getColumnIndexOrThrow(_cursor, "needsMinuteData");
      final StepRecordDay _result;
      // LIMIT 1 leaves at most one row; when no row matches, the result is null, so callers have
      // to handle null.
      if (_cursor.moveToFirst()) {
        _result = new StepRecordDay();
        _result.yearMonthDayId = _cursor.getInt(_cursorIndexOfYearMonthDayId);
        _result.stepId = _cursor.getInt(_cursorIndexOfStepId);
        _result.value = _cursor.getInt(_cursorIndexOfValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSycned);
        _result.isSycned = _tmp != 0;
        _result.source = Converters.dataSourceFromString(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _result.sourceId = null;
        } else {
          _result.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceManufacturer)) {
          _result.sourceManufacturer = null;
        } else {
          _result.sourceManufacturer = _cursor.getString(_cursorIndexOfSourceManufacturer);
        }
        _result.deviceType = Converters.deviceTypeFromString(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsMinuteData);
        _result.needsMinuteData = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both freed in finally, so the pooled statement is returned even
      // if a column lookup throws; it must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StepRecordDay loadLastStepRecordFromSamsungHealth() {
    // Same query shape as the method above, with a different source literal; again null when no
    // row carries that text.
    final String _sql = "SELECT * FROM StepRecordDay WHERE source = 'SAMSUNG_HEALTH' ORDER BY yearMonthDayId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYearMonthDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonthDayId");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsSycned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSycned");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfNeedsMinuteData = CursorUtil.getColumnIndexOrThrow(_cursor, "needsMinuteData");
      final StepRecordDay _result;
      if (_cursor.moveToFirst()) {
        _result = new StepRecordDay();
        _result.yearMonthDayId = _cursor.getInt(_cursorIndexOfYearMonthDayId);
        _result.stepId = _cursor.getInt(_cursorIndexOfStepId);
        _result.value = _cursor.getInt(_cursorIndexOfValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSycned);
        _result.isSycned = _tmp != 0;
        _result.source = Converters.dataSourceFromString(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _result.sourceId = null;
        } else {
          _result.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceManufacturer)) {
          _result.sourceManufacturer = null;
        } else {
          _result.sourceManufacturer = _cursor.getString(_cursorIndexOfSourceManufacturer);
        }
        _result.deviceType = Converters.deviceTypeFromString(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsMinuteData);
        _result.needsMinuteData = _tmp_1 != 0;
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
  public StepRecordDay loadPlainLastRecord() {
    // Newest day across all sources. When several sources stored rows for that day, which one
    // comes back is not fixed by this query, unlike the CASE ranking in loadLastRecords.
    final String _sql = "SELECT * FROM StepRecordDay ORDER BY yearMonthDayId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYearMonthDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonthDayId");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsSycned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSycned");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfNeedsMinuteData = CursorUtil.getColumnIndexOrThrow(_cursor, "needsMinuteData");
      final StepRecordDay _result;
      // Null when the table is empty.
      if (_cursor.moveToFirst()) {
        _result = new StepRecordDay();
        _result.yearMonthDayId = _cursor.getInt(_cursorIndexOfYearMonthDayId);
        _result.stepId = _cursor.getInt(_cursorIndexOfStepId);
        _result.value = _cursor.getInt(_cursorIndexOfValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSycned);
        _result.isSycned = _tmp != 0;
        _result.source = Converters.dataSourceFromString(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _result.sourceId = null;
        } else {
          _result.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceManufacturer)) {
          _result.sourceManufacturer = null;
        } else {
          _result.sourceManufacturer = _cursor.getString(_cursorIndexOfSourceManufacturer);
        }
        _result.deviceType = Converters.deviceTypeFromString(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsMinuteData);
        _result.needsMinuteData = _tmp_1 != 0;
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
  public StepRecordDay loadStepRecordDayForYearMonthDay(final int yearMonthDay) {
    // == is SQLite equality. There is no ORDER BY, so if several rows share this day the returned
    // one is whichever the cursor yields first.
    final String _sql = "SELECT * FROM StepRecordDay WHERE yearMonthDayId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int day is widened to a long for binding, so any int value is bound unchanged.
    _statement.bindLong(_argIndex, yearMonthDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYearMonthDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonthDayId");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsSycned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSycned");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfNeedsMinuteData = CursorUtil.getColumnIndexOrThrow(_cursor, "needsMinuteData");
      final StepRecordDay _result;
      // Only the first row is read; null when no row has this day.
      if (_cursor.moveToFirst()) {
        _result = new StepRecordDay();
        _result.yearMonthDayId = _cursor.getInt(_cursorIndexOfYearMonthDayId);
        _result.stepId = _cursor.getInt(_cursorIndexOfStepId);
        _result.value = _cursor.getInt(_cursorIndexOfValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSycned);
        _result.isSycned = _tmp != 0;
        _result.source = Converters.dataSourceFromString(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _result.sourceId = null;
        } else {
          _result.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceManufacturer)) {
          _result.sourceManufacturer = null;
        } else {
          _result.sourceManufacturer = _cursor.getString(_cursorIndexOfSourceManufacturer);
        }
        _result.deviceType = Converters.deviceTypeFromString(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsMinuteData);
        _result.needsMinuteData = _tmp_1 != 0;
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
  public List<StepRecordDay> loadPlainAllRecordsFromSource(final String source) {
    // The source is compared as raw text, so the caller must pass the stored form the converter
    // writes, not an enum name of its own choosing.
    final String _sql = "Select * FROM StepRecordDay WHERE source = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null source binds NULL, and source = NULL is never true in SQL, so the result is then an
    // empty list.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYearMonthDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonthDayId");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsSycned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSycned");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfNeedsMinuteData = CursorUtil.getColumnIndexOrThrow(_cursor, "needsMinuteData");
      // Every row of the given source, in no guaranteed order since the query has no ORDER BY.
      final List<StepRecordDay> _result = new ArrayList<StepRecordDay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepRecordDay _item;
        _item = new StepRecordDay();
        _item.yearMonthDayId = _cursor.getInt(_cursorIndexOfYearMonthDayId);
        _item.stepId = _cursor.getInt(_cursorIndexOfStepId);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSycned);
        _item.isSycned = _tmp != 0;
        _item.source = Converters.dataSourceFromString(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceManufacturer)) {
          _item.sourceManufacturer = null;
        } else {
          _item.sourceManufacturer = _cursor.getString(_cursorIndexOfSourceManufacturer);
        }
        _item.deviceType = Converters.deviceTypeFromString(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsMinuteData);
        _item.needsMinuteData = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StepRecordDay> loadDaysNeedingRaw(final StepRecordDay.DataSource source) {
    // bind stores needsMinuteData as 1 for true, so == 1 selects exactly the rows whose flag is
    // set, further filtered to one source.
    final String _sql = "SELECT * FROM StepRecordDay WHERE needsMinuteData == 1 AND source = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The enum is converted with the same converter insertAll uses, so the comparison matches the
    // text stored by bind.
    _tmp = Converters.toString(source);
    // If the converter yields null, NULL is bound, the source comparison never holds, and the list
    // comes back empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYearMonthDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonthDayId");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "stepId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsSycned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSycned");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfNeedsMinuteData = CursorUtil.getColumnIndexOrThrow(_cursor, "needsMinuteData");
      // Rows arrive in no guaranteed order; an empty list means no day of that source is flagged.
      final List<StepRecordDay> _result = new ArrayList<StepRecordDay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepRecordDay _item;
        _item = new StepRecordDay();
        _item.yearMonthDayId = _cursor.getInt(_cursorIndexOfYearMonthDayId);
        _item.stepId = _cursor.getInt(_cursorIndexOfStepId);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSycned);
        _item.isSycned = _tmp_1 != 0;
        _item.source = Converters.dataSourceFromString(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceManufacturer)) {
          _item.sourceManufacturer = null;
        } else {
          _item.sourceManufacturer = _cursor.getString(_cursorIndexOfSourceManufacturer);
        }
        _item.deviceType = Converters.deviceTypeFromString(_cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNeedsMinuteData);
        _item.needsMinuteData = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no converter instance has to be supplied to the database builder, since this
   * class only calls Converters through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
