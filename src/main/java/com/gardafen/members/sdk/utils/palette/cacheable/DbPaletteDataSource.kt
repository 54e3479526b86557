/*
 * Exposes palette storage through the PaletteDataSource contract by passing each call straight to
 * the Data instance given at construction.
 */
package com.gardafen.members.sdk.utils.palette.cacheable

import com.gardafen.members.sdk.Data
import com.gardafen.members.sdk.data.palette.TDPalette

class DbPaletteDataSource(private val data: Data): PaletteDataSource {

    override fun fetchPalettes(): Collection<TDPalette> = data.palettes

    override fun add(palettes: Collection<TDPalette>) = data.savePalettes(palettes)

    override fun deletePalettes() = data.deletePalettes()
}
