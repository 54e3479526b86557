/*
 * Maps one JSON object onto a new BPReading field by field, skipping absent keys, and then marks
 * the reading as uploaded.
 */
package com.velvevia.ccm.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.velvevia.ccm.db.entity.BPReading;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class BPReadingDeserializer implements JsonDeserializer<BPReading> {
    @Override
    public BPReading deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BPReading reading = new BPReading();
        // The JSON id goes into bpId.
        JsonElement je = json.getAsJsonObject().get("id");
        if (je != null) {
            reading.bpId = je.getAsLong();
        }
        je = json.getAsJsonObject().get("systolic");
        if (je != null) {
            reading.systolic = je.getAsInt();
        }
        je = json.getAsJsonObject().get("diastolic");
        if (je != null) {
            reading.diastolic = je.getAsInt();
        }
        je = json.getAsJsonObject().get("heartRate");
        if (je != null) {
            reading.heartRate = je.getAsInt();
        }
        // readingTime and phoneConnectionTime are parsed with DateTime.parse, which expects
        // ISO-8601 text, keeps the offset written in it, and throws IllegalArgumentException
        // otherwise.
        je = json.getAsJsonObject().get("readingTime");
        if (je != null) {
            reading.readingTime = DateTime.parse(je.getAsString());
        }
        je = json.getAsJsonObject().get("meanArterial");
        if (je != null) {
            reading.meanArterial = je.getAsInt();
        }
        // The MAC address and measurement status are kept as raw strings with no format check.
        je = json.getAsJsonObject().get("deviceMacAddr");
        if (je != null) {
            reading.deviceMacAddr = je.getAsString();
        }
        je = json.getAsJsonObject().get("phoneConnectionTime");
        if (je != null) {
            reading.phoneConnectionTime = DateTime.parse(je.getAsString());
        }
        je = json.getAsJsonObject().get("measurementStatus");
        if (je != null) {
            reading.measurementStatus = je.getAsString();
        }
        // The three boolean flags use getAsBoolean; for a string primitive this is true only when
        // the text equals true, ignoring case.
        je = json.getAsJsonObject().get("isValid");
        if (je != null) {
            reading.isValid = je.getAsBoolean();
        }
        je = json.getAsJsonObject().get("isUploadedWithin24Hours");
        if (je != null) {
            reading.isUploadedWithin24Hours = je.getAsBoolean();
        }
        je = json.getAsJsonObject().get("isBackgroundUpload");
        if (je != null) {
            reading.isBackgroundUpload = je.getAsBoolean();
        }
        // isUploaded is not read from JSON: every reading built here gets true, replacing whatever
        // default the entity has.
        reading.isUploaded = true;
        return reading;
    }

}
