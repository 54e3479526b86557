/*
 * Turns a loosely structured JSON description of a bordered panel into BorderedPanelData and its
 * items. parseData reads the panel styling from the "field_data" entry of a map and passes each
 * element of its items array to parseItemData, which calls parseLinks for each text block. A field
 * is set only when its key is present, so a missing key leaves the value the data class starts
 * with. org.json opt getters never throw, so a value of the wrong type becomes that getter's
 * fallback instead of an error.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.data.BorderedPanelData
import com.gardafen.members.sdk.data.Link
import com.gardafen.members.sdk.utils.extensions.asJsonObjectList
import org.json.JSONObject

object BorderedPanelDataParser {

    /**
     * Key names shared by both parsing methods; the icon reuses colorKey and widthKey inside its
     * own nested object.
     */
    const val borderWidthKey = "borderWidth"
    const val borderColorKey = "borderColor"
    const val cornerRadiusKey = "cornerRadius"
    const val colorKey = "color"
    const val itemsKey = "items"
    const val typeKey = "type"
    const val isHeaderKey = "isHeader"
    const val widthKey = "width"
    const val heightKey = "height"
    const val paddingKey = "padding"
    const val iconKey = "icon"
    const val iconNameKey = "iconName"
    const val titleKey = "title"
    const val subtitleKey = "subtitle"
    const val detailsKey = "details"
    const val textKey = "text"
    const val paramsKey = "params"
    const val textAlignmentKey = "textAlignment"
    const val textColorKey = "textColor"
    const val linksKey = "links"
    const val widthRelativeToScreenKey = "widthRelativeToScreen"

    /**
     * Type, height and padding are read for every item, but the header flag, width, icon and the
     * three text blocks are read only when the type equals the ITEM value, so other item types
     * ignore those keys even if present.
     */
    fun parseItemData(itemDataJson: JSONObject): BorderedPanelData.BorderedPanelItemData {
        val itemData = BorderedPanelData.BorderedPanelItemData()
        if (itemDataJson.has(typeKey)) {
            itemData.type = itemDataJson.optString(typeKey)
        }
        // has() only guards the write; a height that is present but not numeric still becomes
        // optInt's fallback of 0.
        if (itemDataJson.has(heightKey)) {
            itemData.height = itemDataJson.optInt(heightKey)
        }
        if (itemDataJson.has(paddingKey)) {
            itemData.padding = itemDataJson.optString(paddingKey)
        }
        if (itemData.type == BorderedPanelData.BorderedPanelItemType.ITEM.value) {
            if (itemDataJson.has(isHeaderKey)) {
                itemData.isHeader = itemDataJson.optBoolean(isHeaderKey)
            }
            if (itemDataJson.has(widthKey)) {
                itemData.width = itemDataJson.optInt(widthKey)
            }
            // parse icon
            val icon = itemDataJson.optJSONObject(iconKey)
            // Unlike the item width, which is read as an int, the icon width is kept as a string.
            if (icon != null) {
                itemData.icon = BorderedPanelData.BorderedPanelItemData.Icon(
                    icon.optString(iconNameKey),
                    icon.optString(colorKey),
                    icon.optString(widthKey),
                )
            }
            // parse title
            val title = itemDataJson.optJSONObject(titleKey)
            if (title != null) {
                // isNull is true both for a missing text key and for JSON null, so a title without
                // text is dropped instead of being created empty.
                if (!title.isNull(textKey)) {
                    itemData.title = BorderedPanelData.BorderedPanelItemData.Title(
                        title.optString(textKey),
                        title.optString(paramsKey),
                        parseLinks(title)
                    )
                }
            }
            // parse subtitle
            val subtitle = itemDataJson.optJSONObject(subtitleKey)
            if (subtitle != null) {
                if (!subtitle.isNull(textKey)) {
                    // Only the subtitle carries widthRelativeToScreen; optDouble gives NaN when
                    // that key is missing or not a number.
                    itemData.subtitle = BorderedPanelData.BorderedPanelItemData.Subtitle(
                        subtitle.optString(textKey),
                        subtitle.optString(paramsKey),
                        subtitle.optString(textAlignmentKey),
                        subtitle.optString(textColorKey),
                        subtitle.optDouble(widthRelativeToScreenKey),
                        parseLinks(subtitle)
                    )
                }
            }
            // parse details
            val details = itemDataJson.optJSONObject(detailsKey)
            if (details != null) {
                if (!details.isNull(textKey)){
                    itemData.details = BorderedPanelData.BorderedPanelItemData.Details(
                        details.optString(textKey),
                        details.optString(paramsKey),
                        details.optString(textAlignmentKey),
                        details.optString(textColorKey),
                        parseLinks(details)
                    )
                }
            }
        }
        return itemData
    }

    /**
     * Returns null when the object has no links array; otherwise each array element is converted
     * through ScreenParser.parseLinks.
     */
    fun parseLinks(json: JSONObject): List<Link>? =
        json.optJSONArray(linksKey)?.let { ScreenParser.parseLinks(it.asJsonObjectList(), null, null) }

    /**
     * Returns an unfilled BorderedPanelData when "field_data" is absent or is not a JSONObject,
     * for example a string.
     */
    fun parseData(data: HashMap<String, Any>): BorderedPanelData {
        val parsedData = BorderedPanelData()
        val fieldData = data["field_data"]
        if (fieldData is JSONObject) {
            if (fieldData.has(borderWidthKey)) {
                parsedData.borderWidth = fieldData.optInt(borderWidthKey)
            }
            if (fieldData.has(borderColorKey)) {
                parsedData.borderColor = fieldData.optString(borderColorKey)
            }
            if (fieldData.has(cornerRadiusKey)) {
                parsedData.cornerRadius = fieldData.optInt(cornerRadiusKey)
            }
            if (fieldData.has(colorKey)) {
                parsedData.color = fieldData.optString(colorKey)
            }
            // If items is present but not an array, optJSONArray gives null and items is set to
            // null instead of keeping its starting value.
            if (fieldData.has(itemsKey)) {
                parsedData.items = fieldData.optJSONArray(itemsKey)
                    ?.asJsonObjectList()?.map { parseItemData(it) }
            }
        }
        return parsedData
    }
}
