/*
 * Stand-in back end (stubs/server): the member's challenges of a data type (data/bp/challenges.json), each with its
 * progress computed from the readings the member has sent: a step is a day with a reading, from the first one on.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The baseline route rereads bp/challenges.json on each call, keeps copies without the "_" key
 * whose challengeDataType equals the body's challengeDataTypes, and builds each status from
 * checkDays, which sorts a copy of the member's BP readings and keeps each date's first; for
 * example, 3 steps with readings on 2 dates gives IN_PROGRESS and a null timeEnd.
 */
public final class ChallengeRoutes implements Router.Area {

    @Override
    public void register(Router router) {
        router.member("POST", "/mobile/v1/users/me/challenges/htn/baseline", this::baseline);
    }

    private Reply baseline(Call call) {
        String type = Json.string(call.json(), "challengeDataTypes");
        if (type == null) return Reply.error(400, "invalid_request", "challengeDataTypes is required");
        JsonArray answer = new JsonArray();
        for (JsonElement element : definitions()) {
            JsonObject challenge = element.getAsJsonObject().deepCopy();
            challenge.remove("_");
            if (!type.equals(Json.string(challenge, "challengeDataType"))) continue;
            List<JsonObject> days = checkDays(call.member, challenge.get("steps").getAsInt());
            int steps = challenge.get("steps").getAsInt();
            JsonObject status = Json.obj("challengeId", challenge.get("id").getAsLong(),
                    "stepsCompleted", days.size(), "substepsCompleted", days.size() * challenge.get("substeps").getAsInt(),
                    "state", days.isEmpty() ? "NOT_STARTED" : days.size() < steps ? "IN_PROGRESS" : "COMPLETED",
                    "timeStart", days.isEmpty() ? null : Json.string(days.get(0), "readingTime"),
                    "timeEnd", days.size() < steps ? null : Json.string(days.get(steps - 1), "readingTime"),
                    "progressMsg", days.size() + " of " + steps + " checks done");
            answer.add(Json.obj("challenge", challenge, "status", status));
        }
        return Reply.ok(answer);
    }

    /** The first reading of each day with a reading, oldest first, at most `steps` of them: the challenge's checks. */
    static List<JsonObject> checkDays(Member member, int steps) {
        List<JsonObject> readings;
        synchronized (BPRoutes.readings(member)) {
            readings = new ArrayList<>(BPRoutes.readings(member));
        }
        readings.sort(Comparator.comparing(BPRoutes::time));
        Map<LocalDate, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject reading : readings) {
            OffsetDateTime time = BPRoutes.time(reading);
            if (days.size() < steps) days.putIfAbsent(time.toLocalDate(), reading);
        }
        return new ArrayList<>(days.values());
    }

    static JsonArray definitions() {
        try {
            return JsonParser.parseString(Files.readString(StubServer.dataFile("bp/challenges.json"))).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
