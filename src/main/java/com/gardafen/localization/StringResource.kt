package com.gardafen.localization

/**
 * The result is nullable, so callers must handle a missing string.
 */
interface StringResource {

    /**
     * @param format is a key to localize a string
     * @param params arguments applied to the localized string
     */
    fun getString(format: String, vararg params: Any): String?
}
