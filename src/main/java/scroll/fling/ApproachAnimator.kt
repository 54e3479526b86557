/*
 * Defines the approach step of a snapping fling, which animates from a remaining offset and
 * velocity and returns the final animation state.
 */
package scroll.fling

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.ScrollScope

/**
 * T - offset Type, ex Float
 * V - AnimationVector
 * */
internal interface ApproachAnimator<T, V : AnimationVector> {
    suspend fun approachAnimation(
        scope: ScrollScope,
        offset: T,
        velocity: T,
    ): AnimationState<T, V>
}
