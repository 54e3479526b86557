/*
 * Derives dialog display options from the dialog's JSON data, reading each key through a typed
 * lookup that returns null instead of throwing.
 */
@file:JvmName("DialogUtils")

package com.gardafen.members.sdk.utils.extensions

import com.gardafen.members.sdk.data.TDDialog
import com.gardafen.members.sdk.ui.BackgroundStyle
import com.gardafen.members.sdk.utils.Logger
import org.json.JSONArray
import org.json.JSONObject

const val IS_NON_BLOCKING_KEY = "isNonBlocking"

internal val TDDialog.isNonBlocking: Boolean
    get() {
        var isNonBlocking = false

        data?.let { data ->
            isNonBlocking = data.optTypedValue<Boolean>(key = IS_NON_BLOCKING_KEY) ?: false
        }

        // A dialog is non-blocking when the data flag is true or its layout uses the sticker-sheet
        // background, even if the flag is false or missing.
        if (isNonBlocking || layout?.backgroundStyle == BackgroundStyle.DIALOG_STICKERSHEET) {
            return true
        }

        return false
    }

const val AUTO_DISMISS_DURATION_KEY = "autoDismissDuration"

internal val TDDialog.autoDismissDuration: Long?
    get() {
        var autoDismissDuration: Long? = null

        data?.let { data ->
            autoDismissDuration = data.optTypedValue<Long>(AUTO_DISMISS_DURATION_KEY)?.let {
                // Zero or negative values become null, so 0 behaves like a missing key; for
                // example, 3000 is kept.
                if (it > 0) it else null
            }
        }

        return autoDismissDuration
    }

/**
 * Reads [key] as [T]; null when the key is missing, null, of another type or unreadable.
 */
private inline fun <reified T : Any> JSONObject.optTypedValue(key: String): T? {
    // Missing keys and JSON null both return null here, before any getter can throw.
    if (!has(key) || isNull(key)) return null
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
                Logger.TDLogE(this, "Unsupported JSON type [${T::class.qualifiedName}]")
                null
            }
        }
    } catch (e: Exception) {
        // Getter failures, such as a value that cannot be coerced to T, are logged and turned into
        // null.
        Logger.TDLogE(this, e.message)
        null
    }
}
