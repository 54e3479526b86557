/*
 * Runs the approach with a decay spec. It passes the offset, a fresh animation state and the spec
 * to scope.a.
 */
package scroll.fling

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.a

/** Animator that uses [decayAnimationSpec] in order to approach a snap point. */
internal class DecayApproachAnimator(
    private val decayAnimationSpec: DecayAnimationSpec<Float>
) : ApproachAnimator<Float, AnimationVector1D> {
    /**
     * The state starts at 0, so its value counts distance moved during this approach, not the
     * absolute scroll position. It starts with the fling velocity so the decay continues the
     * gesture's motion.
     */
    override suspend fun approachAnimation(
        scope: ScrollScope,
        offset: Float,
        velocity: Float
    ): AnimationState<Float, AnimationVector1D> = scope.a(
        offset,
        AnimationState(
            initialValue = 0f,
            initialVelocity = velocity
        ),
        decayAnimationSpec
    )
}
