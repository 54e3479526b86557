package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.data.Screen

/**
 * Screen post-processor hook. Currently leaves the screen unchanged.
 */
fun process(screen: Screen) {
    // Do nothing at this moment
}
