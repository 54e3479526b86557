/*
 * Implements the ActivityMetadataDao contract on a Room database. It writes ActivityMetadata rows
 * through an insert-or-replace adapter, an update adapter keyed on activityId and a shared
 * dismissal statement. It reads them back either bare or assembled into activity objects with
 * their content, calls to action and tasks. The assembling reads run one query on
 * ActivityMetadata, collect the activity ids, then pass keyed maps to the loader methods, which
 * fill them with batched IN queries; loadTasksForActivities repeats that pattern one level down
 * for task content and task calls to action. Each assembling read runs inside a transaction so
 * parent and related rows come from one snapshot, and is exposed as a Flow that Room re-runs when
 * a listed table changes. Writes are suspending calls run through CoroutinesRoom, each in its own
 * transaction, while processActivityMetadata wraps a whole default-method body in one.
 */
package com.velvevia.ccm.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvevia.ccm.db.Converters;
import com.velvevia.ccm.db.entity.actionplan.ActionPlanAction;
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithContent;
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks;
import com.velvevia.ccm.db.entity.actionplan.ActionPlanTask;
import com.velvevia.ccm.db.entity.actionplan.ActivityContent;
import com.velvevia.ccm.db.entity.actionplan.ActivityMetadata;
import com.velvevia.ccm.db.entity.actionplan.CallToAction;
import com.velvevia.ccm.db.entity.actionplan.Category;
import com.velvevia.ccm.db.entity.actionplan.Goal;
import com.velvevia.ccm.db.entity.actionplan.TaskContent;
import com.velvevia.ccm.db.entity.actionplan.TaskMetadata;
import com.velvevia.ccm.db.entity.actionplan.TaskProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Suppresses the unchecked warnings raised by the Map casts in the content loaders' putAll calls
 * and the deprecation warnings from the library calls. Every field is final and assigned once in
 * the constructor, so the instance holds no state that changes between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityMetadataDao_Impl implements ActivityMetadataDao {
    // Database that every query, transaction and adapter in this class runs against. The same
    // instance is handed to each adapter so that their statements belong to it.
    public final RoomDatabase __db;

    // Built once and reused by insert and insertAll. Its SQL is INSERT OR REPLACE, so an insert
    // that conflicts with a unique constraint replaces the stored row instead of failing.
    public final EntityInsertionAdapter<ActivityMetadata> __insertionAdapterOfActivityMetadata;

    // Used only by updateActivityMetadata. It matches rows by activityId, so an entity whose id is
    // not stored updates nothing and is never inserted.
    public final EntityDeletionOrUpdateAdapter<ActivityMetadata> __updateAdapterOfActivityMetadata;

    // Single UPDATE of dismissedAt by id. It is acquired and released around each
    // updateDismissedFlagById call so the compiled statement is reused rather than built again for
    // every call.
    public final SharedSQLiteStatement __preparedStmtOfUpdateDismissedFlagById;

    // Only stores the database and builds the three statement holders; each holder gets its SQL
    // from its own createQuery.
    public ActivityMetadataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter: createQuery supplies the SQL, and bind copies one entity's fields
        // onto the statement's twelve placeholders in column order.
        this.__insertionAdapterOfActivityMetadata = new EntityInsertionAdapter<ActivityMetadata>(__db) {
            @Override
            public String createQuery() {
                // The twelve columns are listed in the same order as the placeholders, and bind
                // fills indices 1 to 12 in that order. Adding a column means changing this list,
                // the placeholder count and every bind index that follows it.
                return "INSERT OR REPLACE INTO `ActivityMetadata` (`activityId`,`taskExecutionOrdered`,`durationInDays`,`goals`,`categories`,`dismissedAt`,`rank`,`ctaIdList`,`fromPeriod`,`toPeriod`,`denotesDisabled`,`eligible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActivityMetadata value) {
                // A null id goes through bindNull and anything else through bindString. Every
                // nullable value in this binder follows the same two-way split.
                if (value.getActivityId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getActivityId());
                }
                final int _tmp;
                // Booleans are stored as integers: true becomes 1 and false 0. The readers turn
                // them back with a non-zero test.
                _tmp = value.getTaskExecutionOrdered() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getDurationInDays());
                // Goal and category lists are turned into text by the Converters helpers. When a
                // converter returns null, the column is written as NULL.
                final String _tmp_1 = Converters.fromGoals(value.getGoals());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                final String _tmp_2 = Converters.fromCategories(value.getCategories());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                // Date-time fields are stored as the text produced by Converters.toDatetime.
                // loadAllEligibleActivities compares these stored strings with a value converted
                // by the same method, so the period columns must keep using this one converter.
                final String _tmp_3 = Converters.toDatetime(value.getDismissedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                stmt.bindLong(7, value.getRank());
                // The CTA id list is written with Converters.fromList and read back by the loaders
                // with Converters.fromString. The pair must stay inverse to each other for a
                // stored list to read back unchanged.
                final String _tmp_4 = Converters.fromList(value.getCtaIdList());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_4);
                }
                final String _tmp_5 = Converters.toDatetime(value.getFromPeriod());
                if (_tmp_5 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_5);
                }
                final String _tmp_6 = Converters.toDatetime(value.getToPeriod());
                if (_tmp_6 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_6);
                }
                // denotesDisabled is a nullable Boolean with three stored states: NULL when unset,
                // 1 for true and 0 for false. For example, Boolean.FALSE is bound as 0, and the
                // eligibility query treats 0 differently from NULL.
                final Integer _tmp_7;
                if (value.getDenotesDisabled() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = value.getDenotesDisabled() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_7);
                }
                final int _tmp_8;
                // eligible is a primitive boolean, so it is always stored as 0 or 1 and never as
                // NULL. loadAllEligibleActivities keeps only rows where it equals 1.
                _tmp_8 = value.getEligible() ? 1 : 0;
                stmt.bindLong(12, _tmp_8);
            }
        };
        // Anonymous update adapter: it binds the full row plus the key for the WHERE clause, one
        // entity at a time.
        this.__updateAdapterOfActivityMetadata = new EntityDeletionOrUpdateAdapter<ActivityMetadata>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT rewrites every column, activityId included, on the row whose
                // activityId equals the thirteenth parameter. A constraint violation aborts the
                // statement.
                return "UPDATE OR ABORT `ActivityMetadata` SET `activityId` = ?,`taskExecutionOrdered` = ?,`durationInDays` = ?,`goals` = ?,`categories` = ?,`dismissedAt` = ?,`rank` = ?,`ctaIdList` = ?,`fromPeriod` = ?,`toPeriod` = ?,`denotesDisabled` = ?,`eligible` = ? WHERE `activityId` = ?";
            }

            // Binds the same twelve values in the same order as the insertion binder, then binds
            // the id a second time as parameter 13 for the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, ActivityMetadata value) {
                if (value.getActivityId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getActivityId());
                }
                final int _tmp;
                _tmp = value.getTaskExecutionOrdered() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getDurationInDays());
                final String _tmp_1 = Converters.fromGoals(value.getGoals());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                final String _tmp_2 = Converters.fromCategories(value.getCategories());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                final String _tmp_3 = Converters.toDatetime(value.getDismissedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                stmt.bindLong(7, value.getRank());
                final String _tmp_4 = Converters.fromList(value.getCtaIdList());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_4);
                }
                final String _tmp_5 = Converters.toDatetime(value.getFromPeriod());
                if (_tmp_5 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_5);
                }
                final String _tmp_6 = Converters.toDatetime(value.getToPeriod());
                if (_tmp_6 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_6);
                }
                final Integer _tmp_7;
                if (value.getDenotesDisabled() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = value.getDenotesDisabled() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_7);
                }
                final int _tmp_8;
                _tmp_8 = value.getEligible() ? 1 : 0;
                stmt.bindLong(12, _tmp_8);
                // The WHERE key is read from the same entity as the new activityId. The SET and
                // WHERE values are therefore equal, so an update never moves a row to another id.
                if (value.getActivityId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getActivityId());
                }
            }
        };
        // Rows are matched on activityId only. The new dismissedAt value is parameter 1 and the id
        // is parameter 2, which is the order updateDismissedFlagById binds them in.
        this.__preparedStmtOfUpdateDismissedFlagById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ActivityMetadata SET dismissedAt = ? WHERE activityId = ?";
                return _query;
            }
        };
    }

    // Fills a map from activity id to ActivityContent. Callers put each id with a null value;
    // after the call, each id that has an ActivityContent row maps to a newly built object, and
    // ids with no row keep null. Returns at once on an empty map, and splits maps larger than the
    // bind-parameter limit into batches.
    public final void loadActivityContents(
            final ArrayMap<String, ActivityContent> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // Nothing was requested, so no query runs. Returning here also prevents building SQL with
        // an empty IN list.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // check if the size is too big, if so query and read only a few items at a time
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batching: keys are copied into inner maps of at most MAX_BIND_PARAMETER_CNT entries,
            // and each inner map is loaded by a recursive call that takes the direct-query path.
            // With the limit at 999, 2,000 keys become batches of 999, 999 and 2.
            ArrayMap<String, ActivityContent> _tmpInnerMap = new ArrayMap<String, ActivityContent>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            // The size is read once. The loop then copies keys by position from 0 to size minus 1,
            // using the ArrayMap's indexed access.
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Only the key is copied, paired with null, because the recursive call replaces
                // values with new objects rather than filling existing ones.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                // A batch is sent as soon as it holds exactly the limit. A map of 1,000 keys sends
                // 999 keys here and the last key after the loop.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadActivityContents(_tmpInnerMap);
                    // The inner map now holds this batch's loaded contents, and putAll copies them
                    // over the caller's null placeholders. Without this copy the results would be
                    // lost along with the inner map.
                    _map.putAll((Map<String, ActivityContent>) _tmpInnerMap);
                    // Starting a new inner map and resetting the counter begins the next batch
                    // with no keys carried over.
                    _tmpInnerMap = new ArrayMap<String, ActivityContent>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the leftover keys. When the size is an exact multiple of the limit, for
            // example 1,998, the counter is already 0 and no empty query is issued.
            if (_tmpIndex > 0) {
                loadActivityContents(_tmpInnerMap);
                _map.putAll((Map<String, ActivityContent>) _tmpInnerMap);
            }
            // All batches are done at this point. Falling through would run one query with more
            // parameters than the limit.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects all nine ActivityContent columns in a fixed order, which the hard-coded
        // positions 0 to 8 below depend on.
        _stringBuilder.append("SELECT `activityId`,`title`,`pitchText`,`description`,`motivationText`,`imageFileName`,`resources`,`taskProperties`,`callToActions` FROM `ActivityContent` WHERE `activityId` IN (");
        // This equals the number of keys, because a key set holds each key once.
        final int _inputSize = __mapKeySet.size();
        // Appends one comma-separated placeholder per key, so three keys give IN (?,?,?). The
        // binding loop fills them in the key set's iteration order, starting from index 1.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null key binds NULL, which an IN test never matches, so a null id stays mapped to
            // null.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs the query on __db without a cancellation signal. The finally block closes the
        // cursor even if building an entity throws.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Looks up the key column by name. If it is absent, the method returns without
            // touching any map value.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "activityId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions follow the SELECT list above, so they are constants rather than name
            // lookups.
            final int _cursorIndexOfActivityId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfPitchText = 2;
            final int _cursorIndexOfDescription = 3;
            final int _cursorIndexOfMotivationText = 4;
            final int _cursorIndexOfImageFileName = 5;
            final int _cursorIndexOfResources = 6;
            final int _cursorIndexOfTaskProperties = 7;
            final int _cursorIndexOfCallToActions = 8;
            // Row order does not matter here, because each result goes into the map under its own
            // key.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only ids present in the map receive a value; any other row is skipped.
                if (_map.containsKey(_tmpKey)) {
                    final ActivityContent _item_1;
                    final String _tmpActivityId;
                    // Each text column is checked with isNull first, and a NULL column becomes a
                    // Java null.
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
                    // The resources column is decoded with the same toCallToActions converter as
                    // callToActions, so both hold CallToAction lists. The converter receives null
                    // when the column is NULL.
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
                    // Task properties are decoded from their stored text, and a NULL column hands
                    // null to the converter.
                    _tmpTaskProperties = Converters.toTaskProperty(_tmp_1);
                    final List<CallToAction> _tmpCallToActions;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfCallToActions)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfCallToActions);
                    }
                    _tmpCallToActions = Converters.toCallToActions(_tmp_2);
                    // Argument order must match ActivityContent's parameters: id, title, pitch
                    // text, description, motivation text, image file name, resources, task
                    // properties and calls to action.
                    _item_1 = new ActivityContent(_tmpActivityId,_tmpTitle,_tmpPitchText,_tmpDescription,_tmpMotivationText,_tmpImageFileName,_tmpResources,_tmpTaskProperties,_tmpCallToActions);
                    // Replaces the caller's null placeholder. If two rows carry the same id, the
                    // later row wins.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Appends the calls to action linked to each activity through ActivityToCTACrossReference into
    // the caller's list for that id. Callers must first put an ArrayList, normally empty, for
    // every id, because the lists are filled in place and rows for an id without a list are
    // dropped. A call to action linked twice to the same activity is added twice.
    public final void loadActivityCallToActions(
            final ArrayMap<String, ArrayList<CallToAction>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            // An empty map means nothing was requested, so no query runs.
            return;
        }
        // check if the size is too big, if so query and read only a few items at a time
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<CallToAction>> _tmpInnerMap = new ArrayMap<String, ArrayList<CallToAction>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The caller's list objects themselves go into the batch, so the recursive call
                // fills them directly. Unlike the content loaders, nothing needs copying back into
                // _map.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    // Each recursive call holds at most the limit of keys, so it always takes the
                    // direct-query path.
                    loadActivityCallToActions(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<CallToAction>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the leftover keys. This is skipped when the count was an exact multiple of the
            // limit.
            if (_tmpIndex > 0) {
                loadActivityCallToActions(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Joins the junction table to CallToActions and also returns the junction's activityId as
        // the sixth column, which identifies each row's owner. A call to action shared by several
        // requested activities appears once per activity.
        _stringBuilder.append("SELECT `CallToActions`.`ctaId` AS `ctaId`,`CallToActions`.`title` AS `title`,`CallToActions`.`imageUrl` AS `imageUrl`,`CallToActions`.`actionUrl` AS `actionUrl`,`CallToActions`.`action` AS `action`,_junction.`activityId` FROM `ActivityToCTACrossReference` AS _junction INNER JOIN `CallToActions` ON (_junction.`ctaId` = `CallToActions`.`ctaId`) WHERE _junction.`activityId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the ids into the IN list in key-set order, starting at index 1.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // _junction.activityId
            final int _itemKeyIndex = 5;
            // The first five columns are the CallToAction fields in SELECT order, and the owner id
            // at position 5 follows them.
            final int _cursorIndexOfCtaId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfImageUrl = 2;
            final int _cursorIndexOfActionUrl = 3;
            final int _cursorIndexOfAction = 4;
            // Each joined row is one pairing of a call to action with an activity.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // The owner id selects the target list. A null from get means the id was not
                // requested, and the row is skipped.
                final ArrayList<CallToAction> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final CallToAction _item_1;
                    final String _tmpCtaId;
                    if (_cursor.isNull(_cursorIndexOfCtaId)) {
                        _tmpCtaId = null;
                    } else {
                        _tmpCtaId = _cursor.getString(_cursorIndexOfCtaId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpImageUrl;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpActionUrl;
                    if (_cursor.isNull(_cursorIndexOfActionUrl)) {
                        _tmpActionUrl = null;
                    } else {
                        _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
                    }
                    final ActionPlanAction _tmpAction;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAction)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfAction);
                    }
                    // The action text is turned into an ActionPlanAction by the converter, which
                    // receives null when the column is NULL.
                    _tmpAction = Converters.toActionPlanAction(_tmp);
                    // The five CallToAction fields are passed in SELECT order: id, title, image
                    // URL, action URL and action.
                    _item_1 = new CallToAction(_tmpCtaId,_tmpTitle,_tmpImageUrl,_tmpActionUrl,_tmpAction);
                    // Rows are appended in cursor order. The query has no ORDER BY, so list order
                    // is whatever SQLite returns.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills lists in place like loadActivityCallToActions, but keyed by task id and joined through
    // TaskToCTACrossReference. In this class its caller is loadTasksForActivities, which passes
    // one empty list per task id.
    public final void loadTaskCallToActions(
            final ArrayMap<String, ArrayList<CallToAction>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // check if the size is too big, if so query and read only a few items at a time
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<CallToAction>> _tmpInnerMap = new ArrayMap<String, ArrayList<CallToAction>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Batch entries carry the caller's lists, so results reach the caller without
                // copying back. With 1,000 task ids and a limit of 999, the first recursive call
                // sees 999 ids and the second sees one.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadTaskCallToActions(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<CallToAction>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadTaskCallToActions(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Returns the task id from the junction as the sixth column. A task with no junction row
        // yields no rows, and its list stays empty.
        _stringBuilder.append("SELECT `CallToActions`.`ctaId` AS `ctaId`,`CallToActions`.`title` AS `title`,`CallToActions`.`imageUrl` AS `imageUrl`,`CallToActions`.`actionUrl` AS `actionUrl`,`CallToActions`.`action` AS `action`,_junction.`taskId` FROM `TaskToCTACrossReference` AS _junction INNER JOIN `CallToActions` ON (_junction.`ctaId` = `CallToActions`.`ctaId`) WHERE _junction.`taskId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // _junction.taskId
            final int _itemKeyIndex = 5;
            final int _cursorIndexOfCtaId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfImageUrl = 2;
            final int _cursorIndexOfActionUrl = 3;
            final int _cursorIndexOfAction = 4;
            // Each row links one call to action to one task.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows for task ids outside this batch give null here and are ignored.
                final ArrayList<CallToAction> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final CallToAction _item_1;
                    final String _tmpCtaId;
                    if (_cursor.isNull(_cursorIndexOfCtaId)) {
                        _tmpCtaId = null;
                    } else {
                        _tmpCtaId = _cursor.getString(_cursorIndexOfCtaId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpImageUrl;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpActionUrl;
                    if (_cursor.isNull(_cursorIndexOfActionUrl)) {
                        _tmpActionUrl = null;
                    } else {
                        _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
                    }
                    final ActionPlanAction _tmpAction;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAction)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfAction);
                    }
                    _tmpAction = Converters.toActionPlanAction(_tmp);
                    _item_1 = new CallToAction(_tmpCtaId,_tmpTitle,_tmpImageUrl,_tmpActionUrl,_tmpAction);
                    // The list may be shared: loadTasksForActivities hands the same list to every
                    // ActionPlanTask with this task id, so each of those tasks sees these items.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills a task-id-to-TaskContent map the way loadActivityContents fills activity content. Null
    // placeholders go in; a built TaskContent comes out for each id that has a TaskContent row,
    // and null is left for the rest.
    public final void loadTaskContents(final ArrayMap<String, TaskContent> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // check if the size is too big, if so query and read only a few items at a time
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each batch map starts empty, with capacity for one full batch.
            ArrayMap<String, TaskContent> _tmpInnerMap = new ArrayMap<String, TaskContent>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Only keys travel into the batch; the built contents come back through the putAll
                // below.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadTaskContents(_tmpInnerMap);
                    // Copies this batch's results back. With 1,500 task ids, the first 999 are
                    // copied here and the last 501 after the loop.
                    _map.putAll((Map<String, TaskContent>) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, TaskContent>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Final leftover batch and its copy-back; skipped when no keys are left.
            if (_tmpIndex > 0) {
                loadTaskContents(_tmpInnerMap);
                _map.putAll((Map<String, TaskContent>) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Five columns in a fixed order; the positions 0 to 4 below rely on it.
        _stringBuilder.append("SELECT `taskId`,`title`,`body`,`placeholderText`,`callToActions` FROM `TaskContent` WHERE `taskId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the result has no taskId column, the method returns with every placeholder still
            // null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "taskId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfTaskId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfBody = 2;
            final int _cursorIndexOfPlaceholderText = 3;
            final int _cursorIndexOfCallToActions = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only requested task ids receive content, and each hit overwrites its null
                // placeholder.
                if (_map.containsKey(_tmpKey)) {
                    final TaskContent _item_1;
                    final String _tmpTaskId;
                    if (_cursor.isNull(_cursorIndexOfTaskId)) {
                        _tmpTaskId = null;
                    } else {
                        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpBody;
                    if (_cursor.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null;
                    } else {
                        _tmpBody = _cursor.getString(_cursorIndexOfBody);
                    }
                    final String _tmpPlaceholderText;
                    if (_cursor.isNull(_cursorIndexOfPlaceholderText)) {
                        _tmpPlaceholderText = null;
                    } else {
                        _tmpPlaceholderText = _cursor.getString(_cursorIndexOfPlaceholderText);
                    }
                    final List<CallToAction> _tmpCallToActions;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCallToActions)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCallToActions);
                    }
                    // The callToActions column is decoded from stored text. This is separate from
                    // the TaskToCTACrossReference rows that loadTaskCallToActions reads.
                    _tmpCallToActions = Converters.toCallToActions(_tmp);
                    // TaskContent takes id, title, body, placeholder text and calls to action, in
                    // that order.
                    _item_1 = new TaskContent(_tmpTaskId,_tmpTitle,_tmpBody,_tmpPlaceholderText,_tmpCallToActions);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Appends to each activity id's list one ActionPlanTask per TaskMetadata row linked through
    // TasksToActivityCrossReference, each with its TaskContent and calls to action. It reads its
    // joined rows twice: a first pass collects task ids, the nested loaders fill those, and a
    // second pass builds the tasks from the filled maps.
    public final void loadTasksForActivities(
            final ArrayMap<String, ArrayList<ActionPlanTask>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // check if the size is too big, if so query and read only a few items at a time
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<ActionPlanTask>> _tmpInnerMap = new ArrayMap<String, ArrayList<ActionPlanTask>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Lists pass by reference into the batch, so tasks built in the recursive call
                // land in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadTasksForActivities(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<ActionPlanTask>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadTasksForActivities(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Eleven TaskMetadata columns sit at positions 0 to 10, followed by the junction's
        // activityId at position 11. Every cursor read below uses these fixed positions.
        _stringBuilder.append("SELECT `TaskMetadata`.`taskId` AS `taskId`,`TaskMetadata`.`selfReported` AS `selfReported`,`TaskMetadata`.`totalActionCount` AS `totalActionCount`,`TaskMetadata`.`durationInDays` AS `durationInDays`,`TaskMetadata`.`noOfTimes` AS `noOfTimes`,`TaskMetadata`.`noOfDays` AS `noOfDays`,`TaskMetadata`.`expectUserComment` AS `expectUserComment`,`TaskMetadata`.`ctaIdList` AS `ctaIdList`,`TaskMetadata`.`fromPeriod` AS `fromPeriod`,`TaskMetadata`.`toPeriod` AS `toPeriod`,`TaskMetadata`.`denotesDisabled` AS `denotesDisabled`,_junction.`activityId` FROM `TasksToActivityCrossReference` AS _junction INNER JOIN `TaskMetadata` ON (_junction.`taskId` = `TaskMetadata`.`taskId`) WHERE _junction.`activityId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor is read in two passes with the nested loads between them, so it stays open
        // until the finally block after the second pass.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            // Task-level relation maps keyed by taskId, filled between the two passes.
            final ArrayMap<String, TaskContent> _collectionContent = new ArrayMap<String, TaskContent>();
            final ArrayMap<String, ArrayList<CallToAction>> _collectionCallToActions = new ArrayMap<String, ArrayList<CallToAction>>();
            // First pass: only column 0, the task id, is read, and no entities are built yet.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(0);
                // Registers the task id with a null placeholder for loadTaskContents to replace.
                _collectionContent.put(_tmpKey, null);
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(0);
                // A list is created only the first time a task id appears, so a task linked to two
                // activities gets a single list.
                if (_collectionCallToActions.get(_tmpKey_1) == null) {
                    _collectionCallToActions.put(_tmpKey_1, new ArrayList<CallToAction>());
                }
            }
            // Rewinds to before the first row, so the second loop's moveToNext starts again at row
            // one.
            _cursor.moveToPosition(-1);
            // Both nested loaders must finish before the second pass, because it reads the maps
            // they fill.
            loadTaskContents(_collectionContent);
            loadTaskCallToActions(_collectionCallToActions);
            // Second pass: one ActionPlanTask is built per joined row. A task linked to two
            // requested activities is therefore built twice, once for each owner list.
            while (_cursor.moveToNext()) {
                // Column 11 holds the owning activity id. Rows for activities not in _map are
                // skipped.
                final ArrayList<ActionPlanTask> _tmpRelation = _map.get(_cursor.getString(11));
                if (_tmpRelation != null) {
                    final ActionPlanTask _item_1;
                    final TaskMetadata _tmpTaskMetadata;
                    final String _tmpTaskId;
                    if (_cursor.isNull(0)) {
                        _tmpTaskId = null;
                    } else {
                        _tmpTaskId = _cursor.getString(0);
                    }
                    final boolean _tmpSelfReported;
                    final int _tmp;
                    // selfReported is stored as an integer, and any non-zero value, for example 2,
                    // reads as true.
                    _tmp = _cursor.getInt(1);
                    _tmpSelfReported = _tmp != 0;
                    final int _tmpTotalActionCount;
                    _tmpTotalActionCount = _cursor.getInt(2);
                    final int _tmpDurationInDays;
                    _tmpDurationInDays = _cursor.getInt(3);
                    final int _tmpNoOfTimes;
                    _tmpNoOfTimes = _cursor.getInt(4);
                    final int _tmpNoOfDays;
                    _tmpNoOfDays = _cursor.getInt(5);
                    final boolean _tmpExpectUserComment;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(6);
                    _tmpExpectUserComment = _tmp_1 != 0;
                    final List<String> _tmpCtaIdList;
                    final String _tmp_2;
                    if (_cursor.isNull(7)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(7);
                    }
                    // The stored ctaIdList text is turned back into a list of strings by
                    // Converters.fromString.
                    _tmpCtaIdList = Converters.fromString(_tmp_2);
                    final DateTime _tmpFromPeriod;
                    final String _tmp_3;
                    if (_cursor.isNull(8)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(8);
                    }
                    // The period bounds come back from their stored text through
                    // Converters.fromDatetime, which receives null for a NULL column.
                    _tmpFromPeriod = Converters.fromDatetime(_tmp_3);
                    final DateTime _tmpToPeriod;
                    final String _tmp_4;
                    if (_cursor.isNull(9)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(9);
                    }
                    _tmpToPeriod = Converters.fromDatetime(_tmp_4);
                    final Boolean _tmpDenotesDisabled;
                    final Integer _tmp_5;
                    // denotesDisabled keeps three states: NULL stays null, 0 becomes false and any
                    // other integer becomes true.
                    if (_cursor.isNull(10)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(10);
                    }
                    if (_tmp_5 == null) {
                        _tmpDenotesDisabled = null;
                    } else {
                        _tmpDenotesDisabled = _tmp_5 != 0;
                    }
                    // TaskMetadata arguments follow the SELECT order of columns 0 to 10.
                    _tmpTaskMetadata = new TaskMetadata(_tmpTaskId,_tmpSelfReported,_tmpTotalActionCount,_tmpDurationInDays,_tmpNoOfTimes,_tmpNoOfDays,_tmpExpectUserComment,_tmpCtaIdList,_tmpFromPeriod,_tmpToPeriod,_tmpDenotesDisabled);
                    final TaskContent _tmpContent;
                    // Content comes from the map filled by loadTaskContents. It is null when the
                    // task has no TaskContent row.
                    _tmpContent = _collectionContent.get(_cursor.getString(0));
                    final ArrayList<CallToAction> _tmpCallToActions;
                    final ArrayList<CallToAction> _tmpCallToActionsTmp;
                    // Every task id was registered in the first pass, so a list is normally found.
                    // The same list object is reused for every row with this task id.
                    _tmpCallToActionsTmp = _collectionCallToActions.get(_cursor.getString(0));
                    if (_tmpCallToActionsTmp != null) {
                        _tmpCallToActions = _tmpCallToActionsTmp;
                    } else {
                        _tmpCallToActions = new ArrayList<CallToAction>();
                    }
                    _item_1 = new ActionPlanTask(_tmpTaskMetadata,_tmpContent,_tmpCallToActions);
                    // Tasks are appended in cursor order; the join query has no ORDER BY.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Returns a Flow of the activity with this id, with its content, calls to action and tasks, or
    // null when no row matches. Room re-runs the Callable when any of the eight listed tables
    // changes, so the list must name every table the loaders read.
    @Override
    public Flow<ActionPlanActivityWithTasks> loadActivityById(final String activityId) {
        final String _sql = "SELECT * FROM  ActivityMetadata WHERE activityId = ?";
        // Bound once, outside the Callable, so the id stays fixed for the life of the Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (activityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, activityId);
        }
        return CoroutinesRoom.createFlow(__db, true, new String[]{"ActivityContent","ActivityToCTACrossReference","CallToActions","TaskContent","TaskToCTACrossReference","TasksToActivityCrossReference","TaskMetadata","ActivityMetadata"}, new Callable<ActionPlanActivityWithTasks>() {
            @Override
            public ActionPlanActivityWithTasks call() throws Exception {
                // The transaction makes the metadata query and the three relation loads see the
                // same data. setTransactionSuccessful before endTransaction commits it, and an
                // exception skips that call.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Column positions are looked up by name because SELECT * fixes no order
                        // in the query text. A missing column makes the lookup throw.
                        final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
                        final int _cursorIndexOfTaskExecutionOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionOrdered");
                        final int _cursorIndexOfDurationInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInDays");
                        final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
                        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                        final int _cursorIndexOfDismissedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedAt");
                        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                        final int _cursorIndexOfCtaIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaIdList");
                        final int _cursorIndexOfFromPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPeriod");
                        final int _cursorIndexOfToPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "toPeriod");
                        final int _cursorIndexOfDenotesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "denotesDisabled");
                        final int _cursorIndexOfEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible");
                        // One map per relation, all keyed by activityId.
                        final ArrayMap<String, ActivityContent> _collectionContent = new ArrayMap<String, ActivityContent>();
                        final ArrayMap<String, ArrayList<CallToAction>> _collectionCallToActions = new ArrayMap<String, ArrayList<CallToAction>>();
                        final ArrayMap<String, ArrayList<ActionPlanTask>> _collectionTasks = new ArrayMap<String, ArrayList<ActionPlanTask>>();
                        // First pass: registers each id in all three relation maps. For a lookup
                        // by a single id this is normally one row, but the loop handles any count.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfActivityId);
                            _collectionContent.put(_tmpKey, null);
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfActivityId);
                            if (_collectionCallToActions.get(_tmpKey_1) == null) {
                                _collectionCallToActions.put(_tmpKey_1, new ArrayList<CallToAction>());
                            }
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfActivityId);
                            if (_collectionTasks.get(_tmpKey_2) == null) {
                                _collectionTasks.put(_tmpKey_2, new ArrayList<ActionPlanTask>());
                            }
                        }
                        // Rewinds so the result is read after the loaders have filled their maps.
                        _cursor.moveToPosition(-1);
                        loadActivityContents(_collectionContent);
                        loadActivityCallToActions(_collectionCallToActions);
                        // Tasks load last, and this loader runs its own nested task-content and
                        // task-CTA loads inside the same transaction.
                        loadTasksForActivities(_collectionTasks);
                        final ActionPlanActivityWithTasks _result;
                        // Only the first row becomes the result. If the id matched nothing, the
                        // Flow emits null.
                        if (_cursor.moveToFirst()) {
                            final ActivityMetadata _tmpMetadata;
                            final String _tmpActivityId;
                            if (_cursor.isNull(_cursorIndexOfActivityId)) {
                                _tmpActivityId = null;
                            } else {
                                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                            }
                            final boolean _tmpTaskExecutionOrdered;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfTaskExecutionOrdered);
                            _tmpTaskExecutionOrdered = _tmp != 0;
                            final int _tmpDurationInDays;
                            _tmpDurationInDays = _cursor.getInt(_cursorIndexOfDurationInDays);
                            final List<Goal> _tmpGoals;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfGoals)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfGoals);
                            }
                            // Goals and categories are read with toGoals and toCategories, the
                            // counterparts of the fromGoals and fromCategories calls in the
                            // binders.
                            _tmpGoals = Converters.toGoals(_tmp_1);
                            final List<Category> _tmpCategories;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfCategories)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
                            }
                            _tmpCategories = Converters.toCategories(_tmp_2);
                            final DateTime _tmpDismissedAt;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfDismissedAt)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfDismissedAt);
                            }
                            // A NULL dismissedAt passes null to fromDatetime.
                            _tmpDismissedAt = Converters.fromDatetime(_tmp_3);
                            final int _tmpRank;
                            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                            final List<String> _tmpCtaIdList;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCtaIdList)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfCtaIdList);
                            }
                            _tmpCtaIdList = Converters.fromString(_tmp_4);
                            final DateTime _tmpFromPeriod;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfFromPeriod)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfFromPeriod);
                            }
                            _tmpFromPeriod = Converters.fromDatetime(_tmp_5);
                            final DateTime _tmpToPeriod;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfToPeriod)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfToPeriod);
                            }
                            _tmpToPeriod = Converters.fromDatetime(_tmp_6);
                            final Boolean _tmpDenotesDisabled;
                            final Integer _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfDenotesDisabled)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfDenotesDisabled);
                            }
                            if (_tmp_7 == null) {
                                _tmpDenotesDisabled = null;
                            } else {
                                _tmpDenotesDisabled = _tmp_7 != 0;
                            }
                            final boolean _tmpEligible;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfEligible);
                            _tmpEligible = _tmp_8 != 0;
                            // Argument order matches the twelve columns of the insert statement.
                            _tmpMetadata = new ActivityMetadata(_tmpActivityId,_tmpTaskExecutionOrdered,_tmpDurationInDays,_tmpGoals,_tmpCategories,_tmpDismissedAt,_tmpRank,_tmpCtaIdList,_tmpFromPeriod,_tmpToPeriod,_tmpDenotesDisabled,_tmpEligible);
                            final ActivityContent _tmpContent;
                            // Content may be null when no ActivityContent row exists for this id,
                            // while the two lists fall back to new empty ones.
                            _tmpContent = _collectionContent.get(_cursor.getString(_cursorIndexOfActivityId));
                            final ArrayList<CallToAction> _tmpCallToActions;
                            final ArrayList<CallToAction> _tmpCallToActionsTmp;
                            _tmpCallToActionsTmp = _collectionCallToActions.get(_cursor.getString(_cursorIndexOfActivityId));
                            if (_tmpCallToActionsTmp != null) {
                                _tmpCallToActions = _tmpCallToActionsTmp;
                            } else {
                                _tmpCallToActions = new ArrayList<CallToAction>();
                            }
                            final ArrayList<ActionPlanTask> _tmpTasks;
                            final ArrayList<ActionPlanTask> _tmpTasksTmp;
                            _tmpTasksTmp = _collectionTasks.get(_cursor.getString(_cursorIndexOfActivityId));
                            if (_tmpTasksTmp != null) {
                                _tmpTasks = _tmpTasksTmp;
                            } else {
                                _tmpTasks = new ArrayList<ActionPlanTask>();
                            }
                            _result = new ActionPlanActivityWithTasks(_tmpMetadata,_tmpContent,_tmpCallToActions,_tmpTasks);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The inner finally closes the cursor before the outer one ends the
                        // transaction.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Releases the pooled query only when this Callable is garbage-collected, because
            // every re-emission of the Flow reuses the same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Lighter variant of loadActivityById: it emits the metadata and its ActivityContent only,
    // skipping the call-to-action and task loads, or null when the id is not stored.
    @Override
    public Flow<ActionPlanActivityWithContent> loadActivityWithContentById(final String activityId) {
        final String _sql = "SELECT * FROM  ActivityMetadata WHERE activityId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (activityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, activityId);
        }
        // Only ActivityContent and ActivityMetadata are observed, so changes to tasks or calls to
        // action do not re-trigger this Flow.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"ActivityContent","ActivityMetadata"}, new Callable<ActionPlanActivityWithContent>() {
            @Override
            public ActionPlanActivityWithContent call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
                        final int _cursorIndexOfTaskExecutionOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionOrdered");
                        final int _cursorIndexOfDurationInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInDays");
                        final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
                        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                        final int _cursorIndexOfDismissedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedAt");
                        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                        final int _cursorIndexOfCtaIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaIdList");
                        final int _cursorIndexOfFromPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPeriod");
                        final int _cursorIndexOfToPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "toPeriod");
                        final int _cursorIndexOfDenotesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "denotesDisabled");
                        final int _cursorIndexOfEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible");
                        final ArrayMap<String, ActivityContent> _collectionContent = new ArrayMap<String, ActivityContent>();
                        // Registers each id with a null placeholder that loadActivityContents
                        // replaces.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfActivityId);
                            _collectionContent.put(_tmpKey, null);
                        }
                        // Rewinds so moveToFirst below rereads the row after the content has
                        // loaded.
                        _cursor.moveToPosition(-1);
                        loadActivityContents(_collectionContent);
                        final ActionPlanActivityWithContent _result;
                        // As in loadActivityById, only the first row becomes the result.
                        if (_cursor.moveToFirst()) {
                            final ActivityMetadata _tmpMetaData;
                            final String _tmpActivityId;
                            if (_cursor.isNull(_cursorIndexOfActivityId)) {
                                _tmpActivityId = null;
                            } else {
                                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                            }
                            final boolean _tmpTaskExecutionOrdered;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfTaskExecutionOrdered);
                            _tmpTaskExecutionOrdered = _tmp != 0;
                            final int _tmpDurationInDays;
                            _tmpDurationInDays = _cursor.getInt(_cursorIndexOfDurationInDays);
                            final List<Goal> _tmpGoals;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfGoals)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfGoals);
                            }
                            _tmpGoals = Converters.toGoals(_tmp_1);
                            final List<Category> _tmpCategories;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfCategories)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
                            }
                            _tmpCategories = Converters.toCategories(_tmp_2);
                            final DateTime _tmpDismissedAt;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfDismissedAt)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfDismissedAt);
                            }
                            _tmpDismissedAt = Converters.fromDatetime(_tmp_3);
                            final int _tmpRank;
                            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                            final List<String> _tmpCtaIdList;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCtaIdList)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfCtaIdList);
                            }
                            _tmpCtaIdList = Converters.fromString(_tmp_4);
                            final DateTime _tmpFromPeriod;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfFromPeriod)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfFromPeriod);
                            }
                            _tmpFromPeriod = Converters.fromDatetime(_tmp_5);
                            final DateTime _tmpToPeriod;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfToPeriod)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfToPeriod);
                            }
                            _tmpToPeriod = Converters.fromDatetime(_tmp_6);
                            final Boolean _tmpDenotesDisabled;
                            final Integer _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfDenotesDisabled)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfDenotesDisabled);
                            }
                            if (_tmp_7 == null) {
                                _tmpDenotesDisabled = null;
                            } else {
                                _tmpDenotesDisabled = _tmp_7 != 0;
                            }
                            final boolean _tmpEligible;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfEligible);
                            _tmpEligible = _tmp_8 != 0;
                            _tmpMetaData = new ActivityMetadata(_tmpActivityId,_tmpTaskExecutionOrdered,_tmpDurationInDays,_tmpGoals,_tmpCategories,_tmpDismissedAt,_tmpRank,_tmpCtaIdList,_tmpFromPeriod,_tmpToPeriod,_tmpDenotesDisabled,_tmpEligible);
                            final ActivityContent _tmpContent;
                            _tmpContent = _collectionContent.get(_cursor.getString(_cursorIndexOfActivityId));
                            // The content is null when no ActivityContent row exists for the id.
                            _result = new ActionPlanActivityWithContent(_tmpMetaData,_tmpContent);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Same deferred release as in the other Flows: the statement lives as long as this
            // Callable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Emits every activity, ordered by rank, each with content, calls to action and tasks. An
    // empty table gives an empty list, not null.
    @Override
    public Flow<List<ActionPlanActivityWithTasks>> loadAllActivities() {
        // ORDER BY rank fixes the emitted order. The relation loaders do not change it, because
        // the result loop walks this cursor.
        final String _sql = "SELECT * FROM ActivityMetadata ORDER BY rank";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes the same eight tables as loadActivityById, so any change to an activity, its
        // content, its links or its tasks re-runs the whole read.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"ActivityContent","ActivityToCTACrossReference","CallToActions","TaskContent","TaskToCTACrossReference","TasksToActivityCrossReference","TaskMetadata","ActivityMetadata"}, new Callable<List<ActionPlanActivityWithTasks>>() {
            @Override
            public List<ActionPlanActivityWithTasks> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
                        final int _cursorIndexOfTaskExecutionOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionOrdered");
                        final int _cursorIndexOfDurationInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInDays");
                        final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
                        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                        final int _cursorIndexOfDismissedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedAt");
                        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                        final int _cursorIndexOfCtaIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaIdList");
                        final int _cursorIndexOfFromPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPeriod");
                        final int _cursorIndexOfToPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "toPeriod");
                        final int _cursorIndexOfDenotesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "denotesDisabled");
                        final int _cursorIndexOfEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible");
                        final ArrayMap<String, ActivityContent> _collectionContent = new ArrayMap<String, ActivityContent>();
                        final ArrayMap<String, ArrayList<CallToAction>> _collectionCallToActions = new ArrayMap<String, ArrayList<CallToAction>>();
                        final ArrayMap<String, ArrayList<ActionPlanTask>> _collectionTasks = new ArrayMap<String, ArrayList<ActionPlanTask>>();
                        // Duplicate ids cannot create extra lists because of the null checks, but
                        // each row still becomes its own result item.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfActivityId);
                            _collectionContent.put(_tmpKey, null);
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfActivityId);
                            if (_collectionCallToActions.get(_tmpKey_1) == null) {
                                _collectionCallToActions.put(_tmpKey_1, new ArrayList<CallToAction>());
                            }
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfActivityId);
                            if (_collectionTasks.get(_tmpKey_2) == null) {
                                _collectionTasks.put(_tmpKey_2, new ArrayList<ActionPlanTask>());
                            }
                        }
                        // Rewinds before the loaders run, so the second loop starts from the first
                        // row.
                        _cursor.moveToPosition(-1);
                        // With 1,200 activities, each of the three loaders splits the ids into
                        // batches of 999 and 201.
                        loadActivityContents(_collectionContent);
                        loadActivityCallToActions(_collectionCallToActions);
                        loadTasksForActivities(_collectionTasks);
                        // Capacity is the row count, since exactly one item is added per row.
                        final List<ActionPlanActivityWithTasks> _result = new ArrayList<ActionPlanActivityWithTasks>(_cursor.getCount());
                        // Second pass: one result item per metadata row, in rank order.
                        while (_cursor.moveToNext()) {
                            final ActionPlanActivityWithTasks _item;
                            final ActivityMetadata _tmpMetadata;
                            final String _tmpActivityId;
                            if (_cursor.isNull(_cursorIndexOfActivityId)) {
                                _tmpActivityId = null;
                            } else {
                                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                            }
                            final boolean _tmpTaskExecutionOrdered;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfTaskExecutionOrdered);
                            _tmpTaskExecutionOrdered = _tmp != 0;
                            final int _tmpDurationInDays;
                            _tmpDurationInDays = _cursor.getInt(_cursorIndexOfDurationInDays);
                            final List<Goal> _tmpGoals;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfGoals)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfGoals);
                            }
                            _tmpGoals = Converters.toGoals(_tmp_1);
                            final List<Category> _tmpCategories;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfCategories)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
                            }
                            _tmpCategories = Converters.toCategories(_tmp_2);
                            final DateTime _tmpDismissedAt;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfDismissedAt)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfDismissedAt);
                            }
                            _tmpDismissedAt = Converters.fromDatetime(_tmp_3);
                            final int _tmpRank;
                            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                            final List<String> _tmpCtaIdList;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCtaIdList)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfCtaIdList);
                            }
                            _tmpCtaIdList = Converters.fromString(_tmp_4);
                            final DateTime _tmpFromPeriod;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfFromPeriod)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfFromPeriod);
                            }
                            _tmpFromPeriod = Converters.fromDatetime(_tmp_5);
                            final DateTime _tmpToPeriod;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfToPeriod)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfToPeriod);
                            }
                            _tmpToPeriod = Converters.fromDatetime(_tmp_6);
                            final Boolean _tmpDenotesDisabled;
                            final Integer _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfDenotesDisabled)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfDenotesDisabled);
                            }
                            if (_tmp_7 == null) {
                                _tmpDenotesDisabled = null;
                            } else {
                                _tmpDenotesDisabled = _tmp_7 != 0;
                            }
                            final boolean _tmpEligible;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfEligible);
                            _tmpEligible = _tmp_8 != 0;
                            _tmpMetadata = new ActivityMetadata(_tmpActivityId,_tmpTaskExecutionOrdered,_tmpDurationInDays,_tmpGoals,_tmpCategories,_tmpDismissedAt,_tmpRank,_tmpCtaIdList,_tmpFromPeriod,_tmpToPeriod,_tmpDenotesDisabled,_tmpEligible);
                            final ActivityContent _tmpContent;
                            _tmpContent = _collectionContent.get(_cursor.getString(_cursorIndexOfActivityId));
                            final ArrayList<CallToAction> _tmpCallToActions;
                            final ArrayList<CallToAction> _tmpCallToActionsTmp;
                            _tmpCallToActionsTmp = _collectionCallToActions.get(_cursor.getString(_cursorIndexOfActivityId));
                            if (_tmpCallToActionsTmp != null) {
                                _tmpCallToActions = _tmpCallToActionsTmp;
                            } else {
                                _tmpCallToActions = new ArrayList<CallToAction>();
                            }
                            final ArrayList<ActionPlanTask> _tmpTasks;
                            final ArrayList<ActionPlanTask> _tmpTasksTmp;
                            _tmpTasksTmp = _collectionTasks.get(_cursor.getString(_cursorIndexOfActivityId));
                            if (_tmpTasksTmp != null) {
                                _tmpTasks = _tmpTasksTmp;
                            } else {
                                _tmpTasks = new ArrayList<ActionPlanTask>();
                            }
                            // Each item combines metadata with its content, which may be null, and
                            // its call-to-action and task lists, which are never null.
                            _item = new ActionPlanActivityWithTasks(_tmpMetadata,_tmpContent,_tmpCallToActions,_tmpTasks);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Emits eligible activities whose time window applies at currentDateTime, ordered by rank and
    // assembled as in loadAllActivities. The same converted time fills all eight placeholders, so
    // their binding order does not matter.
    @Override
    public Flow<List<ActionPlanActivityWithTasks>> loadAllEligibleActivities(
            final DateTime currentDateTime) {
        // A row passes when eligible is 1 and either both period bounds are NULL or the CASE
        // holds. With denotesDisabled = 0, the row must be inside its window: open start with
        // toPeriod >= now, open end with fromPeriod <= now, or both bounds around now. Otherwise,
        // including when denotesDisabled is NULL, because NULL = 0 is not true, the row must be
        // outside its window.
        final String _sql = "SELECT * FROM ActivityMetadata \n"
                + "                WHERE eligible = 1 \n"
                + "                AND ((fromPeriod IS NULL AND toPeriod IS NULL) OR\n"
                + "                        CASE WHEN denotesDisabled = 0 THEN\n"
                + "                                ((fromPeriod IS NULL AND toPeriod >= ?)\n"
                + "                                 OR (toPeriod IS NULL AND fromPeriod <= ?))\n"
                + "                                 OR (fromPeriod <= ? AND toPeriod >= ?)\n"
                + "                             ELSE ((fromPeriod IS NULL AND toPeriod < ?) \n"
                + "                                 OR (toPeriod IS NULL AND fromPeriod > ?))\n"
                + "                                 OR (fromPeriod > ? OR toPeriod < ?)\n"
                + "                        END)\n"
                + "                     ORDER BY rank";
        // Worked case with now = T, fromPeriod NULL and toPeriod after T. With denotesDisabled 0,
        // the row passes through toPeriod >= T. With denotesDisabled 1, every ELSE test is false
        // or NULL, since fromPeriod > T is NULL, so the row is excluded. Comparisons are on the
        // stored text, not on parsed dates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        int _argIndex = 1;
        // Each placeholder gets its own conversion of currentDateTime. If the converter returns
        // null, all eight bind NULL, every comparison becomes NULL, and only eligible rows with
        // both bounds NULL remain.
        final String _tmp = Converters.toDatetime(currentDateTime);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = Converters.toDatetime(currentDateTime);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final String _tmp_2 = Converters.toDatetime(currentDateTime);
        if (_tmp_2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        final String _tmp_3 = Converters.toDatetime(currentDateTime);
        if (_tmp_3 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_3);
        }
        _argIndex = 5;
        final String _tmp_4 = Converters.toDatetime(currentDateTime);
        if (_tmp_4 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_4);
        }
        _argIndex = 6;
        final String _tmp_5 = Converters.toDatetime(currentDateTime);
        if (_tmp_5 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_5);
        }
        _argIndex = 7;
        final String _tmp_6 = Converters.toDatetime(currentDateTime);
        if (_tmp_6 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_6);
        }
        _argIndex = 8;
        final String _tmp_7 = Converters.toDatetime(currentDateTime);
        if (_tmp_7 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_7);
        }
        // The bound time is fixed when this method is called. A re-emission caused by a table
        // change therefore still filters against the original currentDateTime, not the current
        // clock.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"ActivityContent","ActivityToCTACrossReference","CallToActions","TaskContent","TaskToCTACrossReference","TasksToActivityCrossReference","TaskMetadata","ActivityMetadata"}, new Callable<List<ActionPlanActivityWithTasks>>() {
            @Override
            public List<ActionPlanActivityWithTasks> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
                        final int _cursorIndexOfTaskExecutionOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionOrdered");
                        final int _cursorIndexOfDurationInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInDays");
                        final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
                        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                        final int _cursorIndexOfDismissedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedAt");
                        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                        final int _cursorIndexOfCtaIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaIdList");
                        final int _cursorIndexOfFromPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPeriod");
                        final int _cursorIndexOfToPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "toPeriod");
                        final int _cursorIndexOfDenotesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "denotesDisabled");
                        final int _cursorIndexOfEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible");
                        final ArrayMap<String, ActivityContent> _collectionContent = new ArrayMap<String, ActivityContent>();
                        final ArrayMap<String, ArrayList<CallToAction>> _collectionCallToActions = new ArrayMap<String, ArrayList<CallToAction>>();
                        final ArrayMap<String, ArrayList<ActionPlanTask>> _collectionTasks = new ArrayMap<String, ArrayList<ActionPlanTask>>();
                        // First pass: registers ids for the three relation loaders, exactly as in
                        // loadAllActivities.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfActivityId);
                            _collectionContent.put(_tmpKey, null);
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfActivityId);
                            if (_collectionCallToActions.get(_tmpKey_1) == null) {
                                _collectionCallToActions.put(_tmpKey_1, new ArrayList<CallToAction>());
                            }
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfActivityId);
                            if (_collectionTasks.get(_tmpKey_2) == null) {
                                _collectionTasks.put(_tmpKey_2, new ArrayList<ActionPlanTask>());
                            }
                        }
                        // Rewind, then load all relations before building any result item.
                        _cursor.moveToPosition(-1);
                        loadActivityContents(_collectionContent);
                        loadActivityCallToActions(_collectionCallToActions);
                        loadTasksForActivities(_collectionTasks);
                        // Sized to the filtered row count, one item per row.
                        final List<ActionPlanActivityWithTasks> _result = new ArrayList<ActionPlanActivityWithTasks>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ActionPlanActivityWithTasks _item;
                            final ActivityMetadata _tmpMetadata;
                            final String _tmpActivityId;
                            if (_cursor.isNull(_cursorIndexOfActivityId)) {
                                _tmpActivityId = null;
                            } else {
                                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                            }
                            final boolean _tmpTaskExecutionOrdered;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfTaskExecutionOrdered);
                            _tmpTaskExecutionOrdered = _tmp_8 != 0;
                            final int _tmpDurationInDays;
                            _tmpDurationInDays = _cursor.getInt(_cursorIndexOfDurationInDays);
                            final List<Goal> _tmpGoals;
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfGoals)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfGoals);
                            }
                            _tmpGoals = Converters.toGoals(_tmp_9);
                            final List<Category> _tmpCategories;
                            final String _tmp_10;
                            if (_cursor.isNull(_cursorIndexOfCategories)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor.getString(_cursorIndexOfCategories);
                            }
                            _tmpCategories = Converters.toCategories(_tmp_10);
                            final DateTime _tmpDismissedAt;
                            final String _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfDismissedAt)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getString(_cursorIndexOfDismissedAt);
                            }
                            _tmpDismissedAt = Converters.fromDatetime(_tmp_11);
                            final int _tmpRank;
                            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                            final List<String> _tmpCtaIdList;
                            final String _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfCtaIdList)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getString(_cursorIndexOfCtaIdList);
                            }
                            _tmpCtaIdList = Converters.fromString(_tmp_12);
                            final DateTime _tmpFromPeriod;
                            final String _tmp_13;
                            if (_cursor.isNull(_cursorIndexOfFromPeriod)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 = _cursor.getString(_cursorIndexOfFromPeriod);
                            }
                            _tmpFromPeriod = Converters.fromDatetime(_tmp_13);
                            final DateTime _tmpToPeriod;
                            final String _tmp_14;
                            if (_cursor.isNull(_cursorIndexOfToPeriod)) {
                                _tmp_14 = null;
                            } else {
                                _tmp_14 = _cursor.getString(_cursorIndexOfToPeriod);
                            }
                            _tmpToPeriod = Converters.fromDatetime(_tmp_14);
                            final Boolean _tmpDenotesDisabled;
                            final Integer _tmp_15;
                            if (_cursor.isNull(_cursorIndexOfDenotesDisabled)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = _cursor.getInt(_cursorIndexOfDenotesDisabled);
                            }
                            if (_tmp_15 == null) {
                                _tmpDenotesDisabled = null;
                            } else {
                                _tmpDenotesDisabled = _tmp_15 != 0;
                            }
                            final boolean _tmpEligible;
                            final int _tmp_16;
                            _tmp_16 = _cursor.getInt(_cursorIndexOfEligible);
                            _tmpEligible = _tmp_16 != 0;
                            _tmpMetadata = new ActivityMetadata(_tmpActivityId,_tmpTaskExecutionOrdered,_tmpDurationInDays,_tmpGoals,_tmpCategories,_tmpDismissedAt,_tmpRank,_tmpCtaIdList,_tmpFromPeriod,_tmpToPeriod,_tmpDenotesDisabled,_tmpEligible);
                            final ActivityContent _tmpContent;
                            _tmpContent = _collectionContent.get(_cursor.getString(_cursorIndexOfActivityId));
                            final ArrayList<CallToAction> _tmpCallToActions;
                            final ArrayList<CallToAction> _tmpCallToActionsTmp;
                            _tmpCallToActionsTmp = _collectionCallToActions.get(_cursor.getString(_cursorIndexOfActivityId));
                            if (_tmpCallToActionsTmp != null) {
                                _tmpCallToActions = _tmpCallToActionsTmp;
                            } else {
                                _tmpCallToActions = new ArrayList<CallToAction>();
                            }
                            final ArrayList<ActionPlanTask> _tmpTasks;
                            final ArrayList<ActionPlanTask> _tmpTasksTmp;
                            _tmpTasksTmp = _collectionTasks.get(_cursor.getString(_cursorIndexOfActivityId));
                            if (_tmpTasksTmp != null) {
                                _tmpTasks = _tmpTasksTmp;
                            } else {
                                _tmpTasks = new ArrayList<ActionPlanTask>();
                            }
                            // Items are added in rank order because the loop follows this cursor.
                            _item = new ActionPlanActivityWithTasks(_tmpMetadata,_tmpContent,_tmpCallToActions,_tmpTasks);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The statement with its eight bound times lives as long as this Callable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Suspending one-shot read of every ActivityMetadata row, without relations or ordering.
    // CoroutinesRoom.execute runs the Callable on Room's query executor, and the cancellation
    // signal lets a cancelled coroutine stop the query. The statement is released in the finally
    // block, so it serves only this call.
    @Override
    public Object loadSavedActivities(final Continuation<? super List<ActivityMetadata>> arg0) {
        final String _sql = "SELECT * FROM ActivityMetadata";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // No transaction is opened, because this single query is not combined with other reads.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ActivityMetadata>>() {
            @Override
            public List<ActivityMetadata> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
                    final int _cursorIndexOfTaskExecutionOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "taskExecutionOrdered");
                    final int _cursorIndexOfDurationInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInDays");
                    final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                    final int _cursorIndexOfDismissedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedAt");
                    final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    final int _cursorIndexOfCtaIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "ctaIdList");
                    final int _cursorIndexOfFromPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPeriod");
                    final int _cursorIndexOfToPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "toPeriod");
                    final int _cursorIndexOfDenotesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "denotesDisabled");
                    final int _cursorIndexOfEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible");
                    // One entity per row, so the row count is the final size.
                    final List<ActivityMetadata> _result = new ArrayList<ActivityMetadata>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ActivityMetadata _item;
                        final String _tmpActivityId;
                        if (_cursor.isNull(_cursorIndexOfActivityId)) {
                            _tmpActivityId = null;
                        } else {
                            _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                        }
                        final boolean _tmpTaskExecutionOrdered;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfTaskExecutionOrdered);
                        _tmpTaskExecutionOrdered = _tmp != 0;
                        final int _tmpDurationInDays;
                        _tmpDurationInDays = _cursor.getInt(_cursorIndexOfDurationInDays);
                        final List<Goal> _tmpGoals;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGoals)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGoals);
                        }
                        _tmpGoals = Converters.toGoals(_tmp_1);
                        final List<Category> _tmpCategories;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCategories)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
                        }
                        _tmpCategories = Converters.toCategories(_tmp_2);
                        final DateTime _tmpDismissedAt;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDismissedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfDismissedAt);
                        }
                        _tmpDismissedAt = Converters.fromDatetime(_tmp_3);
                        final int _tmpRank;
                        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                        final List<String> _tmpCtaIdList;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCtaIdList)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCtaIdList);
                        }
                        _tmpCtaIdList = Converters.fromString(_tmp_4);
                        final DateTime _tmpFromPeriod;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFromPeriod)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFromPeriod);
                        }
                        _tmpFromPeriod = Converters.fromDatetime(_tmp_5);
                        final DateTime _tmpToPeriod;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfToPeriod)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfToPeriod);
                        }
                        _tmpToPeriod = Converters.fromDatetime(_tmp_6);
                        final Boolean _tmpDenotesDisabled;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfDenotesDisabled)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfDenotesDisabled);
                        }
                        if (_tmp_7 == null) {
                            _tmpDenotesDisabled = null;
                        } else {
                            _tmpDenotesDisabled = _tmp_7 != 0;
                        }
                        final boolean _tmpEligible;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfEligible);
                        _tmpEligible = _tmp_8 != 0;
                        // Built with the same column-to-argument mapping as the Flow readers.
                        _item = new ActivityMetadata(_tmpActivityId,_tmpTaskExecutionOrdered,_tmpDurationInDays,_tmpGoals,_tmpCategories,_tmpDismissedAt,_tmpRank,_tmpCtaIdList,_tmpFromPeriod,_tmpToPeriod,_tmpDenotesDisabled,_tmpEligible);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled query are both released after the single read,
                    // even if reading throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg0);
    }

    // Reports that no converter instances need to be supplied; every conversion here calls static
    // Converters methods.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Deletes all rows whose activityId is in ids, building one placeholder per id at call time.
    // An empty list gives IN (), which SQLite accepts and which matches nothing. Null entries bind
    // NULL and delete nothing.
    @Override
    public Object deleteActivityMetadataByIds(final List<String> ids, final Continuation<? super Unit> arg1) {
        // The true flag asks CoroutinesRoom to treat this call as a transaction; the Callable also
        // opens its own.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM ActivityMetadata WHERE activityId IN (");
                final int _inputSize = ids.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(") ");
                final String _sql = _stringBuilder.toString();
                // Compiled fresh for each call because the placeholder count depends on
                // ids.size(); for example, three ids produce IN (?,?,?).
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The statement is compiled and bound before the transaction begins and runs
                // inside it. The commit happens only if executeUpdateDelete returns without
                // throwing.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    // Writes one ActivityMetadata through the INSERT OR REPLACE adapter inside a transaction. An
    // insert that conflicts on a unique key replaces the stored row instead of failing.
    @Override
    public Object insert(final ActivityMetadata metadata, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The adapter binds the entity and runs its insert; the transaction commits only
                // if that returns normally.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfActivityMetadata.insert(metadata);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    // Inserts every item in the list in one transaction, so a failure part-way rolls all of them
    // back.
    @Override
    public Object insertAll(final List<ActivityMetadata> arg0, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The list overload of the adapter reuses one statement for every item.
                    __insertionAdapterOfActivityMetadata.insert(arg0);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    // Runs the interface's default processActivityMetadata body inside
    // RoomDatabaseKt.withTransaction, passing this DAO, the three lists and the transaction's
    // continuation. The DAO calls that body makes share one transaction, and if the body throws,
    // none of its changes are kept.
    @Override
    public Object processActivityMetadata(final List<ActivityMetadata> insertList,
            final List<ActivityMetadata> updateList, final List<String> deleteList,
            final Continuation<? super Unit> arg3) {
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ActivityMetadataDao.DefaultImpls.processActivityMetadata(
                ActivityMetadataDao_Impl.this, insertList, updateList, deleteList, __cont), arg3);
    }

    // Updates each entity in the list by its activityId within one transaction. An entity whose id
    // has no row is passed over without error.
    @Override
    public Object updateActivityMetadata(final List<ActivityMetadata> arg0,
            final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple binds and runs the keyed UPDATE once per entity in the list.
                    __updateAdapterOfActivityMetadata.handleMultiple(arg0);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    // Sets dismissedAt on the row with this id to the converted dateTime. A null id binds NULL,
    // which equals nothing, so no row changes; a null from the converter clears the column.
    @Override
    public Object updateDismissedFlagById(final String id, final DateTime dateTime,
            final Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement. The finally block releases it
                // even if the update throws, so later calls can acquire it again.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDismissedFlagById.acquire();
                int _argIndex = 1;
                // dateTime is bound first and id second, matching the SET and WHERE placeholders.
                final String _tmp = Converters.toDatetime(dateTime);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                // Binding happens before beginTransaction; only the execution runs inside the
                // transaction.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release comes after endTransaction, in the same finally, so the statement is
                    // returned whether the update committed or not.
                    __preparedStmtOfUpdateDismissedFlagById.release(_stmt);
                }
            }
        }, arg2);
    }
}
