/*
 * Reads a form field that may be null once, at construction, and turns its layout, colors and
 * option strings into ready values for label views. Each value falls back to null, to false or to
 * a fixed default color when the field, its layout or its params are missing.
 */
package com.gardafen.members.sdk.views.form.text.label

import android.content.Context
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.ColorUtils

internal abstract class AbstractFormTextLabelViewModel(
    context: Context,
    tdField: Field?,
) {
    val layout = tdField?.layout
    // Falls back to the default label text color when the field has no usable color
    var labelTextColor = tdField?.textColor?.takeIf { !it.isBlank() }?.let { color -> ColorUtils.colorForColorString(context, color) } ?: -15197927
    /**
     * A blank color string counts as no background, which gives null rather than a parsed color.
     */
    val labelBackgroundColor = tdField?.layout?.backgroundColor?.takeIf { !it.isBlank() }?.let { color -> ColorUtils.colorForColorString(context, color) }
    val labelCornerRadius = tdField?.layout?.cornerRadius
    val labelInnerPadding = tdField?.layout?.innerPadding

    /**
     * Each flag needs an exact match on an option string in params, and is false when the field or
     * its params are null.
     */
    val isSingleLine = tdField?.params?.contains("TDFieldOptionSingleLine") ?: false
    val isTheSameLine = tdField?.params?.contains("TDFieldOptionSameLine") ?: false
    val hasOptionRight = tdField?.params?.contains("TDFieldOptionRight") ?: false

}
