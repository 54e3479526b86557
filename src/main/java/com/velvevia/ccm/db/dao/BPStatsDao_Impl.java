/*
 * Maps BPStats rows in SQLite to and from BPStats objects. Each stats object (systolic, diastolic,
 * heart rate) is spread over three prefixed columns when written and rebuilt from them when read.
 * Dates pass through Converters as strings in both directions. The one-shot read and the batch
 * insert suspend through CoroutinesRoom.execute, while the latest-average query returns a Flow
 * that reruns whenever the BPStats table changes. All three entry points share the same
 * RoomDatabase and can be called in any order.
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

import com.velvevia.ccm.db.Converters;
import com.velvevia.ccm.db.entity.BPStats;
import com.velvevia.ccm.db.entity.BPStatsValue;
import com.velvevia.ccm.db.entity.custombean.BPAverageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

public final class BPStatsDao_Impl implements BPStatsDao {
    /**
     * The database every query and transaction here runs against; the insertion adapter is bound
     * to the same instance.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insertAll, so its compiled INSERT statement is
     * shared across calls.
     */
    public final EntityInsertionAdapter<BPStats> __insertionAdapterOfBPStats;

    public BPStatsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBPStats = new EntityInsertionAdapter<BPStats>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique or primary key is replaced
                // instead of making the insert fail. The column order must match the bind indexes
                // below.
                return "INSERT OR REPLACE INTO `BPStats` (`timeSpan`,`startTime`,`endTime`,`systolic_average`,`systolic_highest`,`systolic_lowest`,`diastolic_average`,`diastolic_highest`,`diastolic_lowest`,`heart_rate_average`,`heart_rate_highest`,`heart_rate_lowest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and filled in column order. For example, a systolicStats of
            // average 120.5, highest 135 and lowest 110 with a null diastolicStats binds 120.5,
            // 135 and 110 to slots 4 to 6 and NULL to slots 7 to 9.
            @Override
            public void bind(SupportSQLiteStatement stmt, BPStats value) {
                if (value.timeSpan == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.timeSpan);
                }
                final String _tmp;
                // Null from the converter is bound as SQL NULL, since bindString cannot take null.
                _tmp = Converters.toDatetime(value.startTime);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = Converters.toDatetime(value.endTime);
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // A null stats object writes NULL to all three of its columns, which the read path
                // turns back into a null object.
                final BPStatsValue _tmpSystolicStats = value.systolicStats;
                if (_tmpSystolicStats != null) {
                    stmt.bindDouble(4, _tmpSystolicStats.average);
                    stmt.bindLong(5, _tmpSystolicStats.highest);
                    stmt.bindLong(6, _tmpSystolicStats.lowest);
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                }
                final BPStatsValue _tmpDiastolicStats = value.diastolicStats;
                if (_tmpDiastolicStats != null) {
                    stmt.bindDouble(7, _tmpDiastolicStats.average);
                    stmt.bindLong(8, _tmpDiastolicStats.highest);
                    stmt.bindLong(9, _tmpDiastolicStats.lowest);
                } else {
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                }
                final BPStatsValue _tmpHeartRateStats = value.heartRateStats;
                if (_tmpHeartRateStats != null) {
                    stmt.bindDouble(10, _tmpHeartRateStats.average);
                    stmt.bindLong(11, _tmpHeartRateStats.highest);
                    stmt.bindLong(12, _tmpHeartRateStats.lowest);
                } else {
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
            }
        };
    }

    /**
     * Reads every row with no filter or ordering and returns the list through the continuation. An
     * empty table gives an empty list, not null.
     */
    @Override
    public Object loadAllStats(final Continuation<? super List<? extends BPStats>> continuation) {
        final String _sql = "SELECT * FROM BPStats";
        // The query has no arguments, so it is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets Room cancel the running SQLite query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends BPStats>>() {
            @Override
            public List<? extends BPStats> call() throws Exception {
                // Column indexes are looked up by name, not position, so the mapping does not
                // depend on the column order SELECT * returns. A missing column throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTimeSpan = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpan");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic_average");
                    final int _cursorIndexOfHighest = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic_highest");
                    final int _cursorIndexOfLowest = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic_lowest");
                    final int _cursorIndexOfAverage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic_average");
                    final int _cursorIndexOfHighest_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic_highest");
                    final int _cursorIndexOfLowest_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic_lowest");
                    final int _cursorIndexOfAverage_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate_average");
                    final int _cursorIndexOfHighest_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate_highest");
                    final int _cursorIndexOfLowest_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate_lowest");
                    // The cursor's row count is used only to presize the list.
                    final List<BPStats> _result = new ArrayList<BPStats>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BPStats _item;
                        final BPStatsValue _tmpSystolicStats;
                        // A stats object is created unless all three of its columns are NULL. If
                        // only some are NULL, the object is still built from whatever the cursor
                        // returns for those columns.
                        if (! (_cursor.isNull(_cursorIndexOfAverage) && _cursor.isNull(_cursorIndexOfHighest) && _cursor.isNull(_cursorIndexOfLowest))) {
                            _tmpSystolicStats = new BPStatsValue();
                            _tmpSystolicStats.average = _cursor.getDouble(_cursorIndexOfAverage);
                            _tmpSystolicStats.highest = _cursor.getInt(_cursorIndexOfHighest);
                            _tmpSystolicStats.lowest = _cursor.getInt(_cursorIndexOfLowest);
                        }  else  {
                            _tmpSystolicStats = null;
                        }
                        final BPStatsValue _tmpDiastolicStats;
                        if (! (_cursor.isNull(_cursorIndexOfAverage_1) && _cursor.isNull(_cursorIndexOfHighest_1) && _cursor.isNull(_cursorIndexOfLowest_1))) {
                            _tmpDiastolicStats = new BPStatsValue();
                            _tmpDiastolicStats.average = _cursor.getDouble(_cursorIndexOfAverage_1);
                            _tmpDiastolicStats.highest = _cursor.getInt(_cursorIndexOfHighest_1);
                            _tmpDiastolicStats.lowest = _cursor.getInt(_cursorIndexOfLowest_1);
                        }  else  {
                            _tmpDiastolicStats = null;
                        }
                        final BPStatsValue _tmpHeartRateStats;
                        if (! (_cursor.isNull(_cursorIndexOfAverage_2) && _cursor.isNull(_cursorIndexOfHighest_2) && _cursor.isNull(_cursorIndexOfLowest_2))) {
                            _tmpHeartRateStats = new BPStatsValue();
                            _tmpHeartRateStats.average = _cursor.getDouble(_cursorIndexOfAverage_2);
                            _tmpHeartRateStats.highest = _cursor.getInt(_cursorIndexOfHighest_2);
                            _tmpHeartRateStats.lowest = _cursor.getInt(_cursorIndexOfLowest_2);
                        }  else  {
                            _tmpHeartRateStats = null;
                        }
                        _item = new BPStats();
                        if (_cursor.isNull(_cursorIndexOfTimeSpan)) {
                            _item.timeSpan = null;
                        } else {
                            _item.timeSpan = _cursor.getString(_cursorIndexOfTimeSpan);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStartTime);
                        }
                        final DateTime _tmp_1;
                        // The stored string, or null, is handed to the converter to rebuild the
                        // DateTime. The same is done for endTime below.
                        _tmp_1 = Converters.fromDatetime(_tmp);
                        _item.startTime = _tmp_1;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        final DateTime _tmp_3;
                        _tmp_3 = Converters.fromDatetime(_tmp_2);
                        _item.endTime = _tmp_3;
                        _item.systolicStats = _tmpSystolicStats;
                        _item.diastolicStats = _tmpDiastolicStats;
                        _item.heartRateStats = _tmpHeartRateStats;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled statement released even when mapping
                    // throws, because this query runs only once.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that emits the averages and end time of the most recent row for the given
     * time span. It emits null when no row matches.
     */
    @Override
    public Flow<BPAverageData> loadLatestStatsAverageValue(final String timeSpan) {
        // LIKE treats % and _ in timeSpan as wildcards. Without them it matches the whole value,
        // ignoring ASCII case. Rows are ordered by the text stored in startTime, and only the
        // first row is kept.
        final String _sql = "SELECT systolic_average, diastolic_average, heart_rate_average, endTime FROM BPStats WHERE timeSpan LIKE ? ORDER BY startTime DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null timeSpan binds NULL, and LIKE NULL matches no row, so the flow emits null.
        if (timeSpan == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, timeSpan);
        }
        // The BPStats table name tells Room which writes should trigger a fresh run of this
        // callable.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"BPStats"}, new Callable<BPAverageData>() {
            @Override
            public BPAverageData call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final BPAverageData _result;
                    // Columns are read by position in the SELECT list: 0 to 2 are the three
                    // averages and 3 is endTime.
                    if(_cursor.moveToFirst()) {
                        final double _tmpAverage;
                        // The averages are read as primitive doubles without a NULL check, unlike
                        // endTime.
                        _tmpAverage = _cursor.getDouble(0);
                        final double _tmpAverage_1;
                        _tmpAverage_1 = _cursor.getDouble(1);
                        final double _tmpAverage_2;
                        _tmpAverage_2 = _cursor.getDouble(2);
                        final DateTime _tmp;
                        final String _tmp_1;
                        if (_cursor.isNull(3)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(3);
                        }
                        _tmp = Converters.fromDatetime(_tmp_1);
                        _result = new BPAverageData(_tmpAverage,_tmpAverage_1,_tmpAverage_2,_tmp);
                    }  else  {
                        // No matching row produces a null emission rather than an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run, because the statement is reused every
                    // time the flow re-queries.
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is finalized, since each table
            // change reruns the same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes the whole list inside one transaction, so either every row is stored or none are. An
     * empty list commits nothing.
     */
    @Override
    public Object insertAll(final List<? extends BPStats> bpstats,
            final Continuation<? super Unit> continuation) {
        // The true flag asks Room to run this call in a transaction context.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The explicit transaction groups all the inserts, so a failure partway through
                // rolls back the rows already written.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBPStats.insert(bpstats);
                    // Reached only if every insert succeeded. If insert throws, this line is
                    // skipped and endTransaction rolls back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both paths to end the transaction, committing it if it was marked
                    // successful and rolling it back otherwise.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because the Converters methods are called statically, so no converter
     * instances need to be supplied.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
