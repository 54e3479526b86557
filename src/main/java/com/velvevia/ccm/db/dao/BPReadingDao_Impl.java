/*
 * Maps rows of the BPReading table to and from the BPReading entity and the slimmer
 * BPReadingForDisplay view, on top of Room's runtime helpers. Writes go through two statement
 * adapters and one shared delete statement that the constructor builds once; each write runs
 * inside its own database transaction. Reads come in four shapes: Flows and LiveData that re-run
 * their query whenever BPReading changes, one-shot suspend calls, and a paging factory. Every read
 * converts readingTime and phoneConnectionTime text through Converters, turns stored 0/1 integers
 * back into booleans, and rebuilds the nested message and link objects only when their columns
 * hold data.
 */
package com.velvevia.ccm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevia.ccm.db.Converters;
import com.velvevia.ccm.db.entity.BPReading;
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Implements the abstract BPReadingDao against the one RoomDatabase passed to the constructor; all
 * adapters, statements and queries below share that database and its invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BPReadingDao_Impl extends BPReadingDao {
  // Every method and every adapter uses this database for transactions, queries and change
  // notifications, so one instance of this class belongs to exactly one database.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertAll; the adapter keeps the
  // compiled INSERT and binds each entity into it through bind().
  public final EntityInsertionAdapter<BPReading> __insertionAdapterOfBPReading;

  // Used for updates only, by update and updateAll; handle and handleMultiple bind each entity and
  // run the UPDATE keyed on its id.
  public final EntityDeletionOrUpdateAdapter<BPReading> __deletionOrUpdateAdapterOfBPReading;

  // Holds the DELETE statement so deleteAll can reuse one compiled statement between calls instead
  // of compiling it each time.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The three write helpers are created here in the same order as the fields; all queries are
  // built later, per call, so constructing this class does no database work.
  public BPReadingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBPReading = new EntityInsertionAdapter<BPReading>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with a key or unique constraint is deleted and the
        // new one written in its place. nullif(?, 0) turns an id of 0 into NULL, so an entity
        // whose id is still 0 is sent without a key instead of being stored under key 0.
        return "INSERT OR REPLACE INTO `BPReading` (`id`,`bpId`,`systolic`,`diastolic`,`heartRate`,`meanArterial`,`readingTime`,`deviceMacAddr`,`phoneConnectionTime`,`measurementStatus`,`isValid`,`isUploadedWithin24Hours`,`isBackgroundUpload`,`isBaselineCheck`,`isUploaded`,`message_readingId`,`message_acknowledgement`,`message_tip`,`message_link_text`,`message_link_location`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BPReading value) {
        // Parameter positions here must match the column order in createQuery: id is 1, bpId 2,
        // and so on up to message_link_location at 20.
        stmt.bindLong(1, value.id);
        // bpId is a nullable Long, so a missing value is written as SQL NULL rather than as 0.
        if (value.bpId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.bpId);
        }
        // The four measurement values are plain ints, so they never bind NULL; a reading built
        // without them is stored with 0 in each column.
        stmt.bindLong(3, value.systolic);
        stmt.bindLong(4, value.diastolic);
        stmt.bindLong(5, value.heartRate);
        stmt.bindLong(6, value.meanArterial);
        final String _tmp;
        // Converters turns the DateTime into its stored text; when it yields null the column gets
        // NULL, which later queries treat as the lowest value when ordering by readingTime.
        _tmp = com.velvevia.ccm.db.Converters.toDatetime(value.readingTime);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.deviceMacAddr == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.deviceMacAddr);
        }
        final String _tmp_1;
        // The connection time goes through the same converter as readingTime, so both columns
        // share one text format and both can be NULL.
        _tmp_1 = com.velvevia.ccm.db.Converters.toDatetime(value.phoneConnectionTime);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.measurementStatus == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.measurementStatus);
        }
        final int _tmp_2;
        // Booleans are stored as integers, true as 1 and false as 0; the readers below map any
        // non-zero value back to true and the baseline and cached queries compare against 1 and 0
        // directly.
        _tmp_2 = value.isValid ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isUploadedWithin24Hours ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isBackgroundUpload ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isBaselineCheck ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isUploaded ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        // The message and its link are flattened into the five message_ columns 16 to 20, so a
        // reading owns its message and there is no separate table to keep in step.
        final BPReading.Message _tmpMessage = value.message;
        if (_tmpMessage != null) {
          if (_tmpMessage.readingId == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpMessage.readingId);
          }
          if (_tmpMessage.acknowledgement == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpMessage.acknowledgement);
          }
          if (_tmpMessage.tip == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpMessage.tip);
          }
          // A message without a link still fills columns 16 to 18; only the two link columns fall
          // back to NULL in the else branch below.
          final BPReading.Link _tmpMessageLink = _tmpMessage.link;
          if (_tmpMessageLink != null) {
            if (_tmpMessageLink.text == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpMessageLink.text);
            }
            if (_tmpMessageLink.location == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpMessageLink.location);
            }
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          // With no message all five columns become NULL. The readers rebuild a message only when
          // at least one of these columns is non-null, so a message whose three fields and link
          // are all null is also read back as a null message, not as an empty object.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    this.__deletionOrUpdateAdapterOfBPReading = new EntityDeletionOrUpdateAdapter<BPReading>(__db) {
      @Override
      public String createQuery() {
        // The trailing WHERE placeholder is parameter 21 and carries the entity's current id;
        // because id is also set in the SET list, the row keeps its key. OR REPLACE lets the
        // update overwrite a row it would otherwise clash with on a unique constraint.
        return "UPDATE OR REPLACE `BPReading` SET `id` = ?,`bpId` = ?,`systolic` = ?,`diastolic` = ?,`heartRate` = ?,`meanArterial` = ?,`readingTime` = ?,`deviceMacAddr` = ?,`phoneConnectionTime` = ?,`measurementStatus` = ?,`isValid` = ?,`isUploadedWithin24Hours` = ?,`isBackgroundUpload` = ?,`isBaselineCheck` = ?,`isUploaded` = ?,`message_readingId` = ?,`message_acknowledgement` = ?,`message_tip` = ?,`message_link_text` = ?,`message_link_location` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BPReading value) {
        // Binding for parameters 1 to 20 mirrors the insertion adapter field for field except that
        // id is bound as-is, with no nullif; any new column has to be added to both bind methods
        // and both queries at matching positions.
        stmt.bindLong(1, value.id);
        if (value.bpId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.bpId);
        }
        stmt.bindLong(3, value.systolic);
        stmt.bindLong(4, value.diastolic);
        stmt.bindLong(5, value.heartRate);
        stmt.bindLong(6, value.meanArterial);
        final String _tmp;
        _tmp = com.velvevia.ccm.db.Converters.toDatetime(value.readingTime);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.deviceMacAddr == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.deviceMacAddr);
        }
        final String _tmp_1;
        _tmp_1 = com.velvevia.ccm.db.Converters.toDatetime(value.phoneConnectionTime);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.measurementStatus == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.measurementStatus);
        }
        final int _tmp_2;
        _tmp_2 = value.isValid ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isUploadedWithin24Hours ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isBackgroundUpload ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isBaselineCheck ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isUploaded ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        final BPReading.Message _tmpMessage = value.message;
        if (_tmpMessage != null) {
          if (_tmpMessage.readingId == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpMessage.readingId);
          }
          if (_tmpMessage.acknowledgement == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpMessage.acknowledgement);
          }
          if (_tmpMessage.tip == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpMessage.tip);
          }
          final BPReading.Link _tmpMessageLink = _tmpMessage.link;
          if (_tmpMessageLink != null) {
            if (_tmpMessageLink.text == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpMessageLink.text);
            }
            if (_tmpMessageLink.location == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpMessageLink.location);
            }
          } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // The row to change is found by value.id; if no row has that id the UPDATE touches nothing
        // and no error is raised.
        stmt.bindLong(21, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row and leaves the table itself in place; Flow and LiveData readers of
        // BPReading are re-run after the transaction commits.
        final String _query = "DELETE FROM BPReading";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BPReading readings, final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the block on its transaction executor; the caller suspends
    // until it finishes, and Unit is the completed result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, then end in finally: if insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the write back before the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          // Writes one row; by the OR REPLACE rule an existing row with the same id is replaced
          // rather than causing a failure.
          __insertionAdapterOfBPReading.insert(readings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends BPReading> readings,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities in the list are written in one transaction, so a failure on any of them
          // rolls back the whole batch; an empty list commits nothing and still completes
          // normally.
          __insertionAdapterOfBPReading.insert(readings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final BPReading readings, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here; callers only learn
          // whether the update threw.
          __deletionOrUpdateAdapterOfBPReading.handle(readings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<? extends BPReading> readings,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every entity in the list is updated by its own id inside this single transaction, so
          // the list is applied all or nothing.
          __deletionOrUpdateAdapterOfBPReading.handleMultiple(readings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Unlike the writes above this is a plain blocking method, so it must be called off the main
  // thread by the caller.
  @Override
  public void deleteAll() {
    // Throws if the current thread is inside a suspending Room transaction such as
    // withTransaction, because this blocking call would otherwise try to open a transaction it
    // cannot join.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement when it is free, so the matching release in finally
    // is needed for the next caller to reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is returned to the cache
      // whether the delete succeeded or threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<BPReadingForDisplay>> loadSimpleReadingsByCount(final int count) {
    // Newest readings first, up to count rows; ordering compares the stored readingTime text, and
    // rows with NULL readingTime sort last in DESC order.
    final String _sql = "SELECT id, systolic, diastolic, heartRate, readingTime, isUploaded FROM BPReading ORDER BY readingTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The count is bound once when the Flow is created and stays fixed for its life. A count of 0
    // yields an empty list each time, and a negative count removes the limit in SQLite, so all
    // rows are returned.
    _statement.bindLong(_argIndex, count);
    // The Flow re-runs call() each time the BPReading table is invalidated, emitting a fresh list;
    // the false flag means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BPReading"}, new Callable<List<BPReadingForDisplay>>() {
      @Override
      public List<BPReadingForDisplay> call() throws Exception {
        // The final false leaves the cursor uncopied; the try/finally closes it on every path,
        // including when a conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized from the cursor's row count, so for count 5 over a table of 3
          // rows the capacity is 3.
          final List<BPReadingForDisplay> _result = new ArrayList<BPReadingForDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BPReadingForDisplay _item;
            final long _tmpId;
            // Columns are read by position, matching the SELECT list: id 0, systolic 1, diastolic
            // 2, heartRate 3, readingTime 4, isUploaded 5; reordering the SELECT means changing
            // these indexes too.
            _tmpId = _cursor.getLong(0);
            final int _tmpSystolic;
            _tmpSystolic = _cursor.getInt(1);
            final int _tmpDiastolic;
            _tmpDiastolic = _cursor.getInt(2);
            final int _tmpHeartRate;
            _tmpHeartRate = _cursor.getInt(3);
            final DateTime _tmpReadingTime;
            final String _tmp;
            // A NULL readingTime is handed to the converter as null instead of being read as text.
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(4);
            }
            _tmpReadingTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp);
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(5);
            // Any non-zero stored value counts as uploaded, so 1 gives true and 0 gives false.
            _tmpIsUploaded = _tmp_1 != 0;
            // bpId is not in this SELECT, so every item built here carries null for it; only
            // loadLatestSimpleReading fills that argument.
            _item = new BPReadingForDisplay(_tmpId,null,_tmpSystolic,_tmpDiastolic,_tmpHeartRate,_tmpReadingTime,_tmpIsUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The same statement is executed on every re-run of the Flow, so it cannot be released
        // after each query; it goes back to Room's pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertOrUpdate(final BPReading reading,
      final Continuation<? super Unit> continuation) {
    // Runs the parent class's own insertOrUpdate inside one suspending Room transaction, so any
    // database work that body does through this DAO commits or rolls back as a unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) ->  {
      return BPReadingDao_Impl.super.insertOrUpdate(reading, __cont);
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final List<? extends BPReading> readings,
      final Continuation<? super Unit> continuation) {
    // List form of the method above; the whole list is handled in a single transaction by the same
    // delegation to the parent implementation.
    return RoomDatabaseKt.withTransaction(__db, (__cont) ->  {
      return BPReadingDao_Impl.super.insertOrUpdate(readings, __cont);
    }, continuation);
  }

  @Override
  public Flow<BPReading> loadLatestFullReading() {
    // SELECT * with LIMIT 1 picks the row with the greatest readingTime text; the Flow emits null
    // when the table is empty.
    final String _sql = "SELECT * FROM BPReading ORDER BY readingTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BPReading"}, new Callable<BPReading>() {
      @Override
      public BPReading call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * fixes no order; getColumnIndexOrThrow
          // throws IllegalArgumentException if a name is absent, which happens when the table and
          // this mapping disagree.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBpId = CursorUtil.getColumnIndexOrThrow(_cursor, "bpId");
          final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
          final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
          final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
          final int _cursorIndexOfMeanArterial = CursorUtil.getColumnIndexOrThrow(_cursor, "meanArterial");
          final int _cursorIndexOfReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingTime");
          final int _cursorIndexOfDeviceMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddr");
          final int _cursorIndexOfPhoneConnectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneConnectionTime");
          final int _cursorIndexOfMeasurementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementStatus");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfIsUploadedWithin24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadedWithin24Hours");
          final int _cursorIndexOfIsBackgroundUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackgroundUpload");
          final int _cursorIndexOfIsBaselineCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaselineCheck");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfMessageReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_readingId");
          final int _cursorIndexOfMessageAcknowledgement = CursorUtil.getColumnIndexOrThrow(_cursor, "message_acknowledgement");
          final int _cursorIndexOfMessageTip = CursorUtil.getColumnIndexOrThrow(_cursor, "message_tip");
          final int _cursorIndexOfMessageLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "message_link_text");
          final int _cursorIndexOfMessageLinkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "message_link_location");
          final BPReading _result;
          // moveToFirst returns false on an empty result, which leads to the null emission in the
          // else branch.
          if(_cursor.moveToFirst()) {
            final BPReading.Message _tmpMessage;
            // A message is rebuilt only if at least one of its five columns is non-null. Example:
            // message_tip holds text and the others are NULL, so a Message is created with
            // readingId null, acknowledgement null, that tip, and link null.
            if (! (_cursor.isNull(_cursorIndexOfMessageReadingId) && _cursor.isNull(_cursorIndexOfMessageAcknowledgement) && _cursor.isNull(_cursorIndexOfMessageTip) && _cursor.isNull(_cursorIndexOfMessageLinkText) && _cursor.isNull(_cursorIndexOfMessageLinkLocation))) {
              final BPReading.Link _tmpLink;
              // The link gets the same test on its own two columns; if both text and location are
              // NULL the message keeps a null link instead of an empty one.
              if (! (_cursor.isNull(_cursorIndexOfMessageLinkText) && _cursor.isNull(_cursorIndexOfMessageLinkLocation))) {
                _tmpLink = new BPReading.Link();
                if (_cursor.isNull(_cursorIndexOfMessageLinkText)) {
                  _tmpLink.text = null;
                } else {
                  _tmpLink.text = _cursor.getString(_cursorIndexOfMessageLinkText);
                }
                if (_cursor.isNull(_cursorIndexOfMessageLinkLocation)) {
                  _tmpLink.location = null;
                } else {
                  _tmpLink.location = _cursor.getString(_cursorIndexOfMessageLinkLocation);
                }
              }  else  {
                _tmpLink = null;
              }
              _tmpMessage = new BPReading.Message();
              if (_cursor.isNull(_cursorIndexOfMessageReadingId)) {
                _tmpMessage.readingId = null;
              } else {
                // The embedded readingId is a nullable Long and is only read with getLong once
                // isNull has ruled out NULL, since getLong would return 0 for NULL.
                _tmpMessage.readingId = _cursor.getLong(_cursorIndexOfMessageReadingId);
              }
              if (_cursor.isNull(_cursorIndexOfMessageAcknowledgement)) {
                _tmpMessage.acknowledgement = null;
              } else {
                _tmpMessage.acknowledgement = _cursor.getString(_cursorIndexOfMessageAcknowledgement);
              }
              if (_cursor.isNull(_cursorIndexOfMessageTip)) {
                _tmpMessage.tip = null;
              } else {
                _tmpMessage.tip = _cursor.getString(_cursorIndexOfMessageTip);
              }
              _tmpMessage.link = _tmpLink;
            }  else  {
              _tmpMessage = null;
            }
            // The entity is filled field by field after the message is built; the message is
            // attached last, at the end of this branch.
            _result = new BPReading();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.id = _tmpId;
            final Long _tmpBpId;
            // bpId keeps the NULL it may have been stored with; the other numeric fields are
            // primitive and come back as 0 if their column were NULL.
            if (_cursor.isNull(_cursorIndexOfBpId)) {
              _tmpBpId = null;
            } else {
              _tmpBpId = _cursor.getLong(_cursorIndexOfBpId);
            }
            _result.bpId = _tmpBpId;
            final int _tmpSystolic;
            _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
            _result.systolic = _tmpSystolic;
            final int _tmpDiastolic;
            _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
            _result.diastolic = _tmpDiastolic;
            final int _tmpHeartRate;
            _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
            _result.heartRate = _tmpHeartRate;
            final int _tmpMeanArterial;
            _tmpMeanArterial = _cursor.getInt(_cursorIndexOfMeanArterial);
            _result.meanArterial = _tmpMeanArterial;
            final DateTime _tmpReadingTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReadingTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReadingTime);
            }
            // Stored text goes back through Converters.fromDatetime, the inverse direction of the
            // toDatetime call used in the write adapters.
            _tmpReadingTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp);
            _result.readingTime = _tmpReadingTime;
            final String _tmpDeviceMacAddr;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddr)) {
              _tmpDeviceMacAddr = null;
            } else {
              _tmpDeviceMacAddr = _cursor.getString(_cursorIndexOfDeviceMacAddr);
            }
            _result.deviceMacAddr = _tmpDeviceMacAddr;
            final DateTime _tmpPhoneConnectionTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneConnectionTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhoneConnectionTime);
            }
            _tmpPhoneConnectionTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp_1);
            _result.phoneConnectionTime = _tmpPhoneConnectionTime;
            final String _tmpMeasurementStatus;
            if (_cursor.isNull(_cursorIndexOfMeasurementStatus)) {
              _tmpMeasurementStatus = null;
            } else {
              _tmpMeasurementStatus = _cursor.getString(_cursorIndexOfMeasurementStatus);
            }
            _result.measurementStatus = _tmpMeasurementStatus;
            final boolean _tmpIsValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsValid);
            // The integer flag becomes a boolean by a non-zero test, so 1 gives true and 0 gives
            // false; the same rule applies to the four flags that follow.
            _tmpIsValid = _tmp_2 != 0;
            _result.isValid = _tmpIsValid;
            final boolean _tmpIsUploadedWithin24Hours;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUploadedWithin24Hours);
            _tmpIsUploadedWithin24Hours = _tmp_3 != 0;
            _result.isUploadedWithin24Hours = _tmpIsUploadedWithin24Hours;
            final boolean _tmpIsBackgroundUpload;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBackgroundUpload);
            _tmpIsBackgroundUpload = _tmp_4 != 0;
            _result.isBackgroundUpload = _tmpIsBackgroundUpload;
            final boolean _tmpIsBaselineCheck;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBaselineCheck);
            _tmpIsBaselineCheck = _tmp_5 != 0;
            _result.isBaselineCheck = _tmpIsBaselineCheck;
            final boolean _tmpIsUploaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_6 != 0;
            _result.isUploaded = _tmpIsUploaded;
            _result.message = _tmpMessage;
          } else {
            // With no rows the result stays null, so collectors of this Flow have to handle a null
            // reading.
            _result = null;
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
  public LiveData<List<BPReadingForDisplay>> loadBaselineSimpleReadings() {
    // Only rows whose isBaselineCheck was written as true, stored as 1, are returned, newest
    // first, with no limit.
    final String _sql = "SELECT id, systolic, diastolic, heartRate, readingTime, isUploaded FROM BPReading WHERE isBaselineCheck = 1 ORDER BY readingTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // LiveData from the invalidation tracker runs the query while it has active observers and
    // re-runs it after each change to BPReading; false means no transaction around the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BPReading"}, false, new Callable<List<BPReadingForDisplay>>() {
      @Override
      public List<BPReadingForDisplay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BPReadingForDisplay> _result = new ArrayList<BPReadingForDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BPReadingForDisplay _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpSystolic;
            _tmpSystolic = _cursor.getInt(1);
            final int _tmpDiastolic;
            _tmpDiastolic = _cursor.getInt(2);
            final int _tmpHeartRate;
            _tmpHeartRate = _cursor.getInt(3);
            final DateTime _tmpReadingTime;
            final String _tmp;
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(4);
            }
            _tmpReadingTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp);
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(5);
            _tmpIsUploaded = _tmp_1 != 0;
            // As in the other display queries, bpId is not selected and is passed as null.
            _item = new BPReadingForDisplay(_tmpId,null,_tmpSystolic,_tmpDiastolic,_tmpHeartRate,_tmpReadingTime,_tmpIsUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The LiveData may query many times, so the statement is released only when this callable
        // is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object loadCachedReadings(final Continuation<? super List<? extends BPReading>> continuation) {
    // Selects every row stored with isUploaded false, in whatever order SQLite returns them since
    // there is no ORDER BY.
    final String _sql = "SELECT * FROM BPReading WHERE isUploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room cancel the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot suspend read: false means no transaction, and the query runs once, unlike the
    // Flow readers.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends BPReading>>() {
      @Override
      public List<? extends BPReading> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBpId = CursorUtil.getColumnIndexOrThrow(_cursor, "bpId");
          final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
          final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
          final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
          final int _cursorIndexOfMeanArterial = CursorUtil.getColumnIndexOrThrow(_cursor, "meanArterial");
          final int _cursorIndexOfReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingTime");
          final int _cursorIndexOfDeviceMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddr");
          final int _cursorIndexOfPhoneConnectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneConnectionTime");
          final int _cursorIndexOfMeasurementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementStatus");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfIsUploadedWithin24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadedWithin24Hours");
          final int _cursorIndexOfIsBackgroundUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackgroundUpload");
          final int _cursorIndexOfIsBaselineCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaselineCheck");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfMessageReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_readingId");
          final int _cursorIndexOfMessageAcknowledgement = CursorUtil.getColumnIndexOrThrow(_cursor, "message_acknowledgement");
          final int _cursorIndexOfMessageTip = CursorUtil.getColumnIndexOrThrow(_cursor, "message_tip");
          final int _cursorIndexOfMessageLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "message_link_text");
          final int _cursorIndexOfMessageLinkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "message_link_location");
          // An empty table, or one where every row is uploaded, gives an empty list rather than
          // null.
          final List<BPReading> _result = new ArrayList<BPReading>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BPReading _item;
            final BPReading.Message _tmpMessage;
            // Each row goes through the same message and link presence tests as the single-row
            // readers, so a row with all five message columns NULL yields a reading with a null
            // message.
            if (! (_cursor.isNull(_cursorIndexOfMessageReadingId) && _cursor.isNull(_cursorIndexOfMessageAcknowledgement) && _cursor.isNull(_cursorIndexOfMessageTip) && _cursor.isNull(_cursorIndexOfMessageLinkText) && _cursor.isNull(_cursorIndexOfMessageLinkLocation))) {
              final BPReading.Link _tmpLink;
              if (! (_cursor.isNull(_cursorIndexOfMessageLinkText) && _cursor.isNull(_cursorIndexOfMessageLinkLocation))) {
                _tmpLink = new BPReading.Link();
                if (_cursor.isNull(_cursorIndexOfMessageLinkText)) {
                  _tmpLink.text = null;
                } else {
                  _tmpLink.text = _cursor.getString(_cursorIndexOfMessageLinkText);
                }
                if (_cursor.isNull(_cursorIndexOfMessageLinkLocation)) {
                  _tmpLink.location = null;
                } else {
                  _tmpLink.location = _cursor.getString(_cursorIndexOfMessageLinkLocation);
                }
              }  else  {
                _tmpLink = null;
              }
              _tmpMessage = new BPReading.Message();
              if (_cursor.isNull(_cursorIndexOfMessageReadingId)) {
                _tmpMessage.readingId = null;
              } else {
                _tmpMessage.readingId = _cursor.getLong(_cursorIndexOfMessageReadingId);
              }
              if (_cursor.isNull(_cursorIndexOfMessageAcknowledgement)) {
                _tmpMessage.acknowledgement = null;
              } else {
                _tmpMessage.acknowledgement = _cursor.getString(_cursorIndexOfMessageAcknowledgement);
              }
              if (_cursor.isNull(_cursorIndexOfMessageTip)) {
                _tmpMessage.tip = null;
              } else {
                _tmpMessage.tip = _cursor.getString(_cursorIndexOfMessageTip);
              }
              _tmpMessage.link = _tmpLink;
            }  else  {
              _tmpMessage = null;
            }
            _item = new BPReading();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final Long _tmpBpId;
            if (_cursor.isNull(_cursorIndexOfBpId)) {
              _tmpBpId = null;
            } else {
              _tmpBpId = _cursor.getLong(_cursorIndexOfBpId);
            }
            _item.bpId = _tmpBpId;
            final int _tmpSystolic;
            _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
            _item.systolic = _tmpSystolic;
            final int _tmpDiastolic;
            _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
            _item.diastolic = _tmpDiastolic;
            final int _tmpHeartRate;
            _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
            _item.heartRate = _tmpHeartRate;
            final int _tmpMeanArterial;
            _tmpMeanArterial = _cursor.getInt(_cursorIndexOfMeanArterial);
            _item.meanArterial = _tmpMeanArterial;
            final DateTime _tmpReadingTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReadingTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReadingTime);
            }
            _tmpReadingTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp);
            _item.readingTime = _tmpReadingTime;
            final String _tmpDeviceMacAddr;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddr)) {
              _tmpDeviceMacAddr = null;
            } else {
              _tmpDeviceMacAddr = _cursor.getString(_cursorIndexOfDeviceMacAddr);
            }
            _item.deviceMacAddr = _tmpDeviceMacAddr;
            final DateTime _tmpPhoneConnectionTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneConnectionTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhoneConnectionTime);
            }
            _tmpPhoneConnectionTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp_1);
            _item.phoneConnectionTime = _tmpPhoneConnectionTime;
            final String _tmpMeasurementStatus;
            if (_cursor.isNull(_cursorIndexOfMeasurementStatus)) {
              _tmpMeasurementStatus = null;
            } else {
              _tmpMeasurementStatus = _cursor.getString(_cursorIndexOfMeasurementStatus);
            }
            _item.measurementStatus = _tmpMeasurementStatus;
            final boolean _tmpIsValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp_2 != 0;
            _item.isValid = _tmpIsValid;
            final boolean _tmpIsUploadedWithin24Hours;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUploadedWithin24Hours);
            _tmpIsUploadedWithin24Hours = _tmp_3 != 0;
            _item.isUploadedWithin24Hours = _tmpIsUploadedWithin24Hours;
            final boolean _tmpIsBackgroundUpload;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBackgroundUpload);
            _tmpIsBackgroundUpload = _tmp_4 != 0;
            _item.isBackgroundUpload = _tmpIsBackgroundUpload;
            final boolean _tmpIsBaselineCheck;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBaselineCheck);
            _tmpIsBaselineCheck = _tmp_5 != 0;
            _item.isBaselineCheck = _tmpIsBaselineCheck;
            final boolean _tmpIsUploaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_6 != 0;
            _item.isUploaded = _tmpIsUploaded;
            _item.message = _tmpMessage;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Because this query runs only once, the statement is released right after the cursor
          // closes, on success or failure, instead of in a finalize method.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<BPReading> loadReadingById(final long id) {
    // Looks up a single row by primary key; the Flow emits null while no row has that id and emits
    // again once one is inserted or changed.
    final String _sql = "SELECT * FROM BPReading WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the Flow is built, so following a different id needs a new call.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BPReading"}, new Callable<BPReading>() {
      @Override
      public BPReading call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBpId = CursorUtil.getColumnIndexOrThrow(_cursor, "bpId");
          final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
          final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
          final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
          final int _cursorIndexOfMeanArterial = CursorUtil.getColumnIndexOrThrow(_cursor, "meanArterial");
          final int _cursorIndexOfReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingTime");
          final int _cursorIndexOfDeviceMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddr");
          final int _cursorIndexOfPhoneConnectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneConnectionTime");
          final int _cursorIndexOfMeasurementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementStatus");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfIsUploadedWithin24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadedWithin24Hours");
          final int _cursorIndexOfIsBackgroundUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackgroundUpload");
          final int _cursorIndexOfIsBaselineCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaselineCheck");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfMessageReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_readingId");
          final int _cursorIndexOfMessageAcknowledgement = CursorUtil.getColumnIndexOrThrow(_cursor, "message_acknowledgement");
          final int _cursorIndexOfMessageTip = CursorUtil.getColumnIndexOrThrow(_cursor, "message_tip");
          final int _cursorIndexOfMessageLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "message_link_text");
          final int _cursorIndexOfMessageLinkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "message_link_location");
          final BPReading _result;
          // A key lookup yields at most one row, so only the first is read.
          if(_cursor.moveToFirst()) {
            final BPReading.Message _tmpMessage;
            if (! (_cursor.isNull(_cursorIndexOfMessageReadingId) && _cursor.isNull(_cursorIndexOfMessageAcknowledgement) && _cursor.isNull(_cursorIndexOfMessageTip) && _cursor.isNull(_cursorIndexOfMessageLinkText) && _cursor.isNull(_cursorIndexOfMessageLinkLocation))) {
              final BPReading.Link _tmpLink;
              if (! (_cursor.isNull(_cursorIndexOfMessageLinkText) && _cursor.isNull(_cursorIndexOfMessageLinkLocation))) {
                _tmpLink = new BPReading.Link();
                if (_cursor.isNull(_cursorIndexOfMessageLinkText)) {
                  _tmpLink.text = null;
                } else {
                  _tmpLink.text = _cursor.getString(_cursorIndexOfMessageLinkText);
                }
                if (_cursor.isNull(_cursorIndexOfMessageLinkLocation)) {
                  _tmpLink.location = null;
                } else {
                  _tmpLink.location = _cursor.getString(_cursorIndexOfMessageLinkLocation);
                }
              }  else  {
                _tmpLink = null;
              }
              _tmpMessage = new BPReading.Message();
              if (_cursor.isNull(_cursorIndexOfMessageReadingId)) {
                _tmpMessage.readingId = null;
              } else {
                _tmpMessage.readingId = _cursor.getLong(_cursorIndexOfMessageReadingId);
              }
              if (_cursor.isNull(_cursorIndexOfMessageAcknowledgement)) {
                _tmpMessage.acknowledgement = null;
              } else {
                _tmpMessage.acknowledgement = _cursor.getString(_cursorIndexOfMessageAcknowledgement);
              }
              if (_cursor.isNull(_cursorIndexOfMessageTip)) {
                _tmpMessage.tip = null;
              } else {
                _tmpMessage.tip = _cursor.getString(_cursorIndexOfMessageTip);
              }
              _tmpMessage.link = _tmpLink;
            }  else  {
              _tmpMessage = null;
            }
            _result = new BPReading();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.id = _tmpId;
            final Long _tmpBpId;
            if (_cursor.isNull(_cursorIndexOfBpId)) {
              _tmpBpId = null;
            } else {
              _tmpBpId = _cursor.getLong(_cursorIndexOfBpId);
            }
            _result.bpId = _tmpBpId;
            final int _tmpSystolic;
            _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
            _result.systolic = _tmpSystolic;
            final int _tmpDiastolic;
            _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
            _result.diastolic = _tmpDiastolic;
            final int _tmpHeartRate;
            _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
            _result.heartRate = _tmpHeartRate;
            final int _tmpMeanArterial;
            _tmpMeanArterial = _cursor.getInt(_cursorIndexOfMeanArterial);
            _result.meanArterial = _tmpMeanArterial;
            final DateTime _tmpReadingTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReadingTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReadingTime);
            }
            _tmpReadingTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp);
            _result.readingTime = _tmpReadingTime;
            final String _tmpDeviceMacAddr;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddr)) {
              _tmpDeviceMacAddr = null;
            } else {
              _tmpDeviceMacAddr = _cursor.getString(_cursorIndexOfDeviceMacAddr);
            }
            _result.deviceMacAddr = _tmpDeviceMacAddr;
            final DateTime _tmpPhoneConnectionTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneConnectionTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhoneConnectionTime);
            }
            _tmpPhoneConnectionTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp_1);
            _result.phoneConnectionTime = _tmpPhoneConnectionTime;
            final String _tmpMeasurementStatus;
            if (_cursor.isNull(_cursorIndexOfMeasurementStatus)) {
              _tmpMeasurementStatus = null;
            } else {
              _tmpMeasurementStatus = _cursor.getString(_cursorIndexOfMeasurementStatus);
            }
            _result.measurementStatus = _tmpMeasurementStatus;
            final boolean _tmpIsValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp_2 != 0;
            _result.isValid = _tmpIsValid;
            final boolean _tmpIsUploadedWithin24Hours;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUploadedWithin24Hours);
            _tmpIsUploadedWithin24Hours = _tmp_3 != 0;
            _result.isUploadedWithin24Hours = _tmpIsUploadedWithin24Hours;
            final boolean _tmpIsBackgroundUpload;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBackgroundUpload);
            _tmpIsBackgroundUpload = _tmp_4 != 0;
            _result.isBackgroundUpload = _tmpIsBackgroundUpload;
            final boolean _tmpIsBaselineCheck;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBaselineCheck);
            _tmpIsBaselineCheck = _tmp_5 != 0;
            _result.isBaselineCheck = _tmpIsBaselineCheck;
            final boolean _tmpIsUploaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_6 != 0;
            _result.isUploaded = _tmpIsUploaded;
            _result.message = _tmpMessage;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Kept until the callable is finalized, since each invalidation of BPReading re-runs this
        // bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Object loadDuplicate(final long bpId, final DateTime timestamp, final int systolic,
      final int diastolic, final Continuation<? super BPReading> continuation) {
    // A row matches either by bpId alone, or by readingTime text together with both pressures.
    // Example: bpId 42, a timestamp T and 120/80 match a row whose bpId is 42, or a row with any
    // bpId whose readingTime text equals T's text and whose pressures are 120 and 80.
    final String _sql = "SELECT * FROM BPReading WHERE bpId = ? OR (readingTime LIKE ? AND systolic = ? AND diastolic = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // bpId is a primitive long here, so the first branch can never match a row whose bpId column
    // is NULL; such rows are found only through the time and pressure branch.
    _statement.bindLong(_argIndex, bpId);
    _argIndex = 2;
    final String _tmp;
    // The timestamp is converted with the same converter used on write, so the LIKE pattern is the
    // exact stored text; without wildcard characters LIKE compares like equality, except that
    // ASCII letters match regardless of case.
    _tmp = com.velvevia.ccm.db.Converters.toDatetime(timestamp);
    if (_tmp == null) {
      // A null timestamp binds NULL, and readingTime LIKE NULL is never true, so in that case only
      // the bpId branch can match.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, systolic);
    _argIndex = 4;
    _statement.bindLong(_argIndex, diastolic);
    // One-shot suspend query that can be cancelled through this signal, with no transaction around
    // it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BPReading>() {
      @Override
      public BPReading call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBpId = CursorUtil.getColumnIndexOrThrow(_cursor, "bpId");
          final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
          final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
          final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
          final int _cursorIndexOfMeanArterial = CursorUtil.getColumnIndexOrThrow(_cursor, "meanArterial");
          final int _cursorIndexOfReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingTime");
          final int _cursorIndexOfDeviceMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddr");
          final int _cursorIndexOfPhoneConnectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneConnectionTime");
          final int _cursorIndexOfMeasurementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementStatus");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfIsUploadedWithin24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadedWithin24Hours");
          final int _cursorIndexOfIsBackgroundUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackgroundUpload");
          final int _cursorIndexOfIsBaselineCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaselineCheck");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfMessageReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_readingId");
          final int _cursorIndexOfMessageAcknowledgement = CursorUtil.getColumnIndexOrThrow(_cursor, "message_acknowledgement");
          final int _cursorIndexOfMessageTip = CursorUtil.getColumnIndexOrThrow(_cursor, "message_tip");
          final int _cursorIndexOfMessageLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "message_link_text");
          final int _cursorIndexOfMessageLinkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "message_link_location");
          final BPReading _result;
          // Only the first matching row is read; with no ORDER BY, which row that is when several
          // match is up to SQLite. No match returns null.
          if(_cursor.moveToFirst()) {
            final BPReading.Message _tmpMessage;
            if (! (_cursor.isNull(_cursorIndexOfMessageReadingId) && _cursor.isNull(_cursorIndexOfMessageAcknowledgement) && _cursor.isNull(_cursorIndexOfMessageTip) && _cursor.isNull(_cursorIndexOfMessageLinkText) && _cursor.isNull(_cursorIndexOfMessageLinkLocation))) {
              final BPReading.Link _tmpLink;
              if (! (_cursor.isNull(_cursorIndexOfMessageLinkText) && _cursor.isNull(_cursorIndexOfMessageLinkLocation))) {
                _tmpLink = new BPReading.Link();
                if (_cursor.isNull(_cursorIndexOfMessageLinkText)) {
                  _tmpLink.text = null;
                } else {
                  _tmpLink.text = _cursor.getString(_cursorIndexOfMessageLinkText);
                }
                if (_cursor.isNull(_cursorIndexOfMessageLinkLocation)) {
                  _tmpLink.location = null;
                } else {
                  _tmpLink.location = _cursor.getString(_cursorIndexOfMessageLinkLocation);
                }
              }  else  {
                _tmpLink = null;
              }
              _tmpMessage = new BPReading.Message();
              if (_cursor.isNull(_cursorIndexOfMessageReadingId)) {
                _tmpMessage.readingId = null;
              } else {
                _tmpMessage.readingId = _cursor.getLong(_cursorIndexOfMessageReadingId);
              }
              if (_cursor.isNull(_cursorIndexOfMessageAcknowledgement)) {
                _tmpMessage.acknowledgement = null;
              } else {
                _tmpMessage.acknowledgement = _cursor.getString(_cursorIndexOfMessageAcknowledgement);
              }
              if (_cursor.isNull(_cursorIndexOfMessageTip)) {
                _tmpMessage.tip = null;
              } else {
                _tmpMessage.tip = _cursor.getString(_cursorIndexOfMessageTip);
              }
              _tmpMessage.link = _tmpLink;
            }  else  {
              _tmpMessage = null;
            }
            _result = new BPReading();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.id = _tmpId;
            final Long _tmpBpId;
            if (_cursor.isNull(_cursorIndexOfBpId)) {
              _tmpBpId = null;
            } else {
              _tmpBpId = _cursor.getLong(_cursorIndexOfBpId);
            }
            _result.bpId = _tmpBpId;
            final int _tmpSystolic;
            _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
            _result.systolic = _tmpSystolic;
            final int _tmpDiastolic;
            _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
            _result.diastolic = _tmpDiastolic;
            final int _tmpHeartRate;
            _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
            _result.heartRate = _tmpHeartRate;
            final int _tmpMeanArterial;
            _tmpMeanArterial = _cursor.getInt(_cursorIndexOfMeanArterial);
            _result.meanArterial = _tmpMeanArterial;
            final DateTime _tmpReadingTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReadingTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReadingTime);
            }
            _tmpReadingTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp_1);
            _result.readingTime = _tmpReadingTime;
            final String _tmpDeviceMacAddr;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddr)) {
              _tmpDeviceMacAddr = null;
            } else {
              _tmpDeviceMacAddr = _cursor.getString(_cursorIndexOfDeviceMacAddr);
            }
            _result.deviceMacAddr = _tmpDeviceMacAddr;
            final DateTime _tmpPhoneConnectionTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPhoneConnectionTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPhoneConnectionTime);
            }
            _tmpPhoneConnectionTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp_2);
            _result.phoneConnectionTime = _tmpPhoneConnectionTime;
            final String _tmpMeasurementStatus;
            if (_cursor.isNull(_cursorIndexOfMeasurementStatus)) {
              _tmpMeasurementStatus = null;
            } else {
              _tmpMeasurementStatus = _cursor.getString(_cursorIndexOfMeasurementStatus);
            }
            _result.measurementStatus = _tmpMeasurementStatus;
            final boolean _tmpIsValid;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp_3 != 0;
            _result.isValid = _tmpIsValid;
            final boolean _tmpIsUploadedWithin24Hours;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUploadedWithin24Hours);
            _tmpIsUploadedWithin24Hours = _tmp_4 != 0;
            _result.isUploadedWithin24Hours = _tmpIsUploadedWithin24Hours;
            final boolean _tmpIsBackgroundUpload;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBackgroundUpload);
            _tmpIsBackgroundUpload = _tmp_5 != 0;
            _result.isBackgroundUpload = _tmpIsBackgroundUpload;
            final boolean _tmpIsBaselineCheck;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaselineCheck);
            _tmpIsBaselineCheck = _tmp_6 != 0;
            _result.isBaselineCheck = _tmpIsBaselineCheck;
            final boolean _tmpIsUploaded;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_7 != 0;
            _result.isUploaded = _tmpIsUploaded;
            _result.message = _tmpMessage;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Single-use statement, so it is released right after the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<BPReadingForDisplay> loadFirstSimpleReading() {
    // Oldest reading by readingTime text. In ASC order SQLite places NULLs first, so a row with
    // NULL readingTime would be returned ahead of every dated row.
    final String _sql = "SELECT id, systolic, diastolic, heartRate, readingTime, isUploaded FROM BPReading ORDER BY readingTime ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BPReading"}, new Callable<BPReadingForDisplay>() {
      @Override
      public BPReadingForDisplay call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BPReadingForDisplay _result;
          // Empty table gives a null emission; otherwise the positional reads follow the
          // six-column SELECT list, id at 0 through isUploaded at 5.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final int _tmpSystolic;
            _tmpSystolic = _cursor.getInt(1);
            final int _tmpDiastolic;
            _tmpDiastolic = _cursor.getInt(2);
            final int _tmpHeartRate;
            _tmpHeartRate = _cursor.getInt(3);
            final DateTime _tmpReadingTime;
            final String _tmp;
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(4);
            }
            _tmpReadingTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp);
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(5);
            _tmpIsUploaded = _tmp_1 != 0;
            // bpId is not selected here either, so the display object gets null for it.
            _result = new BPReadingForDisplay(_tmpId,null,_tmpSystolic,_tmpDiastolic,_tmpHeartRate,_tmpReadingTime,_tmpIsUploaded);
          } else {
            _result = null;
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
  public Flow<BPReadingForDisplay> loadLatestSimpleReading() {
    // Unlike the other display queries this one also selects bpId, at position 1, which moves
    // every later column one place to the right.
    final String _sql = "SELECT id, bpId, systolic, diastolic, heartRate, readingTime, isUploaded FROM BPReading ORDER BY readingTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BPReading"}, new Callable<BPReadingForDisplay>() {
      @Override
      public BPReadingForDisplay call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BPReadingForDisplay _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final Long _tmpBpId;
            // bpId stays nullable: a NULL column gives a null Long, not 0.
            if (_cursor.isNull(1)) {
              _tmpBpId = null;
            } else {
              _tmpBpId = _cursor.getLong(1);
            }
            final int _tmpSystolic;
            // With bpId at index 1, systolic is read from 2, diastolic 3, heartRate 4, readingTime
            // 5 and isUploaded 6.
            _tmpSystolic = _cursor.getInt(2);
            final int _tmpDiastolic;
            _tmpDiastolic = _cursor.getInt(3);
            final int _tmpHeartRate;
            _tmpHeartRate = _cursor.getInt(4);
            final DateTime _tmpReadingTime;
            final String _tmp;
            if (_cursor.isNull(5)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(5);
            }
            _tmpReadingTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp);
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(6);
            _tmpIsUploaded = _tmp_1 != 0;
            // This is the only display object in the class built with a real bpId value.
            _result = new BPReadingForDisplay(_tmpId,_tmpBpId,_tmpSystolic,_tmpDiastolic,_tmpHeartRate,_tmpReadingTime,_tmpIsUploaded);
          } else {
            _result = null;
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
  public Flow<DateTime> loadLatestReadingTimeFlow() {
    // Emits only the newest readingTime, which lets observers react to new readings without
    // loading a whole row.
    final String _sql = "SELECT readingTime FROM BPReading ORDER BY readingTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BPReading"}, new Callable<DateTime>() {
      @Override
      public DateTime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DateTime _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A null emission has two sources: an empty table sets null directly, while a NULL
            // column on the top row yields whatever fromDatetime returns for null.
            _result = com.velvevia.ccm.db.Converters.fromDatetime(_tmp);
          } else {
            _result = null;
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
  public DataSource.Factory<Integer, BPReadingForDisplay> loadAllSimpleReadings() {
    // The query has no LIMIT of its own; the paging source adds LIMIT and OFFSET around it to load
    // one page at a time, newest first.
    final String _sql = "SELECT id, systolic, diastolic, heartRate, readingTime, isUploaded FROM BPReading ORDER BY readingTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each create() gives a new data source; all of them share the single statement acquired
    // above.
    return new DataSource.Factory<Integer, BPReadingForDisplay>() {
      @Override
      public LimitOffsetDataSource<BPReadingForDisplay> create() {
        // The data source watches the BPReading table and becomes invalid when it changes, so the
        // paging library asks this factory for a fresh source and reloads.
        return new LimitOffsetDataSource<BPReadingForDisplay>(__db, _statement, false, true, new String[]{"BPReading"}) {
          @Override
          public List<BPReadingForDisplay> convertRows(final Cursor cursor) {
            // convertRows receives one page's cursor; closing it is left to the data source, which
            // is why there is no finally block here.
            final List<BPReadingForDisplay> _res = new ArrayList<BPReadingForDisplay>(cursor.getCount());
            while(cursor.moveToNext()) {
              final BPReadingForDisplay _item;
              final long _tmpId;
              // Same positional layout as the other six-column display queries: id 0, systolic 1,
              // diastolic 2, heartRate 3, readingTime 4, isUploaded 5.
              _tmpId = cursor.getLong(0);
              final int _tmpSystolic;
              _tmpSystolic = cursor.getInt(1);
              final int _tmpDiastolic;
              _tmpDiastolic = cursor.getInt(2);
              final int _tmpHeartRate;
              _tmpHeartRate = cursor.getInt(3);
              final DateTime _tmpReadingTime;
              final String _tmp;
              if (cursor.isNull(4)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(4);
              }
              _tmpReadingTime = com.velvevia.ccm.db.Converters.fromDatetime(_tmp);
              final boolean _tmpIsUploaded;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(5);
              _tmpIsUploaded = _tmp_1 != 0;
              // Paged items also get null for bpId, since the query does not select it.
              _item = new BPReadingForDisplay(_tmpId,null,_tmpSystolic,_tmpDiastolic,_tmpHeartRate,_tmpReadingTime,_tmpIsUploaded);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  // Returns an empty list, so no converter instances have to be supplied when building the
  // database; every conversion in this class calls the static methods of Converters directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
