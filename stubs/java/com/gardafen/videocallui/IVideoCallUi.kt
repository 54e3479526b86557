// Stand-in for the maker's video-call UI library (com.gardafen.videocallui, served by no registry): the
// call screen's controls.
package com.gardafen.videocallui

interface IVideoCallUi {
    /** True when the call UI handled back itself. */
    fun onBackPressed(): Boolean
    fun onPause()
    fun onResume()
    fun onDestroy()
    fun setHangupButtonAction(action: () -> Unit)
    fun joinPatientSession(orderedAction: () -> Unit, unorderedAction: () -> Unit)
    /** Ends the call, then runs onDisconnected (when given). */
    fun disconnectSession(onDisconnected: (() -> Unit)?)
}
