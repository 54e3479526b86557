/*
 * Stores and reads CoachingSessionSummary rows (caseId, title, sessionTime) in a Room database on
 * behalf of the CoachingSessionSummaryDao interface. The constructor builds three statement
 * adapters over the shared __db: insert-or-replace, delete by caseId, and update-or-replace by
 * caseId. The write methods run these adapters inside a transaction through
 * CoroutinesRoom.execute. Reads map each cursor row into a new CoachingSessionSummary, either once
 * for a suspend call or as a Flow that re-queries whenever the CoachingSessionSummary table
 * changes. processSummaries runs the interface's default implementation inside one Room
 * transaction.
 */
package com.velvevia.ccm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoachingSessionSummaryDao_Impl implements CoachingSessionSummaryDao {
  // Database shared by every adapter, query and transaction in this class; all work runs against
  // it.
  public final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that clashes on a unique or primary key constraint is
  // replaced instead of aborting the insert.
  public final EntityInsertionAdapter<CoachingSessionSummary> __insertionAdapterOfCoachingSessionSummary;

  public final EntityDeletionOrUpdateAdapter<CoachingSessionSummary> __deletionAdapterOfCoachingSessionSummary;

  public final EntityDeletionOrUpdateAdapter<CoachingSessionSummary> __updateAdapterOfCoachingSessionSummary;

  public CoachingSessionSummaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoachingSessionSummary = new EntityInsertionAdapter<CoachingSessionSummary>(__db) {
      @Override
      public String createQuery() {
        // The three placeholders are filled by bind in column order: 1 is caseId, 2 is title, 3 is
        // sessionTime.
        return "INSERT OR REPLACE INTO `CoachingSessionSummary` (`caseId`,`title`,`sessionTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoachingSessionSummary value) {
        // bindString is only given non-null text; a null caseId or title is stored as SQL NULL
        // through bindNull.
        if (value.getCaseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCaseId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // sessionTime is read as a primitive long, so it needs no null branch.
        stmt.bindLong(3, value.getSessionTime());
      }
    };
    this.__deletionAdapterOfCoachingSessionSummary = new EntityDeletionOrUpdateAdapter<CoachingSessionSummary>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on caseId, and the entity's other fields are ignored. A null
        // caseId binds NULL, and `caseId = NULL` matches no row in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `CoachingSessionSummary` WHERE `caseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoachingSessionSummary value) {
        if (value.getCaseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCaseId());
        }
      }
    };
    this.__updateAdapterOfCoachingSessionSummary = new EntityDeletionOrUpdateAdapter<CoachingSessionSummary>(__db) {
      @Override
      public String createQuery() {
        // caseId appears both in SET and in WHERE, so the matched row keeps its key rewritten to
        // the same value. OR REPLACE resolves any constraint clash by replacing the clashing row.
        return "UPDATE OR REPLACE `CoachingSessionSummary` SET `caseId` = ?,`title` = ?,`sessionTime` = ? WHERE `caseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoachingSessionSummary value) {
        if (value.getCaseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCaseId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getSessionTime());
        // Parameter 4 reads caseId again for the WHERE clause; an entity with caseId "c1" binds
        // "c1" to both slots 1 and 4.
        if (value.getCaseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaseId());
        }
      }
    };
  }

  // Deletes every listed summary inside one transaction, so either all the deletes commit or none
  // do. An empty list runs no statements. The affected-row count from handleMultiple is discarded.
  @Override
  public Object deleteSummaries(final List<CoachingSessionSummary> summaries,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction sits before the try, and endTransaction is in the finally.
        // setTransactionSuccessful is reached only if every statement succeeds, so an exception
        // rolls back all the work.
        __db.beginTransaction();
        try {
          __deletionAdapterOfCoachingSessionSummary.handleMultiple(summaries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes each summary with the insert-or-replace statement, all inside one transaction and with
  // the same commit-or-rollback order as deleteSummaries.
  @Override
  public Object insertSummaries(final List<CoachingSessionSummary> summaries,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCoachingSessionSummary.insert(summaries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One-shot suspend read of every row. The SQL has no ORDER BY, so the order is whatever SQLite
  // yields, unlike the two Flow queries, which sort newest first.
  @Override
  public Object loadAllSummaries(Continuation<? super List<CoachingSessionSummary>> $completion) {
    final String _sql = "SELECT * FROM CoachingSessionSummary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoachingSessionSummary>>() {
      @Override
      public List<CoachingSessionSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop; a missing column throws instead
          // of reading the wrong data.
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTime");
          // The list is presized to the cursor's row count, so an empty table returns an empty
          // list, not null.
          final List<CoachingSessionSummary> _result = new ArrayList<CoachingSessionSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoachingSessionSummary _item;
            final String _tmpCaseId;
            if (_cursor.isNull(_cursorIndexOfCaseId)) {
              _tmpCaseId = null;
            } else {
              _tmpCaseId = _cursor.getString(_cursorIndexOfCaseId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpSessionTime;
            _tmpSessionTime = _cursor.getLong(_cursorIndexOfSessionTime);
            _item = new CoachingSessionSummary(_tmpCaseId,_tmpTitle,_tmpSessionTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here because this query runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CoachingSessionSummary>> loadAllSummariesFlow() {
    // Returns all rows sorted by sessionTime, largest first, and emits a new list each time the
    // table is invalidated.
    final String _sql = "SELECT * FROM CoachingSessionSummary ORDER BY sessionTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to observe for invalidation; writes through any
    // of this class's adapters touch that table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CoachingSessionSummary"}, new Callable<List<CoachingSessionSummary>>() {
      @Override
      public List<CoachingSessionSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTime");
          final List<CoachingSessionSummary> _result = new ArrayList<CoachingSessionSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoachingSessionSummary _item;
            final String _tmpCaseId;
            if (_cursor.isNull(_cursorIndexOfCaseId)) {
              _tmpCaseId = null;
            } else {
              _tmpCaseId = _cursor.getString(_cursorIndexOfCaseId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpSessionTime;
            _tmpSessionTime = _cursor.getLong(_cursorIndexOfSessionTime);
            _item = new CoachingSessionSummary(_tmpCaseId,_tmpTitle,_tmpSessionTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each emission, because the same statement is run again
          // on every re-query.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared statement is released only when the callable is finalized, since later
        // emissions still need it.
        _statement.release();
      }
    });
  }

  // Emits the count summaries with the largest sessionTime. With 5 rows and count 3, it returns
  // the 3 newest; count 0 yields an empty list. In SQLite a negative LIMIT means no limit, so
  // every row is returned.
  @Override
  public Flow<List<CoachingSessionSummary>> loadSummaryByCount(final int count) {
    final String _sql = "SELECT * FROM CoachingSessionSummary ORDER BY sessionTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // count is bound once when the Flow is created, so every re-query of this Flow uses the same
    // limit.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CoachingSessionSummary"}, new Callable<List<CoachingSessionSummary>>() {
      @Override
      public List<CoachingSessionSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "caseId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTime");
          final List<CoachingSessionSummary> _result = new ArrayList<CoachingSessionSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoachingSessionSummary _item;
            final String _tmpCaseId;
            if (_cursor.isNull(_cursorIndexOfCaseId)) {
              _tmpCaseId = null;
            } else {
              _tmpCaseId = _cursor.getString(_cursorIndexOfCaseId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpSessionTime;
            _tmpSessionTime = _cursor.getLong(_cursorIndexOfSessionTime);
            _item = new CoachingSessionSummary(_tmpCaseId,_tmpTitle,_tmpSessionTime);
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

  // Delegates to the interface's default implementation.
  private Object __processSummaries_default(final List<CoachingSessionSummary> summariesToInsert,
      final List<CoachingSessionSummary> summariesToUpdate,
      final List<CoachingSessionSummary> summariesToDelete,
      Continuation<? super Unit> $completion) {
    // The default receives this instance, so any DAO methods it calls go back through these same
    // adapters and queries.
    return CoachingSessionSummaryDao.DefaultImpls.processSummaries(this, summariesToInsert, summariesToUpdate, summariesToDelete, $completion);
  }

  // Room asks for this list; it is empty because no type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object processSummaries(
      final List<CoachingSessionSummary> summariesToInsert,
      final List<CoachingSessionSummary> summariesToUpdate,
      final List<CoachingSessionSummary> summariesToDelete,
      Continuation<? super Unit> $completion) {
    // withTransaction wraps the whole default body in a single transaction. Writes made inside it
    // through this DAO join that transaction, so a failure partway through rolls back the inserts,
    // updates and deletes together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CoachingSessionSummaryDao_Impl.this.__processSummaries_default(summariesToInsert, summariesToUpdate, summariesToDelete, __cont), $completion);
  }

  // Updates each summary's row, matched by caseId, inside one transaction. An entity whose caseId
  // matches no row changes nothing, and the affected-row count is discarded.
  @Override
  public Object updateSummaries(final List<CoachingSessionSummary> summaries,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCoachingSessionSummary.handleMultiple(summaries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
