/*
 * Reads a field's decoration type from its JSON data; null data gives null.
 */
@file:JvmName("DecoratorViewUtilsKt")

package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.data.Field

const val DECORATION_TYPE_KEY = "decorationType"

fun parseDecorationType(field: Field): String? {
    return field.fieldData?.optString(DECORATION_TYPE_KEY)
}
