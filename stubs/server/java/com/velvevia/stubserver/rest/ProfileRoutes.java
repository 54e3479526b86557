/*
 * Stand-in back end (stubs/server): the member's health profile (the answers the profile screen shows: the height the
 * account gives, the weight of the member's latest regular reading, else the account's) and the member's public
 * partner id, by which the coaching site knows the member (the coach session page).
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public final class ProfileRoutes implements Router.Area {

    @Override
    public void register(Router router) {
        router.member("GET", "/mobile/v1/users/me/info/health", this::health);
        router.member("POST", "/mobile/v1/users/me/partners/{partner}", this::partner);
    }

    /** The app's list of {id, value}: "height" in inches and "weight" in pounds, each only when known. */
    private Reply health(Call call) {
        JsonObject account = call.member.account;
        JsonArray answers = new JsonArray();
        if (account.has("heightInches")) answers.add(Json.obj("id", "height", "value", account.get("heightInches")));
        List<JsonObject> readings = WeightRoutes.regular(call.member);
        Double pounds = account.has("weightPounds") ? account.get("weightPounds").getAsDouble() : null;
        if (!readings.isEmpty()) pounds = WeightRoutes.weight(readings.get(readings.size() - 1));
        if (pounds != null) answers.add(Json.obj("id", "weight", "value", String.valueOf(Math.round(pounds))));
        return Reply.ok(answers);
    }

    private Reply partner(Call call) {
        return Reply.ok(Json.obj("uuid", partnerId(call.member, call.param("partner"))));
    }

    /** The member's id at the partner: the same for each member and partner, and different for every other. */
    public static String partnerId(Member member, String partner) {
        String key = partner + ":" + member.id;
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
