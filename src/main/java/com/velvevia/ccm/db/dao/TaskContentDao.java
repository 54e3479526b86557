package com.velvevia.ccm.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvevia.ccm.db.entity.actionplan.TaskContent;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This DAO mixes suspend methods, which take a Continuation, with blocking ones. Room by default
 * rejects the blocking calls on the main thread.
 */
@Dao
public interface TaskContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull TaskContent taskContent, @NotNull Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<TaskContent> taskContents, @NotNull Continuation<? super Unit> $completion);

    /**
     * callToActions is copied from an existing row whose taskId equals the title argument. If no
     * such row exists, the SELECT yields nothing and nothing is inserted.
     */
    @Query("INSERT OR REPLACE INTO TaskContent(taskId, title, body, placeHolderText, callToActions) SELECT :taskId, :title, :body, :placeHolderText, callToActions FROM TaskContent WHERE taskId = :title")
    void insertDummyTaskContent(@NotNull String taskId, @NotNull String title, @NotNull String body, @NotNull String placeHolderText);

    @Query("SELECT * FROM TaskContent")
    @NotNull
    List<TaskContent> loadAllTasks();

    /**
     * The Flow emits again whenever the TaskContent table changes.
     */
    @Query("SELECT * FROM  TaskContent WHERE taskId = :taskId")
    @NotNull
    Flow<TaskContent> loadtaskById(@NotNull String taskId);
}
