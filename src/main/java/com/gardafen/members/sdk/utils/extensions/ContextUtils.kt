@file:JvmName("ContextUtils")

package com.gardafen.members.sdk.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.gardafen.members.sdk.utils.DimensionUtils

/**
 * Converts a dimension resource to pixels.
 *
 * @param resId Resource id to be converted.
 *
 * @return Converted value in pixels.
 */
internal fun Context.dpPixel(@DimenRes resId: Int): Int {
    return DimensionUtils.dpResToPx(this, resId)
}

/**
 * With a null theme, no theme is passed to ResourcesCompat when it resolves the color.
 */
internal fun Context.getColorCompat(@ColorRes resId: Int, theme: Resources.Theme? = null) =
    ResourcesCompat.getColor(resources, resId, theme)

/**
 * Loads a drawable through [ResourcesCompat].
 *
 * @param resId Drawable resource ID
 * @param theme Theme to be applied while loading the drawable
 */
internal fun Context.getDrawableCompat(@DrawableRes resId: Int, theme: Resources.Theme? = null): Drawable? {
    // The result is nullable, so callers must handle a missing drawable.
    return ResourcesCompat.getDrawable(resources, resId, theme)
}

/**
 * Gets an id by the drawable name.
 *
 * @param name Name of the drawable.
 *
 * @return Id of the drawable or 0 if not found.
 */
internal fun Context.getDrawableIdByName(name: String): Int {
    // Looks up by name among drawables of this context's package. 0 means no match and must be
    // checked before the id is used.
    return resources.getIdentifier(name, "drawable", packageName)
}
