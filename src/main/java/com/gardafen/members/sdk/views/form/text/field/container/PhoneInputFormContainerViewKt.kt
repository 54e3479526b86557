/*
 * Reads a field option's name as its ISO code and its value as its phone code.
 */
@file:JvmName("PhoneInputFormContainerViewKt")

package com.gardafen.members.sdk.views.form.text.field.container

import com.gardafen.members.sdk.data.FieldOption

internal fun FieldOption.isoCode(): String {
    return name
}

internal fun FieldOption.phoneCode(): String {
    return value
}
