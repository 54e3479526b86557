/*
 * Animates a dialog container and its shade when it is shown and hidden, and swaps one child
 * layout for another inside the dialog. Each animated path builds a ValueAnimatorWrapper, sets its
 * values, interpolator and duration, and attaches listeners that write translation and alpha on
 * every frame. It then calls safeStart. If the target view has not been laid out yet, or has a
 * layout pending, that setup waits in a one-shot layout-change listener, because the slide
 * distances come from the view's measured height or width. The wrapper is returned at once either
 * way, so in the deferred case it is configured and started only after the next layout pass.
 */
package com.gardafen.members.sdk.utils.dialogs

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.data.TDDialog
import com.gardafen.members.sdk.ui.EnterAnimationStyle
import com.gardafen.members.sdk.ui.ExitAnimationStyle
import com.gardafen.members.sdk.ui.TransitionStyle
import kotlin.math.abs

/**
 * Holds two views. The dialog container is both animated and the parent from which old layouts are
 * removed. The shade's alpha is kept equal to the dialog's during enter and exit.
 */
class TransitionHelper(
    val dialog: ViewGroup,
    val shade: View
) {
    /**
     * Copies the duration from dialogData onto the animator only when it is positive. Zero or a
     * negative value leaves whatever duration the animator already has. Only transition calls
     * this, so enter and exit ignore dialogData.
     */
    fun applyDuration(
        animator: ValueAnimatorWrapper,
        dialogData: TDDialog
    ) {
        if (dialogData.duration > 0L) {
            animator.duration = dialogData.duration
        }
    }

    /**
     * Fades the dialog and shade in while sliding the dialog to its resting place. For NONE,
     * onComplete runs synchronously, onStart never runs and null is returned. For other styles,
     * onStart fires when the animator starts and onComplete fires when it ends.
     */
    fun enter(
        animationStyle: EnterAnimationStyle,
        duration: Long = 300L,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {}
    ): ValueAnimatorWrapper? {
        if (animationStyle == EnterAnimationStyle.NONE) {
            onComplete()
            return null
        }

        // Created before the layout check so that the same instance can be returned even when its
        // setup waits for a layout pass.
        val animator = ValueAnimatorWrapper()

        // A view that has not been laid out reports zero height, and a pending layout may change
        // it. Animating now could therefore compute the wrong slide distance.
        if (ViewCompat.isLaidOut(dialog) && !dialog.isLayoutRequested) {
            // This is the dialog's offset on the first frame. With a height of 600 px,
            // SLIDE_FROM_BOTTOM starts the dialog 600 px below its position and SLIDE_FROM_TOP
            // starts it 600 px above. Any other style leaves translation at 0, so only alpha
            // changes.
            val startTranslation = when (animationStyle) {
                EnterAnimationStyle.SLIDE_FROM_BOTTOM -> dialog.height.toFloat()
                EnterAnimationStyle.SLIDE_FROM_TOP -> -dialog.height.toFloat()
                else -> 0f
            }

            animator.apply {
                // Decelerating, so the dialog moves fast at first and eases into place.
                interpolator = DecelerateInterpolator()
                this.duration = duration
                setFloatValues(0f, 1f)
                // Start and end are handled by two separate listeners. onStart is tied to
                // animation start and onComplete to animation end, and the cancel and repeat
                // callbacks of both are empty.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        onStart()
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        onComplete()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                // The value runs from 0 to 1. For the 600 px bottom slide, translationY is 600 at
                // value 0, 300 at 0.5 and 0 at 1. Meanwhile the dialog and shade alpha follow the
                // animated fraction up to fully opaque.
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    val fraction = valueAnimator.animatedFraction

                    dialog.translationY = startTranslation * (1f - value)
                    dialog.alpha = fraction
                    shade.alpha = fraction
                }
                safeStart()
            }
        } else {
            // Layout pass will occur so let it settle
            dialog.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                // Runs on the dialog's next layout change and removes itself first. Later layout
                // passes therefore neither attach more listeners nor start the animator again.
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    // Read here rather than before registering the listener, because the dialog's
                    // height is settled only after this layout pass.
                    val startTranslation = when (animationStyle) {
                        EnterAnimationStyle.SLIDE_FROM_BOTTOM -> dialog.height.toFloat()
                        EnterAnimationStyle.SLIDE_FROM_TOP -> -dialog.height.toFloat()
                        else -> 0f
                    }

                    animator.apply {
                        interpolator = DecelerateInterpolator()
                        this.duration = duration
                        setFloatValues(0f, 1f)
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                onStart()
                            }

                            override fun onAnimationEnd(animation: Animator) {}

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                onComplete()
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedValue as Float
                            val fraction = valueAnimator.animatedFraction

                            dialog.translationY = startTranslation * (1f - value)
                            dialog.alpha = fraction
                            shade.alpha = fraction
                        }
                        safeStart()
                    }
                }
            })
        }

        // In the deferred branch, the caller receives an animator that has no values, listeners or
        // duration yet.
        return animator
    }

    /**
     * Mirror of enter: fades the dialog and shade out while sliding the dialog away. NONE
     * completes synchronously and returns null, and onStart is never called.
     */
    fun exit(
        animationStyle: ExitAnimationStyle,
        duration: Long = 300L,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {}
    ): ValueAnimatorWrapper? {
        if (animationStyle == ExitAnimationStyle.NONE) {
            onComplete()
            return null
        }

        val animator = ValueAnimatorWrapper()

        if (ViewCompat.isLaidOut(dialog) && !dialog.isLayoutRequested) {
            // This is the offset reached on the last frame. SLIDE_TO_BOTTOM moves the dialog the
            // full height down and SLIDE_TO_TOP the full height up. Other styles use 0 and only
            // fade.
            val endTranslation = when (animationStyle) {
                ExitAnimationStyle.SLIDE_TO_BOTTOM -> dialog.height.toFloat()
                ExitAnimationStyle.SLIDE_TO_TOP -> -dialog.height.toFloat()
                else -> 0f
            }

            animator.apply {
                // Accelerating, so the dialog starts slowly and leaves quickly, the reverse of the
                // enter curve.
                interpolator = AccelerateInterpolator()
                this.duration = duration
                setFloatValues(0f, 1f)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        onStart()
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        onComplete()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                // For a 600 px SLIDE_TO_BOTTOM, translationY goes 0, 300, 600 as the value goes 0,
                // 0.5, 1. Alpha drops from 1 to 0 as the fraction rises. The dialog's final alpha
                // and translation are not reset here.
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    val fraction = valueAnimator.animatedFraction

                    dialog.translationY = endTranslation * value
                    dialog.alpha = 1 - fraction
                    shade.alpha = 1 - fraction
                }
                safeStart()
            }
        } else {
            // Layout pass will occur so let it settle
            dialog.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                // One-shot, like the one in enter: it detaches itself, computes the offset from
                // the settled height and starts the exit.
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    val endTranslation = when (animationStyle) {
                        ExitAnimationStyle.SLIDE_TO_BOTTOM -> dialog.height.toFloat()
                        ExitAnimationStyle.SLIDE_TO_TOP -> -dialog.height.toFloat()
                        else -> 0f
                    }

                    animator.apply {
                        interpolator = AccelerateInterpolator()
                        this.duration = duration
                        setFloatValues(0f, 1f)
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                onStart()
                            }

                            override fun onAnimationEnd(animation: Animator) {}

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                onComplete()
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedValue as Float
                            val fraction = valueAnimator.animatedFraction

                            dialog.translationY = endTranslation * value
                            dialog.alpha = 1 - fraction
                            shade.alpha = 1 - fraction
                        }
                        safeStart()
                    }
                }
            })
        }

        return animator
    }

    /**
     * Replaces oldLayout with newLayout inside the dialog, using the style in dialogData. Both
     * layouts are expected to be children of dialog, since oldLayout is removed from it when the
     * animation ends. The duration comes only from applyDuration.
     */
    fun transition(
        oldLayout: View,
        newLayout: View,
        dialogData: TDDialog
    ): ValueAnimatorWrapper? {
        return when (dialogData.transition) {
            TransitionStyle.SLIDE -> {
                val animator = ValueAnimatorWrapper()

                // The readiness check is made on newLayout because its width is the slide
                // distance.
                if (ViewCompat.isLaidOut(newLayout) && !newLayout.isLayoutRequested) {
                    animator.apply {
                        applyDuration(this, dialogData)
                        // Animates from the new layout's width down to 0, and that value becomes
                        // newLayout's horizontal offset.
                        setFloatValues(newLayout.width.toFloat(), 0f)
                        interpolator = AccelerateDecelerateInterpolator()
                        // Both layouts move left together, with the old one kept exactly one width
                        // to the left of the new one. With a width of 400: at value 400 the new
                        // layout is at 400 and the old at 0. At 200 the new is at 200 and the old
                        // at -200. At 0 the new rests at 0 and the old is at -400, off the left
                        // edge. The width is read again on every frame.
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedValue as Float
                            val fraction = valueAnimator.animatedFraction

                            oldLayout.translationX = -(newLayout.width - value)
                            newLayout.translationX = value
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            // The old layout is detached only after the slide has ended, so it
                            // stays visible while it slides out.
                            override fun onAnimationEnd(animation: Animator) {
                                dialog.removeView(oldLayout)
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        safeStart()
                    }
                } else {
                    // Layout pass will occur so let it settle
                    newLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        // Deferred setup for SLIDE, run once after newLayout's next layout so that
                        // its width is known.
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)

                            animator.apply {
                                applyDuration(this, dialogData)
                                setFloatValues(newLayout.width.toFloat(), 0f)
                                interpolator = AccelerateDecelerateInterpolator()
                                addUpdateListener { valueAnimator ->
                                    val value = valueAnimator.animatedValue as Float
                                    val fraction = valueAnimator.animatedFraction

                                    oldLayout.translationX = -(newLayout.width - value)
                                    newLayout.translationX = value
                                }
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}

                                    override fun onAnimationEnd(animation: Animator) {
                                        dialog.removeView(oldLayout)
                                    }

                                    override fun onAnimationCancel(animation: Animator) {}

                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                                safeStart()
                            }
                        }
                    })
                }

                animator
            }
            TransitionStyle.FADE -> {
                val animator = ValueAnimatorWrapper()

                if (ViewCompat.isLaidOut(newLayout) && !newLayout.isLayoutRequested) {
                    animator.apply {
                        applyDuration(this, dialogData)
                        // A single range from -1 to 1, with linear timing, drives a cross-fade in
                        // two halves.
                        setFloatValues(-1f, 1f)
                        interpolator = LinearInterpolator()
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedValue as Float
                            val fraction = valueAnimator.animatedFraction

                            // Negative values fade the old layout out and positive values fade the
                            // new one in. At -1 the old alpha is 1 and the new is 0. At -0.5 the
                            // old is 0.5. At 0 both are 0. At 0.5 the new is 0.5. At 1 the old is
                            // 0 and the new is 1. The two layouts are therefore never partly
                            // visible at the same time.
                            oldLayout.alpha = abs(value.coerceAtMost(0f))
                            newLayout.alpha = value.coerceAtLeast(0f)
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                dialog.removeView(oldLayout)
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        safeStart()
                    }
                } else {
                    // Layout pass will occur so let it settle
                    newLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        // Deferred setup for FADE. Alpha does not depend on size, but the same
                        // wait for newLayout's layout happens before starting.
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)

                            animator.apply {
                                applyDuration(this, dialogData)
                                setFloatValues(-1f, 1f)
                                interpolator = LinearInterpolator()
                                addUpdateListener { valueAnimator ->
                                    val value = valueAnimator.animatedValue as Float
                                    val fraction = valueAnimator.animatedFraction

                                    oldLayout.alpha = abs(value.coerceAtMost(0f))
                                    newLayout.alpha = value.coerceAtLeast(0f)
                                }
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}

                                    override fun onAnimationEnd(animation: Animator) {
                                        dialog.removeView(oldLayout)
                                    }

                                    override fun onAnimationCancel(animation: Animator) {}

                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                                safeStart()
                            }
                        }
                    })
                }

                animator
            }
            else -> {
                // Any other transition style swaps with no animation. oldLayout is removed at
                // once, newLayout's alpha and translation are left unchanged, and null is
                // returned, so callers get no animator.
                dialog.removeView(oldLayout)
                null
            }
        }
    }
}
