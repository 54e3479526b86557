package com.gardafen.members.sdk.controllers.healthassistant

import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.views.ClickActionListener
import org.json.JSONObject

/**
 * Allows handling the live agent dialog.
 */
class LiveAgentHandler(private val mainActivity: MainActivity, private val onLiveAgentStatusChanged: () -> Unit) {

    /**
     * Both keys are read together by updateLiveSessionStatus; a payload carrying only one of them
     * changes nothing.
     */
    companion object {

        /**
         * Key of the live agent status field. This can be: "is_active", "is_waiting" or "not_requested"
         */
        const val liveAgentStatusKey = "liveAgentStatus"

        /**
         * This value controls the live agent screen exit dialog.
         */
        const val closeDialogKey = "closeDialog"
    }

    // MARK: - LiveAgentStatus enum

    /**
     * Defines the different status for a live chat session.
     */
    enum class LiveAgentStatus(val str: String) {

        /**
         * No session was requested
         */
        NOT_REQUESTED("not_requested"),

        /**
         * A live chat session has been requested but not yet opened. There is a user in queue
         */
        IS_WAITING("is_waiting"),

        /**
         * A live chat session has been already opened
         */
        IS_ACTIVE("is_active");

        companion object {

            /**
             * Convert a String to [LiveAgentStatus] value.
             *
             * @param str The string value of [LiveAgentStatus]
             * @return [LiveAgentStatus] value
             */
            fun toEnum(str: String): LiveAgentStatus {
                // Any unknown or empty string falls back to NOT_REQUESTED, so a status such as
                // "closed" counts as no session.
                for (status in LiveAgentStatus.values()) {
                    if (status.str == str) return status
                }
                return NOT_REQUESTED
            }
        }

    }

    // MARK: - Public Variables

    var liveAgentStatus = LiveAgentStatus.NOT_REQUESTED
        /**
         * Only updateLiveSessionStatus changes this, and only when the payload has both keys.
         */
        private set

    /**
     * True only when dialog data is present and the status is IS_WAITING or IS_ACTIVE.
     */
    val canShowCloseSessionDialog: Boolean
        get() = screenExitDialogData != null && isLiveSessionCreated

    var screenExitDialogData: JSONObject? = null
        private set

    // MARK: - Public Methods

    /**
     * Show the exit dialog.
     *
     * @param acceptTintColor
     *      Accept button tint color
     * @param acceptActionListener
     *      This [ClickActionListener] will be called when the user presses on the Ok button
     * @return [Unit] when the dialog was shown, null when there is no dialog data
     */
    fun showLiveChatExitAlertView(acceptTintColor: String?, acceptActionListener: ClickActionListener): Unit? {
        // Without dialog data, nothing is shown and the null return tells callers that.
        val dialogData = screenExitDialogData ?: return null

        val title = dialogData.optString("title") ?: ""
        val description = dialogData.optString("message") ?: ""
        val cancelTitle = dialogData.optString("buttonCancel") ?: ""
        val image = dialogData.optString("image")

        val acceptButton = Field().apply {
            this.title = dialogData.optString("buttonOk") ?: ""
            color = acceptTintColor
            clickActionListener = acceptActionListener
        }

        mainActivity.showAlertView(
            title,
            null,
            description,
            cancelTitle,
            image,
            listOf(acceptButton),
            false,
            null
        )
        return Unit
    }

    /**
     * Update the liveAgentStatus if the passed [Screen] contains the `liveAgentStatus` key
     *
     * @param screen The [Screen] information
     */
    fun updateLiveSessionStatus(screen: Screen) {
        // A missing or non-object `screen_data` becomes an empty object, which leaves the status
        // unchanged.
        val sData = screen.data["screen_data"] as? JSONObject ?: JSONObject()
        updateLiveSessionStatus(sData)
    }

    /**
     * Update the liveAgentStatus if the `field_data` of the passed hash map contains the `liveAgentStatus` key
     *
     * @param hashData The hash map holding the field data
     */
    fun updateLiveSessionStatus(hashData: HashMap<String, Any>) {
        val fData = hashData["field_data"] as? JSONObject ?: JSONObject()
        updateLiveSessionStatus(fData)
    }

    /**
     * Update the liveAgentStatus if the passed [JSONObject] contains the `liveAgentStatus` key
     *
     * @param data A [JSONObject] with the data
     */
    fun updateLiveSessionStatus(data: JSONObject) {
        val closeDialogDataFound = data.has(closeDialogKey)
        val hasLiveAgentStatus = data.has(liveAgentStatusKey)
        // Both keys are required so that status and exit dialog data always change together.
        if (closeDialogDataFound && hasLiveAgentStatus) {
            val current = data.optString(liveAgentStatusKey) ?: ""
            liveAgentStatus = LiveAgentStatus.toEnum(current)
            // A `closeDialog` value that is not an object gives null here, which turns
            // canShowCloseSessionDialog off.
            screenExitDialogData = data.optJSONObject(closeDialogKey)
            // This fires on every matching payload, even when the status is unchanged.
            onLiveAgentStatusChanged()
        }
    }

    val isLiveSessionCreated: Boolean
        get() = liveAgentStatus != LiveAgentStatus.NOT_REQUESTED
}
