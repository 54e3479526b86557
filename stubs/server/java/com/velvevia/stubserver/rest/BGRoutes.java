/*
 * Stand-in back end (stubs/server): the member's blood glucose readings (BGResource): the list from a start time,
 * paged; the targets (data/bg/targets.json); a reading added as a meter would send it; a reading's note; and the
 * test-strip orders. Readings the gRPC BG service receives are stored here too (BGRoutes.add), in the JSON form
 * that the app's BGReadingDeserializer reads.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class BGRoutes implements Router.Area {
    private static final AtomicLong NEXT_ID = new AtomicLong(1000);
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static JsonObject targets;

    @Override
    public void register(Router router) {
        router.member("GET", "/mobile/v1/users/me/readings/bg", this::list);
        router.member("GET", "/mobile/v1/users/me/readings/bg/targets", call -> Reply.ok(targets()));
        router.member("POST", "/mobile/v1/users/me/readings/bg/test", this::test);
        router.member("PATCH", "/mobile/v1/users/me/readings/bg/{readingId}", this::note);
        router.member("POST", "/mobile/v1/users/me/supplies/orders", this::order);
    }

    /** The member's readings, in the order they came. */
    public static List<JsonObject> readings(Member member) {
        return member.data("bg.readings", ArrayList::new);
    }

    /**
     * Stores a reading taken at the instant (epoch seconds) in the member's offset (minutes); tags as the app reads
     * them (source, eat_code, feeling_code, note, partner_device ...). Returns the stored reading.
     */
    public static JsonObject add(Member member, int value, long epochSeconds, int offsetMinutes, JsonObject tags) {
        JsonObject limits = targets().getAsJsonObject("limits");
        tags.addProperty("OOR_low", value < limits.get("OOR_low_limit").getAsInt());
        tags.addProperty("OOR_high", value > limits.get("OOR_high_limit").getAsInt());
        OffsetDateTime at = Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.ofTotalSeconds(offsetMinutes * 60));
        JsonObject reading = Json.obj("id", NEXT_ID.incrementAndGet(), "value", value,
                "timestamp", LOCAL.format(at.toLocalDateTime()), "absoluteTimestamp", at.toString());
        reading.add("tags", tags);
        List<JsonObject> readings = readings(member);
        synchronized (readings) {
            readings.add(reading);
        }
        return reading;
    }

    private Reply list(Call call) {
        String start = call.query("start");
        LocalDateTime from = start == null ? LocalDateTime.MIN : LocalDateTime.parse(start);
        int offset = call.query("offset") == null ? 0 : Integer.parseInt(call.query("offset"));
        int count = call.query("count") == null ? Integer.MAX_VALUE : Integer.parseInt(call.query("count"));
        List<JsonObject> readings = readings(call.member);
        List<JsonObject> page;
        synchronized (readings) {
            page = readings.stream()
                    .filter(r -> !LocalDateTime.parse(r.get("timestamp").getAsString()).isBefore(from))
                    .sorted(Comparator.comparing((JsonObject r) -> r.get("timestamp").getAsString()).reversed())
                    .skip(offset).limit(count).map(JsonObject::deepCopy).toList();
        }
        return Reply.ok(Json.obj("bgs", page));
    }

    private Reply test(Call call) {
        JsonObject body = call.json();
        if (!body.has("value") || !body.has("timestamp")) return Reply.error(400, "invalid_request", "value and timestamp");
        LocalDateTime at = LocalDateTime.parse(body.get("timestamp").getAsString());
        int offset = java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        JsonObject tags = body.has("tags") ? body.getAsJsonObject("tags") : new JsonObject();
        add(call.member, body.get("value").getAsInt(), at.toEpochSecond(ZoneOffset.ofTotalSeconds(offset * 60)), offset, tags);
        return Reply.status(201);
    }

    private Reply note(Call call) {
        long id = Long.parseLong(call.param("readingId"));
        JsonObject tags = call.json().getAsJsonObject("tags");
        if (tags == null || !tags.has("note")) return Reply.error(400, "invalid_request", "tags.note is required");
        List<JsonObject> readings = readings(call.member);
        synchronized (readings) {
            for (JsonObject reading : readings) {
                if (reading.get("id").getAsLong() != id) continue;
                reading.getAsJsonObject("tags").add("note", tags.get("note"));
                return Reply.ok(reading);
            }
        }
        return Reply.error(404, "not_found", "No reading " + id);
    }

    /** One open order at a time: a second order while one is pending is refused with code 101 (pending order). */
    private Reply order(Call call) {
        String type = Json.string(call.json(), "orderType");
        if (type == null) return Reply.error(400, "invalid_request", "orderType is required");
        List<JsonObject> orders = orders(call.member);
        synchronized (orders) {
            if (!orders.isEmpty()) return Reply.json(400, Json.obj("code", "101"));
            orders.add(Json.obj("orderType", type, "placed", Instant.now().toString()));
        }
        return Reply.status(201);
    }

    /** The member's test-strip orders. */
    public static List<JsonObject> orders(Member member) {
        return member.data("bg.orders", ArrayList::new);
    }

    /** The targets answer: ranges and the substitutions just outside the meter's limits. */
    private static synchronized JsonObject targets() {
        if (targets == null) {
            try {
                targets = JsonParser.parseString(Files.readString(StubServer.dataFile("bg/targets.json"))).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: can't read bg/targets.json", e);
            }
            JsonObject limits = targets.getAsJsonObject("limits");
            targets.add("substitutions", Json.obj("OOR_low", limits.get("OOR_low_limit").getAsInt() - 1,
                    "OOR_high", limits.get("OOR_high_limit").getAsInt() + 1));
        }
        return targets;
    }
}
