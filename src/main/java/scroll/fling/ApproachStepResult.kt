/*
 * Pairs the offset still to travel with the animation state reached after an approach step.
 */
package scroll.fling

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

internal data class ApproachStepResult(
    val remainingOffset: Float,
    val currentAnimationState: AnimationState<Float, AnimationVector1D>
)
