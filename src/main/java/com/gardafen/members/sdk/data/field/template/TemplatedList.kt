/*
 * Turns a JSON description of a templated list into immutable data classes: named arrays of data
 * items, named field templates, mappings from a data array to a field with per-property rules, and
 * an optional position next to another field. TemplatedList.fromJson drives the parse. It hands
 * the mapping array to Mapping and each mapping's rules array to Rule. It builds a Position only
 * when that object is present. Missing required keys surface as org.json exceptions from the get
 * calls.
 */
package com.gardafen.members.sdk.data.field.template

import com.gardafen.members.sdk.utils.StringRepresentable
import com.gardafen.members.sdk.utils.enum_.EnumFactory
import com.gardafen.members.sdk.utils.extensions.asJsonObjectList
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import org.json.JSONArray
import org.json.JSONObject

internal data class TemplatedList(
    val data: Map<String, List<JSONObject>>,
    val fields: Map<String, JSONObject>,
    val mappings: List<Mapping>,
    val position: Position?
) {
    internal companion object Factory : JsonDeserializable<TemplatedList> {
        const val DATA_KEY = "data"
        const val DEFAULT_KEY = "default"
        private const val FIELDS_KEY = "fields"
        private const val MAPPING_KEY = "mapping"
        private const val POSITION_KEY = "position"

        /**
         * The "data", "fields" and "mapping" keys are required: getJSONObject and getJSONArray
         * throw when a key is missing or has another type.
         */
        override fun fromJson(rawData: JSONObject): TemplatedList {
            // Only array entries of the data object are kept
            val dataJson = rawData.getJSONObject(DATA_KEY)
            // LinkedHashMap keeps entries in the order the keys were visited. For example,
            // {"a":[...],"b":5} keeps only "a", because non-array values are dropped silently.
            val dataArrays = LinkedHashMap<String, JSONArray>()
            dataJson.keys().forEach {
                val value = dataJson.get(it)
                if (value is JSONArray) {
                    dataArrays[it] = value
                }
            }
            val data = dataArrays.mapValues { it.value.asJsonObjectList() }

            // Only object entries of the fields object are kept
            val fieldsJson = rawData.getJSONObject(FIELDS_KEY)
            // Non-object entries such as strings or numbers are skipped rather than rejected, so a
            // malformed entry just disappears from the map.
            val fields = LinkedHashMap<String, JSONObject>()
            fieldsJson.keys().forEach {
                val value = fieldsJson.get(it)
                if (value is JSONObject) {
                    fields[it] = value
                }
            }

            // The array form of fromJson is used here, so the result is a list of Mapping objects,
            // one per array element.
            val mapping = Mapping.fromJson(rawData.getJSONArray(MAPPING_KEY))

            // optJSONObject gives null when "position" is absent or not an object, which leaves
            // position null instead of failing.
            val position = rawData.optJSONObject(POSITION_KEY)
                ?.let { Position.fromJson(it) }

            return TemplatedList(data, fields, mapping, position)
        }
    }

    internal data class Mapping(
        val dataKey: String,
        val fieldKey: String,
        val rules: List<Rule>
    ) {
        internal companion object Factory : JsonDeserializable<Mapping> {
            override fun fromJson(rawData: JSONObject): Mapping {
                val dataKey = rawData.getString("data")
                val fieldKey = rawData.getString("field")
                // Every mapping must carry a "rules" array; an empty array yields an empty rule
                // list.
                val rules = Rule.fromJson(rawData.getJSONArray("rules"))

                return Mapping(dataKey, fieldKey, rules)
            }
        }

        internal data class Rule(
            val templateFieldName: String,
            val dataItemKey: String,
            val fieldPropertyKey: String
        ) {
            internal companion object Factory : JsonDeserializable<Rule> {
                override fun fromJson(rawData: JSONObject): Rule {
                    val templateFieldName = rawData.getString("template_field_name")
                    val dataItemKey = rawData.getString("data_item_key")
                    val fieldPropertyKey = rawData.getString("field_property_key")

                    return Rule(templateFieldName, dataItemKey, fieldPropertyKey)
                }
            }
        }
    }

    internal data class Position(
        val fieldName: String,
        val alignment: Alignment
    ) {
        /**
         * Each constant's string is the exact text expected in JSON, "above" or "below".
         */
        internal enum class Alignment(override val string: String) : StringRepresentable {
            ABOVE("above"),

            BELOW("below");

            internal companion object Factory : EnumFactory<Alignment>(Alignment::class)
        }

        internal companion object Factory : JsonDeserializable<Position> {
            override fun fromJson(rawData: JSONObject): Position {
                val fieldName = rawData.getString("field_name")
                // The raw text is resolved through the Alignment factory against the constants'
                // strings.
                val alignment = rawData.getString("alignment").let {
                    Alignment.fromString(it)
                }

                return Position(fieldName, alignment)
            }
        }
    }
}
