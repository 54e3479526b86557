/*
 * Defines the SQLite schema behind LVDatabase and hands out its data-access objects. Method g
 * wraps a RoomOpenHelper around an anonymous delegate. The delegate creates the 28 tables and
 * their indices, drops them, removes triggers whose names start with room_fts_content_sync_, and
 * checks each live table against an expected TableInfo, stopping at the first table that differs.
 * Method f registers the same 28 table names with an InvalidationTracker, and d empties every
 * table, then checkpoints and vacuums the file. Every table appears in the same order in the
 * create, drop, validate, delete and tracker lists, so a new or renamed table must go into all
 * five lists to be created, dropped, checked, cleared and tracked.
 */
package com.velvevia.lvmobility.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.velvevia.lvmobility.db.dao.ActivityContentDao;
import com.velvevia.lvmobility.db.dao.ActivityContentDaoImpl;
import com.velvevia.lvmobility.db.dao.ActivityMetadataDao;
import com.velvevia.lvmobility.db.dao.ActivityMetadataDaoImpl;
import com.velvevia.lvmobility.db.dao.BgReadingDao;
import com.velvevia.lvmobility.db.dao.BgReadingDaoImpl;
import com.velvevia.lvmobility.db.dao.BpReadingDao;
import com.velvevia.lvmobility.db.dao.BpReadingDaoImpl;
import com.velvevia.lvmobility.db.dao.BpStatsDao;
import com.velvevia.lvmobility.db.dao.BpStatsDaoImpl;
import com.velvevia.lvmobility.db.dao.CategoryDao;
import com.velvevia.lvmobility.db.dao.CategoryDaoImpl;
import com.velvevia.lvmobility.db.dao.ChallengeDao;
import com.velvevia.lvmobility.db.dao.ChallengeDaoImpl;
import com.velvevia.lvmobility.db.dao.ChallengeStatDao;
import com.velvevia.lvmobility.db.dao.ChallengeStatDaoImpl;
import com.velvevia.lvmobility.db.dao.CtaDao;
import com.velvevia.lvmobility.db.dao.CtaDaoImpl;
import com.velvevia.lvmobility.db.dao.DeviceDao;
import com.velvevia.lvmobility.db.dao.DeviceDaoImpl;
import com.velvevia.lvmobility.db.dao.DiagnosisDao;
import com.velvevia.lvmobility.db.dao.DiagnosisDaoImpl;
import com.velvevia.lvmobility.db.dao.FoodEntryDao;
import com.velvevia.lvmobility.db.dao.FoodEntryDaoImpl;
import com.velvevia.lvmobility.db.dao.GoalContentDao;
import com.velvevia.lvmobility.db.dao.GoalContentDaoImpl;
import com.velvevia.lvmobility.db.dao.GoalDao;
import com.velvevia.lvmobility.db.dao.GoalDaoImpl;
import com.velvevia.lvmobility.db.dao.GoalMetadataDao;
import com.velvevia.lvmobility.db.dao.GoalMetadataDaoImpl;
import com.velvevia.lvmobility.db.dao.HtnRevealDao;
import com.velvevia.lvmobility.db.dao.HtnRevealDaoImpl;
import com.velvevia.lvmobility.db.dao.MemberTaskDao;
import com.velvevia.lvmobility.db.dao.MemberTaskDaoImpl;
import com.velvevia.lvmobility.db.dao.ProgramDao;
import com.velvevia.lvmobility.db.dao.ProgramDaoImpl;
import com.velvevia.lvmobility.db.dao.StepRawDataDao;
import com.velvevia.lvmobility.db.dao.StepRawDataDaoImpl;
import com.velvevia.lvmobility.db.dao.StepRecordDayDao;
import com.velvevia.lvmobility.db.dao.StepRecordDayDaoImpl;
import com.velvevia.lvmobility.db.dao.TaskContentDao;
import com.velvevia.lvmobility.db.dao.TaskContentDaoImpl;
import com.velvevia.lvmobility.db.dao.TaskMetadataDao;
import com.velvevia.lvmobility.db.dao.TaskMetadataDaoImpl;
import com.velvevia.lvmobility.db.dao.WeightDao;
import com.velvevia.lvmobility.db.dao.WeightDaoImpl;
import com.velvevia.lvmobility.db.dao.WeightTargetDao;
import com.velvevia.lvmobility.db.dao.WeightTargetDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Fills in LVDatabase's abstract hooks. The 24 DAO fields below start null, and each is filled on
 * first use by its getter at the bottom of the class, which passes this database instance to the
 * DAO's constructor.
 */
@SuppressWarnings("ALL")
public final class LVDatabase_Impl extends LVDatabase {
  /**
   * Holds the StepRawDataDao once it has been built. It is volatile so that a thread that reads a
   * non-null value outside the lock in getStepRawDataDao also sees a fully constructed object; the
   * unlocked first check depends on that.
   */
  private volatile StepRawDataDao _stepRawDataDao;

  /**
   * Filled once by getWeightDao and never cleared or replaced anywhere in this class.
   */
  private volatile WeightDao _weightDao;

  /**
   * Filled once by getBgReadingDao; it stays null until that getter is first called.
   */
  private volatile BgReadingDao _bgReadingDao;

  /**
   * Filled once by getDiagnosisDao; volatile for the same unlocked-read reason as the other DAO
   * fields.
   */
  private volatile DiagnosisDao _diagnosisDao;

  /**
   * Filled once by getHtnRevealDao and then returned to every later caller.
   */
  private volatile HtnRevealDao _htnRevealDao;

  /**
   * Filled once by getChallengeStatDao and kept for the life of this database object.
   */
  private volatile ChallengeStatDao _challengeStatDao;

  /**
   * Filled once by getGoalMetadataDao; it is read without a lock after it has been set.
   */
  private volatile GoalMetadataDao _goalMetadataDao;

  /**
   * Filled once by getGoalContentDao; it is null until that getter's first call.
   */
  private volatile GoalContentDao _goalContentDao;

  /**
   * Filled once by getBpStatsDao and never reset by d, so clearing the tables keeps the same DAO
   * object.
   */
  private volatile BpStatsDao _bpStatsDao;

  /**
   * Filled once by getMemberTaskDao and shared by all callers after that.
   */
  private volatile MemberTaskDao _memberTaskDao;

  /**
   * Filled once by getDeviceDao; volatile so the unlocked read in the getter is reliable.
   */
  private volatile DeviceDao _deviceDao;

  /**
   * Filled once by getTaskMetadataDao and never reassigned after it is set.
   */
  private volatile TaskMetadataDao _taskMetadataDao;

  /**
   * Filled once by getCtaDao, the last getter in the class.
   */
  private volatile CtaDao _ctaDao;

  /**
   * Filled once by getActivityContentDao; it is null before that getter's first call.
   */
  private volatile ActivityContentDao _activityContentDao;

  /**
   * Filled once by getWeightTargetDao and kept from then on.
   */
  private volatile WeightTargetDao _weightTargetDao;

  /**
   * Filled once by getTaskContentDao and read without locking afterward.
   */
  private volatile TaskContentDao _taskContentDao;

  /**
   * Filled once by getFoodEntryDao and never cleared in this class.
   */
  private volatile FoodEntryDao _foodEntryDao;

  /**
   * Filled once by getChallengeDao and returned to every later caller.
   */
  private volatile ChallengeDao _challengeDao;

  /**
   * Filled once by getStepRecordDayDao; volatile like its siblings.
   */
  private volatile StepRecordDayDao _stepRecordDayDao;

  /**
   * Filled once by getActivityMetadataDao and kept for the life of this object.
   */
  private volatile ActivityMetadataDao _activityMetadataDao;

  /**
   * Filled once by getProgramDao, whose body shows the locking pattern that every getter repeats.
   */
  private volatile ProgramDao _programDao;

  /**
   * Filled once by getGoalDao and left unchanged afterward.
   */
  private volatile GoalDao _goalDao;

  /**
   * Filled once by getBpReadingDao; it is null until that getter's first call.
   */
  private volatile BpReadingDao _bpReadingDao;

  /**
   * Filled once by getCategoryDao and shared by all later callers.
   */
  private volatile CategoryDao _categoryDao;

  /**
   * Builds the object this database opens its file through. The anonymous delegate holds all of
   * the schema logic. The builder steps at the end only hand the resulting RoomOpenHelper on,
   * together with two values taken from config.
   */
  @Override
  protected e.h.a.c g(DatabaseConfiguration config) {
    // 12 is the schema version given to the delegate. The first string passed after the delegate
    // is the same literal that the create step stores in room_master_table under id 42. If either
    // copy is edited without the other, the stored value and the value given here no longer match.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      // Creates all 28 tables, then their indices, then room_master_table. Every statement uses IF
      // NOT EXISTS, so tables already in the file are skipped instead of failing. A table that
      // exists with a different layout is not altered here; only the validation method g notices
      // that.
      @Override
      public void a(e.h.a.b _db) {
        // The four-column key means two rows may share startTime, endTime and source and differ
        // only in sourceId. A second insert with all four equal violates the key, even if value
        // differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StepRawData` (`startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `source` TEXT NOT NULL, `value` INTEGER NOT NULL, `sourceId` TEXT NOT NULL, `sourceManufacturer` TEXT, `deviceType` TEXT, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`startTime`, `endTime`, `source`, `sourceId`))");
        // id is a plain INTEGER key without AUTOINCREMENT, so the caller must supply it, and rows
        // written with the same id collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeightTarget` (`id` INTEGER NOT NULL, `type` TEXT, `weight` INTEGER NOT NULL, `lowestTarget` INTEGER, `achievedWeightId` INTEGER, `timestamp` TEXT, PRIMARY KEY(`id`))");
        // weight is REAL here, while WeightTarget stores weight as INTEGER; the validation method
        // expects exactly these types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeightReading` (`id` INTEGER NOT NULL, `weight` REAL NOT NULL, `timestamp` TEXT, `provider` TEXT, `isIrregular` INTEGER NOT NULL, `isDirty` INTEGER NOT NULL, `isFake` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // BPReading is the only table whose id uses AUTOINCREMENT. SQLite therefore gives each new
        // row an id larger than any id the table has ever used, even after rows have been deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BPReading` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bpId` INTEGER, `systolic` INTEGER NOT NULL, `diastolic` INTEGER NOT NULL, `heartRate` INTEGER NOT NULL, `meanArterial` INTEGER NOT NULL, `readingTime` TEXT, `deviceMacAddr` TEXT, `phoneConnectionTime` TEXT, `measurementStatus` TEXT, `isValid` INTEGER NOT NULL, `isUploadedWithin24Hours` INTEGER NOT NULL, `isBackgroundUpload` INTEGER NOT NULL, `isBaselineCheck` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `message_readingId` INTEGER, `message_acknowledgement` TEXT, `message_tip` TEXT, `message_link_text` TEXT, `message_link_location` TEXT)");
        // The index is UNIQUE, but bpId is nullable. SQLite treats NULLs as distinct in a unique
        // index, so many rows may have a NULL bpId, while two rows with bpId 7 conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BPReading_bpId` ON `BPReading` (`bpId`)");
        // Eight of the fifteen columns are NOT NULL integers, and the seven text columns may be
        // null. The validation block for Challenge expects exactly this split.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Challenge` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `rankInCategory` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `substeps` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `introduction` TEXT, `welcomeMsg` TEXT, `duration` TEXT, `gracePeriod` TEXT, `badgeImgUrl` TEXT, `archived` INTEGER NOT NULL, `challengeDataType` TEXT, `reassignAfterExpire` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // challengeId alone is the key, so the table holds at most one ChallengeStat row per
        // challenge.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChallengeStat` (`challengeId` INTEGER NOT NULL, `stepsCompleted` INTEGER NOT NULL, `substepsCompleted` INTEGER NOT NULL, `progressMsg` TEXT, `state` TEXT, `timeStart` TEXT, `timeEnd` TEXT, `timeGraceEnd` TEXT, PRIMARY KEY(`challengeId`))");
        // The average columns are REAL and the highest, lowest, max and min columns are INTEGER.
        // All of them may be null, while the two counts and isControlled may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HTNChallengeReveal` (`challengeId` INTEGER NOT NULL, `endingMessage` TEXT, `countsBPInRange` INTEGER NOT NULL, `countsBPOutRange` INTEGER NOT NULL, `isControlled` INTEGER NOT NULL, `systolic_average` REAL, `systolic_highest` INTEGER, `systolic_lowest` INTEGER, `diastolic_average` REAL, `diastolic_highest` INTEGER, `diastolic_lowest` INTEGER, `max_reading_systolic` INTEGER, `max_reading_diastolic` INTEGER, `min_reading_systolic` INTEGER, `min_reading_diastolic` INTEGER, PRIMARY KEY(`challengeId`))");
        // type alone is the key, so there is one variant per type. Writing type "X" twice needs a
        // replace or update rather than a second insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Diagnosis` (`type` TEXT NOT NULL, `variant` TEXT NOT NULL, PRIMARY KEY(`type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BGReading` (`id` INTEGER NOT NULL, `value` INTEGER NOT NULL, `timestamp` TEXT, `dateTime` TEXT, `isControl` INTEGER NOT NULL, `source` INTEGER NOT NULL, `eatCode` INTEGER NOT NULL, `feelingCode` INTEGER NOT NULL, `carb` INTEGER NOT NULL, `note` TEXT, `mealCode` INTEGER NOT NULL, `mealTimeRelation` INTEGER NOT NULL, `insulinShort` INTEGER NOT NULL, `insulinLong` INTEGER NOT NULL, `insulinPremix` INTEGER NOT NULL, `isOORHigh` INTEGER NOT NULL, `isOORLow` INTEGER NOT NULL, `adaTargetRangeStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is (timeSpan, startTime), so the same startTime can appear once for each
        // timeSpan value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BPStats` (`timeSpan` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT, `systolic_average` REAL, `systolic_highest` INTEGER, `systolic_lowest` INTEGER, `diastolic_average` REAL, `diastolic_highest` INTEGER, `diastolic_lowest` INTEGER, `heart_rate_average` REAL, `heart_rate_highest` INTEGER, `heart_rate_lowest` INTEGER, PRIMARY KEY(`timeSpan`, `startTime`))");
        // The key pairs yearMonthDayId with source, so a day can hold one row per source. stepId
        // is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StepRecordDay` (`yearMonthDayId` INTEGER NOT NULL, `stepId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `isSycned` INTEGER NOT NULL, `source` TEXT NOT NULL, `sourceId` TEXT, `sourceManufacturer` TEXT, `deviceType` TEXT, `needsMinuteData` INTEGER NOT NULL, PRIMARY KEY(`yearMonthDayId`, `source`))");
        // name is the key, so there is one status per program name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Program` (`name` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FoodEntry` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `note` TEXT, `mealTag` INTEGER, `uploadTime` TEXT, `deleteTime` TEXT, `updateTime` TEXT, `createTime` TEXT, `imageCaptureTime` TEXT, `imageFormat` INTEGER, PRIMARY KEY(`id`))");
        // FeatureConfig has the same two-text-column shape as Program: name is the key and state
        // is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureConfig` (`name` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // The key is (program, deviceBundle, deviceFamily). deviceCategory and mode are outside
        // it, so changing either one for an existing key needs an update, not an insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`program` TEXT NOT NULL, `deviceCategory` TEXT NOT NULL, `deviceBundle` TEXT NOT NULL, `deviceFamily` TEXT NOT NULL, `mode` TEXT NOT NULL, PRIMARY KEY(`program`, `deviceBundle`, `deviceFamily`))");
        // goals, categories and ctaIdList are single TEXT columns, so any list they hold is stored
        // as one string per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityMetadata` (`activityId` TEXT NOT NULL, `taskExecutionOrdered` INTEGER NOT NULL, `durationInDays` INTEGER NOT NULL, `goals` TEXT, `categories` TEXT, `dismissedAt` TEXT, `rank` INTEGER NOT NULL, `ctaIdList` TEXT, `fromPeriod` TEXT, `toPeriod` TEXT, `denotesDisabled` INTEGER, `eligible` INTEGER NOT NULL, PRIMARY KEY(`activityId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityContent` (`activityId` TEXT NOT NULL, `title` TEXT NOT NULL, `pitchText` TEXT, `description` TEXT, `motivationText` TEXT, `imageFileName` TEXT, `resources` TEXT, `taskProperties` TEXT, `callToActions` TEXT, PRIMARY KEY(`activityId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // TaskMetadata has ctaIdList, fromPeriod, toPeriod and denotesDisabled columns declared
        // the same way as in ActivityMetadata. The validation blocks for both tables expect
        // identical types and nullability for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskMetadata` (`taskId` TEXT NOT NULL, `selfReported` INTEGER NOT NULL, `totalActionCount` INTEGER NOT NULL, `durationInDays` INTEGER NOT NULL, `noOfTimes` INTEGER NOT NULL, `noOfDays` INTEGER NOT NULL, `expectUserComment` INTEGER NOT NULL, `ctaIdList` TEXT, `fromPeriod` TEXT, `toPeriod` TEXT, `denotesDisabled` INTEGER, PRIMARY KEY(`taskId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskContent` (`taskId` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `placeholderText` TEXT NOT NULL, `callToActions` TEXT, PRIMARY KEY(`taskId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoalMetadata` (`goalId` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`goalId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoalContent` (`goalId` TEXT NOT NULL, `title` TEXT NOT NULL, `imageFileName` TEXT, `bgColor` TEXT NOT NULL, PRIMARY KEY(`goalId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CallToActions` (`ctaId` TEXT NOT NULL, `title` TEXT, `imageUrl` TEXT, `actionUrl` TEXT, `action` TEXT NOT NULL, PRIMARY KEY(`ctaId`))");
        // Each pair is stored once because of the composite key. The two single-column indices
        // that follow let lookups by activityId alone or by taskId alone use an index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TasksToActivityCrossReference` (`activityId` TEXT NOT NULL, `taskId` TEXT NOT NULL, PRIMARY KEY(`activityId`, `taskId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TasksToActivityCrossReference_activityId` ON `TasksToActivityCrossReference` (`activityId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TasksToActivityCrossReference_taskId` ON `TasksToActivityCrossReference` (`taskId`)");
        // Only activityId is indexed besides the key. Queries that filter on status or
        // currentTaskId here have no index to use.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MemberActivity` (`memberActivityId` TEXT NOT NULL, `activityId` TEXT NOT NULL, `currentTaskId` TEXT, `status` TEXT NOT NULL, `signupDate` TEXT NOT NULL, `lastUpdatedTime` TEXT NOT NULL, `endDate` TEXT, `cardDismissed` INTEGER NOT NULL, PRIMARY KEY(`memberActivityId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MemberActivity_activityId` ON `MemberActivity` (`activityId`)");
        // The key is (memberTaskId, memberActivityId), so the same memberTaskId may appear under
        // different member activities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MemberTask` (`memberTaskId` TEXT NOT NULL, `memberActivityId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `executionOrder` INTEGER NOT NULL, `status` TEXT NOT NULL, `achievedOn` TEXT, `comments` TEXT, `dayMetrics` TEXT, PRIMARY KEY(`memberTaskId`, `memberActivityId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MemberTask_taskId` ON `MemberTask` (`taskId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MemberTask_status` ON `MemberTask` (`status`)");
        // ActivityToCTACrossReference uses the same pattern as the task cross-reference: a
        // two-column key plus one index on each column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityToCTACrossReference` (`activityId` TEXT NOT NULL, `ctaId` TEXT NOT NULL, PRIMARY KEY(`activityId`, `ctaId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ActivityToCTACrossReference_activityId` ON `ActivityToCTACrossReference` (`activityId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ActivityToCTACrossReference_ctaId` ON `ActivityToCTACrossReference` (`ctaId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskToCTACrossReference` (`taskId` TEXT NOT NULL, `ctaId` TEXT NOT NULL, PRIMARY KEY(`taskId`, `ctaId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TaskToCTACrossReference_taskId` ON `TaskToCTACrossReference` (`taskId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TaskToCTACrossReference_ctaId` ON `TaskToCTACrossReference` (`ctaId`)");
        // room_master_table is created after the entity tables, and the drop method never drops
        // it, so the stored value survives a full drop.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps this at a single row, so running this step
        // again overwrites the value instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f736156284dc553372849e76ffa9d758')");
      }

      // Drops the same 28 tables, in the order they were created. SQLite removes a table's indices
      // together with the table, so no index is dropped on its own. room_master_table is not
      // dropped here.
      @Override
      public void b(e.h.a.b _db) {
        // IF EXISTS lets this run on a file where some tables were never created, without stopping
        // partway through.
        _db.execSQL("DROP TABLE IF EXISTS `StepRawData`");
        _db.execSQL("DROP TABLE IF EXISTS `WeightTarget`");
        _db.execSQL("DROP TABLE IF EXISTS `WeightReading`");
        _db.execSQL("DROP TABLE IF EXISTS `BPReading`");
        _db.execSQL("DROP TABLE IF EXISTS `Challenge`");
        _db.execSQL("DROP TABLE IF EXISTS `ChallengeStat`");
        _db.execSQL("DROP TABLE IF EXISTS `HTNChallengeReveal`");
        _db.execSQL("DROP TABLE IF EXISTS `Diagnosis`");
        _db.execSQL("DROP TABLE IF EXISTS `BGReading`");
        _db.execSQL("DROP TABLE IF EXISTS `BPStats`");
        _db.execSQL("DROP TABLE IF EXISTS `StepRecordDay`");
        _db.execSQL("DROP TABLE IF EXISTS `Program`");
        _db.execSQL("DROP TABLE IF EXISTS `FoodEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `FeatureConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `ActivityMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `ActivityContent`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskContent`");
        _db.execSQL("DROP TABLE IF EXISTS `GoalMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `GoalContent`");
        _db.execSQL("DROP TABLE IF EXISTS `CallToActions`");
        _db.execSQL("DROP TABLE IF EXISTS `TasksToActivityCrossReference`");
        _db.execSQL("DROP TABLE IF EXISTS `MemberActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `MemberTask`");
        _db.execSQL("DROP TABLE IF EXISTS `ActivityToCTACrossReference`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskToCTACrossReference`");
        // Registered callbacks have no work here; a missing entry still fails.
        if (LVDatabase_Impl.this.h != null) {
          // The size is read once before the loop, so only the entries present at the start are
          // checked. The loop only tests elements for null and calls nothing on them.
          for (int _i = 0, _size = LVDatabase_Impl.this.h.size(); _i < _size; _i++) {
            if (LVDatabase_Impl.this.h.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      // Takes no action on _db. It only walks h, if h is set, and throws NullPointerException at
      // the first null element.
      @Override
      protected void c(e.h.a.b _db) {
        if (LVDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = LVDatabase_Impl.this.h.size(); _i < _size; _i++) {
            if (LVDatabase_Impl.this.h.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      // a_4 is set to the new connection before r(_db) runs and before h is walked, so both of
      // those steps run after the field already holds this connection.
      @Override
      public void d(e.h.a.b _db) {
        LVDatabase_Impl.this.a_4 = _db;
        LVDatabase_Impl.this.r(_db);
        if (LVDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = LVDatabase_Impl.this.h.size(); _i < _size; _i++) {
            if (LVDatabase_Impl.this.h.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      // Removes every trigger whose name starts with room_fts_content_sync_ and leaves all other
      // triggers in place.
      @Override
      public void f(e.h.a.b _db) {
        ArrayList<String> _dropSql = new ArrayList<>();
        // Asks sqlite_master for the name of every trigger in the database, whatever table it
        // belongs to.
        Cursor _cursor = _db.g0("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          // The names are collected into a list first, and the cursor is closed before any DROP
          // runs. This way the schema is not changed while a query over sqlite_master is still
          // open.
          while (_cursor.moveToNext()) {
            _dropSql.add(_cursor.getString(0));
          }
        } finally {
          // Closing in finally releases the cursor even when moveToNext or getString throws.
          _cursor.close();
        }
        for (String _drop : _dropSql) {
          // For example, a trigger named room_fts_content_sync_abc is dropped, while one named
          // audit_abc stays. With no matching triggers the loop does nothing.
          if (_drop.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _drop);
          }
        }
      }

      // Checks the live schema one table at a time, in the same order the tables were created. It
      // returns a failed result at the first table whose description differs, so later tables are
      // not checked in that call. A success result comes back only after all 28 tables match.
      @Override
      protected RoomOpenHelper.ValidationResult g(e.h.a.b _db) {
        // The initial map capacity is the column count, 8, which is one entry per put that
        // follows.
        final HashMap<String, TableInfo.Column> _columnsStepRawData = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are: name, declared type, NOT NULL flag, position in the primary
        // key (0 when the column is not part of the key), default value, and a last argument that
        // is 1 on every column in this method. Positions 1 to 4 follow the order of PRIMARY
        // KEY(startTime, endTime, source, sourceId).
        _columnsStepRawData.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 1, null, 1));
        _columnsStepRawData.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 2, null, 1));
        _columnsStepRawData.put("source", new TableInfo.Column("source", "TEXT", true, 3, null, 1));
        _columnsStepRawData.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsStepRawData.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 4, null, 1));
        _columnsStepRawData.put("sourceManufacturer", new TableInfo.Column("sourceManufacturer", "TEXT", false, 0, null, 1));
        _columnsStepRawData.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
        _columnsStepRawData.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
        // None of the 28 tables declares a foreign key, and every foreign-key set in this method
        // stays empty. Adding a REFERENCES clause to a CREATE statement without adding an entry
        // here would make that table fail the comparison.
        final HashSet _foreignKeysStepRawData = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStepRawData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepRawData = new TableInfo("StepRawData", _columnsStepRawData, _foreignKeysStepRawData, _indicesStepRawData);
        // TableInfo.a is called with the connection and the table name. Its result is compared
        // with the expected description built just above.
        final TableInfo _existingStepRawData = TableInfo.a(_db, "StepRawData");
        // The comparison uses equals on the whole description, so a difference in any one column,
        // index or key position fails the table.
        if (! _infoStepRawData.equals(_existingStepRawData)) {
          // The failure message names the table and entity class, then prints the expected and the
          // found descriptions one after the other, to make the difference visible.
          return new RoomOpenHelper.ValidationResult(false, "StepRawData(com.velvevia.lvmobility.db.entity.StepRawData).\n"
                  + " Expected:\n" + _infoStepRawData + "\n"
                  + " Found:\n" + _existingStepRawData);
        }
        // id has key position 1 and is NOT NULL. lowestTarget and achievedWeightId are nullable
        // INTEGERs, which matches their CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsWeightTarget = new HashMap<String, TableInfo.Column>(6);
        _columnsWeightTarget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWeightTarget.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsWeightTarget.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsWeightTarget.put("lowestTarget", new TableInfo.Column("lowestTarget", "INTEGER", false, 0, null, 1));
        _columnsWeightTarget.put("achievedWeightId", new TableInfo.Column("achievedWeightId", "INTEGER", false, 0, null, 1));
        _columnsWeightTarget.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWeightTarget = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWeightTarget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightTarget = new TableInfo("WeightTarget", _columnsWeightTarget, _foreignKeysWeightTarget, _indicesWeightTarget);
        final TableInfo _existingWeightTarget = TableInfo.a(_db, "WeightTarget");
        if (! _infoWeightTarget.equals(_existingWeightTarget)) {
          return new RoomOpenHelper.ValidationResult(false, "WeightTarget(com.velvevia.lvmobility.db.entity.WeightTarget).\n"
                  + " Expected:\n" + _infoWeightTarget + "\n"
                  + " Found:\n" + _existingWeightTarget);
        }
        // Seven columns: weight is expected as REAL and NOT NULL, and the three flag columns are
        // NOT NULL INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsWeightReading = new HashMap<String, TableInfo.Column>(7);
        _columnsWeightReading.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWeightReading.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        _columnsWeightReading.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        _columnsWeightReading.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
        _columnsWeightReading.put("isIrregular", new TableInfo.Column("isIrregular", "INTEGER", true, 0, null, 1));
        _columnsWeightReading.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, 1));
        _columnsWeightReading.put("isFake", new TableInfo.Column("isFake", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWeightReading = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWeightReading = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightReading = new TableInfo("WeightReading", _columnsWeightReading, _foreignKeysWeightReading, _indicesWeightReading);
        final TableInfo _existingWeightReading = TableInfo.a(_db, "WeightReading");
        if (! _infoWeightReading.equals(_existingWeightReading)) {
          return new RoomOpenHelper.ValidationResult(false, "WeightReading(com.velvevia.lvmobility.db.entity.WeightReading).\n"
                  + " Expected:\n" + _infoWeightReading + "\n"
                  + " Found:\n" + _existingWeightReading);
        }
        // Twenty columns with id as key position 1. AUTOINCREMENT is not part of the Column
        // arguments, so id is described here the same way as the other integer keys.
        final HashMap<String, TableInfo.Column> _columnsBPReading = new HashMap<String, TableInfo.Column>(20);
        _columnsBPReading.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBPReading.put("bpId", new TableInfo.Column("bpId", "INTEGER", false, 0, null, 1));
        _columnsBPReading.put("systolic", new TableInfo.Column("systolic", "INTEGER", true, 0, null, 1));
        _columnsBPReading.put("diastolic", new TableInfo.Column("diastolic", "INTEGER", true, 0, null, 1));
        _columnsBPReading.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", true, 0, null, 1));
        _columnsBPReading.put("meanArterial", new TableInfo.Column("meanArterial", "INTEGER", true, 0, null, 1));
        _columnsBPReading.put("readingTime", new TableInfo.Column("readingTime", "TEXT", false, 0, null, 1));
        _columnsBPReading.put("deviceMacAddr", new TableInfo.Column("deviceMacAddr", "TEXT", false, 0, null, 1));
        _columnsBPReading.put("phoneConnectionTime", new TableInfo.Column("phoneConnectionTime", "TEXT", false, 0, null, 1));
        _columnsBPReading.put("measurementStatus", new TableInfo.Column("measurementStatus", "TEXT", false, 0, null, 1));
        _columnsBPReading.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, 1));
        _columnsBPReading.put("isUploadedWithin24Hours", new TableInfo.Column("isUploadedWithin24Hours", "INTEGER", true, 0, null, 1));
        _columnsBPReading.put("isBackgroundUpload", new TableInfo.Column("isBackgroundUpload", "INTEGER", true, 0, null, 1));
        _columnsBPReading.put("isBaselineCheck", new TableInfo.Column("isBaselineCheck", "INTEGER", true, 0, null, 1));
        _columnsBPReading.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, 1));
        _columnsBPReading.put("message_readingId", new TableInfo.Column("message_readingId", "INTEGER", false, 0, null, 1));
        _columnsBPReading.put("message_acknowledgement", new TableInfo.Column("message_acknowledgement", "TEXT", false, 0, null, 1));
        _columnsBPReading.put("message_tip", new TableInfo.Column("message_tip", "TEXT", false, 0, null, 1));
        _columnsBPReading.put("message_link_text", new TableInfo.Column("message_link_text", "TEXT", false, 0, null, 1));
        _columnsBPReading.put("message_link_location", new TableInfo.Column("message_link_location", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBPReading = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBPReading = new HashSet<TableInfo.Index>(1);
        // The second argument true marks the index as unique. It must agree with CREATE UNIQUE
        // INDEX in the create step, or BPReading fails validation.
        _indicesBPReading.add(new TableInfo.Index("index_BPReading_bpId", true, Arrays.asList("bpId")));
        final TableInfo _infoBPReading = new TableInfo("BPReading", _columnsBPReading, _foreignKeysBPReading, _indicesBPReading);
        final TableInfo _existingBPReading = TableInfo.a(_db, "BPReading");
        if (! _infoBPReading.equals(_existingBPReading)) {
          return new RoomOpenHelper.ValidationResult(false, "BPReading(com.velvevia.lvmobility.db.entity.BPReading).\n"
                  + " Expected:\n" + _infoBPReading + "\n"
                  + " Found:\n" + _existingBPReading);
        }
        // Fifteen columns with only id in the key. categoryId, rankInCategory, steps, substeps,
        // archived and reassignAfterExpire are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsChallenge = new HashMap<String, TableInfo.Column>(15);
        _columnsChallenge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChallenge.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsChallenge.put("rankInCategory", new TableInfo.Column("rankInCategory", "INTEGER", true, 0, null, 1));
        _columnsChallenge.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, 1));
        _columnsChallenge.put("substeps", new TableInfo.Column("substeps", "INTEGER", true, 0, null, 1));
        _columnsChallenge.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChallenge.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsChallenge.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, 1));
        _columnsChallenge.put("welcomeMsg", new TableInfo.Column("welcomeMsg", "TEXT", false, 0, null, 1));
        _columnsChallenge.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsChallenge.put("gracePeriod", new TableInfo.Column("gracePeriod", "TEXT", false, 0, null, 1));
        _columnsChallenge.put("badgeImgUrl", new TableInfo.Column("badgeImgUrl", "TEXT", false, 0, null, 1));
        _columnsChallenge.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
        _columnsChallenge.put("challengeDataType", new TableInfo.Column("challengeDataType", "TEXT", false, 0, null, 1));
        _columnsChallenge.put("reassignAfterExpire", new TableInfo.Column("reassignAfterExpire", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysChallenge = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesChallenge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallenge = new TableInfo("Challenge", _columnsChallenge, _foreignKeysChallenge, _indicesChallenge);
        final TableInfo _existingChallenge = TableInfo.a(_db, "Challenge");
        if (! _infoChallenge.equals(_existingChallenge)) {
          return new RoomOpenHelper.ValidationResult(false, "Challenge(com.velvevia.lvmobility.db.entity.Challenge).\n"
                  + " Expected:\n" + _infoChallenge + "\n"
                  + " Found:\n" + _existingChallenge);
        }
        // challengeId is the single key column. Both completion counts are NOT NULL, and the five
        // text columns may be null.
        final HashMap<String, TableInfo.Column> _columnsChallengeStat = new HashMap<String, TableInfo.Column>(8);
        _columnsChallengeStat.put("challengeId", new TableInfo.Column("challengeId", "INTEGER", true, 1, null, 1));
        _columnsChallengeStat.put("stepsCompleted", new TableInfo.Column("stepsCompleted", "INTEGER", true, 0, null, 1));
        _columnsChallengeStat.put("substepsCompleted", new TableInfo.Column("substepsCompleted", "INTEGER", true, 0, null, 1));
        _columnsChallengeStat.put("progressMsg", new TableInfo.Column("progressMsg", "TEXT", false, 0, null, 1));
        _columnsChallengeStat.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsChallengeStat.put("timeStart", new TableInfo.Column("timeStart", "TEXT", false, 0, null, 1));
        _columnsChallengeStat.put("timeEnd", new TableInfo.Column("timeEnd", "TEXT", false, 0, null, 1));
        _columnsChallengeStat.put("timeGraceEnd", new TableInfo.Column("timeGraceEnd", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChallengeStat = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesChallengeStat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeStat = new TableInfo("ChallengeStat", _columnsChallengeStat, _foreignKeysChallengeStat, _indicesChallengeStat);
        final TableInfo _existingChallengeStat = TableInfo.a(_db, "ChallengeStat");
        if (! _infoChallengeStat.equals(_existingChallengeStat)) {
          return new RoomOpenHelper.ValidationResult(false, "ChallengeStat(com.velvevia.lvmobility.db.entity.ChallengeStat).\n"
                  + " Expected:\n" + _infoChallengeStat + "\n"
                  + " Found:\n" + _existingChallengeStat);
        }
        // Fifteen columns. Only challengeId, the two counts and isControlled are NOT NULL; all the
        // statistic columns may be null.
        final HashMap<String, TableInfo.Column> _columnsHTNChallengeReveal = new HashMap<String, TableInfo.Column>(15);
        _columnsHTNChallengeReveal.put("challengeId", new TableInfo.Column("challengeId", "INTEGER", true, 1, null, 1));
        _columnsHTNChallengeReveal.put("endingMessage", new TableInfo.Column("endingMessage", "TEXT", false, 0, null, 1));
        _columnsHTNChallengeReveal.put("countsBPInRange", new TableInfo.Column("countsBPInRange", "INTEGER", true, 0, null, 1));
        _columnsHTNChallengeReveal.put("countsBPOutRange", new TableInfo.Column("countsBPOutRange", "INTEGER", true, 0, null, 1));
        _columnsHTNChallengeReveal.put("isControlled", new TableInfo.Column("isControlled", "INTEGER", true, 0, null, 1));
        _columnsHTNChallengeReveal.put("systolic_average", new TableInfo.Column("systolic_average", "REAL", false, 0, null, 1));
        _columnsHTNChallengeReveal.put("systolic_highest", new TableInfo.Column("systolic_highest", "INTEGER", false, 0, null, 1));
        _columnsHTNChallengeReveal.put("systolic_lowest", new TableInfo.Column("systolic_lowest", "INTEGER", false, 0, null, 1));
        _columnsHTNChallengeReveal.put("diastolic_average", new TableInfo.Column("diastolic_average", "REAL", false, 0, null, 1));
        _columnsHTNChallengeReveal.put("diastolic_highest", new TableInfo.Column("diastolic_highest", "INTEGER", false, 0, null, 1));
        _columnsHTNChallengeReveal.put("diastolic_lowest", new TableInfo.Column("diastolic_lowest", "INTEGER", false, 0, null, 1));
        _columnsHTNChallengeReveal.put("max_reading_systolic", new TableInfo.Column("max_reading_systolic", "INTEGER", false, 0, null, 1));
        _columnsHTNChallengeReveal.put("max_reading_diastolic", new TableInfo.Column("max_reading_diastolic", "INTEGER", false, 0, null, 1));
        _columnsHTNChallengeReveal.put("min_reading_systolic", new TableInfo.Column("min_reading_systolic", "INTEGER", false, 0, null, 1));
        _columnsHTNChallengeReveal.put("min_reading_diastolic", new TableInfo.Column("min_reading_diastolic", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysHTNChallengeReveal = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesHTNChallengeReveal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHTNChallengeReveal = new TableInfo("HTNChallengeReveal", _columnsHTNChallengeReveal, _foreignKeysHTNChallengeReveal, _indicesHTNChallengeReveal);
        final TableInfo _existingHTNChallengeReveal = TableInfo.a(_db, "HTNChallengeReveal");
        if (! _infoHTNChallengeReveal.equals(_existingHTNChallengeReveal)) {
          return new RoomOpenHelper.ValidationResult(false, "HTNChallengeReveal(com.velvevia.lvmobility.db.entity.HTNChallengeReveal).\n"
                  + " Expected:\n" + _infoHTNChallengeReveal + "\n"
                  + " Found:\n" + _existingHTNChallengeReveal);
        }
        // Two NOT NULL text columns, with type in key position 1 and variant outside the key.
        final HashMap<String, TableInfo.Column> _columnsDiagnosis = new HashMap<String, TableInfo.Column>(2);
        _columnsDiagnosis.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
        _columnsDiagnosis.put("variant", new TableInfo.Column("variant", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDiagnosis = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDiagnosis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiagnosis = new TableInfo("Diagnosis", _columnsDiagnosis, _foreignKeysDiagnosis, _indicesDiagnosis);
        final TableInfo _existingDiagnosis = TableInfo.a(_db, "Diagnosis");
        if (! _infoDiagnosis.equals(_existingDiagnosis)) {
          return new RoomOpenHelper.ValidationResult(false, "Diagnosis(com.velvevia.lvmobility.db.entity.Diagnosis).\n"
                  + " Expected:\n" + _infoDiagnosis + "\n"
                  + " Found:\n" + _existingDiagnosis);
        }
        // Eighteen columns. Everything except timestamp, dateTime and note is a NOT NULL INTEGER,
        // which gives fifteen NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsBGReading = new HashMap<String, TableInfo.Column>(18);
        _columnsBGReading.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBGReading.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        _columnsBGReading.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, 1));
        _columnsBGReading.put("isControl", new TableInfo.Column("isControl", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("eatCode", new TableInfo.Column("eatCode", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("feelingCode", new TableInfo.Column("feelingCode", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("carb", new TableInfo.Column("carb", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsBGReading.put("mealCode", new TableInfo.Column("mealCode", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("mealTimeRelation", new TableInfo.Column("mealTimeRelation", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("insulinShort", new TableInfo.Column("insulinShort", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("insulinLong", new TableInfo.Column("insulinLong", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("insulinPremix", new TableInfo.Column("insulinPremix", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("isOORHigh", new TableInfo.Column("isOORHigh", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("isOORLow", new TableInfo.Column("isOORLow", "INTEGER", true, 0, null, 1));
        _columnsBGReading.put("adaTargetRangeStatus", new TableInfo.Column("adaTargetRangeStatus", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysBGReading = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBGReading = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBGReading = new TableInfo("BGReading", _columnsBGReading, _foreignKeysBGReading, _indicesBGReading);
        final TableInfo _existingBGReading = TableInfo.a(_db, "BGReading");
        if (! _infoBGReading.equals(_existingBGReading)) {
          return new RoomOpenHelper.ValidationResult(false, "BGReading(com.velvevia.lvmobility.db.entity.BGReading).\n"
                  + " Expected:\n" + _infoBGReading + "\n"
                  + " Found:\n" + _existingBGReading);
        }
        // The key positions are timeSpan 1 and startTime 2, which matches PRIMARY KEY(timeSpan,
        // startTime). endTime and all nine statistic columns may be null.
        final HashMap<String, TableInfo.Column> _columnsBPStats = new HashMap<String, TableInfo.Column>(12);
        _columnsBPStats.put("timeSpan", new TableInfo.Column("timeSpan", "TEXT", true, 1, null, 1));
        _columnsBPStats.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 2, null, 1));
        _columnsBPStats.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
        _columnsBPStats.put("systolic_average", new TableInfo.Column("systolic_average", "REAL", false, 0, null, 1));
        _columnsBPStats.put("systolic_highest", new TableInfo.Column("systolic_highest", "INTEGER", false, 0, null, 1));
        _columnsBPStats.put("systolic_lowest", new TableInfo.Column("systolic_lowest", "INTEGER", false, 0, null, 1));
        _columnsBPStats.put("diastolic_average", new TableInfo.Column("diastolic_average", "REAL", false, 0, null, 1));
        _columnsBPStats.put("diastolic_highest", new TableInfo.Column("diastolic_highest", "INTEGER", false, 0, null, 1));
        _columnsBPStats.put("diastolic_lowest", new TableInfo.Column("diastolic_lowest", "INTEGER", false, 0, null, 1));
        _columnsBPStats.put("heart_rate_average", new TableInfo.Column("heart_rate_average", "REAL", false, 0, null, 1));
        _columnsBPStats.put("heart_rate_highest", new TableInfo.Column("heart_rate_highest", "INTEGER", false, 0, null, 1));
        _columnsBPStats.put("heart_rate_lowest", new TableInfo.Column("heart_rate_lowest", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysBPStats = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBPStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBPStats = new TableInfo("BPStats", _columnsBPStats, _foreignKeysBPStats, _indicesBPStats);
        final TableInfo _existingBPStats = TableInfo.a(_db, "BPStats");
        if (! _infoBPStats.equals(_existingBPStats)) {
          return new RoomOpenHelper.ValidationResult(false, "BPStats(com.velvevia.lvmobility.db.entity.BPStats).\n"
                  + " Expected:\n" + _infoBPStats + "\n"
                  + " Found:\n" + _existingBPStats);
        }
        // yearMonthDayId has key position 1 and source has key position 2, even though five
        // columns sit between them in the map. The positions follow the PRIMARY KEY clause, not
        // the column order.
        final HashMap<String, TableInfo.Column> _columnsStepRecordDay = new HashMap<String, TableInfo.Column>(9);
        _columnsStepRecordDay.put("yearMonthDayId", new TableInfo.Column("yearMonthDayId", "INTEGER", true, 1, null, 1));
        _columnsStepRecordDay.put("stepId", new TableInfo.Column("stepId", "INTEGER", true, 0, null, 1));
        _columnsStepRecordDay.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsStepRecordDay.put("isSycned", new TableInfo.Column("isSycned", "INTEGER", true, 0, null, 1));
        _columnsStepRecordDay.put("source", new TableInfo.Column("source", "TEXT", true, 2, null, 1));
        _columnsStepRecordDay.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, 1));
        _columnsStepRecordDay.put("sourceManufacturer", new TableInfo.Column("sourceManufacturer", "TEXT", false, 0, null, 1));
        _columnsStepRecordDay.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
        _columnsStepRecordDay.put("needsMinuteData", new TableInfo.Column("needsMinuteData", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStepRecordDay = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStepRecordDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepRecordDay = new TableInfo("StepRecordDay", _columnsStepRecordDay, _foreignKeysStepRecordDay, _indicesStepRecordDay);
        final TableInfo _existingStepRecordDay = TableInfo.a(_db, "StepRecordDay");
        if (! _infoStepRecordDay.equals(_existingStepRecordDay)) {
          return new RoomOpenHelper.ValidationResult(false, "StepRecordDay(com.velvevia.lvmobility.db.entity.StepRecordDay).\n"
                  + " Expected:\n" + _infoStepRecordDay + "\n"
                  + " Found:\n" + _existingStepRecordDay);
        }
        // name has key position 1 and status is NOT NULL. The column shape is identical to
        // FeatureConfig's, under different column names.
        final HashMap<String, TableInfo.Column> _columnsProgram = new HashMap<String, TableInfo.Column>(2);
        _columnsProgram.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsProgram.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysProgram = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgram = new TableInfo("Program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        final TableInfo _existingProgram = TableInfo.a(_db, "Program");
        if (! _infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "Program(com.velvevia.lvmobility.db.entity.Program).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        // Only id is NOT NULL. All nine other columns, including the integer mealTag and
        // imageFormat, may be null.
        final HashMap<String, TableInfo.Column> _columnsFoodEntry = new HashMap<String, TableInfo.Column>(10);
        _columnsFoodEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFoodEntry.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsFoodEntry.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsFoodEntry.put("mealTag", new TableInfo.Column("mealTag", "INTEGER", false, 0, null, 1));
        _columnsFoodEntry.put("uploadTime", new TableInfo.Column("uploadTime", "TEXT", false, 0, null, 1));
        _columnsFoodEntry.put("deleteTime", new TableInfo.Column("deleteTime", "TEXT", false, 0, null, 1));
        _columnsFoodEntry.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsFoodEntry.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsFoodEntry.put("imageCaptureTime", new TableInfo.Column("imageCaptureTime", "TEXT", false, 0, null, 1));
        _columnsFoodEntry.put("imageFormat", new TableInfo.Column("imageFormat", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysFoodEntry = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFoodEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoodEntry = new TableInfo("FoodEntry", _columnsFoodEntry, _foreignKeysFoodEntry, _indicesFoodEntry);
        final TableInfo _existingFoodEntry = TableInfo.a(_db, "FoodEntry");
        if (! _infoFoodEntry.equals(_existingFoodEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "FoodEntry(com.velvevia.lvmobility.db.entity.FoodEntry).\n"
                  + " Expected:\n" + _infoFoodEntry + "\n"
                  + " Found:\n" + _existingFoodEntry);
        }
        // FeatureConfig has name as its key and state as a NOT NULL text column.
        final HashMap<String, TableInfo.Column> _columnsFeatureConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsFeatureConfig.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsFeatureConfig.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFeatureConfig = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFeatureConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatureConfig = new TableInfo("FeatureConfig", _columnsFeatureConfig, _foreignKeysFeatureConfig, _indicesFeatureConfig);
        final TableInfo _existingFeatureConfig = TableInfo.a(_db, "FeatureConfig");
        if (! _infoFeatureConfig.equals(_existingFeatureConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "FeatureConfig(com.velvevia.lvmobility.db.entity.FeatureConfig).\n"
                  + " Expected:\n" + _infoFeatureConfig + "\n"
                  + " Found:\n" + _existingFeatureConfig);
        }
        // The key positions are program 1, deviceBundle 2 and deviceFamily 3. deviceCategory and
        // mode have position 0 but are still NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(5);
        _columnsDevice.put("program", new TableInfo.Column("program", "TEXT", true, 1, null, 1));
        _columnsDevice.put("deviceCategory", new TableInfo.Column("deviceCategory", "TEXT", true, 0, null, 1));
        _columnsDevice.put("deviceBundle", new TableInfo.Column("deviceBundle", "TEXT", true, 2, null, 1));
        _columnsDevice.put("deviceFamily", new TableInfo.Column("deviceFamily", "TEXT", true, 3, null, 1));
        _columnsDevice.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDevice = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.a(_db, "Device");
        if (! _infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.velvevia.lvmobility.db.entity.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // Twelve columns. activityId is the text key, and taskExecutionOrdered, durationInDays,
        // rank and eligible are NOT NULL; denotesDisabled is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsActivityMetadata = new HashMap<String, TableInfo.Column>(12);
        _columnsActivityMetadata.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, 1));
        _columnsActivityMetadata.put("taskExecutionOrdered", new TableInfo.Column("taskExecutionOrdered", "INTEGER", true, 0, null, 1));
        _columnsActivityMetadata.put("durationInDays", new TableInfo.Column("durationInDays", "INTEGER", true, 0, null, 1));
        _columnsActivityMetadata.put("goals", new TableInfo.Column("goals", "TEXT", false, 0, null, 1));
        _columnsActivityMetadata.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
        _columnsActivityMetadata.put("dismissedAt", new TableInfo.Column("dismissedAt", "TEXT", false, 0, null, 1));
        _columnsActivityMetadata.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsActivityMetadata.put("ctaIdList", new TableInfo.Column("ctaIdList", "TEXT", false, 0, null, 1));
        _columnsActivityMetadata.put("fromPeriod", new TableInfo.Column("fromPeriod", "TEXT", false, 0, null, 1));
        _columnsActivityMetadata.put("toPeriod", new TableInfo.Column("toPeriod", "TEXT", false, 0, null, 1));
        _columnsActivityMetadata.put("denotesDisabled", new TableInfo.Column("denotesDisabled", "INTEGER", false, 0, null, 1));
        _columnsActivityMetadata.put("eligible", new TableInfo.Column("eligible", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysActivityMetadata = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesActivityMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityMetadata = new TableInfo("ActivityMetadata", _columnsActivityMetadata, _foreignKeysActivityMetadata, _indicesActivityMetadata);
        final TableInfo _existingActivityMetadata = TableInfo.a(_db, "ActivityMetadata");
        if (! _infoActivityMetadata.equals(_existingActivityMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityMetadata(com.velvevia.lvmobility.db.entity.actionplan.ActivityMetadata).\n"
                  + " Expected:\n" + _infoActivityMetadata + "\n"
                  + " Found:\n" + _existingActivityMetadata);
        }
        // title is the only NOT NULL column besides the key, and the other seven text columns may
        // be null.
        final HashMap<String, TableInfo.Column> _columnsActivityContent = new HashMap<String, TableInfo.Column>(9);
        _columnsActivityContent.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, 1));
        _columnsActivityContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsActivityContent.put("pitchText", new TableInfo.Column("pitchText", "TEXT", false, 0, null, 1));
        _columnsActivityContent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsActivityContent.put("motivationText", new TableInfo.Column("motivationText", "TEXT", false, 0, null, 1));
        _columnsActivityContent.put("imageFileName", new TableInfo.Column("imageFileName", "TEXT", false, 0, null, 1));
        _columnsActivityContent.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, 1));
        _columnsActivityContent.put("taskProperties", new TableInfo.Column("taskProperties", "TEXT", false, 0, null, 1));
        _columnsActivityContent.put("callToActions", new TableInfo.Column("callToActions", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysActivityContent = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesActivityContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityContent = new TableInfo("ActivityContent", _columnsActivityContent, _foreignKeysActivityContent, _indicesActivityContent);
        final TableInfo _existingActivityContent = TableInfo.a(_db, "ActivityContent");
        if (! _infoActivityContent.equals(_existingActivityContent)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityContent(com.velvevia.lvmobility.db.entity.actionplan.ActivityContent).\n"
                  + " Expected:\n" + _infoActivityContent + "\n"
                  + " Found:\n" + _existingActivityContent);
        }
        // Two NOT NULL text columns, with categoryId in key position 1.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCategory = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.a(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.velvevia.lvmobility.db.entity.actionplan.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Eleven columns. taskId is the key, and six integer columns are NOT NULL: selfReported,
        // totalActionCount, durationInDays, noOfTimes, noOfDays and expectUserComment.
        final HashMap<String, TableInfo.Column> _columnsTaskMetadata = new HashMap<String, TableInfo.Column>(11);
        _columnsTaskMetadata.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsTaskMetadata.put("selfReported", new TableInfo.Column("selfReported", "INTEGER", true, 0, null, 1));
        _columnsTaskMetadata.put("totalActionCount", new TableInfo.Column("totalActionCount", "INTEGER", true, 0, null, 1));
        _columnsTaskMetadata.put("durationInDays", new TableInfo.Column("durationInDays", "INTEGER", true, 0, null, 1));
        _columnsTaskMetadata.put("noOfTimes", new TableInfo.Column("noOfTimes", "INTEGER", true, 0, null, 1));
        _columnsTaskMetadata.put("noOfDays", new TableInfo.Column("noOfDays", "INTEGER", true, 0, null, 1));
        _columnsTaskMetadata.put("expectUserComment", new TableInfo.Column("expectUserComment", "INTEGER", true, 0, null, 1));
        _columnsTaskMetadata.put("ctaIdList", new TableInfo.Column("ctaIdList", "TEXT", false, 0, null, 1));
        _columnsTaskMetadata.put("fromPeriod", new TableInfo.Column("fromPeriod", "TEXT", false, 0, null, 1));
        _columnsTaskMetadata.put("toPeriod", new TableInfo.Column("toPeriod", "TEXT", false, 0, null, 1));
        _columnsTaskMetadata.put("denotesDisabled", new TableInfo.Column("denotesDisabled", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysTaskMetadata = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTaskMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskMetadata = new TableInfo("TaskMetadata", _columnsTaskMetadata, _foreignKeysTaskMetadata, _indicesTaskMetadata);
        final TableInfo _existingTaskMetadata = TableInfo.a(_db, "TaskMetadata");
        if (! _infoTaskMetadata.equals(_existingTaskMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskMetadata(com.velvevia.lvmobility.db.entity.actionplan.TaskMetadata).\n"
                  + " Expected:\n" + _infoTaskMetadata + "\n"
                  + " Found:\n" + _existingTaskMetadata);
        }
        // title, body and placeholderText are NOT NULL; only callToActions may be null.
        final HashMap<String, TableInfo.Column> _columnsTaskContent = new HashMap<String, TableInfo.Column>(5);
        _columnsTaskContent.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsTaskContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTaskContent.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsTaskContent.put("placeholderText", new TableInfo.Column("placeholderText", "TEXT", true, 0, null, 1));
        _columnsTaskContent.put("callToActions", new TableInfo.Column("callToActions", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTaskContent = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTaskContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskContent = new TableInfo("TaskContent", _columnsTaskContent, _foreignKeysTaskContent, _indicesTaskContent);
        final TableInfo _existingTaskContent = TableInfo.a(_db, "TaskContent");
        if (! _infoTaskContent.equals(_existingTaskContent)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskContent(com.velvevia.lvmobility.db.entity.actionplan.TaskContent).\n"
                  + " Expected:\n" + _infoTaskContent + "\n"
                  + " Found:\n" + _existingTaskContent);
        }
        // goalId is the key and selected is a NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsGoalMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsGoalMetadata.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, 1));
        _columnsGoalMetadata.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysGoalMetadata = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesGoalMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoalMetadata = new TableInfo("GoalMetadata", _columnsGoalMetadata, _foreignKeysGoalMetadata, _indicesGoalMetadata);
        final TableInfo _existingGoalMetadata = TableInfo.a(_db, "GoalMetadata");
        if (! _infoGoalMetadata.equals(_existingGoalMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "GoalMetadata(com.velvevia.lvmobility.db.entity.actionplan.GoalMetadata).\n"
                  + " Expected:\n" + _infoGoalMetadata + "\n"
                  + " Found:\n" + _existingGoalMetadata);
        }
        // bgColor is NOT NULL while imageFileName may be null, which matches the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGoalContent = new HashMap<String, TableInfo.Column>(4);
        _columnsGoalContent.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, 1));
        _columnsGoalContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsGoalContent.put("imageFileName", new TableInfo.Column("imageFileName", "TEXT", false, 0, null, 1));
        _columnsGoalContent.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysGoalContent = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesGoalContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoalContent = new TableInfo("GoalContent", _columnsGoalContent, _foreignKeysGoalContent, _indicesGoalContent);
        final TableInfo _existingGoalContent = TableInfo.a(_db, "GoalContent");
        if (! _infoGoalContent.equals(_existingGoalContent)) {
          return new RoomOpenHelper.ValidationResult(false, "GoalContent(com.velvevia.lvmobility.db.entity.actionplan.GoalContent).\n"
                  + " Expected:\n" + _infoGoalContent + "\n"
                  + " Found:\n" + _existingGoalContent);
        }
        // The entity class named in the message differs in form from the table name CallToActions.
        // The table name is the one passed to TableInfo.a and to the create and drop statements.
        final HashMap<String, TableInfo.Column> _columnsCallToActions = new HashMap<String, TableInfo.Column>(5);
        _columnsCallToActions.put("ctaId", new TableInfo.Column("ctaId", "TEXT", true, 1, null, 1));
        _columnsCallToActions.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCallToActions.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsCallToActions.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", false, 0, null, 1));
        _columnsCallToActions.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCallToActions = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesCallToActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallToActions = new TableInfo("CallToActions", _columnsCallToActions, _foreignKeysCallToActions, _indicesCallToActions);
        final TableInfo _existingCallToActions = TableInfo.a(_db, "CallToActions");
        if (! _infoCallToActions.equals(_existingCallToActions)) {
          return new RoomOpenHelper.ValidationResult(false, "CallToActions(com.velvevia.lvmobility.db.entity.actionplan.CallToAction).\n"
                  + " Expected:\n" + _infoCallToActions + "\n"
                  + " Found:\n" + _existingCallToActions);
        }
        // Both columns are in the key, at positions 1 and 2. Two non-unique indices are expected
        // as well, one on each column.
        final HashMap<String, TableInfo.Column> _columnsTasksToActivityCrossReference = new HashMap<String, TableInfo.Column>(2);
        _columnsTasksToActivityCrossReference.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, 1));
        _columnsTasksToActivityCrossReference.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 2, null, 1));
        final HashSet _foreignKeysTasksToActivityCrossReference = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTasksToActivityCrossReference = new HashSet<TableInfo.Index>(2);
        _indicesTasksToActivityCrossReference.add(new TableInfo.Index("index_TasksToActivityCrossReference_activityId", false, Arrays.asList("activityId")));
        _indicesTasksToActivityCrossReference.add(new TableInfo.Index("index_TasksToActivityCrossReference_taskId", false, Arrays.asList("taskId")));
        final TableInfo _infoTasksToActivityCrossReference = new TableInfo("TasksToActivityCrossReference", _columnsTasksToActivityCrossReference, _foreignKeysTasksToActivityCrossReference, _indicesTasksToActivityCrossReference);
        final TableInfo _existingTasksToActivityCrossReference = TableInfo.a(_db, "TasksToActivityCrossReference");
        if (! _infoTasksToActivityCrossReference.equals(_existingTasksToActivityCrossReference)) {
          return new RoomOpenHelper.ValidationResult(false, "TasksToActivityCrossReference(com.velvevia.lvmobility.db.entity.actionplan.TasksToActivityCrossReference).\n"
                  + " Expected:\n" + _infoTasksToActivityCrossReference + "\n"
                  + " Found:\n" + _existingTasksToActivityCrossReference);
        }
        // Only activityId is indexed besides the key, and the index is not unique, so several
        // member activities may share an activityId.
        final HashMap<String, TableInfo.Column> _columnsMemberActivity = new HashMap<String, TableInfo.Column>(8);
        _columnsMemberActivity.put("memberActivityId", new TableInfo.Column("memberActivityId", "TEXT", true, 1, null, 1));
        _columnsMemberActivity.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 0, null, 1));
        _columnsMemberActivity.put("currentTaskId", new TableInfo.Column("currentTaskId", "TEXT", false, 0, null, 1));
        _columnsMemberActivity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMemberActivity.put("signupDate", new TableInfo.Column("signupDate", "TEXT", true, 0, null, 1));
        _columnsMemberActivity.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "TEXT", true, 0, null, 1));
        _columnsMemberActivity.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsMemberActivity.put("cardDismissed", new TableInfo.Column("cardDismissed", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMemberActivity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesMemberActivity = new HashSet<TableInfo.Index>(1);
        _indicesMemberActivity.add(new TableInfo.Index("index_MemberActivity_activityId", false, Arrays.asList("activityId")));
        final TableInfo _infoMemberActivity = new TableInfo("MemberActivity", _columnsMemberActivity, _foreignKeysMemberActivity, _indicesMemberActivity);
        final TableInfo _existingMemberActivity = TableInfo.a(_db, "MemberActivity");
        if (! _infoMemberActivity.equals(_existingMemberActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "MemberActivity(com.velvevia.lvmobility.db.entity.actionplan.MemberActivity).\n"
                  + " Expected:\n" + _infoMemberActivity + "\n"
                  + " Found:\n" + _existingMemberActivity);
        }
        // The key positions are memberTaskId 1 and memberActivityId 2. The two expected indices,
        // on taskId and status, are both non-unique.
        final HashMap<String, TableInfo.Column> _columnsMemberTask = new HashMap<String, TableInfo.Column>(8);
        _columnsMemberTask.put("memberTaskId", new TableInfo.Column("memberTaskId", "TEXT", true, 1, null, 1));
        _columnsMemberTask.put("memberActivityId", new TableInfo.Column("memberActivityId", "TEXT", true, 2, null, 1));
        _columnsMemberTask.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, 1));
        _columnsMemberTask.put("executionOrder", new TableInfo.Column("executionOrder", "INTEGER", true, 0, null, 1));
        _columnsMemberTask.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMemberTask.put("achievedOn", new TableInfo.Column("achievedOn", "TEXT", false, 0, null, 1));
        _columnsMemberTask.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, 1));
        _columnsMemberTask.put("dayMetrics", new TableInfo.Column("dayMetrics", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMemberTask = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesMemberTask = new HashSet<TableInfo.Index>(2);
        _indicesMemberTask.add(new TableInfo.Index("index_MemberTask_taskId", false, Arrays.asList("taskId")));
        _indicesMemberTask.add(new TableInfo.Index("index_MemberTask_status", false, Arrays.asList("status")));
        final TableInfo _infoMemberTask = new TableInfo("MemberTask", _columnsMemberTask, _foreignKeysMemberTask, _indicesMemberTask);
        final TableInfo _existingMemberTask = TableInfo.a(_db, "MemberTask");
        if (! _infoMemberTask.equals(_existingMemberTask)) {
          return new RoomOpenHelper.ValidationResult(false, "MemberTask(com.velvevia.lvmobility.db.entity.actionplan.MemberTask).\n"
                  + " Expected:\n" + _infoMemberTask + "\n"
                  + " Found:\n" + _existingMemberTask);
        }
        // The same shape as the task cross-reference: a two-column key and one non-unique index on
        // each column.
        final HashMap<String, TableInfo.Column> _columnsActivityToCTACrossReference = new HashMap<String, TableInfo.Column>(2);
        _columnsActivityToCTACrossReference.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, 1));
        _columnsActivityToCTACrossReference.put("ctaId", new TableInfo.Column("ctaId", "TEXT", true, 2, null, 1));
        final HashSet _foreignKeysActivityToCTACrossReference = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesActivityToCTACrossReference = new HashSet<TableInfo.Index>(2);
        _indicesActivityToCTACrossReference.add(new TableInfo.Index("index_ActivityToCTACrossReference_activityId", false, Arrays.asList("activityId")));
        _indicesActivityToCTACrossReference.add(new TableInfo.Index("index_ActivityToCTACrossReference_ctaId", false, Arrays.asList("ctaId")));
        final TableInfo _infoActivityToCTACrossReference = new TableInfo("ActivityToCTACrossReference", _columnsActivityToCTACrossReference, _foreignKeysActivityToCTACrossReference, _indicesActivityToCTACrossReference);
        final TableInfo _existingActivityToCTACrossReference = TableInfo.a(_db, "ActivityToCTACrossReference");
        if (! _infoActivityToCTACrossReference.equals(_existingActivityToCTACrossReference)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityToCTACrossReference(com.velvevia.lvmobility.db.entity.actionplan.ActivityToCTACrossReference).\n"
                  + " Expected:\n" + _infoActivityToCTACrossReference + "\n"
                  + " Found:\n" + _existingActivityToCTACrossReference);
        }
        // The last table checked. If it matches, the method falls through to the success result.
        final HashMap<String, TableInfo.Column> _columnsTaskToCTACrossReference = new HashMap<String, TableInfo.Column>(2);
        _columnsTaskToCTACrossReference.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsTaskToCTACrossReference.put("ctaId", new TableInfo.Column("ctaId", "TEXT", true, 2, null, 1));
        final HashSet _foreignKeysTaskToCTACrossReference = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTaskToCTACrossReference = new HashSet<TableInfo.Index>(2);
        _indicesTaskToCTACrossReference.add(new TableInfo.Index("index_TaskToCTACrossReference_taskId", false, Arrays.asList("taskId")));
        _indicesTaskToCTACrossReference.add(new TableInfo.Index("index_TaskToCTACrossReference_ctaId", false, Arrays.asList("ctaId")));
        final TableInfo _infoTaskToCTACrossReference = new TableInfo("TaskToCTACrossReference", _columnsTaskToCTACrossReference, _foreignKeysTaskToCTACrossReference, _indicesTaskToCTACrossReference);
        final TableInfo _existingTaskToCTACrossReference = TableInfo.a(_db, "TaskToCTACrossReference");
        if (! _infoTaskToCTACrossReference.equals(_existingTaskToCTACrossReference)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskToCTACrossReference(com.velvevia.lvmobility.db.entity.actionplan.TaskToCTACrossReference).\n"
                  + " Expected:\n" + _infoTaskToCTACrossReference + "\n"
                  + " Found:\n" + _existingTaskToCTACrossReference);
        }
        // Reached only when all 28 comparisons have matched. The message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // The body is empty, so this step does nothing with _db.
      @Override
      public void e(e.h.a.b _db) {}
    }, "f736156284dc553372849e76ffa9d758", "079e0bf4aeee352cd48a3b200beb0e51");
    // The builder is started from config.b and given config.c and the RoomOpenHelper. The
    // RoomOpenHelper is the only object built in this method that is passed on.
    final e.h.a.c.b.a _configBuilder = e.h.a.c.b.a(config.b);
    _configBuilder.c(config.c);
    _configBuilder.b(_openCallback);
    final e.h.a.c.b _sqliteConfig = _configBuilder.a();
    // The object built from the builder's output is what this method returns. The delegate's
    // schema steps reach the database only through the RoomOpenHelper passed in above.
    final e.h.a.c _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker over all 28 tables. Both maps are empty, because this schema declares no
   * FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker f() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names are listed in the same order as the create list. A table left off this list would
    // not be watched by the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StepRawData","WeightTarget","WeightReading","BPReading","Challenge","ChallengeStat","HTNChallengeReveal","Diagnosis","BGReading","BPStats","StepRecordDay","Program","FoodEntry","FeatureConfig","Device","ActivityMetadata","ActivityContent","Category","TaskMetadata","TaskContent","GoalMetadata","GoalContent","CallToActions","TasksToActivityCrossReference","MemberActivity","MemberTask","ActivityToCTACrossReference","TaskToCTACrossReference");
  }

  /**
   * Empties every table but keeps the schema, including the indices and room_master_table.
   */
  @Override
  public void d() {
    // super.a() runs before the connection is fetched and before any DELETE.
    super.a();
    final e.h.a.b _db = super.l().b();
    try {
      // The 28 DELETE statements run between super.c() and super.u(). If any DELETE throws,
      // super.u() is skipped, but the finally block still runs.
      super.c();
      _db.execSQL("DELETE FROM `StepRawData`");
      _db.execSQL("DELETE FROM `WeightTarget`");
      _db.execSQL("DELETE FROM `WeightReading`");
      // Deleting rows from BPReading does not reset its AUTOINCREMENT counter in SQLite, so ids
      // given out after a clear continue past the highest id used before.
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
      // Reached only when every DELETE has succeeded.
      super.u();
    } finally {
      // super.h() is always called, whether the DELETEs succeeded or threw.
      super.h();
      // A FULL write-ahead-log checkpoint copies logged changes into the main database file. The
      // returned cursor is closed at once without being read.
      _db.g0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM while a transaction is open, so VACUUM runs only when _db reports
      // that no transaction is open. Otherwise the freed space stays in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy construction. The unlocked read returns the cached DAO once it is set.
   * Callers that see null take the lock on this database instance and check again, so concurrent
   * first calls build only one ProgramDaoImpl.
   */
  @Override
  public ProgramDao getProgramDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDaoImpl(this);
        }
        return _programDao;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    // Same pattern: the fast path is a single volatile read, and only the first callers, who see
    // null, wait for the lock.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public BpReadingDao getBpReadingDao() {
    // Builds BpReadingDaoImpl at most once. The second null check inside the lock stops a thread
    // that waited on the lock from replacing a DAO that another thread has just stored.
    if (_bpReadingDao != null) {
      return _bpReadingDao;
    } else {
      synchronized(this) {
        if(_bpReadingDao == null) {
          _bpReadingDao = new BpReadingDaoImpl(this);
        }
        return _bpReadingDao;
      }
    }
  }

  @Override
  public ChallengeDao getChallengeDao() {
    // All getters lock on the same object, so first calls to different getters wait on each other
    // briefly. Later calls never take the lock.
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDaoImpl(this);
        }
        return _challengeDao;
      }
    }
  }

  @Override
  public TaskMetadataDao getTaskMetadataDao() {
    // The DAO is built with this database as its only argument, and the same instance is returned
    // for the life of this object.
    if (_taskMetadataDao != null) {
      return _taskMetadataDao;
    } else {
      synchronized(this) {
        if(_taskMetadataDao == null) {
          _taskMetadataDao = new TaskMetadataDaoImpl(this);
        }
        return _taskMetadataDao;
      }
    }
  }

  @Override
  public WeightDao getWeightDao() {
    // Same pattern for the weight DAO. The return statement inside the lock reads the field after
    // the null check, so it never returns null.
    if (_weightDao != null) {
      return _weightDao;
    } else {
      synchronized(this) {
        if(_weightDao == null) {
          _weightDao = new WeightDaoImpl(this);
        }
        return _weightDao;
      }
    }
  }

  @Override
  public DeviceDao getDeviceDao() {
    // Builds DeviceDaoImpl on first demand; d does not reset this field.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDaoImpl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public MemberTaskDao getMemberTaskDao() {
    // Same once-only construction. After the first successful call the synchronized block is never
    // entered again.
    if (_memberTaskDao != null) {
      return _memberTaskDao;
    } else {
      synchronized(this) {
        if(_memberTaskDao == null) {
          _memberTaskDao = new MemberTaskDaoImpl(this);
        }
        return _memberTaskDao;
      }
    }
  }

  @Override
  public FoodEntryDao getFoodEntryDao() {
    // If the DAO constructor throws, the field stays null and the next call tries again.
    if (_foodEntryDao != null) {
      return _foodEntryDao;
    } else {
      synchronized(this) {
        if(_foodEntryDao == null) {
          _foodEntryDao = new FoodEntryDaoImpl(this);
        }
        return _foodEntryDao;
      }
    }
  }

  @Override
  public BgReadingDao getBgReadingDao() {
    // Same fast unlocked read. The volatile field guarantees that the constructed object is fully
    // visible to other threads.
    if (_bgReadingDao != null) {
      return _bgReadingDao;
    } else {
      synchronized(this) {
        if(_bgReadingDao == null) {
          _bgReadingDao = new BgReadingDaoImpl(this);
        }
        return _bgReadingDao;
      }
    }
  }

  @Override
  public StepRecordDayDao getStepRecordDayDao() {
    // Builds StepRecordDayDaoImpl once and shares it among all callers.
    if (_stepRecordDayDao != null) {
      return _stepRecordDayDao;
    } else {
      synchronized(this) {
        if(_stepRecordDayDao == null) {
          _stepRecordDayDao = new StepRecordDayDaoImpl(this);
        }
        return _stepRecordDayDao;
      }
    }
  }

  @Override
  public StepRawDataDao getStepRawDataDao() {
    // Same pattern for the StepRawData DAO, with its own field and no dependence on the other
    // getters' fields.
    if (_stepRawDataDao != null) {
      return _stepRawDataDao;
    } else {
      synchronized(this) {
        if(_stepRawDataDao == null) {
          _stepRawDataDao = new StepRawDataDaoImpl(this);
        }
        return _stepRawDataDao;
      }
    }
  }

  @Override
  public BpStatsDao getBpStatsDao() {
    // Builds BpStatsDaoImpl once. The field is read twice, once before the lock and once inside
    // it.
    if (_bpStatsDao != null) {
      return _bpStatsDao;
    } else {
      synchronized(this) {
        if(_bpStatsDao == null) {
          _bpStatsDao = new BpStatsDaoImpl(this);
        }
        return _bpStatsDao;
      }
    }
  }

  @Override
  public ChallengeStatDao getChallengeStatDao() {
    // Same once-only construction for the challenge statistics DAO.
    if (_challengeStatDao != null) {
      return _challengeStatDao;
    } else {
      synchronized(this) {
        if(_challengeStatDao == null) {
          _challengeStatDao = new ChallengeStatDaoImpl(this);
        }
        return _challengeStatDao;
      }
    }
  }

  @Override
  public TaskContentDao getTaskContentDao() {
    // Builds TaskContentDaoImpl on first demand and returns the cached instance afterward.
    if (_taskContentDao != null) {
      return _taskContentDao;
    } else {
      synchronized(this) {
        if(_taskContentDao == null) {
          _taskContentDao = new TaskContentDaoImpl(this);
        }
        return _taskContentDao;
      }
    }
  }

  @Override
  public WeightTargetDao getWeightTargetDao() {
    // Same pattern. Calling it before or after d returns the same object.
    if (_weightTargetDao != null) {
      return _weightTargetDao;
    } else {
      synchronized(this) {
        if(_weightTargetDao == null) {
          _weightTargetDao = new WeightTargetDaoImpl(this);
        }
        return _weightTargetDao;
      }
    }
  }

  @Override
  public ActivityMetadataDao getActivityMetadataDao() {
    // Builds ActivityMetadataDaoImpl once, under the same lock as every other getter.
    if (_activityMetadataDao != null) {
      return _activityMetadataDao;
    } else {
      synchronized(this) {
        if(_activityMetadataDao == null) {
          _activityMetadataDao = new ActivityMetadataDaoImpl(this);
        }
        return _activityMetadataDao;
      }
    }
  }

  @Override
  public GoalMetadataDao getGoalMetadataDao() {
    // Same double-checked pattern for the goal metadata DAO.
    if (_goalMetadataDao != null) {
      return _goalMetadataDao;
    } else {
      synchronized(this) {
        if(_goalMetadataDao == null) {
          _goalMetadataDao = new GoalMetadataDaoImpl(this);
        }
        return _goalMetadataDao;
      }
    }
  }

  @Override
  public GoalContentDao getGoalContentDao() {
    // Builds GoalContentDaoImpl once; later calls skip the lock entirely.
    if (_goalContentDao != null) {
      return _goalContentDao;
    } else {
      synchronized(this) {
        if(_goalContentDao == null) {
          _goalContentDao = new GoalContentDaoImpl(this);
        }
        return _goalContentDao;
      }
    }
  }

  @Override
  public GoalDao getGoalDao() {
    // Same pattern for GoalDao. Its constructor receives this database, like every other DAO here.
    if (_goalDao != null) {
      return _goalDao;
    } else {
      synchronized(this) {
        if(_goalDao == null) {
          _goalDao = new GoalDaoImpl(this);
        }
        return _goalDao;
      }
    }
  }

  @Override
  public ActivityContentDao getActivityContentDao() {
    // Builds ActivityContentDaoImpl at most once, even when threads race on the first call.
    if (_activityContentDao != null) {
      return _activityContentDao;
    } else {
      synchronized(this) {
        if(_activityContentDao == null) {
          _activityContentDao = new ActivityContentDaoImpl(this);
        }
        return _activityContentDao;
      }
    }
  }

  @Override
  public DiagnosisDao getDiagnosisDao() {
    // Same once-only construction for the diagnosis DAO.
    if (_diagnosisDao != null) {
      return _diagnosisDao;
    } else {
      synchronized(this) {
        if(_diagnosisDao == null) {
          _diagnosisDao = new DiagnosisDaoImpl(this);
        }
        return _diagnosisDao;
      }
    }
  }

  @Override
  public HtnRevealDao getHtnRevealDao() {
    // Builds HtnRevealDaoImpl lazily; the field remains null until this getter is called.
    if (_htnRevealDao != null) {
      return _htnRevealDao;
    } else {
      synchronized(this) {
        if(_htnRevealDao == null) {
          _htnRevealDao = new HtnRevealDaoImpl(this);
        }
        return _htnRevealDao;
      }
    }
  }

  @Override
  public CtaDao getCtaDao() {
    // The last getter, with the same double-checked construction. Every DAO field in the class has
    // exactly one getter like this.
    if (_ctaDao != null) {
      return _ctaDao;
    } else {
      synchronized(this) {
        if(_ctaDao == null) {
          _ctaDao = new CtaDaoImpl(this);
        }
        return _ctaDao;
      }
    }
  }
}
