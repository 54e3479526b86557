/*
 * Callbacks through which a ServiceRequest reports its outcome: proceed with goToNext, or request
 * the missing service or permission.
 */
package com.gardafen.members.sdk.utils

interface ServiceRequestHandler {

    fun goToNext(request: ServiceRequest)

    fun requestServiceBluetooth(request: ServiceRequest)

    fun requestServiceLocation(request: ServiceRequest, ex: Exception)

    fun requestPermissionLocation(request: ServiceRequest)

    fun requestPermissionsVideo(request: ServiceRequest)

}
