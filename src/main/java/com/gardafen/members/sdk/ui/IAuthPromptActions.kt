package com.gardafen.members.sdk.ui

/**
 * Interface for biometric prompt actions.
 */
internal interface IAuthPromptActions {
    /**
     * variable used to set if the authentication prompt can be skipped or not
     */
    var skipAuthPrompt: Boolean

    /**
     * variable used to set if the authentication prompt screen is shown or not
     */
    var isBlockingScreenShown: Boolean
}
