package com.gardafen.members.sdk.views.timepicker.base

/**
 * Listener to track wheel scroll events
 */
interface OnScrollListener {
    /**
     * Callback method to be invoked when scroll state changed
     *
     * @param view        the BaseWheel view whose state has changed
     * @param scrollState the updated scroll state
     */
    fun onScrollStateChange(view: BaseWheel, scrollState: Int)
    /**
     * Values passed as scrollState: idle, finger drag, and fling after the finger lifts.
     */
    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_TOUCH_SCROLL = 1
        const val SCROLL_STATE_FLING = 2
    }
}
