/*
 * Raises upgrade alert flags by comparing two device lists: HT900 in serverDevices with HTNAND in
 * updatedDevices enables the hypertension alert, and WM1500 with WM1000 enables the weight alert.
 */
package com.velvevia.ccm.devices

import com.velvevia.ccm.db.entity.Device
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.weightmanagement.WeightSettings

object DeviceUpgradeManager {
	fun checkForUpdatedDevices(serverDevices: List<Device>, updatedDevices: List<Device>) {
		// Each check needs a match in both lists, so an empty list yields no alert; flags are only
		// set to true, never cleared here.
		val containsHypertensionDevice = serverDevices.any { it.deviceBundle == DeviceBundle.HT900 } &&
				updatedDevices.any { it.deviceBundle == DeviceBundle.HTNAND }

		val containsWM1500 = serverDevices.any { it.deviceBundle == DeviceBundle.WM1500 } &&
				updatedDevices.any { it.deviceBundle == DeviceBundle.WM1000 }

		if (containsHypertensionDevice) {
			BPSettings.getInstance().showHTNDeviceUpgradeAlert(true)
		}

		if (containsWM1500) {
			WeightSettings.showWM1500DeviceUpgradeAlert(true)
		}
	}
}
