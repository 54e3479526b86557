/*
 * Stores and reads step records in the SQLite table StepRawData through Room, mapping each row to
 * and from a StepRawData object by hand. Writes go through one insert adapter and two reusable
 * delete statements, all built once in the constructor, and each write runs in its own
 * transaction. Reads bind their filter values, run a SELECT and turn every cursor row into a new
 * StepRawData, using Converters to change the date, source and device type columns between objects
 * and text. The isSynced column, stored as 1 or 0, splits rows into unsynced ones (isSynced = 0)
 * and uploaded ones (isSynced = 1), which most queries filter on. Every read blocks the caller
 * except loadAllRawData, which returns LiveData that reruns its query when the table changes.
 */
package com.velvevia.ccm.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevia.ccm.db.Converters;
import com.velvevia.ccm.db.entity.StepRawData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements StepRawDataDao over one RoomDatabase. The column names and the eight-column layout
 * are repeated in the insert SQL, in the bind order and in every cursor mapping, so a schema
 * change must touch all of them together.
 */
public final class StepRawDataDao_Impl implements StepRawDataDao {
  /**
   * Shared by every method. Each method except loadAllRawData calls assertNotSuspendingTransaction
   * on it before doing blocking work.
   */
  public final RoomDatabase database;
  
  /**
   * Holds the compiled INSERT OR REPLACE statement, so insertAll does not prepare the SQL again on
   * each call.
   */
  public final EntityInsertionAdapter<StepRawData> insertionAdapter;
  
  /**
   * SharedSQLiteStatement lets repeated calls reuse one compiled DELETE. Every acquire must be
   * followed by a release, which is why the release sits in a finally block.
   */
  public final SharedSQLiteStatement deleteBetweenTimesStatement;
  
  /**
   * Same reuse rule as deleteBetweenTimesStatement, for the age-based delete.
   */
  public final SharedSQLiteStatement deleteOldStatement;

  public StepRawDataDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StepRawData>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indices 1 to 8 in bind below, so reordering one means
        // reordering the other. OR REPLACE means a row that clashes with a key or unique
        // constraint overwrites the existing row instead of failing.
        return "INSERT OR REPLACE INTO `StepRawData` (`startTime`,`endTime`,`source`,`value`,`sourceId`,`sourceManufacturer`,`deviceType`,`isSynced`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepRawData value) {
        // Dates are stored as the text Converters.toDatetime produces. If the conversion gives
        // null, SQL NULL is bound. The query methods convert their bounds with the same function,
        // so stored values and bound values share one form.
        String _tmp;
        _tmp = Converters.toDatetime(value.startTime);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        String _tmp_1;
        _tmp_1 = Converters.toDatetime(value.endTime);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        String _tmp_2;
        // Written with Converters.toString and read back with Converters.dataSourceFromString, so
        // those two conversions have to agree for a row to come back with the same source.
        _tmp_2 = Converters.toString(value.source);
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // Bound as a long but read back everywhere with getInt.
        stmt.bindLong(4, value.value);
        if (value.sourceId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sourceId);
        }
        if (value.sourceManufacturer == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sourceManufacturer);
        }
        String _tmp_3;
        _tmp_3 = Converters.toString(value.deviceType);
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final int _tmp_4;
        // The boolean becomes 1 or 0. That matches the isSynced = 0 and isSynced = 1 filters in
        // the queries and the getInt(...) != 0 check used when reading.
        _tmp_4 = value.isSynced ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
      }
    };
    this.deleteBetweenTimesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StepRawData WHERE startTime >= ? AND endTime <= ? AND source = ? AND isSynced = 0";
        return _query;
      }
    };
    this.deleteOldStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StepRawData WHERE startTime < ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<StepRawData> steps) {
    // Room's check, made before blocking database work, that the caller is not inside a suspending
    // transaction on this thread.
    database.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row's insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the batch. An empty list commits an
    // empty transaction.
    database.beginTransaction();
    try {
      insertionAdapter.insert(steps);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes unsynced rows for one source that lie fully inside the window. With start 09:00 and
   * end 11:00, a row from 10:00 to 10:05 is deleted, while a row from 08:55 to 09:05 survives
   * because its startTime is before start. A null source binds NULL, and source = NULL is never
   * true in SQL, so nothing is deleted. The same holds for a bound that converts to null.
   */
  @Override
  public void deleteSHealthDirtyStepsDataBetweenTimes(final DateTime start, final DateTime end,
      final String source) {
    database.assertNotSuspendingTransaction();
    // The statement is bound fresh on every call, so stale arguments from an earlier call never
    // reach the database.
    final SupportSQLiteStatement _stmt = deleteBetweenTimesStatement.acquire();
    int _argIndex = 1;
    String _tmp;
    _tmp = Converters.toDatetime(start);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    String _tmp_1;
    _tmp_1 = Converters.toDatetime(end);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    if (source == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, source);
    }
    // The delete runs in a transaction. The finally block ends the transaction and returns the
    // statement for reuse even if execution throws. The number of rows deleted is discarded.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteBetweenTimesStatement.release(_stmt);
    }
  }

  /**
   * Deletes every row whose startTime is strictly before startDate, whatever its source or
   * isSynced value, so synced and unsynced rows alike are removed. A row starting exactly at
   * startDate is kept.
   */
  @Override
  public void deleteOldRawDataRecords(final DateTime startDate) {
    database.assertNotSuspendingTransaction();
    // Binds a single argument. A startDate that converts to null binds NULL, and startTime < NULL
    // matches no row, so nothing is deleted.
    final SupportSQLiteStatement _stmt = deleteOldStatement.acquire();
    int _argIndex = 1;
    String _tmp;
    _tmp = Converters.toDatetime(startDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteOldStatement.release(_stmt);
    }
  }

  /**
   * Blocking read of the whole table. There is no ORDER BY, so the list order is whatever SQLite
   * returns, and an empty table yields an empty list.
   */
  @Override
  public List<StepRawData> loadAllPlainRawData() {
    final String _sql = "SELECT * FROM StepRawData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, so SELECT * may return columns
      // in any order. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // Sized to the row count so the list does not grow while rows are added.
      final List<StepRawData> _result = new ArrayList<StepRawData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepRawData _item;
        _item = new StepRawData();
        final String _tmp;
        // A NULL column is passed to the converter as null instead of calling getString on it.
        // What the converter makes of null is up to Converters.
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.startTime = Converters.fromDatetime(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.endTime = Converters.fromDatetime(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = Converters.dataSourceFromString(_tmp_2);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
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
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.deviceType = Converters.deviceTypeFromString(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSynced);
        // Any nonzero stored value reads as true, not only 1.
        _item.isSynced = _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query object are released even if mapping a row throws.
      // Neither may be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData rather than a list. Room's invalidation tracker watches the StepRawData table
   * and reruns the Callable after writes to it, such as insertAll or either delete. Nothing runs
   * at call time, which is why this method makes no assertNotSuspendingTransaction check.
   */
  @Override
  public LiveData<List<StepRawData>> loadAllRawData() {
    final String _sql = "SELECT * FROM StepRawData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the tracker which table's changes trigger a reload. The false
    // argument means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"StepRawData"}, false, new Callable<List<StepRawData>>() {
      @Override
      public List<StepRawData> call() throws Exception {
        // The same _statement is reused on every rerun, so it cannot be released after each call
        // like the blocking reads do.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
          final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // Each rerun builds a new list, so observers get a fresh snapshot rather than an updated
          // shared list.
          final List<StepRawData> _result = new ArrayList<StepRawData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StepRawData _item;
            _item = new StepRawData();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartTime);
            }
            _item.startTime = Converters.fromDatetime(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
            }
            _item.endTime = Converters.fromDatetime(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSource);
            }
            _item.source = Converters.dataSourceFromString(_tmp_2);
            _item.value = _cursor.getInt(_cursorIndexOfValue);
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
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeviceType);
            }
            _item.deviceType = Converters.deviceTypeFromString(_tmp_3);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSynced);
            _item.isSynced = _tmp_4 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must survive for later reruns.
          _cursor.close();
        }
      }

      // Releases the query object only when the Callable is finalized, since the LiveData may
      // invoke it any number of times before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses exactly the filter of deleteSHealthDirtyStepsDataBetweenTimes. Reading with this method
   * and then deleting with the same arguments removes the rows just read, as long as no write to
   * the table happens in between. Null arguments match no rows.
   */
  @Override
  public List<StepRawData> getSHealthDirtyStepsData(final DateTime start, final DateTime end,
      final String source) {
    final String _sql = "SELECT * FROM StepRawData WHERE startTime >= ? AND endTime <= ? AND source = ? AND isSynced = 0";
    // The 3 is the number of ? placeholders in _sql and must change with them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    String _tmp;
    _tmp = Converters.toDatetime(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    String _tmp_1;
    _tmp_1 = Converters.toDatetime(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    database.assertNotSuspendingTransaction();
    // The binding above is done on the pooled query object before the database check and the query
    // run, and the query uses only those bound values.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<StepRawData> _result = new ArrayList<StepRawData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepRawData _item;
        _item = new StepRawData();
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.startTime = Converters.fromDatetime(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.endTime = Converters.fromDatetime(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = Converters.dataSourceFromString(_tmp_4);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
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
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.deviceType = Converters.deviceTypeFromString(_tmp_5);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.isSynced = _tmp_6 != 0;
        _result.add(_item);
      }
      // Can be empty when no unsynced row for the source falls fully inside the window.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same window and source filter as getSHealthDirtyStepsData but without the isSynced condition,
   * so it returns synced and unsynced rows together. A row only partly inside the window is left
   * out.
   */
  @Override
  public List<StepRawData> getAllStepsDataForSource(final DateTime start, final DateTime end,
      final String source) {
    // The trailing space in the SQL has no effect on the query.
    final String _sql = "SELECT * FROM StepRawData WHERE startTime >= ? AND endTime <= ? AND source = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    String _tmp;
    _tmp = Converters.toDatetime(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    String _tmp_1;
    _tmp_1 = Converters.toDatetime(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<StepRawData> _result = new ArrayList<StepRawData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepRawData _item;
        _item = new StepRawData();
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.startTime = Converters.fromDatetime(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.endTime = Converters.fromDatetime(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = Converters.dataSourceFromString(_tmp_4);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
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
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.deviceType = Converters.deviceTypeFromString(_tmp_5);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.isSynced = _tmp_6 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on sourceId rather than source and keeps only isSynced = 1 rows, the opposite of the
   * unsynced queries. For example, a row from 10:00 to 10:05 with isSynced 1 is returned for the
   * window 09:00 to 11:00 when its sourceId equals deviceId.
   */
  @Override
  public List<StepRawData> getUploadedStepsDataForDevice(final DateTime start, final DateTime end,
      final String deviceId) {
    final String _sql = "SELECT * FROM StepRawData WHERE startTime >= ? AND endTime <= ? AND sourceId = ? AND isSynced = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    String _tmp;
    _tmp = Converters.toDatetime(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    String _tmp_1;
    _tmp_1 = Converters.toDatetime(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // A null deviceId binds NULL, and sourceId = NULL never matches, so the result is then always
    // empty.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<StepRawData> _result = new ArrayList<StepRawData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepRawData _item;
        _item = new StepRawData();
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.startTime = Converters.fromDatetime(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.endTime = Converters.fromDatetime(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = Converters.dataSourceFromString(_tmp_4);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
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
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.deviceType = Converters.deviceTypeFromString(_tmp_5);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.isSynced = _tmp_6 != 0;
        _result.add(_item);
      }
      // Rows come back in no guaranteed order, because the SQL has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every unsynced row across all sources and times, with no window, so its size grows
   * with the number of rows not yet marked synced.
   */
  @Override
  public List<StepRawData> loadDirtySteps() {
    // Only isSynced = 0 is matched. Since inserts store only 1 or 0, this selects exactly the rows
    // written with isSynced false.
    final String _sql = "SELECT * FROM StepRawData WHERE isSynced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceManufacturer");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<StepRawData> _result = new ArrayList<StepRawData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepRawData _item;
        _item = new StepRawData();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.startTime = Converters.fromDatetime(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.endTime = Converters.fromDatetime(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = Converters.dataSourceFromString(_tmp_2);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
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
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.deviceType = Converters.deviceTypeFromString(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.isSynced = _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally like the other blocking reads, so the pooled query object returns to
      // Room even when mapping fails.
      _statement.release();
    }
  }

  /**
   * Converters is called through static methods throughout this class, so no converter classes are
   * listed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
