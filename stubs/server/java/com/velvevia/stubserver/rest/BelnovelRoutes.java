/*
 * Stand-in back end (stubs/server): the device SDK's upload API (com.belnovel.mobile.V1ApiService, at the SDK's
 * belnovel_api_url): a record the SDK uploads for the member whose partner token it carries (issued by
 * grpc/PartnerCredentialService) is kept; a glucose record ("diabetes") joins the member's BG readings
 * (rest/BGRoutes), as a meter's reading sent over Bluetooth.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonObject;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class BelnovelRoutes implements Router.Area {

    @Override
    public void register(Router router) {
        router.open("POST", "/belnovel/v1/organizations/{org}/users/{user}/{type}", this::record);
    }

    /** The records the SDK has uploaded for the member. */
    public static List<JsonObject> records(Member member) {
        return member.data("belnovel.records", ArrayList::new);
    }

    private Reply record(Call call) throws IOException {
        Member member = Members.get().check("belnovel", call.headers.getFirst("Authorization"));
        if (member == null) return Reply.error(401, "invalid_token", "A partner token is required");
        if (!StubServer.key("cLibGetVitalSnapOrgId").equals(call.param("org")) || !member.id.equals(call.param("user"))) {
            return Reply.error(403, "forbidden", "Not this member's organization or user");
        }
        JsonObject record = call.json().getAsJsonObject("record");
        if (record == null || !call.param("type").equals(Json.string(record, "type"))) {
            return Reply.error(400, "invalid_request", "A record of the path's type is required");
        }
        record.addProperty("id", UUID.randomUUID().toString());
        if ("diabetes".equals(call.param("type"))) {
            if (!record.has("blood_glucose")) return Reply.error(400, "invalid_request", "blood_glucose is required");
            Date taken = Json.GSON.fromJson(record.get("timestamp"), Date.class);
            String offset = Json.string(record, "utc_offset");
            int minutes = offset == null ? 0 : ZoneOffset.of(offset).getTotalSeconds() / 60;
            JsonObject tags = Json.obj("source", 3, "entry_type", 3, "is_control", false);
            String meter = Json.string(record, "source_peripheral");
            if (meter != null) tags.add("partner_device", Json.obj("device_id", meter, "brand", meter, "model", meter));
            BGRoutes.add(member, Math.round(record.get("blood_glucose").getAsFloat()),
                    (taken == null ? Instant.now() : taken.toInstant()).getEpochSecond(), minutes, tags);
        }
        List<JsonObject> records = records(member);
        synchronized (records) {
            records.add(record);
        }
        return Reply.ok(Json.obj("record", record));
    }
}
