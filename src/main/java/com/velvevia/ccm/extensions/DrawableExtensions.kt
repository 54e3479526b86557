/*
 * Drawable helpers for a number badge in a layer list, fixed-size wrapping and color tinting.
 */
package com.velvevia.ccm.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.velvevia.ccm.R
import com.velvevia.ccm.view.BadgeDrawable

fun Drawable.createOrUpdateBadge(context: Context, number: Int, numberNeeded: Boolean = false): Drawable {
    // Throws ClassCastException unless the receiver is a LayerDrawable.
    this as LayerDrawable

    val badge: BadgeDrawable
    // An existing BadgeDrawable in the badge layer is reused, so repeated calls just update its
    // number.
    val reuse = findDrawableByLayerId(R.id.badge)

    if (reuse is BadgeDrawable) {
        badge = reuse
    } else {
        badge = BadgeDrawable(context)
    }

    badge.numberNeeded = numberNeeded
    badge.setNumber(number)
    // Mutating keeps the change from reaching other drawables that share this one's constant
    // state.
    this.mutate()
    setDrawableByLayerId(R.id.badge, badge)

    return this
}

fun Drawable.getResizedDrawable(width: Int, height: Int): Drawable {
    val layerDrawable = LayerDrawable(arrayOf<Drawable>(this))
    // Layer 0, the receiver, is drawn at width by height.
    layerDrawable.setLayerSize(0, width, height)
    return layerDrawable
}

fun Drawable.getTintedDrawable(context: Context, @ColorRes color: Int) : Drawable {
    val colorRes = ContextCompat.getColor(context, color)
    val drawable = DrawableCompat.wrap(this)
    DrawableCompat.setTint(drawable, colorRes)
    return this
}
