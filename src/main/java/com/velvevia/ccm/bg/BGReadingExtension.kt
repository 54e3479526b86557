/*
 * Matches a BG reading to the selected meter. A different model relabels the reading and clears
 * its time, and a device with no reading yields a new labelled reading. No device returns null
 * when clearWhenNoDevice is set; otherwise the reading comes back unchanged.
 */
package com.velvevia.ccm.bg

import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.model.DFBGDevice

    internal fun updateMeterData(
      reading: BGReading?,
      selectedDevice: DFBGDevice?,
      clearWhenNoDevice: Boolean
    ): BGReading? {

      return if (selectedDevice != null && reading != null && selectedDevice.model != reading.deviceModelName) {
        // apply changes and returns the reading that was passed in, so the caller's object is
        // updated too.
        reading.apply {
          deviceBrandName = selectedDevice.manufacturer
          deviceModelName = selectedDevice.model
          dateTime = null
        }
      } else if (selectedDevice != null && reading == null) {
        BGReading().apply {
          deviceBrandName = selectedDevice.manufacturer
          deviceModelName = selectedDevice.model
        }
      } else if (selectedDevice == null && clearWhenNoDevice) {
         null
      } else {
        reading
      }
    }
