/*
 * Maps ActivityContent objects to and from SQLite rows using Room. A single insertion adapter
 * writes whole rows with INSERT OR REPLACE, and three reads turn cursor columns back into objects.
 * The three list-valued fields are stored as strings, converted in both directions by static
 * Converters methods. insertAll is a suspend call that runs inside a transaction.
 * loadAllActivities blocks the calling thread, while the two by-id reads return Flows that query
 * again whenever the ActivityContent table changes.
 */
package com.velvevia.ccm.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevia.ccm.db.Converters;
import com.velvevia.ccm.db.entity.actionplan.ActivityContent;
import com.velvevia.ccm.db.entity.actionplan.CallToAction;
import com.velvevia.ccm.db.entity.actionplan.TaskProperty;
import com.velvevia.ccm.model.ActivityResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityContentDao_Impl implements ActivityContentDao {
  // Database that every query, insert and transaction here goes through.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertAll call.
  private final EntityInsertionAdapter<ActivityContent> __insertionAdapterOfActivityContent;

  public ActivityContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityContent = new EntityInsertionAdapter<ActivityContent>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the existing row is replaced. The nine placeholders are 1-based and
        // follow the column list, which the bind indexes below must match.
        return "INSERT OR REPLACE INTO `ActivityContent` (`activityId`,`title`,`pitchText`,`description`,`motivationText`,`imageFileName`,`resources`,`taskProperties`,`callToActions`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityContent value) {
        // Each nullable field is checked first so that a null is bound as SQL NULL rather than
        // being passed to bindString.
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPitchText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPitchText());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getMotivationText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMotivationText());
        }
        if (value.getImageFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageFileName());
        }
        // resources holds a list of CallToAction, so it uses the same converter as callToActions
        // at index 9. A null converter result is stored as NULL.
        final String _tmp;
        _tmp = Converters.fromCallToActions(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        // Task properties use their own converter, which is paired with toTaskProperty on the read
        // side.
        _tmp_1 = Converters.fromTaskProperty(value.getTaskProperties());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromCallToActions(value.getCallToActions());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<ActivityContent> activityContentList,
      Continuation<? super Unit> continuation) {
    // The true argument marks the call as transactional for CoroutinesRoom, which runs the
    // callable off the caller's coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list all-or-nothing. If any row's insert
        // throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
        // everything back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfActivityContent.insert(activityContentList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public List<ActivityContent> loadAllActivities() {
    final String _sql = "SELECT * FROM ActivityContent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if this blocking read is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row loop, and the lookup throws if a
      // column is missing from the result.
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPitchText = CursorUtil.getColumnIndexOrThrow(_cursor, "pitchText");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMotivationText = CursorUtil.getColumnIndexOrThrow(_cursor, "motivationText");
      final int _cursorIndexOfImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFileName");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfTaskProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "taskProperties");
      final int _cursorIndexOfCallToActions = CursorUtil.getColumnIndexOrThrow(_cursor, "callToActions");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<ActivityContent> _result = new ArrayList<ActivityContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActivityContent _item;
        final String _tmpActivityId;
        if (_cursor.isNull(_cursorIndexOfActivityId)) {
          _tmpActivityId = null;
        } else {
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpPitchText;
        if (_cursor.isNull(_cursorIndexOfPitchText)) {
          _tmpPitchText = null;
        } else {
          _tmpPitchText = _cursor.getString(_cursorIndexOfPitchText);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpMotivationText;
        if (_cursor.isNull(_cursorIndexOfMotivationText)) {
          _tmpMotivationText = null;
        } else {
          _tmpMotivationText = _cursor.getString(_cursorIndexOfMotivationText);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(_cursorIndexOfImageFileName)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
        }
        final List<CallToAction> _tmpResources;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResources);
        }
        // The stored string, or null for a NULL column, is handed to Converters; how null is
        // mapped depends on that converter.
        _tmpResources = Converters.toCallToActions(_tmp);
        final List<TaskProperty> _tmpTaskProperties;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTaskProperties)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskProperties);
        }
        _tmpTaskProperties = Converters.toTaskProperty(_tmp_1);
        final List<CallToAction> _tmpCallToActions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCallToActions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCallToActions);
        }
        _tmpCallToActions = Converters.toCallToActions(_tmp_2);
        // Arguments must follow the ActivityContent constructor's order. Most of them are Strings,
        // so swapping two would compile and silently mix up fields.
        _item = new ActivityContent(_tmpActivityId,_tmpTitle,_tmpPitchText,_tmpDescription,_tmpMotivationText,_tmpImageFileName,_tmpResources,_tmpTaskProperties,_tmpCallToActions);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen in finally, so they run even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<ActivityContent> loadActivityById(final String activityId) {
    final String _sql = "SELECT * FROM  ActivityContent WHERE activityId = ?";
    // Acquired and bound once here, then reused for every re-query the Flow makes. It is therefore
    // released in finalize rather than after a single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    // Lists ActivityContent as the watched table, so a new value is emitted after each change to
    // it. The false argument means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ActivityContent"}, new Callable<ActivityContent>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public ActivityContent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPitchText = CursorUtil.getColumnIndexOrThrow(_cursor, "pitchText");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMotivationText = CursorUtil.getColumnIndexOrThrow(_cursor, "motivationText");
          final int _cursorIndexOfImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFileName");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfTaskProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "taskProperties");
          final int _cursorIndexOfCallToActions = CursorUtil.getColumnIndexOrThrow(_cursor, "callToActions");
          final ActivityContent _result;
          // Only the first matching row is mapped; when nothing matches, the Flow emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPitchText;
            if (_cursor.isNull(_cursorIndexOfPitchText)) {
              _tmpPitchText = null;
            } else {
              _tmpPitchText = _cursor.getString(_cursorIndexOfPitchText);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMotivationText;
            if (_cursor.isNull(_cursorIndexOfMotivationText)) {
              _tmpMotivationText = null;
            } else {
              _tmpMotivationText = _cursor.getString(_cursorIndexOfMotivationText);
            }
            final String _tmpImageFileName;
            if (_cursor.isNull(_cursorIndexOfImageFileName)) {
              _tmpImageFileName = null;
            } else {
              _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
            }
            final List<CallToAction> _tmpResources;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResources);
            }
            _tmpResources = Converters.toCallToActions(_tmp);
            final List<TaskProperty> _tmpTaskProperties;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTaskProperties)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTaskProperties);
            }
            _tmpTaskProperties = Converters.toTaskProperty(_tmp_1);
            final List<CallToAction> _tmpCallToActions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCallToActions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCallToActions);
            }
            _tmpCallToActions = Converters.toCallToActions(_tmp_2);
            _result = new ActivityContent(_tmpActivityId,_tmpTitle,_tmpPitchText,_tmpDescription,_tmpMotivationText,_tmpImageFileName,_tmpResources,_tmpTaskProperties,_tmpCallToActions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flow<ActivityResources> loadResourcesById(final String activityId) {
    // Only two columns are selected, and they are read below by position (0 is title, 1 is
    // resources). Reordering the SELECT would therefore swap them.
    final String _sql = "SELECT title, resources FROM ActivityContent WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ActivityContent"}, new Callable<ActivityResources>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public ActivityResources call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ActivityResources _result;
          if(_cursor.moveToFirst()) {
            final String _tmpTitle;
            if (_cursor.isNull(0)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(0);
            }
            final List<CallToAction> _tmpResources;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpResources = Converters.toCallToActions(_tmp);
            _result = new ActivityResources(_tmpTitle,_tmpResources);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Converters is called directly through static methods, so no converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
