/*
 * Derives a call-to-action button's display state from a Field: label and sub-label text split
 * from the title, typography, palette colors, icons, alignment, elevation and icon rotation.
 * Everything except the text properties and bgColor is a val set once in init, so the order of
 * steps there matters: fullText must be filled before the icon tint check reads it, and bgColor
 * before buttonType is derived from it. updateText is the one path for changing the text
 * afterwards, while getUITimerValues and the automation description are computed from the field on
 * each call.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.ui.TextAlign
import com.gardafen.members.sdk.ui.TextTypography
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.ButtonType
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.ui.NumberUtils
import java.util.Locale
import org.json.JSONObject
import com.gardafen.members.sdk.utils.getButtonType

internal class CallToActionButtonViewModel(
    val context: Context,
    val field: Field,
    colorManager: ColorManager
) {
    var labelText: String? = null
    var subLabelText: String? = null
    var fullText: String = ""
    /**
     * -1 is only an initial value; init overwrites it with the palette background before anything
     * reads it.
     */
    var bgColor: Int = -1

    /**
     * Options are matched by exact string membership in field.params, and a null params counts as
     * the option being absent.
     */
    val isInactive: Boolean = field.params?.contains("TDFieldOptionIsInactive") == true
    val hasCallOption: Boolean = field.params?.contains("TDFieldOptionButtonCall") == true
    val hasFaxOption: Boolean = field.params?.contains("TDFieldOptionButtonFax") == true
    val buttonType: ButtonType

    val labelTextTypography: TextTypography
    val subLabelTypography: TextTypography
    val labelTextColor: Int
    val subLabelTextColor: Int
    val iconTintColor: Int?
    val iconResId: Int?
    val iconLeftResId: Int?
    val textAlign: TextAlign?
    val elevation: Float?
    val iconRotation: Float

    init {
        fullText = field.title.orEmpty()

        bgColor = colorManager.getColorByName(PaletteValues.BACKGROUND)
        buttonType = getButtonType(bgColor, field.layout)
        // With a null title, labelText and subLabelText stay null while fullText is "".
        field.title?.let { updateText(it) }

        // An explicit layout typography wins; otherwise the medium-header option, then the call or
        // fax options, then the bold button style, checked in that order.
        labelTextTypography = TextTypography.fromLayoutOrNull(field.layout)
            ?: if (field.params?.contains("TDFieldOptionFontMediumHeader") == true) {
                Typography.Button.MEDIUM
            } else if (hasCallOption || hasFaxOption) {
                Typography.Body.DEFAULT
            } else {
                Typography.Button.BOLD
            }

        subLabelTypography = Typography.Body.SMALL

        labelTextColor = colorManager.getColorByName(PaletteValues.TEXT)
        subLabelTextColor = labelTextColor

        // A tint value that is not a String is dropped by the safe cast, as if no tint were given.
        val tintColor = Misc.fieldDataObject(field, "tintColor") as? String
        iconTintColor = if (tintColor != null) {
            ColorUtils.colorForColorString(context, tintColor)
        } else {
            // Without an explicit tint, use subLabelTextColor unless there is no text
            if (fullText.isBlank()) null else subLabelTextColor
        }

        // A resource id of 0 means no matching resource, so it becomes null rather than an icon.
        iconResId = field.image
            ?.let { Misc.getImageResourceId(context, it) }
            ?.takeIf { it != 0 }

        // When both call and fax options are set, the phone icon wins.
        iconLeftResId = when {
            hasCallOption -> R.drawable.icn_phonenumber
            hasFaxOption -> R.drawable.icn_fax
            else -> null
        }

        // A left icon forces left alignment and overrides any alignment in the layout.
        textAlign = if (iconLeftResId != null) TextAlign.LEFT else field.layout?.textAlign
        elevation = field.layout?.elevation?.let(NumberUtils::dpToPx)

        iconRotation = if (field.params?.contains("TDFieldOptionRotateIcon180") == true) 180F else 0F
    }

    /**
     * For "book now\nToday only" this gives "Book now"; a blank first line gives null.
     */
    private fun capitalizeFirstLine(): String? {
        return fullText
            .substringBefore('\n')
            .takeIf { !it.isBlank() }
            ?.replaceFirstChar(Char::titlecase)
    }

    /**
     * With the subtitle option, "book now\ntoday only" gives "Today only"; a title without a
     * newline makes substringAfter return "", so the result is null.
     */
    private fun extractSubLabel(): String? {
        if (field.params?.contains("TDFieldOptionSubtitle") != true) return null
        return fullText
            .substringAfter('\n', "")
            .takeIf { !it.isBlank() }
            ?.replaceFirstChar(Char::titlecase)
    }

    /**
     * For name "cta1" and title "book now" this gives "_CallToActionButton_cta1|BOOK NOW"; the "|"
     * part is left out when the first line is blank, and a null or blank name gives null.
     */
    fun getContentDescriptionForAutomation(): String? {
        return field.name
            ?.takeIf { it.isNotBlank() }
            ?.let { name ->
                buildString {
                    append("_CallToActionButton_")
                    append(name)
                    capitalizeFirstLine()?.uppercase(Locale.getDefault())?.let { text ->
                        append("|")
                        append(text)
                    }
                }
            }
    }

    /**
     * A failed deserializer lookup is logged, and both that failure and a null from fromJsonOrNull
     * fall back to the raw JSON.
     */
    fun getUITimerValues(): JSONObject? = if (field.params?.contains("TDFieldOptionUItimer") == true) {
        (Misc.fieldDataObject(field, "ui_timer_values") as? JSONObject)?.let { json ->
            // Look up the registered JSONObject deserializer; fall back to the raw JSON when none applies
            runCatching {
                @Suppress("UNCHECKED_CAST")
                JsonDeserializableContainer.jsonDeserializableMap[JSONObject::class] as JsonDeserializable<JSONObject>?
                    ?: throw IllegalStateException(
                        "No [${JsonDeserializable::class.simpleName}] found for class ${JSONObject::class}. " +
                            "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                    )
            }.onFailure { error ->
                Logger.TDLogE(JsonDeserializableContainer, error.message)
            }.getOrNull()?.fromJsonOrNull(json) ?: json
        }
    } else null

    /**
     * iconTintColor is not recomputed here, so it keeps the choice made from the title at
     * construction.
     */
    fun updateText(fullText: String) {
        this.fullText = fullText
        labelText = capitalizeFirstLine()
        subLabelText = extractSubLabel()
    }

}
