package com.gardafen.members.sdk.nav

/**
 * Keys of the data handed to a screen controller when a navigation transition starts it.
 */
enum class ScreenTransitionDataKey {
    /** The controller the navigation came from. */
    FROM_CONTROLLER,
}

/**
 * Builds the transition data map for BaseViewController.onStart with one entry; a null value
 * gives an empty map.
 */
fun transitionMetadata(key: ScreenTransitionDataKey, value: Any?): HashMap<ScreenTransitionDataKey, Any> =
    hashMapOf<ScreenTransitionDataKey, Any>().also { map -> value?.let { map[key] = it } }
