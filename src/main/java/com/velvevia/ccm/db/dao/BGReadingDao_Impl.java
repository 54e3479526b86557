/*
 * Stores and reads BGReading rows in one SQLite table through Room, and maps each entity field to
 * one of twenty-one columns. Writes run inside explicit transactions: inserts go through a shared
 * insertion adapter, and the delete reuses one compiled statement. Each read binds its arguments
 * once, then gives Room a Callable that Room runs again whenever the BGReading table changes,
 * pushing each new result out through a Flow or LiveData. Each Callable converts the two date
 * columns with Converters, turns stored integers back into booleans and keeps SQL NULL as Java
 * null. Its finalize returns the query statement it held.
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
import com.velvevia.ccm.db.entity.BGReading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

/**
 * All members share the RoomDatabase passed to the constructor. The two statement holders are
 * built once per instance and reused for its whole life. Each query method instead acquires a new
 * RoomSQLiteQuery on every call and keeps it for as long as the returned Flow or LiveData lives.
 */
public final class BGReadingDao_Impl implements BGReadingDao {
    /**
     * Every transaction, query and invalidation subscription goes through this one database.
     * Writes made through insert, insertAll or deleteAll therefore reach the observers created by
     * the query methods of this object.
     */
    public final RoomDatabase database;

    /**
     * Compiles the INSERT OR REPLACE statement once and binds one entity per execution. Both
     * insert and insertAll use it. A column added to the entity has to appear in createQuery and
     * in bind at the same parameter position, or values land in the wrong columns.
     */
    public final EntityInsertionAdapter<BGReading> insertionAdapter;

    /**
     * Holds one reusable compiled DELETE. deleteAll acquires it and gives it back in a finally
     * block, so the acquire and release always come in pairs even when the delete throws.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds both statement holders right away and does not touch the database. SQL is compiled
     * only when createQuery is first called through acquire or insert.
     */
    public BGReadingDao_Impl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BGReading>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the parameter numbers that bind uses: id is 1, value is 2,
                // and so on up to deviceId at 21. Because of OR REPLACE, an insert that collides
                // with an existing key or unique constraint deletes the old row and writes this
                // one. Inserting a reading whose id already exists overwrites that row and raises
                // no error.
                return "INSERT OR REPLACE INTO `BGReading` (`id`,`value`,`timestamp`,`dateTime`,`isControl`,`source`,`eatCode`,`feelingCode`,`carb`,`note`,`mealCode`,`mealTimeRelation`,`insulinShort`,`insulinLong`,`insulinPremix`,`isOORHigh`,`isOORLow`,`adaTargetRangeStatus`,`deviceBrandName`,`deviceModelName`,`deviceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BGReading value) {
                // id is always bound as a number and never as NULL, so the stored id is exactly
                // the value the entity holds, including 0. The database is never left to choose
                // one.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.value);
                final String _tmp;
                // The timestamp is stored as the text returned by Converters.toTimestamp. When
                // that text is null, the slot gets SQL NULL. On read, the query methods turn SQL
                // NULL back into a null string before calling fromTimestamp, so the round trip
                // passes through the same pair of converters.
                _tmp = Converters.toTimestamp(value.timestamp);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1;
                // dateTime uses a different converter pair than timestamp. loadBGReadingByDeviceId
                // and loadAllReadingsForWatch compare their arguments with this stored text. Those
                // arguments go through the same toDatetime call, so that equal values turn into
                // equal strings.
                _tmp_1 = Converters.toDatetime(value.dateTime);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                final int _tmp_2;
                // isControl is stored as 1 for true and 0 for false. The reads treat any non-zero
                // integer as true, and the queries that filter on isControl = 0 keep only rows
                // written as false.
                _tmp_2 = value.isControl ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                stmt.bindLong(6, value.source);
                stmt.bindLong(7, value.eatCode);
                stmt.bindLong(8, value.feelingCode);
                stmt.bindLong(9, value.carb);
                // bindString does not accept null, so each nullable string column checks first and
                // binds SQL NULL when there is no value. A null note is stored as NULL, not as an
                // empty string.
                if (value.note == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.note);
                }
                stmt.bindLong(11, value.mealCode);
                stmt.bindLong(12, value.mealTimeRelation);
                stmt.bindLong(13, value.insulinShort);
                stmt.bindLong(14, value.insulinLong);
                stmt.bindLong(15, value.insulinPremix);
                final int _tmp_3;
                // isOORHigh and isOORLow follow the same 1/0 rule as isControl, in slots 16 and
                // 17. None of the queries shown filter on them.
                _tmp_3 = value.isOORHigh ? 1 : 0;
                stmt.bindLong(16, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isOORLow ? 1 : 0;
                stmt.bindLong(17, _tmp_4);
                stmt.bindLong(18, value.adaTargetRangeStatus);
                // The device strings bind NULL when absent. The filter in
                // getLastScannedDeviceBGReading skips only NULL brand or model names, so a reading
                // saved with an empty brand string still counts as having one.
                if (value.deviceBrandName == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.deviceBrandName);
                }
                if (value.deviceModelName == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.deviceModelName);
                }
                if (value.deviceId == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.deviceId);
                }
            }
        };
        // The query has no WHERE clause, so running it empties the whole table. deleteAll is the
        // only method here that uses it.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM BGReading";
            }
        };
    }

    /**
     * Adds or replaces a single reading, as one transaction, on the caller's thread.
     */
    @Override
    public void insert(final BGReading reading) {
        // This method blocks the calling thread. Room's assertion rejects a call made from inside
        // a suspending transaction, where this blocking write would not join that transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the transaction back, so no partial write is left behind. The exception
        // still reaches the caller.
        try {
            insertionAdapter.insert(reading);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes a list of readings as a single transaction on the caller's thread, so observers are
     * notified after the whole batch rather than once per element.
     */
    @Override
    public void insertAll(final List<BGReading> readings) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // All elements share one transaction. If the third of five readings fails, the first two
        // are rolled back and nothing is stored. An empty list commits a transaction that changes
        // nothing.
        try {
            // Elements are bound and run one by one with the same compiled statement, in list
            // order. If two elements share an id, the later one replaces the earlier one, and only
            // one row remains.
            insertionAdapter.insert(readings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every reading in one transaction. Every observer of the table is notified, so the
     * list Flows emit empty lists and the single-row Flows emit null.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it stays reserved for this call the whole time. The number of deleted rows returned
        // by executeUpdateDelete is discarded.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release happens in the same finally block as endTransaction, after it. The shared
            // statement is therefore returned even when the delete itself throws.
            deleteAllStatement.release(stmt);
        }
    }

    /**
     * Emits the newest non-control reading that has both a device brand and a device model name.
     * It emits null when no row qualifies, and emits again whenever anything in BGReading changes.
     */
    @Override
    public Flow<BGReading> getLastScannedDeviceBGReading() {
        // SQLite sorts NULL below every other value, so with DESC a row whose timestamp is NULL
        // comes last. Such a row is returned only if no qualifying row has a timestamp. The
        // ordering compares the stored converter text, so "newest" holds only when that text sorts
        // in time order.
        final String _sql = "SELECT * FROM BGReading WHERE isControl = 0 AND deviceBrandName IS NOT NULL AND deviceModelName IS NOT NULL ORDER BY timestamp DESC LIMIT 1";
        // No bind arguments. The acquired query is held by the Callable below and reused on every
        // run until finalize hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means each run is not wrapped in a transaction. Room watches only the table names
        // in the array, so writes to any other table never trigger this Flow again.
        return CoroutinesRoom.createFlow(database, false, new String[]{"BGReading"}, new Callable<BGReading>() {
            @Override
            public BGReading call() throws Exception {
                // false asks for the cursor itself rather than a copied window, and null means no
                // cancellation signal is passed. The cursor is read and closed within this call.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before any row is read.
                    // getColumnIndexOrThrow throws if a name is missing, so renaming or dropping
                    // one of these columns in the schema makes every emission fail.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfIsControl = CursorUtil.getColumnIndexOrThrow(_cursor, "isControl");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfEatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eatCode");
                    final int _cursorIndexOfFeelingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "feelingCode");
                    final int _cursorIndexOfCarb = CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfMealCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mealCode");
                    final int _cursorIndexOfMealTimeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTimeRelation");
                    final int _cursorIndexOfInsulinShort = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinShort");
                    final int _cursorIndexOfInsulinLong = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinLong");
                    final int _cursorIndexOfInsulinPremix = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinPremix");
                    final int _cursorIndexOfIsOORHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORHigh");
                    final int _cursorIndexOfIsOORLow = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORLow");
                    final int _cursorIndexOfAdaTargetRangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "adaTargetRangeStatus");
                    final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
                    final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final BGReading _result;
                    // moveToFirst returns false on an empty result, which sends control to the
                    // null branch. LIMIT 1 means at most one row is present.
                    if (_cursor.moveToFirst()) {
                        _result = new BGReading();
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                        _result.value = _cursor.getInt(_cursorIndexOfValue);
                        final LocalDateTime _tmpTimestamp;
                        final String _tmp;
                        // A NULL timestamp column becomes a null string, and
                        // Converters.fromTimestamp decides what field value that gives. The cursor
                        // never calls getString on a NULL here.
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        _tmpTimestamp = Converters.fromTimestamp(_tmp);
                        _result.timestamp = _tmpTimestamp;
                        final DateTime _tmpDateTime;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        _tmpDateTime = Converters.fromDatetime(_tmp_1);
                        _result.dateTime = _tmpDateTime;
                        final boolean _tmpIsControl;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsControl);
                        // Any non-zero value means true: a stored 1 and a stored 2 both read back
                        // as true, and only 0 reads as false. The WHERE clause has already removed
                        // every row not stored as 0.
                        _tmpIsControl = _tmp_2 != 0;
                        _result.isControl = _tmpIsControl;
                        _result.source = _cursor.getInt(_cursorIndexOfSource);
                        _result.eatCode = _cursor.getInt(_cursorIndexOfEatCode);
                        _result.feelingCode = _cursor.getInt(_cursorIndexOfFeelingCode);
                        _result.carb = _cursor.getInt(_cursorIndexOfCarb);
                        // Each nullable text column is checked with isNull before getString, so
                        // SQL NULL stays Java null and the read does not depend on what getString
                        // returns for NULL.
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _result.note = null;
                        } else {
                            _result.note = _cursor.getString(_cursorIndexOfNote);
                        }
                        _result.mealCode = _cursor.getInt(_cursorIndexOfMealCode);
                        _result.mealTimeRelation = _cursor.getInt(_cursorIndexOfMealTimeRelation);
                        _result.insulinShort = _cursor.getInt(_cursorIndexOfInsulinShort);
                        _result.insulinLong = _cursor.getInt(_cursorIndexOfInsulinLong);
                        _result.insulinPremix = _cursor.getInt(_cursorIndexOfInsulinPremix);
                        final boolean _tmpIsOORHigh;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOORHigh);
                        _tmpIsOORHigh = _tmp_3 != 0;
                        _result.isOORHigh = _tmpIsOORHigh;
                        final boolean _tmpIsOORLow;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsOORLow);
                        _tmpIsOORLow = _tmp_4 != 0;
                        _result.isOORLow = _tmpIsOORLow;
                        _result.adaTargetRangeStatus = _cursor.getInt(_cursorIndexOfAdaTargetRangeStatus);
                        // The query already excludes NULL brand and model names, so for this
                        // method these two null branches are not reached. deviceId, which the
                        // filter does not check, can still come back null.
                        if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
                            _result.deviceBrandName = null;
                        } else {
                            _result.deviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
                            _result.deviceModelName = null;
                        } else {
                            _result.deviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _result.deviceId = null;
                        } else {
                            _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                    } else {
                        // When no row qualifies, the Flow emits null instead of failing, so
                        // collectors must handle null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in the finally block frees the cursor even when a column lookup or a
                    // converter throws partway through mapping.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The Flow may run the query again at any time while the Callable is reachable.
                // The statement is therefore returned to Room's shared query pool only when the
                // Callable is finalized, not after each run.
                _statement.release();
            }
        });
    }

    /**
     * Emits every non-control reading, newest timestamp first, and emits the full list again after
     * each change to BGReading. An empty table gives an empty list, never null.
     */
    @Override
    public Flow<List<BGReading>> loadAllReadings() {
        // There is no LIMIT, so each table change reloads and maps every non-control row. How long
        // an emission takes grows with the size of the table.
        final String _sql = "SELECT * FROM BGReading WHERE isControl = 0 ORDER BY timestamp DESC";
        // Acquired once per call of loadAllReadings. Each caller gets its own statement, released
        // by its own Callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Like the single-row Flows, this runs outside a transaction and watches only BGReading.
        return CoroutinesRoom.createFlow(database, false, new String[]{"BGReading"}, new Callable<List<BGReading>>() {
            @Override
            public List<BGReading> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfIsControl = CursorUtil.getColumnIndexOrThrow(_cursor, "isControl");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfEatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eatCode");
                    final int _cursorIndexOfFeelingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "feelingCode");
                    final int _cursorIndexOfCarb = CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfMealCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mealCode");
                    final int _cursorIndexOfMealTimeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTimeRelation");
                    final int _cursorIndexOfInsulinShort = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinShort");
                    final int _cursorIndexOfInsulinLong = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinLong");
                    final int _cursorIndexOfInsulinPremix = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinPremix");
                    final int _cursorIndexOfIsOORHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORHigh");
                    final int _cursorIndexOfIsOORLow = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORLow");
                    final int _cursorIndexOfAdaTargetRangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "adaTargetRangeStatus");
                    final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
                    final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    // The list is sized from getCount so it does not have to grow while filling.
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once, in the ORDER BY order.
                    final List<BGReading> _result = new ArrayList<BGReading>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BGReading _item;
                        // Each row gets a new entity, so list entries never share state. Later
                        // emissions build new objects and do not update earlier ones.
                        _item = new BGReading();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.value = _cursor.getInt(_cursorIndexOfValue);
                        final LocalDateTime _tmpTimestamp;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp = null;
                        } else {
                            // Same text-to-date path as the single-row reads: fromTimestamp
                            // receives either the stored string or null.
                            _tmp = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        _tmpTimestamp = Converters.fromTimestamp(_tmp);
                        _item.timestamp = _tmpTimestamp;
                        final DateTime _tmpDateTime;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        _tmpDateTime = Converters.fromDatetime(_tmp_1);
                        _item.dateTime = _tmpDateTime;
                        final boolean _tmpIsControl;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsControl);
                        // The query keeps only isControl = 0, so every item in this list ends up
                        // with isControl false.
                        _tmpIsControl = _tmp_2 != 0;
                        _item.isControl = _tmpIsControl;
                        _item.source = _cursor.getInt(_cursorIndexOfSource);
                        _item.eatCode = _cursor.getInt(_cursorIndexOfEatCode);
                        _item.feelingCode = _cursor.getInt(_cursorIndexOfFeelingCode);
                        _item.carb = _cursor.getInt(_cursorIndexOfCarb);
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _item.note = null;
                        } else {
                            _item.note = _cursor.getString(_cursorIndexOfNote);
                        }
                        _item.mealCode = _cursor.getInt(_cursorIndexOfMealCode);
                        _item.mealTimeRelation = _cursor.getInt(_cursorIndexOfMealTimeRelation);
                        _item.insulinShort = _cursor.getInt(_cursorIndexOfInsulinShort);
                        _item.insulinLong = _cursor.getInt(_cursorIndexOfInsulinLong);
                        _item.insulinPremix = _cursor.getInt(_cursorIndexOfInsulinPremix);
                        final boolean _tmpIsOORHigh;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOORHigh);
                        _tmpIsOORHigh = _tmp_3 != 0;
                        _item.isOORHigh = _tmpIsOORHigh;
                        final boolean _tmpIsOORLow;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsOORLow);
                        _tmpIsOORLow = _tmp_4 != 0;
                        _item.isOORLow = _tmpIsOORLow;
                        _item.adaTargetRangeStatus = _cursor.getInt(_cursorIndexOfAdaTargetRangeStatus);
                        if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
                            _item.deviceBrandName = null;
                        } else {
                            _item.deviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
                            _item.deviceModelName = null;
                        } else {
                            _item.deviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _item.deviceId = null;
                        } else {
                            _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        // Items are added in cursor order, so index 0 holds the greatest
                        // timestamp.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the list is returned. The list holds plain
                    // objects and does not depend on the cursor.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the statement acquired for this call once the Callable can no longer
                // run.
                _statement.release();
            }
        });
    }

    /**
     * Emits the newest non-control reading by timestamp, or null when the table is empty or holds
     * only control readings. It is getLastScannedDeviceBGReading without the device-name
     * conditions.
     */
    @Override
    public Flow<BGReading> loadLatestBGReading() {
        // isControl = 0 compares the stored integer directly. A row stored with any non-zero value
        // is excluded here, even though the mapping would read it back as true.
        final String _sql = "SELECT * FROM BGReading WHERE isControl = 0 ORDER BY timestamp DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"BGReading"}, new Callable<BGReading>() {
            @Override
            public BGReading call() throws Exception {
                // Runs again after every change to BGReading, including changes to rows that are
                // not the newest, and emits the current top row each time.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfIsControl = CursorUtil.getColumnIndexOrThrow(_cursor, "isControl");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfEatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eatCode");
                    final int _cursorIndexOfFeelingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "feelingCode");
                    final int _cursorIndexOfCarb = CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfMealCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mealCode");
                    final int _cursorIndexOfMealTimeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTimeRelation");
                    final int _cursorIndexOfInsulinShort = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinShort");
                    final int _cursorIndexOfInsulinLong = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinLong");
                    final int _cursorIndexOfInsulinPremix = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinPremix");
                    final int _cursorIndexOfIsOORHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORHigh");
                    final int _cursorIndexOfIsOORLow = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORLow");
                    final int _cursorIndexOfAdaTargetRangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "adaTargetRangeStatus");
                    final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
                    final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final BGReading _result;
                    // At most one row because of LIMIT 1. A table with rows but no non-control
                    // ones also leads to the null branch.
                    if (_cursor.moveToFirst()) {
                        _result = new BGReading();
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                        _result.value = _cursor.getInt(_cursorIndexOfValue);
                        final LocalDateTime _tmpTimestamp;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        // When two rows share the greatest timestamp, the query does not specify
                        // which one SQLite returns first.
                        _tmpTimestamp = Converters.fromTimestamp(_tmp);
                        _result.timestamp = _tmpTimestamp;
                        final DateTime _tmpDateTime;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        _tmpDateTime = Converters.fromDatetime(_tmp_1);
                        _result.dateTime = _tmpDateTime;
                        final boolean _tmpIsControl;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsControl);
                        _tmpIsControl = _tmp_2 != 0;
                        _result.isControl = _tmpIsControl;
                        _result.source = _cursor.getInt(_cursorIndexOfSource);
                        _result.eatCode = _cursor.getInt(_cursorIndexOfEatCode);
                        _result.feelingCode = _cursor.getInt(_cursorIndexOfFeelingCode);
                        _result.carb = _cursor.getInt(_cursorIndexOfCarb);
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _result.note = null;
                        } else {
                            _result.note = _cursor.getString(_cursorIndexOfNote);
                        }
                        _result.mealCode = _cursor.getInt(_cursorIndexOfMealCode);
                        _result.mealTimeRelation = _cursor.getInt(_cursorIndexOfMealTimeRelation);
                        _result.insulinShort = _cursor.getInt(_cursorIndexOfInsulinShort);
                        _result.insulinLong = _cursor.getInt(_cursorIndexOfInsulinLong);
                        _result.insulinPremix = _cursor.getInt(_cursorIndexOfInsulinPremix);
                        final boolean _tmpIsOORHigh;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOORHigh);
                        _tmpIsOORHigh = _tmp_3 != 0;
                        _result.isOORHigh = _tmpIsOORHigh;
                        final boolean _tmpIsOORLow;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsOORLow);
                        _tmpIsOORLow = _tmp_4 != 0;
                        _result.isOORLow = _tmpIsOORLow;
                        _result.adaTargetRangeStatus = _cursor.getInt(_cursorIndexOfAdaTargetRangeStatus);
                        if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
                            _result.deviceBrandName = null;
                        } else {
                            _result.deviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
                            _result.deviceModelName = null;
                        } else {
                            _result.deviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _result.deviceId = null;
                        } else {
                            _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                    } else {
                        // null here means no qualifying row, not an error. Collectors cannot tell
                        // an empty table from one that holds only control readings.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed before returning, so no cursor stays open between table changes.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData instead of a Flow. There is no isControl filter, so control readings can
     * also be returned.
     */
    @Override
    public LiveData<BGReading> loadReadingById(final long id) {
        final String _sql = "SELECT * FROM BGReading WHERE id = ?";
        // One bind argument. The id is bound once here, so every later run of the LiveData uses
        // the same id and keeps following that one reading.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // createLiveData runs the Callable while the LiveData has active observers and runs it
        // again after BGReading is invalidated. false means no transaction wraps the query.
        return database.getInvalidationTracker().createLiveData(new String[]{"BGReading"}, false, new Callable<BGReading>() {
            @Override
            public BGReading call() throws Exception {
                // Reading by id goes through the same cursor mapping as the Flow-based methods.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfIsControl = CursorUtil.getColumnIndexOrThrow(_cursor, "isControl");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfEatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eatCode");
                    final int _cursorIndexOfFeelingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "feelingCode");
                    final int _cursorIndexOfCarb = CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfMealCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mealCode");
                    final int _cursorIndexOfMealTimeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTimeRelation");
                    final int _cursorIndexOfInsulinShort = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinShort");
                    final int _cursorIndexOfInsulinLong = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinLong");
                    final int _cursorIndexOfInsulinPremix = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinPremix");
                    final int _cursorIndexOfIsOORHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORHigh");
                    final int _cursorIndexOfIsOORLow = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORLow");
                    final int _cursorIndexOfAdaTargetRangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "adaTargetRangeStatus");
                    final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
                    final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final BGReading _result;
                    // There is no ORDER BY. If more than one row had this id, whichever row SQLite
                    // returns first would be used. When no row matches, the LiveData value is
                    // null.
                    if (_cursor.moveToFirst()) {
                        _result = new BGReading();
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                        _result.value = _cursor.getInt(_cursorIndexOfValue);
                        final LocalDateTime _tmpTimestamp;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        _tmpTimestamp = Converters.fromTimestamp(_tmp);
                        _result.timestamp = _tmpTimestamp;
                        final DateTime _tmpDateTime;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        _tmpDateTime = Converters.fromDatetime(_tmp_1);
                        _result.dateTime = _tmpDateTime;
                        final boolean _tmpIsControl;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsControl);
                        _tmpIsControl = _tmp_2 != 0;
                        _result.isControl = _tmpIsControl;
                        _result.source = _cursor.getInt(_cursorIndexOfSource);
                        _result.eatCode = _cursor.getInt(_cursorIndexOfEatCode);
                        _result.feelingCode = _cursor.getInt(_cursorIndexOfFeelingCode);
                        _result.carb = _cursor.getInt(_cursorIndexOfCarb);
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _result.note = null;
                        } else {
                            _result.note = _cursor.getString(_cursorIndexOfNote);
                        }
                        _result.mealCode = _cursor.getInt(_cursorIndexOfMealCode);
                        _result.mealTimeRelation = _cursor.getInt(_cursorIndexOfMealTimeRelation);
                        _result.insulinShort = _cursor.getInt(_cursorIndexOfInsulinShort);
                        _result.insulinLong = _cursor.getInt(_cursorIndexOfInsulinLong);
                        _result.insulinPremix = _cursor.getInt(_cursorIndexOfInsulinPremix);
                        final boolean _tmpIsOORHigh;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOORHigh);
                        _tmpIsOORHigh = _tmp_3 != 0;
                        _result.isOORHigh = _tmpIsOORHigh;
                        final boolean _tmpIsOORLow;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsOORLow);
                        _tmpIsOORLow = _tmp_4 != 0;
                        _result.isOORLow = _tmpIsOORLow;
                        _result.adaTargetRangeStatus = _cursor.getInt(_cursorIndexOfAdaTargetRangeStatus);
                        if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
                            _result.deviceBrandName = null;
                        } else {
                            _result.deviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
                            _result.deviceModelName = null;
                        } else {
                            _result.deviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _result.deviceId = null;
                        } else {
                            _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                    } else {
                        // A deleted or never-inserted id gives null, and if a reading with that id
                        // is inserted later, the next run picks it up.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, whether or not a row matched.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query with the bound id is kept until the Callable is finalized, because the
                // LiveData can run it again at any time.
                _statement.release();
            }
        });
    }

    /**
     * Looks up a reading by device and exact dateTime, including control readings. It emits null
     * when nothing matches.
     */
    @Override
    public Flow<BGReading> loadBGReadingByDeviceId(final int deviceId, final DateTime timeStamp) {
        final String _sql = "SELECT * FROM BGReading WHERE deviceId = ? AND dateTime = ?";
        // Two bind slots: deviceId in slot 1 and the converted dateTime in slot 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The int argument is bound as an integer value in slot 1.
        _statement.bindLong(_argIndex, deviceId);
        _argIndex = 2;
        final String _tmp;
        // The DateTime argument goes through the same toDatetime used by the insert adapter, so
        // matching compares the stored text. Only a DateTime that converts to exactly the stored
        // string matches. If the conversion gives null, slot 2 holds NULL, and dateTime = NULL is
        // never true in SQL, so no row is found.
        _tmp = Converters.toDatetime(timeStamp);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // Both arguments are fixed when this method is called. The Flow reruns the same lookup
        // after each table change, so a matching row inserted later is emitted then.
        return CoroutinesRoom.createFlow(database, false, new String[]{"BGReading"}, new Callable<BGReading>() {
            @Override
            public BGReading call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfIsControl = CursorUtil.getColumnIndexOrThrow(_cursor, "isControl");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfEatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eatCode");
                    final int _cursorIndexOfFeelingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "feelingCode");
                    final int _cursorIndexOfCarb = CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfMealCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mealCode");
                    final int _cursorIndexOfMealTimeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTimeRelation");
                    final int _cursorIndexOfInsulinShort = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinShort");
                    final int _cursorIndexOfInsulinLong = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinLong");
                    final int _cursorIndexOfInsulinPremix = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinPremix");
                    final int _cursorIndexOfIsOORHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORHigh");
                    final int _cursorIndexOfIsOORLow = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORLow");
                    final int _cursorIndexOfAdaTargetRangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "adaTargetRangeStatus");
                    final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
                    final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final BGReading _result;
                    // There is no ORDER BY. If several rows match the device and dateTime, the one
                    // returned follows SQLite's scan order.
                    if (_cursor.moveToFirst()) {
                        _result = new BGReading();
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                        _result.value = _cursor.getInt(_cursorIndexOfValue);
                        final LocalDateTime _tmpTimestamp;
                        // The local names here are shifted by one suffix compared with the other
                        // single-row reads, because _tmp already holds the bound dateTime
                        // argument. The mapping itself is unchanged.
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        _tmpTimestamp = Converters.fromTimestamp(_tmp_1);
                        _result.timestamp = _tmpTimestamp;
                        final DateTime _tmpDateTime;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        _tmpDateTime = Converters.fromDatetime(_tmp_2);
                        _result.dateTime = _tmpDateTime;
                        final boolean _tmpIsControl;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsControl);
                        _tmpIsControl = _tmp_3 != 0;
                        _result.isControl = _tmpIsControl;
                        _result.source = _cursor.getInt(_cursorIndexOfSource);
                        _result.eatCode = _cursor.getInt(_cursorIndexOfEatCode);
                        _result.feelingCode = _cursor.getInt(_cursorIndexOfFeelingCode);
                        _result.carb = _cursor.getInt(_cursorIndexOfCarb);
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _result.note = null;
                        } else {
                            _result.note = _cursor.getString(_cursorIndexOfNote);
                        }
                        _result.mealCode = _cursor.getInt(_cursorIndexOfMealCode);
                        _result.mealTimeRelation = _cursor.getInt(_cursorIndexOfMealTimeRelation);
                        _result.insulinShort = _cursor.getInt(_cursorIndexOfInsulinShort);
                        _result.insulinLong = _cursor.getInt(_cursorIndexOfInsulinLong);
                        _result.insulinPremix = _cursor.getInt(_cursorIndexOfInsulinPremix);
                        final boolean _tmpIsOORHigh;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsOORHigh);
                        _tmpIsOORHigh = _tmp_4 != 0;
                        _result.isOORHigh = _tmpIsOORHigh;
                        final boolean _tmpIsOORLow;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOORLow);
                        _tmpIsOORLow = _tmp_5 != 0;
                        _result.isOORLow = _tmpIsOORLow;
                        _result.adaTargetRangeStatus = _cursor.getInt(_cursorIndexOfAdaTargetRangeStatus);
                        if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
                            _result.deviceBrandName = null;
                        } else {
                            _result.deviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
                            _result.deviceModelName = null;
                        } else {
                            _result.deviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _result.deviceId = null;
                        } else {
                            _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                    } else {
                        // No matching device and dateTime gives null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in the finally block so an exception from a converter does not leave
                    // the cursor open.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Keeps the statement with both bound arguments until the Callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Emits the readings whose dateTime lies between startDate and endDate, both ends included,
     * newest dateTime first. Unlike the other list queries, it does not exclude control readings,
     * and it filters and orders on dateTime rather than timestamp.
     */
    @Override
    public Flow<List<BGReading>> loadAllReadingsForWatch(final DateTime startDate,
            final DateTime endDate) {
        // BETWEEN compares the stored converter text with the two bound strings. The range and the
        // ordering follow time order only when that text sorts chronologically.
        final String _sql = "SELECT * FROM BGReading WHERE dateTime BETWEEN ? AND ? ORDER BY dateTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        // If either converted bound is null, its slot holds NULL. BETWEEN then gives NULL for
        // every row, and the emitted list is empty.
        _tmp = Converters.toDatetime(startDate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        // The bounds are not swapped. If the start text sorts after the end text, BETWEEN matches
        // nothing and the list is empty.
        _tmp_1 = Converters.toDatetime(endDate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        // Both bounds are fixed when this method is called, so the window does not move forward in
        // time. A new reading appears only if its dateTime falls inside the original range.
        return CoroutinesRoom.createFlow(database, false, new String[]{"BGReading"}, new Callable<List<BGReading>>() {
            @Override
            public List<BGReading> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfIsControl = CursorUtil.getColumnIndexOrThrow(_cursor, "isControl");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfEatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eatCode");
                    final int _cursorIndexOfFeelingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "feelingCode");
                    final int _cursorIndexOfCarb = CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfMealCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mealCode");
                    final int _cursorIndexOfMealTimeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTimeRelation");
                    final int _cursorIndexOfInsulinShort = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinShort");
                    final int _cursorIndexOfInsulinLong = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinLong");
                    final int _cursorIndexOfInsulinPremix = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinPremix");
                    final int _cursorIndexOfIsOORHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORHigh");
                    final int _cursorIndexOfIsOORLow = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORLow");
                    final int _cursorIndexOfAdaTargetRangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "adaTargetRangeStatus");
                    final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
                    final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    // Sized from getCount before the loop, just as in loadAllReadings.
                    final List<BGReading> _result = new ArrayList<BGReading>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BGReading _item;
                        _item = new BGReading();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.value = _cursor.getInt(_cursorIndexOfValue);
                        final LocalDateTime _tmpTimestamp;
                        // The suffixes start at _tmp_2 because _tmp and _tmp_1 hold the bound
                        // start and end strings above. The per-row mapping is the same as
                        // elsewhere.
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        _tmpTimestamp = Converters.fromTimestamp(_tmp_2);
                        _item.timestamp = _tmpTimestamp;
                        final DateTime _tmpDateTime;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        _tmpDateTime = Converters.fromDatetime(_tmp_3);
                        _item.dateTime = _tmpDateTime;
                        final boolean _tmpIsControl;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsControl);
                        // Control readings can appear in this result, so isControl here may be
                        // either value.
                        _tmpIsControl = _tmp_4 != 0;
                        _item.isControl = _tmpIsControl;
                        _item.source = _cursor.getInt(_cursorIndexOfSource);
                        _item.eatCode = _cursor.getInt(_cursorIndexOfEatCode);
                        _item.feelingCode = _cursor.getInt(_cursorIndexOfFeelingCode);
                        _item.carb = _cursor.getInt(_cursorIndexOfCarb);
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _item.note = null;
                        } else {
                            _item.note = _cursor.getString(_cursorIndexOfNote);
                        }
                        _item.mealCode = _cursor.getInt(_cursorIndexOfMealCode);
                        _item.mealTimeRelation = _cursor.getInt(_cursorIndexOfMealTimeRelation);
                        _item.insulinShort = _cursor.getInt(_cursorIndexOfInsulinShort);
                        _item.insulinLong = _cursor.getInt(_cursorIndexOfInsulinLong);
                        _item.insulinPremix = _cursor.getInt(_cursorIndexOfInsulinPremix);
                        final boolean _tmpIsOORHigh;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOORHigh);
                        _tmpIsOORHigh = _tmp_5 != 0;
                        _item.isOORHigh = _tmpIsOORHigh;
                        final boolean _tmpIsOORLow;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOORLow);
                        _tmpIsOORLow = _tmp_6 != 0;
                        _item.isOORLow = _tmpIsOORLow;
                        _item.adaTargetRangeStatus = _cursor.getInt(_cursorIndexOfAdaTargetRangeStatus);
                        if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
                            _item.deviceBrandName = null;
                        } else {
                            _item.deviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
                            _item.deviceModelName = null;
                        } else {
                            _item.deviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _item.deviceId = null;
                        } else {
                            _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        // Rows are added in descending dateTime order. Rows with a NULL dateTime
                        // never pass BETWEEN and do not appear.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the list is returned, on every run.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the statement holding both range bounds once the Callable is gone.
                _statement.release();
            }
        });
    }

    /**
     * Emits up to count of the newest non-control readings by timestamp, and emits again after
     * each table change.
     */
    @Override
    public Flow<List<BGReading>> loadReadingByCount(final int count) {
        // The limit is a bind parameter, so one SQL text serves every count.
        final String _sql = "SELECT * FROM BGReading WHERE isControl = 0 ORDER BY timestamp DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With count 5 and only 3 qualifying rows, the list has 3 items. Count 0 gives an empty
        // list. SQLite treats a negative LIMIT as no upper bound, so a negative count returns
        // every non-control row.
        _statement.bindLong(_argIndex, count);
        // The count is bound once. Later emissions keep the same limit while the contents move as
        // readings are added or deleted.
        return CoroutinesRoom.createFlow(database, false, new String[]{"BGReading"}, new Callable<List<BGReading>>() {
            @Override
            public List<BGReading> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfIsControl = CursorUtil.getColumnIndexOrThrow(_cursor, "isControl");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfEatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eatCode");
                    final int _cursorIndexOfFeelingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "feelingCode");
                    final int _cursorIndexOfCarb = CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfMealCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mealCode");
                    final int _cursorIndexOfMealTimeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTimeRelation");
                    final int _cursorIndexOfInsulinShort = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinShort");
                    final int _cursorIndexOfInsulinLong = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinLong");
                    final int _cursorIndexOfInsulinPremix = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinPremix");
                    final int _cursorIndexOfIsOORHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORHigh");
                    final int _cursorIndexOfIsOORLow = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORLow");
                    final int _cursorIndexOfAdaTargetRangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "adaTargetRangeStatus");
                    final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
                    final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    // getCount is at most count here, so the list is never allocated larger than
                    // the limit allows.
                    final List<BGReading> _result = new ArrayList<BGReading>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BGReading _item;
                        _item = new BGReading();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.value = _cursor.getInt(_cursorIndexOfValue);
                        final LocalDateTime _tmpTimestamp;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        // Timestamps are converted row by row, with fromTimestamp receiving null
                        // for NULL columns.
                        _tmpTimestamp = Converters.fromTimestamp(_tmp);
                        _item.timestamp = _tmpTimestamp;
                        final DateTime _tmpDateTime;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        _tmpDateTime = Converters.fromDatetime(_tmp_1);
                        _item.dateTime = _tmpDateTime;
                        final boolean _tmpIsControl;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsControl);
                        _tmpIsControl = _tmp_2 != 0;
                        _item.isControl = _tmpIsControl;
                        _item.source = _cursor.getInt(_cursorIndexOfSource);
                        _item.eatCode = _cursor.getInt(_cursorIndexOfEatCode);
                        _item.feelingCode = _cursor.getInt(_cursorIndexOfFeelingCode);
                        _item.carb = _cursor.getInt(_cursorIndexOfCarb);
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _item.note = null;
                        } else {
                            _item.note = _cursor.getString(_cursorIndexOfNote);
                        }
                        _item.mealCode = _cursor.getInt(_cursorIndexOfMealCode);
                        _item.mealTimeRelation = _cursor.getInt(_cursorIndexOfMealTimeRelation);
                        _item.insulinShort = _cursor.getInt(_cursorIndexOfInsulinShort);
                        _item.insulinLong = _cursor.getInt(_cursorIndexOfInsulinLong);
                        _item.insulinPremix = _cursor.getInt(_cursorIndexOfInsulinPremix);
                        final boolean _tmpIsOORHigh;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOORHigh);
                        _tmpIsOORHigh = _tmp_3 != 0;
                        _item.isOORHigh = _tmpIsOORHigh;
                        final boolean _tmpIsOORLow;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsOORLow);
                        _tmpIsOORLow = _tmp_4 != 0;
                        _item.isOORLow = _tmpIsOORLow;
                        _item.adaTargetRangeStatus = _cursor.getInt(_cursorIndexOfAdaTargetRangeStatus);
                        if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
                            _item.deviceBrandName = null;
                        } else {
                            _item.deviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
                            _item.deviceModelName = null;
                        } else {
                            _item.deviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _item.deviceId = null;
                        } else {
                            _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        // The list runs newest first, and its length never exceeds the bound count
                        // when count is zero or more.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in the finally block so an exception while mapping a row does not
                    // leave the cursor open.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the statement with the bound limit once the Callable can no longer be
                // called.
                _statement.release();
            }
        });
    }

    /**
     * LiveData range query over timestamp, not dateTime. It excludes control readings, returns
     * newest first, and includes both ends.
     */
    @Override
    public LiveData<List<BGReading>> loadReadingBetweenTimestamps(final LocalDateTime start,
            final LocalDateTime end) {
        // Both bounds are inclusive. With a start of 08:00 and an end of 12:00 on the same day, a
        // reading at exactly 12:00 is kept and one at 12:01 is dropped, provided the converter
        // text sorts in time order.
        final String _sql = "SELECT * FROM BGReading WHERE isControl = 0 AND timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        // start goes through toTimestamp, the converter the insert adapter uses for this column,
        // so bounds and stored values are compared in the same text form. A null conversion binds
        // NULL, and then no row matches.
        _tmp = Converters.toTimestamp(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        // A null end bound also binds NULL and gives an empty list. The bounds are not reordered
        // when start is after end.
        _tmp_1 = Converters.toTimestamp(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        // The LiveData reruns this range query after each change to BGReading while it has active
        // observers. The bounds stay those bound above.
        return database.getInvalidationTracker().createLiveData(new String[]{"BGReading"}, false, new Callable<List<BGReading>>() {
            @Override
            public List<BGReading> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfIsControl = CursorUtil.getColumnIndexOrThrow(_cursor, "isControl");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfEatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eatCode");
                    final int _cursorIndexOfFeelingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "feelingCode");
                    final int _cursorIndexOfCarb = CursorUtil.getColumnIndexOrThrow(_cursor, "carb");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfMealCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mealCode");
                    final int _cursorIndexOfMealTimeRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTimeRelation");
                    final int _cursorIndexOfInsulinShort = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinShort");
                    final int _cursorIndexOfInsulinLong = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinLong");
                    final int _cursorIndexOfInsulinPremix = CursorUtil.getColumnIndexOrThrow(_cursor, "insulinPremix");
                    final int _cursorIndexOfIsOORHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORHigh");
                    final int _cursorIndexOfIsOORLow = CursorUtil.getColumnIndexOrThrow(_cursor, "isOORLow");
                    final int _cursorIndexOfAdaTargetRangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "adaTargetRangeStatus");
                    final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
                    final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    // Sized from getCount, then filled in descending timestamp order.
                    final List<BGReading> _result = new ArrayList<BGReading>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BGReading _item;
                        _item = new BGReading();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.value = _cursor.getInt(_cursorIndexOfValue);
                        final LocalDateTime _tmpTimestamp;
                        // The suffixes start at _tmp_2 because _tmp and _tmp_1 hold the two bound
                        // range strings. The conversions match the other reads.
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        _tmpTimestamp = Converters.fromTimestamp(_tmp_2);
                        _item.timestamp = _tmpTimestamp;
                        final DateTime _tmpDateTime;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        _tmpDateTime = Converters.fromDatetime(_tmp_3);
                        _item.dateTime = _tmpDateTime;
                        final boolean _tmpIsControl;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsControl);
                        _tmpIsControl = _tmp_4 != 0;
                        // The WHERE clause admits only rows stored with isControl 0, so every item
                        // has isControl false.
                        _item.isControl = _tmpIsControl;
                        _item.source = _cursor.getInt(_cursorIndexOfSource);
                        _item.eatCode = _cursor.getInt(_cursorIndexOfEatCode);
                        _item.feelingCode = _cursor.getInt(_cursorIndexOfFeelingCode);
                        _item.carb = _cursor.getInt(_cursorIndexOfCarb);
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _item.note = null;
                        } else {
                            _item.note = _cursor.getString(_cursorIndexOfNote);
                        }
                        _item.mealCode = _cursor.getInt(_cursorIndexOfMealCode);
                        _item.mealTimeRelation = _cursor.getInt(_cursorIndexOfMealTimeRelation);
                        _item.insulinShort = _cursor.getInt(_cursorIndexOfInsulinShort);
                        _item.insulinLong = _cursor.getInt(_cursorIndexOfInsulinLong);
                        _item.insulinPremix = _cursor.getInt(_cursorIndexOfInsulinPremix);
                        final boolean _tmpIsOORHigh;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOORHigh);
                        _tmpIsOORHigh = _tmp_5 != 0;
                        _item.isOORHigh = _tmpIsOORHigh;
                        final boolean _tmpIsOORLow;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOORLow);
                        _tmpIsOORLow = _tmp_6 != 0;
                        _item.isOORLow = _tmpIsOORLow;
                        _item.adaTargetRangeStatus = _cursor.getInt(_cursorIndexOfAdaTargetRangeStatus);
                        if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
                            _item.deviceBrandName = null;
                        } else {
                            _item.deviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
                            _item.deviceModelName = null;
                        } else {
                            _item.deviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _item.deviceId = null;
                        } else {
                            _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        // Each row becomes a new object. The list holds only readings whose
                        // timestamp text lies within the bound range.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the list reaches the LiveData, including when
                    // mapping throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement with both bound timestamps is held until the Callable is
                // finalized, because the LiveData can still run it.
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because this DAO calls Converters only through static methods, so no
     * converter instance has to be supplied to the database builder.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
