/*
 * Stand-in back end (stubs/server): the member's step readings and active minutes. Step records the app sends are
 * kept per member, one per provider, source and start time (a record sent again replaces the earlier one); active
 * minutes one per provider and day.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StepRoutes implements Router.Area {

    @Override
    public void register(Router router) {
        router.member("POST", "/mobile/v1/users/me/readings/steps", this::steps);
        router.member("PUT", "/mobile/v1/users/me/readings/activeMinutes", this::activeMinutes);
    }

    private Reply steps(Call call) {
        JsonArray records = array(call.body);
        if (records == null) return Reply.error(400, "invalid_request", "A list of step records is required");
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            if (!r.has("steps") || Json.string(r, "startTime") == null || Json.string(r, "endTime") == null
                    || Json.string(r, "provider") == null) {
                return Reply.error(400, "invalid_record", "Each record needs steps, a start, an end and a provider");
            }
        }
        Map<String, JsonObject> stored = steps(call.member);
        synchronized (stored) {
            for (JsonElement e : records) {
                JsonObject r = e.getAsJsonObject();
                stored.put(Json.string(r, "provider") + "|" + Json.string(r, "sourceIdentifier") + "|"
                        + Json.string(r, "startTime"), r);
            }
        }
        return Reply.status(201);
    }

    private Reply activeMinutes(Call call) {
        JsonArray days = array(call.body);
        if (days == null) return Reply.error(400, "invalid_request", "A list of active minutes is required");
        Map<String, JsonObject> stored = activeMinutes(call.member);
        synchronized (stored) {
            for (JsonElement e : days) {
                JsonObject day = e.getAsJsonObject();
                if (Json.string(day, "activeDate") == null) {
                    return Reply.error(400, "invalid_record", "Each entry needs its activeDate");
                }
                stored.put(Json.string(day, "provider") + "|" + Json.string(day, "activeDate"), day);
            }
        }
        return Reply.status(204);
    }

    private static JsonArray array(String body) {
        try {
            JsonElement parsed = JsonParser.parseString(body == null ? "" : body);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The member's step records by provider, source and start (synchronize on it to read or change it). */
    public static Map<String, JsonObject> steps(Member member) {
        return member.data("steps.records", LinkedHashMap::new);
    }

    /** The member's active minutes by provider and day. */
    public static Map<String, JsonObject> activeMinutes(Member member) {
        return member.data("steps.activeMinutes", LinkedHashMap::new);
    }
}
