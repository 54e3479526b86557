/*
 * Stand-in back end (stubs/server): the member's weight readings (as a scale would send them, through the app's test
 * upload), their irregular marks, the weight changes over 7, 30 and 90 days computed from the regular readings, and
 * the goal weight: the one the member sets, else a suggested one, 5% below the latest regular reading. A goal set is
 * reached by the first regular reading after it that is at the goal or past it (on the far side from the reading before),
 * whose id the goal then carries as weightReadingId.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class WeightRoutes implements Router.Area {
    private static final AtomicLong ids = new AtomicLong(5000);
    private static final double POUNDS_PER_KG = 2.2046226218;

    @Override
    public void register(Router router) {
        router.member("POST", "/mobile/v1/users/me/readings/weight/test", this::upload);
        router.member("GET", "/mobile/v1/users/me/readings/weight", this::list);
        router.member("GET", "/mobile/v1/users/me/readings/weight/stats", this::stats);
        router.member("PATCH", "/mobile/v1/users/me/readings/weight/{id}", this::mark);
        router.member("GET", "/mobile/v1/users/me/weight/target", this::target);
        router.member("POST", "/mobile/v1/users/me/weight/target", this::setTarget);
    }

    /** The member's readings as the server keeps them: id, normalizedWeightLb, measurementTime, provider, isIrregular. */
    public static List<JsonObject> readings(Member member) {
        return member.data("weight.readings", ArrayList::new);
    }

    /** Adds a reading as a scale's upload would: {weight: {weight, weightUnit}, measurementTime, provider}. */
    public static JsonObject add(Member member, JsonObject sent) {
        JsonObject weight = sent.getAsJsonObject("weight");
        if (weight == null || !weight.has("weight")) return null;
        double pounds = pounds(weight);
        String time = Json.string(sent, "measurementTime");
        JsonObject reading = Json.obj("id", ids.incrementAndGet(), "normalizedWeightLb", pounds,
                "measurementTime", time == null ? OffsetDateTime.now().toString() : time,
                "provider", Json.string(sent, "provider") == null ? "UNKNOWN" : Json.string(sent, "provider"),
                "isIrregular", false);
        List<JsonObject> before = regular(member);
        List<JsonObject> readings = readings(member);
        synchronized (readings) {
            readings.add(reading);
        }
        JsonObject self = member.data("weight.target", JsonObject::new);
        synchronized (self) {
            if (self.has("target") && !self.has("weightReadingId")) {
                double goal = self.getAsJsonObject("target").get("weight").getAsDouble();
                double last = before.isEmpty() ? pounds : weight(before.get(before.size() - 1));
                if (pounds == goal || (last - goal) * (pounds - goal) < 0) {
                    self.add("weightReadingId", reading.get("id"));
                }
            }
        }
        return reading;
    }

    private Reply upload(Call call) {
        return add(call.member, call.json()) == null ? Reply.error(400, "invalid_weight", "a weight is required")
                : Reply.status(201);
    }

    private Reply list(Call call) {
        OffsetDateTime start = call.query("start") == null ? null : time(call.query("start"));
        int offset = call.query("offset") == null ? 0 : Integer.parseInt(call.query("offset"));
        int count = call.query("count") == null ? Integer.MAX_VALUE : Integer.parseInt(call.query("count"));
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject reading : sorted(call.member)) {
            if (start == null || !time(Json.string(reading, "measurementTime")).isBefore(start)) page.add(reading);
        }
        page = page.subList(Math.min(offset, page.size()), (int) Math.min((long) offset + count, page.size()));
        return Reply.ok(Json.obj("weightReadings", page));
    }

    private Reply mark(Call call) {
        JsonObject body = call.json();
        if (!body.has("isIrregular")) return Reply.error(400, "invalid_request", "isIrregular is required");
        List<JsonObject> readings = readings(call.member);
        synchronized (readings) {
            for (JsonObject reading : readings) {
                if (Json.string(reading, "id").equals(call.param("id"))) {
                    reading.addProperty("isIrregular", body.get("isIrregular").getAsBoolean());
                    return Reply.status(204);
                }
            }
        }
        return Reply.error(404, "not_found", "no such reading");
    }

    /** The change of weight (lb) from the first to the last regular reading in each span; null under two readings. */
    private Reply stats(Call call) {
        List<JsonObject> regular = regular(call.member);
        JsonArray stats = new JsonArray();
        OffsetDateTime now = OffsetDateTime.now();
        for (int days : new int[] {7, 30, 90}) {
            List<JsonObject> inSpan = new ArrayList<>();
            for (JsonObject reading : regular) {
                if (!time(Json.string(reading, "measurementTime")).isBefore(now.minusDays(days))) inSpan.add(reading);
            }
            Double change = inSpan.size() < 2 ? null
                    : weight(inSpan.get(inSpan.size() - 1)) - weight(inSpan.get(0));
            stats.add(Json.obj("duration", days, "change", change));
        }
        return Reply.ok(Json.obj("stats", stats));
    }

    private Reply target(Call call) {
        JsonObject target = new JsonObject();
        JsonObject self = call.member.data("weight.target", JsonObject::new);
        synchronized (self) {
            if (self.has("target")) target.add("selfEnteredTarget", self.deepCopy());
        }
        List<JsonObject> regular = regular(call.member);
        if (!regular.isEmpty()) {
            long suggested = Math.round(weight(regular.get(regular.size() - 1)) * 0.95);
            target.add("suggestedTarget", Json.obj("weight", suggested, "weightUnit", "LB"));
        }
        return Reply.ok(target);
    }

    private Reply setTarget(Call call) {
        JsonObject sent = call.json().getAsJsonObject("target");
        if (sent == null || !sent.has("weight") || sent.get("weight").getAsDouble() <= 0) {
            return Reply.error(400, "invalid_target", "a target weight is required");
        }
        JsonObject self = call.member.data("weight.target", JsonObject::new);
        synchronized (self) {
            self.add("target", Json.obj("weight", Math.round(pounds(sent)), "weightUnit", "LB"));
            self.addProperty("created", OffsetDateTime.now().toString());
            self.remove("weightReadingId");
        }
        return Reply.status(201);
    }

    private static List<JsonObject> sorted(Member member) {
        List<JsonObject> readings = readings(member);
        List<JsonObject> copy;
        synchronized (readings) {
            copy = new ArrayList<>();
            for (JsonObject reading : readings) copy.add(reading.deepCopy());
        }
        copy.sort(Comparator.comparing(r -> time(Json.string(r, "measurementTime"))));
        return copy;
    }

    static List<JsonObject> regular(Member member) {
        List<JsonObject> regular = new ArrayList<>();
        for (JsonObject reading : sorted(member)) {
            if (!reading.get("isIrregular").getAsBoolean()) regular.add(reading);
        }
        return regular;
    }

    static double weight(JsonObject reading) {
        return reading.get("normalizedWeightLb").getAsDouble();
    }

    private static double pounds(JsonObject weight) {
        double value = weight.get("weight").getAsDouble();
        return "KG".equals(Json.string(weight, "weightUnit")) ? value * POUNDS_PER_KG : value;
    }

    /** An ISO time; one without an offset (the app's "start") is in this machine's zone. */
    private static OffsetDateTime time(String text) {
        try {
            return OffsetDateTime.parse(text);
        } catch (java.time.format.DateTimeParseException e) {
            return LocalDateTime.parse(text).atZone(ZoneId.systemDefault()).toOffsetDateTime();
        }
    }
}
