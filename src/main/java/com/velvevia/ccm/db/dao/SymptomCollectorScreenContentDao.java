package com.velvevia.ccm.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorScreenContent;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both methods take a Continuation and return Object, so they are suspend calls and must be
 * invoked from a coroutine.
 */
@Dao
public interface SymptomCollectorScreenContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<SymptomCollectorScreenContent> screenContents, @NotNull Continuation<? super Unit> $completion);

    /**
     * Null is returned when no row has this screenId.
     */
    @Query("SELECT * FROM  SymptomCollectorScreenContent WHERE screenId = :screenId")
    @Nullable
    Object loadScreenById(@NotNull String screenId, @NotNull Continuation<? super SymptomCollectorScreenContent> $completion);
}
