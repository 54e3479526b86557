/*
 * Assembles an HTNChallengeReveal from one JSON object. Scalar keys such as challengeId,
 * endingMessage and the in-range and out-of-range counts are copied directly. overallStats yields
 * systolic and diastolic BPStatsValue summaries, and maximumReading and minimumReading become
 * small Reading objects. The bps array is turned into baseline BPReading objects by handing it
 * back to Gson through the deserialization context, so they are built by whatever adapter the
 * calling Gson has for BPReading. Every key is optional and skipped when absent.
 */
package com.velvevia.ccm.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.velvevia.ccm.db.entity.BPReading;
import com.velvevia.ccm.db.entity.BPStatsValue;
import com.velvevia.ccm.db.entity.HTNChallengeReveal;

import java.lang.reflect.Type;
import java.util.List;

public class HTNChallengeRevealDeserializer implements JsonDeserializer<HTNChallengeReveal> {
    @Override
    public HTNChallengeReveal deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        HTNChallengeReveal htnChallengeReveal = new HTNChallengeReveal();
        JsonElement jsonElement = json.getAsJsonObject().get("challengeId");
        if(jsonElement != null) {
            htnChallengeReveal.challengeId = jsonElement.getAsLong();
        }
        jsonElement = json.getAsJsonObject().get("endingMessage");
        if(jsonElement != null) {
            htnChallengeReveal.endingMessage = jsonElement.getAsString();
        }
        jsonElement = json.getAsJsonObject().get("isControlled");
        if(jsonElement != null) {
            htnChallengeReveal.isControlled = jsonElement.getAsBoolean();
        }

        // Only systolicStats and diastolicStats are read here; a heartRateStats key in
        // overallStats is ignored. Each present block gets its own BPStatsValue.
        JsonElement je = json.getAsJsonObject().get("overallStats");
        if (je != null) {
            JsonElement je1 = je.getAsJsonObject().get("systolicStats");
            if(je1 != null) {
                BPStatsValue statsValue = new BPStatsValue();
                JsonElement je2 = je1.getAsJsonObject().get("avg");
                if(je2 != null) {
                    statsValue.average = je2.getAsDouble();
                }
                je2 = je1.getAsJsonObject().get("highest");
                if(je2 != null) {
                    statsValue.highest = je2.getAsInt();
                }
                je2 = je1.getAsJsonObject().get("lowest");
                if(je2 != null) {
                    statsValue.lowest = je2.getAsInt();
                }
                htnChallengeReveal.systolicStats = statsValue;
            }
            je1 = je.getAsJsonObject().get("diastolicStats");
            if(je1 != null) {
                BPStatsValue statsValue = new BPStatsValue();
                JsonElement je2 = je1.getAsJsonObject().get("avg");
                if(je2 != null) {
                    statsValue.average = je2.getAsDouble();
                }
                je2 = je1.getAsJsonObject().get("highest");
                if(je2 != null) {
                    statsValue.highest = je2.getAsInt();
                }
                je2 = je1.getAsJsonObject().get("lowest");
                if(je2 != null) {
                    statsValue.lowest = je2.getAsInt();
                }
                htnChallengeReveal.diastolicStats = statsValue;
            }
        }
        JsonElement bpsJsonElement = json.getAsJsonObject().get("bps");
        if (bpsJsonElement != null) {
            // The anonymous TypeToken subclass keeps the generic List<BPReading> type at runtime
            // so Gson knows the element type. An explicit JSON null for bps yields null instead of
            // a list.
            List<BPReading> bpReadings = context.deserialize(bpsJsonElement, new TypeToken<List<BPReading>>() {
            }.getType());
            if (bpReadings != null) {
                // Every reading from bps is flagged as a baseline check after parsing, so this
                // flag does not depend on the JSON.
                for (BPReading bpReading : bpReadings) {
                    bpReading.isBaselineCheck = true;
                }
            }
            // baselineReadings is assigned even when the result is null; an empty array gives an
            // empty list.
            htnChallengeReveal.baselineReadings = bpReadings;
        }
        // The in-range and out-of-range counts are read separately; nothing here checks that they
        // sum to the size of bps.
        jsonElement = json.getAsJsonObject().get("countsBPInRange");
        if(jsonElement != null) {
            htnChallengeReveal.countsBPInRange = jsonElement.getAsInt();
        }
        jsonElement = json.getAsJsonObject().get("countsBPOutRange");
        if(jsonElement != null) {
            htnChallengeReveal.countsBPOutRange = jsonElement.getAsInt();
        }

        // maximumReading and minimumReading each become a new Reading with only systolic and
        // diastolic copied. A present object with neither key gives a Reading with default values.
        jsonElement = json.getAsJsonObject().get("maximumReading");
        if(jsonElement != null) {
            HTNChallengeReveal.Reading maxReading = new HTNChallengeReveal.Reading();
            JsonElement jsonElement1 = jsonElement.getAsJsonObject().get("systolic");
            if(jsonElement1 != null) {
                maxReading.systolic = jsonElement1.getAsInt();
            }
            jsonElement1 = jsonElement.getAsJsonObject().get("diastolic");
            if(jsonElement1 != null) {
                maxReading.diastolic = jsonElement1.getAsInt();
            }

            htnChallengeReveal.maxReading = maxReading;
        }


        jsonElement = json.getAsJsonObject().get("minimumReading");
        if(jsonElement != null) {
            HTNChallengeReveal.Reading minReading = new HTNChallengeReveal.Reading();
            JsonElement jsonElement1 = jsonElement.getAsJsonObject().get("systolic");
            if(jsonElement1 != null) {
                minReading.systolic = jsonElement1.getAsInt();
            }
            jsonElement1 = jsonElement.getAsJsonObject().get("diastolic");
            if(jsonElement1 != null) {
                minReading.diastolic = jsonElement1.getAsInt();
            }

            htnChallengeReveal.minReding = minReading;
        }
        // Returned as built, so an empty object gives a reveal holding only defaults.
        return htnChallengeReveal;
    }
}
