/*
 * Converts stored raw step rows into API step records and posts them through safeApiCall.
 * postStepRecords runs that post in the background and, only on a 2xx reply, marks the same rows
 * synced in the local database. lastStepRecords separately exposes a day-record query as a Flow.
 */
package com.velvevia.ccm.repository.steps

import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.StepRawData
import com.velvevia.ccm.db.entity.StepRecordDay
import com.velvevia.ccm.model.StepRecord
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.StepsResource
import com.velvevia.ccm.repository.BaseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import retrofit2.Response

class StepRepository internal constructor(internal val resource: StepsResource = ApiResources.getVelveviaStepClient(false)) :
    BaseRepository() {
    /**
     * The database instance is fetched on first use, so creating the repository does not touch
     * LVDatabase.
     */
    private val databaseLazy = lazy { LVDatabase.getInstance() }
    private val database get() = databaseLazy.value

    val lastStepRecords: Flow<List<StepRecordDay>>
        get() {
            // Consecutive equal lists are dropped, so collectors react only when the query result
            // actually changes.
            return database.stepRecordDayDao().loadLastRecords().distinctUntilChanged()
        }

    suspend fun callPostStepRecordsApi(stepRecords: List<StepRawData>): ResponseResult<Response<Void>> {
        // Enum fields are sent by their name, and the times by their toString form.
        val realStepsList = stepRecords.map { stepRecord ->

            StepRecord(
                steps = stepRecord.value,
                startTime = stepRecord.startTime.toString(),
                endTime = stepRecord.endTime.toString(),
                provider = stepRecord.source.name,
                stepCountingDeviceType = stepRecord.deviceType.name,
                sourceIdentifier = stepRecord.sourceId,
                sourceManufacturer = stepRecord.sourceManufacturer ?: ""
            )
        }

        return safeApiCall(apiCall = { resource.postStepRecords(stepsRecords = realStepsList) })
    }

    fun postStepRecords(stepRecords: List<StepRawData>) {
        // Each call starts its own scope, not tied to any lifecycle, and returns nothing to the
        // caller. On any failure the rows keep their current isSynced value.
        CoroutineScope(Dispatchers.IO).launch {
            val result = callPostStepRecordsApi(stepRecords)

            if (result is ResponseResult.Success) {
                // A Success result can still carry a non-2xx HTTP reply; only a 2xx reply marks
                // rows as synced.
                if (result.data.isSuccessful) {
                    // This mutates the caller's objects in place before persisting them. Only the
                    // rows still stored are updated, so a record deleted meanwhile stays deleted.
                    stepRecords.forEach { it.isSynced = true }
                    database.stepRawDataDao().updateAll(stepRecords)
                }
            }
        }
    }

}
