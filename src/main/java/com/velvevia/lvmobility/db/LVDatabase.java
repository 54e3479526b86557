/*
 * Defines the app's single Room database and the chain of schema upgrades that brings an older
 * on-device file up to the current version. getInstance builds the database lazily from one shared
 * instance, using App.instance as the context, and registers every step from 1→2 through 11→12 so
 * Room can run them in order. Each step is a Migration whose migrate issues raw SQL: it creates
 * tables, adds columns, or rebuilds a table under a new layout by copying and renaming. The 8→9
 * step also moves the WeightStats rows out of SQLite into WeightStatsStore before it drops that
 * table. The abstract getters hand out the DAOs through which the rest of the app reads and writes
 * these tables.
 */
package com.velvevia.lvmobility.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.db.entity.WeightStats;
import com.velvevia.lvmobility.db.dao.ActivityContentDao;
import com.velvevia.lvmobility.db.dao.ActivityMetadataDao;
import com.velvevia.lvmobility.db.dao.BgReadingDao;
import com.velvevia.lvmobility.db.dao.BpReadingDao;
import com.velvevia.lvmobility.db.dao.BpStatsDao;
import com.velvevia.lvmobility.db.dao.CategoryDao;
import com.velvevia.lvmobility.db.dao.ChallengeDao;
import com.velvevia.lvmobility.db.dao.ChallengeStatDao;
import com.velvevia.lvmobility.db.dao.CtaDao;
import com.velvevia.lvmobility.db.dao.DeviceDao;
import com.velvevia.lvmobility.db.dao.DiagnosisDao;
import com.velvevia.lvmobility.db.dao.FoodEntryDao;
import com.velvevia.lvmobility.db.dao.GoalContentDao;
import com.velvevia.lvmobility.db.dao.GoalDao;
import com.velvevia.lvmobility.db.dao.GoalMetadataDao;
import com.velvevia.lvmobility.db.dao.HtnRevealDao;
import com.velvevia.lvmobility.db.dao.MemberTaskDao;
import com.velvevia.lvmobility.db.dao.ProgramDao;
import com.velvevia.lvmobility.db.dao.StepRawDataDao;
import com.velvevia.lvmobility.db.dao.StepRecordDayDao;
import com.velvevia.lvmobility.db.dao.TaskContentDao;
import com.velvevia.lvmobility.db.dao.TaskMetadataDao;
import com.velvevia.lvmobility.db.dao.WeightDao;
import com.velvevia.lvmobility.db.dao.WeightTargetDao;
import com.velvevia.lvmobility.weightmanagement.WeightStatsStore;

import java.util.ArrayList;

/**
 * This is the app-wide Room database, stored in the file "velvevia-db". The MIGRATION_x_y steps
 * below upgrade it one version at a time.
 */
public abstract class LVDatabase extends RoomDatabase {

    /**
     * Holds the one shared database. Being volatile makes the fully built instance, written inside
     * the synchronized block, visible to threads that read it in the unlocked first check.
     */
    private static volatile LVDatabase INSTANCE;

    /**
     * Returns the shared database and builds it on the first call. This is double-checked locking:
     * once the instance is built, the outer null test skips the lock. The inner test, under the
     * class lock, stops two threads that both saw null from each building a database. App.instance
     * must already be set, because it is passed to the builder as the context.
     */
    public static LVDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized(LVDatabase.class) {
                if (INSTANCE == null) {
                    Builder<LVDatabase> builder = Room.databaseBuilder(App.instance,
                                                                       LVDatabase.class,
                                                                       "velvevia-db");
                    // The steps form an unbroken chain from 1 to 12. When a file at version 3 is
                    // opened, for example, Room runs 3→4, 4→5 and so on up to 11→12, each against
                    // the result of the one before. No destructive fallback is set on this
                    // builder, so a gap in the chain makes opening fail rather than wiping the
                    // data.
                    builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                                          MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
                                          MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12);
                    // Room opens the file and runs any pending migrations when the database is
                    // first actually used, not when build() returns.
                    INSTANCE = builder.build();
                }
            }
        }
        // After the first build, every caller gets this same object.
        return INSTANCE;
    }

    /**
     * Adds three challenge tables. ChallengeSelfSupervisedCheck holds one row per challenge day,
     * keyed by (challengeId, dayInChallenge). ChallengeReveal holds one row per topic per
     * challenge, and ChallengeSelfSupervisedInfo holds one row per challenge. The 11→12 step drops
     * all three again.
     */
    static final    Migration                   MIGRATION_1_2   = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE `ChallengeSelfSupervisedCheck` (`challengeId` INTEGER NOT NULL, `dayInChallenge` INTEGER NOT NULL, `date` TEXT, `dayOfWeek` INTEGER NOT NULL, `completed` INTEGER, PRIMARY KEY(`challengeId`, `dayInChallenge`))");
            db.execSQL("CREATE TABLE `ChallengeReveal` (`challengeId` INTEGER NOT NULL, `text` TEXT, `topic_id` TEXT NOT NULL, `topic_label` TEXT, PRIMARY KEY(`challengeId`, `topic_id`))");
            db.execSQL("CREATE TABLE `ChallengeSelfSupervisedInfo` (`challengeId` INTEGER NOT NULL, `checkInText` TEXT, `logCheckInstructionText` TEXT, `dayOfChallenge` INTEGER NOT NULL, `current_progress_lesson_title` TEXT, `current_progress_lesson_body` TEXT, `current_progress_lesson_link` TEXT, PRIMARY KEY(`challengeId`))");

        }
    },
                                                             MIGRATION_2_3 = new Migration(2, 3) {
                                                                 // Adds the weight tables. Columns without NOT NULL,
                                                                 // such as lowestTarget and achievedWeightId, accept
                                                                 // NULL. WeightStats holds one change value per
                                                                 // duration, keyed by duration, and lasts only until
                                                                 // the 8→9 step copies its rows out and drops it.
                                                                 @Override
                                                                 public void migrate(@NonNull SupportSQLiteDatabase db) {
                                                                     db.execSQL("CREATE TABLE `WeightReading` (`id` INTEGER NOT NULL, `weight` REAL NOT NULL, `timestamp` TEXT, `provider` TEXT, `isIrregular` INTEGER NOT NULL, `isDirty` INTEGER NOT NULL, `isFake` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                                                                     // WeightTarget stores weight as INTEGER, while
                                                                     // WeightReading above stores it as REAL.
                                                                     db.execSQL("CREATE TABLE `WeightTarget` (`id` INTEGER NOT NULL, `type` TEXT, `weight` INTEGER NOT NULL, `lowestTarget` INTEGER, `achievedWeightId` INTEGER, `timestamp` TEXT, PRIMARY KEY(`id`))");
                                                                     db.execSQL("CREATE TABLE `WeightStats` (`duration` INTEGER, `change` REAL, PRIMARY KEY(`duration`))");
                                                                 }
                                                             },
// This is a migration for Step Tracking
                                                             MIGRATION_3_4   = new Migration(3, 4) {
                                                                 // Adds raw step samples and tags each daily step
                                                                 // record with where it came from. StepRawData's key
                                                                 // spans startTime, endTime, source and sourceId, so
                                                                 // the same time window can be stored once per
                                                                 // source.
                                                                 @Override
                                                                 public void migrate(@NonNull SupportSQLiteDatabase db) {
                                                                     db.execSQL("CREATE TABLE `StepRawData` (`startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `source` TEXT NOT NULL, `value` INTEGER NOT NULL, `sourceId` TEXT NOT NULL, `sourceManufacturer` TEXT, `deviceType` TEXT, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`startTime`, `endTime`, `source`, `sourceId`))");
                                                                     // SQLite rejects adding a NOT NULL column without a
                                                                     // default, so the 'UNKNOWN' default is required
                                                                     // here. It is also the value every existing
                                                                     // StepRecordDay row receives. The three columns
                                                                     // added next are nullable and start as NULL.
                                                                     db.execSQL("ALTER TABLE StepRecordDay ADD COLUMN source TEXT NOT NULL DEFAULT 'UNKNOWN'");
                                                                     db.execSQL("ALTER TABLE StepRecordDay ADD COLUMN sourceId TEXT");
                                                                     db.execSQL("ALTER TABLE StepRecordDay ADD COLUMN sourceManufacturer TEXT");
                                                                     db.execSQL("ALTER TABLE StepRecordDay ADD COLUMN deviceType TEXT");
                                                                 }
                                                             },
// This is a migration for Step Tracking
                                                             MIGRATION_4_5   = new Migration(4, 5) {
                                                                 // Rekeys StepRecordDay so that one day can hold one
                                                                 // row per source. SQLite's ALTER TABLE cannot change
                                                                 // a primary key, so this step builds a new table
                                                                 // keyed by (yearMonthDayId, source), copies the rows
                                                                 // into it and swaps the names.
                                                                 @Override
                                                                 public void migrate(@NonNull SupportSQLiteDatabase db) {
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `StepRecordDaySourceDayPrimaries`(" +
                                                                                "`yearMonthDayId` INTEGER NOT NULL, `stepId` INTEGER NOT NULL, `value` INTEGER NOT NULL, " +
                                                                                "`isSycned` INTEGER NOT NULL, `source` TEXT NOT NULL, `sourceId` TEXT, " +
                                                                                "`sourceManufacturer` TEXT, `deviceType` TEXT, `needsMinuteData` INTEGER NOT NULL, " +
                                                                                "PRIMARY KEY(`yearMonthDayId`, `source`))");
                                                                     // Added before the copy so the old table supplies a
                                                                     // value for the new needsMinuteData column; existing
                                                                     // rows get 0.
                                                                     db.execSQL("ALTER TABLE `StepRecordDay` ADD COLUMN `needsMinuteData` DEFAULT 0");
                                                                     // SELECT * pairs columns by position, not by name,
                                                                     // so the old table's column order after the previous
                                                                     // ALTER must line up with the new table's column
                                                                     // list. Two old rows with the same yearMonthDayId
                                                                     // and source would break the new key; the insert
                                                                     // would then throw and abort the upgrade.
                                                                     db.execSQL("INSERT INTO `StepRecordDaySourceDayPrimaries` SELECT * FROM `StepRecordDay`");
                                                                     // Renaming the old table away first frees the name
                                                                     // StepRecordDay for the copy. The old data is
                                                                     // dropped only after the copy holds the final name.
                                                                     db.execSQL("ALTER TABLE `StepRecordDay` RENAME TO `StepRecordDayOLD`");
                                                                     db.execSQL("ALTER TABLE `StepRecordDaySourceDayPrimaries` RENAME TO `StepRecordDay`");
                                                                     db.execSQL("DROP TABLE `StepRecordDayOLD`");
                                                                 }
                                                             },
                                                             MIGRATION_5_6   = new Migration(5, 6) {
                                                                 @Override
                                                                 public void migrate(@NonNull SupportSQLiteDatabase db) {
                                                                     // Creates Program keyed by name and removes
                                                                     // Condition.
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `Program` " +
                                                                                "(`name` TEXT NOT NULL, `status_name` TEXT NOT NULL, " +
                                                                                "`updateStatusReason` TEXT, `experience_name` TEXT, " +
                                                                                "PRIMARY KEY(`name`))");
                                                                     // This DROP has no IF EXISTS, so Condition must
                                                                     // exist at version 5; otherwise execSQL throws and
                                                                     // the upgrade stops.
                                                                     db.execSQL("DROP TABLE `Condition`");
                                                                 }
                                                             },
                                                             MIGRATION_6_7   = new Migration(6, 7) {
                                                                 @Override
                                                                 public void migrate(@NonNull SupportSQLiteDatabase db) {
                                                                     // Adds FoodEntry and FeatureConfig. IF NOT EXISTS
                                                                     // leaves a table that is already present untouched
                                                                     // instead of failing. FoodEntry keeps its times as
                                                                     // TEXT, and mealTag and imageFormat are nullable
                                                                     // INTEGERs.
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `FoodEntry` (`id` INTEGER NOT NULL, `imageUrl` TEXT, " +
                                                                                "`note` TEXT, `mealTag` INTEGER, `uploadTime` TEXT, `deleteTime` TEXT, " +
                                                                                "`updateTime` TEXT, `imageCaptureTime` TEXT, `imageFormat` INTEGER, " +
                                                                                "PRIMARY KEY(`id`))");
                                                                     db.execSQL(
                                                                             "CREATE TABLE IF NOT EXISTS `FeatureConfig` " +
                                                                             "(`name` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`name`))");
                                                                 }
                                                             },
                                                             MIGRATION_7_8   = new Migration(7, 8) {
                                                                 @Override
                                                                 public void migrate(@NonNull SupportSQLiteDatabase db) {
                                                                     // Device rows are keyed by the trio program,
                                                                     // deviceBundle and deviceFamily, so one program can
                                                                     // list several bundle and family pairs.
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `Device` " +
                                                                                "(`program` TEXT NOT NULL, `deviceBundle` TEXT NOT NULL, " +
                                                                                "`deviceFamily` TEXT NOT NULL, `mode` TEXT NOT NULL, " +
                                                                                "PRIMARY KEY(`program`, `deviceBundle`, `deviceFamily`))");
                                                                     // Each of the four added columns is a nullable
                                                                     // INTEGER, so existing HTNChallengeReveal rows hold
                                                                     // NULL in all of them until they are rewritten.
                                                                     db.execSQL("ALTER TABLE HTNChallengeReveal ADD COLUMN max_reading_systolic INTEGER");
                                                                     db.execSQL("ALTER TABLE HTNChallengeReveal ADD COLUMN max_reading_diastolic INTEGER");
                                                                     db.execSQL("ALTER TABLE HTNChallengeReveal ADD COLUMN min_reading_systolic INTEGER");
                                                                     db.execSQL(
                                                                             "ALTER TABLE HTNChallengeReveal ADD COLUMN min_reading_diastolic INTEGER");
                                                                 }
                                                             },
                                                             MIGRATION_8_9   = new Migration(8, 9) {
                                                                 @Override
                                                                 public void migrate(@NonNull SupportSQLiteDatabase db) {
                                                                     // Drops three tables outright; none of their rows
                                                                     // are copied anywhere.
                                                                     db.execSQL("DROP TABLE `BPTag`");
                                                                     db.execSQL("DROP TABLE `BPReadingTagJoin`");
                                                                     db.execSQL("DROP TABLE `EducationCard`");
                                                                     // Renames Program's status_name and experience_name
                                                                     // columns to status and experience. The copy below
                                                                     // uses explicit column lists, so each old column
                                                                     // lands in the new one written at the same place.
                                                                     // The table is then swapped in the same order used
                                                                     // for StepRecordDay: old one renamed aside, new one
                                                                     // renamed in, old one dropped.
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramTemp` (`name` TEXT NOT NULL, " +
                                                                                "`status` TEXT NOT NULL, `updateStatusReason` TEXT, `experience` TEXT, " +
                                                                                "PRIMARY KEY(`name`))");
                                                                     db.execSQL("INSERT INTO `ProgramTemp` (name, status, updateStatusReason, experience) " +
                                                                                "SELECT name, status_name, updateStatusReason, experience_name " +
                                                                                "FROM `Program`");
                                                                     db.execSQL("ALTER TABLE `Program` RENAME TO `ProgramOLD`");
                                                                     db.execSQL("ALTER TABLE `ProgramTemp` RENAME TO `Program`");
                                                                     db.execSQL("DROP TABLE `ProgramOLD`");
                                                                     // The new column is nullable, so existing food
                                                                     // entries get a NULL createTime.
                                                                     db.execSQL(
                                                                             "ALTER TABLE `FoodEntry` ADD COLUMN `createTime` TEXT");

                                                                     // The WeightStats rows are read out first, because
                                                                     // the drop at the end of this step removes them from
                                                                     // the file.
                                                                     Cursor         query   = db.query(
                                                                             "SELECT * FROM `WeightStats`");
                                                                     ArrayList<WeightStats> statsArr = new ArrayList<>();
                                                                     // A null cursor simply leaves the list empty.
                                                                     // getColumnIndexOrThrow throws
                                                                     // IllegalArgumentException when a column name is
                                                                     // absent, and the catch turns that into skipping the
                                                                     // row and moving on. For rows (7, -1.5) and (30,
                                                                     // -3.0), the list ends up holding two WeightStats in
                                                                     // cursor order: one with duration 7 and change -1.5,
                                                                     // one with 30 and -3.0.
                                                                     while (query != null && query.moveToNext()) {
                                                                         try {
                                                                             int    duration =
                                                                                     query.getInt(query.getColumnIndexOrThrow("duration"));
                                                                             double change   =
                                                                                     query.getDouble(query.getColumnIndexOrThrow("change"));
                                                                             statsArr.add(new WeightStats(duration,
                                                                                                          change));
                                                                         } catch (IllegalArgumentException e) {
                                                                             // rows without the expected columns are skipped
                                                                         }

                                                                     }
                                                                     // The cursor is closed once the loop ends, before
                                                                     // the stats are handed on.
                                                                     if (query != null)
                                                                         query.close();
                                                                     // set these stats
                                                                     WeightStatsStore.setWeightStats(statsArr);
                                                                     // The table is dropped only after its rows have been
                                                                     // passed to WeightStatsStore. An empty table hands
                                                                     // over an empty list.
                                                                     db.execSQL("DROP TABLE `WeightStats`");
                                                                 }
                                                             },
                                                             MIGRATION_9_10  = new Migration(9, 10) {
                                                                 @Override
                                                                 public void migrate(@NonNull SupportSQLiteDatabase db) {
                                                                     // Creates the activity, task, goal and CallToActions
                                                                     // tables, plus the link tables that join them.
                                                                     // Columns such as goals, categories, resources and
                                                                     // ctaIdList are plain TEXT and hold whatever string
                                                                     // the writer stores.
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityMetadata` (`activityId` TEXT NOT NULL, " +
                                                                                "`taskExecutionOrdered` INTEGER NOT NULL, `durationInDays` INTEGER NOT NULL, " +
                                                                                "`goals` TEXT, `categories` TEXT, `dismissedAt` TEXT, `rank` INTEGER NOT NULL, " +
                                                                                "`ctaIdList` TEXT, `fromPeriod` TEXT, `toPeriod` TEXT, " +
                                                                                "`denotesDisabled` INTEGER, `eligible` INTEGER NOT NULL, " +
                                                                                "PRIMARY KEY(`activityId`))");
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityContent` " +
                                                                                "(`activityId` TEXT NOT NULL, `title` TEXT NOT NULL, " +
                                                                                "`pitchText` TEXT, `description` TEXT, `motivationText` TEXT, " +
                                                                                "`imageFileName` TEXT, `resources` TEXT, " +
                                                                                "`taskProperties` TEXT, `callToActions` TEXT, " +
                                                                                "PRIMARY KEY(`activityId`))");
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` TEXT NOT NULL, " +
                                                                                "`title` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `TaskContent` (`taskId` TEXT NOT NULL, " +
                                                                                "`title` TEXT NOT NULL, `body` TEXT NOT NULL, `placeholderText` TEXT NOT NULL, " +
                                                                                "`callToActions` TEXT, PRIMARY KEY(`taskId`))");

                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `TaskMetadata` (`taskId` TEXT NOT NULL, " +
                                                                                "`selfReported` INTEGER NOT NULL, `totalActionCount` INTEGER NOT NULL, " +
                                                                                "`durationInDays` INTEGER NOT NULL, `noOfTimes` INTEGER NOT NULL, " +
                                                                                "`noOfDays` INTEGER NOT NULL, `expectUserComment` INTEGER NOT NULL, " +
                                                                                "`ctaIdList` TEXT, `fromPeriod` TEXT, `toPeriod` TEXT, " +
                                                                                "`denotesDisabled` INTEGER, PRIMARY KEY(`taskId`))");
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `GoalMetadata` (`goalId` TEXT NOT NULL, " +
                                                                                "`selected` INTEGER NOT NULL, PRIMARY KEY(`goalId`))");
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `GoalContent` (`goalId` TEXT NOT NULL, " +
                                                                                "`title` TEXT NOT NULL, `imageFileName` TEXT, " +
                                                                                "`bgColor` TEXT NOT NULL, PRIMARY KEY(`goalId`))");
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `CallToActions` (`ctaId` TEXT NOT NULL, " +
                                                                                "`title` TEXT, `imageUrl` TEXT, `actionUrl` TEXT, `action` TEXT NOT NULL, " +
                                                                                "PRIMARY KEY(`ctaId`))");
                                                                     // Each cross-reference table holds one row per id
                                                                     // pair and is keyed by both ids, so the same pair
                                                                     // cannot be stored twice.
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `TaskToCTACrossReference` " +
                                                                                "(`taskId` TEXT NOT NULL, `ctaId` TEXT NOT NULL, " +
                                                                                "PRIMARY KEY(`taskId`, `ctaId`))");
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `TasksToActivityCrossReference` " +
                                                                                "(`activityId` TEXT NOT NULL, `taskId` TEXT NOT NULL, " +
                                                                                "PRIMARY KEY(`activityId`, `taskId`))");
                                                                     // MemberActivity points to an activity through
                                                                     // activityId, which gets its own index below.
                                                                     // currentTaskId and endDate are nullable, while
                                                                     // status and the sign-up and update times are
                                                                     // required.
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `MemberActivity` (`memberActivityId` TEXT NOT NULL, " +
                                                                                "`activityId` TEXT NOT NULL, `currentTaskId` TEXT, " +
                                                                                "`status` TEXT NOT NULL, `signupDate` TEXT NOT NULL, " +
                                                                                "`lastUpdatedTime` TEXT NOT NULL, `endDate` TEXT, " +
                                                                                "`cardDismissed` INTEGER NOT NULL, PRIMARY KEY(`memberActivityId`))");
                                                                     // Each link table gets one index per column, named
                                                                     // in Room's index_Table_column pattern. After
                                                                     // migrating, Room checks the schema it finds against
                                                                     // the one it expects, so these names and columns
                                                                     // must match.
                                                                     db.execSQL("CREATE INDEX IF NOT EXISTS `index_TaskToCTACrossReference_taskId` " +
                                                                                "ON `TaskToCTACrossReference` (`taskId`)");
                                                                     db.execSQL("CREATE INDEX IF NOT EXISTS `index_TaskToCTACrossReference_ctaId` " +
                                                                                "ON `TaskToCTACrossReference` (`ctaId`)");
                                                                     // MemberTask is keyed by both memberTaskId and
                                                                     // memberActivityId. It gets separate indexes on
                                                                     // taskId and status further down.
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `MemberTask` (`memberTaskId` TEXT NOT NULL, " +
                                                                                "`memberActivityId` TEXT NOT NULL, `taskId` TEXT NOT NULL, " +
                                                                                "`executionOrder` INTEGER NOT NULL, `status` TEXT NOT NULL, " +
                                                                                "`achievedOn` TEXT, `comments` TEXT, `dayMetrics` TEXT, " +
                                                                                "PRIMARY KEY(`memberTaskId`, `memberActivityId`))");
                                                                     db.execSQL("CREATE INDEX IF NOT EXISTS `index_TasksToActivityCrossReference_activityId` " +
                                                                                "ON `TasksToActivityCrossReference` (`activityId`)");
                                                                     db.execSQL("CREATE INDEX IF NOT EXISTS `index_TasksToActivityCrossReference_taskId` " +
                                                                                "ON `TasksToActivityCrossReference` (`taskId`)");
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityToCTACrossReference` " +
                                                                                "(`activityId` TEXT NOT NULL, `ctaId` TEXT NOT NULL, " +
                                                                                "PRIMARY KEY(`activityId`, `ctaId`))");
                                                                     db.execSQL("CREATE INDEX IF NOT EXISTS `index_ActivityToCTACrossReference_activityId` " +
                                                                                "ON `ActivityToCTACrossReference` (`activityId`)");
                                                                     db.execSQL("CREATE INDEX IF NOT EXISTS `index_ActivityToCTACrossReference_ctaId` " +
                                                                                "ON `ActivityToCTACrossReference` (`ctaId`)");
                                                                     db.execSQL("CREATE INDEX IF NOT EXISTS `index_MemberActivity_activityId` " +
                                                                                "ON `MemberActivity` (`activityId`)");

                                                                     db.execSQL("CREATE INDEX IF NOT EXISTS `index_MemberTask_taskId` " +
                                                                                "ON `MemberTask` (`taskId`)");
                                                                     db.execSQL("CREATE INDEX IF NOT EXISTS `index_MemberTask_status` " +
                                                                                "ON `MemberTask` (`status`)");
                                                                     // Diagnosis keeps one variant per type, since type
                                                                     // alone is the key.
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `Diagnosis` (`type` TEXT NOT NULL, " +
                                                                                "`variant` TEXT NOT NULL, PRIMARY KEY(`type`))");
                                                                     // A second rebuild of Program that keeps only name
                                                                     // and status. updateStatusReason and experience are
                                                                     // not copied, so their values are lost. The 8→9 step
                                                                     // renamed ProgramTemp away, so the name is free to
                                                                     // reuse here.
                                                                     db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramTemp` (`name` TEXT NOT NULL, " +
                                                                                "`status` TEXT NOT NULL, PRIMARY KEY(`name`))");
                                                                     db.execSQL("INSERT INTO `ProgramTemp` (name, status) " +
                                                                                "SELECT name, status FROM `Program`");
                                                                     db.execSQL("ALTER TABLE `Program` RENAME TO `ProgramOLD`");
                                                                     db.execSQL("ALTER TABLE `ProgramTemp` RENAME TO `Program`");
                                                                     db.execSQL("DROP TABLE `ProgramOLD`");
                                                                 }
                                                             },
                                                             MIGRATION_10_11 = new Migration(10, 11) {
                                                                 @Override
                                                                 public void migrate(@NonNull SupportSQLiteDatabase db) {
                                                                     // SQLite needs a default when adding a NOT NULL
                                                                     // column; every existing Device row gets
                                                                     // deviceCategory 'INVALID'.
                                                                     db.execSQL(
                                                                             "ALTER TABLE Device ADD COLUMN deviceCategory TEXT NOT NULL DEFAULT 'INVALID'");
                                                                 }
                                                             },
                                                             MIGRATION_11_12 = new Migration(11, 12) {
                                                                 @Override
                                                                 public void migrate(@NonNull SupportSQLiteDatabase db) {
                                                                     // message_readingId starts as NULL on every existing
                                                                     // BPReading row. The three tables created by the 1→2
                                                                     // step are then dropped along with their data.
                                                                     db.execSQL("ALTER TABLE BPReading ADD COLUMN message_readingId INTEGER DEFAULT NULL");
                                                                     db.execSQL("DROP TABLE `ChallengeSelfSupervisedCheck`");
                                                                     db.execSQL("DROP TABLE `ChallengeSelfSupervisedInfo`");
                                                                     db.execSQL("DROP TABLE `ChallengeReveal`");
                                                                 }
                                                             };

    /**
     * Room supplies the body of each abstract DAO getter below. Each returns an accessor bound to
     * this database instance, so callers reach these getters through getInstance.
     */
    public abstract BpReadingDao bpReadingDao();

    public abstract BpStatsDao bpStatsDao();

    public abstract ChallengeStatDao challengeStatDao();

    public abstract ChallengeDao challengeDao();

    public abstract ProgramDao programDao();

    public abstract CategoryDao categoryDao();

    public abstract DeviceDao deviceDao();

    public abstract MemberTaskDao memberTaskDao();

    public abstract FoodEntryDao foodEntryDao();

    public abstract BgReadingDao bgReadingDao();

    public abstract StepRecordDayDao stepRecordDayDao();

    public abstract StepRawDataDao stepRawDataDao();

    public abstract TaskMetadataDao taskMetadataDao();

    public abstract WeightDao weightDao();

    public abstract WeightTargetDao weightTargetDao();

    public abstract ActivityMetadataDao activityMetadataDao();

    public abstract GoalMetadataDao goalMetadataDao();

    public abstract GoalContentDao goalContentDao();

    public abstract ActivityContentDao activityContentDao();

    public abstract TaskContentDao taskContentDao();

    public abstract CtaDao ctaDao();

    public abstract DiagnosisDao diagnosisDao();

    public abstract GoalDao goalDao();

    public abstract HtnRevealDao htnRevealDao();
}
