/*
 * Turns a JSON object with optional veryLow, low, high and veryHigh integer keys into a
 * BGTargetRange through its setters.
 */
package com.velvevia.ccm.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.velvevia.ccm.bg.BGTargetRange;

import java.lang.reflect.Type;

public class BGTargetsDeserializer implements JsonDeserializer<BGTargetRange> {

    @Override
    public BGTargetRange deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Thresholds absent from the JSON are never set, so they keep whatever the BGTargetRange
        // constructor gives them. No ordering between the four values is checked here.
        BGTargetRange targetRange = new BGTargetRange();
        JsonElement je = json.getAsJsonObject().get("veryLow");
        if (je != null) {
            targetRange.setVeryLowThreshold(je.getAsInt());

        }
        je = json.getAsJsonObject().get("low");
        if (je != null) {
            targetRange.setLowThreshold(je.getAsInt());

        }
        je = json.getAsJsonObject().get("high");
        if (je != null) {
            targetRange.setHighThreshold(je.getAsInt());

        }
        je = json.getAsJsonObject().get("veryHigh");
        if (je != null) {
            targetRange.setVeryHighThreshold(je.getAsInt());

        }
        return targetRange;
    }

}
