package com.gardafen.members.sdk.ui

import androidx.annotation.FloatRange

/**
 * Interface for bottom bar actions.
 * Ex: selectTab(id)
 */
internal interface IBottomBarActions {
    /**
     * This should be used to "select" a tab with the given identifier.
     * @param id The identifier for the tab to be selected.
     */
    fun selectTab(id: String)

    /**
     * Slide the bar down/away from interaction. This can be useful if you are entering a portion
     * of the app where a bottom bar would be out of place.
     * @param state The state of the bar: 1 to show, 0 to hide.
     * @param type The animation type.
     * @see [NavTransitionType] to learn about the animation type.
     */
    fun set(
        @FloatRange(from = 0.0, to = 1.0) state: Float,
        type: NavTransitionType = NavTransitionType.SLIDE_VERTICAL
    )

    /**
     * This should be used to update the unread messages count for secure messages in the user tab.
     * @param messageCount The number of unread messages.
     */
    fun unreadMessagesCount(messageCount: Int)

    /**
     * Force status bar and bottom bar hiding
     */
    var fullScreenOverride: Boolean
}
