/*
 * Runs the approach for low-velocity flings. It passes a target distance, the offset, a fresh
 * state seeded with the fling velocity, and the low-velocity spec to scope.c.
 */
package scroll.fling

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.c
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.ui.unit.Density
import kotlin.math.abs

/** Animator that uses [lowVelocityAnimationSpec] in order to approach a snap point. */
internal class SnapApproachAnimator(
    private val lowVelocityAnimationSpec: AnimationSpec<Float>,
    private val layoutInfoProvider: SnapLayoutInfoProvider,
    private val density: Density
) : ApproachAnimator<Float, AnimationVector1D> {
    /**
     * The target is one snap step beyond the offset's magnitude, in the velocity's direction. For
     * example, offset -120, step 300 and velocity 800 give 1 × (120 + 300) = 420. A velocity of 0
     * gives sign 0 and a target of 0.
     */
    override suspend fun approachAnimation(
        scope: ScrollScope,
        offset: Float,
        velocity: Float
    ): AnimationState<Float, AnimationVector1D> = scope.c(
        kotlin.math.sign(velocity) * (abs(offset) + layoutInfoProvider.snapStepSize(
            density
        )),
        offset,
        AnimationState(
            initialValue = 0f,
            initialVelocity = velocity
        ),
        lowVelocityAnimationSpec
    )
}
