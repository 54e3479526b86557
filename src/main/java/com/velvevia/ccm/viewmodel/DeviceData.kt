/*
 * Pairs a device bundle with a time; isConnected defaults to whether a time was given at
 * construction.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.db.entity.DeviceBundle
import org.joda.time.DateTime

data class DeviceData(var time: DateTime?, var bundle: DeviceBundle = DeviceBundle.HTNAND,
                      val isConnected: Boolean = (time != null))
