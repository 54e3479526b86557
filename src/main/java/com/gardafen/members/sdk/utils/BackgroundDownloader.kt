/*
 * Tracks a background data download through a Status value that notifies one listener on every
 * assignment, and separately fetches geofencing campaigns from the API. initiateBackgroundCalls
 * checks connectivity, runs a BackgroundGroupOperation in a coroutine and maps its terminal
 * outcome to READY or ERROR. retrieveGeoCampaigns posts the member id to "campaigns", decides per
 * campaign whether to refetch its geofences, parses its notifications, then saves, replaces or
 * updates it. It then deletes stored campaigns missing from the response and asks the activity
 * helper to prepare geofences. The shared companion flag fetchingGeofencesInProgress is raised
 * during that fetch and lowered on its return and JSONException paths.
 */
package com.gardafen.members.sdk.utils

import android.content.Context
import com.activeandroid.DatabaseHelper
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.data.geofencing.GeoCampaign
import com.gardafen.members.sdk.data.geofencing.Notification
import com.gardafen.members.sdk.data.geofencing.TDGeofence
import com.gardafen.members.sdk.startup.background.BackgroundGroupOperation
import com.gardafen.members.sdk.utils.operations.Operation
import com.gardafen.members.sdk.utils.operations.OperationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.JvmField
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

/**
 * This class is used to fire API calls in the background in order to retrieve all necessary data.
 *
 */
class BackgroundDownloader(private val context: Context) {
    /**
     * Only one listener is held; setting a new one replaces the previous one.
     */
    private var statusListener: StatusListener? = null
    /**
     * The setter notifies the listener on every assignment, even when the value is unchanged, on
     * whichever thread does the assigning.
     */
    var status: Status = Status.NOT_READY
        set(status) {
            field = status
            statusListener?.onChanged(status)
        }

    fun initiateBackgroundCalls(
        backgroundTaskListener: OnCompleteTask,
        settingsTaskListener: OnSettingsCompleteTask,
    ) {
        // Without a network the group operation is never built, so neither task listener is called
        // and the status stays NO_CONNECTION.
        if (!Misc.isNetworkAvailable(context)) {
            status = Status.NO_CONNECTION
            return
        }
        // Set before the operation is created so the listener sees IN_PROGRESS before any terminal
        // status.
        status = Status.IN_PROGRESS
        val operation =
            BackgroundGroupOperation(
                context,
                backgroundTaskListener,
                settingsTaskListener,
            )
        // Only terminal operation states change the status; any other state leaves it at
        // IN_PROGRESS.
        operation.addListener(
            object : Operation.StatusListener {
                override fun onStatusUpdate(it: OperationStatus) {
                    when (it) {
                        OperationStatus.SUCCESS -> status = Status.READY
                        OperationStatus.FAILED, OperationStatus.CANCELLED -> status = Status.ERROR
                        else -> {
                        }
                    }
                }
            },
        )
        // Waits for the group operations to complete and logs the time they took
        GlobalScope.launch {
            // The elapsed time is converted to seconds for the log, for example 2500 ms is logged
            // as 2.5s.
            val start = System.currentTimeMillis()
            operation.runAsync()
            val diff = System.currentTimeMillis() - start
            Logger.TDLogI(
                this,
                "All background download operations took ${diff.milliseconds.toDouble(DurationUnit.SECONDS)}s",
            )
        }
    }

    fun retrieveGeoCampaigns() {
        // Fetches campaigns from the API
        GlobalScope.launch(Dispatchers.IO) {
            // With no current user or member id nothing is fetched and the progress flag is never
            // raised.
            val id = ApiInstance.currentUser?.memberID
            if (id == null) {
                Logger.TDLogI(this, "retrieveGeoCampaigns: no member id")
                return@launch
            }
            fetchingGeofencesInProgress = true
            val params: HashMap<String, Any> = HashMap()
            params["logged_in_member_id"] = id
            // The response pairs a success flag with a payload; both must pass the checks below
            // before parsing starts.
            val response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "campaigns", params, false)
            if (!response.first) {
                fetchingGeofencesInProgress = false
                Logger.TDLogE(this, "retrieveGeofences error fetching data ")
                return@launch
            }
            val second = response.second
            // A successful call whose payload is not a JSONObject ends the fetch silently, without
            // touching stored campaigns.
            if (!(second is JSONObject)) {
                fetchingGeofencesInProgress = false
                return@launch
            }
            val campaignsJSONObject: JSONObject = second
            try {
                // A missing "campaigns" array throws JSONException, which skips the deletion of
                // inactive campaigns and the geofence preparation.
                val campaigns = campaignsJSONObject.getJSONArray("campaigns")
                val campaignNames = arrayListOf<String>()
                Logger.TDLogI(this, "retrieveGeofences, campaigns available: " + campaigns.length())
                for (i in 0 until campaigns.length()) {
                    val campaign = GeoCampaign()
                    val campaignJSONObject = campaigns.getJSONObject(i)
                    // Missing fields fall back to the org.json defaults: an empty name, an updated
                    // date of 0 and a NaN radius.
                    campaign.name = campaignJSONObject.optString("name")
                    campaign.updatedDate = campaignJSONObject.optLong("updated_date")
                    campaign.radius = campaignJSONObject.optDouble("radius")
                    Logger.TDLogI(this, "retrieveGeofences, fetched campaign: ${campaign.name}, updated: ${campaign.updatedDate}")
                    var fetchGeofences = true
                    var needNewFencesNewCampaign = false
                    // Stored campaigns are matched by name only.
                    val existingCampaign = ApiInstance.data.getGeoCampaignByName(campaign.name)
                    if (existingCampaign != null) {
                        Logger.TDLogI(this, "retrieveGeofences, retrieved existing campaign: ${campaign.name}, geofences: ${existingCampaign.geofences.size}, notifications: ${existingCampaign.notifications.size}")
                        // For example, updatedDate 1000 and lastFetchedDate 900 give a delta of
                        // 100, so geofences are refetched; a lastFetchedDate of 1200 gives -200
                        // and skips it, while equal values still refetch.
                        val timeDelta = campaign.updatedDate - existingCampaign.lastFetchedDate
                        fetchGeofences = timeDelta >= 0
                    }
                    // These overrides force a refetch in SDK mode, or after a database upgrade
                    // from a version below 5; a value of -1 does not force it.
                    if (!Misc.isSdk()) {
                        val upgradedFrom = DatabaseHelper.upgradedFrom
                        if (upgradedFrom != -1 && upgradedFrom < 5) fetchGeofences = true
                    } else {
                        fetchGeofences = true
                    }
                    if (fetchGeofences) {
                        val geozoneParam: HashMap<String, Any> = HashMap()
                        geozoneParam["campaign"] = campaign.name
                        val pair = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "geofences", geozoneParam, false)
                        val geofencesAvailable = pair.first
                        val results = pair.second
                        // A failed or non-object geofence response leaves needNewFencesNewCampaign
                        // false, so the campaign is handled like one without new geofences.
                        if (geofencesAvailable && results is JSONObject) {
                            val geoJSONObject = results
                            try {
                                val geofences = geoJSONObject.optJSONArray("geofences")
                                // An absent or empty array leaves the campaign's geofence list and
                                // lastFetchedDate untouched.
                                if (geofences != null && geofences.length() > 0) {
                                    campaign.geofences.clear()
                                    campaign.lastFetchedDate = System.currentTimeMillis()
                                    for (j in 0 until geofences.length()) {
                                        val geofenceJSONObject = geofences.getJSONObject(j)
                                        // The single-letter keys supply the id, latitude,
                                        // longitude and radius passed to TDGeofence, in that
                                        // order.
                                        val geoID = geofenceJSONObject.optString("t")
                                        val lat = geofenceJSONObject.optDouble("l")
                                        val lon = geofenceJSONObject.optDouble("n")
                                        val rad = geofenceJSONObject.optDouble("r")
                                        val geofence = TDGeofence(campaign, geoID, lat, lon, rad)
                                        campaign.geofences.add(geofence)
                                        needNewFencesNewCampaign = true
                                    }
                                }
                            } catch (e: Exception) {
                                Logger.TDLogE(
                                    this,
                                    "retrieveGeofences error parsing geofence data for campaign : " + campaign.name,
                                )
                            }
                        }
                    } else {
                        // fetchGeofences can only be false when a stored campaign was found, so
                        // existingCampaign is present here.
                        campaign.lastFetchedDate = existingCampaign!!.lastFetchedDate
                    }
                    // Unlike the other fields, a missing "notifications" array throws and aborts
                    // the whole campaign loop.
                    val notes = campaignJSONObject.getJSONArray("notifications")
                    val notifications = mutableListOf<Notification>()
                    for (j in 0 until notes.length()) {
                        val notificationJSONObject = notes.getJSONObject(j)
                        val name = notificationJSONObject.optString("name")
                        val title = notificationJSONObject.optString("title")
                        val message = notificationJSONObject.optString("message")
                        val type = notificationJSONObject.optString("type")
                        // Absent numeric fields read as 0.
                        val delay = notificationJSONObject.optInt("delay")
                        val weekLimit = notificationJSONObject.optInt("week_limit")
                        val minimumRepeatDelay = notificationJSONObject.optInt("minimum_repeat_delay")
                        val titleDynamic = notificationJSONObject.optString("title_dynamic")
                        val messageDynamic = notificationJSONObject.optString("message_dynamic")
                        val notification =
                            Notification(
                                campaign,
                                name,
                                title,
                                message,
                                type,
                                delay,
                                weekLimit,
                                minimumRepeatDelay,
                                titleDynamic,
                                messageDynamic,
                            )
                        // actions
                        val action = notificationJSONObject.optJSONObject("action")
                        if (action != null) {
                            // parseAction may return null; when it does not, the action is linked
                            // back to its notification in both directions.
                            val notifyAction = ScreenParser.parseAction(action)
                            notification.action = notifyAction
                            notifyAction?.notification = notification
                        }
                        notifications.add(notification)
                    }
                    when {
                        // New geofences replace the stored campaign entirely; otherwise a stored
                        // campaign keeps its geofences and only gets the new date and
                        // notifications. A new campaign without geofences is not saved at all.
                        fetchGeofences && needNewFencesNewCampaign -> {
                            if (existingCampaign != null) ApiInstance.data.deleteGeoCampaign(existingCampaign)
                            campaign.notifications = notifications
                            ApiInstance.data.saveGeoCampaign(campaign)
                        }
                        existingCampaign != null -> {
                            existingCampaign.updatedDate = campaign.updatedDate
                            ApiInstance.data.updateGeoCampaign(existingCampaign, notifications)
                        }
                    }
                    // Every name in the response is kept, including campaigns that were not saved.
                    campaignNames.add(campaign.name)
                }
                // Stored campaigns whose names were not in this response are removed.
                ApiInstance.data.deleteInactiveGeoCampaigns(campaignNames)
                fetchingGeofencesInProgress = false
                // Runs only after every campaign parsed without a JSONException.
                ApiInstance.activityHelper.prepareGeofences()
            } catch (e: JSONException) {
                // The flag is lowered here too, so a parse failure does not leave it raised.
                fetchingGeofencesInProgress = false
                Logger.TDLogE(this, "retrieveGeofences error fetching data " + e.message)
            }
        }
    }

    /**
     * Passing null stops status notifications.
     */
    fun setOnStatusChangedListener(listener: StatusListener?) {
        statusListener = listener
    }

    fun interface StatusListener {
        fun onChanged(status: Status)
    }

    /**
     * The response passed to onComplete may be null.
     */
    fun interface OnCompleteTask {
        fun onComplete(urlResponse: URLResponse?)
    }

    /**
     * This is not a fun interface, so Kotlin callers must implement it with an object expression
     * rather than a lambda.
     */
    interface OnSettingsCompleteTask {
        fun onSettingsRetrieved(settingsJson: JSONObject?)
    }

    enum class Status {
        NOT_READY, // not doing anything yet
        IN_PROGRESS, // currently preparing data
        READY, // everything ready
        NO_CONNECTION, // no connection
        ERROR, // the operation failed or was cancelled
    }

    companion object {
        /**
         * True while we are fetching campaign data
         */
        @JvmField
        var fetchingGeofencesInProgress = false
    }
}
