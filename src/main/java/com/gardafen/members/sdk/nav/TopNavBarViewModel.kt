/*
 * Keeps the content and animation state of a top navigation bar as it moves from one screen to
 * another. setValues fills the from/to pairs for image, title, title alignment, subtitle and
 * progress indicator, taking them from a ScreenTransition, or from a single controller with an
 * empty "from" side. It then calls updateTransitionTypes, which decides for each element whether
 * it stays, swaps, or fades over the whole transition or one half of it. Separately,
 * setTransitionValues recomputes the float and color states by blending each screen property at
 * the transition's current phase. The transition types depend on one another, so they must be
 * computed in the fixed order kept by updateTransitionTypes.
 */
package com.gardafen.members.sdk.nav

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.lifecycle.MutableLiveData
import com.google.android.material.math.MathUtils
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.ui.TextAlign

class TopNavBarViewModel {
    /**
     * Holds a string's value on the leaving screen (from) and the entering screen (to); null and
     * "" both count as absent.
     */
    data class StringPair(
        var from: String? = null,
        var to: String? = null
    ) {
        fun isSame() = from == to
        fun isEmpty() = from.isNullOrEmpty() && to.isNullOrEmpty()
        /**
         * True only when both sides have text, so a pair with text on one side only is neither
         * empty nor non-empty.
         */
        fun isNotEmpty() = !from.isNullOrEmpty() && !to.isNullOrEmpty()
    }

    /**
     * Like StringPair, but for a flag. isNotEmpty needs both sides true, so from=true, to=false
     * gives false from both isEmpty and isNotEmpty.
     */
    data class BooleanPair(
        var from: Boolean = false,
        var to: Boolean = false
    ) {
        fun isSame() = from == to
        fun isEmpty() = !from && !to
        fun isNotEmpty() = from && to
    }

    /**
     * Both sides default to CENTER, but applyController sets the from side to null.
     */
    data class TextAlignPair(
        var from: TextAlign? = TextAlign.CENTER,
        var to: TextAlign? = TextAlign.CENTER
    ) {
        fun isSame() = from == to
    }

    /**
     * These button, progress bar and visibility states are written only by setTransitionValues,
     * which sets each one from interpolateProperty.
     */
    var secMenuButtonState = 0.0f
    var backButtonClassicState = 0.0f
    var backButtonOneAppState = 0.0f
    var closeButtonClassicState = 0.0f
    var closeButtonOneAppState = 0.0f
    var closeButtonType2State = 0.0f
    var progressBarWidthState = 0.0f
    var progressBarIndicatorState = 0.0f
    var progressBarIndicatorValueState = 0.0f
    var showState = 0.0f
    /**
     * Packed color int taken from resolveColor rather than blended by interpolateProperty.
     */
    var backgroundColorState = 0
    /**
     * The annotation marks the expected phase range of 0 to 1; nothing in this class writes or
     * reads the value.
     */
    @FloatRange(from = 0.0, to = 1.0)
    var transitionPhase: MutableLiveData<Float> = MutableLiveData()

    val image = StringPair()
    val title = StringPair()
    val titleAlignment = TextAlignPair()
    val subTitle = StringPair()
    val progressIndicator = BooleanPair()

    /**
     * Start as VISIBLE_NO_CHANGE and are replaced each time updateTransitionTypes runs.
     */
    var titleTransitionType = NavBarElementTransitionType.VISIBLE_NO_CHANGE
    var subTitleTransitionType = NavBarElementTransitionType.VISIBLE_NO_CHANGE
    var imageTransitionType = NavBarElementTransitionType.VISIBLE_NO_CHANGE
    var progressIndicatorTransitionType = NavBarElementTransitionType.VISIBLE_NO_CHANGE

    /**
     * A property must give a Boolean or a Float; any other type, such as Int, makes the cast throw
     * ClassCastException.
     */
    private fun Any?.toFloatValue() = when (this) {
        is Boolean -> this.asFloat()
        else -> this as Float
    }

    // Blends a boolean or float screen property between the two screens of a transition.
    private fun interpolateProperty(
        transition: ScreenTransition?,
        controller: BaseViewController,
        property: BaseViewController.() -> Any
    ): Float {
        // With a transition, the controller argument is ignored and both screens of the transition
        // are evaluated.
        return if (transition != null) {
            val from = transition.from.property()
            val to = transition.to.property()
            // Equal values skip the lerp, so a property that is the same on both screens stays
            // steady for the whole transition.
            if (from != to) {
                // Material's lerp gives from + (to - from) * t; for example from 0 to 1 at eased
                // phase 0.25 gives 0.25.
                MathUtils.lerp(
                    from.toFloatValue(),
                    to.toFloatValue(),
                    transition.interpolated(transition.directionalPhase())
                )
            } else {
                from.toFloatValue()
            }
        } else controller.property().toFloatValue()
    }

    fun isNonEmpty(s: String?) = !s.isNullOrEmpty()

    /**
     * Reads titleTransitionType, so computeTitleTransition must already have run. The image gets
     * time only when the title leaves it free.
     */
    fun computeImageTransition(): NavBarElementTransitionType {
        val fromImg = isNonEmpty(image.from)
        val toImg = isNonEmpty(image.to)
        val fromPi = progressIndicator.from
        val toPi = progressIndicator.to

        return when (titleTransitionType) {
            // No title on either side, so the image can use the full length. When only one side
            // has an image and the other side shows the progress indicator, the image takes one
            // half and leaves the other half to the indicator.
            NavBarElementTransitionType.INVISIBLE_NO_CHANGE -> {
                if (image.isNotEmpty()) {
                    if (image.isSame()) {
                        NavBarElementTransitionType.VISIBLE_NO_CHANGE
                    } else {
                        NavBarElementTransitionType.BOTH_HALVES
                    }
                } else {
                    if (fromImg) {
                        // Example: image "a" then none, indicator off then on, gives
                        // FIRST_HALF_DISAPPEAR; the indicator appears in the second half.
                        if (toPi) {
                            NavBarElementTransitionType.FIRST_HALF_DISAPPEAR
                        } else {
                            NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR
                        }
                    } else if (toImg) {
                        if (fromPi) {
                            NavBarElementTransitionType.SECOND_HALF_APPEAR
                        } else {
                            NavBarElementTransitionType.FULL_LENGTH_APPEAR
                        }
                    } else {
                        NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                    }
                }
            }

            // The title fades out in the first half, so the image can only come in during the
            // second half.
            NavBarElementTransitionType.FIRST_HALF_DISAPPEAR -> {
                if (toImg) {
                    NavBarElementTransitionType.SECOND_HALF_APPEAR
                } else {
                    NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                }
            }

            // The title arrives in the second half, so an outgoing image must be gone within the
            // first half.
            NavBarElementTransitionType.SECOND_HALF_APPEAR -> {
                if (fromImg) {
                    NavBarElementTransitionType.FIRST_HALF_DISAPPEAR
                } else {
                    NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                }
            }

            // The title fills the whole transition, or both of its halves, so no image is shown.
            NavBarElementTransitionType.BOTH_HALVES,
            NavBarElementTransitionType.VISIBLE_NO_CHANGE,
            NavBarElementTransitionType.FULL_LENGTH_APPEAR,
            NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR -> NavBarElementTransitionType.INVISIBLE_NO_CHANGE
        }
    }

    /**
     * maxOf compares the two enums by declaration order, so the image and title types must both be
     * computed before this.
     */
    fun computeProgressIndicatorTransition(): NavBarElementTransitionType {
        val fromPi = progressIndicator.from
        val toPi = progressIndicator.to
        val imgTransitionType = maxOf(imageTransitionType, titleTransitionType)

        return when (imgTransitionType) {
            // Neither the title nor the image claims any time, so the indicator can fade across
            // the full length. Unlike the image rule, a vanishing indicator does not check what
            // the next screen shows.
            NavBarElementTransitionType.INVISIBLE_NO_CHANGE -> {
                if (progressIndicator.isNotEmpty()) {
                    if (progressIndicator.isSame()) {
                        NavBarElementTransitionType.VISIBLE_NO_CHANGE
                    } else {
                        NavBarElementTransitionType.BOTH_HALVES
                    }
                } else {
                    if (fromPi) {
                        NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR
                    } else {
                        if (toPi) {
                            NavBarElementTransitionType.FULL_LENGTH_APPEAR
                        } else {
                            NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                        }
                    }
                }
            }

            // Something else fades out first, so the indicator can only appear in the second half.
            NavBarElementTransitionType.FIRST_HALF_DISAPPEAR -> {
                if (toPi) {
                    NavBarElementTransitionType.SECOND_HALF_APPEAR
                } else {
                    NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                }
            }

            // Something else appears in the second half, so the indicator must fade out in the
            // first half.
            NavBarElementTransitionType.SECOND_HALF_APPEAR -> {
                if (fromPi) {
                    NavBarElementTransitionType.FIRST_HALF_DISAPPEAR
                } else {
                    NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                }
            }

            NavBarElementTransitionType.BOTH_HALVES,
            NavBarElementTransitionType.VISIBLE_NO_CHANGE,
            NavBarElementTransitionType.FULL_LENGTH_APPEAR,
            NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR -> NavBarElementTransitionType.INVISIBLE_NO_CHANGE
        }
    }

    /**
     * The subtitle never gets time of its own: it follows the title's transition type and narrows
     * it to what the subtitle text allows.
     */
    fun computeSubTitleTransition(): NavBarElementTransitionType {
        val fromSubTitle = !subTitle.from.isNullOrEmpty()
        val toSubTitle = !subTitle.to.isNullOrEmpty()

        return when (titleTransitionType) {
            // With no title on either screen, no subtitle is shown.
            NavBarElementTransitionType.INVISIBLE_NO_CHANGE -> NavBarElementTransitionType.INVISIBLE_NO_CHANGE

            NavBarElementTransitionType.FIRST_HALF_DISAPPEAR -> {
                if (fromSubTitle) {
                    NavBarElementTransitionType.FIRST_HALF_DISAPPEAR
                } else {
                    NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                }
            }

            NavBarElementTransitionType.SECOND_HALF_APPEAR -> {
                if (toSubTitle) {
                    NavBarElementTransitionType.SECOND_HALF_APPEAR
                } else {
                    NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                }
            }

            // The title is steady or swapping. A subtitle on one side only fades across the full
            // length when the title is steady, and within one half when the title swaps.
            NavBarElementTransitionType.BOTH_HALVES, NavBarElementTransitionType.VISIBLE_NO_CHANGE -> {
                if (subTitle.isNotEmpty()) {
                    if (subTitle.isSame()) {
                        NavBarElementTransitionType.VISIBLE_NO_CHANGE
                    } else {
                        NavBarElementTransitionType.BOTH_HALVES
                    }
                } else {
                    // Example: title the same on both screens, subtitle "x" then none, gives
                    // FULL_LENGTH_DISAPPEAR; with different titles it gives FIRST_HALF_DISAPPEAR.
                    if (fromSubTitle) {
                        if (titleTransitionType == NavBarElementTransitionType.VISIBLE_NO_CHANGE) {
                            NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR
                        } else {
                            NavBarElementTransitionType.FIRST_HALF_DISAPPEAR
                        }
                    } else if (toSubTitle) {
                        if (titleTransitionType == NavBarElementTransitionType.VISIBLE_NO_CHANGE) {
                            NavBarElementTransitionType.FULL_LENGTH_APPEAR
                        } else {
                            NavBarElementTransitionType.SECOND_HALF_APPEAR
                        }
                    } else {
                        NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                    }
                }
            }

            // Because isNotEmpty implies a "to" subtitle, this comes down to appearing with the
            // title whenever the next screen has a subtitle.
            NavBarElementTransitionType.FULL_LENGTH_APPEAR -> {
                if (!toSubTitle && !subTitle.isNotEmpty()) {
                    NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                } else {
                    NavBarElementTransitionType.FULL_LENGTH_APPEAR
                }
            }

            // Mirror of the case above: the subtitle fades out with the title whenever the leaving
            // screen has one.
            NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR -> {
                if (!fromSubTitle && !subTitle.isNotEmpty()) {
                    NavBarElementTransitionType.INVISIBLE_NO_CHANGE
                } else {
                    NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR
                }
            }
        }
    }

    /**
     * Needs only the content pairs, so it runs first and the other three types are derived from
     * its result.
     */
    fun computeTitleTransition(): NavBarElementTransitionType {
        val fromTitle = !title.from.isNullOrEmpty()
        val toTitle = !title.to.isNullOrEmpty()
        // An image or a shown progress indicator both count as occupying the title area, so the
        // title's fade is kept to the half where that area is free.
        val fromImg = isNonEmpty(image.from) || progressIndicator.from
        val toImg = isNonEmpty(image.to) || progressIndicator.to

        return when {
            fromTitle && toTitle -> {
                if (title.isSame()) {
                    NavBarElementTransitionType.VISIBLE_NO_CHANGE
                } else {
                    NavBarElementTransitionType.BOTH_HALVES
                }
            }

            // Example: title "Home" then none, with an image on the next screen, gives
            // FIRST_HALF_DISAPPEAR, leaving the second half to the image.
            fromTitle -> {
                if (toImg) {
                    NavBarElementTransitionType.FIRST_HALF_DISAPPEAR
                } else {
                    NavBarElementTransitionType.FULL_LENGTH_DISAPPEAR
                }
            }

            toTitle -> {
                if (fromImg) {
                    NavBarElementTransitionType.SECOND_HALF_APPEAR
                } else {
                    NavBarElementTransitionType.FULL_LENGTH_APPEAR
                }
            }

            else -> NavBarElementTransitionType.INVISIBLE_NO_CHANGE
        }
    }

    /**
     * The order is required: subtitle and image read titleTransitionType, and the progress
     * indicator reads both imageTransitionType and titleTransitionType.
     */
    fun updateTransitionTypes() {
        titleTransitionType = computeTitleTransition()
        subTitleTransitionType = computeSubTitleTransition()
        imageTransitionType = computeImageTransition()
        progressIndicatorTransitionType = computeProgressIndicatorTransition()
    }

    /**
     * A lone screen is treated as coming from a blank bar, so every element that has content gets
     * a FULL_LENGTH_APPEAR or similar appear type.
     */
    fun applyController(controller: BaseViewController) {
        progressIndicator.from = false
        progressIndicator.to = showProgressIndicator(controller)
        image.from = null
        image.to = imageResource(controller)
        title.from = null
        title.to = titleString(controller)
        titleAlignment.from = null
        // The fully qualified name calls the package-level function, which is different from the
        // titleAlignment property of this class.
        titleAlignment.to = com.gardafen.members.sdk.nav.titleAlignment(controller)
        subTitle.from = null
        subTitle.to = subTitleString(controller)

        updateTransitionTypes()
    }

    /**
     * Fills both sides from the transition's two screens, then derives the transition types from
     * the new pairs.
     */
    fun applyTransition(transition: ScreenTransition) {
        progressIndicator.from = showProgressIndicator(transition.from)
        progressIndicator.to = showProgressIndicator(transition.to)
        image.from = imageResource(transition.from)
        image.to = imageResource(transition.to)
        title.from = titleString(transition.from)
        title.to = titleString(transition.to)
        titleAlignment.from = com.gardafen.members.sdk.nav.titleAlignment(transition.from)
        titleAlignment.to = com.gardafen.members.sdk.nav.titleAlignment(transition.to)
        subTitle.from = subTitleString(transition.from)
        subTitle.to = subTitleString(transition.to)

        updateTransitionTypes()
    }

    /**
     * Colors are passed to the transition's getColor instead of interpolateProperty, because that
     * helper accepts only Boolean or Float values.
     */
    @ColorInt
    fun resolveColor(
        transition: ScreenTransition?,
        controller: BaseViewController,
        property: BaseViewController.() -> Int
    ): Int {
        return if (transition != null) {
            transition.getColor(property)
        } else {
            controller.property()
        }
    }

    /**
     * Does not touch the content pairs or the transition types; those come from setValues. The
     * controller is read only when transition is null.
     */
    fun setTransitionValues(
        transition: ScreenTransition? = null,
        controller: BaseViewController,
    ) {

        // Each property passed to interpolateProperty must give a Boolean or a Float, or the cast
        // inside it throws.
        showState = interpolateProperty(transition, controller, showTopNavBar)
        backgroundColorState = resolveColor(transition, controller, topNavBarBackground)
        backButtonClassicState =
            interpolateProperty(transition, controller, showBackButtonClassic)
        backButtonOneAppState =
            interpolateProperty(transition, controller, showBackButtonOneApp)
        closeButtonClassicState =
            interpolateProperty(transition, controller, showCloseButtonClassic)
        closeButtonType2State =
            interpolateProperty(transition, controller, showCloseButtonType2)
        secMenuButtonState =
            interpolateProperty(transition, controller, showSecMenuButton)
        closeButtonOneAppState =
            interpolateProperty(transition, controller, showCloseButtonOneApp)
        progressBarWidthState =
            interpolateProperty(transition, controller, progressBarFillArea)
        progressBarIndicatorState =
            interpolateProperty(transition, controller, showProgressIndicator)
        progressBarIndicatorValueState =
            interpolateProperty(transition, controller, progressIndicatorValue)
    }

    /**
     * A transition takes priority over the controller; if both are null, nothing changes.
     */
    fun setValues(
        transition: ScreenTransition? = null,
        controller: BaseViewController? = null,
    ) {
        // also returns the non-null transition, so the elvis branch runs only when transition is
        // null.
        transition?.also {
            applyTransition(it)
        } ?: run {
            controller?.also {
                applyController(it)
            }
        }
    }
}
