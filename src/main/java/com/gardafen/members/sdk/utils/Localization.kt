package com.gardafen.members.sdk.utils

import com.gardafen.localization.StringResource
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.extensions.localizedOrDefault
import org.json.JSONObject
import java.io.File

/**
 * Default StringResource; every lookup goes through StringUtils.localized.
 */
fun defaultStringResource(): StringResource = LocalizedStringResource

/**
 * Server-supplied translations (key to localized text) in ApiInstance.translations. The last set
 * received is kept in a file, so a new session starts with it before the settings download.
 */
object Localization {

    private const val TRANSLATIONS_FILE = "gardafen_translations.json"

    private const val NETWORK_ERROR = "Unable to connect. Please check your connection and try again."

    private fun translationsFile(): File? = ApiInstance.getContext()?.let { File(it.filesDir, TRANSLATIONS_FILE) }

    /** Replaces the translations with the given set and saves it. */
    @JvmStatic
    fun parseTranslations(translations: JSONObject) {
        val parsed = HashMap<String, String>()
        translations.keys().forEach { key ->
            parsed[key] = translations.optString(key)
        }
        ApiInstance.translations = parsed
        runCatching { translationsFile()?.writeText(translations.toString()) }
            .onFailure { Logger.TDLogE(this, "saving translations failed: ${it.message}") }
    }

    /** Loads the saved translations, if any. */
    @JvmStatic
    fun loadTranslationsFile() {
        val file = translationsFile()?.takeIf { it.exists() } ?: return
        runCatching { parseTranslations(JSONObject(file.readText())) }
            .onFailure { Logger.TDLogE(this, "loading translations failed: ${it.message}") }
    }

    /** The message shown when a request fails for lack of a connection. */
    @JvmStatic
    fun defaultNetworkError(): String = NETWORK_ERROR.localizedOrDefault()
}
