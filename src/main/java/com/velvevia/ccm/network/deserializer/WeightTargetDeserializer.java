/*
 * Reads a weight target from a JSON object that may hold selfEnteredTarget, suggestedTarget and
 * lowestTarget. A self-entered target wins over a suggested one; when neither is present the
 * result is null and lowestTarget is ignored. Each weight object goes through parseWeightInPounds,
 * which converts it to pounds through WeightSettings, and the result is then truncated to a whole
 * number.
 */
package com.velvevia.ccm.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.velvevia.ccm.db.entity.WeightTarget;
import com.velvevia.ccm.db.entity.WeightUnit;
import com.velvevia.ccm.weightmanagement.WeightSettings;
import com.velvevia.lvmobilitycommons.utils.Logger;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class WeightTargetDeserializer implements JsonDeserializer<WeightTarget> {

    /**
     * Log tag used when the weight unit cannot be parsed.
     */
    public static final String TAG = "com.velvevia.ccm.network.deserializer.WeightTargetDeserializer";

    /**
     * Safely parses a weight json and returns the value in pounds (through WeightSettings.convertToPounds()).
     */
    public final Double parseWeightInPounds(JsonElement jsonElement) {
        // The unit stays null when weightUnit is absent or its text is not a WeightUnit constant
        // name. For an unknown name valueOf throws, the error is logged, and the weight is still
        // converted with a null unit.
        WeightUnit weightUnit = null;
        JsonElement je = jsonElement.getAsJsonObject().get("weightUnit");
        if (je != null) {
            try {
                weightUnit = WeightUnit.valueOf(je.getAsString());
            } catch (Exception e) {
                Logger.e(TAG, "json parsing error", e);
            }
        }
        je = jsonElement.getAsJsonObject().get("weight");
        if (je != null) {
            WeightSettings weightSettings = WeightSettings.INSTANCE;
            // With no weight key the method returns null, and callers then leave the weight field
            // unset.
            return Double.valueOf(weightSettings.convertToPounds(je.getAsDouble(), weightUnit));
        }
        return null;
    }

    @Override
    public WeightTarget deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonElement suggestedTargetJSON = json.getAsJsonObject().get("suggestedTarget");
        JsonElement selfEnteredTargetJSON = json.getAsJsonObject().get("selfEnteredTarget");
        JsonElement lowestTargetJSON = json.getAsJsonObject().get("lowestTarget");
        WeightTarget weightTarget = null;
        // Self-entered targets keep their weight one level deeper under target and also carry a
        // weightReadingId and a created time. Suggested targets are the weight object itself.
        if (selfEnteredTargetJSON != null) {
            weightTarget = new WeightTarget();
            weightTarget.type = WeightTarget.WeightTargetType.selfEnteredTarget;
            JsonElement je = selfEnteredTargetJSON.getAsJsonObject().get("target");
            if (je != null) {
                Double normalizedPounds = parseWeightInPounds(je);
                if (normalizedPounds != null) {
                    // intValue truncates toward zero, so 150.9 pounds is stored as 150.
                    weightTarget.weight = normalizedPounds.intValue();
                }
            }
            je = selfEnteredTargetJSON.getAsJsonObject().get("weightReadingId");
            if (je != null) {
                weightTarget.achievedWeightId = je.getAsLong();
            }

            je = selfEnteredTargetJSON.getAsJsonObject().get("created");
            if (je != null) {
                weightTarget.timestamp = DateTime.parse(je.getAsString());
            }
        } else if (suggestedTargetJSON != null) {
            weightTarget = new WeightTarget();
            weightTarget.type = WeightTarget.WeightTargetType.suggestedTarget;
            Double normalizedPounds = parseWeightInPounds(suggestedTargetJSON);
            if (normalizedPounds != null) {
                weightTarget.weight = normalizedPounds.intValue();
            }
        }

        // lowestTarget only fills in a target already chosen above.
        if (lowestTargetJSON != null && weightTarget != null) {
            Double normalizedPounds = parseWeightInPounds(lowestTargetJSON);
            if (normalizedPounds != null) {
                weightTarget.lowestTarget = normalizedPounds.intValue();
            }
        }
        return weightTarget;
    }
}
