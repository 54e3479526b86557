/*
 * Stores and reads links between tasks and activities in the TasksToActivityCrossReference table,
 * one activityId and one taskId per row. The constructor builds two reusable statement adapters on
 * the shared RoomDatabase: an insert that skips conflicting rows, and a delete that matches both
 * ids. Each write method passes a Callable to CoroutinesRoom.execute so it runs for a suspending
 * caller, and brackets its work with beginTransaction, setTransactionSuccessful and endTransaction
 * so that a failure rolls back the whole batch. Queries with IN lists add one "?" per list element
 * before binding, and the read method turns each cursor row back into a
 * TasksToActivityCrossReference.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevia.ccm.db.entity.actionplan.TasksToActivityCrossReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class TaskToActivityCrossRefDao_Impl implements TaskToActivityCrossRefDao {
  /**
   * Every adapter, compiled statement and transaction in this class goes through this one database
   * handle.
   */
  public final RoomDatabase __db;

  /**
   * OR IGNORE means a row that breaks a uniqueness or key constraint is skipped instead of
   * aborting the batch.
   */
  public final EntityInsertionAdapter<TasksToActivityCrossReference> __insertionAdapterOfTasksToActivityCrossReference;

  /**
   * The delete matches on both columns, so only the exact activity/task pair is removed.
   */
  public final EntityDeletionOrUpdateAdapter<TasksToActivityCrossReference> __deletionAdapterOfTasksToActivityCrossReference;

  public TaskToActivityCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTasksToActivityCrossReference = new EntityInsertionAdapter<TasksToActivityCrossReference>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TasksToActivityCrossReference` (`activityId`,`taskId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TasksToActivityCrossReference value) {
        // Binding indices are 1-based and follow the column order in the SQL: 1 is activityId and
        // 2 is taskId. A null id is bound as SQL NULL instead of being passed to bindString.
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
      }
    };
    this.__deletionAdapterOfTasksToActivityCrossReference = new EntityDeletionOrUpdateAdapter<TasksToActivityCrossReference>(__db) {
      @Override
      public String createQuery() {
        // SQL "= ?" never matches a bound NULL, so an entity with a null id deletes nothing.
        return "DELETE FROM `TasksToActivityCrossReference` WHERE `activityId` = ? AND `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TasksToActivityCrossReference value) {
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<TasksToActivityCrossReference> entity,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom this is a write that runs in a transaction. The explicit
    // begin and end calls below still bracket the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The statement runs once per list element, all inside one transaction. Either every
          // non-ignored row is stored or none is.
          __insertionAdapterOfTasksToActivityCrossReference.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached. An exception
          // before that point rolls back every row in the batch.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTaskToActivities(final List<TasksToActivityCrossReference> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs the delete once per entity. The affected-row count it returns is
          // discarded.
          __deletionAdapterOfTasksToActivityCrossReference.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTaskToActivitiesByActivityIds(final List<String> activityIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built per call because the number of placeholders depends on the list. For
        // example, ["a","b","c"] gives "IN (?,?,?)", with "a", "b" and "c" bound at indices 1 to
        // 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TasksToActivityCrossReference WHERE activityId IN (");
        final int _inputSize = activityIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction begins. Only its execution
        // runs inside the transaction.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : activityIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // The number of deleted rows is returned but not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTaskToActivitiesByTaskIds(final List<String> taskIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Placeholders are built the same way as in the activity-id delete. The values bound to
        // them come from taskIds, one per placeholder, in list order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TasksToActivityCrossReference WHERE activityId IN (");
        final int _inputSize = taskIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : taskIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object processActivityTaskMapping(final List<TasksToActivityCrossReference> deleteMapping,
      final List<TasksToActivityCrossReference> insertMapping,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> {
      // Passing this lets the default body call this DAO's own delete and insert methods. Passing
      // transactionContinuation keeps those calls inside the transaction opened by
      // withTransaction.
      return TaskToActivityCrossRefDao.DefaultImpls.processActivityTaskMapping(
          TaskToActivityCrossRefDao_Impl.this, deleteMapping, insertMapping, transactionContinuation);
    }, continuation);
  }

  @Override
  public Object loadTaskActivityMappingByActivityIds(final List<String> activityIds,
      final Continuation<? super List<TasksToActivityCrossReference>> continuation) {
    // Building and binding happen on the caller's thread, before the work is dispatched. Only the
    // cursor read runs inside the Callable.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TasksToActivityCrossReference WHERE activityId IN (");
    final int _inputSize = activityIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The list size is the only argument count, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    // acquire takes a pooled query object sized for _argCount. It must be released, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : activityIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The signal lets CoroutinesRoom cancel the pending read when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TasksToActivityCrossReference>>() {
      @Override
      public List<TasksToActivityCrossReference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop. If a column is missing,
          // this throws instead of reading wrong data.
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          // Sizing the list by the row count avoids regrowing it while rows are added.
          final List<TasksToActivityCrossReference> _result = new ArrayList<TasksToActivityCrossReference>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item_1;
            // Checking isNull first keeps a NULL column as a Java null in the built object.
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(_cursorIndexOfActivityId);
            }
            final String _item_2;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _item_2 = null;
            } else {
              _item_2 = _cursor.getString(_cursorIndexOfTaskId);
            }
            final TasksToActivityCrossReference _item_3 = new TasksToActivityCrossReference(_item_1,_item_2);
            _result.add(_item_3);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees both even if mapping
          // throws. The released query must not be reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed, because both columns map directly to strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
