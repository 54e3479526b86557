package com.velvevia.ccm.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvevia.ccm.db.entity.StepRecordDay;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Day key is yearMonthDayId, so "last" in the queries below means the highest day value, not the
 * most recently inserted row.
 */
@Dao
public interface StepRecordDayDao {
    @Query("Select * FROM StepRecordDay WHERE source = :source")
    List<StepRecordDay> loadPlainAllRecordsFromSource(String source);

    /**
     * Only rows stored with needsMinuteData equal to 1 match, and only for the given source.
     */
    @Query("SELECT * FROM StepRecordDay WHERE needsMinuteData == 1 AND source = :dataSource")
    List<StepRecordDay> loadDaysNeedingRaw(StepRecordDay.DataSource dataSource);

    /**
     * With REPLACE, an incoming row that conflicts on a unique key replaces the stored one instead
     * of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<StepRecordDay> days);

    /**
     * This reads across all sources and returns null when the table is empty.
     */
    @Query("SELECT * FROM StepRecordDay ORDER BY yearMonthDayId DESC LIMIT 1")
    StepRecordDay loadPlainLastRecord();

    @Query("SELECT * FROM StepRecordDay WHERE source = 'FITBIT' ORDER BY yearMonthDayId DESC LIMIT 1")
    StepRecordDay loadLastStepRecordFromFitbit();

    @Query("SELECT * FROM StepRecordDay WHERE source = 'SAMSUNG_HEALTH' ORDER BY yearMonthDayId DESC LIMIT 1")
    StepRecordDay loadLastStepRecordFromSamsungHealth();

    @Query("SELECT * FROM StepRecordDay WHERE yearMonthDayId == :yearMonthDay")
    StepRecordDay loadStepRecordDayForYearMonthDay(int yearMonthDay);

    @Query("SELECT COUNT(*) FROM StepRecordDay")
    LiveData<Integer> getCount();

    /**
     * The given day itself is included, and the newest day comes first; the LiveData emits again
     * whenever the table changes.
     */
    @Query("SELECT * FROM StepRecordDay WHERE yearMonthDayId >= :yearMonthDay ORDER BY yearMonthDayId DESC")
    LiveData<List<StepRecordDay>> loadByDay(int yearMonthDay);

    /**
     *  Loads last 3 records from all sources. Prioritize step record in following sequence
     *  1. FitBit
     *  2. SamSung Health
     *  3. GoogleFit
     *  Unknown step record source is placed at the last
     *  If two step records have same ID then select as per above given sequence
     *
     * @return flow of the loaded step records
     */
    @Query("SELECT * FROM StepRecordDay ORDER BY yearMonthDayId DESC,"
            + "CASE WHEN source = 'FITBIT' THEN 0"
            + "      WHEN source = 'SAMSUNG_HEALTH' THEN 1"
            + "      WHEN source = 'GOOGLEFIT' THEN 2"
            + "      WHEN source = 'UNKNOWN' THEN 999 END LIMIT 3")
    Flow<List<StepRecordDay>> loadLastRecords();
}
