// Stand-in for the maker's video-call UI library (com.gardafen.videocallui, served by no registry).
package com.gardafen.videocallui.internal

interface CameraPreviewStateChangedListener {
    fun onVideoStateChanged(hasVideo: Boolean)
    fun onAudioStateChanged(hasAudio: Boolean)
}
