/*
 * Fetches the device list from the remote device resource, flattens it, records analytics about
 * it, and stores it locally, while exposing database-backed streams of current devices and
 * bundles. getDevices drives the sync by calling callDeviceApi. On success, handleDeviceResponse
 * saves or clears the current BP monitor bundle in BPSettings, upserts the devices and passes the
 * fetched list and the upsert result to DeviceUpgradeManager. HTTP failures are tracked and
 * reported, and other failures are ignored.
 */
package com.velvevia.ccm.repository

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.Device
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.db.entity.DeviceFamily
import com.velvevia.ccm.db.entity.Mode
import com.velvevia.ccm.devices.DeviceUpgradeManager
import com.velvevia.ccm.extensions.report
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.ResponseResult.Error
import com.velvevia.ccm.network.ResponseResult.HttpError
import com.velvevia.ccm.network.ResponseResult.Loading
import com.velvevia.ccm.network.ResponseResult.Success
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.DeviceResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.json.JSONObject

/**
 * The resource defaults to the shared client from ApiResources, and callers in the same module can
 * pass another DeviceResource.
 */
class DeviceRepository internal constructor(internal val resource: DeviceResource = ApiResources.getVelveviaDeviceClient()) : BaseRepository() {

    /**
     * Deferring getInstance until a DAO is first needed keeps construction from touching the
     * database.
     */
    private val databaseLazy = lazy { LVDatabase.getInstance() }
    private val database: LVDatabase
        get() = databaseLazy.value

    fun updateCurrentDeviceBundle(list: List<Device>) {
        // Only the first BP monitor in CURRENT mode counts. Because apply returns its non-null
        // receiver, the run branch executes only when no such device exists, so a stale saved
        // bundle is removed.
        list.find { device -> (device.deviceCategory == DeviceCategory.BP_MONITOR && device.mode == Mode.CURRENT) }
            ?.apply {
                BPSettings.getInstance().saveCurrentDeviceBundle(this.deviceBundle.name)
            } ?: kotlin.run {
            BPSettings.getInstance().removeCurrentDeviceBundle()
        }
    }

    suspend fun callDeviceApi(): ResponseResult<List<Device>> {
        // Fetches the device list with the "v2" version argument.
        val result = safeApiCall { resource.getDevices("v2") }
        // region Preparing analytics payload
        val eventPayload = JSONObject()

        return when (result) {
            is Success -> {
                val devices = arrayListOf<Device>()
                // When there are no program groups, an empty-payload marker is recorded instead,
                // and the event is still sent.
                if(result.data.programGroups.isNullOrEmpty()) {
                    eventPayload.put(EventsHelper.EventAttributesNames.deviceFamily.name, EventsHelper.EventAttributeValues.emptyPayload)
                }
                result.data.programGroups.forEach { programGroup ->
                    programGroup.devices?.let { list ->
                        (list.find { it.mode == Mode.CURRENT && it.deviceFamily != DeviceFamily.INVALID })?.apply {
                            // Each key joins the attribute name and the family name, and its value
                            // is the bundle name. Two groups whose current device shares a family
                            // write the same key, so the later group wins.
                            eventPayload.put("${EventsHelper.EventAttributesNames.deviceFamily.name} ${deviceFamily.name}", deviceBundle.name)
                        }
                        // Every device in the group is kept whatever its mode; the mode filter
                        // above only shapes the analytics.
                        devices.addAll(list)
                    }
                }
                AnalyticsHelper.trackEvent(
                    EventsHelper.EventNames.getDeviceApiResponse.getEventName(),
                    eventPayload
                )
                // endregion
                Success(devices)
            }
            is HttpError -> {
                // Failures are rebuilt rather than returned, because the result's data type
                // differs from List<Device>.
                HttpError(result.code, result.exception)
            }
            is Error -> {
                Error(result.exception)
            }
            else -> Loading
        }
    }

    /**
     * The LiveData is de-duplicated before conversion, so an unchanged list is not emitted again.
     */
    fun getCurrentDevices(): Flow<List<Device>> = database.deviceDao().loadDevicesByMode(Mode.CURRENT).distinctUntilChanged().asFlow()

    suspend fun getDevices() {
        when (val result = callDeviceApi()) {
            is Success -> {
                handleDeviceResponse(result.data)
            }
            is HttpError -> {
                // region Analytics non-fatal event tracking of failure
                val eventPayload = JSONObject()
                // The HTTP code is tracked as an event and also sent as a non-fatal exception
                // naming the code.
                eventPayload.put(EventsHelper.EventAttributesNames.code.getAttributeName(), result.code)
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.getDeviceApiResponse.getEventName(), eventPayload)
                Exception(
                        "${EventsHelper.EventAttributeValues.responseCode.getAttributeName()} ${result.code}--${EventsHelper.NonFatalEventNames.getDevicesFailed.getNonFatalEventName()}"
                    ).report()
                // endregion
            }
            else -> {}
        }
    }

    suspend fun handleDeviceResponse(devices:List<Device>) {
        // The current bundle is saved before the database write.
        updateCurrentDeviceBundle(devices)

        val dao = database.deviceDao()

        val dbDevices = dao.insertOrUpdate(devices)
        // The upgrade check receives both the fetched devices and whatever insertOrUpdate
        // returned.
        DeviceUpgradeManager.checkForUpdatedDevices(devices, dbDevices)
    }

    /**
     * Here the de-duplication is applied to the Flow itself, so repeated identical bundles,
     * including repeated nulls, are dropped.
     */
    fun getDeviceBundle(deviceCategory: DeviceCategory, mode: Mode): Flow<DeviceBundle?> = database.deviceDao().loadDeviceBundle(deviceCategory, mode).distinctUntilChanged()
}
