/*
 * Stand-in back end (stubs/server): the devices shipped to the member, grouped by program (data/bp/devices.json),
 * as the device service lists them; a member can be shipped another device while the server runs (ship).
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public final class DeviceRoutes implements Router.Area {

    @Override
    public void register(Router router) {
        router.member("GET", "/mobile/{version}/users/me/devices", this::list);
    }

    /** The member's program groups, seeded from data/bp/devices.json on first use. */
    public static JsonArray groups(Member member) {
        return member.data("devices.groups", () -> {
            try {
                JsonObject all = JsonParser.parseString(Files.readString(StubServer.dataFile("bp/devices.json")))
                        .getAsJsonObject();
                return all.has(member.email()) ? all.getAsJsonArray(member.email()).deepCopy() : new JsonArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Makes the device the member's current one of its category in the program (as a new shipment does). */
    public static void ship(Member member, String program, String category, String bundle) {
        JsonArray groups = groups(member);
        synchronized (groups) {
            JsonObject group = null;
            for (int i = 0; i < groups.size(); i++) {
                if (program.equals(Json.string(groups.get(i).getAsJsonObject(), "program"))) group = groups.get(i).getAsJsonObject();
            }
            if (group == null) {
                group = Json.obj("program", program, "deviceGroupings", new JsonArray());
                groups.add(group);
            }
            JsonArray groupings = group.getAsJsonArray("deviceGroupings");
            for (int i = groupings.size() - 1; i >= 0; i--) {
                if (category.equals(Json.string(groupings.get(i).getAsJsonObject(), "readingCategory"))) groupings.remove(i);
            }
            groupings.add(Json.obj("readingCategory", category, "current", Json.obj("bundleType", bundle, "bundleFamily", bundle)));
        }
    }

    private Reply list(Call call) {
        if (!"v2".equals(call.param("version"))) return Reply.error(404, "not_found", "no such API version");
        JsonArray groups = groups(call.member);
        synchronized (groups) {
            return Reply.ok(Json.obj("deviceGroupsByPrograms", groups.deepCopy()));
        }
    }
}
