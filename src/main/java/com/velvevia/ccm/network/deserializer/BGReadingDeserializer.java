/*
 * Builds a BGReading from one Gson JSON object by copying each known key onto the matching public
 * field. Top-level values are read first, then a nested tags object, which has its own nested
 * meal, insulin and partner_device objects. Every key is optional: a missing key leaves the field
 * at whatever a new BGReading holds by default. The input and each nested value read as an object
 * must be JSON objects, or getAsJsonObject throws. A key present with an explicit JSON null is a
 * JsonNull, not Java null, so it passes the checks and the getAs call throws.
 */
package com.velvevia.ccm.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.velvevia.ccm.db.entity.BGReading;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class BGReadingDeserializer implements JsonDeserializer<BGReading> {

    @Override
    public BGReading deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BGReading reading = new BGReading();

        JsonElement je = json.getAsJsonObject().get("id");
        if (je != null) {
            reading.id =  je.getAsLong();
        }
        je = json.getAsJsonObject().get("value");
        if (je != null) {
            reading.value =  je.getAsInt();
        }
        // timestamp is parsed as a zone-less LocalDateTime, while absoluteTimestamp below goes
        // through DateTime.parse and keeps its offset. Both expect ISO-8601 text and throw
        // IllegalArgumentException on anything else.
        je = json.getAsJsonObject().get("timestamp");
        if (je != null) {
            reading.timestamp = new LocalDateTime(je.getAsString());
        }
        je = json.getAsJsonObject().get("absoluteTimestamp");
        if (je != null) {
            reading.dateTime = DateTime.parse(je.getAsString());
        }
        je = json.getAsJsonObject().get("adaTargetRangeStatus");
        if (je != null) {
            reading.adaTargetRangeStatus =  je.getAsInt();
        }
        // Every flag, code, note and sub-object below is read from inside tags in the same
        // optional way, so readings without tags keep all of these at their defaults.
        je = json.getAsJsonObject().get("tags");
        if (je != null) {
            JsonElement je1 = je.getAsJsonObject().get("is_control");
            if (je1 != null) {
                reading.isControl =  je1.getAsBoolean();
            }
            je1 = je.getAsJsonObject().get("OOR_high");
            if (je1 != null) {
                reading.isOORHigh =  je1.getAsBoolean();
            }
            je1 = je.getAsJsonObject().get("OOR_low");
            if (je1 != null) {
                reading.isOORLow =  je1.getAsBoolean();
            }
            je1 = je.getAsJsonObject().get("source");
            if (je1 != null) {
                reading.source =  je1.getAsInt();

            }
            je1 = je.getAsJsonObject().get("eat_code");
            if (je1 != null) {
                reading.eatCode =  je1.getAsInt();
            }

            // meal and insulin are sub-objects; a meal key holding neither code nor time_relation
            // leaves both meal fields untouched.
            je1 = je.getAsJsonObject().get("meal");
            if (je1 != null) {
                JsonElement je2 = je1.getAsJsonObject().get("code");
                if (je2 != null) {
                    reading.mealCode =  je2.getAsInt();
                }
                je2 = je1.getAsJsonObject().get("time_relation");
                if (je2 != null) {
                    reading.mealTimeRelation =  je2.getAsInt();
                }
            }
            je1 = je.getAsJsonObject().get("feeling_code");
            if (je1 != null) {
                reading.feelingCode =  je1.getAsInt();
            }
            je1 = je.getAsJsonObject().get("carb");
            if (je1 != null) {
                reading.carb =  je1.getAsInt();
            }
            je1 = je.getAsJsonObject().get("note");
            if (je1 != null) {
                reading.note =  je1.getAsString();
            }
            je1 = je.getAsJsonObject().get("insulin");
            if (je1 != null) {
                JsonElement je2 = je1.getAsJsonObject().get("short");
                if (je2 != null) {
                    reading.insulinShort =  je2.getAsInt();
                }
                je2 = je1.getAsJsonObject().get("long");
                if (je2 != null) {
                    reading.insulinLong =  je2.getAsInt();
                }
                je2 = je1.getAsJsonObject().get("premix");
                if (je2 != null) {
                    reading.insulinPremix =  je2.getAsInt();
                }
            }
            // Device brand, model and id are copied as strings only when tags contains
            // partner_device.
            if(je.getAsJsonObject().has("partner_device")) {
                je1 = je.getAsJsonObject().get("partner_device");
                if (je1 != null) {
                    JsonElement je2 = je1.getAsJsonObject().get("brand");
                    if (je2 != null) {
                        reading.deviceBrandName = je2.getAsString();
                    }
                    je2 = je1.getAsJsonObject().get("model");
                    if (je2 != null) {
                        reading.deviceModelName = je2.getAsString();
                    }
                    je2 = je1.getAsJsonObject().get("device_id");
                    if (je2 != null) {
                        reading.deviceId = je2.getAsString();
                    }
                }

            }

        }
        // The reading is returned even when no key matched, so an empty object yields a BGReading
        // with only default values.
        return reading;
    }

}
