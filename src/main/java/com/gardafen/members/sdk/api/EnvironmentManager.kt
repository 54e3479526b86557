/*
 * Switches the SDK to another server URL and reloads from it; passing the current URL does
 * nothing.
 */
package com.gardafen.members.sdk.api

import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.GardafenSdkPreferences
import com.gardafen.members.sdk.utils.BackgroundDownloader
import kotlin.jvm.JvmStatic

object EnvironmentManager {

    @JvmStatic
    fun switchEnvironment(activity: MainActivity, server: String) {
        if (server != GardafenAPI.tasBaseUrl) {
            GardafenAPI.tasBaseUrl = server
            val preferences = GardafenSdkPreferences.getInstance()
            preferences.serverUrl = server
            // Drops the tracker and resets both screen retrieval timestamps and the downloader
            // status.
            ApiInstance.piwikTracker = null
            preferences.lastScreenRetrievalTimestamp = -1
            preferences.lastScreenLoggedInRetrievalTimestamp = -1
            ApiInstance.backgroundDownloader?.status = BackgroundDownloader.Status.NOT_READY

            // Blocks the screen before cancelling the pending request and restarting background
            // downloads.
            activity.showBlockingScreen()
            ApiInstance.gardafenAPI.cancelLastRequest()
            activity.backgroundDownloadTasks()
        }
    }
}
