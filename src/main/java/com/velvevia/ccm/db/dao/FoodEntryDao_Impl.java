/*
 * Stores and loads FoodEntry rows in the FoodEntry table through Room. Converters turns meal tags,
 * image formats, food types and date-times into integer and string columns, and the nested
 * NutritionixFood is spread over six nutritionix_ columns. Writes are blocking calls, each in its
 * own transaction. Single-row and count reads block the caller, range and latest-entry reads
 * return Flows that re-run whenever the table changes, and the paged reads return
 * LimitOffsetDataSource factories. Most reads skip rows with a deleteTime and place an entry in
 * time by createTime, or by uploadTime when createTime is NULL.
 */
package com.velvevia.ccm.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevia.ccm.db.Converters;
import com.velvevia.ccm.db.entity.FoodEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * The three fields are set once in the constructor and shared by every call. Read queries are not
 * kept in fields: each call takes a fresh RoomSQLiteQuery from Room's pool and binds its own
 * arguments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FoodEntryDao_Impl implements FoodEntryDao {
  // Every transaction, query, Flow and paged source below runs against this database. Its
  // table-invalidation tracking is what makes the Flows emit again and the paged sources reload
  // after a write.
  public final RoomDatabase __db;
  // One compiled insert shared by insert and insertBatch. Because both go through it, both use the
  // same sixteen-column order and the same REPLACE conflict rule.
  public final EntityInsertionAdapter<FoodEntry> __insertionAdapterOfFoodEntry;
  // Compiled DELETE used only by deleteAll. It is handed out by acquire and must be given back
  // with release after use, which deleteAll does in its finally block.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds only the adapter and the statement holder. No SQL is compiled or run until a DAO method
  // first needs it, so constructing this object touches nothing in the database.
  public FoodEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFoodEntry = new EntityInsertionAdapter<FoodEntry>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite resolves a conflict on a primary-key or unique constraint by
        // deleting the stored row and inserting this one. Re-inserting an already stored entry
        // therefore overwrites it instead of throwing. The sixteen placeholders are filled by bind
        // below in exactly this column order, so adding or moving a column means changing both
        // lists together.
        return "INSERT OR REPLACE INTO `FoodEntry` (`id`,`imageUrl`,`note`,`mealTag`,`uploadTime`,`deleteTime`,`updateTime`,`createTime`,`imageCaptureTime`,`imageFormat`,`nutritionix_foodId`,`nutritionix_foodName`,`nutritionix_foodType`,`nutritionix_portionQuantity`,`nutritionix_portionUnit`,`nutritionix_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based. Slot 1 is id, slots 2 to 10 are the entry's own fields, and
      // slots 11 to 16 are the NutritionixFood fields, matching the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, FoodEntry value) {
        // id is bound as a number with no null branch, so every written row carries an explicit id
        // value rather than NULL.
        stmt.bindLong(1, value.getId());
        // A null string is written as SQL NULL, not as an empty string. The readers map a NULL
        // column back to null, so a missing image URL or note comes back as null after the round
        // trip.
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote());
        }
        // The meal tag is stored as the integer Converters.fromMealTag returns. A null result is
        // stored as NULL, and such a row can never match the mealTag = ? filters in the read
        // methods, because comparing NULL with = is never true.
        final Integer _tmp = Converters.fromMealTag(value.getMealTag());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Every date-time column holds the string Converters.toDatetime produces. The read queries
        // compare and sort these strings as text with BETWEEN and ORDER BY, so their results
        // follow time order only as far as that string format sorts the same way as the times it
        // encodes.
        final String _tmp_1 = Converters.toDatetime(value.getUploadTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // A non-null deleteTime hides the row from every read that filters on deleteTime IS NULL,
        // which is all of them except loadFoodEntry. The row itself stays in the table until
        // deleteAll removes it.
        final String _tmp_2 = Converters.toDatetime(value.getDeleteTime());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = Converters.toDatetime(value.getUpdateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // createTime and uploadTime together decide an entry's place in time for the range and
        // ordering queries: createTime when it is present, uploadTime only when createTime is
        // NULL.
        final String _tmp_4 = Converters.toDatetime(value.getCreateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5 = Converters.toDatetime(value.getImageCaptureTime());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        // The image format is stored as an integer from Converters.fromImageFormat, and a null
        // result becomes NULL just like the meal tag.
        final Integer _tmp_6 = Converters.fromImageFormat(value.getImageFormat());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_6);
        }
        // The nested NutritionixFood is read into a local once and then spread over columns 11 to
        // 16. Whether it is null decides which of the two branches below fills those six slots.
        final FoodEntry.NutritionixFood _tmpNutritionixFood = value.getNutritionixFood();
        if (_tmpNutritionixFood != null) {
          // foodId is bound with no null branch. Whenever a NutritionixFood is present, column 11
          // therefore always holds a number.
          stmt.bindLong(11, _tmpNutritionixFood.getFoodId());
          if (_tmpNutritionixFood.getFoodName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpNutritionixFood.getFoodName());
          }
          // The food type goes through Converters.fromFoodType like the other enum-like fields,
          // and a null result is written as NULL.
          final Integer _tmp_7 = Converters.fromFoodType(_tmpNutritionixFood.getFoodType());
          if (_tmp_7 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_7);
          }
          // portionQuantity is written as a double, but the readers take it back with getFloat
          // into a float, so the value passes through float precision on the way back.
          stmt.bindDouble(14, _tmpNutritionixFood.getPortionQuantity());
          if (_tmpNutritionixFood.getPortionUnit() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpNutritionixFood.getPortionUnit());
          }
          // This is the NutritionixFood's own string id, stored in nutritionix_id. It is separate
          // from the entry's numeric id in column 1.
          if (_tmpNutritionixFood.getId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpNutritionixFood.getId());
          }
        } else {
          // With no NutritionixFood, all six of its columns are NULL. The readers treat exactly
          // this all-NULL state as an absent NutritionixFood and rebuild null, so absence survives
          // the round trip.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // DELETE with no WHERE clause removes every row, including rows that were only marked through
    // deleteTime.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FoodEntry";
        return _query;
      }
    };
  }

  // Blocking insert of one entry inside its own transaction. The row is committed only if the
  // insert returns normally. If the adapter throws, the exception reaches the caller and the
  // transaction is rolled back.
  @Override
  public void insert(final FoodEntry foodEntry) {
    // Fails fast when called from a thread that is inside a suspending Room transaction, where
    // this blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFoodEntry.insert(foodEntry);
      // Marking success before endTransaction is what commits. Without this line, endTransaction
      // in the finally block would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list under one transaction, so either every row is kept or, if any row's
  // insert throws, none of them are. Rows are written in list order under the REPLACE rule, so two
  // entries with the same key leave the later one stored. An empty list commits a transaction that
  // changes nothing.
  @Override
  public void insertBatch(final List<FoodEntry> foodEntries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same insert statement once per element, so this costs one transaction for the
      // whole list rather than one per row.
      __insertionAdapterOfFoodEntry.insert(foodEntries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of the table in one transaction. After the commit, Room's invalidation makes
  // the observing Flows re-query and emit empty results, and makes the paged sources invalidate.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is not used, so an empty table
      // and a full one look the same to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Emits the live entries whose effective time (createTime, else uploadTime) lies between
  // startDate and endDate, both ends included. There is no ORDER BY, so the list comes in whatever
  // order SQLite returns. For example, a row with createTime NULL and uploadTime equal to endDate
  // is included. A row whose createTime is just after endDate is left out even if its uploadTime
  // is inside the range.
  @Override
  public Flow<List<FoodEntry>> loadAllFoodLogsForWatch(final DateTime startDate,
      final DateTime endDate) {
    // BETWEEN includes both bounds. If either bound is NULL, the comparison is never true, so a
    // date that converts to null gives an empty list rather than an open-ended range.
    final String _sql = "SELECT * FROM FoodEntry WHERE deleteTime is NULL AND CASE    WHEN createTime IS NULL THEN uploadTime    ELSE createTime END BETWEEN ? AND ?";
    // The pooled query is sized for two arguments and bound once here. Every later run of the Flow
    // reuses these same two bound dates; new dates need a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = Converters.toDatetime(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = Converters.toDatetime(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // createFlow runs the Callable when the Flow is collected, and again each time Room reports a
    // change to the FoodEntry table, emitting a fresh list every time. The false argument means
    // the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FoodEntry"}, new Callable<List<FoodEntry>>() {
      @Override
      public List<FoodEntry> call() throws Exception {
        // Each run opens its own cursor and closes it in finally. The pooled query is not released
        // here because later runs of the same Flow still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by column name because the query is SELECT *. The physical
          // column order does not matter, and a missing column throws instead of reading the wrong
          // slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMealTag = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTag");
          final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfImageCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaptureTime");
          final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFormat");
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodId");
          final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodName");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodType");
          final int _cursorIndexOfPortionQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionQuantity");
          final int _cursorIndexOfPortionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionUnit");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_id");
          // The list is sized from the cursor's row count. No matching rows gives an empty list,
          // never null.
          final List<FoodEntry> _result = new ArrayList<FoodEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FoodEntry _item;
            final int _tmpId;
            // The row id comes back as an int, matching the int id the FoodEntry constructor
            // takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final FoodEntry.MealTag _tmpMealTag;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMealTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMealTag);
            }
            // Converters.toMealTag receives null for a NULL column, so how an untagged row maps
            // back is decided by that converter.
            _tmpMealTag = Converters.toMealTag(_tmp);
            final DateTime _tmpUploadTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUploadTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUploadTime);
            }
            _tmpUploadTime = Converters.fromDatetime(_tmp_1);
            final DateTime _tmpDeleteTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTime);
            }
            _tmpDeleteTime = Converters.fromDatetime(_tmp_2);
            final DateTime _tmpUpdateTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _tmpUpdateTime = Converters.fromDatetime(_tmp_3);
            final DateTime _tmpCreateTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = Converters.fromDatetime(_tmp_4);
            final DateTime _tmpImageCaptureTime;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImageCaptureTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImageCaptureTime);
            }
            _tmpImageCaptureTime = Converters.fromDatetime(_tmp_5);
            final FoodEntry.ImageFormat _tmpImageFormat;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImageFormat)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfImageFormat);
            }
            _tmpImageFormat = Converters.toImageFormat(_tmp_6);
            final FoodEntry.NutritionixFood _tmpNutritionixFood;
            // NutritionixFood is rebuilt when at least one of its six columns is non-NULL, and is
            // null only when all six are NULL. For example, a row where only nutritionix_foodName
            // is set still yields an object, and its foodId and portionQuantity are then read from
            // NULL columns.
            if (! (_cursor.isNull(_cursorIndexOfFoodId) && _cursor.isNull(_cursorIndexOfFoodName) && _cursor.isNull(_cursorIndexOfFoodType) && _cursor.isNull(_cursorIndexOfPortionQuantity) && _cursor.isNull(_cursorIndexOfPortionUnit) && _cursor.isNull(_cursorIndexOfId_1))) {
              final int _tmpFoodId;
              // foodId and portionQuantity are read with no NULL check, unlike the nullable name,
              // type, unit and id around them.
              _tmpFoodId = _cursor.getInt(_cursorIndexOfFoodId);
              final String _tmpFoodName;
              if (_cursor.isNull(_cursorIndexOfFoodName)) {
                _tmpFoodName = null;
              } else {
                _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
              }
              final FoodEntry.FoodType _tmpFoodType;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfFoodType)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfFoodType);
              }
              _tmpFoodType = Converters.toFoodType(_tmp_7);
              final float _tmpPortionQuantity;
              _tmpPortionQuantity = _cursor.getFloat(_cursorIndexOfPortionQuantity);
              final String _tmpPortionUnit;
              if (_cursor.isNull(_cursorIndexOfPortionUnit)) {
                _tmpPortionUnit = null;
              } else {
                _tmpPortionUnit = _cursor.getString(_cursorIndexOfPortionUnit);
              }
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              _tmpNutritionixFood = new FoodEntry.NutritionixFood(_tmpFoodId,_tmpFoodName,_tmpFoodType,_tmpPortionQuantity,_tmpPortionUnit,_tmpId_1);
            } else {
              _tmpNutritionixFood = null;
            }
            // All eleven constructor arguments are passed positionally, so their order must follow
            // the FoodEntry constructor exactly, with the rebuilt or null NutritionixFood last.
            _item = new FoodEntry(_tmpId,_tmpImageUrl,_tmpNote,_tmpMealTag,_tmpUploadTime,_tmpDeleteTime,_tmpUpdateTime,_tmpCreateTime,_tmpImageCaptureTime,_tmpImageFormat,_tmpNutritionixFood);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the Callable itself is finalized. Until then, the
      // statement stays bound to this Flow for every re-run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the single live entry with the latest effective time, or null when there is none, and
  // emits again after every write to the table. When two entries share the latest time, the query
  // does not fix which of them is returned.
  @Override
  public Flow<FoodEntry> loadLatestFood() {
    // SQLite sorts NULL below every value, so in DESC order an entry with both createTime and
    // uploadTime NULL comes last. It is returned only when every live entry is like that.
    final String _sql = "SELECT * FROM FoodEntry WHERE deleteTime IS NULL  ORDER BY CASE   WHEN createTime IS NULL THEN uploadTime   ELSE createTime END DESC LIMIT 1";
    // Takes no arguments, so the pooled query is acquired with zero bind slots and nothing is
    // bound before the Flow starts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FoodEntry"}, new Callable<FoodEntry>() {
      @Override
      public FoodEntry call() throws Exception {
        // Each emission runs the query again with a new cursor, which the finally block closes
        // after the single row is mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMealTag = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTag");
          final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfImageCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaptureTime");
          final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFormat");
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodId");
          final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodName");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodType");
          final int _cursorIndexOfPortionQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionQuantity");
          final int _cursorIndexOfPortionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionUnit");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_id");
          final FoodEntry _result;
          // If moveToFirst fails, there are no live rows and the Flow emits null instead of
          // throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final FoodEntry.MealTag _tmpMealTag;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMealTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMealTag);
            }
            _tmpMealTag = Converters.toMealTag(_tmp);
            final DateTime _tmpUploadTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUploadTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUploadTime);
            }
            _tmpUploadTime = Converters.fromDatetime(_tmp_1);
            final DateTime _tmpDeleteTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTime);
            }
            _tmpDeleteTime = Converters.fromDatetime(_tmp_2);
            final DateTime _tmpUpdateTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _tmpUpdateTime = Converters.fromDatetime(_tmp_3);
            final DateTime _tmpCreateTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = Converters.fromDatetime(_tmp_4);
            final DateTime _tmpImageCaptureTime;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImageCaptureTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImageCaptureTime);
            }
            _tmpImageCaptureTime = Converters.fromDatetime(_tmp_5);
            final FoodEntry.ImageFormat _tmpImageFormat;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImageFormat)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfImageFormat);
            }
            _tmpImageFormat = Converters.toImageFormat(_tmp_6);
            final FoodEntry.NutritionixFood _tmpNutritionixFood;
            // Same all-NULL test as in the list readers: a NutritionixFood is built as soon as any
            // one of its six columns holds a value.
            if (! (_cursor.isNull(_cursorIndexOfFoodId) && _cursor.isNull(_cursorIndexOfFoodName) && _cursor.isNull(_cursorIndexOfFoodType) && _cursor.isNull(_cursorIndexOfPortionQuantity) && _cursor.isNull(_cursorIndexOfPortionUnit) && _cursor.isNull(_cursorIndexOfId_1))) {
              final int _tmpFoodId;
              _tmpFoodId = _cursor.getInt(_cursorIndexOfFoodId);
              final String _tmpFoodName;
              if (_cursor.isNull(_cursorIndexOfFoodName)) {
                _tmpFoodName = null;
              } else {
                _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
              }
              final FoodEntry.FoodType _tmpFoodType;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfFoodType)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfFoodType);
              }
              _tmpFoodType = Converters.toFoodType(_tmp_7);
              final float _tmpPortionQuantity;
              _tmpPortionQuantity = _cursor.getFloat(_cursorIndexOfPortionQuantity);
              final String _tmpPortionUnit;
              if (_cursor.isNull(_cursorIndexOfPortionUnit)) {
                _tmpPortionUnit = null;
              } else {
                _tmpPortionUnit = _cursor.getString(_cursorIndexOfPortionUnit);
              }
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              _tmpNutritionixFood = new FoodEntry.NutritionixFood(_tmpFoodId,_tmpFoodName,_tmpFoodType,_tmpPortionQuantity,_tmpPortionUnit,_tmpId_1);
            } else {
              _tmpNutritionixFood = null;
            }
            // With LIMIT 1, this single mapped row is the whole result, and the cursor is not
            // advanced past it.
            _result = new FoodEntry(_tmpId,_tmpImageUrl,_tmpNote,_tmpMealTag,_tmpUploadTime,_tmpDeleteTime,_tmpUpdateTime,_tmpCreateTime,_tmpImageCaptureTime,_tmpImageFormat,_tmpNutritionixFood);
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

  // Blocking count of entries whose deleteTime is NULL. Rows marked as deleted are not counted,
  // although they remain in the table until deleteAll.
  @Override
  public int loadNumFoodEntries() {
    final String _sql = "SELECT COUNT(*) FROM FoodEntry WHERE deleteTime IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked after the query is bound but before it runs, so a call from a suspending transaction
    // fails without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the 0 fallback only applies if the cursor
      // somehow has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here, unlike in the Flow methods,
      // because this query runs exactly once.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking version of a latest-entry read that orders by uploadTime alone and ignores
  // createTime. It can return a different entry from loadLatestFood. For example, an entry created
  // earlier but uploaded later wins here, while the entry with the newer createTime wins there.
  @Override
  public FoodEntry loadPlainLatestFoodEntry() {
    // Rows with a NULL uploadTime sort last in this DESC order, so one is returned only when every
    // live row lacks uploadTime, whatever its createTime.
    final String _sql = "SELECT * FROM FoodEntry WHERE deleteTime IS NULL  ORDER BY uploadTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfMealTag = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTag");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfImageCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaptureTime");
      final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFormat");
      final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodId");
      final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodName");
      final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodType");
      final int _cursorIndexOfPortionQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionQuantity");
      final int _cursorIndexOfPortionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionUnit");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_id");
      final FoodEntry _result;
      // An empty table, or a table holding only rows marked as deleted, skips the mapping and
      // returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FoodEntry.MealTag _tmpMealTag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMealTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMealTag);
        }
        _tmpMealTag = Converters.toMealTag(_tmp);
        final DateTime _tmpUploadTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUploadTime);
        }
        _tmpUploadTime = Converters.fromDatetime(_tmp_1);
        final DateTime _tmpDeleteTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTime);
        }
        _tmpDeleteTime = Converters.fromDatetime(_tmp_2);
        final DateTime _tmpUpdateTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = Converters.fromDatetime(_tmp_3);
        final DateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = Converters.fromDatetime(_tmp_4);
        final DateTime _tmpImageCaptureTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImageCaptureTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImageCaptureTime);
        }
        _tmpImageCaptureTime = Converters.fromDatetime(_tmp_5);
        final FoodEntry.ImageFormat _tmpImageFormat;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfImageFormat)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfImageFormat);
        }
        _tmpImageFormat = Converters.toImageFormat(_tmp_6);
        final FoodEntry.NutritionixFood _tmpNutritionixFood;
        // A row whose six nutritionix columns are all NULL yields a null NutritionixFood,
        // mirroring the write branch that binds all six to NULL.
        if (! (_cursor.isNull(_cursorIndexOfFoodId) && _cursor.isNull(_cursorIndexOfFoodName) && _cursor.isNull(_cursorIndexOfFoodType) && _cursor.isNull(_cursorIndexOfPortionQuantity) && _cursor.isNull(_cursorIndexOfPortionUnit) && _cursor.isNull(_cursorIndexOfId_1))) {
          final int _tmpFoodId;
          _tmpFoodId = _cursor.getInt(_cursorIndexOfFoodId);
          final String _tmpFoodName;
          if (_cursor.isNull(_cursorIndexOfFoodName)) {
            _tmpFoodName = null;
          } else {
            _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
          }
          final FoodEntry.FoodType _tmpFoodType;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfFoodType)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfFoodType);
          }
          _tmpFoodType = Converters.toFoodType(_tmp_7);
          final float _tmpPortionQuantity;
          _tmpPortionQuantity = _cursor.getFloat(_cursorIndexOfPortionQuantity);
          final String _tmpPortionUnit;
          if (_cursor.isNull(_cursorIndexOfPortionUnit)) {
            _tmpPortionUnit = null;
          } else {
            _tmpPortionUnit = _cursor.getString(_cursorIndexOfPortionUnit);
          }
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
          }
          _tmpNutritionixFood = new FoodEntry.NutritionixFood(_tmpFoodId,_tmpFoodName,_tmpFoodType,_tmpPortionQuantity,_tmpPortionUnit,_tmpId_1);
        } else {
          _tmpNutritionixFood = null;
        }
        _result = new FoodEntry(_tmpId,_tmpImageUrl,_tmpNote,_tmpMealTag,_tmpUploadTime,_tmpDeleteTime,_tmpUpdateTime,_tmpCreateTime,_tmpImageCaptureTime,_tmpImageFormat,_tmpNutritionixFood);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is returned, and both happen even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same inclusive effective-time filter as loadAllFoodLogsForWatch, but sorted oldest first. For
  // example, a row with createTime NULL and uploadTime 09:00 comes before a row with createTime
  // 10:00, even if the second row's uploadTime is earlier.
  @Override
  public Flow<List<FoodEntry>> getAllFoodLogsByDateAscending(final DateTime startDate,
      final DateTime endDate) {
    // The same CASE expression is written in both WHERE and ORDER BY, so the rows are filtered and
    // sorted by the same effective time.
    final String _sql = "SELECT * FROM FoodEntry WHERE deleteTime IS NULL AND CASE    WHEN createTime IS NULL THEN uploadTime    ELSE createTime END BETWEEN ? AND ? ORDER BY CASE    WHEN createTime IS NULL THEN uploadTime    ELSE createTime END ASC ";
    // Two bind slots: the first is the start date and the second the end date, in the order the
    // placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = Converters.toDatetime(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = Converters.toDatetime(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // The Flow repeats the full ascending query on every table change, so each emission is a
    // complete, re-sorted list rather than a change set.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FoodEntry"}, new Callable<List<FoodEntry>>() {
      @Override
      public List<FoodEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMealTag = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTag");
          final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfImageCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaptureTime");
          final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFormat");
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodId");
          final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodName");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodType");
          final int _cursorIndexOfPortionQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionQuantity");
          final int _cursorIndexOfPortionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionUnit");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_id");
          // Rows are appended in cursor order, which here is ascending effective time, so the list
          // keeps the ORDER BY of the query.
          final List<FoodEntry> _result = new ArrayList<FoodEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FoodEntry _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final FoodEntry.MealTag _tmpMealTag;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMealTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMealTag);
            }
            _tmpMealTag = Converters.toMealTag(_tmp);
            final DateTime _tmpUploadTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUploadTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUploadTime);
            }
            _tmpUploadTime = Converters.fromDatetime(_tmp_1);
            final DateTime _tmpDeleteTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTime);
            }
            _tmpDeleteTime = Converters.fromDatetime(_tmp_2);
            final DateTime _tmpUpdateTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _tmpUpdateTime = Converters.fromDatetime(_tmp_3);
            final DateTime _tmpCreateTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = Converters.fromDatetime(_tmp_4);
            final DateTime _tmpImageCaptureTime;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImageCaptureTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImageCaptureTime);
            }
            _tmpImageCaptureTime = Converters.fromDatetime(_tmp_5);
            final FoodEntry.ImageFormat _tmpImageFormat;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImageFormat)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfImageFormat);
            }
            _tmpImageFormat = Converters.toImageFormat(_tmp_6);
            final FoodEntry.NutritionixFood _tmpNutritionixFood;
            // An entry logged with no NutritionixFood comes back with a null one here, because all
            // six columns were bound NULL when it was written.
            if (! (_cursor.isNull(_cursorIndexOfFoodId) && _cursor.isNull(_cursorIndexOfFoodName) && _cursor.isNull(_cursorIndexOfFoodType) && _cursor.isNull(_cursorIndexOfPortionQuantity) && _cursor.isNull(_cursorIndexOfPortionUnit) && _cursor.isNull(_cursorIndexOfId_1))) {
              final int _tmpFoodId;
              _tmpFoodId = _cursor.getInt(_cursorIndexOfFoodId);
              final String _tmpFoodName;
              if (_cursor.isNull(_cursorIndexOfFoodName)) {
                _tmpFoodName = null;
              } else {
                _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
              }
              final FoodEntry.FoodType _tmpFoodType;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfFoodType)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfFoodType);
              }
              _tmpFoodType = Converters.toFoodType(_tmp_7);
              final float _tmpPortionQuantity;
              _tmpPortionQuantity = _cursor.getFloat(_cursorIndexOfPortionQuantity);
              final String _tmpPortionUnit;
              if (_cursor.isNull(_cursorIndexOfPortionUnit)) {
                _tmpPortionUnit = null;
              } else {
                _tmpPortionUnit = _cursor.getString(_cursorIndexOfPortionUnit);
              }
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              _tmpNutritionixFood = new FoodEntry.NutritionixFood(_tmpFoodId,_tmpFoodName,_tmpFoodType,_tmpPortionQuantity,_tmpPortionUnit,_tmpId_1);
            } else {
              _tmpNutritionixFood = null;
            }
            _item = new FoodEntry(_tmpId,_tmpImageUrl,_tmpNote,_tmpMealTag,_tmpUploadTime,_tmpDeleteTime,_tmpUpdateTime,_tmpCreateTime,_tmpImageCaptureTime,_tmpImageFormat,_tmpNutritionixFood);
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

  // Adds mealTag = ? to the inclusive date filter, with three arguments bound in placeholder
  // order: meal tag, start date, end date. There is no ORDER BY, so the list order is not defined
  // by the query.
  @Override
  public Flow<List<FoodEntry>> getAllFoodLogsByMealAndDate(final FoodEntry.MealTag mealTag,
      final DateTime startDate, final DateTime endDate) {
    // mealTag = NULL is never true in SQL. A meal tag that converts to null therefore returns an
    // empty list instead of the untagged entries.
    final String _sql = "SELECT * FROM FoodEntry WHERE mealTag = ? AND deleteTime IS NULL AND CASE    WHEN createTime IS NULL THEN uploadTime    ELSE createTime END BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Uses the same fromMealTag as the insert binding, so the integer compared here is the one the
    // writer stored for that tag.
    final Integer _tmp = Converters.fromMealTag(mealTag);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = Converters.toDatetime(startDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final String _tmp_2 = Converters.toDatetime(endDate);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    // Only the FoodEntry table is observed, so a write to any row, of any meal or date, triggers a
    // re-run of this filtered query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FoodEntry"}, new Callable<List<FoodEntry>>() {
      @Override
      public List<FoodEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMealTag = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTag");
          final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfImageCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaptureTime");
          final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFormat");
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodId");
          final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodName");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodType");
          final int _cursorIndexOfPortionQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionQuantity");
          final int _cursorIndexOfPortionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionUnit");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_id");
          final List<FoodEntry> _result = new ArrayList<FoodEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FoodEntry _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final FoodEntry.MealTag _tmpMealTag;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMealTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMealTag);
            }
            // Each returned row's tag is converted back with toMealTag. Because of the WHERE
            // clause, every row in the list was stored with the requested tag's integer.
            _tmpMealTag = Converters.toMealTag(_tmp);
            final DateTime _tmpUploadTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUploadTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUploadTime);
            }
            _tmpUploadTime = Converters.fromDatetime(_tmp_1);
            final DateTime _tmpDeleteTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTime);
            }
            _tmpDeleteTime = Converters.fromDatetime(_tmp_2);
            final DateTime _tmpUpdateTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _tmpUpdateTime = Converters.fromDatetime(_tmp_3);
            final DateTime _tmpCreateTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = Converters.fromDatetime(_tmp_4);
            final DateTime _tmpImageCaptureTime;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImageCaptureTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImageCaptureTime);
            }
            _tmpImageCaptureTime = Converters.fromDatetime(_tmp_5);
            final FoodEntry.ImageFormat _tmpImageFormat;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImageFormat)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfImageFormat);
            }
            _tmpImageFormat = Converters.toImageFormat(_tmp_6);
            final FoodEntry.NutritionixFood _tmpNutritionixFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodId) && _cursor.isNull(_cursorIndexOfFoodName) && _cursor.isNull(_cursorIndexOfFoodType) && _cursor.isNull(_cursorIndexOfPortionQuantity) && _cursor.isNull(_cursorIndexOfPortionUnit) && _cursor.isNull(_cursorIndexOfId_1))) {
              final int _tmpFoodId;
              _tmpFoodId = _cursor.getInt(_cursorIndexOfFoodId);
              final String _tmpFoodName;
              if (_cursor.isNull(_cursorIndexOfFoodName)) {
                _tmpFoodName = null;
              } else {
                _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
              }
              final FoodEntry.FoodType _tmpFoodType;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfFoodType)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfFoodType);
              }
              _tmpFoodType = Converters.toFoodType(_tmp_7);
              final float _tmpPortionQuantity;
              _tmpPortionQuantity = _cursor.getFloat(_cursorIndexOfPortionQuantity);
              final String _tmpPortionUnit;
              if (_cursor.isNull(_cursorIndexOfPortionUnit)) {
                _tmpPortionUnit = null;
              } else {
                _tmpPortionUnit = _cursor.getString(_cursorIndexOfPortionUnit);
              }
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              _tmpNutritionixFood = new FoodEntry.NutritionixFood(_tmpFoodId,_tmpFoodName,_tmpFoodType,_tmpPortionQuantity,_tmpPortionUnit,_tmpId_1);
            } else {
              _tmpNutritionixFood = null;
            }
            _item = new FoodEntry(_tmpId,_tmpImageUrl,_tmpNote,_tmpMealTag,_tmpUploadTime,_tmpDeleteTime,_tmpUpdateTime,_tmpCreateTime,_tmpImageCaptureTime,_tmpImageFormat,_tmpNutritionixFood);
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

  // Blocking lookup by id. It does not check deleteTime, so an entry that is marked as deleted is
  // still returned. It returns null when no row has this id.
  @Override
  public FoodEntry loadFoodEntry(final int id) {
    final String _sql = "SELECT * FROM FoodEntry WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding. The whole int range therefore fits, and it
    // matches the bindLong the insert uses for the id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfMealTag = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTag");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfImageCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaptureTime");
      final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFormat");
      final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodId");
      final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodName");
      final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodType");
      final int _cursorIndexOfPortionQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionQuantity");
      final int _cursorIndexOfPortionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionUnit");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_id");
      final FoodEntry _result;
      // Only the first row is mapped, so at most one entry is returned for an id.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final FoodEntry.MealTag _tmpMealTag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMealTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMealTag);
        }
        _tmpMealTag = Converters.toMealTag(_tmp);
        final DateTime _tmpUploadTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUploadTime);
        }
        _tmpUploadTime = Converters.fromDatetime(_tmp_1);
        final DateTime _tmpDeleteTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTime);
        }
        _tmpDeleteTime = Converters.fromDatetime(_tmp_2);
        final DateTime _tmpUpdateTime;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = Converters.fromDatetime(_tmp_3);
        final DateTime _tmpCreateTime;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = Converters.fromDatetime(_tmp_4);
        final DateTime _tmpImageCaptureTime;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImageCaptureTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImageCaptureTime);
        }
        _tmpImageCaptureTime = Converters.fromDatetime(_tmp_5);
        final FoodEntry.ImageFormat _tmpImageFormat;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfImageFormat)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfImageFormat);
        }
        _tmpImageFormat = Converters.toImageFormat(_tmp_6);
        final FoodEntry.NutritionixFood _tmpNutritionixFood;
        // Same rule as the other readers: NutritionixFood is non-null as soon as any nutritionix
        // column is non-NULL.
        if (! (_cursor.isNull(_cursorIndexOfFoodId) && _cursor.isNull(_cursorIndexOfFoodName) && _cursor.isNull(_cursorIndexOfFoodType) && _cursor.isNull(_cursorIndexOfPortionQuantity) && _cursor.isNull(_cursorIndexOfPortionUnit) && _cursor.isNull(_cursorIndexOfId_1))) {
          final int _tmpFoodId;
          _tmpFoodId = _cursor.getInt(_cursorIndexOfFoodId);
          final String _tmpFoodName;
          if (_cursor.isNull(_cursorIndexOfFoodName)) {
            _tmpFoodName = null;
          } else {
            _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
          }
          final FoodEntry.FoodType _tmpFoodType;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfFoodType)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfFoodType);
          }
          _tmpFoodType = Converters.toFoodType(_tmp_7);
          final float _tmpPortionQuantity;
          _tmpPortionQuantity = _cursor.getFloat(_cursorIndexOfPortionQuantity);
          final String _tmpPortionUnit;
          if (_cursor.isNull(_cursorIndexOfPortionUnit)) {
            _tmpPortionUnit = null;
          } else {
            _tmpPortionUnit = _cursor.getString(_cursorIndexOfPortionUnit);
          }
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
          }
          _tmpNutritionixFood = new FoodEntry.NutritionixFood(_tmpFoodId,_tmpFoodName,_tmpFoodType,_tmpPortionQuantity,_tmpPortionUnit,_tmpId_1);
        } else {
          _tmpNutritionixFood = null;
        }
        _result = new FoodEntry(_tmpId,_tmpImageUrl,_tmpNote,_tmpMealTag,_tmpUploadTime,_tmpDeleteTime,_tmpUpdateTime,_tmpCreateTime,_tmpImageCaptureTime,_tmpImageFormat,_tmpNutritionixFood);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released in finally together with the cursor, so a mapping exception
      // does not keep it out of the pool.
      _statement.release();
    }
  }

  // Combines the inclusive range of loadAllFoodLogsForWatch with the newest-first LIMIT 1 of
  // loadLatestFood. It emits null when the range holds no live entry, and re-runs on any write to
  // FoodEntry, including writes to rows outside the range.
  @Override
  public Flow<FoodEntry> loadLatestFoodBetweenDates(final DateTime startDate,
      final DateTime endDate) {
    // The WHERE and ORDER BY use the same effective time. For example, with entries at createTime
    // 08:00 and 12:00 and a range ending at 11:00, the 08:00 entry is emitted.
    final String _sql = "SELECT * FROM FoodEntry WHERE deleteTime IS NULL AND CASE    WHEN createTime IS NULL THEN uploadTime    ELSE createTime END BETWEEN ? AND ? ORDER BY CASE   WHEN createTime IS NULL THEN uploadTime   ELSE createTime END DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = Converters.toDatetime(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = Converters.toDatetime(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Like loadLatestFood, this emits a single nullable FoodEntry rather than a list, built by the
    // Callable from at most one row.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FoodEntry"}, new Callable<FoodEntry>() {
      @Override
      public FoodEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMealTag = CursorUtil.getColumnIndexOrThrow(_cursor, "mealTag");
          final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfImageCaptureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaptureTime");
          final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFormat");
          final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodId");
          final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodName");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_foodType");
          final int _cursorIndexOfPortionQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionQuantity");
          final int _cursorIndexOfPortionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_portionUnit");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nutritionix_id");
          final FoodEntry _result;
          // No row in the range means moveToFirst fails and the emission is null, which collectors
          // must handle alongside real entries.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final FoodEntry.MealTag _tmpMealTag;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMealTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMealTag);
            }
            _tmpMealTag = Converters.toMealTag(_tmp);
            final DateTime _tmpUploadTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUploadTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUploadTime);
            }
            _tmpUploadTime = Converters.fromDatetime(_tmp_1);
            final DateTime _tmpDeleteTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTime);
            }
            _tmpDeleteTime = Converters.fromDatetime(_tmp_2);
            final DateTime _tmpUpdateTime;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _tmpUpdateTime = Converters.fromDatetime(_tmp_3);
            final DateTime _tmpCreateTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = Converters.fromDatetime(_tmp_4);
            final DateTime _tmpImageCaptureTime;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImageCaptureTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImageCaptureTime);
            }
            _tmpImageCaptureTime = Converters.fromDatetime(_tmp_5);
            final FoodEntry.ImageFormat _tmpImageFormat;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImageFormat)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfImageFormat);
            }
            _tmpImageFormat = Converters.toImageFormat(_tmp_6);
            final FoodEntry.NutritionixFood _tmpNutritionixFood;
            // Absent nutrition data is recognised the same way as in the other readers, by all six
            // nutritionix columns being NULL together.
            if (! (_cursor.isNull(_cursorIndexOfFoodId) && _cursor.isNull(_cursorIndexOfFoodName) && _cursor.isNull(_cursorIndexOfFoodType) && _cursor.isNull(_cursorIndexOfPortionQuantity) && _cursor.isNull(_cursorIndexOfPortionUnit) && _cursor.isNull(_cursorIndexOfId_1))) {
              final int _tmpFoodId;
              _tmpFoodId = _cursor.getInt(_cursorIndexOfFoodId);
              final String _tmpFoodName;
              if (_cursor.isNull(_cursorIndexOfFoodName)) {
                _tmpFoodName = null;
              } else {
                _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
              }
              final FoodEntry.FoodType _tmpFoodType;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfFoodType)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfFoodType);
              }
              _tmpFoodType = Converters.toFoodType(_tmp_7);
              final float _tmpPortionQuantity;
              _tmpPortionQuantity = _cursor.getFloat(_cursorIndexOfPortionQuantity);
              final String _tmpPortionUnit;
              if (_cursor.isNull(_cursorIndexOfPortionUnit)) {
                _tmpPortionUnit = null;
              } else {
                _tmpPortionUnit = _cursor.getString(_cursorIndexOfPortionUnit);
              }
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              _tmpNutritionixFood = new FoodEntry.NutritionixFood(_tmpFoodId,_tmpFoodName,_tmpFoodType,_tmpPortionQuantity,_tmpPortionUnit,_tmpId_1);
            } else {
              _tmpNutritionixFood = null;
            }
            _result = new FoodEntry(_tmpId,_tmpImageUrl,_tmpNote,_tmpMealTag,_tmpUploadTime,_tmpDeleteTime,_tmpUpdateTime,_tmpCreateTime,_tmpImageCaptureTime,_tmpImageFormat,_tmpNutritionixFood);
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

  // Returns a factory for paged, newest-first live entries. Each create() builds a
  // LimitOffsetDataSource over the same query object, which loads pages by applying LIMIT and
  // OFFSET to this query. Since paging relies on OFFSET, a write between page loads would shift
  // rows. The observer set up below invalidates the source instead, so the pager requests a fresh
  // one through create().
  @Override
  public DataSource.Factory<Integer, FoodEntry> getFoodEntriesFactoryDescending() {
    final String _sql = "SELECT * FROM FoodEntry WHERE deleteTime IS NULL  ORDER BY CASE   WHEN createTime IS NULL THEN uploadTime   ELSE createTime END DESC";
    // The query is built once per factory. Every data source created from it shares this unbound,
    // argument-free statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, FoodEntry>() {
      @Override
      public LimitOffsetDataSource<FoodEntry> create() {
        // The arguments are the database, the query, false for not running inside a transaction,
        // true to register an invalidation observer, and the table name that observer watches.
        return new LimitOffsetDataSource<FoodEntry>(__db, _statement, false, true, "FoodEntry") {
          @Override
          public List<FoodEntry> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            final int _cursorIndexOfMealTag = CursorUtil.getColumnIndexOrThrow(cursor, "mealTag");
            final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(cursor, "uploadTime");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(cursor, "deleteTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfImageCaptureTime = CursorUtil.getColumnIndexOrThrow(cursor, "imageCaptureTime");
            final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(cursor, "imageFormat");
            final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_foodId");
            final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_foodName");
            final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_foodType");
            final int _cursorIndexOfPortionQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_portionQuantity");
            final int _cursorIndexOfPortionUnit = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_portionUnit");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_id");
            // The list is sized to the page's row count, so an empty page gives an empty list.
            final List<FoodEntry> _result = new ArrayList<FoodEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FoodEntry _item;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpImageUrl;
              if (cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpNote;
              if (cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = cursor.getString(_cursorIndexOfNote);
              }
              final FoodEntry.MealTag _tmpMealTag;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfMealTag)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfMealTag);
              }
              _tmpMealTag = Converters.toMealTag(_tmp);
              final DateTime _tmpUploadTime;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUploadTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUploadTime);
              }
              _tmpUploadTime = Converters.fromDatetime(_tmp_1);
              final DateTime _tmpDeleteTime;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfDeleteTime);
              }
              _tmpDeleteTime = Converters.fromDatetime(_tmp_2);
              final DateTime _tmpUpdateTime;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfUpdateTime);
              }
              _tmpUpdateTime = Converters.fromDatetime(_tmp_3);
              final DateTime _tmpCreateTime;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCreateTime);
              }
              _tmpCreateTime = Converters.fromDatetime(_tmp_4);
              final DateTime _tmpImageCaptureTime;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfImageCaptureTime)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfImageCaptureTime);
              }
              _tmpImageCaptureTime = Converters.fromDatetime(_tmp_5);
              final FoodEntry.ImageFormat _tmpImageFormat;
              final Integer _tmp_6;
              if (cursor.isNull(_cursorIndexOfImageFormat)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getInt(_cursorIndexOfImageFormat);
              }
              _tmpImageFormat = Converters.toImageFormat(_tmp_6);
              final FoodEntry.NutritionixFood _tmpNutritionixFood;
              // Page rows rebuild NutritionixFood by the same all-NULL rule as the Flow readers,
              // so paged and Flow results agree for the same row.
              if (! (cursor.isNull(_cursorIndexOfFoodId) && cursor.isNull(_cursorIndexOfFoodName) && cursor.isNull(_cursorIndexOfFoodType) && cursor.isNull(_cursorIndexOfPortionQuantity) && cursor.isNull(_cursorIndexOfPortionUnit) && cursor.isNull(_cursorIndexOfId_1))) {
                final int _tmpFoodId;
                _tmpFoodId = cursor.getInt(_cursorIndexOfFoodId);
                final String _tmpFoodName;
                if (cursor.isNull(_cursorIndexOfFoodName)) {
                  _tmpFoodName = null;
                } else {
                  _tmpFoodName = cursor.getString(_cursorIndexOfFoodName);
                }
                final FoodEntry.FoodType _tmpFoodType;
                final Integer _tmp_7;
                if (cursor.isNull(_cursorIndexOfFoodType)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getInt(_cursorIndexOfFoodType);
                }
                _tmpFoodType = Converters.toFoodType(_tmp_7);
                final float _tmpPortionQuantity;
                _tmpPortionQuantity = cursor.getFloat(_cursorIndexOfPortionQuantity);
                final String _tmpPortionUnit;
                if (cursor.isNull(_cursorIndexOfPortionUnit)) {
                  _tmpPortionUnit = null;
                } else {
                  _tmpPortionUnit = cursor.getString(_cursorIndexOfPortionUnit);
                }
                final String _tmpId_1;
                if (cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
                }
                _tmpNutritionixFood = new FoodEntry.NutritionixFood(_tmpFoodId,_tmpFoodName,_tmpFoodType,_tmpPortionQuantity,_tmpPortionUnit,_tmpId_1);
              } else {
                _tmpNutritionixFood = null;
              }
              // The page list keeps the cursor order, which is newest effective time first, as the
              // ORDER BY requires.
              _item = new FoodEntry(_tmpId,_tmpImageUrl,_tmpNote,_tmpMealTag,_tmpUploadTime,_tmpDeleteTime,_tmpUpdateTime,_tmpCreateTime,_tmpImageCaptureTime,_tmpImageFormat,_tmpNutritionixFood);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Same paged newest-first list restricted to one meal tag. The tag is bound once, when the
  // factory is made, so every source it creates filters by that tag. A tag that converts to null
  // matches no rows and gives an empty list.
  @Override
  public DataSource.Factory<Integer, FoodEntry> getFoodEntriesFactoryDescending(
      final FoodEntry.MealTag mealTag) {
    final String _sql = "SELECT * FROM FoodEntry WHERE mealTag = ? AND deleteTime IS NULL  ORDER BY CASE   WHEN createTime IS NULL THEN uploadTime   ELSE createTime END DESC";
    // One bind slot, for the meal tag. Unlike the other factory, the shared query here carries a
    // bound argument that every page load reuses.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp = Converters.fromMealTag(mealTag);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return new DataSource.Factory<Integer, FoodEntry>() {
      @Override
      public LimitOffsetDataSource<FoodEntry> create() {
        // Observes the whole FoodEntry table, so a write to an entry of another meal also
        // invalidates this source.
        return new LimitOffsetDataSource<FoodEntry>(__db, _statement, false, true, "FoodEntry") {
          @Override
          public List<FoodEntry> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            final int _cursorIndexOfMealTag = CursorUtil.getColumnIndexOrThrow(cursor, "mealTag");
            final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(cursor, "uploadTime");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(cursor, "deleteTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfImageCaptureTime = CursorUtil.getColumnIndexOrThrow(cursor, "imageCaptureTime");
            final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(cursor, "imageFormat");
            final int _cursorIndexOfFoodId = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_foodId");
            final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_foodName");
            final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_foodType");
            final int _cursorIndexOfPortionQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_portionQuantity");
            final int _cursorIndexOfPortionUnit = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_portionUnit");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "nutritionix_id");
            final List<FoodEntry> _result = new ArrayList<FoodEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FoodEntry _item;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpImageUrl;
              if (cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpNote;
              if (cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = cursor.getString(_cursorIndexOfNote);
              }
              final FoodEntry.MealTag _tmpMealTag;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfMealTag)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfMealTag);
              }
              // Every row on these pages passed the mealTag filter, so this conversion returns the
              // tag the factory was built with.
              _tmpMealTag = Converters.toMealTag(_tmp_1);
              final DateTime _tmpUploadTime;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfUploadTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfUploadTime);
              }
              _tmpUploadTime = Converters.fromDatetime(_tmp_2);
              final DateTime _tmpDeleteTime;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfDeleteTime);
              }
              _tmpDeleteTime = Converters.fromDatetime(_tmp_3);
              final DateTime _tmpUpdateTime;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfUpdateTime);
              }
              _tmpUpdateTime = Converters.fromDatetime(_tmp_4);
              final DateTime _tmpCreateTime;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfCreateTime);
              }
              _tmpCreateTime = Converters.fromDatetime(_tmp_5);
              final DateTime _tmpImageCaptureTime;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfImageCaptureTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfImageCaptureTime);
              }
              _tmpImageCaptureTime = Converters.fromDatetime(_tmp_6);
              final FoodEntry.ImageFormat _tmpImageFormat;
              final Integer _tmp_7;
              if (cursor.isNull(_cursorIndexOfImageFormat)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getInt(_cursorIndexOfImageFormat);
              }
              _tmpImageFormat = Converters.toImageFormat(_tmp_7);
              final FoodEntry.NutritionixFood _tmpNutritionixFood;
              // Nutrition data is null only when all six nutritionix columns are NULL, as in every
              // other reader.
              if (! (cursor.isNull(_cursorIndexOfFoodId) && cursor.isNull(_cursorIndexOfFoodName) && cursor.isNull(_cursorIndexOfFoodType) && cursor.isNull(_cursorIndexOfPortionQuantity) && cursor.isNull(_cursorIndexOfPortionUnit) && cursor.isNull(_cursorIndexOfId_1))) {
                final int _tmpFoodId;
                _tmpFoodId = cursor.getInt(_cursorIndexOfFoodId);
                final String _tmpFoodName;
                if (cursor.isNull(_cursorIndexOfFoodName)) {
                  _tmpFoodName = null;
                } else {
                  _tmpFoodName = cursor.getString(_cursorIndexOfFoodName);
                }
                final FoodEntry.FoodType _tmpFoodType;
                final Integer _tmp_8;
                if (cursor.isNull(_cursorIndexOfFoodType)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getInt(_cursorIndexOfFoodType);
                }
                _tmpFoodType = Converters.toFoodType(_tmp_8);
                final float _tmpPortionQuantity;
                _tmpPortionQuantity = cursor.getFloat(_cursorIndexOfPortionQuantity);
                final String _tmpPortionUnit;
                if (cursor.isNull(_cursorIndexOfPortionUnit)) {
                  _tmpPortionUnit = null;
                } else {
                  _tmpPortionUnit = cursor.getString(_cursorIndexOfPortionUnit);
                }
                final String _tmpId_1;
                if (cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = cursor.getString(_cursorIndexOfId_1);
                }
                _tmpNutritionixFood = new FoodEntry.NutritionixFood(_tmpFoodId,_tmpFoodName,_tmpFoodType,_tmpPortionQuantity,_tmpPortionUnit,_tmpId_1);
              } else {
                _tmpNutritionixFood = null;
              }
              // Rows are added in cursor order, so each page stays newest first within the chosen
              // meal tag.
              _item = new FoodEntry(_tmpId,_tmpImageUrl,_tmpNote,_tmpMealTag,_tmpUploadTime,_tmpDeleteTime,_tmpUpdateTime,_tmpCreateTime,_tmpImageCaptureTime,_tmpImageFormat,_tmpNutritionixFood);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns an empty list because Converters is called only through static methods here, so no
  // converter instances have to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
