/*
 * Holds one packed color for each of six component states.
 */
package com.gardafen.members.sdk.ui

import androidx.annotation.ColorInt

/**
 * As a data class, equality and copy cover all six colors.
 */
data class ColorStates(
    @ColorInt val default: Int,
    @ColorInt val selected: Int,
    @ColorInt val focused: Int,
    @ColorInt val disabled: Int,
    @ColorInt val readOnly: Int,
    @ColorInt val error: Int
)
