package com.gardafen.members.sdk.nav

import android.animation.ArgbEvaluator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import com.gardafen.members.sdk.controllers.shared.BaseViewController

/**
 * A navigation animation between two screen controllers. [phase] runs from 0 (only [from] shown)
 * to 1 (only [to] shown); when [reversed] the animation plays from the end back to the start.
 */
class ScreenTransition(
    val from: BaseViewController,
    val to: BaseViewController,
    val reversed: Boolean = false,
) {
    var phase: Float = 0f

    private val interpolator = AccelerateDecelerateInterpolator()

    /** The phase in the from-to direction. */
    fun directionalPhase(): Float = if (reversed) 1f - phase else phase

    /** Eases a linear phase. */
    fun interpolated(phase: Float): Float = interpolator.getInterpolation(phase.coerceIn(0f, 1f))

    /** Blends a colour property of the two controllers at the current phase. */
    @ColorInt
    fun getColor(property: BaseViewController.() -> Int): Int {
        val fromColor = from.property()
        val toColor = to.property()
        if (fromColor == toColor) return fromColor
        return argbEvaluator.evaluate(interpolated(directionalPhase()), fromColor, toColor) as Int
    }

    private companion object {
        val argbEvaluator = ArgbEvaluator()
    }
}
