/*
 * Contract for palette storage: read every stored palette, add more, or remove them all.
 */
package com.gardafen.members.sdk.utils.palette.cacheable

import com.gardafen.members.sdk.data.palette.TDPalette

interface PaletteDataSource {
    fun fetchPalettes(): Collection<TDPalette>
    fun add(palettes: Collection<TDPalette>)
    fun deletePalettes()
}
