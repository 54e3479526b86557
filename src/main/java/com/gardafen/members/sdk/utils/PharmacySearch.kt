/*
 * Re-applies a form field's preset value by matching it against the field's options.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.FormTextFieldContainer

fun handlePreSelectedOption(
    field: Field,
    view: FormTextFieldContainer,
    select: (String, Int) -> Unit
) {

    val value = view.fieldValue ?: return
    // Every matching option calls select with its index; a null value returns early.
    field.options.forEachIndexed { index, option ->
        if (option.value == value) {
            select(value, index)
        }
    }
}
