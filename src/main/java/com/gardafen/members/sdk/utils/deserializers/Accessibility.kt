/*
 * Reads the optional "accessibility" object from a JSON object into the data-layer Accessibility.
 * It returns null when that object is absent or its label is missing or empty.
 */
package com.gardafen.members.sdk.utils.deserializers

import org.json.JSONObject

internal class Accessibility {

    companion object {

        internal const val JSON_KEY = "accessibility"

        fun parse(json: JSONObject): com.gardafen.members.sdk.data.Accessibility? {
            return json.optJSONObject(JSON_KEY)?.run {
                val label = optString("label")
                val hint = optString("hint")
                if (label.isNotEmpty()) {
                    com.gardafen.members.sdk.data.Accessibility().apply {
                        this.label = label
                        // An empty hint is skipped, so the object keeps its default hint.
                        if (hint.isNotEmpty()) {
                            this.hint = hint
                        }
                    }
                } else {
                    null
                }
            }
        }
    }
}
