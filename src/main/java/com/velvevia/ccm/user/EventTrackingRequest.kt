/*
 * Describes one tracked app event with the OS, OS version and app version strings.
 */
package com.velvevia.ccm.user

data class EventTrackingRequest(val eventName: String, val operatingSystem: String,
                                val operatingSystemVersion: String, val applicationVersion: String,
                                val eventNote: String)
