/*
 * Turns a JSON object of boolean flags into Timber logging trees that are planted or removed, and
 * it can switch on Bugfender UI event logging. setup runs the steps in order: it parses the string
 * into a map, copies four keyed flags into a RemoteLoggerState, updates the trees to match, then
 * acts on the UI flag. Each tree is a single lazy instance, so repeated setup calls compare
 * against Timber's forest by identity. The result is that a tree is never planted twice.
 */
package com.velvevia.ccm.core

import android.app.Application
import android.util.ArrayMap
import com.bugfender.sdk.Bugfender
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.utils.isJSONValid
import com.velvevia.ccm.utils.isJsonObject
import com.velvevia.lvmobilitycommons.utils.BasicTree
import com.velvevia.lvmobilitycommons.utils.ErrorTree
import com.velvevia.lvmobilitycommons.utils.NetworkTree
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerState
import timber.log.Timber

object PlantRemoteLoggingTrees {

    /**
     * One instance per tree for the object's lifetime, so the contains checks in updateTrees find
     * the tree planted by an earlier setup call.
     */
    private val basicTree by lazy { BasicTree() }
    private val networkTree by lazy { NetworkTree() }
    private val errorTree by lazy { ErrorTree() }

    fun setup(remoteLoggerSettingsJsonString: String?) {
        val jsonMap = getRemoteLoggerJsonObject(remoteLoggerSettingsJsonString)
        val remoteLoggerState = RemoteLoggerState()
        getRemoteLoggerState(jsonMap, remoteLoggerState)
        updateTrees(remoteLoggerState)
        enableUiEventLogging(remoteLoggerState)
    }

    /**
     * This only enables UI event logging; a later false flag does not disable it here. The cast
     * requires ChronicCare.appContext to be an Application.
     */
    private fun enableUiEventLogging(remoteLoggerState: RemoteLoggerState) {
        if (remoteLoggerState.uiLoggingToggle) {
            val context = ChronicCare.appContext
            Bugfender.enableUIEventLogging(context as Application)
        }
    }

    private fun updateTrees(remoteLoggerState: RemoteLoggerState) {
        // The forest is read once and reused by all three checks. If a flag is already set the way
        // it should be, that block changes nothing.
        val existingPlantedTrees = Timber.forest()
        if (remoteLoggerState.basicLoggingToggle) {
            if (!existingPlantedTrees.contains(basicTree)) Timber.plant(basicTree)
        } else {
            if (existingPlantedTrees.contains(basicTree)) Timber.uproot(basicTree)
        }
        if (remoteLoggerState.networkLoggingToggle) {
            if (!existingPlantedTrees.contains(networkTree)) Timber.plant(networkTree)
        } else {
            if (existingPlantedTrees.contains(networkTree)) Timber.uproot(networkTree)
        }
        if (remoteLoggerState.errorLoggingToggle) {
            if (!existingPlantedTrees.contains(errorTree)) Timber.plant(errorTree)
        } else {
            if (existingPlantedTrees.contains(errorTree)) Timber.uproot(errorTree)
        }
    }

    /**
     * Fills and returns the same states object, and the JSON keys come from string resources. For
     * example, a map holding only the basic key as true gives basic on and network, error and UI
     * off.
     */
    fun getRemoteLoggerState(sourceMap: Map<String, Boolean>, states: RemoteLoggerState): RemoteLoggerState {
        val context = ChronicCare.appContext
        val basicTreeLevelKey = context.getString(R.string.remote_logger_basic_level_json_key)
        states.basicLoggingToggle = readBasicLoggingToggle(sourceMap, basicTreeLevelKey)
        val networkTreeLevelKey = context.getString(R.string.remote_logger_network_level_json_key)
        states.networkLoggingToggle = readNetworkLoggingToggle(sourceMap, networkTreeLevelKey)
        val errorTreeLevelKey = context.getString(R.string.remote_logger_error_only_json_key)
        states.errorLoggingToggle = readErrorLoggingToggle(sourceMap, errorTreeLevelKey)
        val uiEventTreeLevelKey = context.getString(R.string.remote_logger_ui_events_json_key)
        states.uiLoggingToggle = readUiLoggingToggle(sourceMap, uiEventTreeLevelKey)
        return states
    }

    private fun readBasicLoggingToggle(jsonObject: Map<String, Boolean>, key: String): Boolean {
        // A missing key counts as false. So does an empty map, which turns every toggle off.
        return (jsonObject[key] ?: false)
    }

    private fun readNetworkLoggingToggle(jsonObject: Map<String, Boolean>, key: String): Boolean {
        return (jsonObject[key] ?: false)
    }

    private fun readErrorLoggingToggle(jsonObject: Map<String, Boolean>, key: String): Boolean {
        return (jsonObject[key] ?: false)
    }

    private fun readUiLoggingToggle(jsonObject: Map<String, Boolean>, key: String): Boolean {
        return (jsonObject[key] ?: false)
    }

    /**
     * Returns an empty map for null, an empty string, invalid JSON, JSON that is not an object
     * such as "[true]", or any exception Gson throws while parsing.
     */
    fun getRemoteLoggerJsonObject(remoteLoggerJsonString: String?): Map<String, Boolean> {
        val gson = Gson()
        val emptyMap: Map<String, Boolean> = ArrayMap()
        if (remoteLoggerJsonString == null || remoteLoggerJsonString.isEmpty()) return emptyMap
        if (!isJSONValid(gson, remoteLoggerJsonString) || !isJsonObject(gson, remoteLoggerJsonString)) return emptyMap
        val type = object : TypeToken<Map<String, Boolean>?>() {}.type
        return try {
            gson.fromJson<Map<String, Boolean>>(remoteLoggerJsonString, type)
        } catch (e: Exception) {
            emptyMap
        }
    }
}
