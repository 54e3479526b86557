/*
 * Stores the device list in Room and serves per-mode reads of devices and their bundles as
 * LiveData or Flow, which re-emit when the Device table changes. Writes go through insertOrUpdate.
 * In one transaction it loads every stored row, deletes the rows missing from the incoming list,
 * and then inserts the list with replace-on-conflict.
 */
package com.velvevia.ccm.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvevia.ccm.db.entity.Device
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.db.entity.DeviceFamily
import com.velvevia.ccm.db.entity.Mode
import com.velvevia.ccm.model.ProgramName
import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class DeviceDao {

    // Deletes stored devices missing from the new list, then inserts the new list; returns the deleted devices.
    @Transaction
    open suspend fun insertOrUpdate(devices: List<Device>): List<Device> {
        val oldDevices = loadAllDevices()
        // Membership is decided by Device equality, so what counts as stale depends on how Device
        // defines equals. An empty incoming list makes every stored device stale.
        val staleDevices = oldDevices.filter {
            !devices.contains(it)
        }

        if (staleDevices.isNotEmpty()) {
            delete(staleDevices)
        }

        // This runs after the delete and inside the same transaction, so readers see either the
        // old table or the finished new one.
        insert(devices)

        return staleDevices
    }

    @Query("SELECT * FROM Device WHERE mode = :mode")
    abstract fun loadDevicesByMode(mode: Mode): LiveData<List<Device>>

    @Query("SELECT deviceBundle FROM Device WHERE mode = :mode AND deviceFamily = :deviceFamily")
    abstract fun loadDevicesByDeviceFamily(mode: Mode, deviceFamily: DeviceFamily): LiveData<DeviceBundle?>

    @Query("SELECT deviceBundle FROM Device WHERE deviceCategory = :deviceCategory AND mode = :mode")
    abstract fun loadDeviceBundle(deviceCategory: DeviceCategory, mode: Mode): Flow<DeviceBundle?>

    @Query("SELECT deviceBundle FROM Device WHERE program = :program AND mode = :mode")
    abstract fun loadDeviceBundle(program: ProgramName, mode: Mode): Flow<DeviceBundle?>

    @Query("SELECT * FROM Device")
    abstract suspend fun loadAllDevices(): List<Device>

    @Query("DELETE FROM Device")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(devices: List<Device>)

    @Delete
    abstract suspend fun delete(devices: List<Device>)
}
