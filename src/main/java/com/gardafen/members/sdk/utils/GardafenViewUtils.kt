/*
 * Extension helpers that give a view's background a focused look, build focused/regular drawables
 * and color lists, and walk up a view's parent chain to find an ancestor by type or by id.
 * configureBackgroundFocusedState builds its new backgrounds through createStateListDrawable. That
 * function and createColorStateList put the focused entry before an empty catch-all state set,
 * because the first matching entry wins.
 */
@file:JvmName("GardafenViewUtils")

package com.gardafen.members.sdk.utils

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import com.gardafen.members.sdk.R

/**
 * Picks the focused look from the current background's type: a null background gets a focusable
 * resource, and a ColorDrawable gets a color from ColorUtils.getHighlightColor. A GradientDrawable
 * gets the general_focused color. Any other drawable type is left unchanged.
 */
fun View.configureBackgroundFocusedState() {
    when (val regularBackground = background) {
        null -> setBackgroundResource(R.drawable.gardafen_bg_general_focusable)
        is ColorDrawable -> background = createStateListDrawable(regularBackground, ColorDrawable(ColorUtils.getHighlightColor(regularBackground.color)))
        is GradientDrawable -> background = createStateListDrawable(regularBackground, ColorDrawable(ResourcesCompat.getColor(resources, R.color.general_focused, null)))
        is StateListDrawable -> {
            // Only adds the focused entry when no entry has the focused attribute, so repeated
            // calls do not keep adding the same state.
            if ((0 until regularBackground.stateCount).none { regularBackground.getStateSet(it).contains(android.R.attr.state_focused) }) {
                // Adds a focused state using the general focused color, in a new list ahead of the
                // old one, whose catch-all entry would otherwise win.
                background = createStateListDrawable(regularBackground,
                    ColorDrawable(ResourcesCompat.getColor(resources, R.color.general_focused, null)))
            }
        }
    }
}

fun createStateListDrawable(
    regular: Drawable,
    focused: Drawable,
): Drawable = StateListDrawable().also {
    it.addState(intArrayOf(android.R.attr.state_focused), focused)
    // The empty state set matches every state, so it must come after the focused entry or it would
    // always win.
    it.addState(intArrayOf(), regular)
}

fun <T : ViewParent> View.findParentOfType(parentClass: Class<T>): T? {
    var p = parent
    while (p != null && !parentClass.isInstance(p)) {
        p = p.parent
    }

    // The loop stops only on null or on an instance of parentClass, so this yields the match or
    // null.
    return p as? T
}

/**
 * Depth counts the hops past the direct parent. With depth 0 only the direct parent is checked,
 * and with depth 1 the grandparent is also checked. A parent that is not a View ends the walk with
 * null.
 */
inline fun <reified T : ViewParent> View.findParentOfType(depth: Int = Int.MAX_VALUE): T? {
    return parent.run {
        var parentView = this as? View?
        var parent: ViewParent? = this
        var counter = 0
        while (counter < depth && parent != null && parent !is T) {
            counter++
            parentView = parent as? View?
            parent = parentView?.parent
        }

        parent as? T
    }
}

/**
 * Same depth rule as findParentOfType: depth 0 checks only the direct parent. A parent that is not
 * a ViewGroup ends the walk with null.
 */
fun View.findParentViewGroupWithId(@IdRes id: Int, depth: Int = Int.MAX_VALUE): ViewGroup? {
    var v = parent as? ViewGroup?
    var counter = 0
    while (counter < depth && v != null && v.id != id) {
        counter++
        v = v.parent as? ViewGroup?
    }

    // The loop can also stop because depth ran out on a group with another id, so the id is
    // checked again.
    return v?.takeIf { it.id == id }
}

/**
 * The first matching state set wins, so focused comes first and the empty set covers every other
 * state.
 */
fun createColorStateList(
    @ColorInt regularColor: Int,
    @ColorInt focusedColor: Int,
): ColorStateList = ColorStateList(
    arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
    intArrayOf(focusedColor, regularColor)
)
