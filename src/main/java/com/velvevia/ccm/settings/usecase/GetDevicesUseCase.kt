package com.velvevia.ccm.settings.usecase

import com.velvevia.ccm.db.entity.Device
import com.velvevia.ccm.model.DFBGDevice
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.repository.DeviceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Both repositories default to new instances; pass others in to substitute them.
 */
class GetDevicesUseCase(
    private val bgRepository: BGRepository = BGRepository(),
    private val deviceRepository: DeviceRepository = DeviceRepository()
) {

    /*
     Combines the current device list from DeviceRepository with the DeviceFlex meter state and the
     last-scanned setting. The last-scanned value is not used itself; it only re-triggers the
     combination when it changes.
     */
    fun getDevicesAndStatusFlows(): Flow<Pair<List<Device>, DFBGDevice?>> = combine(
        deviceRepository.getCurrentDevices(),
        DeviceFlexSetting.deviceFlexMeterStateFlow,
        DeviceFlexSetting.shouldSaveLastScannedFlow
    ) { list: List<Device>, state: DFMeterState, _: Boolean ->
        // If we aren't connected, we're not connected to anything
        val connectedTo = if (state == DFMeterState.CONNECTED) {
            // Only queried while the meter state is CONNECTED.
            bgRepository.getConnectedMeter()
        } else {
            null
        }

        // The device list is still emitted when no meter is connected, paired with null.
        list to connectedTo
    }
}
