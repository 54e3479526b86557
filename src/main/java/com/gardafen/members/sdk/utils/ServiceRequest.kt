/*
 * Defines the checks a flow runs before continuing: Bluetooth enabled, location services on, fine
 * location permission granted, and video permissions granted. Each entry's execute tests its
 * condition and reports to the ServiceRequestHandler. It calls goToNext when the condition holds,
 * or the matching request method when it does not, passing itself so the handler knows which step
 * answered.
 */
package com.gardafen.members.sdk.utils

import android.Manifest
import android.app.Activity
import com.google.android.gms.location.LocationSettingsResponse

enum class ServiceRequest(val key: String) {

    SERVICE_BLUETOOTH(key = "service_bluetooth") {
        override fun execute(
            requestHandler: ServiceRequestHandler,
            activity: Activity
        ) {
            if (Misc.isBluetoothEnabled()) {
                requestHandler.goToNext(request = this)
            } else {
                requestHandler.requestServiceBluetooth(request = this)
            }
        }
    },

    SERVICE_LOCATION(key = "service_location") {
        override fun execute(
            requestHandler: ServiceRequestHandler,
            activity: Activity
        ) {
            // The result comes back through a callback, so the handler is called from onSuccess or
            // onFailure rather than directly.
            Misc.locationServicesStatus(
                activity,
                object : Misc.LocationServiceResult {
                    override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
                        // Inside the anonymous object a plain this means the callback, so the
                        // qualified this@SERVICE_LOCATION is needed to pass the enum entry.
                        requestHandler.goToNext(request = this@SERVICE_LOCATION)
                    }

                    override fun onFailure(e: Exception) {
                        // The exception from the failed settings check is forwarded so the handler
                        // can use it when requesting the service.
                        requestHandler.requestServiceLocation(
                            request = this@SERVICE_LOCATION,
                            ex = e
                        )
                    }
                }
            )
        }
    },

    PERMISSION_LOCATION(key = "permission_location") {
        override fun execute(requestHandler: ServiceRequestHandler, activity: Activity) {
            if (Misc.isPermissionGranted(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                requestHandler.goToNext(request = this)
            } else {
                requestHandler.requestPermissionLocation(request = this)
            }
        }
    },

    PERMISSIONS_VIDEO(key = "permissions_video") {
        override fun execute(
            requestHandler: ServiceRequestHandler,
            activity: Activity
        ) {
            // Checks the whole Constants.VIDEO_PERMISSIONS set in one call, and the request for
            // them is likewise a single step.
            if (Misc.arePermissionsGranted(activity,
                    Constants.VIDEO_PERMISSIONS)
            ) {
                requestHandler.goToNext(request = this)
            } else {
                requestHandler.requestPermissionsVideo(request = this)
            }
        }
    };

    /**
     * All four entries override this, so the empty base body never runs for them.
     */
    open fun execute(requestHandler: ServiceRequestHandler, activity: Activity) {}
}
