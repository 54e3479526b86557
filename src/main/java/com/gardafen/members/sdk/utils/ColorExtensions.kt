package com.gardafen.members.sdk.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils

// alpha is 0.0 - 1.0
fun @receiver:ColorInt Int.withAlpha(@FloatRange(
    from = 0.0,
    to = 1.0) alpha: Float): Int =
    ColorUtils.setAlphaComponent(
        this, (alpha * 255).toInt()
    )
