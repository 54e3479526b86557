package com.gardafen.members.sdk.ui

/**
 * Navigation types providing directions for transitions between routes
 */
@Suppress("EnumEntryName")
internal enum class NavTransitionType {
    /**
     * SLIDE_VERTICAL is the default type for IBottomBarActions.set.
     */
    SLIDE_VERTICAL,
    SLIDE_HORIZONTAL,
    FADE
}
