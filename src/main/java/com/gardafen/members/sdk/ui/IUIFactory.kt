package com.gardafen.members.sdk.ui

import android.view.ViewGroup
import com.gardafen.members.sdk.data.Field

/**
 * Builds the views of a screen's fields.
 */
interface IUIFactory {
    /**
     * Re-applies the screen layout that fits the current width, moving the field views if it
     * changed.
     */
    fun resolveScreenLayout()

    /**
     * Builds the view for [field] and adds it to [root] at [position] (null appends); true when a
     * view was added.
     */
    fun createFieldView(root: ViewGroup, position: Int?, field: Field): Boolean
}
