@file:JvmName("PaletteUtil")

package com.gardafen.members.sdk.utils.palette

import com.gardafen.members.sdk.utils.fieldData
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.palette.TDPalette
/**
 * Gets the palette associated with the designated Field
 */
internal val Field.palette: TDPalette
    get() =
        PaletteManager.getPalette(paletteId ?: "")

/**
 * Gets the palette id associated with the designated Field
 */
internal val Field.paletteId
    get() = this.fieldData?.optString("paletteId")

/**
 * Determines if the current palette has no properties
 *
 * @return `true` if the @receiver palette is not null and has no properties, `false` otherwise
 */
internal val TDPalette?.isEmpty: Boolean
    get() = this != null && properties.isEmpty()

/**
 * Determines if the current palette has properties
 *
 * @return `true` if the @receiver palette is null or has properties, `false` otherwise
 */
internal val TDPalette?.isNotEmpty: Boolean
    get() = !this.isEmpty
