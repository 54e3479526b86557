package com.gardafen.members.sdk.utils.imageloader

/**
 * Called when an image could not be loaded.
 */
interface OnFailListener {
    fun onFailure()
}
