/*
 * Builds the concrete Room database behind LVDatabase: it creates, drops and checks a schema of 33
 * tables, sets up change tracking, wipes all data on request and hands out one lazily built DAO
 * per accessor. createOpenHelper wraps a RoomOpenHelper delegate whose hooks Room calls as the
 * file is created, opened, migrated or checked. onOpen stores the connection, turns on foreign
 * keys and starts invalidation tracking before any user callback runs. The table names appear in
 * five places: createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables. A schema change must update all five, plus the string written to
 * room_master_table, or opening or clearing goes wrong.
 */
package com.velvevia.ccm.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velvevia.ccm.db.dao.ActivityContentDao;
import com.velvevia.ccm.db.dao.ActivityContentDao_Impl;
import com.velvevia.ccm.db.dao.ActivityMetadataDao;
import com.velvevia.ccm.db.dao.ActivityMetadataDao_Impl;
import com.velvevia.ccm.db.dao.BGReadingDao;
import com.velvevia.ccm.db.dao.BGReadingDao_Impl;
import com.velvevia.ccm.db.dao.BPReadingDao;
import com.velvevia.ccm.db.dao.BPReadingDao_Impl;
import com.velvevia.ccm.db.dao.BPStatsDao;
import com.velvevia.ccm.db.dao.BPStatsDao_Impl;
import com.velvevia.ccm.db.dao.CallToActionsDao;
import com.velvevia.ccm.db.dao.CallToActionsDao_Impl;
import com.velvevia.ccm.db.dao.CategoryDao;
import com.velvevia.ccm.db.dao.CategoryDao_Impl;
import com.velvevia.ccm.db.dao.ChallengeDao;
import com.velvevia.ccm.db.dao.ChallengeDao_Impl;
import com.velvevia.ccm.db.dao.ChallengeStatDao;
import com.velvevia.ccm.db.dao.ChallengeStatDao_Impl;
import com.velvevia.ccm.db.dao.CoachingSessionDetailDao;
import com.velvevia.ccm.db.dao.CoachingSessionDetailDao_Impl;
import com.velvevia.ccm.db.dao.CoachingSessionGoalDao;
import com.velvevia.ccm.db.dao.CoachingSessionGoalDao_Impl;
import com.velvevia.ccm.db.dao.CoachingSessionSummaryDao;
import com.velvevia.ccm.db.dao.CoachingSessionSummaryDao_Impl;
import com.velvevia.ccm.db.dao.DeviceDao;
import com.velvevia.ccm.db.dao.DeviceDao_Impl;
import com.velvevia.ccm.db.dao.DiagnosisDao;
import com.velvevia.ccm.db.dao.DiagnosisDao_Impl;
import com.velvevia.ccm.db.dao.FeatureConfigDao;
import com.velvevia.ccm.db.dao.FeatureConfigDao_Impl;
import com.velvevia.ccm.db.dao.FoodEntryDao;
import com.velvevia.ccm.db.dao.FoodEntryDao_Impl;
import com.velvevia.ccm.db.dao.GoalDao;
import com.velvevia.ccm.db.dao.GoalDao_Impl;
import com.velvevia.ccm.db.dao.HTNChallengeRevealDao;
import com.velvevia.ccm.db.dao.HTNChallengeRevealDao_Impl;
import com.velvevia.ccm.db.dao.MemberActivityDao;
import com.velvevia.ccm.db.dao.MemberActivityDao_Impl;
import com.velvevia.ccm.db.dao.ProgramDao;
import com.velvevia.ccm.db.dao.ProgramDao_Impl;
import com.velvevia.ccm.db.dao.StepRawDataDao;
import com.velvevia.ccm.db.dao.StepRawDataDao_Impl;
import com.velvevia.ccm.db.dao.StepRecordDayDao;
import com.velvevia.ccm.db.dao.StepRecordDayDao_Impl;
import com.velvevia.ccm.db.dao.SymptomCollectorButtonContentDao;
import com.velvevia.ccm.db.dao.SymptomCollectorButtonContentDao_Impl;
import com.velvevia.ccm.db.dao.SymptomCollectorScreenContentDao;
import com.velvevia.ccm.db.dao.SymptomCollectorScreenContentDao_Impl;
import com.velvevia.ccm.db.dao.TaskContentDao;
import com.velvevia.ccm.db.dao.TaskContentDao_Impl;
import com.velvevia.ccm.db.dao.TaskMetadataDao;
import com.velvevia.ccm.db.dao.TaskMetadataDao_Impl;
import com.velvevia.ccm.db.dao.TaskToActivityCrossRefDao;
import com.velvevia.ccm.db.dao.TaskToActivityCrossRefDao_Impl;
import com.velvevia.ccm.db.dao.WeightReadingDao;
import com.velvevia.ccm.db.dao.WeightReadingDao_Impl;
import com.velvevia.ccm.db.dao.WeightTargetDao;
import com.velvevia.ccm.db.dao.WeightTargetDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z3.SqlStatements;

/**
 * Final subclass of LVDatabase that supplies the schema SQL and expected table layout, the tracked
 * table list and the DAO instances. Unchecked and deprecation warnings are silenced for the whole
 * class, so new code added here will not raise those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LVDatabase_Impl extends LVDatabase {
  // Each DAO field stays null until its accessor first runs, then holds the one instance for this
  // database. The field is volatile so that the lock-free read at the top of an accessor sees a
  // fully constructed object, never a half-built one, once another thread has published it.
  public volatile BPReadingDao _bPReadingDao;

  public volatile ChallengeStatDao _challengeStatDao;

  public volatile ChallengeDao _challengeDao;

  public volatile ProgramDao _programDao;

  public volatile DiagnosisDao _diagnosisDao;

  // Filled by htnChallengeRevealDao(); the accessor name uses lower-case "htn" while the field
  // keeps the capitalised prefix, so search by field name when tracing.
  public volatile HTNChallengeRevealDao _hTNChallengeRevealDao;

  public volatile BGReadingDao _bGReadingDao;

  public volatile BPStatsDao _bPStatsDao;

  public volatile StepRecordDayDao _stepRecordDayDao;

  public volatile WeightReadingDao _weightReadingDao;

  public volatile WeightTargetDao _weightTargetDao;

  public volatile StepRawDataDao _stepRawDataDao;

  public volatile FoodEntryDao _foodEntryDao;

  public volatile FeatureConfigDao _featureConfigDao;

  public volatile DeviceDao _deviceDao;

  public volatile ActivityMetadataDao _activityMetadataDao;

  public volatile ActivityContentDao _activityContentDao;

  public volatile TaskMetadataDao _taskMetadataDao;

  public volatile TaskContentDao _taskContentDao;

  // Filled only by goalDao(); there are separate GoalMetadata and GoalContent tables but just this
  // one goal DAO field.
  public volatile GoalDao _goalDao;

  // Filled by ctaDao(), not by a method named after the field, so a search for callToActionsDao()
  // finds nothing.
  public volatile CallToActionsDao _callToActionsDao;

  public volatile MemberActivityDao _memberActivityDao;

  public volatile TaskToActivityCrossRefDao _taskToActivityCrossRefDao;

  public volatile CategoryDao _categoryDao;

  public volatile CoachingSessionSummaryDao _coachingSessionSummaryDao;

  public volatile CoachingSessionDetailDao _coachingSessionDetailDao;

  public volatile CoachingSessionGoalDao _coachingSessionGoalDao;

  public volatile SymptomCollectorScreenContentDao _symptomCollectorScreenContentDao;

  public volatile SymptomCollectorButtonContentDao _symptomCollectorButtonContentDao;

  // Builds the SupportSQLiteOpenHelper that Room opens the file through. The result is a
  // RoomOpenHelper wrapping the delegate below. The helper's callbacks run the schema creation,
  // validation and open hooks in this class, so none of them run until the helper actually opens
  // the database.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built with schema version 16. After the delegate body come two strings for
    // RoomOpenHelper: the first matches the value inserted into room_master_table in
    // createAllTables. Changing the schema without changing both this version and that string
    // would leave Room checking an existing file against the wrong expectations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      // Runs on a brand-new database file to build every table, index and the room_master_table
      // bookkeeping table. Each statement uses IF NOT EXISTS, so a second run over tables that
      // already exist leaves them and their rows untouched rather than failing.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // First batch: StepRawData has a four-column composite key (startTime, endTime, source,
        // sourceId), so two rows for the same interval from different sources can coexist.
        // BPReading's id is AUTOINCREMENT, so SQLite assigns it and never reuses one from a
        // deleted row.
        SqlStatements.executeAll(_db, "CREATE TABLE IF NOT EXISTS `StepRawData` (`startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `source` TEXT NOT NULL, `value` INTEGER NOT NULL, `sourceId` TEXT NOT NULL, `sourceManufacturer` TEXT, `deviceType` TEXT, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`startTime`, `endTime`, `source`, `sourceId`))", "CREATE TABLE IF NOT EXISTS `WeightTarget` (`id` INTEGER NOT NULL, `type` TEXT, `weight` INTEGER NOT NULL, `lowestTarget` INTEGER, `achievedWeightId` INTEGER, `timestamp` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `WeightReading` (`id` INTEGER NOT NULL, `weight` REAL NOT NULL, `timestamp` TEXT, `provider` TEXT, `isIrregular` INTEGER NOT NULL, `isDirty` INTEGER NOT NULL, `isFake` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `BPReading` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bpId` INTEGER, `systolic` INTEGER NOT NULL, `diastolic` INTEGER NOT NULL, `heartRate` INTEGER NOT NULL, `meanArterial` INTEGER NOT NULL, `readingTime` TEXT, `deviceMacAddr` TEXT, `phoneConnectionTime` TEXT, `measurementStatus` TEXT, `isValid` INTEGER NOT NULL, `isUploadedWithin24Hours` INTEGER NOT NULL, `isBackgroundUpload` INTEGER NOT NULL, `isBaselineCheck` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `message_readingId` INTEGER, `message_acknowledgement` TEXT, `message_tip` TEXT, `message_link_text` TEXT, `message_link_location` TEXT)");
        // The unique index on BPReading.bpId is listed after BPReading was created in the previous
        // batch; a CREATE INDEX naming a table that does not yet exist would fail. Because bpId is
        // nullable, SQLite lets many rows hold NULL there; uniqueness only binds non-null values.
        SqlStatements.executeAll(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_BPReading_bpId` ON `BPReading` (`bpId`)", "CREATE TABLE IF NOT EXISTS `Challenge` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `rankInCategory` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `substeps` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `introduction` TEXT, `welcomeMsg` TEXT, `duration` TEXT, `gracePeriod` TEXT, `badgeImgUrl` TEXT, `archived` INTEGER NOT NULL, `challengeDataType` TEXT, `reassignAfterExpire` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `ChallengeStat` (`challengeId` INTEGER NOT NULL, `stepsCompleted` INTEGER NOT NULL, `substepsCompleted` INTEGER NOT NULL, `progressMsg` TEXT, `state` TEXT, `timeStart` TEXT, `timeEnd` TEXT, `timeGraceEnd` TEXT, PRIMARY KEY(`challengeId`))", "CREATE TABLE IF NOT EXISTS `HTNChallengeReveal` (`challengeId` INTEGER NOT NULL, `endingMessage` TEXT, `countsBPInRange` INTEGER NOT NULL, `countsBPOutRange` INTEGER NOT NULL, `isControlled` INTEGER NOT NULL, `systolic_average` REAL, `systolic_highest` INTEGER, `systolic_lowest` INTEGER, `diastolic_average` REAL, `diastolic_highest` INTEGER, `diastolic_lowest` INTEGER, `max_reading_systolic` INTEGER, `max_reading_diastolic` INTEGER, `min_reading_systolic` INTEGER, `min_reading_diastolic` INTEGER, PRIMARY KEY(`challengeId`))");
        // BPStats is keyed by (timeSpan, startTime), so one row exists per span kind and start.
        // StepRecordDay is keyed by (yearMonthDayId, source), so the same day can hold one row per
        // source. Diagnosis is keyed by type alone, so a second insert of the same type collides.
        SqlStatements.executeAll(_db, "CREATE TABLE IF NOT EXISTS `Diagnosis` (`type` TEXT NOT NULL, `variant` TEXT NOT NULL, PRIMARY KEY(`type`))", "CREATE TABLE IF NOT EXISTS `BGReading` (`id` INTEGER NOT NULL, `value` INTEGER NOT NULL, `timestamp` TEXT, `dateTime` TEXT, `isControl` INTEGER NOT NULL, `source` INTEGER NOT NULL, `eatCode` INTEGER NOT NULL, `feelingCode` INTEGER NOT NULL, `carb` INTEGER NOT NULL, `note` TEXT, `mealCode` INTEGER NOT NULL, `mealTimeRelation` INTEGER NOT NULL, `insulinShort` INTEGER NOT NULL, `insulinLong` INTEGER NOT NULL, `insulinPremix` INTEGER NOT NULL, `isOORHigh` INTEGER NOT NULL, `isOORLow` INTEGER NOT NULL, `adaTargetRangeStatus` INTEGER NOT NULL, `deviceBrandName` TEXT, `deviceModelName` TEXT, `deviceId` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `BPStats` (`timeSpan` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT, `systolic_average` REAL, `systolic_highest` INTEGER, `systolic_lowest` INTEGER, `diastolic_average` REAL, `diastolic_highest` INTEGER, `diastolic_lowest` INTEGER, `heart_rate_average` REAL, `heart_rate_highest` INTEGER, `heart_rate_lowest` INTEGER, PRIMARY KEY(`timeSpan`, `startTime`))", "CREATE TABLE IF NOT EXISTS `StepRecordDay` (`yearMonthDayId` INTEGER NOT NULL, `stepId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `isSycned` INTEGER NOT NULL, `source` TEXT NOT NULL, `sourceId` TEXT, `sourceManufacturer` TEXT, `deviceType` TEXT, `needsMinuteData` INTEGER NOT NULL, PRIMARY KEY(`yearMonthDayId`, `source`))");
        // Device uses a three-column key (program, deviceBundle, deviceFamily); deviceCategory and
        // mode are required but not part of the key, so two rows differing only in category clash.
        // Program and FeatureConfig are keyed by their name column.
        SqlStatements.executeAll(_db, "CREATE TABLE IF NOT EXISTS `Program` (`name` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`name`))", "CREATE TABLE IF NOT EXISTS `FoodEntry` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `note` TEXT, `mealTag` INTEGER, `uploadTime` TEXT, `deleteTime` TEXT, `updateTime` TEXT, `createTime` TEXT, `imageCaptureTime` TEXT, `imageFormat` INTEGER, `nutritionix_foodId` INTEGER, `nutritionix_foodName` TEXT, `nutritionix_foodType` INTEGER, `nutritionix_portionQuantity` REAL, `nutritionix_portionUnit` TEXT, `nutritionix_id` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `FeatureConfig` (`name` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`name`))", "CREATE TABLE IF NOT EXISTS `Device` (`program` TEXT NOT NULL, `deviceCategory` TEXT NOT NULL, `deviceBundle` TEXT NOT NULL, `deviceFamily` TEXT NOT NULL, `mode` TEXT NOT NULL, PRIMARY KEY(`program`, `deviceBundle`, `deviceFamily`))");
        // Columns such as goals, categories, ctaIdList, resources and taskProperties are plain
        // TEXT, so any list-like value must be turned into a string before it is stored here.
        SqlStatements.executeAll(_db, "CREATE TABLE IF NOT EXISTS `ActivityMetadata` (`activityId` TEXT NOT NULL, `taskExecutionOrdered` INTEGER NOT NULL, `durationInDays` INTEGER NOT NULL, `goals` TEXT, `categories` TEXT, `dismissedAt` TEXT, `rank` INTEGER NOT NULL, `ctaIdList` TEXT, `fromPeriod` TEXT, `toPeriod` TEXT, `denotesDisabled` INTEGER, `eligible` INTEGER NOT NULL, PRIMARY KEY(`activityId`))", "CREATE TABLE IF NOT EXISTS `ActivityContent` (`activityId` TEXT NOT NULL, `title` TEXT NOT NULL, `pitchText` TEXT, `description` TEXT, `motivationText` TEXT, `imageFileName` TEXT, `resources` TEXT, `taskProperties` TEXT, `callToActions` TEXT, PRIMARY KEY(`activityId`))", "CREATE TABLE IF NOT EXISTS `Category` (`categoryId` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`categoryId`))", "CREATE TABLE IF NOT EXISTS `TaskMetadata` (`taskId` TEXT NOT NULL, `selfReported` INTEGER NOT NULL, `totalActionCount` INTEGER NOT NULL, `durationInDays` INTEGER NOT NULL, `noOfTimes` INTEGER NOT NULL, `noOfDays` INTEGER NOT NULL, `expectUserComment` INTEGER NOT NULL, `ctaIdList` TEXT, `fromPeriod` TEXT, `toPeriod` TEXT, `denotesDisabled` INTEGER, PRIMARY KEY(`taskId`))");
        // GoalMetadata and GoalContent are separate tables both keyed by goalId, so one goal can
        // have a row in each with matching keys, but nothing in this schema links them.
        SqlStatements.executeAll(_db, "CREATE TABLE IF NOT EXISTS `TaskContent` (`taskId` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `placeholderText` TEXT NOT NULL, `callToActions` TEXT, PRIMARY KEY(`taskId`))", "CREATE TABLE IF NOT EXISTS `GoalMetadata` (`goalId` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`goalId`))", "CREATE TABLE IF NOT EXISTS `GoalContent` (`goalId` TEXT NOT NULL, `title` TEXT NOT NULL, `imageFileName` TEXT, `bgColor` TEXT NOT NULL, PRIMARY KEY(`goalId`))", "CREATE TABLE IF NOT EXISTS `CallToActions` (`ctaId` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `actionUrl` TEXT, `action` TEXT NOT NULL, PRIMARY KEY(`ctaId`))");
        // The cross-reference table's composite key (activityId, taskId) forbids duplicate pairs.
        // A separate index on taskId serves lookups by the second key column, which the composite
        // key cannot lead with. MemberActivity keeps activityId as a plain column, indexed in the
        // next batch.
        SqlStatements.executeAll(_db, "CREATE TABLE IF NOT EXISTS `TasksToActivityCrossReference` (`activityId` TEXT NOT NULL, `taskId` TEXT NOT NULL, PRIMARY KEY(`activityId`, `taskId`))", "CREATE INDEX IF NOT EXISTS `index_TasksToActivityCrossReference_activityId` ON `TasksToActivityCrossReference` (`activityId`)", "CREATE INDEX IF NOT EXISTS `index_TasksToActivityCrossReference_taskId` ON `TasksToActivityCrossReference` (`taskId`)", "CREATE TABLE IF NOT EXISTS `MemberActivity` (`memberActivityId` TEXT NOT NULL, `activityId` TEXT NOT NULL, `currentTaskId` TEXT, `status` TEXT NOT NULL, `signupDate` TEXT NOT NULL, `lastUpdatedTime` TEXT NOT NULL, `endDate` TEXT, `cardDismissed` INTEGER NOT NULL, PRIMARY KEY(`memberActivityId`))");
        // Each index here is created right after, or one batch after, the table it covers.
        // MemberTask is keyed by (memberTaskId, memberActivityId), so the same memberTaskId may
        // repeat under different member activities; it also gets indexes on taskId and status for
        // filtering.
        SqlStatements.executeAll(_db, "CREATE INDEX IF NOT EXISTS `index_MemberActivity_activityId` ON `MemberActivity` (`activityId`)", "CREATE TABLE IF NOT EXISTS `MemberTask` (`memberTaskId` TEXT NOT NULL, `memberActivityId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `executionOrder` INTEGER NOT NULL, `status` TEXT NOT NULL, `achievedOn` TEXT, `comments` TEXT, `dayMetrics` TEXT, PRIMARY KEY(`memberTaskId`, `memberActivityId`))", "CREATE INDEX IF NOT EXISTS `index_MemberTask_taskId` ON `MemberTask` (`taskId`)", "CREATE INDEX IF NOT EXISTS `index_MemberTask_status` ON `MemberTask` (`status`)");
        // Both CTA cross-reference tables use a composite key of their two ids, so linking the
        // same pair twice is a key conflict rather than a second row.
        SqlStatements.executeAll(_db, "CREATE TABLE IF NOT EXISTS `ActivityToCTACrossReference` (`activityId` TEXT NOT NULL, `ctaId` TEXT NOT NULL, PRIMARY KEY(`activityId`, `ctaId`))", "CREATE INDEX IF NOT EXISTS `index_ActivityToCTACrossReference_activityId` ON `ActivityToCTACrossReference` (`activityId`)", "CREATE INDEX IF NOT EXISTS `index_ActivityToCTACrossReference_ctaId` ON `ActivityToCTACrossReference` (`ctaId`)", "CREATE TABLE IF NOT EXISTS `TaskToCTACrossReference` (`taskId` TEXT NOT NULL, `ctaId` TEXT NOT NULL, PRIMARY KEY(`taskId`, `ctaId`))");
        // CoachingSessionDetail shares its key caseId with CoachingSessionSummary and references
        // it with ON DELETE CASCADE. Deleting a summary row therefore removes its detail row, but
        // only on connections where onOpen has turned foreign keys on.
        SqlStatements.executeAll(_db, "CREATE INDEX IF NOT EXISTS `index_TaskToCTACrossReference_taskId` ON `TaskToCTACrossReference` (`taskId`)", "CREATE INDEX IF NOT EXISTS `index_TaskToCTACrossReference_ctaId` ON `TaskToCTACrossReference` (`ctaId`)", "CREATE TABLE IF NOT EXISTS `CoachingSessionSummary` (`caseId` TEXT NOT NULL, `title` TEXT NOT NULL, `sessionTime` INTEGER NOT NULL, PRIMARY KEY(`caseId`))", "CREATE TABLE IF NOT EXISTS `CoachingSessionDetail` (`caseId` TEXT NOT NULL, `title` TEXT NOT NULL, `sessionTime` INTEGER NOT NULL, `coachName` TEXT, `status` TEXT NOT NULL, `statusTime` INTEGER NOT NULL, `topics` TEXT, `resources` TEXT, PRIMARY KEY(`caseId`), FOREIGN KEY(`caseId`) REFERENCES `CoachingSessionSummary`(`caseId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // CoachingSessionGoal points at a summary through sessionCaseId, with cascade delete, so
        // removing a summary removes all goals for that case. room_master_table is created last,
        // just before the row that records which schema this file was built for.
        SqlStatements.executeAll(_db, "CREATE TABLE IF NOT EXISTS `CoachingSessionGoal` (`goalId` TEXT NOT NULL, `sessionCaseId` TEXT NOT NULL, `category` TEXT NOT NULL, `detail` TEXT, `status` TEXT NOT NULL, `statusDate` INTEGER NOT NULL, PRIMARY KEY(`goalId`), FOREIGN KEY(`sessionCaseId`) REFERENCES `CoachingSessionSummary`(`caseId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `SymptomCollectorScreenContent` (`screenId` TEXT NOT NULL, `screenType` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `ctaText` TEXT, `dialogText` TEXT, `imageUri` TEXT, PRIMARY KEY(`screenId`))", "CREATE TABLE IF NOT EXISTS `SymptomCollectorButtonContent` (`buttonId` TEXT NOT NULL, `text` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`buttonId`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 is the primary key, so INSERT OR REPLACE always leaves exactly one row,
        // overwriting any earlier value. The string must match the first string handed to
        // RoomOpenHelper, or the check on the next open will not match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '036eb04f10d6d462d3ce42ca4443875a')");
      }

      // Called when Room discards the old schema during destructive migration. Every entity table
      // is dropped, but room_master_table is not. Indexes need no separate DROP because SQLite
      // removes a table's indexes along with it.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Drops run in batches of four, in the same table order used in createAllTables; IF EXISTS
        // lets the step succeed on a file where some tables were never created.
        SqlStatements.executeAll(_db, "DROP TABLE IF EXISTS `StepRawData`", "DROP TABLE IF EXISTS `WeightTarget`", "DROP TABLE IF EXISTS `WeightReading`", "DROP TABLE IF EXISTS `BPReading`");
        SqlStatements.executeAll(_db, "DROP TABLE IF EXISTS `Challenge`", "DROP TABLE IF EXISTS `ChallengeStat`", "DROP TABLE IF EXISTS `HTNChallengeReveal`", "DROP TABLE IF EXISTS `Diagnosis`");
        SqlStatements.executeAll(_db, "DROP TABLE IF EXISTS `BGReading`", "DROP TABLE IF EXISTS `BPStats`", "DROP TABLE IF EXISTS `StepRecordDay`", "DROP TABLE IF EXISTS `Program`");
        SqlStatements.executeAll(_db, "DROP TABLE IF EXISTS `FoodEntry`", "DROP TABLE IF EXISTS `FeatureConfig`", "DROP TABLE IF EXISTS `Device`", "DROP TABLE IF EXISTS `ActivityMetadata`");
        SqlStatements.executeAll(_db, "DROP TABLE IF EXISTS `ActivityContent`", "DROP TABLE IF EXISTS `Category`", "DROP TABLE IF EXISTS `TaskMetadata`", "DROP TABLE IF EXISTS `TaskContent`");
        SqlStatements.executeAll(_db, "DROP TABLE IF EXISTS `GoalMetadata`", "DROP TABLE IF EXISTS `GoalContent`", "DROP TABLE IF EXISTS `CallToActions`", "DROP TABLE IF EXISTS `TasksToActivityCrossReference`");
        SqlStatements.executeAll(_db, "DROP TABLE IF EXISTS `MemberActivity`", "DROP TABLE IF EXISTS `MemberTask`", "DROP TABLE IF EXISTS `ActivityToCTACrossReference`", "DROP TABLE IF EXISTS `TaskToCTACrossReference`");
        SqlStatements.executeAll(_db, "DROP TABLE IF EXISTS `CoachingSessionSummary`", "DROP TABLE IF EXISTS `CoachingSessionDetail`", "DROP TABLE IF EXISTS `CoachingSessionGoal`", "DROP TABLE IF EXISTS `SymptomCollectorScreenContent`");
        // The 33rd table is dropped on its own, since the batches above hold four each.
        _db.execSQL("DROP TABLE IF EXISTS `SymptomCollectorButtonContent`");
        // Callbacks registered on the builder hear about the destructive migration only after
        // every table is gone; mCallbacks may be null when none were added, hence the guard. The
        // size is read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, just after createAllTables on a new file, and only forwards to each registered
      // callback's onCreate; nothing here adds rows, so a new database starts empty unless a
      // callback fills it.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration. The order matters: the connection is
      // stored first, then foreign keys are enabled, then tracking is set up, and user callbacks
      // run last so they see a fully prepared database.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stores the open connection in the superclass field so later calls through the database
        // use this handle.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off per connection by default. Without this line
        // the two cascade deletes on CoachingSessionSummary would silently do nothing and child
        // rows would be left orphaned.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection so writes to the tables listed in
        // createInvalidationTracker notify observers; it must run before callbacks that might
        // write data.
        internalInitInvalidationTracker(_db);
        // Each callback's onOpen receives the same connection, in registration order, after the
        // foreign-key and tracker setup above.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, Room's FTS sync triggers are dropped so migration SQL works on
      // plain tables; this schema declares no FTS tables, so the shadow-table map in
      // createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing needs restoring once migrations finish.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Checks the live database against the layout the entities expect, one table at a time in
      // the same order as createAllTables. It returns on the first table that differs, with a
      // message naming that table's entity class and printing both the expected and the found
      // layout. RoomOpenHelper then rejects the open instead of letting DAOs run against a wrong
      // schema. If every table matches, validation succeeds.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Map sized to the column count. In each Column, the boolean is NOT NULL and the integer
        // is the column's place in the primary key, with 0 meaning not in the key. Here
        // startTime=1, endTime=2, source=3, sourceId=4 mirrors PRIMARY KEY(startTime, endTime,
        // source, sourceId); swapping two of those numbers would fail validation.
        final HashMap<String, TableInfo.Column> _columnsStepRawData = new HashMap<String, TableInfo.Column>(8);
        _columnsStepRawData.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRawData.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRawData.put("source", new TableInfo.Column("source", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRawData.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRawData.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRawData.put("sourceManufacturer", new TableInfo.Column("sourceManufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRawData.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRawData.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because StepRawData has no foreign keys or extra indexes; an index
        // added to the table in SQL without being listed here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepRawData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepRawData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepRawData = new TableInfo("StepRawData", _columnsStepRawData, _foreignKeysStepRawData, _indicesStepRawData);
        // Reads the table's actual columns, keys and indexes from the open database; for a missing
        // table the result has no columns, so the comparison below fails rather than throwing.
        final TableInfo _existingStepRawData = TableInfo.read(_db, "StepRawData");
        // Compares name, columns, foreign keys and indexes together; the first mismatch stops
        // validation, so later tables are not checked in that run.
        if (!_infoStepRawData.equals(_existingStepRawData)) {
          return new RoomOpenHelper.ValidationResult(false, "StepRawData(com.velvevia.ccm.db.entity.StepRawData).\n"
                  + " Expected:\n" + _infoStepRawData + "\n"
                  + " Found:\n" + _existingStepRawData);
        }
        // WeightTarget: id is the sole key (position 1); weight is required INTEGER while
        // lowestTarget and achievedWeightId are nullable, matching the CREATE TABLE text.
        final HashMap<String, TableInfo.Column> _columnsWeightTarget = new HashMap<String, TableInfo.Column>(6);
        _columnsWeightTarget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightTarget.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightTarget.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightTarget.put("lowestTarget", new TableInfo.Column("lowestTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightTarget.put("achievedWeightId", new TableInfo.Column("achievedWeightId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightTarget.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightTarget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeightTarget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightTarget = new TableInfo("WeightTarget", _columnsWeightTarget, _foreignKeysWeightTarget, _indicesWeightTarget);
        final TableInfo _existingWeightTarget = TableInfo.read(_db, "WeightTarget");
        if (!_infoWeightTarget.equals(_existingWeightTarget)) {
          return new RoomOpenHelper.ValidationResult(false, "WeightTarget(com.velvevia.ccm.db.entity.WeightTarget).\n"
                  + " Expected:\n" + _infoWeightTarget + "\n"
                  + " Found:\n" + _existingWeightTarget);
        }
        // WeightReading stores weight as REAL, unlike WeightTarget's INTEGER weight; declaring it
        // INTEGER here would break the match against the REAL column in the file.
        final HashMap<String, TableInfo.Column> _columnsWeightReading = new HashMap<String, TableInfo.Column>(7);
        _columnsWeightReading.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightReading.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightReading.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightReading.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightReading.put("isIrregular", new TableInfo.Column("isIrregular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightReading.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightReading.put("isFake", new TableInfo.Column("isFake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightReading = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeightReading = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightReading = new TableInfo("WeightReading", _columnsWeightReading, _foreignKeysWeightReading, _indicesWeightReading);
        final TableInfo _existingWeightReading = TableInfo.read(_db, "WeightReading");
        if (!_infoWeightReading.equals(_existingWeightReading)) {
          return new RoomOpenHelper.ValidationResult(false, "WeightReading(com.velvevia.ccm.db.entity.WeightReading).\n"
                  + " Expected:\n" + _infoWeightReading + "\n"
                  + " Found:\n" + _existingWeightReading);
        }
        // BPReading expects 20 columns. The id column is key position 1 even though SQL declares
        // it inline as INTEGER PRIMARY KEY AUTOINCREMENT. The five message_ columns are all
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsBPReading = new HashMap<String, TableInfo.Column>(20);
        _columnsBPReading.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("bpId", new TableInfo.Column("bpId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("systolic", new TableInfo.Column("systolic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("diastolic", new TableInfo.Column("diastolic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("meanArterial", new TableInfo.Column("meanArterial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("readingTime", new TableInfo.Column("readingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("deviceMacAddr", new TableInfo.Column("deviceMacAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("phoneConnectionTime", new TableInfo.Column("phoneConnectionTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("measurementStatus", new TableInfo.Column("measurementStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("isUploadedWithin24Hours", new TableInfo.Column("isUploadedWithin24Hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("isBackgroundUpload", new TableInfo.Column("isBackgroundUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("isBaselineCheck", new TableInfo.Column("isBaselineCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("message_readingId", new TableInfo.Column("message_readingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("message_acknowledgement", new TableInfo.Column("message_acknowledgement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("message_tip", new TableInfo.Column("message_tip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("message_link_text", new TableInfo.Column("message_link_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPReading.put("message_link_location", new TableInfo.Column("message_link_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBPReading = new HashSet<TableInfo.ForeignKey>(0);
        // Exactly one index is expected: index_BPReading_bpId, unique, on bpId ascending; the true
        // argument must match the UNIQUE in the CREATE INDEX statement.
        final HashSet<TableInfo.Index> _indicesBPReading = new HashSet<TableInfo.Index>(1);
        _indicesBPReading.add(new TableInfo.Index("index_BPReading_bpId", true, Arrays.asList("bpId"), Arrays.asList("ASC")));
        final TableInfo _infoBPReading = new TableInfo("BPReading", _columnsBPReading, _foreignKeysBPReading, _indicesBPReading);
        final TableInfo _existingBPReading = TableInfo.read(_db, "BPReading");
        if (!_infoBPReading.equals(_existingBPReading)) {
          return new RoomOpenHelper.ValidationResult(false, "BPReading(com.velvevia.ccm.db.entity.BPReading).\n"
                  + " Expected:\n" + _infoBPReading + "\n"
                  + " Found:\n" + _existingBPReading);
        }
        // Challenge expects 15 columns with id as the key; the numeric fields steps, substeps,
        // archived and reassignAfterExpire are NOT NULL while the text fields may be null.
        final HashMap<String, TableInfo.Column> _columnsChallenge = new HashMap<String, TableInfo.Column>(15);
        _columnsChallenge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("rankInCategory", new TableInfo.Column("rankInCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("substeps", new TableInfo.Column("substeps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("welcomeMsg", new TableInfo.Column("welcomeMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("gracePeriod", new TableInfo.Column("gracePeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("badgeImgUrl", new TableInfo.Column("badgeImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("challengeDataType", new TableInfo.Column("challengeDataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("reassignAfterExpire", new TableInfo.Column("reassignAfterExpire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallenge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallenge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallenge = new TableInfo("Challenge", _columnsChallenge, _foreignKeysChallenge, _indicesChallenge);
        final TableInfo _existingChallenge = TableInfo.read(_db, "Challenge");
        if (!_infoChallenge.equals(_existingChallenge)) {
          return new RoomOpenHelper.ValidationResult(false, "Challenge(com.velvevia.ccm.db.entity.Challenge).\n"
                  + " Expected:\n" + _infoChallenge + "\n"
                  + " Found:\n" + _existingChallenge);
        }
        // ChallengeStat is keyed by challengeId alone, so it holds at most one stats row per
        // challenge id.
        final HashMap<String, TableInfo.Column> _columnsChallengeStat = new HashMap<String, TableInfo.Column>(8);
        _columnsChallengeStat.put("challengeId", new TableInfo.Column("challengeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStat.put("stepsCompleted", new TableInfo.Column("stepsCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStat.put("substepsCompleted", new TableInfo.Column("substepsCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStat.put("progressMsg", new TableInfo.Column("progressMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStat.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStat.put("timeStart", new TableInfo.Column("timeStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStat.put("timeEnd", new TableInfo.Column("timeEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeStat.put("timeGraceEnd", new TableInfo.Column("timeGraceEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeStat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeStat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeStat = new TableInfo("ChallengeStat", _columnsChallengeStat, _foreignKeysChallengeStat, _indicesChallengeStat);
        final TableInfo _existingChallengeStat = TableInfo.read(_db, "ChallengeStat");
        if (!_infoChallengeStat.equals(_existingChallengeStat)) {
          return new RoomOpenHelper.ValidationResult(false, "ChallengeStat(com.velvevia.ccm.db.entity.ChallengeStat).\n"
                  + " Expected:\n" + _infoChallengeStat + "\n"
                  + " Found:\n" + _existingChallengeStat);
        }
        // HTNChallengeReveal: the systolic_, diastolic_, max_reading_ and min_reading_ columns are
        // all nullable, while the two counts and isControlled are required.
        final HashMap<String, TableInfo.Column> _columnsHTNChallengeReveal = new HashMap<String, TableInfo.Column>(15);
        _columnsHTNChallengeReveal.put("challengeId", new TableInfo.Column("challengeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("endingMessage", new TableInfo.Column("endingMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("countsBPInRange", new TableInfo.Column("countsBPInRange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("countsBPOutRange", new TableInfo.Column("countsBPOutRange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("isControlled", new TableInfo.Column("isControlled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("systolic_average", new TableInfo.Column("systolic_average", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("systolic_highest", new TableInfo.Column("systolic_highest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("systolic_lowest", new TableInfo.Column("systolic_lowest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("diastolic_average", new TableInfo.Column("diastolic_average", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("diastolic_highest", new TableInfo.Column("diastolic_highest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("diastolic_lowest", new TableInfo.Column("diastolic_lowest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("max_reading_systolic", new TableInfo.Column("max_reading_systolic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("max_reading_diastolic", new TableInfo.Column("max_reading_diastolic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("min_reading_systolic", new TableInfo.Column("min_reading_systolic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHTNChallengeReveal.put("min_reading_diastolic", new TableInfo.Column("min_reading_diastolic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHTNChallengeReveal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHTNChallengeReveal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHTNChallengeReveal = new TableInfo("HTNChallengeReveal", _columnsHTNChallengeReveal, _foreignKeysHTNChallengeReveal, _indicesHTNChallengeReveal);
        final TableInfo _existingHTNChallengeReveal = TableInfo.read(_db, "HTNChallengeReveal");
        if (!_infoHTNChallengeReveal.equals(_existingHTNChallengeReveal)) {
          return new RoomOpenHelper.ValidationResult(false, "HTNChallengeReveal(com.velvevia.ccm.db.entity.HTNChallengeReveal).\n"
                  + " Expected:\n" + _infoHTNChallengeReveal + "\n"
                  + " Found:\n" + _existingHTNChallengeReveal);
        }
        // Diagnosis has two required TEXT columns, with type as the key.
        final HashMap<String, TableInfo.Column> _columnsDiagnosis = new HashMap<String, TableInfo.Column>(2);
        _columnsDiagnosis.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosis.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiagnosis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiagnosis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiagnosis = new TableInfo("Diagnosis", _columnsDiagnosis, _foreignKeysDiagnosis, _indicesDiagnosis);
        final TableInfo _existingDiagnosis = TableInfo.read(_db, "Diagnosis");
        if (!_infoDiagnosis.equals(_existingDiagnosis)) {
          return new RoomOpenHelper.ValidationResult(false, "Diagnosis(com.velvevia.ccm.db.entity.Diagnosis).\n"
                  + " Expected:\n" + _infoDiagnosis + "\n"
                  + " Found:\n" + _existingDiagnosis);
        }
        // BGReading expects 21 columns; every INTEGER code or flag is NOT NULL, while timestamp,
        // dateTime, note and the three device text columns may be null.
        final HashMap<String, TableInfo.Column> _columnsBGReading = new HashMap<String, TableInfo.Column>(21);
        _columnsBGReading.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("isControl", new TableInfo.Column("isControl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("eatCode", new TableInfo.Column("eatCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("feelingCode", new TableInfo.Column("feelingCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("carb", new TableInfo.Column("carb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("mealCode", new TableInfo.Column("mealCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("mealTimeRelation", new TableInfo.Column("mealTimeRelation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("insulinShort", new TableInfo.Column("insulinShort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("insulinLong", new TableInfo.Column("insulinLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("insulinPremix", new TableInfo.Column("insulinPremix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("isOORHigh", new TableInfo.Column("isOORHigh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("isOORLow", new TableInfo.Column("isOORLow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("adaTargetRangeStatus", new TableInfo.Column("adaTargetRangeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("deviceBrandName", new TableInfo.Column("deviceBrandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("deviceModelName", new TableInfo.Column("deviceModelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGReading.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBGReading = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBGReading = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBGReading = new TableInfo("BGReading", _columnsBGReading, _foreignKeysBGReading, _indicesBGReading);
        final TableInfo _existingBGReading = TableInfo.read(_db, "BGReading");
        if (!_infoBGReading.equals(_existingBGReading)) {
          return new RoomOpenHelper.ValidationResult(false, "BGReading(com.velvevia.ccm.db.entity.BGReading).\n"
                  + " Expected:\n" + _infoBGReading + "\n"
                  + " Found:\n" + _existingBGReading);
        }
        // BPStats key positions: timeSpan=1, startTime=2, matching PRIMARY KEY(timeSpan,
        // startTime); endTime and every statistic column are nullable.
        final HashMap<String, TableInfo.Column> _columnsBPStats = new HashMap<String, TableInfo.Column>(12);
        _columnsBPStats.put("timeSpan", new TableInfo.Column("timeSpan", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("systolic_average", new TableInfo.Column("systolic_average", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("systolic_highest", new TableInfo.Column("systolic_highest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("systolic_lowest", new TableInfo.Column("systolic_lowest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("diastolic_average", new TableInfo.Column("diastolic_average", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("diastolic_highest", new TableInfo.Column("diastolic_highest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("diastolic_lowest", new TableInfo.Column("diastolic_lowest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("heart_rate_average", new TableInfo.Column("heart_rate_average", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("heart_rate_highest", new TableInfo.Column("heart_rate_highest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBPStats.put("heart_rate_lowest", new TableInfo.Column("heart_rate_lowest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBPStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBPStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBPStats = new TableInfo("BPStats", _columnsBPStats, _foreignKeysBPStats, _indicesBPStats);
        final TableInfo _existingBPStats = TableInfo.read(_db, "BPStats");
        if (!_infoBPStats.equals(_existingBPStats)) {
          return new RoomOpenHelper.ValidationResult(false, "BPStats(com.velvevia.ccm.db.entity.BPStats).\n"
                  + " Expected:\n" + _infoBPStats + "\n"
                  + " Found:\n" + _existingBPStats);
        }
        // StepRecordDay: yearMonthDayId is key position 1 and source position 2, even though
        // source is the fifth column declared; key order, not column order, sets these numbers.
        // The column is spelled isSycned in both SQL and here.
        final HashMap<String, TableInfo.Column> _columnsStepRecordDay = new HashMap<String, TableInfo.Column>(9);
        _columnsStepRecordDay.put("yearMonthDayId", new TableInfo.Column("yearMonthDayId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRecordDay.put("stepId", new TableInfo.Column("stepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRecordDay.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRecordDay.put("isSycned", new TableInfo.Column("isSycned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRecordDay.put("source", new TableInfo.Column("source", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRecordDay.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRecordDay.put("sourceManufacturer", new TableInfo.Column("sourceManufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRecordDay.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepRecordDay.put("needsMinuteData", new TableInfo.Column("needsMinuteData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepRecordDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepRecordDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepRecordDay = new TableInfo("StepRecordDay", _columnsStepRecordDay, _foreignKeysStepRecordDay, _indicesStepRecordDay);
        final TableInfo _existingStepRecordDay = TableInfo.read(_db, "StepRecordDay");
        if (!_infoStepRecordDay.equals(_existingStepRecordDay)) {
          return new RoomOpenHelper.ValidationResult(false, "StepRecordDay(com.velvevia.ccm.db.entity.StepRecordDay).\n"
                  + " Expected:\n" + _infoStepRecordDay + "\n"
                  + " Found:\n" + _existingStepRecordDay);
        }
        // Program has two required TEXT columns, with name as the key.
        final HashMap<String, TableInfo.Column> _columnsProgram = new HashMap<String, TableInfo.Column>(2);
        _columnsProgram.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgram = new TableInfo("Program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        final TableInfo _existingProgram = TableInfo.read(_db, "Program");
        if (!_infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "Program(com.velvevia.ccm.db.entity.Program).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        // FoodEntry has 16 columns; only id is required, so every other field, including the
        // nutritionix_ group, may be stored as NULL.
        final HashMap<String, TableInfo.Column> _columnsFoodEntry = new HashMap<String, TableInfo.Column>(16);
        _columnsFoodEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("mealTag", new TableInfo.Column("mealTag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("uploadTime", new TableInfo.Column("uploadTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("deleteTime", new TableInfo.Column("deleteTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("imageCaptureTime", new TableInfo.Column("imageCaptureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("imageFormat", new TableInfo.Column("imageFormat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("nutritionix_foodId", new TableInfo.Column("nutritionix_foodId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("nutritionix_foodName", new TableInfo.Column("nutritionix_foodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("nutritionix_foodType", new TableInfo.Column("nutritionix_foodType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("nutritionix_portionQuantity", new TableInfo.Column("nutritionix_portionQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("nutritionix_portionUnit", new TableInfo.Column("nutritionix_portionUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntry.put("nutritionix_id", new TableInfo.Column("nutritionix_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoodEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoodEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoodEntry = new TableInfo("FoodEntry", _columnsFoodEntry, _foreignKeysFoodEntry, _indicesFoodEntry);
        final TableInfo _existingFoodEntry = TableInfo.read(_db, "FoodEntry");
        if (!_infoFoodEntry.equals(_existingFoodEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "FoodEntry(com.velvevia.ccm.db.entity.FoodEntry).\n"
                  + " Expected:\n" + _infoFoodEntry + "\n"
                  + " Found:\n" + _existingFoodEntry);
        }
        // FeatureConfig mirrors Program's shape: name key plus a required state column.
        final HashMap<String, TableInfo.Column> _columnsFeatureConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsFeatureConfig.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureConfig.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatureConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatureConfig = new TableInfo("FeatureConfig", _columnsFeatureConfig, _foreignKeysFeatureConfig, _indicesFeatureConfig);
        final TableInfo _existingFeatureConfig = TableInfo.read(_db, "FeatureConfig");
        if (!_infoFeatureConfig.equals(_existingFeatureConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "FeatureConfig(com.velvevia.ccm.db.entity.FeatureConfig).\n"
                  + " Expected:\n" + _infoFeatureConfig + "\n"
                  + " Found:\n" + _existingFeatureConfig);
        }
        // Device key positions follow PRIMARY KEY(program, deviceBundle, deviceFamily): program=1,
        // deviceBundle=2, deviceFamily=3. deviceCategory, declared second, gets 0 because it is
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(5);
        _columnsDevice.put("program", new TableInfo.Column("program", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceCategory", new TableInfo.Column("deviceCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceBundle", new TableInfo.Column("deviceBundle", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("deviceFamily", new TableInfo.Column("deviceFamily", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.velvevia.ccm.db.entity.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // ActivityMetadata: rank, eligible, durationInDays and taskExecutionOrdered are required;
        // denotesDisabled is a nullable INTEGER, so it can hold a third state besides 0 and 1.
        final HashMap<String, TableInfo.Column> _columnsActivityMetadata = new HashMap<String, TableInfo.Column>(12);
        _columnsActivityMetadata.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("taskExecutionOrdered", new TableInfo.Column("taskExecutionOrdered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("durationInDays", new TableInfo.Column("durationInDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("goals", new TableInfo.Column("goals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("dismissedAt", new TableInfo.Column("dismissedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("ctaIdList", new TableInfo.Column("ctaIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("fromPeriod", new TableInfo.Column("fromPeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("toPeriod", new TableInfo.Column("toPeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("denotesDisabled", new TableInfo.Column("denotesDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityMetadata.put("eligible", new TableInfo.Column("eligible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityMetadata = new TableInfo("ActivityMetadata", _columnsActivityMetadata, _foreignKeysActivityMetadata, _indicesActivityMetadata);
        final TableInfo _existingActivityMetadata = TableInfo.read(_db, "ActivityMetadata");
        if (!_infoActivityMetadata.equals(_existingActivityMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityMetadata(com.velvevia.ccm.db.entity.actionplan.ActivityMetadata).\n"
                  + " Expected:\n" + _infoActivityMetadata + "\n"
                  + " Found:\n" + _existingActivityMetadata);
        }
        // ActivityContent requires only activityId and title; the remaining seven TEXT columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsActivityContent = new HashMap<String, TableInfo.Column>(9);
        _columnsActivityContent.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityContent.put("pitchText", new TableInfo.Column("pitchText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityContent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityContent.put("motivationText", new TableInfo.Column("motivationText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityContent.put("imageFileName", new TableInfo.Column("imageFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityContent.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityContent.put("taskProperties", new TableInfo.Column("taskProperties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityContent.put("callToActions", new TableInfo.Column("callToActions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityContent = new TableInfo("ActivityContent", _columnsActivityContent, _foreignKeysActivityContent, _indicesActivityContent);
        final TableInfo _existingActivityContent = TableInfo.read(_db, "ActivityContent");
        if (!_infoActivityContent.equals(_existingActivityContent)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityContent(com.velvevia.ccm.db.entity.actionplan.ActivityContent).\n"
                  + " Expected:\n" + _infoActivityContent + "\n"
                  + " Found:\n" + _existingActivityContent);
        }
        // Category holds a required categoryId key and a required title.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.velvevia.ccm.db.entity.actionplan.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // TaskMetadata expects 11 columns; the counts and flags are required, while ctaIdList, the
        // period columns and denotesDisabled are nullable.
        final HashMap<String, TableInfo.Column> _columnsTaskMetadata = new HashMap<String, TableInfo.Column>(11);
        _columnsTaskMetadata.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetadata.put("selfReported", new TableInfo.Column("selfReported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetadata.put("totalActionCount", new TableInfo.Column("totalActionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetadata.put("durationInDays", new TableInfo.Column("durationInDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetadata.put("noOfTimes", new TableInfo.Column("noOfTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetadata.put("noOfDays", new TableInfo.Column("noOfDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetadata.put("expectUserComment", new TableInfo.Column("expectUserComment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetadata.put("ctaIdList", new TableInfo.Column("ctaIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetadata.put("fromPeriod", new TableInfo.Column("fromPeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetadata.put("toPeriod", new TableInfo.Column("toPeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskMetadata.put("denotesDisabled", new TableInfo.Column("denotesDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskMetadata = new TableInfo("TaskMetadata", _columnsTaskMetadata, _foreignKeysTaskMetadata, _indicesTaskMetadata);
        final TableInfo _existingTaskMetadata = TableInfo.read(_db, "TaskMetadata");
        if (!_infoTaskMetadata.equals(_existingTaskMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskMetadata(com.velvevia.ccm.db.entity.actionplan.TaskMetadata).\n"
                  + " Expected:\n" + _infoTaskMetadata + "\n"
                  + " Found:\n" + _existingTaskMetadata);
        }
        // TaskContent requires title, body and placeholderText, so storing a null in any of them
        // fails the NOT NULL constraint; callToActions alone is optional.
        final HashMap<String, TableInfo.Column> _columnsTaskContent = new HashMap<String, TableInfo.Column>(5);
        _columnsTaskContent.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskContent.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskContent.put("placeholderText", new TableInfo.Column("placeholderText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskContent.put("callToActions", new TableInfo.Column("callToActions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskContent = new TableInfo("TaskContent", _columnsTaskContent, _foreignKeysTaskContent, _indicesTaskContent);
        final TableInfo _existingTaskContent = TableInfo.read(_db, "TaskContent");
        if (!_infoTaskContent.equals(_existingTaskContent)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskContent(com.velvevia.ccm.db.entity.actionplan.TaskContent).\n"
                  + " Expected:\n" + _infoTaskContent + "\n"
                  + " Found:\n" + _existingTaskContent);
        }
        // GoalMetadata: goalId key plus a required selected flag.
        final HashMap<String, TableInfo.Column> _columnsGoalMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsGoalMetadata.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalMetadata.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoalMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoalMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoalMetadata = new TableInfo("GoalMetadata", _columnsGoalMetadata, _foreignKeysGoalMetadata, _indicesGoalMetadata);
        final TableInfo _existingGoalMetadata = TableInfo.read(_db, "GoalMetadata");
        if (!_infoGoalMetadata.equals(_existingGoalMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "GoalMetadata(com.velvevia.ccm.db.entity.actionplan.GoalMetadata).\n"
                  + " Expected:\n" + _infoGoalMetadata + "\n"
                  + " Found:\n" + _existingGoalMetadata);
        }
        // GoalContent requires title and bgColor but allows a null imageFileName.
        final HashMap<String, TableInfo.Column> _columnsGoalContent = new HashMap<String, TableInfo.Column>(4);
        _columnsGoalContent.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalContent.put("imageFileName", new TableInfo.Column("imageFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalContent.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoalContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoalContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoalContent = new TableInfo("GoalContent", _columnsGoalContent, _foreignKeysGoalContent, _indicesGoalContent);
        final TableInfo _existingGoalContent = TableInfo.read(_db, "GoalContent");
        if (!_infoGoalContent.equals(_existingGoalContent)) {
          return new RoomOpenHelper.ValidationResult(false, "GoalContent(com.velvevia.ccm.db.entity.actionplan.GoalContent).\n"
                  + " Expected:\n" + _infoGoalContent + "\n"
                  + " Found:\n" + _existingGoalContent);
        }
        // CallToActions requires ctaId and action; title, imageUrl and actionUrl may be null. The
        // failure message names the singular CallToAction class for this table.
        final HashMap<String, TableInfo.Column> _columnsCallToActions = new HashMap<String, TableInfo.Column>(5);
        _columnsCallToActions.put("ctaId", new TableInfo.Column("ctaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallToActions.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallToActions.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallToActions.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallToActions.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallToActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallToActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallToActions = new TableInfo("CallToActions", _columnsCallToActions, _foreignKeysCallToActions, _indicesCallToActions);
        final TableInfo _existingCallToActions = TableInfo.read(_db, "CallToActions");
        if (!_infoCallToActions.equals(_existingCallToActions)) {
          return new RoomOpenHelper.ValidationResult(false, "CallToActions(com.velvevia.ccm.db.entity.actionplan.CallToAction).\n"
                  + " Expected:\n" + _infoCallToActions + "\n"
                  + " Found:\n" + _existingCallToActions);
        }
        // TasksToActivityCrossReference key positions: activityId=1, taskId=2, matching its
        // composite PRIMARY KEY.
        final HashMap<String, TableInfo.Column> _columnsTasksToActivityCrossReference = new HashMap<String, TableInfo.Column>(2);
        _columnsTasksToActivityCrossReference.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasksToActivityCrossReference.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTasksToActivityCrossReference = new HashSet<TableInfo.ForeignKey>(0);
        // Two non-unique ascending indexes are expected, one per id column; the false flag must
        // match the plain CREATE INDEX (no UNIQUE) in createAllTables.
        final HashSet<TableInfo.Index> _indicesTasksToActivityCrossReference = new HashSet<TableInfo.Index>(2);
        _indicesTasksToActivityCrossReference.add(new TableInfo.Index("index_TasksToActivityCrossReference_activityId", false, Arrays.asList("activityId"), Arrays.asList("ASC")));
        _indicesTasksToActivityCrossReference.add(new TableInfo.Index("index_TasksToActivityCrossReference_taskId", false, Arrays.asList("taskId"), Arrays.asList("ASC")));
        final TableInfo _infoTasksToActivityCrossReference = new TableInfo("TasksToActivityCrossReference", _columnsTasksToActivityCrossReference, _foreignKeysTasksToActivityCrossReference, _indicesTasksToActivityCrossReference);
        final TableInfo _existingTasksToActivityCrossReference = TableInfo.read(_db, "TasksToActivityCrossReference");
        if (!_infoTasksToActivityCrossReference.equals(_existingTasksToActivityCrossReference)) {
          return new RoomOpenHelper.ValidationResult(false, "TasksToActivityCrossReference(com.velvevia.ccm.db.entity.actionplan.TasksToActivityCrossReference).\n"
                  + " Expected:\n" + _infoTasksToActivityCrossReference + "\n"
                  + " Found:\n" + _existingTasksToActivityCrossReference);
        }
        // MemberActivity: memberActivityId is the only key column; status, signupDate and
        // lastUpdatedTime are required TEXT, endDate and currentTaskId optional.
        final HashMap<String, TableInfo.Column> _columnsMemberActivity = new HashMap<String, TableInfo.Column>(8);
        _columnsMemberActivity.put("memberActivityId", new TableInfo.Column("memberActivityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberActivity.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberActivity.put("currentTaskId", new TableInfo.Column("currentTaskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberActivity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberActivity.put("signupDate", new TableInfo.Column("signupDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberActivity.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberActivity.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberActivity.put("cardDismissed", new TableInfo.Column("cardDismissed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberActivity = new HashSet<TableInfo.ForeignKey>(0);
        // One non-unique index on activityId is expected for MemberActivity.
        final HashSet<TableInfo.Index> _indicesMemberActivity = new HashSet<TableInfo.Index>(1);
        _indicesMemberActivity.add(new TableInfo.Index("index_MemberActivity_activityId", false, Arrays.asList("activityId"), Arrays.asList("ASC")));
        final TableInfo _infoMemberActivity = new TableInfo("MemberActivity", _columnsMemberActivity, _foreignKeysMemberActivity, _indicesMemberActivity);
        final TableInfo _existingMemberActivity = TableInfo.read(_db, "MemberActivity");
        if (!_infoMemberActivity.equals(_existingMemberActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "MemberActivity(com.velvevia.ccm.db.entity.actionplan.MemberActivity).\n"
                  + " Expected:\n" + _infoMemberActivity + "\n"
                  + " Found:\n" + _existingMemberActivity);
        }
        // MemberTask key positions: memberTaskId=1, memberActivityId=2; executionOrder and status
        // are required.
        final HashMap<String, TableInfo.Column> _columnsMemberTask = new HashMap<String, TableInfo.Column>(8);
        _columnsMemberTask.put("memberTaskId", new TableInfo.Column("memberTaskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberTask.put("memberActivityId", new TableInfo.Column("memberActivityId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberTask.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberTask.put("executionOrder", new TableInfo.Column("executionOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberTask.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberTask.put("achievedOn", new TableInfo.Column("achievedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberTask.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberTask.put("dayMetrics", new TableInfo.Column("dayMetrics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberTask = new HashSet<TableInfo.ForeignKey>(0);
        // MemberTask expects two non-unique indexes, on taskId and on status.
        final HashSet<TableInfo.Index> _indicesMemberTask = new HashSet<TableInfo.Index>(2);
        _indicesMemberTask.add(new TableInfo.Index("index_MemberTask_taskId", false, Arrays.asList("taskId"), Arrays.asList("ASC")));
        _indicesMemberTask.add(new TableInfo.Index("index_MemberTask_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        final TableInfo _infoMemberTask = new TableInfo("MemberTask", _columnsMemberTask, _foreignKeysMemberTask, _indicesMemberTask);
        final TableInfo _existingMemberTask = TableInfo.read(_db, "MemberTask");
        if (!_infoMemberTask.equals(_existingMemberTask)) {
          return new RoomOpenHelper.ValidationResult(false, "MemberTask(com.velvevia.ccm.db.entity.actionplan.MemberTask).\n"
                  + " Expected:\n" + _infoMemberTask + "\n"
                  + " Found:\n" + _existingMemberTask);
        }
        // ActivityToCTACrossReference: (activityId, ctaId) key plus an index on each column.
        final HashMap<String, TableInfo.Column> _columnsActivityToCTACrossReference = new HashMap<String, TableInfo.Column>(2);
        _columnsActivityToCTACrossReference.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityToCTACrossReference.put("ctaId", new TableInfo.Column("ctaId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityToCTACrossReference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityToCTACrossReference = new HashSet<TableInfo.Index>(2);
        _indicesActivityToCTACrossReference.add(new TableInfo.Index("index_ActivityToCTACrossReference_activityId", false, Arrays.asList("activityId"), Arrays.asList("ASC")));
        _indicesActivityToCTACrossReference.add(new TableInfo.Index("index_ActivityToCTACrossReference_ctaId", false, Arrays.asList("ctaId"), Arrays.asList("ASC")));
        final TableInfo _infoActivityToCTACrossReference = new TableInfo("ActivityToCTACrossReference", _columnsActivityToCTACrossReference, _foreignKeysActivityToCTACrossReference, _indicesActivityToCTACrossReference);
        final TableInfo _existingActivityToCTACrossReference = TableInfo.read(_db, "ActivityToCTACrossReference");
        if (!_infoActivityToCTACrossReference.equals(_existingActivityToCTACrossReference)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityToCTACrossReference(com.velvevia.ccm.db.entity.actionplan.ActivityToCTACrossReference).\n"
                  + " Expected:\n" + _infoActivityToCTACrossReference + "\n"
                  + " Found:\n" + _existingActivityToCTACrossReference);
        }
        // TaskToCTACrossReference follows the same pattern: (taskId, ctaId) key plus one index per
        // column.
        final HashMap<String, TableInfo.Column> _columnsTaskToCTACrossReference = new HashMap<String, TableInfo.Column>(2);
        _columnsTaskToCTACrossReference.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskToCTACrossReference.put("ctaId", new TableInfo.Column("ctaId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskToCTACrossReference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskToCTACrossReference = new HashSet<TableInfo.Index>(2);
        _indicesTaskToCTACrossReference.add(new TableInfo.Index("index_TaskToCTACrossReference_taskId", false, Arrays.asList("taskId"), Arrays.asList("ASC")));
        _indicesTaskToCTACrossReference.add(new TableInfo.Index("index_TaskToCTACrossReference_ctaId", false, Arrays.asList("ctaId"), Arrays.asList("ASC")));
        final TableInfo _infoTaskToCTACrossReference = new TableInfo("TaskToCTACrossReference", _columnsTaskToCTACrossReference, _foreignKeysTaskToCTACrossReference, _indicesTaskToCTACrossReference);
        final TableInfo _existingTaskToCTACrossReference = TableInfo.read(_db, "TaskToCTACrossReference");
        if (!_infoTaskToCTACrossReference.equals(_existingTaskToCTACrossReference)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskToCTACrossReference(com.velvevia.ccm.db.entity.actionplan.TaskToCTACrossReference).\n"
                  + " Expected:\n" + _infoTaskToCTACrossReference + "\n"
                  + " Found:\n" + _existingTaskToCTACrossReference);
        }
        // CoachingSessionSummary is the parent of both coaching child tables; sessionTime is a
        // required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCoachingSessionSummary = new HashMap<String, TableInfo.Column>(3);
        _columnsCoachingSessionSummary.put("caseId", new TableInfo.Column("caseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionSummary.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionSummary.put("sessionTime", new TableInfo.Column("sessionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoachingSessionSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoachingSessionSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoachingSessionSummary = new TableInfo("CoachingSessionSummary", _columnsCoachingSessionSummary, _foreignKeysCoachingSessionSummary, _indicesCoachingSessionSummary);
        final TableInfo _existingCoachingSessionSummary = TableInfo.read(_db, "CoachingSessionSummary");
        if (!_infoCoachingSessionSummary.equals(_existingCoachingSessionSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "CoachingSessionSummary(com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionSummary).\n"
                  + " Expected:\n" + _infoCoachingSessionSummary + "\n"
                  + " Found:\n" + _existingCoachingSessionSummary);
        }
        // CoachingSessionDetail uses caseId both as its own key and as the column that references
        // the summary table.
        final HashMap<String, TableInfo.Column> _columnsCoachingSessionDetail = new HashMap<String, TableInfo.Column>(8);
        _columnsCoachingSessionDetail.put("caseId", new TableInfo.Column("caseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionDetail.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionDetail.put("sessionTime", new TableInfo.Column("sessionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionDetail.put("coachName", new TableInfo.Column("coachName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionDetail.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionDetail.put("statusTime", new TableInfo.Column("statusTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionDetail.put("topics", new TableInfo.Column("topics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionDetail.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoachingSessionDetail = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments read: referenced table, on-delete action CASCADE, on-update
        // action NO ACTION, local columns, referenced columns, matching the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysCoachingSessionDetail.add(new TableInfo.ForeignKey("CoachingSessionSummary", "CASCADE", "NO ACTION", Arrays.asList("caseId"), Arrays.asList("caseId")));
        final HashSet<TableInfo.Index> _indicesCoachingSessionDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoachingSessionDetail = new TableInfo("CoachingSessionDetail", _columnsCoachingSessionDetail, _foreignKeysCoachingSessionDetail, _indicesCoachingSessionDetail);
        final TableInfo _existingCoachingSessionDetail = TableInfo.read(_db, "CoachingSessionDetail");
        if (!_infoCoachingSessionDetail.equals(_existingCoachingSessionDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "CoachingSessionDetail(com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionDetail).\n"
                  + " Expected:\n" + _infoCoachingSessionDetail + "\n"
                  + " Found:\n" + _existingCoachingSessionDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsCoachingSessionGoal = new HashMap<String, TableInfo.Column>(6);
        _columnsCoachingSessionGoal.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionGoal.put("sessionCaseId", new TableInfo.Column("sessionCaseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionGoal.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionGoal.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionGoal.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingSessionGoal.put("statusDate", new TableInfo.Column("statusDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key is expected on CoachingSessionGoal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoachingSessionGoal = new HashSet<TableInfo.ForeignKey>(1);
        // Links local sessionCaseId to CoachingSessionSummary.caseId with cascade delete; the
        // column names differ, so the two lists are not the same.
        _foreignKeysCoachingSessionGoal.add(new TableInfo.ForeignKey("CoachingSessionSummary", "CASCADE", "NO ACTION", Arrays.asList("sessionCaseId"), Arrays.asList("caseId")));
        final HashSet<TableInfo.Index> _indicesCoachingSessionGoal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoachingSessionGoal = new TableInfo("CoachingSessionGoal", _columnsCoachingSessionGoal, _foreignKeysCoachingSessionGoal, _indicesCoachingSessionGoal);
        final TableInfo _existingCoachingSessionGoal = TableInfo.read(_db, "CoachingSessionGoal");
        if (!_infoCoachingSessionGoal.equals(_existingCoachingSessionGoal)) {
          return new RoomOpenHelper.ValidationResult(false, "CoachingSessionGoal(com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionGoal).\n"
                  + " Expected:\n" + _infoCoachingSessionGoal + "\n"
                  + " Found:\n" + _existingCoachingSessionGoal);
        }
        // SymptomCollectorScreenContent requires screenType, title and description; ctaText,
        // dialogText and imageUri are optional.
        final HashMap<String, TableInfo.Column> _columnsSymptomCollectorScreenContent = new HashMap<String, TableInfo.Column>(7);
        _columnsSymptomCollectorScreenContent.put("screenId", new TableInfo.Column("screenId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSymptomCollectorScreenContent.put("screenType", new TableInfo.Column("screenType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSymptomCollectorScreenContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSymptomCollectorScreenContent.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSymptomCollectorScreenContent.put("ctaText", new TableInfo.Column("ctaText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSymptomCollectorScreenContent.put("dialogText", new TableInfo.Column("dialogText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSymptomCollectorScreenContent.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSymptomCollectorScreenContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSymptomCollectorScreenContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSymptomCollectorScreenContent = new TableInfo("SymptomCollectorScreenContent", _columnsSymptomCollectorScreenContent, _foreignKeysSymptomCollectorScreenContent, _indicesSymptomCollectorScreenContent);
        final TableInfo _existingSymptomCollectorScreenContent = TableInfo.read(_db, "SymptomCollectorScreenContent");
        if (!_infoSymptomCollectorScreenContent.equals(_existingSymptomCollectorScreenContent)) {
          return new RoomOpenHelper.ValidationResult(false, "SymptomCollectorScreenContent(com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorScreenContent).\n"
                  + " Expected:\n" + _infoSymptomCollectorScreenContent + "\n"
                  + " Found:\n" + _existingSymptomCollectorScreenContent);
        }
        // SymptomCollectorButtonContent is the last table checked; all three of its columns are
        // required.
        final HashMap<String, TableInfo.Column> _columnsSymptomCollectorButtonContent = new HashMap<String, TableInfo.Column>(3);
        _columnsSymptomCollectorButtonContent.put("buttonId", new TableInfo.Column("buttonId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSymptomCollectorButtonContent.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSymptomCollectorButtonContent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSymptomCollectorButtonContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSymptomCollectorButtonContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSymptomCollectorButtonContent = new TableInfo("SymptomCollectorButtonContent", _columnsSymptomCollectorButtonContent, _foreignKeysSymptomCollectorButtonContent, _indicesSymptomCollectorButtonContent);
        final TableInfo _existingSymptomCollectorButtonContent = TableInfo.read(_db, "SymptomCollectorButtonContent");
        if (!_infoSymptomCollectorButtonContent.equals(_existingSymptomCollectorButtonContent)) {
          return new RoomOpenHelper.ValidationResult(false, "SymptomCollectorButtonContent(com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent).\n"
                  + " Expected:\n" + _infoSymptomCollectorButtonContent + "\n"
                  + " Found:\n" + _existingSymptomCollectorButtonContent);
        }
        // Reached only when every one of the 33 tables matched; a null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "036eb04f10d6d462d3ce42ca4443875a", "d055c5b5ff4bcfba2d3ed5e705e6964d");
    // The file name comes from the Room configuration, and the open callback is the RoomOpenHelper
    // built above, so the open helper's lifecycle events reach the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
      .name(config.name)
      .callback(_openCallback)
      .build();
    // The concrete helper comes from the factory set on the configuration, so the SQLite
    // implementation in use is chosen by the builder, not by this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that watches writes to the listed tables. The table list must name every
  // table a query may read, or observers of that table are never told of changes.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same 33 tables as createAllTables, in the same order.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StepRawData","WeightTarget","WeightReading","BPReading","Challenge","ChallengeStat","HTNChallengeReveal","Diagnosis","BGReading","BPStats","StepRecordDay","Program","FoodEntry","FeatureConfig","Device","ActivityMetadata","ActivityContent","Category","TaskMetadata","TaskContent","GoalMetadata","GoalContent","CallToActions","TasksToActivityCrossReference","MemberActivity","MemberTask","ActivityToCTACrossReference","TaskToCTACrossReference","CoachingSessionSummary","CoachingSessionDetail","CoachingSessionGoal","SymptomCollectorScreenContent","SymptomCollectorButtonContent");
  }

  // Deletes every row from every table in one transaction, then flushes the write-ahead log and
  // compacts the file. It must not run on the main thread. If any DELETE throws, the transaction
  // rolls back, but the checkpoint and VACUUM in the finally block still run.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread; the deletes and VACUUM below can take long enough to
    // freeze the UI.
    super.assertNotMainThread();
    // Opens the writable database through the helper, which creates or migrates the file if it is
    // not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The superclass transaction is used instead of one on _db directly, so the superclass
      // bookkeeping around transactions takes part.
      super.beginTransaction();
      // Defers foreign-key checks until commit, so deleting a parent table before or after its
      // children cannot fail partway through; by commit every table is empty and no reference is
      // left dangling.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // One DELETE per table in the order of the tracked table list; no WHERE clause, so every row
      // goes.
      _db.execSQL("DELETE FROM `StepRawData`");
      _db.execSQL("DELETE FROM `WeightTarget`");
      _db.execSQL("DELETE FROM `WeightReading`");
      _db.execSQL("DELETE FROM `BPReading`");
      _db.execSQL("DELETE FROM `Challenge`");
      _db.execSQL("DELETE FROM `ChallengeStat`");
      _db.execSQL("DELETE FROM `HTNChallengeReveal`");
      _db.execSQL("DELETE FROM `Diagnosis`");
      _db.execSQL("DELETE FROM `BGReading`");
      _db.execSQL("DELETE FROM `BPStats`");
      _db.execSQL("DELETE FROM `StepRecordDay`");
      _db.execSQL("DELETE FROM `Program`");
      _db.execSQL("DELETE FROM `FoodEntry`");
      _db.execSQL("DELETE FROM `FeatureConfig`");
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `ActivityMetadata`");
      _db.execSQL("DELETE FROM `ActivityContent`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `TaskMetadata`");
      _db.execSQL("DELETE FROM `TaskContent`");
      _db.execSQL("DELETE FROM `GoalMetadata`");
      _db.execSQL("DELETE FROM `GoalContent`");
      _db.execSQL("DELETE FROM `CallToActions`");
      _db.execSQL("DELETE FROM `TasksToActivityCrossReference`");
      _db.execSQL("DELETE FROM `MemberActivity`");
      _db.execSQL("DELETE FROM `MemberTask`");
      _db.execSQL("DELETE FROM `ActivityToCTACrossReference`");
      _db.execSQL("DELETE FROM `TaskToCTACrossReference`");
      // CoachingSessionSummary is emptied before its two child tables; with foreign keys on, its
      // cascade removes their rows first, and the following DELETEs then find those tables already
      // empty.
      _db.execSQL("DELETE FROM `CoachingSessionSummary`");
      _db.execSQL("DELETE FROM `CoachingSessionDetail`");
      _db.execSQL("DELETE FROM `CoachingSessionGoal`");
      _db.execSQL("DELETE FROM `SymptomCollectorScreenContent`");
      _db.execSQL("DELETE FROM `SymptomCollectorButtonContent`");
      // Marks the transaction for commit; if any DELETE above threw, this line is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether the transaction was marked successful.
      super.endTransaction();
      // Runs a FULL WAL checkpoint so the deletions are written back into the main file; the
      // cursor is closed right away because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller wrapped this call in an outer
      // transaction, the database is still in one, so compaction is skipped and no error is
      // raised.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room checks this
  // against the converters supplied to the builder, so a DAO missing here could run without a
  // converter it needs.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry calls the implementation's static getRequiredConverters, so the DAO classes do
    // not need to be instantiated to fill this map.
    _typeConvertersMap.put(BPReadingDao.class, BPReadingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeStatDao.class, ChallengeStatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeDao.class, ChallengeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiagnosisDao.class, DiagnosisDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HTNChallengeRevealDao.class, HTNChallengeRevealDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BGReadingDao.class, BGReadingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BPStatsDao.class, BPStatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepRecordDayDao.class, StepRecordDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeightReadingDao.class, WeightReadingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeightTargetDao.class, WeightTargetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepRawDataDao.class, StepRawDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FoodEntryDao.class, FoodEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeatureConfigDao.class, FeatureConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityMetadataDao.class, ActivityMetadataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityContentDao.class, ActivityContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskMetadataDao.class, TaskMetadataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskContentDao.class, TaskContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoalDao.class, GoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallToActionsDao.class, CallToActionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberActivityDao.class, MemberActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskToActivityCrossRefDao.class, TaskToActivityCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoachingSessionSummaryDao.class, CoachingSessionSummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoachingSessionDetailDao.class, CoachingSessionDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoachingSessionGoalDao.class, CoachingSessionGoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SymptomCollectorScreenContentDao.class, SymptomCollectorScreenContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SymptomCollectorButtonContentDao.class, SymptomCollectorButtonContentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set: no auto-migration spec classes are required for this database.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared, so moving from an older schema version depends on
  // migrations or fallback rules set on the builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size list; adding to it throws
    // UnsupportedOperationException.
    return Arrays.asList(new Migration[0]);
  }

  // Lazily builds the DAO with double-checked locking. The first caller to find the field null
  // builds the instance under this object's monitor; every later call returns the same instance
  // without locking.
  @Override
  public BPReadingDao bpReadingDao() {
    // Fast path: a non-null value in the volatile field is returned without taking any lock.
    if (_bPReadingDao != null) {
      return _bPReadingDao;
    } else {
      // Locks on the database object itself. Every DAO accessor shares this monitor, so first-time
      // construction of any two DAOs is serialized, and other code locking this instance will wait
      // too.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have built the instance
        // between the unlocked read and acquiring the monitor; without this check two instances
        // could be created.
        if(_bPReadingDao == null) {
          _bPReadingDao = new BPReadingDao_Impl(this);
        }
        // Returned inside the synchronized block, so the value handed back is the one just stored
        // or found under the lock.
        return _bPReadingDao;
      }
    }
  }

  // Same lazy pattern for ChallengeStatDao: the instance is built once, bound to this database,
  // and cached in _challengeStatDao.
  @Override
  public ChallengeStatDao challengeStatDao() {
    if (_challengeStatDao != null) {
      return _challengeStatDao;
    } else {
      synchronized(this) {
        if(_challengeStatDao == null) {
          _challengeStatDao = new ChallengeStatDao_Impl(this);
        }
        return _challengeStatDao;
      }
    }
  }

  // ChallengeDao is cached separately from ChallengeStatDao; building one does not build the
  // other.
  @Override
  public ChallengeDao challengeDao() {
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDao_Impl(this);
        }
        return _challengeDao;
      }
    }
  }

  // ProgramDao: built on first use under the shared monitor, then returned from the volatile field
  // with no locking.
  @Override
  public ProgramDao programDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  // DiagnosisDao_Impl receives this database as its constructor argument, as every DAO built in
  // this class does.
  @Override
  public DiagnosisDao diagnosisDao() {
    if (_diagnosisDao != null) {
      return _diagnosisDao;
    } else {
      synchronized(this) {
        if(_diagnosisDao == null) {
          _diagnosisDao = new DiagnosisDao_Impl(this);
        }
        return _diagnosisDao;
      }
    }
  }

  // Accessor for the HTN reveal DAO; this name differs from the field name in capitalisation only,
  // and the field is _hTNChallengeRevealDao.
  @Override
  public HTNChallengeRevealDao htnChallengeRevealDao() {
    if (_hTNChallengeRevealDao != null) {
      return _hTNChallengeRevealDao;
    } else {
      synchronized(this) {
        if(_hTNChallengeRevealDao == null) {
          _hTNChallengeRevealDao = new HTNChallengeRevealDao_Impl(this);
        }
        return _hTNChallengeRevealDao;
      }
    }
  }

  // BGReadingDao follows the same check, lock, recheck, store sequence; concurrent first calls
  // still end with one shared instance.
  @Override
  public BGReadingDao bgReadingDao() {
    if (_bGReadingDao != null) {
      return _bGReadingDao;
    } else {
      synchronized(this) {
        if(_bGReadingDao == null) {
          _bGReadingDao = new BGReadingDao_Impl(this);
        }
        return _bGReadingDao;
      }
    }
  }

  // BPStatsDao is built once per database instance; a second LVDatabase_Impl would hold its own,
  // separate DAO.
  @Override
  public BPStatsDao bpStatsDao() {
    if (_bPStatsDao != null) {
      return _bPStatsDao;
    } else {
      synchronized(this) {
        if(_bPStatsDao == null) {
          _bPStatsDao = new BPStatsDao_Impl(this);
        }
        return _bPStatsDao;
      }
    }
  }

  // StepRecordDayDao: the null test outside the lock keeps repeat calls cheap after the first.
  @Override
  public StepRecordDayDao stepRecordDayDao() {
    if (_stepRecordDayDao != null) {
      return _stepRecordDayDao;
    } else {
      synchronized(this) {
        if(_stepRecordDayDao == null) {
          _stepRecordDayDao = new StepRecordDayDao_Impl(this);
        }
        return _stepRecordDayDao;
      }
    }
  }

  // WeightReadingDao: built under the shared monitor, so a slow construction here delays other
  // DAOs' first creation.
  @Override
  public WeightReadingDao weightReadingDao() {
    if (_weightReadingDao != null) {
      return _weightReadingDao;
    } else {
      synchronized(this) {
        if(_weightReadingDao == null) {
          _weightReadingDao = new WeightReadingDao_Impl(this);
        }
        return _weightReadingDao;
      }
    }
  }

  // WeightTargetDao is cached independently of WeightReadingDao even though both tables concern
  // weight.
  @Override
  public WeightTargetDao weightTargetDao() {
    if (_weightTargetDao != null) {
      return _weightTargetDao;
    } else {
      synchronized(this) {
        if(_weightTargetDao == null) {
          _weightTargetDao = new WeightTargetDao_Impl(this);
        }
        return _weightTargetDao;
      }
    }
  }

  // StepRawDataDao: separate from StepRecordDayDao; each accessor owns exactly one field.
  @Override
  public StepRawDataDao stepRawDataDao() {
    if (_stepRawDataDao != null) {
      return _stepRawDataDao;
    } else {
      synchronized(this) {
        if(_stepRawDataDao == null) {
          _stepRawDataDao = new StepRawDataDao_Impl(this);
        }
        return _stepRawDataDao;
      }
    }
  }

  // FoodEntryDao: same once-only construction; callers may keep the returned reference, since
  // later calls return the identical object.
  @Override
  public FoodEntryDao foodEntryDao() {
    if (_foodEntryDao != null) {
      return _foodEntryDao;
    } else {
      synchronized(this) {
        if(_foodEntryDao == null) {
          _foodEntryDao = new FoodEntryDao_Impl(this);
        }
        return _foodEntryDao;
      }
    }
  }

  // FeatureConfigDao: null only until the first call; nothing in this class resets the field
  // afterwards.
  @Override
  public FeatureConfigDao featureConfigDao() {
    if (_featureConfigDao != null) {
      return _featureConfigDao;
    } else {
      synchronized(this) {
        if(_featureConfigDao == null) {
          _featureConfigDao = new FeatureConfigDao_Impl(this);
        }
        return _featureConfigDao;
      }
    }
  }

  // DeviceDao: the recheck inside the lock keeps the constructor from running twice under a race.
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // ActivityMetadataDao: built lazily; the database itself is not touched by this accessor, only
  // by the DAO's own methods.
  @Override
  public ActivityMetadataDao activityMetadataDao() {
    if (_activityMetadataDao != null) {
      return _activityMetadataDao;
    } else {
      synchronized(this) {
        if(_activityMetadataDao == null) {
          _activityMetadataDao = new ActivityMetadataDao_Impl(this);
        }
        return _activityMetadataDao;
      }
    }
  }

  // ActivityContentDao: shares the monitor and the caching pattern with ActivityMetadataDao but
  // has its own field.
  @Override
  public ActivityContentDao activityContentDao() {
    if (_activityContentDao != null) {
      return _activityContentDao;
    } else {
      synchronized(this) {
        if(_activityContentDao == null) {
          _activityContentDao = new ActivityContentDao_Impl(this);
        }
        return _activityContentDao;
      }
    }
  }

  // TaskMetadataDao: built on first request and cached for the lifetime of this database object.
  @Override
  public TaskMetadataDao taskMetadataDao() {
    if (_taskMetadataDao != null) {
      return _taskMetadataDao;
    } else {
      synchronized(this) {
        if(_taskMetadataDao == null) {
          _taskMetadataDao = new TaskMetadataDao_Impl(this);
        }
        return _taskMetadataDao;
      }
    }
  }

  // TaskContentDao: the stored instance is returned from inside the lock on the slow path and from
  // the volatile read on the fast path.
  @Override
  public TaskContentDao taskContentDao() {
    if (_taskContentDao != null) {
      return _taskContentDao;
    } else {
      synchronized(this) {
        if(_taskContentDao == null) {
          _taskContentDao = new TaskContentDao_Impl(this);
        }
        return _taskContentDao;
      }
    }
  }

  // goalDao() is the only goal accessor here; it fills _goalDao once.
  @Override
  public GoalDao goalDao() {
    if (_goalDao != null) {
      return _goalDao;
    } else {
      synchronized(this) {
        if(_goalDao == null) {
          _goalDao = new GoalDao_Impl(this);
        }
        return _goalDao;
      }
    }
  }

  // The method name ctaDao does not follow the field name _callToActionsDao, but the caching logic
  // is the same.
  @Override
  public CallToActionsDao ctaDao() {
    if (_callToActionsDao != null) {
      return _callToActionsDao;
    } else {
      synchronized(this) {
        if(_callToActionsDao == null) {
          _callToActionsDao = new CallToActionsDao_Impl(this);
        }
        return _callToActionsDao;
      }
    }
  }

  // MemberActivityDao: lazily built; there is no separate accessor here for the MemberTask table.
  @Override
  public MemberActivityDao memberActivityDao() {
    if (_memberActivityDao != null) {
      return _memberActivityDao;
    } else {
      synchronized(this) {
        if(_memberActivityDao == null) {
          _memberActivityDao = new MemberActivityDao_Impl(this);
        }
        return _memberActivityDao;
      }
    }
  }

  // The accessor and field say CrossRef, while the table is named TasksToActivityCrossReference;
  // the names differ, the lazy logic does not.
  @Override
  public TaskToActivityCrossRefDao taskToActivityCrossRefDao() {
    if (_taskToActivityCrossRefDao != null) {
      return _taskToActivityCrossRefDao;
    } else {
      synchronized(this) {
        if(_taskToActivityCrossRefDao == null) {
          _taskToActivityCrossRefDao = new TaskToActivityCrossRefDao_Impl(this);
        }
        return _taskToActivityCrossRefDao;
      }
    }
  }

  // CategoryDao: constructed at most once under the shared monitor.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // CoachingSessionSummaryDao: cached like the others; deleting summaries through it cascades to
  // details and goals only while foreign keys are on.
  @Override
  public CoachingSessionSummaryDao coachingSessionSummaryDao() {
    if (_coachingSessionSummaryDao != null) {
      return _coachingSessionSummaryDao;
    } else {
      synchronized(this) {
        if(_coachingSessionSummaryDao == null) {
          _coachingSessionSummaryDao = new CoachingSessionSummaryDao_Impl(this);
        }
        return _coachingSessionSummaryDao;
      }
    }
  }

  // CoachingSessionDetailDao: its table's rows depend on a matching summary row because of the
  // foreign key on caseId.
  @Override
  public CoachingSessionDetailDao coachingSessionDetailDao() {
    if (_coachingSessionDetailDao != null) {
      return _coachingSessionDetailDao;
    } else {
      synchronized(this) {
        if(_coachingSessionDetailDao == null) {
          _coachingSessionDetailDao = new CoachingSessionDetailDao_Impl(this);
        }
        return _coachingSessionDetailDao;
      }
    }
  }

  // CoachingSessionGoalDao: its rows reference a summary through sessionCaseId, so inserts need
  // the summary row to exist first while enforcement is on.
  @Override
  public CoachingSessionGoalDao coachingSessionGoalDao() {
    if (_coachingSessionGoalDao != null) {
      return _coachingSessionGoalDao;
    } else {
      synchronized(this) {
        if(_coachingSessionGoalDao == null) {
          _coachingSessionGoalDao = new CoachingSessionGoalDao_Impl(this);
        }
        return _coachingSessionGoalDao;
      }
    }
  }

  // SymptomCollectorScreenContentDao: built once on first call and reused afterwards.
  @Override
  public SymptomCollectorScreenContentDao symptomCollectorScreenContentDao() {
    if (_symptomCollectorScreenContentDao != null) {
      return _symptomCollectorScreenContentDao;
    } else {
      synchronized(this) {
        if(_symptomCollectorScreenContentDao == null) {
          _symptomCollectorScreenContentDao = new SymptomCollectorScreenContentDao_Impl(this);
        }
        return _symptomCollectorScreenContentDao;
      }
    }
  }

  // Last accessor; same double-checked pattern, filling _symptomCollectorButtonContentDao on the
  // first call only.
  @Override
  public SymptomCollectorButtonContentDao symptomCollectorButtonContentDao() {
    if (_symptomCollectorButtonContentDao != null) {
      return _symptomCollectorButtonContentDao;
    } else {
      synchronized(this) {
        if(_symptomCollectorButtonContentDao == null) {
          _symptomCollectorButtonContentDao = new SymptomCollectorButtonContentDao_Impl(this);
        }
        return _symptomCollectorButtonContentDao;
      }
    }
  }
}
