/*
 * WebChromeClient that shows a WebView's custom view, such as fullscreen video, by placing it in
 * fullscreenContainer and hiding nonFullscreenView, and reverses this on hide. customView and
 * customViewCallback record the active session, and toggledFullscreen reports each switch.
 */
package com.velvevia.ccm.coreui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

class FullScreenEnabledWebChromeClient(
    private val nonFullscreenView: View,
    private val fullscreenContainer: ViewGroup,
    private val toggledFullscreenCallback: ToggledFullscreenCallback
) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onHideCustomView() {
        if (customView != null) {
            fullscreenContainer.removeAllViews()

            nonFullscreenView.visibility = View.VISIBLE
            fullscreenContainer.visibility = View.GONE

            customViewCallback?.onCustomViewHidden()
            customView = null
            customViewCallback = null

            toggledFullscreenCallback.toggledFullscreen(false)
        }
    }

    override fun onShowCustomView(
        customView: View?,
        callback: CustomViewCallback
    ) {
        // Only one custom view is shown at a time: a second request is refused at once through its
        // own callback.
        if (this.customView != null) {
            callback.onCustomViewHidden()
            return
        }
        // -1 is MATCH_PARENT for both width and height.
        fullscreenContainer.addView(customView, ViewGroup.LayoutParams(-1, -1))
        fullscreenContainer.visibility = View.VISIBLE
        nonFullscreenView.visibility = View.GONE
        this.customView = customView
        customViewCallback = callback
        toggledFullscreenCallback.toggledFullscreen(true)
    }

    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }
}
