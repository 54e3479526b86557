package com.velvevia.ccm.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent;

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
public interface SymptomCollectorButtonContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<SymptomCollectorButtonContent> buttonContents, @NotNull Continuation<? super Unit> $completion);

    /**
     * Null is returned when no row has this buttonId.
     */
    @Query("SELECT * FROM  SymptomCollectorButtonContent WHERE buttonId = :buttonId")
    @Nullable
    Object loadButtonById(@NotNull String buttonId, @NotNull Continuation<? super SymptomCollectorButtonContent> $completion);
}
