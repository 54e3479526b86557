/*
 * Builds the look and data of suggestion chips from a field's configuration. parseChipsData turns
 * the field's options into ChipData items. The drawable helpers give chips a rounded, bordered
 * background that changes on selection. The color-state helper and the color manager supply
 * content and palette colors, with fixed fallbacks when the palette has none.
 */
package com.gardafen.members.sdk.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import com.gardafen.members.sdk.data.ChipData
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.colormanager.ColorSet
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManager
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONArray
import org.json.JSONObject

const val OPTIONS_KEY = "options"

/**
 * Fallback border color used when the field's color set gives none.
 */
@JvmField
val DEFAULT_BORDER_COLOR = Color.parseColor("#E5E8E8")

internal fun createRoundedStrokeDrawable(
    cornerRadius: Float,
    borderThickness: Int,
    @ColorInt borderColor: Int,
    @ColorInt backgroundColor: Int
): Drawable = GradientDrawable().apply {
    setCornerRadius(cornerRadius)
    setStroke(borderThickness, borderColor)
    setColor(backgroundColor)
}

/**
 * Both states share the corner radius and border width, and only their colors differ. The empty
 * state set matches anything, so it must stay last or it would hide the selected entry.
 */
internal fun createSuggestionChipBackgroundDrawable(
    cornerRadius: Float,
    borderThickness: Int,
    @ColorInt selectedBorderColor: Int,
    @ColorInt selectedColor: Int,
    @ColorInt defaultBorderColor: Int,
    @ColorInt defaultColor: Int
): Drawable = StateListDrawable().apply {
    addState(
        intArrayOf(android.R.attr.state_selected),
        createRoundedStrokeDrawable(
            cornerRadius = cornerRadius,
            borderThickness = borderThickness,
            borderColor = selectedBorderColor,
            backgroundColor = selectedColor
        )
    )
    addState(
        intArrayOf(),
        createRoundedStrokeDrawable(
            cornerRadius = cornerRadius,
            borderThickness = borderThickness,
            borderColor = defaultBorderColor,
            backgroundColor = defaultColor
        )
    )
}

/**
 * Never returns null. A missing or non-array options value, or a null factory result, becomes an
 * empty list.
 */
internal fun parseChipsData(field: Field): List<ChipData> {
    val optionsJson = Misc.fieldDataObject(field, OPTIONS_KEY)
    val jsonArray = if (optionsJson is JSONObject) {
        // Prefer a registered deserializer; a missing one is logged and treated as absent
        val deserializer = runCatching {
            JsonDeserializableContainer.jsonDeserializableMap[JSONArray::class] as JsonDeserializable<JSONArray>?
                ?: throw IllegalStateException("No [${JsonDeserializable::class.simpleName}] found for class ${JSONArray::class}. It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap")
        }.onFailure { error ->
            Logger.TDLogE(JsonDeserializableContainer, error.message)
        }.getOrNull()
        // A JSONObject cannot be cast to JSONArray, so without a working deserializer an
        // object-shaped options value becomes null and then an empty list.
        deserializer?.fromJsonOrNull(optionsJson) ?: optionsJson as? JSONArray
    } else {
        optionsJson as? JSONArray
    }
    return when (jsonArray) {
        null -> emptyList()
        else -> ChipData.Factory.fromJson(jsonArray) ?: emptyList()
    }
}


internal fun createSuggestionChipContentColorStateList(
    @ColorInt activeColor: Int,
    @ColorInt defaultColor: Int
): ColorStateList {
    // Selected and focused both map to activeColor, and every other state maps to defaultColor.
    // The first matching state wins, so the empty set must come last.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf()
    )
    val colors = intArrayOf(
        activeColor, activeColor, defaultColor
    )
    return ColorStateList(
        states,
        colors
    )
}

/**
 * Returns an anonymous DefaultColorManager built from the field's ColorSet, with fixed fallback
 * colors specific to chips.
 */
internal fun createSuggestionChipsColorManager(
    context: Context,
    field: Field
): ColorManager =
    object : DefaultColorManager(
        ColorSet.create(context, field),
        context
    ) {

        // A palette color always wins. The per-name fallbacks below apply only when
        // ColorManager.paletteColor returns null, and any other name is deferred to the base
        // manager.
        @ColorInt
        override fun getColorByName(colorName: PaletteValues): Int =
            ColorManager.paletteColor(
                context,
                colorName,
                palette
            ) ?: when (colorName) {

                // Falls back to white when the field's color set has no layout background.
                PaletteValues.BACKGROUND -> colorSet.layoutBackgroundColor ?: Color.WHITE

                PaletteValues.SELECTED_BACKGROUND -> 0xFFE2F3FF.toInt()

                PaletteValues.DEFAULT -> 0xFF565757.toInt()

                PaletteValues.BORDER -> colorSet.layoutBorderColor ?: DEFAULT_BORDER_COLOR

                // ACTIVE and SELECTED_BORDER share one fixed value, the same one the segmented
                // control uses for focused text.
                PaletteValues.ACTIVE,
                PaletteValues.SELECTED_BORDER -> 0xFF0060FC.toInt()

                else -> super.getColorByName(colorName)
            }

    }
