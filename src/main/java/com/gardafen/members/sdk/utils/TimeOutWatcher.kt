package com.gardafen.members.sdk.utils

import android.os.Handler
import android.os.Looper

internal class TimeOutWatcher(private val timeout: Long) {
    //nullable callback, make sure to nullify it when not in use
    var timeoutListener: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    fun startWatcher() {
        // Clears any earlier pending timeout, so only one can be waiting at a time.
        cancelWatcher()
        // With no listener set, nothing is scheduled.
        timeoutListener?.let { handler.postDelayed(it, timeout) }
    }

    fun cancelWatcher() {
        // The handler is private, so this removes only this watcher's own posts.
        handler.removeCallbacksAndMessages(null)
    }
}
