package com.gardafen.members.sdk.ui

/**
 * Data class wrapping callbacks that represent navigation/screen actions.
 */
internal data class NavExternalActions(
    val errorViewActions: IErrorViewActions?,
    val activityActions: IActivityActions?,
    val keyboardActions: IKeyboardActions?,
    val alertViewActions: IAlertViewActions?,
    val accessibilityActions: IAccessibilityActions?,
    val authPromptActions: IAuthPromptActions?,
    val videoRoomActions: IVideoRoomActions?,
    val activityProvider: IActivityProvider
)
