/*
 * Room DAO for food log entries: the inserts replace rows by key, deleteAll empties the table, and
 * reads come as blocking single results, Flows that re-emit on table changes, or paging DataSource
 * factories sorted newest first. Every time filter and every sort except loadPlainLatestFoodEntry
 * uses the same CASE expression, so all of them place an entry the same way.
 */
package com.velvevia.ccm.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvevia.ccm.db.entity.FoodEntry;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Food log entries. An entry's time is createTime, or uploadTime when createTime is null; rows with
 * a deleteTime are kept but hidden from the reads.
 */
@Dao
public interface FoodEntryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FoodEntry foodEntry);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBatch(List<FoodEntry> foodEntries);

    @Query("DELETE FROM FoodEntry")
    void deleteAll();

    /**
     * BETWEEN includes both ends, so entries exactly at startDate or endDate are returned; Room
     * needs a type converter for the DateTime parameters.
     */
    @Query("SELECT * FROM FoodEntry WHERE deleteTime is NULL AND CASE    WHEN createTime IS NULL THEN uploadTime    ELSE createTime END BETWEEN :startDate AND :endDate")
    Flow<List<FoodEntry>> loadAllFoodLogsForWatch(DateTime startDate, DateTime endDate);

    @Query("SELECT * FROM FoodEntry WHERE deleteTime IS NULL  ORDER BY CASE   WHEN createTime IS NULL THEN uploadTime   ELSE createTime END DESC LIMIT 1")
    Flow<FoodEntry> loadLatestFood();

    @Query("SELECT COUNT(*) FROM FoodEntry WHERE deleteTime IS NULL")
    int loadNumFoodEntries();

    /**
     * Sorts by uploadTime alone, so it can pick a different entry than loadLatestFood when
     * createTime and uploadTime disagree.
     */
    @Query("SELECT * FROM FoodEntry WHERE deleteTime IS NULL  ORDER BY uploadTime DESC LIMIT 1")
    FoodEntry loadPlainLatestFoodEntry();

    @Query("SELECT * FROM FoodEntry WHERE deleteTime IS NULL AND CASE    WHEN createTime IS NULL THEN uploadTime    ELSE createTime END BETWEEN :startDate AND :endDate ORDER BY CASE    WHEN createTime IS NULL THEN uploadTime    ELSE createTime END ASC ")
    Flow<List<FoodEntry>> getAllFoodLogsByDateAscending(DateTime startDate, DateTime endDate);

    @Query("SELECT * FROM FoodEntry WHERE mealTag = :mealTag AND deleteTime IS NULL AND CASE    WHEN createTime IS NULL THEN uploadTime    ELSE createTime END BETWEEN :startDate AND :endDate")
    Flow<List<FoodEntry>> getAllFoodLogsByMealAndDate(FoodEntry.MealTag mealTag, DateTime startDate, DateTime endDate);

    /**
     * The only read that ignores deleteTime, so a deleted entry is still found by id; returns null
     * when no row matches.
     */
    @Query("SELECT * FROM FoodEntry WHERE id = :id")
    FoodEntry loadFoodEntry(int id);

    /**
     * Emits null when no live entry falls in the window.
     */
    @Query("SELECT * FROM FoodEntry WHERE deleteTime IS NULL AND CASE    WHEN createTime IS NULL THEN uploadTime    ELSE createTime END BETWEEN :startDate AND :endDate ORDER BY CASE   WHEN createTime IS NULL THEN uploadTime   ELSE createTime END DESC LIMIT 1")
    Flow<FoodEntry> loadLatestFoodBetweenDates(DateTime startDate, DateTime endDate);

    /**
     * Both overloads feed paged lists that are invalidated when the table changes; the second only
     * adds the mealTag filter.
     */
    @Query("SELECT * FROM FoodEntry WHERE deleteTime IS NULL  ORDER BY CASE   WHEN createTime IS NULL THEN uploadTime   ELSE createTime END DESC")
    DataSource.Factory<Integer, FoodEntry> getFoodEntriesFactoryDescending();

    @Query("SELECT * FROM FoodEntry WHERE mealTag = :mealTag AND deleteTime IS NULL  ORDER BY CASE   WHEN createTime IS NULL THEN uploadTime   ELSE createTime END DESC")
    DataSource.Factory<Integer, FoodEntry> getFoodEntriesFactoryDescending(FoodEntry.MealTag mealTag);
}
