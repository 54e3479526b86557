package com.gardafen.members.sdk.data

/**
 * Direction of a page step in a paginated list.
 */
enum class NavigationDirection {
    FORWARD,
    BACKWARD,
}
