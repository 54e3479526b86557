/*
 * Describes a text style as a font, a text size and an optional line height, and builds one from a
 * layout or from JSON. Both builders return null when the font or the size is absent, and leave
 * the line height null when it is missing. The JSON builder reads each key through a typed helper
 * that logs read errors and turns them into null.
 */
package com.gardafen.members.sdk.ui

import com.gardafen.members.sdk.data.Layout
import com.gardafen.members.sdk.utils.Logger
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

data class TextTypography(
    val font: Font,
    val textSize: Float,
    val lineHeight: Int?
) {
    companion object {
        const val FONT_KEY = "font"
        const val TEXT_SIZE_KEY = "text_size"
        const val LINE_HEIGHT_KEY = "line_height"

        @JvmStatic
        fun fromLayoutOrNull(layout: Layout?): TextTypography? {
            val font = layout?.font ?: return null
            val textSize = layout?.fontSize ?: return null
            // lineHeight is an optional parameter
            val lineHeight = layout?.lineHeight?.roundToInt()

            return TextTypography(font, textSize, lineHeight)
        }

        fun fromJsonOrNull(rawData: JSONObject): TextTypography? {
            // A missing font name, or one that Font.fromValue cannot map, ends the build with
            // null.
            val font = rawData.optIfTypeOrNull<String>(FONT_KEY)
                ?.let { Font.fromValue(it) }
                ?: return null

            // org.json getDouble also accepts integers and numeric strings, so 16 or "16" both
            // give 16.0f.
            val textSize = rawData.optIfTypeOrNull<Double>(TEXT_SIZE_KEY)?.toFloat()
                ?: return null

            // lineHeight is an optional parameter
            var lineHeight: Int? = null
            // getInt drops any fraction, so a line height of 20.9 becomes 20; an unreadable value
            // leaves it null.
            rawData.optIfTypeOrNull<Int>(LINE_HEIGHT_KEY)?.let { lineHeight = it }

            return TextTypography(font, textSize, lineHeight)
        }

        // Reads the value under the key as T; null when missing, JSON null, of another type or unreadable
        private inline fun <reified T : Any> JSONObject.optIfTypeOrNull(key: String): T? {
            // Checked before any read, so a JSON null is reported as absent instead of being
            // passed to the get calls.
            if (!has(key) || isNull(key)) {
                return null
            }
            return try {
                when (T::class) {
                    Boolean::class -> getBoolean(key) as? T
                    Double::class -> getDouble(key) as? T
                    Int::class -> getInt(key) as? T
                    Long::class -> getLong(key) as? T
                    String::class -> getString(key) as? T
                    JSONObject::class -> getJSONObject(key) as? T
                    JSONArray::class -> getJSONArray(key) as? T
                    else -> {
                        Logger.TDLogE(this, "Unsupported JSON type [" + T::class.qualifiedName + "]")
                        null
                    }
                }
            } catch (e: Exception) {
                Logger.TDLogE(this, e.message)
                null
            }
        }
    }
}
