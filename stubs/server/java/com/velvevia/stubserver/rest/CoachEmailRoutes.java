/*
 * Stand-in back end (stubs/server): the member's emails to a coach (a scheduling request that only sends the message),
 * kept per member in the order they came.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonObject;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import java.util.ArrayList;
import java.util.List;

public final class CoachEmailRoutes implements Router.Area {

    @Override
    public void register(Router router) {
        router.member("POST", "/mobile/v1/users/me/coaches/scheduling/requests", this::request);
    }

    private Reply request(Call call) {
        JsonObject body = call.json();
        if (Json.string(body, "subject") == null || Json.string(body, "message") == null
                || Json.string(body, "message").isBlank()) {
            return Reply.error(400, "invalid_request", "A subject and a message are required");
        }
        body.addProperty("sendMsgOnly", Boolean.parseBoolean(call.query("sendMsgOnly")));
        List<JsonObject> emails = emails(call.member);
        synchronized (emails) {
            emails.add(body);
        }
        return Reply.status(201);
    }

    /** The emails the member has sent to a coach. */
    public static List<JsonObject> emails(Member member) {
        return member.data("coaching.emails", ArrayList::new);
    }
}
