/*
 * Builds a BPStats summary from a JSON object holding an overallStats object and a timeRange
 * object. Within overallStats, the systolicStats, diastolicStats and heartRateStats objects are
 * each read the same way into a fresh BPStatsValue holding avg, highest and lowest. timeRange
 * supplies the start and end times. Any missing object or key is skipped, so the matching BPStats
 * field keeps its default.
 */
package com.velvevia.ccm.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.velvevia.ccm.db.entity.BPStats;
import com.velvevia.ccm.db.entity.BPStatsValue;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class BPStatsDeserializer implements JsonDeserializer<BPStats> {
    @Override
    public BPStats deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BPStats bpStats = new BPStats();
        JsonElement je = json.getAsJsonObject().get("overallStats");
        if (je != null) {
            JsonElement je1 = je.getAsJsonObject().get("systolicStats");
            if(je1 != null) {
                // A new BPStatsValue is made per block, so the three series never share one
                // instance. It is attached even if none of avg, highest or lowest was present.
                BPStatsValue statsValue = new BPStatsValue();
                JsonElement je2 = je1.getAsJsonObject().get("avg");
                if(je2 != null) {
                    // The average is read with getAsDouble, so a fractional mean such as 121.5 is
                    // stored as is; highest and lowest go through getAsInt.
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
                bpStats.systolicStats = statsValue;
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
                bpStats.diastolicStats = statsValue;
            }
            je1 = je.getAsJsonObject().get("heartRateStats");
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
                bpStats.heartRateStats = statsValue;
            }

        }
        // timeRange start and end are parsed with DateTime.parse, so each must be ISO-8601 text; a
        // missing timeRange leaves both times unset.
        je = json.getAsJsonObject().get("timeRange");
        if (je != null) {
            JsonElement je1 = je.getAsJsonObject().get("start");
            if(je1 != null) {
                bpStats.startTime = DateTime.parse(je1.getAsString());
            }
            je1 = je.getAsJsonObject().get("end");
            if(je1 != null) {
                bpStats.endTime = DateTime.parse(je1.getAsString());
            }
        }
        // The result is returned even when neither overallStats nor timeRange was present.
        return bpStats;
    }
}
