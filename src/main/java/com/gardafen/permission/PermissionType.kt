package com.gardafen.permission

/**
 * Groups of runtime permissions a screen asks for.
 */
enum class PermissionType {
    /** Fine location. */
    LOCATION,

    /** Camera and microphone, for video visits. */
    VIDEO,
}
