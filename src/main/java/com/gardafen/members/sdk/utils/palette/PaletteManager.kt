package com.gardafen.members.sdk.utils.palette

import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.palette.TDPalette
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.utils.palette.cacheable.PaletteDataSource
import com.gardafen.members.sdk.utils.palette.parser.PaletteParser
import org.json.JSONObject

/**
 * Manages palettes in the SDK, from parsing to getting the palette values.
 *
 */
internal object PaletteManager {
    private lateinit var paletteDataSource: PaletteDataSource

    private val palettes: MutableMap<String, TDPalette> = mutableMapOf()

    private val parser = PaletteParser()

    /**
     * Retrieves a palette by the id found in the screen's palette info
     *
     * @param screen The [Screen] from which the paletteId key is going to be found
     * @param paletteIdKey The key that points to the palette id
     *
     * @return the found palette, a default palette object otherwise
     */
    fun getPalette(screen: Screen, paletteIdKey: String): TDPalette =
        getPalette(
            getJsonDataEntry(screen, "paletteInfo")
                ?.optString(paletteIdKey)
                ?: ""
        )

    /**
     * Retrieves the footer palette from screen data
     *
     * @param screen The [Screen] from which the footer palette id key is going to be found
     *
     * @return the found palette, a default palette object otherwise
     */
    fun getFooterPalette(screen: Screen): TDPalette = getPalette(screen, "footer")

    /**
     * Retrieves the header palette from screen data
     *
     * @param screen The [Screen] from which the header palette id key is going to be found
     *
     * @return the found palette, a default palette object otherwise
     */
    fun getHeaderPalette(screen: Screen): TDPalette = getPalette(screen, "header")

    /**
     * Retrieves the screen palette from screen data
     *
     * @param screen The [Screen] from which the screen palette id key is going to be found
     *
     * @return the found palette, a default palette object otherwise
     */
    fun getScreenPalette(screen: Screen): TDPalette = getPalette(screen, "screen")

    /**
     * Retrieves a palette by its id
     *
     * @param paletteId The palette id
     *
     * @return the found palette, a default palette object otherwise
     */
    @JvmStatic
    fun getPalette(paletteId: String): TDPalette =
        palettes[paletteId]
            ?: TDPalette.DEFAULT.also {
                // Every miss is logged and returns the shared DEFAULT palette instead of failing.
                Logger.TDLogI(this, "No palette found with id=[$paletteId]. Available ids=${palettes.keys}")
            }

    fun reloadPalettes() {
        // Rebuilt from the data source each time, so memory always mirrors the source. With
        // duplicate ids, associateBy keeps the last palette.
        palettes.clear()
        // Throws if called before init, because paletteDataSource is lateinit.
        palettes.putAll(paletteDataSource.fetchPalettes().associateBy { it.paletteId })
    }

    /**
     * Initializes the singleton [PaletteManager] if not already initialized to an
     * instance of [PaletteDataSource]
     *
     * @param paletteDataSource An instance of the desired [PaletteDataSource] as the default one
     * to be used
     */
    @JvmStatic
    fun init(paletteDataSource: PaletteDataSource) {
        // Only the first data source takes effect; later calls are ignored.
        if (isInitialized) {
            return
        }

        this.paletteDataSource = paletteDataSource
        reloadPalettes()
    }

    /**
     * Parses palettes, adds them to the local cache and reloads them into memory.
     *
     * @param rawPalettes The JSON palettes to be parsed
     */
    fun loadPalettes(rawPalettes: JSONObject) {
        // Parsed palettes go to the data source first, then the reload picks them up together with
        // everything already stored.
        parser.parse(rawPalettes).let {
            paletteDataSource.add(it)
            reloadPalettes()
        }
    }

    /**
     * Parses palettes found on the current [Screen] data entries.
     *
     * @param screen The [Screen] from which the palette ids are going to be found
     *
     * @see addPalettesFromSettings
     */
    fun addPalettesFromScreen(screen: Screen) {
        getJsonDataEntry(screen, "palettes")?.let { loadPalettes(it) }
    }

    /**
     * Parses palettes found on the given settings.
     *
     * @param settings The settings JSON from which the palettes are going to be parsed
     *
     * @see addPalettesFromScreen
     */
    fun addPalettesFromSettings(settings: JSONObject) {
        settings.optJSONObject("palettes")?.let { loadPalettes(it) }
    }

    /**
     * Reads a JSON object entry from the screen data, passing it through the
     * registered [JsonDeserializable] when one is available.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getJsonDataEntry(screen: Screen, key: String): JSONObject? {
        // Returns null when the key is absent or its value is not a JSONObject.
        val value = Misc.screenDataObject(screen, key) as? JSONObject ?: return null
        // If no deserializer is registered, the error is logged and the raw object is returned. A
        // null result from fromJsonOrNull also falls back to the raw object.
        return runCatching {
            JsonDeserializableContainer.jsonDeserializableMap[JSONObject::class] as JsonDeserializable<JSONObject>?
                ?: throw IllegalStateException(
                    "No [${JsonDeserializable::class.simpleName}] found for class ${JSONObject::class}" +
                        ". It should be added manually to " +
                        "${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                )
        }
            .onFailure { Logger.TDLogE(JsonDeserializableContainer, it.message) }
            .getOrNull()
            ?.fromJsonOrNull(value)
            ?: value
    }

    /**
     * Checks if the singleton [PaletteManager] has been initialized to an
     * instance of [PaletteDataSource]
     *
     * @return `true` if the instance is initialized, `false` otherwise
     */
    @JvmStatic
    val isInitialized: Boolean
        get() = ::paletteDataSource.isInitialized
}
