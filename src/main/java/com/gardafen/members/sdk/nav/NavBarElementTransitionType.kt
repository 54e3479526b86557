package com.gardafen.members.sdk.nav

/**
 * Entries are merged by maxOf in NavBarElementTransitionTypeFunctions, which applies its own
 * precedence rather than declaration order, so reordering entries here does not change how they
 * combine.
 */
enum class NavBarElementTransitionType {

    /** The element is invisible and there will be no anim in between screens. */
    INVISIBLE_NO_CHANGE,

    /** The element is visible and there will be no anim in between screens. */
    VISIBLE_NO_CHANGE,

    /**
     * The element will be hidden in the first screen, and will be shown (will move to its final
     * position) along the full length of the transition to the next screen (one section).
     */
    FULL_LENGTH_APPEAR,

    /**
     * The element will be shown in the first screen, and will be hidden (will shift out of
     * screen) along the full length of the transition to the next screen (one section).
     */
    FULL_LENGTH_DISAPPEAR,

    /**
     * The element will be shown in the first screen, will be hidden during the first 50% of
     * the transition and will keep hidden during the second 50% of the transition (two sections).
     */
    FIRST_HALF_DISAPPEAR,

    /**
     * The element will be hidden in the first screen, will remain hidden during the first 50% of
     * the transition to the next screen and will be shown during the second 50% of the transition (
     * two sections).
     */
    SECOND_HALF_APPEAR,

    /**
     * The element will be shown in the first screen, and will be hidden (will shift out of
     * screen) during the first 50% of the transition to the next screen and will be shown again
     * during the second 50% of the transition to the next screen (two sections).
     */
    BOTH_HALVES,
}
