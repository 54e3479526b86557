/*
 * Wraps a list of DFBGDevice entries in a single data class value.
 */
package com.velvevia.ccm.model

data class DeviceList(val devices: List<DFBGDevice>)
