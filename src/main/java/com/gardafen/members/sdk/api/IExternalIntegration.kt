package com.gardafen.members.sdk.api

import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field

/**
 * Receives actions from the screen configuration. Implementations must accept a null field.
 */
interface IExternalIntegration {
    /**
     * Retrieve the action and field data, so that the internal action handler
     * handle the action inside the app.
     *
     * @param action    action configuration provided by the screen configuration
     *
     * @param field     may or may not be provided, depending on the information it
     * is sent with the action configuration
     *
     */
    fun handleExternalAction(action: Action, field: Field?)
}
