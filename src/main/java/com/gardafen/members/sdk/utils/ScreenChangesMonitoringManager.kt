/*
 * Tracks whether a screen's field values have changed since they were first recorded, and runs a
 * configured action when they have. saveOriginalFieldValues stores a controller's values once per
 * screen name, and captureChangedFieldValues later stores the current values, but only for screens
 * that already have an original. The list of screen names to compare and the action to run both
 * come from the screen's data under the two companion keys. handleScreenClearAction drops both
 * records for the listed names, so the next save starts fresh. Both maps are public and mutable,
 * so callers share this state.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONArray
import org.json.JSONObject

class ScreenChangesMonitoringManager {

    // Screen name to field name and value mapping
    @JvmField
    val originalFieldValues = mutableMapOf<String, Map<String, Any?>>()
    /**
     * Holds the latest captured values per screen name. A name is only added here if it already
     * exists in originalFieldValues.
     */
    @JvmField
    val changedFieldValues = mutableMapOf<String, Map<String, Any?>>()

    /**
     * Removing a name that was never recorded does nothing, and an empty list clears nothing.
     */
    fun clearMonitoredScreens(screensToMonitor: List<String>) {
        for (monitoredScreen in screensToMonitor) {
            originalFieldValues.remove(key = monitoredScreen)
            changedFieldValues.remove(key = monitoredScreen)
        }
    }

    /**
     * Returns null when the key is missing or holds neither a JSON object nor an array. Otherwise
     * non-string elements are dropped, so ["a", 3, "b"] yields ["a", "b"].
     */
    fun parseScreensToMonitor(screen: Screen): List<String>? {
        val screensToMonitorJson =
            Misc.screenDataObject(screen, SCREENS_TO_MONITOR_CHANGES_KEY)
        val screensToMonitorArray = if (screensToMonitorJson is JSONObject) {
            // Prefer a registered deserializer; a missing one is logged and treated as absent
            val deserializer = runCatching {
                JsonDeserializableContainer.jsonDeserializableMap[JSONArray::class] as JsonDeserializable<JSONArray>?
                    ?: throw IllegalStateException("No [${JsonDeserializable::class.simpleName}] found for class ${JSONArray::class}. It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap")
            }.onFailure { error ->
                Logger.TDLogE(JsonDeserializableContainer, error.message)
            }.getOrNull()
            // If the deserializer is absent or returns null, the fallback cast yields null,
            // because a JSONObject is not a JSONArray.
            deserializer?.fromJsonOrNull(screensToMonitorJson) ?: screensToMonitorJson as? JSONArray
        } else {
            screensToMonitorJson as? JSONArray
        }
        return screensToMonitorArray?.let { array ->
            (0 until array.length()).mapNotNull { index -> array.opt(index) as? String }
        }
    }

    /**
     * Compares the maps by equality. A screen with an original but no captured values compares a
     * map against null, so it counts as changed. A name missing from both maps compares null with
     * null, so it does not.
     */
    fun hasFieldChanges(screensToMonitor: List<String>): Boolean =
        screensToMonitor.any { screenName ->
            originalFieldValues[screenName] != changedFieldValues[screenName]
        }

    fun captureChangedFieldValues(controller: BaseViewController) {
        val controllerScreenName = controller.screen.name

        // Without a saved original nothing is captured, and that screen never reports a change.
        if (originalFieldValues.containsKey(controllerScreenName)) {
            changedFieldValues[controllerScreenName] = controller.fieldValues
        }
    }

    fun handleScreenChangesAction(controller: BaseViewController): Boolean {
        // Capturing first makes the comparison below use the controller's current values.
        captureChangedFieldValues(controller)

        val screen = controller.screen
        val screensToMonitor = parseScreensToMonitor(screen) ?: return false
        if (hasFieldChanges(screensToMonitor).not()) return false

        val screenChangesActionData =
            Misc.screenDataObject(screen, SCREENS_CHANGES_ACTION_KEY)
        val screenChangesActionJSON = (if (screenChangesActionData is JSONObject) {
            // Prefer a registered deserializer; a missing one is logged and treated as absent
            val deserializer = runCatching {
                JsonDeserializableContainer.jsonDeserializableMap[JSONObject::class] as JsonDeserializable<JSONObject>?
                    ?: throw IllegalStateException("No [${JsonDeserializable::class.simpleName}] found for class ${JSONObject::class}. It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap")
            }.onFailure { error ->
                Logger.TDLogE(JsonDeserializableContainer, error.message)
            }.getOrNull()
            // Falls back to the raw object when no deserializer is registered or it yields null.
            deserializer?.fromJsonOrNull(screenChangesActionData) ?: screenChangesActionData
        } else {
            screenChangesActionData as? JSONObject
        }) ?: return false

        // True is returned only after the parsed action is handed to the controller. A missing
        // list, no changes, missing action data or an unparsable action all return false.
        val screenChangesAction = ScreenParser.parseAction(screenChangesActionJSON) ?: return false

        controller.handleAction(screenChangesAction, null)
        return true
    }

    fun handleScreenClearAction(controller: BaseViewController) {
        val screenData = controller.screenData
        // Reads the list from controller.screenData, whereas handleScreenChangesAction reads it
        // from controller.screen.
        val screensToMonitor = parseScreensToMonitor(screen = screenData) ?: return
        clearMonitoredScreens(screensToMonitor = screensToMonitor)
    }

    fun saveOriginalFieldValues(controller: BaseViewController) {
        val controllerScreenName = controller.screen.name
        // Only the first save for a name sticks. Later saves keep the original until
        // clearMonitoredScreens removes it.
        if (originalFieldValues.containsKey(key = controllerScreenName).not()) {
            originalFieldValues[controllerScreenName] = controller.fieldValues
        }
    }

    companion object {
        const val SCREENS_TO_MONITOR_CHANGES_KEY = "screens_to_monitor_changes"
        const val SCREENS_CHANGES_ACTION_KEY = "screens_changes_action"
    }

}
