/*
 * Turns a JSON object of named palettes into TDPalette objects: each top-level key becomes a
 * palette name and its nested object, flattened by asMapOfStrings, becomes that palette's values;
 * a key whose value is not an object makes getJSONObject throw.
 */
package com.gardafen.members.sdk.utils.palette.parser

import com.gardafen.members.sdk.data.palette.TDPalette
import com.gardafen.members.sdk.utils.extensions.asMapOfStrings
import org.json.JSONObject

internal class PaletteParser {
    fun parse(rawPalettes: JSONObject): Collection<TDPalette> =
        mutableListOf<TDPalette>().also { parsedList: MutableList<TDPalette> ->
            rawPalettes.keys().forEach { paletteName ->
                parsedList.add(
                    TDPalette(
                        paletteName,
                        rawPalettes.getJSONObject(paletteName).asMapOfStrings()
                    )
                )
            }
        }
}
