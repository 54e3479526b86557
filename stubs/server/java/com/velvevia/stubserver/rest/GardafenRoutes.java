/*
 * Stand-in back end (stubs/server): the virtual-care SDK's screen server (com.gardafen.members.sdk.api.GardafenAPI,
 * base URL tas_base_url). Every call must carry the SDK's API key (header Gardafen-API-Request-Token, the stand-in
 * key cLibGetTdocSDKAPIKey of stubs/native/keys.properties); member calls also the SDK session token
 * ("Authorization: Bearer <jwt>") that authentication/token_login issues for an SDK login token. An SDK login
 * token is a token of kind "gardafen.sso" (Members.issue), which the app's side hands out (sdkLoginToken).
 * Screens are data files, data/gardafen/screens/<path after /screens/, "/" as "_">.json ({"screens": [...]});
 * in them ${name} takes a value of the member, of the request or of the listed item, and a field with
 * "repeat": "consults" | "messages" | "rooms" | "chat" | "consenters" stands once for each of the member's items.
 * Members' SDK profiles (ids, registration) and the display settings are in data/gardafen/members.json. Consults,
 * message rooms, push tokens and the video visit logs are kept per member as the SDK sends them.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GardafenRoutes implements Router.Area {
    /** Lifetime of an SDK session token, seconds (the SDK refreshes it every 25 minutes). */
    static final int JWT_SECONDS = 1800;
    private static final Pattern VAR = Pattern.compile("\\$\\{([a-z_]+)}");
    private static final AtomicInteger NEXT_ID = new AtomicInteger(5000);

    private final Members members = Members.get();
    private final JsonObject profiles = read("gardafen/members.json");
    private final String apiKey = apiKey();

    /** A handler that gets the SDK member of the session token (null on routes that take none). */
    interface SdkHandler {
        Reply handle(Call call, Member member, JsonObject params) throws Exception;
    }

    @Override
    public void register(Router router) {
        route(router, "POST", "/authentication/token_login", false, this::tokenLogin);
        route(router, "POST", "/authentication/token_refresh", true, this::tokenRefresh);
        route(router, "DELETE", "/authentication/logout", true, this::logout);
        route(router, "POST", "/screens/sdk/registration", false, this::registration);
        route(router, "POST", "/settings", false, (c, m, p) -> Reply.ok(read("gardafen/settings.json")));
        route(router, "POST", "/screens/background_download", false, (c, m, p) -> screens("background_download", m, p));
        route(router, "POST", "/screens/request_consult/new", true, this::requestConsult);
        route(router, "POST", "/screens/sdk/message_center/message_room", true, this::messageRoom);
        for (String pattern : new String[] {"/screens/{a}", "/screens/{a}/{b}", "/screens/{a}/{b}/{c}"}) {
            route(router, "POST", pattern, true, (c, m, p) -> screens(c.path.replaceAll("^/*screens/", ""), m, p));
        }
        route(router, "GET", "/members_consultations", true, (c, m, p) -> Reply.ok(listed(m)));
        route(router, "GET", "/cancel_consult", true, this::cancelConsult);
        route(router, "POST", "/consult_status", true, this::consultStatus);
        route(router, "GET", "/members_messages", true, this::messages);
        route(router, "GET", "/sdk/messages/message_rooms", true, this::messageRooms);
        route(router, "POST", "/sdk/messages/message_rooms/{id}/messages", true, this::sendMessage);
        route(router, "POST", "/push/register", false, this::pushRegister);
        route(router, "POST", "/campaigns", true, (c, m, p) -> Reply.ok(Json.obj("campaigns", campaigns(null))));
        route(router, "POST", "/geofences", true, (c, m, p) -> Reply.ok(Json.obj("geofences", campaigns(Json.string(p, "campaign")))));
        route(router, "GET", "/sdk/velvevia_sso_url", true, this::ssoUrl);
        for (String path : new String[] {"/video/log", "/api/v2/conference_stats"}) {
            route(router, "POST", path, false, this::track);
        }
    }

    /** Adds a route that checks the SDK's API key and, when member is true, its session token. */
    void route(Router router, String method, String path, boolean member, SdkHandler handler) {
        router.open(method, path, call -> {
            if (!apiKey.equals(call.headers.getFirst("Gardafen-API-Request-Token"))) {
                return Reply.error(401, "Invalid API key.", "Gardafen-API-Request-Token");
            }
            Member caller = session(call);
            if (member && caller == null) return Reply.error(401, "Login Expired.", "Authorization");
            String type = call.headers.getFirst("Content-Type");
            JsonObject params = type != null && type.startsWith("multipart/") ? new JsonObject() : call.json();
            call.query.forEach(params::addProperty);
            return handler.handle(call, caller, params);
        });
    }

    private Member session(Call call) {
        for (String value : call.headers.getOrDefault("Authorization", List.of())) {
            if (!value.startsWith("Bearer ")) continue;
            Member member = members.check("gardafen.jwt", value.substring(7).trim());
            if (member != null) return member;
        }
        return null;
    }

    // Sign-in

    private Reply tokenLogin(Call call, Member ignored, JsonObject params) {
        Member member = members.check("gardafen.sso", Json.string(params, "sso_token"));
        if (member == null) return Reply.ok(Json.obj("valid", false, "registered", false));
        if (!registered(member)) return Reply.ok(Json.obj("valid", true, "registered", false));
        JsonObject settings = profiles.getAsJsonObject("settings");
        JsonObject reply = Json.obj("valid", true, "registered", true, "authentication", authentication(member),
                "member", memberJson(member));
        settings.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
        return Reply.ok(reply);
    }

    private Reply tokenRefresh(Call call, Member member, JsonObject params) {
        revokeSession(call);
        return Reply.ok(Json.obj("authentication", authentication(member)));
    }

    private Reply logout(Call call, Member member, JsonObject params) {
        revokeSession(call);
        return Reply.ok(new JsonObject());
    }

    private void revokeSession(Call call) {
        for (String value : call.headers.getOrDefault("Authorization", List.of())) {
            if (value.startsWith("Bearer ")) members.revoke(value.substring(7).trim());
        }
    }

    /**
     * Registration: the member who brings a valid login token gets the registration screens, whose hidden fields hold
     * a registration token that the SDK sends on through the flow; the member is registered when the registration
     * completes (GardafenCareRoutes: "All set", or the first sign-in).
     */
    private Reply registration(Call call, Member ignored, JsonObject params) throws IOException {
        Member member = members.check("gardafen.sso", Json.string(params, "sso_token"));
        if (member == null) return Reply.error(401, "The authentication token passed is not valid.", "sso_token");
        params.addProperty("registration_token", members.issue("gardafen.registration", member, JWT_SECONDS));
        return screens("sdk/registration", member, params);
    }

    JsonObject authentication(Member member) {
        JsonObject profile = profile(member);
        return Json.obj("jwt_token", members.issue("gardafen.jwt", member, JWT_SECONDS), "domain", "Member",
                "domain_id", profile.get("member_id").getAsInt(), "person_id", profile.get("person_id").getAsInt());
    }

    boolean registered(Member member) {
        JsonElement seed = profile(member).get("registered");
        return member.data("gardafen.registered", () -> new boolean[] {seed != null && seed.getAsBoolean()})[0];
    }

    private JsonObject profile(Member member) {
        JsonObject profile = profiles.getAsJsonObject("members").getAsJsonObject(member.id);
        if (profile == null) throw new IllegalStateException("no SDK profile for " + member.id);
        return profile;
    }

    JsonObject memberJson(Member member) {
        return Json.obj("member_id", profile(member).get("member_id").getAsInt(),
                "first_name", Json.string(member.account, "firstName"), "last_name", Json.string(member.account, "lastName"));
    }

    // Screens

    /** The screens of data/gardafen/screens/<name>.json, filled in for the member and the request. */
    Reply screens(String name, Member member, JsonObject params) throws IOException {
        Path file = StubServer.dataFile("gardafen/screens/" + name.replace('/', '_') + ".json");
        if (!Files.isRegularFile(file)) return Reply.error(404, "Record not found.", name);
        Map<String, String> vars = new HashMap<>();
        if (member != null) vars.putAll(member.data(GardafenCareRoutes.FIELDS, HashMap::new)); // fields the member saved
        params.entrySet().forEach(e -> vars.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : ""));
        if (member != null) {
            memberJson(member).entrySet().forEach(e -> vars.put(e.getKey(), e.getValue().getAsString()));
            JsonObject consult = consult(member, vars.get("consult_id"));
            if (consult != null) vars.putAll(flat(consult));
        }
        JsonObject reply = fill(JsonParser.parseString(Files.readString(file)), vars, member).getAsJsonObject();
        if (member != null) reply.add("response_data", Json.obj("member", memberJson(member)));
        return Reply.ok(reply);
    }

    private JsonElement fill(JsonElement element, Map<String, String> vars, Member member) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = VAR.matcher(element.getAsString());
            StringBuilder out = new StringBuilder();
            while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(vars.getOrDefault(m.group(1), "")));
            return new JsonPrimitive(m.appendTail(out).toString());
        }
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                String repeat = item.isJsonObject() ? Json.string(item.getAsJsonObject(), "repeat") : null;
                if (repeat == null) {
                    out.add(fill(item, vars, member));
                    continue;
                }
                for (JsonElement each : items(repeat, member, vars)) {
                    Map<String, String> itemVars = new HashMap<>(vars);
                    itemVars.putAll(flat(each.getAsJsonObject()));
                    JsonObject copy = item.getAsJsonObject().deepCopy();
                    copy.remove("repeat");
                    out.add(fill(copy, itemVars, member));
                }
            }
            return out;
        }
        if (element.isJsonObject()) {
            JsonObject out = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), fill(e.getValue(), vars, member)));
            return out;
        }
        return element;
    }

    private JsonArray items(String kind, Member member, Map<String, String> vars) {
        if (member == null) return new JsonArray();
        switch (kind) {
            case "consults":
                return listed(member);
            case "rooms":
                return roomList(member);
            case "chat":
                return copyOf(member, GardafenMessageRoutes.LIVE_CHAT);
            case "consenters":
                return copyOf(member, GardafenCareRoutes.CONSENTERS);
            case "messages": {
                JsonObject room = rooms(member).get(vars.get("message_room_id"));
                return room == null ? new JsonArray() : room.getAsJsonArray("messages");
            }
            default:
                throw new IllegalArgumentException("unknown repeat " + kind);
        }
    }

    /** A copy of the member's list under the key, taken under the list's lock. */
    private static JsonArray copyOf(Member member, String key) {
        JsonArray list = member.data(key, JsonArray::new);
        synchronized (list) {
            return list.deepCopy();
        }
    }

    private static Map<String, String> flat(JsonObject object) {
        Map<String, String> vars = new HashMap<>();
        object.entrySet().forEach(e -> {
            if (e.getValue().isJsonPrimitive()) vars.put(e.getKey(), e.getValue().getAsString());
        });
        return vars;
    }

    // Consults

    private List<JsonObject> consults(Member member) {
        return member.data("gardafen.consults", ArrayList::new);
    }

    JsonObject consult(Member member, String id) {
        List<JsonObject> consults = consults(member);
        synchronized (consults) {
            for (JsonObject consult : consults) {
                if (consult.get("consult_id").getAsString().equals(id)) return consult;
            }
        }
        return null;
    }

    /** The member's open consults (requested or scheduled), in the order requested. */
    private JsonArray listed(Member member) {
        JsonArray list = new JsonArray();
        List<JsonObject> consults = consults(member);
        synchronized (consults) {
            for (JsonObject consult : consults) {
                String status = consult.get("status").getAsString();
                if (status.equals("requested") || status.equals("scheduled")) list.add(consult.deepCopy());
            }
        }
        return list;
    }

    /** Request (or, with a consult_id, reschedule) a consult from the request screen's values. */
    private Reply requestConsult(Call call, Member member, JsonObject params) throws IOException {
        String date = Json.string(params, "requested_date");
        if (date == null || date.isEmpty()) {
            date = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS).toString();
        }
        JsonObject consult = consult(member, Json.string(params, "consult_id"));
        if (consult == null && Json.string(params, "consult_id") != null) {
            return Reply.error(404, "Record not found.", "consult_id");
        }
        if (consult == null) {
            String reason = Json.string(params, "consult_request_reason");
            if (reason == null || reason.isBlank()) {
                return Reply.ok(Json.obj("errors", List.of("Please tell us the reason for your visit.")));
            }
            consult = Json.obj("consult_id", NEXT_ID.incrementAndGet(),
                    "consult_type", orElse(Json.string(params, "consult_type"), "Primary Care"),
                    "communication_method", orElse(Json.string(params, "communication_method"), "video"),
                    "consult_request_reason", reason, "is_negotiable", false, "is_on_demand", false,
                    "member", Json.obj("first_name", Json.string(member.account, "firstName"),
                            "last_name", Json.string(member.account, "lastName")),
                    "deny_cancel_interval", 3600, "deny_reschedule_interval", 3600);
            consult.add("provider", null);
            List<JsonObject> consults = consults(member);
            synchronized (consults) {
                consults.add(consult);
            }
        }
        synchronized (consults(member)) {
            consult.addProperty("requested_date", date);
            consult.addProperty("status", "requested");
            consult.addProperty("state", "requested");
        }
        params.addProperty("consult_id", consult.get("consult_id").getAsString());
        return screens("request_consult/new", member, params);
    }

    private Reply cancelConsult(Call call, Member member, JsonObject params) {
        JsonObject consult = consult(member, Json.string(params, "consult_id"));
        if (consult == null) return Reply.error(404, "Record not found.", "consult_id");
        synchronized (consults(member)) {
            consult.addProperty("status", "cancelled");
            consult.addProperty("state", "cancelled");
        }
        return Reply.ok(consult);
    }

    /** The waiting room's view of a consult (WaitingRoomPollingService). */
    private Reply consultStatus(Call call, Member member, JsonObject params) {
        JsonObject consult = consult(member, Json.string(params, "consultation_id"));
        if (consult == null) return Reply.error(404, "Record not found.", "consultation_id");
        String status = consult.get("status").getAsString();
        String shown = status.equals("in_progress") ? "Started" : status.equals("scheduled") ? "Requested"
                : Character.toUpperCase(status.charAt(0)) + status.substring(1);
        return Reply.ok(Json.obj("consultation_id", consult.get("consult_id").getAsInt(), "consult_status", shown,
                "status_text", "Your visit is " + status.replace('_', ' ') + ".", "provider_title", "",
                "member_id", profile(member).get("member_id").getAsInt()));
    }

    private static String orElse(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    // Messages

    /** The member's message rooms by id, seeded from the profile's "rooms" on first use. */
    Map<String, JsonObject> rooms(Member member) {
        return member.data("gardafen.rooms", () -> {
            Map<String, JsonObject> rooms = new java.util.LinkedHashMap<>();
            JsonArray seed = profile(member).getAsJsonArray("rooms");
            if (seed != null) {
                for (JsonElement room : seed) {
                    JsonObject copy = room.getAsJsonObject().deepCopy();
                    for (JsonElement message : copy.getAsJsonArray("messages")) {
                        message.getAsJsonObject().addProperty("message_id", NEXT_ID.incrementAndGet());
                        message.getAsJsonObject().add("message_room_id", copy.get("message_room_id"));
                    }
                    rooms.put(copy.get("message_room_id").getAsString(), copy);
                }
            }
            return rooms;
        });
    }

    private JsonArray roomList(Member member) {
        JsonArray list = new JsonArray();
        Map<String, JsonObject> rooms = rooms(member);
        synchronized (rooms) {
            for (JsonObject room : rooms.values()) {
                int unread = 0;
                for (JsonElement message : room.getAsJsonArray("messages")) {
                    if (!message.getAsJsonObject().get("read").getAsBoolean()) unread++;
                }
                list.add(Json.obj("message_room_id", room.get("message_room_id").getAsInt(), "title",
                        Json.string(room, "title"), "unread_messages_quantity", unread));
            }
        }
        return list;
    }

    private Reply messages(Call call, Member member, JsonObject params) {
        JsonArray all = new JsonArray();
        Map<String, JsonObject> rooms = rooms(member);
        synchronized (rooms) {
            rooms.values().forEach(room -> all.addAll(room.getAsJsonArray("messages").deepCopy()));
        }
        return Reply.ok(all);
    }

    private Reply messageRooms(Call call, Member member, JsonObject params) {
        JsonArray all = roomList(member);
        int page = Math.max(1, intParam(params, "page", 1));
        int perPage = Math.max(1, intParam(params, "per_page", 50));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) slice.add(all.get(i));
        return Reply.ok(Json.obj("message_rooms", slice, "pagination", Json.obj("page", page,
                "total_pages", Math.max(1, (all.size() + perPage - 1) / perPage), "total_entries", all.size())));
    }

    /** The room's screen; opening it marks its messages read. */
    private Reply messageRoom(Call call, Member member, JsonObject params) throws IOException {
        JsonObject room = rooms(member).get(Json.string(params, "message_room_id"));
        if (room == null) return Reply.error(404, "Record not found.", "message_room_id");
        synchronized (rooms(member)) {
            room.getAsJsonArray("messages").forEach(m -> m.getAsJsonObject().addProperty("read", true));
        }
        params.addProperty("title", Json.string(room, "title"));
        return screens("sdk/message_center/message_room", member, params);
    }

    private Reply sendMessage(Call call, Member member, JsonObject params) throws IOException {
        JsonObject room = rooms(member).get(call.param("id"));
        String body = Json.string(params, "message_body");
        if (room == null) return Reply.error(404, "Record not found.", "message_room_id");
        if (body == null || body.isBlank()) return Reply.ok(Json.obj("errors", List.of("Please write a message.")));
        addMessage(member, room, body);
        params.addProperty("message_room_id", call.param("id"));
        return messageRoom(call, member, params);
    }

    /** A message the member writes, kept in the room as the member's own. */
    JsonObject addMessage(Member member, JsonObject room, String body) {
        JsonObject message = Json.obj("message_id", NEXT_ID.incrementAndGet(), "message_room_id",
                room.get("message_room_id").getAsInt(), "from", Json.string(member.account, "firstName"), "body", body,
                "sent_at", Instant.now().toString(), "read", true, "member", true);
        synchronized (rooms(member)) {
            room.getAsJsonArray("messages").add(message);
        }
        return message;
    }

    private static int intParam(JsonObject params, String name, int fallback) {
        String value = Json.string(params, name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    // Push, SSO and tracking

    private Reply pushRegister(Call call, Member member, JsonObject params) {
        String token = Json.string(params, "FirebaseToken");
        if (token == null || token.isEmpty()) return Reply.error(422, "A push token is required.", "FirebaseToken");
        if (member != null) {
            List<String> tokens = member.data("gardafen.pushTokens", ArrayList::new);
            synchronized (tokens) {
                if (!tokens.contains(token)) tokens.add(token);
            }
        }
        return Reply.ok(Json.obj("registered", member != null));
    }

    /** The geofence campaigns of data/gardafen/campaigns.json, or the fences of the named one. */
    private static JsonArray campaigns(String name) {
        JsonArray all = read("gardafen/campaigns.json").getAsJsonArray("campaigns");
        if (name == null) {
            JsonArray list = all.deepCopy();
            list.forEach(c -> c.getAsJsonObject().remove("geofences"));
            return list;
        }
        for (JsonElement campaign : all) {
            if (name.equals(Json.string(campaign.getAsJsonObject(), "name"))) return campaign.getAsJsonObject().getAsJsonArray("geofences");
        }
        return new JsonArray();
    }

    /** The app's SSO link with a one-time access code, which the app exchanges for its tokens (authorization_code). */
    private Reply ssoUrl(Call call, Member member, JsonObject params) {
        return Reply.ok(Json.obj("url", GardafenSsoRoutes.REDIRECT + "?accessCode=" + members.issue("sso", member, 300)));
    }

    private Reply track(Call call, Member member, JsonObject params) {
        if (member != null) {
            List<JsonObject> hits = member.data("gardafen.tracking", ArrayList::new);
            synchronized (hits) {
                hits.add(Json.obj("path", call.path, "params", params));
            }
        }
        return Reply.ok(new JsonObject());
    }

    // Files

    private static JsonObject read(String name) {
        try {
            return JsonParser.parseString(Files.readString(StubServer.dataFile(name))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The SDK's API key: the stand-in value that the native key bridge stand-in gives the app. */
    private static String apiKey() {
        String keys = System.getProperty("stubs.keys");
        Path file = keys != null ? Path.of(keys) : StubServer.dataFile("../../native/keys.properties");
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties.getProperty("cLibGetTdocSDKAPIKey", "");
    }
}
