/*
 * Keeps palettes in an in-memory set, seeded at construction from a bundled JSON asset that
 * PaletteParser turns into TDPalette objects; afterwards add and deletePalettes only change this
 * set, so nothing outlives the instance.
 */
package com.gardafen.members.sdk.utils.palette.cacheable

import com.gardafen.members.sdk.data.palette.TDPalette
import com.gardafen.members.sdk.utils.FileUtils
import com.gardafen.members.sdk.utils.palette.parser.PaletteParser
import org.json.JSONObject

class MockPaletteDataSource: PaletteDataSource {

    private val palettes: MutableSet<TDPalette> = mutableSetOf()
    private val parser = PaletteParser()

    override fun fetchPalettes(): Collection<TDPalette> = palettes

    override fun add(palettes: Collection<TDPalette>) {
        this.palettes.addAll(palettes)
    }

    override fun deletePalettes() {
        palettes.clear()
    }

    /**
     * Runs after palettes and parser exist, since Kotlin runs initializers in declaration order.
     */
    init {
        loadPalettes()
    }

    private fun loadPalettes() {
        // If the asset cannot be loaded the set stays empty.
        FileUtils.loadFileContentFromAsset(PALETTES_FILE_NAME)?.let { palette ->
            val mockPalette = JSONObject(palette)
            palettes.clear()
            palettes.addAll(parser.parse(mockPalette))
        }
    }

    companion object {
        const val PALETTES_FILE_NAME = "/gardafen_sdk/palette/messageRoomPalette.json"
    }
}
