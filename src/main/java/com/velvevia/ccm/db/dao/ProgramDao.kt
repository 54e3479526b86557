/*
 * Queries programs by name and status, each as a Flow that re-emits when the Program table
 * changes, and stores programs by replacing rows whose key clashes.
 */
package com.velvevia.ccm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvevia.ccm.db.entity.Program
import com.velvevia.ccm.db.entity.ProgramStatus
import com.velvevia.ccm.model.ProgramName
import kotlinx.coroutines.flow.Flow

@Dao
interface ProgramDao {

    @Query("SELECT * FROM Program WHERE name IN (:names)")
    fun loadProgramsByProgramNames(vararg names: ProgramName): Flow<List<Program>>

    /**
     * Returns the programs whose names are not among the passed names.
     */
    @Query("SELECT * FROM Program WHERE name not in (:names)")
    fun loadAllPrograms(vararg names: ProgramName): Flow<List<Program>>

    /**
     * The list is sorted by name ascending, so callers get a stable order.
     */
    @Query("SELECT * FROM Program WHERE status = :programStatus AND name not in (:names)" +
            "ORDER BY name ASC")
    fun loadProgramByStatus(programStatus: ProgramStatus, vararg names: ProgramName): Flow<List<Program>>

    /**
     * Emits the status of the named program whenever the Program table changes.
     */
    @Query("SELECT status FROM Program WHERE name = :name")
    fun loadStatusByProgramName(name: ProgramName): Flow<ProgramStatus>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(programs: List<Program>)
}
