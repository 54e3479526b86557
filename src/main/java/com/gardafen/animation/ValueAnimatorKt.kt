/*
 * Cancels the animator only when it exists and is running.
 */
package com.gardafen.animation

import android.animation.ValueAnimator

fun ValueAnimator?.cancelIfRunning() {
    if (this != null && isRunning) {
        cancel()
    }
}
