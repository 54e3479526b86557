/*
 * Lets Gson write a Joda DateTime as its calendar date alone and read a DateTime back from a JSON
 * string. Time of day and offset are dropped on output.
 */
package com.velvevia.ccm.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime

/**
 * Serializes DateTime as a date only, without time and time zone.
 */
class DateTimeForDateConverter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DateTime {
        // The string is parsed as ISO 8601, so a date-only value written by serialize comes back
        // as the start of that day in the default time zone, while a full timestamp keeps its own
        // offset.
        return DateTime.parse(json.asString)
    }

    override fun serialize(
        src: DateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Formats in the DateTime's own zone, so the date written is the local calendar day of
        // that zone.
        return JsonPrimitive(src?.toString("yyyy-MM-dd"))
    }
}
