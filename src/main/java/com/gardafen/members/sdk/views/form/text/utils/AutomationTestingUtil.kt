package com.gardafen.members.sdk.views.form.text.utils

import android.view.View
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.form.text.field.container.FormContainer

/**
 * Returns an empty string when the field has no screen or the screen has no name.
 */
internal fun Field.screenName(): String = screen?.name.orEmpty()

internal fun FormContainer.setUpAutomationHelpers(field: Field) {
    // No automation helpers are set up.
}

/**
 * Marks a view for automated UI tests by its content description.
 */
internal fun View.setAccessibilityMarker(marker: String) {
    contentDescription = marker
}
