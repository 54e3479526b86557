/*
 * Implements StringResource by passing each format key and its params to the localized extension.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.localization.StringResource
import com.gardafen.members.sdk.utils.extensions.localized

object LocalizedStringResource : StringResource {
    override fun getString(format: String, vararg params: Any): String? {
        return format.localized(*params)
    }
}
