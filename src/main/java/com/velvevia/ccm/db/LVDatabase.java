/*
 * Defines the app's Room database: the entity tables it holds, the DAO accessors Room implements,
 * one shared instance created on first use, and a chain of schema migrations from version 1 up to
 * version 16. getInstance builds the database once with every migration registered, and Room
 * applies, in sequence, each migration that starts at the version found on disk. Each migration
 * edits the SQLite schema with raw SQL, either directly through execSQL or in groups through
 * SqlBatchExecutor.execAll. The 8-to-9 step also reads the WeightStats rows and hands them to
 * WeightSettings before dropping that table. The tables the migrations leave behind have to agree
 * with the entity classes listed in the annotation, because Room checks the schema after
 * migrating.
 */
package com.velvevia.ccm.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.db.dao.ActivityContentDao;
import com.velvevia.ccm.db.dao.ActivityMetadataDao;
import com.velvevia.ccm.db.dao.BGReadingDao;
import com.velvevia.ccm.db.dao.BPReadingDao;
import com.velvevia.ccm.db.dao.BPStatsDao;
import com.velvevia.ccm.db.dao.CallToActionsDao;
import com.velvevia.ccm.db.dao.CategoryDao;
import com.velvevia.ccm.db.dao.ChallengeDao;
import com.velvevia.ccm.db.dao.ChallengeStatDao;
import com.velvevia.ccm.db.dao.CoachingSessionDetailDao;
import com.velvevia.ccm.db.dao.CoachingSessionGoalDao;
import com.velvevia.ccm.db.dao.CoachingSessionSummaryDao;
import com.velvevia.ccm.db.dao.DeviceDao;
import com.velvevia.ccm.db.dao.DiagnosisDao;
import com.velvevia.ccm.db.dao.FeatureConfigDao;
import com.velvevia.ccm.db.dao.FoodEntryDao;
import com.velvevia.ccm.db.dao.GoalDao;
import com.velvevia.ccm.db.dao.HTNChallengeRevealDao;
import com.velvevia.ccm.db.dao.MemberActivityDao;
import com.velvevia.ccm.db.dao.ProgramDao;
import com.velvevia.ccm.db.dao.StepRawDataDao;
import com.velvevia.ccm.db.dao.StepRecordDayDao;
import com.velvevia.ccm.db.dao.SymptomCollectorButtonContentDao;
import com.velvevia.ccm.db.dao.SymptomCollectorScreenContentDao;
import com.velvevia.ccm.db.dao.TaskContentDao;
import com.velvevia.ccm.db.dao.TaskMetadataDao;
import com.velvevia.ccm.db.dao.TaskToActivityCrossRefDao;
import com.velvevia.ccm.db.dao.WeightReadingDao;
import com.velvevia.ccm.db.dao.WeightTargetDao;
import com.velvevia.ccm.db.entity.BGReading;
import com.velvevia.ccm.db.entity.BPReading;
import com.velvevia.ccm.db.entity.BPStats;
import com.velvevia.ccm.db.entity.Challenge;
import com.velvevia.ccm.db.entity.ChallengeStat;
import com.velvevia.ccm.db.entity.Device;
import com.velvevia.ccm.db.entity.Diagnosis;
import com.velvevia.ccm.db.entity.FeatureConfig;
import com.velvevia.ccm.db.entity.FoodEntry;
import com.velvevia.ccm.db.entity.HTNChallengeReveal;
import com.velvevia.ccm.db.entity.Program;
import com.velvevia.ccm.db.entity.StepRawData;
import com.velvevia.ccm.db.entity.StepRecordDay;
import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.db.entity.WeightStats;
import com.velvevia.ccm.db.entity.WeightTarget;
import com.velvevia.ccm.db.entity.actionplan.ActivityContent;
import com.velvevia.ccm.db.entity.actionplan.ActivityMetadata;
import com.velvevia.ccm.db.entity.actionplan.ActivityToCTACrossReference;
import com.velvevia.ccm.db.entity.actionplan.CallToAction;
import com.velvevia.ccm.db.entity.actionplan.Category;
import com.velvevia.ccm.db.entity.actionplan.GoalContent;
import com.velvevia.ccm.db.entity.actionplan.GoalMetadata;
import com.velvevia.ccm.db.entity.actionplan.MemberActivity;
import com.velvevia.ccm.db.entity.actionplan.MemberTask;
import com.velvevia.ccm.db.entity.actionplan.TaskContent;
import com.velvevia.ccm.db.entity.actionplan.TaskMetadata;
import com.velvevia.ccm.db.entity.actionplan.TaskToCTACrossReference;
import com.velvevia.ccm.db.entity.actionplan.TasksToActivityCrossReference;
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionDetail;
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionGoal;
import com.velvevia.ccm.db.entity.emphasizedcoaching.CoachingSessionSummary;
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent;
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorScreenContent;
import com.velvevia.ccm.weightmanagement.WeightSettings;

import java.util.ArrayList;

import sqlbatch.SqlBatchExecutor;

/**
 * Lists the entity tables and the schema version. Raising version needs a matching Migration
 * registered in getInstance, because the builder sets no destructive fallback and Room refuses to
 * open an older database it cannot migrate. WeightStats is not listed here; it appears only as a
 * value type read during the 8-to-9 migration.
 */
@Database(
    entities = {
        StepRawData.class,
        WeightTarget.class,
        WeightReading.class,
        BPReading.class,
        Challenge.class,
        ChallengeStat.class,
        HTNChallengeReveal.class,
        Diagnosis.class,
        BGReading.class,
        BPStats.class,
        StepRecordDay.class,
        Program.class,
        FoodEntry.class,
        FeatureConfig.class,
        Device.class,
        ActivityMetadata.class,
        ActivityContent.class,
        Category.class,
        TaskMetadata.class,
        TaskContent.class,
        GoalMetadata.class,
        GoalContent.class,
        CallToAction.class,
        TasksToActivityCrossReference.class,
        MemberActivity.class,
        MemberTask.class,
        ActivityToCTACrossReference.class,
        TaskToCTACrossReference.class,
        CoachingSessionSummary.class,
        CoachingSessionDetail.class,
        CoachingSessionGoal.class,
        SymptomCollectorScreenContent.class,
        SymptomCollectorButtonContent.class
    },
    version = 16)
@TypeConverters(Converters.class)
public abstract class LVDatabase extends RoomDatabase {

  // Volatile so that a thread which sees a non-null reference outside the lock in getInstance also
  // sees a fully built database, not a partly constructed one.
  public static volatile LVDatabase INSTANCE;

  // File name Room stores the database under. Changing it makes Room create a new, empty file at
  // the current version instead of migrating the existing one.
  public static final String DATABASE_NAME = "velvevia-db";

  // Room generates the bodies of these abstract accessors at build time. Each one returns the DAO
  // that reads and writes one group of the tables listed in the annotation.
  public abstract StepRawDataDao stepRawDataDao();

  public abstract StepRecordDayDao stepRecordDayDao();

  public abstract WeightTargetDao weightTargetDao();

  public abstract WeightReadingDao weightReadingDao();

  public abstract BPReadingDao bpReadingDao();

  public abstract ChallengeDao challengeDao();

  public abstract ChallengeStatDao challengeStatDao();

  public abstract HTNChallengeRevealDao htnChallengeRevealDao();

  public abstract DiagnosisDao diagnosisDao();

  public abstract BGReadingDao bgReadingDao();

  public abstract BPStatsDao bpStatsDao();

  public abstract ProgramDao programDao();

  public abstract FoodEntryDao foodEntryDao();

  public abstract FeatureConfigDao featureConfigDao();

  public abstract DeviceDao deviceDao();

  public abstract ActivityMetadataDao activityMetadataDao();

  public abstract ActivityContentDao activityContentDao();

  public abstract CategoryDao categoryDao();

  public abstract TaskMetadataDao taskMetadataDao();

  public abstract TaskContentDao taskContentDao();

  public abstract GoalDao goalDao();

  public abstract CallToActionsDao ctaDao();

  public abstract TaskToActivityCrossRefDao taskToActivityCrossRefDao();

  public abstract MemberActivityDao memberActivityDao();

  public abstract CoachingSessionSummaryDao coachingSessionSummaryDao();

  public abstract CoachingSessionDetailDao coachingSessionDetailDao();

  public abstract CoachingSessionGoalDao coachingSessionGoalDao();

  public abstract SymptomCollectorScreenContentDao symptomCollectorScreenContentDao();

  public abstract SymptomCollectorButtonContentDao symptomCollectorButtonContentDao();


  // Lazily creates the single database with double-checked locking. Example: two threads both see
  // null at the first check, and one of them takes the lock and builds. The second thread then
  // takes the lock, sees the instance at the inner check and skips building, so only one instance
  // exists. It reads ChronicCare.appContext on the first call, so that context has to be usable by
  // then.
  public static LVDatabase getInstance() {

    if (INSTANCE == null) {

      synchronized (LVDatabase.class) {

        if (INSTANCE == null) {

          // All fifteen migrations are registered, and Room chains them by their start and end
          // versions. Example: a device still on version 9 runs 9_10 through 15_16, seven steps in
          // order, the first time the database is opened. build() itself does not open the file;
          // migrating happens on first access.
          INSTANCE =
              Room.databaseBuilder(ChronicCare.appContext, LVDatabase.class, DATABASE_NAME)
                  .addMigrations(
                      MIGRATION_1_2,
                      MIGRATION_2_3,
                      MIGRATION_3_4,
                      MIGRATION_4_5,
                      MIGRATION_5_6,
                      MIGRATION_6_7,
                      MIGRATION_7_8,
                      MIGRATION_8_9,
                      MIGRATION_9_10,
                      MIGRATION_10_11,
                      MIGRATION_11_12,
                      MIGRATION_12_13,
                      MIGRATION_13_14,
                      MIGRATION_14_15,
                      MIGRATION_15_16
                  )
                  .build();
        }
      }
    }

    return INSTANCE;
  }

  // Adds three challenge tables. The 11-to-12 migration drops all three later, so nothing from
  // version 16 depends on them.
  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // The key is challengeId plus dayInChallenge, so a challenge holds at most one check row per
      // day. completed is the only nullable integer here.
      database.execSQL(
          "CREATE TABLE `ChallengeSelfSupervisedCheck` (`challengeId` INTEGER NOT NULL, "
              + "`dayInChallenge` INTEGER NOT NULL, `date` TEXT, `dayOfWeek` INTEGER NOT NULL, `completed` INTEGER, PRIMARY KEY(`challengeId`, `dayInChallenge`))");

      // Keyed by challengeId and topic_id, so one challenge can hold several reveal rows, one for
      // each topic.
      database.execSQL("CREATE TABLE `ChallengeReveal` (`challengeId` INTEGER NOT NULL, `text` TEXT, `topic_id` TEXT NOT NULL, `topic_label` TEXT, PRIMARY KEY(`challengeId`, `topic_id`))");

      database.execSQL(
          "CREATE TABLE `ChallengeSelfSupervisedInfo` (`challengeId` INTEGER NOT NULL, `checkInText` TEXT, "
              + "`logCheckInstructionText` TEXT, `dayOfChallenge` INTEGER NOT NULL, `current_progress_lesson_title` TEXT, "
              + "`current_progress_lesson_body` TEXT, `current_progress_lesson_link` TEXT, PRIMARY KEY(`challengeId`))");
    }
  };

  // Introduces the weight tables. WeightReading and WeightTarget remain entities at version 16,
  // while WeightStats is dropped again in the 8-to-9 step.
  public static final Migration MIGRATION_2_3 = new Migration(2, 3) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      database.execSQL(
          "CREATE TABLE `WeightReading` (`id` INTEGER NOT NULL, `weight` REAL NOT NULL, `timestamp` TEXT, `provider` TEXT, `isIrregular` INTEGER NOT NULL, "
              + "`isDirty` INTEGER NOT NULL, `isFake` INTEGER NOT NULL, PRIMARY KEY(`id`))");

      database.execSQL("CREATE TABLE `WeightTarget` (`id` INTEGER NOT NULL, `type` TEXT, `weight` INTEGER NOT NULL, `lowestTarget` INTEGER, "
          + "`achievedWeightId` INTEGER, `timestamp` TEXT, PRIMARY KEY(`id`))");

      // Rows are keyed by duration, so there is one change value per duration.
      // saveWeightStatsToSettings later reads exactly these two columns by name.
      database.execSQL("CREATE TABLE `WeightStats` (`duration` INTEGER, `change` REAL, PRIMARY KEY(`duration`))");
    }
  };

  // Adds per-source step storage and tags existing daily step rows with their source. The
  // deviceType column is added after the batch, so all four new StepRecordDay columns exist before
  // the 4-to-5 migration copies that table.
  public static final Migration MIGRATION_3_4 = new Migration(3, 4) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // The StepRawData key is startTime, endTime, source and sourceId, so the same interval from
      // the same source is stored once. SQLite accepts a NOT NULL added column only with a
      // non-null default, which is why every existing StepRecordDay row gets source 'UNKNOWN'.
      SqlBatchExecutor.execAll(
          database, "CREATE TABLE `StepRawData` (`startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `source` TEXT NOT NULL, `value` INTEGER NOT NULL, `sourceId` TEXT NOT NULL, `sourceManufacturer` TEXT, `deviceType` TEXT, "
          + "`isSynced` INTEGER NOT NULL, PRIMARY KEY(`startTime`, `endTime`, `source`, `sourceId`))",

          "ALTER TABLE StepRecordDay ADD COLUMN source TEXT NOT NULL DEFAULT 'UNKNOWN'",

          "ALTER TABLE StepRecordDay ADD COLUMN sourceId TEXT",

          "ALTER TABLE StepRecordDay ADD COLUMN sourceManufacturer TEXT");
      database.execSQL("ALTER TABLE StepRecordDay ADD COLUMN deviceType TEXT");
    }
  };

  // Rebuilds StepRecordDay with a new composite key, using a create, copy, rename and drop
  // sequence. The statements depend on one another, so they must run in the listed order.
  public static final Migration MIGRATION_4_5 = new Migration(4, 5) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // INSERT ... SELECT * copies by column position. It relies on the old StepRecordDay, after
      // needsMinuteData is added, having the same nine columns in the same order as the new table.
      // Old rows must also be unique per yearMonthDayId and source, because a plain INSERT stops
      // on a primary-key clash and aborts the migration.
      SqlBatchExecutor.execAll(database,
          "CREATE TABLE IF NOT EXISTS `StepRecordDaySourceDayPrimaries`(`yearMonthDayId` INTEGER NOT NULL, `stepId` INTEGER NOT NULL, `value` INTEGER NOT NULL, `isSycned` INTEGER NOT NULL, `source` TEXT NOT NULL, `sourceId` TEXT, `sourceManufacturer` TEXT, `deviceType` TEXT, `needsMinuteData` INTEGER NOT NULL, PRIMARY KEY(`yearMonthDayId`, `source`))",

          "ALTER TABLE `StepRecordDay` ADD COLUMN `needsMinuteData` DEFAULT 0",

          "INSERT INTO `StepRecordDaySourceDayPrimaries` SELECT * FROM `StepRecordDay`",

          "ALTER TABLE `StepRecordDay` RENAME TO `StepRecordDayOLD`"
      );
      // The old table was renamed away inside the batch first, which frees the StepRecordDay name
      // for the new table. The old table is dropped only after the copy, so the rows survive until
      // the new table holds them.
      database.execSQL("ALTER TABLE `StepRecordDaySourceDayPrimaries` RENAME TO `StepRecordDay`");
      database.execSQL("DROP TABLE `StepRecordDayOLD`");
    }
  };

  // Creates Program keyed by name and removes Condition.
  public static final Migration MIGRATION_5_6 = new Migration(5, 6) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `Program` (`name` TEXT NOT NULL, `status_name` TEXT NOT NULL, "
              + "`updateStatusReason` TEXT, `experience_name` TEXT, PRIMARY KEY(`name`))");
      // There is no IF EXISTS here, so a version 5 database must contain Condition or this
      // statement throws and the upgrade fails.
      database.execSQL("DROP TABLE `Condition`");
    }
  };

  // Adds the FoodEntry and FeatureConfig tables. IF NOT EXISTS lets each CREATE succeed even when
  // the table is already present.
  public static final Migration MIGRATION_6_7 = new Migration(6, 7) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // FoodEntry gains more columns in later steps: createTime in 8-to-9 and six nullable columns
      // in 14-to-15.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `FoodEntry` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `note` TEXT, `mealTag` INTEGER, "
              + "`uploadTime` TEXT, `deleteTime` TEXT, `updateTime` TEXT, `imageCaptureTime` TEXT, `imageFormat` INTEGER, PRIMARY KEY(`id`))");
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `FeatureConfig` (`name` TEXT NOT NULL, "
              + "`state` TEXT NOT NULL, PRIMARY KEY(`name`))"
      );
    }
  };

  // Device rows are keyed by program, bundle and family together. The four HTNChallengeReveal
  // columns are nullable, so existing reveal rows simply hold NULL.
  public static final Migration MIGRATION_7_8 = new Migration(7, 8) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      SqlBatchExecutor.execAll(database,
          "CREATE TABLE IF NOT EXISTS `Device` (`program` TEXT NOT NULL, `deviceBundle` TEXT NOT NULL, `deviceFamily` TEXT NOT NULL, `mode` TEXT NOT NULL, PRIMARY KEY(`program`, `deviceBundle`, `deviceFamily`))",
          "ALTER TABLE HTNChallengeReveal ADD COLUMN max_reading_systolic INTEGER",
          "ALTER TABLE HTNChallengeReveal ADD COLUMN max_reading_diastolic INTEGER",
          "ALTER TABLE HTNChallengeReveal ADD COLUMN min_reading_systolic INTEGER");
      database.execSQL("ALTER TABLE HTNChallengeReveal ADD COLUMN min_reading_diastolic INTEGER");
    }
  };

  // Drops three tables, renames two Program columns by rebuilding the table, adds
  // FoodEntry.createTime, and moves WeightStats data out before dropping it.
  public static final Migration MIGRATION_8_9 = new Migration(8, 9) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // The DROP statements have no IF EXISTS, so BPTag, BPReadingTagJoin and EducationCard must
      // all exist at version 8.
      SqlBatchExecutor.execAll(database,
          "DROP TABLE `BPTag`",
          "DROP TABLE `BPReadingTagJoin`",
          "DROP TABLE `EducationCard`",
          "CREATE TABLE IF NOT EXISTS `ProgramTemp` (`name` TEXT NOT NULL, `status` TEXT NOT NULL, `updateStatusReason` TEXT, `experience` TEXT, PRIMARY KEY(`name`))");
      // The INSERT names the columns on both sides, so status_name lands in status and
      // experience_name in experience whatever the column order. The rename and drop then follow
      // the same swap pattern as the 4-to-5 rebuild.
      SqlBatchExecutor.execAll(database,
          "INSERT INTO `ProgramTemp` (name, status, updateStatusReason, experience) SELECT name, status_name, updateStatusReason, experience_name "
              + "FROM `Program`",
          "ALTER TABLE `Program` RENAME TO `ProgramOLD`",
          "ALTER TABLE `ProgramTemp` RENAME TO `Program`",
          "DROP TABLE `ProgramOLD`");
      database.execSQL("ALTER TABLE `FoodEntry` ADD COLUMN `createTime` TEXT");
      // Must come before the DROP on the next line. It reads WeightStats and passes the rows to
      // WeightSettings, and once the table is dropped there is nothing left to read.
      copyWeightStatsToSettings(database);
      database.execSQL("DROP TABLE `WeightStats`");
    }
  };

  // Moves the rows of the WeightStats table into WeightSettings.
  public static void saveWeightStatsToSettings(SupportSQLiteDatabase database) {
    // Selects every column. The null checks below let a null cursor produce an empty list rather
    // than an exception.
    final Cursor weightStatsCursor = database.query("SELECT * FROM `WeightStats`");
    final ArrayList<WeightStats> weightStatsEntries = new ArrayList<>();
    // Reads one WeightStats per row by column name. getColumnIndexOrThrow throws
    // IllegalArgumentException when a column is absent, and that row is then skipped. Example: two
    // rows in a table without a change column give an empty list, and the migration carries on.
    while (weightStatsCursor != null && weightStatsCursor.moveToNext()) {
      try {
        final int duration = weightStatsCursor.getInt(weightStatsCursor.getColumnIndexOrThrow("duration"));
        final double change = weightStatsCursor.getDouble(weightStatsCursor.getColumnIndexOrThrow("change"));
        weightStatsEntries.add(new WeightStats(duration, change));
      }
      catch (IllegalArgumentException e) {
        // Column missing: skip this row
      }
    }
    // The cursor is closed after every row has been read and before the list is handed on.
    if (weightStatsCursor != null) {
      weightStatsCursor.close();
    }
    // Reached even with an empty list, for example when WeightStats has no rows.
    WeightSettings.INSTANCE.saveWeightStats(weightStatsEntries);
  }

  // Only delegates to saveWeightStatsToSettings; this is the name MIGRATION_8_9 calls.
  public static void copyWeightStatsToSettings(SupportSQLiteDatabase database) {
    saveWeightStatsToSettings(database);
  }

  // Creates the action-plan, Diagnosis and cross-reference tables and their indexes, then rebuilds
  // Program once more. The statements are spread over several execAll calls.
  public static final Migration MIGRATION_9_10 = new Migration(9, 10) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {

      // Most ids are TEXT keys. List-like fields such as goals, categories and ctaIdList are
      // stored as single TEXT columns, which presumably relies on the Converters class named in
      // the annotation.
      SqlBatchExecutor.execAll(database,
          "CREATE TABLE IF NOT EXISTS `ActivityMetadata` (" +
              "`activityId` TEXT NOT NULL, " +
              "`taskExecutionOrdered` INTEGER NOT NULL, " +
              "`durationInDays` INTEGER NOT NULL, " +
              "`goals` TEXT, " +
              "`categories` TEXT, " +
              "`dismissedAt` TEXT, " +
              "`rank` INTEGER NOT NULL, " +
              "`ctaIdList` TEXT, " +
              "`fromPeriod` TEXT, " +
              "`toPeriod` TEXT, " +
              "`denotesDisabled` INTEGER, " +
              "`eligible` INTEGER NOT NULL, " +
              "PRIMARY KEY(`activityId`))",
          "CREATE TABLE IF NOT EXISTS `ActivityContent` (" +
              "`activityId` TEXT NOT NULL, " +
              "`title` TEXT NOT NULL, " +
              "`pitchText` TEXT, " +
              "`description` TEXT, " +
              "`motivationText` TEXT, " +
              "`imageFileName` TEXT, " +
              "`resources` TEXT, " +
              "`taskProperties` TEXT, " +
              "`callToActions` TEXT, " +
              "PRIMARY KEY(`activityId`))",
          "CREATE TABLE IF NOT EXISTS `Category` (" +
              "`categoryId` TEXT NOT NULL, " +
              "`title` TEXT NOT NULL, " +
              "PRIMARY KEY(`categoryId`))",
          "CREATE TABLE IF NOT EXISTS `TaskContent` (" +
              "`taskId` TEXT NOT NULL, " +
              "`title` TEXT NOT NULL, " +
              "`body` TEXT NOT NULL, " +
              "`placeholderText` TEXT NOT NULL, " +
              "`callToActions` TEXT, " +
              "PRIMARY KEY(`taskId`))");

      SqlBatchExecutor.execAll(database,
          "CREATE TABLE IF NOT EXISTS `TaskMetadata` (" +
              "`taskId` TEXT NOT NULL, " +
              "`selfReported` INTEGER NOT NULL, " +
              "`totalActionCount` INTEGER NOT NULL, " +
              "`durationInDays` INTEGER NOT NULL, " +
              "`noOfTimes` INTEGER NOT NULL, " +
              "`noOfDays` INTEGER NOT NULL, " +
              "`expectUserComment` INTEGER NOT NULL, " +
              "`ctaIdList` TEXT, " +
              "`fromPeriod` TEXT, " +
              "`toPeriod` TEXT, " +
              "`denotesDisabled` INTEGER, " +
              "PRIMARY KEY(`taskId`))",
          "CREATE TABLE IF NOT EXISTS `GoalMetadata` (" +
              "`goalId` TEXT NOT NULL, " +
              "`selected` INTEGER NOT NULL, " +
              "PRIMARY KEY(`goalId`))",
          "CREATE TABLE IF NOT EXISTS `GoalContent` (" +
              "`goalId` TEXT NOT NULL, " +
              "`title` TEXT NOT NULL, " +
              "`imageFileName` TEXT, " +
              "`bgColor` TEXT NOT NULL, " +
              "PRIMARY KEY(`goalId`))",
          "CREATE TABLE IF NOT EXISTS `CallToActions` (" +
              "`ctaId` TEXT NOT NULL, " +
              "`title` TEXT, " +
              "`imageUrl` TEXT, " +
              "`actionUrl` TEXT, " +
              "`action` TEXT NOT NULL, " +
              "PRIMARY KEY(`ctaId`))");

      // Each cross-reference table uses both ids as its composite key, so a pair is stored once.
      // Every index is created only after its table, in this batch or a later one, so that the
      // CREATE INDEX finds its target.
      SqlBatchExecutor.execAll(database,
          "CREATE TABLE IF NOT EXISTS `TaskToCTACrossReference` " +
              "(`taskId` TEXT NOT NULL, " +
              "`ctaId` TEXT NOT NULL, " +
              "PRIMARY KEY(`taskId`, `ctaId`))",
          "CREATE TABLE IF NOT EXISTS `TasksToActivityCrossReference` " +
              "(`activityId` TEXT NOT NULL, " +
              "`taskId` TEXT NOT NULL, " +
              "PRIMARY KEY(`activityId`, `taskId`))",
          "CREATE TABLE IF NOT EXISTS `MemberActivity` (" +
              "`memberActivityId` TEXT NOT NULL, " +
              "`activityId` TEXT NOT NULL, " +
              "`currentTaskId` TEXT, " +
              "`status` TEXT NOT NULL, " +
              "`signupDate` TEXT NOT NULL, " +
              "`lastUpdatedTime` TEXT NOT NULL, " +
              "`endDate` TEXT, " +
              "`cardDismissed` INTEGER NOT NULL, " +
              "PRIMARY KEY(`memberActivityId`))",
          "CREATE INDEX IF NOT EXISTS `index_TaskToCTACrossReference_taskId` ON `TaskToCTACrossReference` (`taskId`)");

      // MemberTask is keyed by memberTaskId and memberActivityId together, so the same task id can
      // recur under different member activities. The index names follow Room's index_Table_column
      // pattern, which its schema check compares against.
      SqlBatchExecutor.execAll(database,
          "CREATE INDEX IF NOT EXISTS `index_TaskToCTACrossReference_ctaId` ON `TaskToCTACrossReference` (`ctaId`)",
          "CREATE TABLE IF NOT EXISTS `MemberTask` (" +
              "`memberTaskId` TEXT NOT NULL, " +
              "`memberActivityId` TEXT NOT NULL, " +
              "`taskId` TEXT NOT NULL, " +
              "`executionOrder` INTEGER NOT NULL, " +
              "`status` TEXT NOT NULL, " +
              "`achievedOn` TEXT, " +
              "`comments` TEXT, " +
              "`dayMetrics` TEXT, " +
              "PRIMARY KEY(`memberTaskId`, `memberActivityId`))",
          "CREATE INDEX IF NOT EXISTS `index_TasksToActivityCrossReference_activityId` ON `TasksToActivityCrossReference` (`activityId`)",
          "CREATE INDEX IF NOT EXISTS `index_TasksToActivityCrossReference_taskId` ON `TasksToActivityCrossReference` (`taskId`)");

      SqlBatchExecutor.execAll(database,
          "CREATE TABLE IF NOT EXISTS `ActivityToCTACrossReference` " +
              "(`activityId` TEXT NOT NULL, " +
              "`ctaId` TEXT NOT NULL, " +
              "PRIMARY KEY(`activityId`, `ctaId`))",
          "CREATE INDEX IF NOT EXISTS `index_ActivityToCTACrossReference_activityId` ON `ActivityToCTACrossReference` (`activityId`)",
          "CREATE INDEX IF NOT EXISTS `index_ActivityToCTACrossReference_ctaId` ON `ActivityToCTACrossReference` (`ctaId`)",
          "CREATE INDEX IF NOT EXISTS `index_MemberActivity_activityId` ON `MemberActivity` (`activityId`)");

      // Diagnosis is keyed by type alone, so each type holds a single variant.
      SqlBatchExecutor.execAll(database,
          "CREATE INDEX IF NOT EXISTS `index_MemberTask_taskId` ON `MemberTask` (`taskId`)",
          "CREATE INDEX IF NOT EXISTS `index_MemberTask_status` ON `MemberTask` (`status`)",
          "CREATE TABLE IF NOT EXISTS `Diagnosis` (" +
              "`type` TEXT NOT NULL, " +
              "`variant` TEXT NOT NULL, " +
              "PRIMARY KEY(`type`))",
          "CREATE TABLE IF NOT EXISTS `ProgramTemp` (" +
              "`name` TEXT NOT NULL, " +
              "`status` TEXT NOT NULL, " +
              "PRIMARY KEY(`name`))");

      // This rebuild keeps only name and status. The updateStatusReason and experience values
      // created in 8-to-9 are discarded for every existing program.
      SqlBatchExecutor.execAll(database,
          "INSERT INTO `ProgramTemp` (name, status) SELECT name, status FROM `Program`",
          "ALTER TABLE `Program` RENAME TO `ProgramOLD`",
          "ALTER TABLE `ProgramTemp` RENAME TO `Program`",
          "DROP TABLE `ProgramOLD`");
    }
  };

  // Adds a NOT NULL device category. Existing rows take the default 'INVALID', because SQLite
  // needs a non-null default to add a NOT NULL column.
  public static final Migration MIGRATION_10_11 = new Migration(10, 11) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE Device ADD COLUMN deviceCategory TEXT NOT NULL DEFAULT 'INVALID'");
    }
  };

  // Adds a nullable column to BPReading and removes the three challenge tables created in 1-to-2.
  // The drops have no IF EXISTS, so those tables must still be present at version 11.
  public static final Migration MIGRATION_11_12 = new Migration(11, 12) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {

      SqlBatchExecutor.execAll(database,
          "ALTER TABLE BPReading ADD COLUMN message_readingId INTEGER DEFAULT NULL",
          "DROP TABLE `ChallengeSelfSupervisedCheck`",
          "DROP TABLE `ChallengeSelfSupervisedInfo`",
          "DROP TABLE `ChallengeReveal`");

    }
  };

  // CoachingSessionSummary is created first because the other two tables reference its caseId
  // through foreign keys.
  public static final Migration MIGRATION_12_13 = new Migration(12, 13) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS `CoachingSessionSummary` (`caseId` TEXT NOT NULL, `title` TEXT NOT NULL, `sessionTime` INTEGER NOT NULL, PRIMARY KEY(`caseId`))");
      // caseId is both the primary key and the foreign key, so each summary has at most one detail
      // row. With SQLite foreign-key enforcement on, deleting a summary also deletes its detail.
      database.execSQL("CREATE TABLE IF NOT EXISTS `CoachingSessionDetail` (`caseId` TEXT NOT NULL, `title` TEXT NOT NULL, `sessionTime` INTEGER NOT NULL, `coachName` TEXT, `status` TEXT NOT NULL, `statusTime` INTEGER NOT NULL, `topics` TEXT, `resources` TEXT, PRIMARY KEY(`caseId`), FOREIGN KEY(`caseId`) REFERENCES `CoachingSessionSummary`(`caseId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
      // Goals have their own goalId key, so a summary can have many goals through sessionCaseId.
      // With enforcement on, they are removed along with their summary by the cascade.
      database.execSQL("CREATE TABLE IF NOT EXISTS `CoachingSessionGoal` (`goalId` TEXT NOT NULL, `sessionCaseId` TEXT NOT NULL, `category` TEXT NOT NULL, `detail` TEXT, `status` TEXT NOT NULL, `statusDate` INTEGER NOT NULL, PRIMARY KEY(`goalId`), FOREIGN KEY(`sessionCaseId`) REFERENCES `CoachingSessionSummary`(`caseId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    }
  };

  // Adds the two symptom collector content tables, each keyed by its own text id.
  public static final Migration MIGRATION_13_14 = new Migration(13, 14) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // This string, held in songCardSQLCommand, creates the screen table. Only ctaText,
      // dialogText and imageUri may be NULL.
      String songCardSQLCommand = "CREATE TABLE IF NOT EXISTS `SymptomCollectorScreenContent` (" +
          "`screenId` TEXT NOT NULL, " +
          "`screenType` TEXT NOT NULL, " +
          "`title` TEXT NOT NULL, " +
          "`description` TEXT NOT NULL, " +
          "`ctaText` TEXT, " +
          "`dialogText` TEXT, " +
          "`imageUri` TEXT, " +
          "PRIMARY KEY(`screenId`)" +
          ")";
      database.execSQL(songCardSQLCommand);

      // Button rows require all three columns: buttonId, text and type.
      String symptomCollectorSQLCommand = "CREATE TABLE IF NOT EXISTS `SymptomCollectorButtonContent` (" +
          "`buttonId` TEXT NOT NULL, " +
          "`text` TEXT NOT NULL, " +
          "`type` TEXT NOT NULL, " +
          "PRIMARY KEY(`buttonId`)" +
          ")";
      database.execSQL(symptomCollectorSQLCommand);
    }
  };

  // Adds six nullable FoodEntry columns, four in the batch and two directly afterwards. Because
  // none of them is NOT NULL, existing entries get NULL and no default is needed.
  public static final Migration MIGRATION_14_15 = new Migration(14, 15) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {

      SqlBatchExecutor.execAll(database,
              "ALTER TABLE `FoodEntry` ADD COLUMN `nutritionix_foodId` INTEGER",
              "ALTER TABLE `FoodEntry` ADD COLUMN `nutritionix_foodName` TEXT",
              "ALTER TABLE `FoodEntry` ADD COLUMN `nutritionix_foodType` INTEGER",
              "ALTER TABLE `FoodEntry` ADD COLUMN `nutritionix_portionQuantity` REAL"
      );

      database.execSQL("ALTER TABLE `FoodEntry` ADD COLUMN `nutritionix_portionUnit` TEXT");
      database.execSQL("ALTER TABLE `FoodEntry` ADD COLUMN `nutritionix_id` TEXT");
    }
  };

  // Adds three nullable device columns to BGReading. Existing readings hold NULL in all three.
  public static final Migration MIGRATION_15_16 = new Migration(15, 16) {

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE `BGReading` ADD COLUMN `deviceBrandName` TEXT");
      database.execSQL("ALTER TABLE `BGReading` ADD COLUMN `deviceModelName` TEXT");
      database.execSQL("ALTER TABLE `BGReading` ADD COLUMN `deviceId` TEXT");
    }
  };
}
