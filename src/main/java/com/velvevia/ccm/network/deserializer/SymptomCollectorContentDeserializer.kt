/*
 * Builds a SymptomCollectorContent from a JSON object with optional "screens" and "buttons" arrays
 * and an optional "settings" object. Each array element is a single-entry object: its key becomes
 * the item's id, and its value is mapped by Gson into a screen or button entity. deserialize fills
 * screens, then buttons, then the image base path from settings, and returns null only when json
 * itself is null.
 */
package com.velvevia.ccm.network.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorScreenContent
import com.velvevia.ccm.model.SymptomCollectorContent
import java.lang.reflect.Type

class SymptomCollectorContentDeserializer : JsonDeserializer<SymptomCollectorContent> {

    companion object {
        const val SETTINGS = "settings"
        const val BUTTONS = "buttons"
        const val SCREENS = "screens"
        const val IMAGE_PATH = "image_base_path"
    }

    fun parseButtons(obj: JsonObject): List<SymptomCollectorButtonContent>? {
        // A missing "buttons" key leaves buttonContents null rather than an empty list.
        val buttons = obj.getAsJsonArray(BUTTONS) ?: return null
        val buttonsList = mutableListOf<SymptomCollectorButtonContent>()
        for (`object` in buttons) {
            val jsonObject = `object`.asJsonObject
            // Only the first entry of each element counts: {"yes": {...}} gives a button whose
            // buttonId is "yes", any further entries are ignored, and an empty object makes next()
            // throw NoSuchElementException.
            val property = jsonObject.entrySet().iterator().next()
            val gson = Gson()
            val type = object : TypeToken<SymptomCollectorButtonContent>() {}.type
            val buttonContent = gson.fromJson(property.value, type) as SymptomCollectorButtonContent
            val buttonId = property.key
            // Assigned after fromJson, so the entry key overrides any buttonId that Gson read from
            // the value.
            buttonContent.buttonId = buttonId
            buttonsList.add(buttonContent)
        }
        return buttonsList
    }

    fun parseScreens(obj: JsonObject): List<SymptomCollectorScreenContent>? {
        val screens = obj.getAsJsonArray(SCREENS) ?: return null
        val screensList = mutableListOf<SymptomCollectorScreenContent>()
        for (`object` in screens) {
            val jsonObject = `object`.asJsonObject
            val property = jsonObject.entrySet().iterator().next()
            val gson = Gson()
            val type = object : TypeToken<SymptomCollectorScreenContent>() {}.type
            // Works like parseButtons: the single key of each element becomes screenId, set after
            // Gson has mapped the value.
            val screenContent = gson.fromJson(property.value, type) as SymptomCollectorScreenContent
            val screenId = property.key
            screenContent.screenId = screenId
            screensList.add(screenContent)
        }
        return screensList
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SymptomCollectorContent? {

        var symptomCollectorContent: SymptomCollectorContent? = null
        json?.asJsonObject?.let { obj ->
            symptomCollectorContent = SymptomCollectorContent()
            symptomCollectorContent?.screenContents = parseScreens(obj)
            symptomCollectorContent?.buttonContents = parseButtons(obj)
            val settings = obj.getAsJsonObject(SETTINGS)
            var imagePath: String? = null
            if (settings != null) {
                // The lookup is null when the key is absent, which leaves imagePath null; a
                // present value must be a primitive, because asString throws on other elements.
                val key: JsonElement? = settings[IMAGE_PATH]
                if (key != null) {
                    imagePath = key.asString
                }
            }
            symptomCollectorContent?.imagePath = imagePath
        }
        return symptomCollectorContent
    }
}
