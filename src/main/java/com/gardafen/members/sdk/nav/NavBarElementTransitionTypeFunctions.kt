/*
 * Combines two transition types into one. Opposite half transitions merge into BOTH_HALVES.
 * Otherwise the higher-ranked type wins, in this order: BOTH_HALVES, FULL_LENGTH_APPEAR,
 * FULL_LENGTH_DISAPPEAR, VISIBLE_NO_CHANGE, SECOND_HALF_APPEAR, FIRST_HALF_DISAPPEAR,
 * INVISIBLE_NO_CHANGE.
 */
@file:JvmName("NavBarElementTransitionTypeKt")

package com.gardafen.members.sdk.nav

import com.gardafen.members.sdk.nav.NavBarElementTransitionType.*

/**
 * Returns the transition type that covers both [a] and [b].
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun maxOf(
    a: NavBarElementTransitionType,
    b: NavBarElementTransitionType
): NavBarElementTransitionType =
    when {
        // Both pairs must be checked before the ranking, which would otherwise pick
        // SECOND_HALF_APPEAR for them.
        a === FIRST_HALF_DISAPPEAR && b === SECOND_HALF_APPEAR -> BOTH_HALVES

        a === SECOND_HALF_APPEAR && b === FIRST_HALF_DISAPPEAR -> BOTH_HALVES

        /* +----------------------------------------+
         * | From left to right, in order of maxes: |
         * +----------------------------------------+ */
        a === BOTH_HALVES || b === BOTH_HALVES -> BOTH_HALVES
        // For example, FULL_LENGTH_APPEAR with VISIBLE_NO_CHANGE gives FULL_LENGTH_APPEAR, because
        // this check comes first.
        a === FULL_LENGTH_APPEAR || b === FULL_LENGTH_APPEAR -> FULL_LENGTH_APPEAR
        a === FULL_LENGTH_DISAPPEAR || b === FULL_LENGTH_DISAPPEAR -> FULL_LENGTH_DISAPPEAR
        a === VISIBLE_NO_CHANGE || b === VISIBLE_NO_CHANGE -> VISIBLE_NO_CHANGE
        a === SECOND_HALF_APPEAR || b === SECOND_HALF_APPEAR -> SECOND_HALF_APPEAR
        a === FIRST_HALF_DISAPPEAR || b === FIRST_HALF_DISAPPEAR -> FIRST_HALF_DISAPPEAR
        /* Both are INVISIBLE_NO_CHANGE. */
        else -> a
    }
