/*
 * Toggles keep-screen-on and immersive full screen for one activity's window; leaving full screen
 * restores the system UI visibility captured at construction.
 */
package com.gardafen.ui

import android.app.Activity
import android.view.View
import android.view.WindowManager

class WindowUtils(private val activity: Activity) {
    /**
     * Read once at construction; building this after entering full screen would make
     * setFullScreen(false) restore immersive flags.
     */
    private val defaultSystemUiVisibility = activity.window.decorView.systemUiVisibility

    fun setFlagKeepScreenOn(keepOn: Boolean) {
        val window = activity.window
        if (keepOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun setFullScreen(isFullScreen: Boolean) {
        val newUiOptions = if (isFullScreen) {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // Immersive keeps the bars hidden until the user swipes from an edge.
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        } else {
            defaultSystemUiVisibility
        }
        activity.window.decorView.systemUiVisibility = newUiOptions
    }
}
