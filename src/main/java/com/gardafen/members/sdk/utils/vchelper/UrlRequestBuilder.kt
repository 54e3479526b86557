package com.gardafen.members.sdk.utils.vchelper

import com.gardafen.members.sdk.utils.extensions.asMapOfStrings
import android.Manifest
import android.content.pm.PackageManager
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.GardafenSdkPreferences
import com.gardafen.members.sdk.api.URLRequest
import com.gardafen.members.sdk.utils.JSON
import com.gardafen.members.sdk.utils.Misc
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds URL requests from field data and user state.
 */
internal class UrlRequestBuilder(private val vcDataProvider: IVCDataProvider) {

    private val activity get() = vcDataProvider.activity
    private val baseController get() = vcDataProvider.baseController
    private val mainActivity get() = vcDataProvider.mainAct
    private val screen get() = vcDataProvider.screen
    private val selectedData get() = vcDataProvider.selectedData
    private val urlResponse get() = vcDataProvider.urlResponse

    private var urlRequest: URLRequest?
        get() = vcDataProvider.urlRequest
        set(value) { vcDataProvider.urlRequest = value }

    /**
     * Builds a URL request from field data and user state.
     */
    fun buildURLRequest(): URLRequest {
        // Ensures the shared request exists, so the copy below starts from the stored params, not
        // from an empty request.
        if (urlRequest == null) {
            urlRequest = URLRequest()
        }
        // Create a copy to avoid mutating the stored request
        val currentRequest = urlRequest?.copy() ?: URLRequest()

        baseController.addParamsToUrlRequest(currentRequest)

        // A missing member_id here is only logged; the request is still returned and sent.
        if (screen.name == "ConsultationMembers") {
            val memberID = currentRequest.params["member_id"]?.toString() ?: ""
            if (memberID.isEmpty()) {
                val error = Exception("ConsultationMembers, member_id empty")
                ApiInstance.activityHelper.logException(error)
            }
        }

        return currentRequest
    }

    /**
     * Adds params to the URL request based on screen settings.
     */
    fun addParamsToUrlRequest(request: URLRequest) {
        // This option skips everything below, including supported_biometrics and
        // logged_in_member_id.
        if (screen.params.contains("TDScreenOptionDontSendParams")) return

        // When set, response hidden fields are not merged first. Request values win instead, and
        // the hidden fields are reconciled at the end.
        val deprioritizeFieldValues = screen.params.contains("TDScreenOptionDeprioritizeFieldValues")

        // Add response hidden fields unless deprioritized
        if (urlResponse?.responseHiddenFields != null && !deprioritizeFieldValues) {
            try {
                // These go in first, so any later put with the same key overwrites them. A field
                // set that can't be converted is dropped whole.
                request.params.putAll(JSON.toMap(urlResponse?.responseHiddenFields))
            } catch (e: Exception) {
                // Ignore if hidden fields can't be converted
            }
        }

        // Update screen data hidden field values
        if (deprioritizeFieldValues) {
            updateScreenHiddenFields(request)
        }

        // Add params from base view controller
        request.addParamsFromBaseViewController(baseController)

        // Add logged_in_member_id if authenticated (exclude BestDoctors, authorized users only)
        if (ApiInstance.currentUser != null && !Misc.isBestDoctors(mainActivity) && isAuthenticated()) {
            request.params.put("logged_in_member_id", ApiInstance.currentUser.getMemberID())
        }

        // Add selected data
        if (selectedData.isNotEmpty()) {
            when {
                // Only String keys are copied; entries with other key types are dropped.
                selectedData.containsKey("url_request_data") && selectedData["url_request_data"] is HashMap<*, *> -> {
                    val tempUrlRequestData = selectedData["url_request_data"] as HashMap<*, *>
                    tempUrlRequestData.keys.forEach { key ->
                        if (key is String) {
                            request.params.put(key.toString(), tempUrlRequestData[key])
                        }
                    }
                }
                selectedData.containsKey("url_request_data") && selectedData["url_request_data"] is JSONObject -> {
                    val tempUrlRequestData = selectedData["url_request_data"] as JSONObject
                    if (tempUrlRequestData.keys().hasNext()) {
                        tempUrlRequestData.keys().forEach { key ->
                            try {
                                // A key whose value can't be read is skipped, and the rest are
                                // still copied.
                                request.params.put(key, tempUrlRequestData.get(key))
                            } catch (exc: JSONException) {
                                // Ignore if value can't be retrieved
                            }
                        }
                    }
                }
                else -> {
                    // Also reached when url_request_data exists but is neither a HashMap nor a
                    // JSONObject; the whole map is then sent under one key.
                    request.params.put("selectedData", selectedData)
                }
            }
        }

        // Add Kinsa app availability info
        val isKinsaAppAvailable = Misc.isPackageInstalled(activity, activity.resources.getString(R.string.kinsa_package_name))
        if (screen.params.contains("TDScreenOptionKinsaAvailability") && isKinsaAppAvailable) {
            request.params.put("is_kinsa_app_available", true)
        }

        // Add demo mode status (only for non-production)
        if (!mainActivity.resources.getBoolean(R.bool.isProduction) && GardafenSdkPreferences.getInstance().isDemoModeEnabled) {
            request.params.put("demo_mode_enabled", "1")
        }

        // Add app entry params
        if (screen.params.contains("TDScreenOptionIncludeAppEntryParams")) {
            request.params.put("service_status_bluetooth", Misc.isBluetoothEnabled())
            request.params.put("service_status_location", Misc.isLocationEnabled(activity))
            request.params.put("permission_status_location", Misc.isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION))
            // The key is only present when permission is missing. Otherwise it is absent, not
            // false.
            if (mainActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                request.params.put("can_ask_for_location_permission", true)
            }
        }

        // Add supported biometrics
        request.params.put("supported_biometrics", mainActivity.biometrics.supportedBiometrics())

        // Update response hidden fields if deprioritized
        if (deprioritizeFieldValues && urlResponse?.responseHiddenFields != null) {
            // Runs last, so the write-back sees every param added above.
            updateResponseHiddenFields(request)
        }
    }

    /**
     * Updates the screen data hidden fields with the values from the request params,
     * which take priority when they differ.
     */
    private fun updateScreenHiddenFields(request: URLRequest) {
        val screenDataHiddenFields = baseController.screenData.hiddenFields
        screenDataHiddenFields.forEach { field ->
            if (request.params.containsKey(field.name) &&
                request.params[field.name] != field.text
            ) {
                // A non-String request value sets the field text to null.
                field.text = request.params[field.name] as? String
            }
        }
    }

    /**
     * Updates the response hidden fields with the url request params where the key already exists in the request.
     * Otherwise, adds the hidden field and its value to the url request params.
     */
    private fun updateResponseHiddenFields(request: URLRequest) {
        // Keys already in the request push the request value back into the response fields. Keys
        // missing from the request are copied into it.
        urlResponse?.responseHiddenFields?.let { it.asMapOfStrings() }?.let { hField ->
            hField.forEach { (key, value) ->
                // Check if response hidden field params key exists in request params
                if (request.params.containsKey(key)) {
                    // Update response hidden field
                    urlResponse?.responseHiddenFields?.put(key, request.params[key])
                } else {
                    // Add new key and its value to request params
                    request.params.put(key, value)
                }
            }
        }
    }

    /**
     * Checks if the current user is authenticated and no auth overlay is showing.
     */
    private fun isAuthenticated(): Boolean {
        // Also false when gardafenAPI is null.
        if (ApiInstance.gardafenAPI?.hasCredentials() != true) return false
        if (MainActivity.mainActivity?.isAuthOverlayShowing == true) return false
        return true
    }
}
