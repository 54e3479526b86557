/*
 * Holds a Firebase token registration for one device, with phoneType defaulting to Android.
 */
package com.velvevia.ccm.user

data class FirebaseTokenRegisterRequest(val token: String, val deviceId: String,
                                        val phoneType: String = "Android",
                                        val osVersion: String)
