/*
 * Stand-in back end (stubs/server): the member's blood-pressure readings. It keeps each reading the app uploads (one
 * or a batch), answers each with a message for the reading's range, and computes the stats the app syncs (the
 * readings, their messages, and the 7-, 30- and 90-day averages, highs and lows) from what it holds. Readings of an
 * HT900 (a cellular cuff) come from the cuff's own cloud, not from the app (fromCuffCloud).
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.ToIntFunction;

public final class BPRoutes implements Router.Area {
    private static final AtomicLong ids = new AtomicLong(1000);

    @Override
    public void register(Router router) {
        router.member("POST", "/mobile/v1/users/me/readings/bp", this::postOne);
        router.member("POST", "/mobile/v1/users/me/readings/bp/batch", this::postBatch);
        router.member("GET", "/mobile/v1/users/me/readings/bp/stats", this::stats);
    }

    /** The member's readings as the server stores them, oldest first. */
    public static List<JsonObject> readings(Member member) {
        return member.data("bp.readings", ArrayList::new);
    }

    /**
     * The HT900's cloud: the cuff sends each reading it takes over its own cellular link to its maker's cloud, which
     * hands it to this server for the member the cuff was shipped to (DeviceRoutes); the app gets it at its next sync.
     * Nothing is stored (false) when the member's current blood-pressure monitor is not an HT900 or HT945.
     */
    public static boolean fromCuffCloud(Member member, int systolic, int diastolic, int heartRate, OffsetDateTime taken) {
        boolean shipped = false;
        JsonArray groups = DeviceRoutes.groups(member);
        synchronized (groups) {
            for (JsonElement group : groups) {
                for (JsonElement grouping : group.getAsJsonObject().getAsJsonArray("deviceGroupings")) {
                    JsonObject device = grouping.getAsJsonObject();
                    String bundle = Json.string(device.getAsJsonObject("current"), "bundleType");
                    shipped |= "BP_MONITOR".equals(Json.string(device, "readingCategory"))
                            && ("HT900".equals(bundle) || "HT945".equals(bundle));
                }
            }
        }
        return shipped && store(member, Json.obj("systolic", systolic, "diastolic", diastolic, "heartRate", heartRate,
                "readingTime", taken.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "deviceMacAddr", "")) != null;
    }

    private Reply postOne(Call call) {
        JsonObject response = store(call.member, call.json());
        return response == null ? Reply.error(400, "invalid_reading", "systolic, diastolic and readingTime are required")
                : Reply.ok(response);
    }

    private Reply postBatch(Call call) {
        JsonElement body = JsonParser.parseString(call.body);
        if (!body.isJsonArray() || body.getAsJsonArray().isEmpty()) {
            return Reply.error(400, "invalid_reading", "a list of readings is required");
        }
        JsonArray responses = new JsonArray();
        JsonObject latest = null;
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject response = store(call.member, element.getAsJsonObject());
            if (response == null) return Reply.error(400, "invalid_reading", "systolic, diastolic and readingTime are required");
            responses.add(response);
            if (latest == null || time(response.getAsJsonObject("bpReading")).isAfter(time(latest.getAsJsonObject("bpReading")))) {
                latest = response;
            }
        }
        // The suggested response is the one for the newest reading of the batch.
        return Reply.ok(Json.obj("responses", responses, "suggestedResponse", latest));
    }

    private static JsonObject store(Member member, JsonObject sent) {
        if (!sent.has("systolic") || !sent.has("diastolic") || Json.string(sent, "readingTime") == null) return null;
        int systolic = sent.get("systolic").getAsInt();
        int diastolic = sent.get("diastolic").getAsInt();
        JsonObject reading = sent.deepCopy();
        long id = ids.incrementAndGet();
        reading.addProperty("id", id);
        reading.addProperty("meanArterial", Math.round((systolic + 2f * diastolic) / 3f));
        reading.addProperty("isValid", systolic > diastolic && systolic < 300 && diastolic > 20);
        OffsetDateTime now = OffsetDateTime.now();
        reading.addProperty("phoneConnectionTime", now.toString());
        reading.addProperty("isUploadedWithin24Hours", !time(reading).isBefore(now.minusHours(24)));
        List<JsonObject> readings = readings(member);
        synchronized (readings) {
            readings.add(reading);
        }
        return Json.obj("response", message(reading), "bpReading", reading);
    }

    /** The message for a reading: its range by the usual adult thresholds, and what to do next. */
    static JsonObject message(JsonObject reading) {
        int systolic = reading.get("systolic").getAsInt();
        int diastolic = reading.get("diastolic").getAsInt();
        String acknowledgement;
        String tip;
        if (systolic >= 180 || diastolic >= 120) {
            acknowledgement = "Your blood pressure is very high.";
            tip = "Rest for five minutes and check again. If it stays this high, call your doctor right away.";
        } else if (systolic >= 140 || diastolic >= 90) {
            acknowledgement = "Your blood pressure is high.";
            tip = "Keep checking at the same time each day and share your readings with your doctor.";
        } else if (systolic >= 130 || diastolic >= 80) {
            acknowledgement = "Your blood pressure is slightly high.";
            tip = "Less salt and a daily walk can help bring it down.";
        } else if (systolic >= 120) {
            acknowledgement = "Your blood pressure is elevated.";
            tip = "Keep up healthy habits and check again tomorrow.";
        } else {
            acknowledgement = "Your blood pressure is in the normal range.";
            tip = "Great job. Keep checking regularly.";
        }
        return Json.obj("readingId", reading.get("id").getAsLong(), "acknowledgement", acknowledgement, "tip", tip);
    }

    private Reply stats(Call call) {
        List<JsonObject> readings;
        synchronized (readings(call.member)) {
            readings = new ArrayList<>(readings(call.member));
        }
        JsonArray messages = new JsonArray();
        for (JsonObject reading : readings) messages.add(message(reading));
        OffsetDateTime now = OffsetDateTime.now();
        return Reply.ok(Json.obj(
                "readings", readings,
                "messages", messages,
                "weeklyStats", span(readings, now, 7),
                "monthlyStats", span(readings, now, 30),
                "ninetyDayStats", span(readings, now, 90),
                "challengeStats", reveals(call.member)));
    }

    /**
     * The result of each finished BP challenge (ChallengeRoutes): its checks, their averages, highs and lows, how many
     * were in range (under 140/90), the highest and lowest check, and whether the average is in range.
     */
    private static JsonArray reveals(Member member) {
        JsonArray reveals = new JsonArray();
        for (com.google.gson.JsonElement element : ChallengeRoutes.definitions()) {
            JsonObject challenge = element.getAsJsonObject();
            if (!"BP".equals(Json.string(challenge, "challengeDataType"))) continue;
            List<JsonObject> checks = ChallengeRoutes.checkDays(member, challenge.get("steps").getAsInt());
            if (checks.size() < challenge.get("steps").getAsInt()) continue;
            JsonObject systolic = value(checks, r -> r.get("systolic").getAsInt());
            JsonObject diastolic = value(checks, r -> r.get("diastolic").getAsInt());
            int inRange = 0;
            JsonObject max = checks.get(0);
            JsonObject min = checks.get(0);
            for (JsonObject check : checks) {
                if (check.get("systolic").getAsInt() < 140 && check.get("diastolic").getAsInt() < 90) inRange++;
                if (check.get("systolic").getAsInt() > max.get("systolic").getAsInt()) max = check;
                if (check.get("systolic").getAsInt() < min.get("systolic").getAsInt()) min = check;
            }
            boolean controlled = systolic.get("avg").getAsDouble() < 140 && diastolic.get("avg").getAsDouble() < 90;
            reveals.add(Json.obj("challengeId", challenge.get("id").getAsLong(),
                    "endingMessage", controlled ? "Your average blood pressure is in range." : "Your average blood pressure is high.",
                    "isControlled", controlled,
                    "overallStats", Json.obj("systolicStats", systolic, "diastolicStats", diastolic),
                    "bps", checks,
                    "countsBPInRange", inRange, "countsBPOutRange", checks.size() - inRange,
                    "maximumReading", Json.obj("systolic", max.get("systolic"), "diastolic", max.get("diastolic")),
                    "minimumReading", Json.obj("systolic", min.get("systolic"), "diastolic", min.get("diastolic"))));
        }
        return reveals;
    }

    /** The stats of the readings of the last `days` days: none when there are no readings in it. */
    private static JsonArray span(List<JsonObject> readings, OffsetDateTime now, int days) {
        OffsetDateTime start = now.minusDays(days);
        List<JsonObject> inSpan = new ArrayList<>();
        for (JsonObject reading : readings) {
            if (!time(reading).isBefore(start) && !time(reading).isAfter(now)) inSpan.add(reading);
        }
        JsonArray stats = new JsonArray();
        if (inSpan.isEmpty()) return stats;
        JsonObject overall = Json.obj(
                "systolicStats", value(inSpan, r -> r.get("systolic").getAsInt()),
                "diastolicStats", value(inSpan, r -> r.get("diastolic").getAsInt()),
                "heartRateStats", value(inSpan, r -> r.has("heartRate") ? r.get("heartRate").getAsInt() : 0));
        stats.add(Json.obj("overallStats", overall,
                "timeRange", Json.obj("start", start.toString(), "end", now.toString())));
        return stats;
    }

    private static JsonObject value(List<JsonObject> readings, ToIntFunction<JsonObject> field) {
        int highest = Integer.MIN_VALUE;
        int lowest = Integer.MAX_VALUE;
        double sum = 0;
        for (JsonObject reading : readings) {
            int v = field.applyAsInt(reading);
            highest = Math.max(highest, v);
            lowest = Math.min(lowest, v);
            sum += v;
        }
        return Json.obj("avg", sum / readings.size(), "highest", highest, "lowest", lowest);
    }

    static OffsetDateTime time(JsonObject reading) {
        return OffsetDateTime.parse(Json.string(reading, "readingTime"));
    }
}
