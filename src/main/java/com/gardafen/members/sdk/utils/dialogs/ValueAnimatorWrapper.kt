package com.gardafen.members.sdk.utils.dialogs

import android.animation.ValueAnimator

/**
 * The animator TransitionHelper runs a dialog's transitions on: a ValueAnimator whose safeStart
 * starts it once, leaving an animator that is already running alone.
 */
class ValueAnimatorWrapper : ValueAnimator() {
    fun safeStart() {
        if (!isStarted) start()
    }
}
