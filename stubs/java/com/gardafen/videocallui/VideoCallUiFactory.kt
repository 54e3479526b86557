// Stand-in for the maker's video-call UI library (com.gardafen.videocallui, served by no registry). This
// build has no video: the call UI keeps the call state in memory, shows nothing in the container and
// reports that the session cannot be joined through the logger; hang-up and disconnect work as usual.
package com.gardafen.videocallui

import android.content.Context
import android.widget.FrameLayout
import com.gardafen.commclient.CommClient
import com.gardafen.commclient.data.ConnectData
import com.gardafen.localization.StringResource
import com.gardafen.log.ILogger

object VideoCallUiFactory {
    fun provideVideoCallUi(
        context: Context,
        container: FrameLayout?,
        client: CommClient,
        data: ConnectData,
        key: StringResource,
        log: ILogger,
    ): IVideoCallUi = LocalVideoCallUi(data, log)

    private class LocalVideoCallUi(private val data: ConnectData, private val log: ILogger) : IVideoCallUi {
        private var hangup: (() -> Unit)? = null
        private var joined = false
        private var disconnected = false

        override fun onBackPressed(): Boolean = false
        override fun onPause() {}
        override fun onResume() {}
        override fun onDestroy() {
            disconnected = true
        }

        override fun setHangupButtonAction(action: () -> Unit) {
            hangup = action
        }

        override fun joinPatientSession(orderedAction: () -> Unit, unorderedAction: () -> Unit) {
            if (joined || disconnected) return
            joined = true
            log.warn("No video service in this build: session ${data.payload.sessionId ?: "?"} is not joined")
        }

        override fun disconnectSession(onDisconnected: (() -> Unit)?) {
            if (disconnected) return
            disconnected = true
            joined = false
            onDisconnected?.invoke()
        }
    }
}
