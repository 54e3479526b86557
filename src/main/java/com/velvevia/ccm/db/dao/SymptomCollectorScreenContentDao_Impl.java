/*
 * Stores and reads SymptomCollectorScreenContent rows, each holding seven string columns, through
 * a RoomDatabase, with both operations exposed as suspend calls that take a Continuation. The
 * constructor prepares one insertion adapter shared by every insertAll call; insertAll hands the
 * whole list to that adapter inside a single transaction. loadScreenById binds one id into a
 * query, maps the first returned row column by column into a new entity, and completes with null
 * when nothing matches. Every field may be null on both the write and the read path.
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

import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorScreenContent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SymptomCollectorScreenContentDao_Impl implements SymptomCollectorScreenContentDao {
  private final RoomDatabase __db;

  // Holds the INSERT statement and the field binding for this entity; created once and tied to
  // __db.
  private final EntityInsertionAdapter<SymptomCollectorScreenContent> __insertionAdapterOfSymptomCollectorScreenContent;

  public SymptomCollectorScreenContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSymptomCollectorScreenContent = new EntityInsertionAdapter<SymptomCollectorScreenContent>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders match the seven bind calls below in this exact order, so adding
        // or reordering a column means changing the list, the count of ? and the bind indices
        // together.
        return "INSERT OR REPLACE INTO `SymptomCollectorScreenContent` (`screenId`,`screenType`,`title`,`description`,`ctaText`,`dialogText`,`imageUri`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SymptomCollectorScreenContent value) {
        // Each field is checked before binding, so a missing value becomes SQL NULL; for example,
        // a screen with no image binds NULL at index 7 and reads back with a null imageUri.
        if (value.getScreenId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScreenId());
        }
        if (value.getScreenType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScreenType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getCtaText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCtaText());
        }
        if (value.getDialogText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDialogText());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUri());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<SymptomCollectorScreenContent> screenContents,
      final Continuation<? super Unit> $completion) {
    // Passing true routes the callable to Room's transaction dispatcher, keeping the explicit
    // transaction below on one connection.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any row in screenContents fails, the finally block ends the transaction without the
        // success mark and none of the list is kept; on success every row commits at once.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSymptomCollectorScreenContent.insert(screenContents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadScreenById(final String screenId,
      final Continuation<? super SymptomCollectorScreenContent> $completion) {
    // SELECT * is read back by column name further down, so extra columns in the table are ignored
    // while a missing one fails.
    final String _sql = "SELECT * FROM  SymptomCollectorScreenContent WHERE screenId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null screenId the comparison screenId = NULL is never true, so the lookup returns no
    // row and the result is null.
    if (screenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, screenId);
    }
    // Cancelling the caller triggers this signal and stops the query instead of letting it run to
    // completion.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read that does not need the transaction dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SymptomCollectorScreenContent>() {
      @Override
      public SymptomCollectorScreenContent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All seven indices are found once before the row is read; getColumnIndexOrThrow fails
          // fast if the table no longer has one of these columns.
          final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenId");
          final int _cursorIndexOfScreenType = CursorUtil.getColumnIndexOrThrow(_cursor, "screenType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaText");
          final int _cursorIndexOfDialogText = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogText");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final SymptomCollectorScreenContent _result;
          // moveToFirst returns false on an empty result; a second match, if one exists, is never
          // read.
          if(_cursor.moveToFirst()) {
            final String _tmpScreenId;
            if (_cursor.isNull(_cursorIndexOfScreenId)) {
              _tmpScreenId = null;
            } else {
              _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
            }
            final String _tmpScreenType;
            if (_cursor.isNull(_cursorIndexOfScreenType)) {
              _tmpScreenType = null;
            } else {
              _tmpScreenType = _cursor.getString(_cursorIndexOfScreenType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCtaText;
            if (_cursor.isNull(_cursorIndexOfCtaText)) {
              _tmpCtaText = null;
            } else {
              _tmpCtaText = _cursor.getString(_cursorIndexOfCtaText);
            }
            final String _tmpDialogText;
            if (_cursor.isNull(_cursorIndexOfDialogText)) {
              _tmpDialogText = null;
            } else {
              _tmpDialogText = _cursor.getString(_cursorIndexOfDialogText);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            // The constructor arguments must stay in the same order as the entity's constructor
            // parameters: id, type, title, description, CTA text, dialog text, image URI.
            _result = new SymptomCollectorScreenContent(_tmpScreenId,_tmpScreenType,_tmpTitle,_tmpDescription,_tmpCtaText,_tmpDialogText,_tmpImageUri);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on success, on exception and on cancellation, so the cursor never leaks and the
          // acquired statement always goes back to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps straight to a Java String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
