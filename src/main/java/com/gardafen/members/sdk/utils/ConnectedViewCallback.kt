package com.gardafen.members.sdk.utils

/**
 * Callback for reporting view visibility changes
 */
interface ConnectedViewCallback {
    /**
     * A view is visible.
     *
     * @param id a unique id for the view
     * @param viewHeight the height of the view
     * @param duration the duration for the visibility change
     */
    fun onShowView(id: Int, viewHeight: Float, duration: Long? = null)

    /**
     * A view is hidden.
     *
     * @param id a unique id for the view
     * @param duration the duration for the visibility change
     */
    fun onHideView(id: Int, duration: Long? = null)
}
