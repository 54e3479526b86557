/*
 * Stand-in back end (stubs/server): the virtual-care SDK's screen server, the calls behind its sign-in, account,
 * visit and health-history screens (beside GardafenRoutes, which serves the screens and checks the SDK's keys).
 *  - /screens/sdk/save/<screen>: keeps the form's values as the member's saved fields (a ${name} in any later
 *    screen shows them) and answers the named screen, which refreshes the screens shown (the form then goes back);
 *  - /screens/sdk/consenters/save: a consenter added or changed (by its non_member_id), kept in the member's list
 *    (CONSENTERS) that the consenters screens show, answered as a save is;
 *  - /screens/ehr/update: the health history's changes (saved the same way; the medications listed);
 *  - /screens/sdk/login/submit: the SDK's own email and password sign-in, checked against the app account (a
 *    registered member goes on to the dashboard);
 *  - /screens/sdk/all_set: the registration's end, for the member of the registration's token: registered, signed in,
 *    All set with the dashboard it goes on to;
 *  - /registrations_search, /ehr/drug_search, /ehr/allergy_search_v2: employer, medication and allergy look-ups
 *    over data/gardafen/lookups.json;
 *  - /screens/sdk/consult/{waiting_room,comm_session,video_room}: a video visit's screens with a video token;
 *    /screens/video_room (the SDK's startVideoConsult) is the same video room, with its exit dialog and the survey;
 *  - /video/sessions/<session id>/events: the video service's side of a visit's session (session-<consult id>),
 *    which the video SDK stand-in (stubs/java/com/opentok/android) reads with the visit's video token: who joined
 *    and left; the care team's console (clinicianJoins, clinicianLeaves) makes a clinician join and leave;
 *  - /submit_rating: the rating the survey after a visit sends, kept for the member's consult (gardafen.ratings);
 *  - /paypal/payments: the payment stand-in: it takes no payment (answers unpaid) and keeps what was asked.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class GardafenCareRoutes implements Router.Area {
    /** Member data key of the fields the member saved (name to value). */
    static final String FIELDS = "gardafen.fields";
    /** Member data key of the member's authorized consenters (a JsonArray). */
    static final String CONSENTERS = "gardafen.consenters";
    private static final AtomicLong LAST_VIDEO_EVENT = new AtomicLong();

    private final GardafenRoutes screens = new GardafenRoutes();

    @Override
    public void register(Router router) {
        screens.route(router, "POST", "/screens/sdk/consenters/save", true, this::saveConsenter);
        for (String pattern : new String[] {"/screens/sdk/save/{a}", "/screens/sdk/save/{a}/{b}"}) {
            screens.route(router, "POST", pattern, true, this::save);
        }
        // The sign-in and registration screens come before a session.
        for (String name : new String[] {"sign_in", "have_code", "employer_search", "activation", "agreement"}) {
            screens.route(router, "POST", "/screens/sdk/" + name, false, (c, m, p) -> screens.screens("sdk/" + name, m, p));
        }
        screens.route(router, "POST", "/screens/sdk/all_set", false, this::allSet);
        screens.route(router, "POST", "/screens/sdk/login/submit", false, this::login);
        screens.route(router, "GET", "/registrations_search", false, (c, m, p) -> Reply.ok(Json.obj("tags", find("employers", "tag_name", p))));
        screens.route(router, "GET", "/ehr/drug_search", true, (c, m, p) -> Reply.ok(Json.obj("data", find("drugs", "name", p))));
        screens.route(router, "GET", "/ehr/allergy_search_v2", true,
                (c, m, p) -> Reply.ok(Json.obj("medical_allergies", find("allergies", "name", p))));
        screens.route(router, "POST", "/screens/ehr/update", true, this::ehrUpdate);
        for (String name : new String[] {"waiting_room", "comm_session", "video_room"}) {
            screens.route(router, "POST", "/screens/sdk/consult/" + name, true, (c, m, p) -> video(c, "sdk/consult/" + name, m, p));
        }
        screens.route(router, "POST", "/screens/video_room", true, (c, m, p) -> video(c, "sdk/consult/video_room", m, p));
        router.open("GET", "/video/sessions/{id}/events", this::videoEvents);
        screens.route(router, "POST", "/submit_rating", true, this::rating);
        screens.route(router, "POST", "/paypal/payments", true, this::payment);
    }

    private Reply save(Call call, Member member, JsonObject params) throws IOException {
        Map<String, String> fields = member.data(FIELDS, HashMap::new);
        synchronized (fields) {
            params.entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
            });
        }
        String name = call.param("b") == null ? call.param("a") : call.param("a") + "/" + call.param("b");
        return saved(name, member, params);
    }

    private Reply saveConsenter(Call call, Member member, JsonObject params) throws IOException {
        JsonArray consenters = member.data(CONSENTERS, JsonArray::new);
        String area = Json.string(params, "area_code"); // a 10-digit phone comes split in two
        JsonObject consenter = Json.obj("first_nm", Json.string(params, "first_nm"), "last_nm", Json.string(params, "last_nm"),
                "home_phone", (area == null ? "" : area) + Json.string(params, "phone_number"));
        synchronized (consenters) {
            String id = Json.string(params, "non_member_id");
            int at = consenters.size();
            for (int i = 0; i < consenters.size(); i++) {
                if (consenters.get(i).getAsJsonObject().get("non_member_id").getAsString().equals(id)) at = i;
            }
            consenter.addProperty("non_member_id", at < consenters.size() ? id : String.valueOf(at + 1));
            if (at < consenters.size()) consenters.set(at, consenter); else consenters.add(consenter);
        }
        return saved("sdk/consenters", member, params);
    }

    /** The named screen as a save's answer: it refreshes the screens shown, where it stands; none is pushed. */
    private Reply saved(String name, Member member, JsonObject params) throws IOException {
        JsonObject reply = JsonParser.parseString(new String(screens.screens(name, member, params).body, StandardCharsets.UTF_8)).getAsJsonObject();
        reply.remove("show_screens");
        return Reply.ok(reply);
    }

    /**
     * The health history's changes: kept as saved fields; each medication added joins the member's medications (the
     * screen numbers its new ones from 0 on each visit), which stay a saved field that the history shows next time.
     */
    private Reply ehrUpdate(Call call, Member member, JsonObject params) throws IOException {
        Map<String, String> fields = member.data(FIELDS, HashMap::new);
        java.util.Set<String> medications = member.data("gardafen.medications", java.util.TreeSet::new);
        synchronized (fields) {
            params.entrySet().forEach(e -> {
                if (!e.getValue().isJsonPrimitive()) return;
                fields.put(e.getKey(), e.getValue().getAsString());
                if (e.getKey().endsWith(".drug_nm") && !e.getValue().getAsString().isEmpty()) medications.add(e.getValue().getAsString());
            });
            fields.put("medications", String.join(", ", medications));
        }
        return screens.screens("sdk/medical_history", member, params);
    }

    /**
     * A video visit's screen with a video token for the member's consult; the video room gets its session details
     * under the consult's id (the video SDK stand-in connects to session-<consult id> with that token).
     */
    private Reply video(Call call, String name, Member member, JsonObject params) throws IOException {
        String consultId = String.valueOf(Json.string(params, "consult_id"));
        params.addProperty("video_token", Members.get().issue("gardafen.video", member, 3600));
        params.addProperty("video_base", "http://" + call.headers.getFirst("Host") + "/video");
        Reply reply = screens.screens(name, member, params);
        if (reply.status != 200 || !name.endsWith("video_room")) return reply;
        JsonObject json = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject details = json.getAsJsonArray("screens").get(0).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("video_auth_details");
        details.add(consultId, Json.obj("apiKey", "stand-in", "sessionId", "session-" + consultId, "token", Json.string(params, "video_token")));
        return Reply.ok(json);
    }

    /** The session's events after the "after" one, for the member whose video token comes as the bearer. */
    private Reply videoEvents(Call call) {
        String bearer = String.valueOf(call.headers.getFirst("Authorization")).replaceFirst("^Bearer ", "");
        Member member = Members.get().check("gardafen.video", bearer);
        if (member == null) return Reply.error(401, "Invalid video token.", "Authorization");
        List<JsonObject> events = videoSession(member, call.param("id").replaceFirst("^session-", ""));
        long last = Long.parseLong(call.query("after"));
        JsonArray list = new JsonArray();
        synchronized (events) {
            for (JsonObject event : events) {
                if (event.get("id").getAsLong() <= last) continue;
                list.add(event);
                last = event.get("id").getAsLong();
            }
        }
        return Reply.ok(Json.obj("events", list, "last", last));
    }

    /** The events of the member's video visit session (the consult's). */
    private static List<JsonObject> videoSession(Member member, String consultId) {
        Map<String, List<JsonObject>> sessions = member.data("gardafen.video", HashMap::new);
        synchronized (sessions) {
            return sessions.computeIfAbsent(consultId, id -> new ArrayList<>());
        }
    }

    /** The care team's console: the clinician joins the member's video visit, as a connection with a stream. */
    public static void clinicianJoins(Member member, String consultId, String name) {
        videoEvent(member, consultId, Json.obj("type", "joined", "data", Json.obj("userName", name).toString()));
    }

    /** The care team's console: the clinician who joined leaves the visit. */
    public static void clinicianLeaves(Member member, String consultId) {
        videoEvent(member, consultId, Json.obj("type", "left"));
    }

    private static void videoEvent(Member member, String consultId, JsonObject event) {
        event.addProperty("id", LAST_VIDEO_EVENT.incrementAndGet());
        event.addProperty("connection_id", "clinician-" + consultId);
        event.addProperty("stream_id", "clinician-stream-" + consultId);
        List<JsonObject> events = videoSession(member, consultId);
        synchronized (events) {
            events.add(event);
        }
    }

    /** The survey's rating of a visit ("Send rating"): kept for the member's consult. */
    private Reply rating(Call call, Member member, JsonObject params) {
        String consultId = Json.string(params, "consult_id");
        if (screens.consult(member, consultId) == null) return Reply.error(404, "Record not found.", "consult_id");
        Map<String, String> ratings = member.data("gardafen.ratings", HashMap::new);
        synchronized (ratings) {
            ratings.put(consultId, Json.string(params, "answer"));
        }
        return Reply.ok(new JsonObject());
    }

    /**
     * The login screen's values: the app account's email and password; a good pair gets the session. A registered
     * member goes on to the dashboard, shown in place of the sign-in (TDScreenOptionDropFromBackstack); one who signs
     * in for the first time is registered and gets the registration's last screen.
     */
    private Reply login(Call call, Member ignored, JsonObject params) throws IOException {
        Member member = Members.get().byEmail(Json.string(params, "username"));
        if (member == null || !member.account.get("password").getAsString().equals(Json.string(params, "password"))) {
            JsonArray errors = new JsonArray();
            errors.add("Wrong email or password.");
            return Reply.ok(Json.obj("errors", errors));
        }
        boolean registered = screens.registered(member);
        JsonObject reply = registered ? signedIn(member, "dashboard", params) : allSetScreens(member, params);
        if (registered) {
            reply.addProperty("show_screens", true);
            reply.getAsJsonArray("screens").get(0).getAsJsonObject().addProperty("params", "TDScreenOptionDropFromBackstack");
        }
        return Reply.ok(reply);
    }

    /** The registration's end ("I accept", or the Welcome's "Continue"): the member of the registration's token (its hidden field) is registered. */
    private Reply allSet(Call call, Member ignored, JsonObject params) throws IOException {
        Member member = Members.get().check("gardafen.registration", Json.string(params, "registration_token"));
        if (member == null) return Reply.error(401, "The registration token passed is not valid.", "registration_token");
        return Reply.ok(allSetScreens(member, params));
    }

    /**
     * The registration's last screen, All set, for the member now registered, with the dashboard that its action goes
     * on to (the registration's screens above the first one dropped).
     */
    private JsonObject allSetScreens(Member member, JsonObject params) throws IOException {
        JsonObject reply = signedIn(member, "sdk/all_set", params);
        reply.getAsJsonArray("screens").addAll(screensOf("dashboard", member, params).getAsJsonArray("screens"));
        return reply;
    }

    /** The member is registered from now on and gets the session with the named screen. */
    private JsonObject signedIn(Member member, String screen, JsonObject params) throws IOException {
        member.data("gardafen.registered", () -> new boolean[1])[0] = true;
        JsonObject reply = screensOf(screen, member, params);
        reply.getAsJsonObject("response_data").add("authentication", screens.authentication(member));
        return reply;
    }

    /** The named screens' reply, as JSON. */
    private JsonObject screensOf(String screen, Member member, JsonObject params) throws IOException {
        return JsonParser.parseString(new String(screens.screens(screen, member, params).body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The entries of the look-up list whose key contains the search term (3 letters or more). */
    private static JsonArray find(String list, String key, JsonObject params) throws IOException {
        String term = String.valueOf(Json.string(params, "term")).toLowerCase(Locale.ROOT);
        JsonObject all = JsonParser.parseString(Files.readString(StubServer.dataFile("gardafen/lookups.json"))).getAsJsonObject();
        JsonArray found = new JsonArray();
        if (term.length() < 3) return found;
        for (JsonElement entry : all.getAsJsonArray(list)) {
            if (Json.string(entry.getAsJsonObject(), key).toLowerCase(Locale.ROOT).contains(term)) found.add(entry);
        }
        return found;
    }

    private Reply payment(Call call, Member member, JsonObject params) {
        List<JsonObject> asked = member.data("gardafen.payments", ArrayList::new);
        synchronized (asked) {
            asked.add(params);
        }
        return Reply.error(402, "Payments are not taken here.", "payment");
    }
}
