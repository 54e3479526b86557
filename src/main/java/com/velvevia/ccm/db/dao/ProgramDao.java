package com.velvevia.ccm.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvevia.ccm.db.entity.Program;
import com.velvevia.ccm.db.entity.ProgramStatus;
import com.velvevia.ccm.model.ProgramName;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ProgramDao {

    /**
     * Each vararg value gets its own placeholder. With no names, IN () matches no rows.
     */
    @Query("SELECT * FROM Program WHERE name IN (:names)")
    @NotNull
    Flow<List<Program>> loadProgramsByProgramNames(@NotNull ProgramName... names);

    /**
     * With no names, NOT IN () matches every row, so calling this with no arguments loads all
     * programs.
     */
    @Query("SELECT * FROM Program WHERE name not in (:names)")
    @NotNull
    Flow<List<Program>> loadAllPrograms(@NotNull ProgramName... names);

    @Query("SELECT * FROM Program WHERE status = :programStatus AND name not in (:names)" +
            "ORDER BY name ASC")
    @NotNull
    Flow<List<Program>> loadProgramByStatus(@NotNull ProgramStatus programStatus, @NotNull ProgramName... names);

    @Query("SELECT status FROM Program WHERE name = :name")
    @NotNull
    Flow<ProgramStatus> loadStatusByProgramName(@NotNull ProgramName name);

    /**
     * A conflicting row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<Program> programs, @NotNull Continuation<? super Unit> continuation);
}
