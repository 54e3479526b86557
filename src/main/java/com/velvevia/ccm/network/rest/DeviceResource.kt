package com.velvevia.ccm.network.rest

import com.velvevia.ccm.model.DeviceGroup

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Provides access to the device REST endpoints
 */
internal interface DeviceResource {

    /** The user's devices grouped by program; [version] is the API version, e.g. "v2". */
    @GET("/mobile/{version}/users/me/devices")
    suspend fun getDevices(@Path("version") version: String): DeviceGroup
}
