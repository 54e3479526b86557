package com.gardafen.members.sdk.internal

import android.hardware.display.DisplayManager

/**
 * Display listener that ignores added and removed displays by default.
 */
interface OnDisplayChangedListener : DisplayManager.DisplayListener {
    /**
     * Empty defaults leave onDisplayChanged as the only method implementers must override.
     */
    override fun onDisplayAdded(displayId: Int) {}

    override fun onDisplayRemoved(displayId: Int) {}
}
