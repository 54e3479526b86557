/*
 * A Gson adapter pair for Joda DateTime: serialize prints and deserialize parses, each through an
 * ISO formatter kept as a field and reused for every value.
 */
package com.velvevia.ccm.network.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.lang.reflect.Type

/**
 * Reads and writes Joda [DateTime] values as ISO-8601 text, e.g. "2024-03-01T08:30:00.000-05:00".
 * Text without an offset is read in the device's zone; empty text reads as null.
 */
internal class DateTimeAdapter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    /**
     * withOffsetParsed keeps the offset found in the text on the result, so "...-05:00" comes back
     * at -05:00 instead of being converted to the device zone.
     */
    private val parser = ISODateTimeFormat.dateTimeParser().withOffsetParsed()
    private val printer = ISODateTimeFormat.dateTime()

    override fun serialize(src: DateTime?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        if (src == null) JsonNull.INSTANCE else JsonPrimitive(printer.print(src))

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime? {
        val text = json.asString
        if (text.isNullOrEmpty()) return null
        return try {
            parser.parseDateTime(text)
        } catch (e: IllegalArgumentException) {
            // Joda rejects bad text with IllegalArgumentException; rethrowing it as
            // JsonParseException keeps the failure within Gson's exception type and names the
            // offending text.
            throw JsonParseException("Not an ISO-8601 date-time: $text", e)
        }
    }
}
