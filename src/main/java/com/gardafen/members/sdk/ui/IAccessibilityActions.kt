package com.gardafen.members.sdk.ui

/**
 * Interface for accessibility actions.
 */
internal interface IAccessibilityActions {
    /**
     * Save the focus to the view
     */
    fun saveAccessibilityFocusView()
}
