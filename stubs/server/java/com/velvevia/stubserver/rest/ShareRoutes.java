/*
 * Stand-in back end (stubs/server): the member's report shares. A share names a report type, its start (days before
 * today) and where to send it; each e-mail destination gets the report for that period in the member's outbox, and the
 * shares are kept per member.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class ShareRoutes implements Router.Area {

    @Override
    public void register(Router router) {
        router.member("POST", "/mobile/v1/users/me/shares", this::share);
    }

    private Reply share(Call call) {
        JsonObject body = call.json();
        String type = Json.string(body, "shareType");
        if (type == null || !body.has("start") || !body.has("destinations")
                || body.getAsJsonArray("destinations").isEmpty()) {
            return Reply.error(400, "invalid_request", "A share type, a start and destinations are required");
        }
        for (JsonElement d : body.getAsJsonArray("destinations")) {
            String address = Json.string(d.getAsJsonObject(), "address");
            if (!"EMAIL".equals(Json.string(d.getAsJsonObject(), "channel")) || address == null || !address.contains("@")) {
                return Reply.error(400, "invalid_destination", "Only e-mail addresses can receive a report");
            }
        }
        LocalDate to = LocalDate.now();
        LocalDate from = to.plusDays(body.get("start").getAsInt());
        String name = Json.string(call.member.account, "firstName") + " " + Json.string(call.member.account, "lastName");
        for (JsonElement d : body.getAsJsonArray("destinations")) {
            UserAuthRoutes.outbox(call.member).add("To " + Json.string(d.getAsJsonObject(), "address") + ": " + name
                    + "'s " + type + " report from " + from + " to " + to);
        }
        List<JsonObject> shares = shares(call.member);
        synchronized (shares) {
            shares.add(body);
        }
        return Reply.status(201);
    }

    /** The shares the member has made. */
    public static List<JsonObject> shares(Member member) {
        return member.data("home.shares", ArrayList::new);
    }
}
