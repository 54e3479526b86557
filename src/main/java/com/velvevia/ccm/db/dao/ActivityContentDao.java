package com.velvevia.ccm.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvevia.ccm.db.entity.actionplan.ActivityContent;
import com.velvevia.ccm.model.ActivityResources;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ActivityContentDao {
    /**
     * Suspend function in its Java form: the caller passes a Continuation, and the return value
     * may be the suspension marker rather than a result.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<ActivityContent> activityContentList, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM ActivityContent")
    @NotNull
    List<ActivityContent> loadAllActivities();

    /**
     * Emits null when no row has that id.
     */
    @Query("SELECT * FROM  ActivityContent WHERE activityId = :activityId")
    @NotNull
    Flow<ActivityContent> loadActivityById(@NotNull String activityId);

    @Query("SELECT title, resources FROM ActivityContent WHERE activityId = :activityId")
    @NotNull
    Flow<ActivityResources> loadResourcesById(@NotNull String activityId);

}
