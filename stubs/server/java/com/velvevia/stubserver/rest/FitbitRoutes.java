/*
 * Stand-in back end (stubs/server): Fitbit's Web API (Fitbit's servers can't be had). Its OAuth 2.0 pages and token
 * endpoint (authorization code with PKCE, refresh tokens, the app's Fitbit client id and secret as HTTP Basic) and
 * the daily activity time series the app reads: steps and fairly, lightly and very active minutes, from a date to
 * today. A member's Fitbit account is the member's own sign-in (email and password); its days come from the
 * account's "fitbit" field in data/accounts.json ({"userId": ..., "days": [{"daysAgo", "steps", "fairly", "lightly",
 * "very"}]}) and can be changed through days(member).
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Serves a sign-in page whose form posts back to issue a ten-minute code. The token endpoint
 * trades that code, checked against its redirect and PKCE verifier, or a one-use refresh token for
 * an eight-hour access token. Series reads are answered only for a live access token whose
 * member's Fitbit userId matches the path. The code, access and refresh maps are static and shared
 * by every instance. days(member) is built once from the account, then shared with the series
 * reader, which synchronizes on it.
 */
public final class FitbitRoutes implements Router.Area {
    private static final String AUTHORIZE = "/fitbit/oauth2/authorize";
    private static final long TOKEN_SECONDS = 28_800;
    /** Series name in the path, and the key each day's value is read from. */
    private static final Map<String, String> SERIES = Map.of(
            "steps", "steps", "minutesFairlyActive", "fairly", "minutesLightlyActive", "lightly",
            "minutesVeryActive", "very");
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /** A code the page issued, until it is exchanged: whose, for which redirect and PKCE challenge, until when. */
    private record Grant(Member member, String redirectUri, String challenge, long expires) { }

    private record Token(Member member, long expires) { }

    private static final Map<String, Grant> CODES = new ConcurrentHashMap<>();
    private static final Map<String, Token> ACCESS = new ConcurrentHashMap<>();
    private static final Map<String, Member> REFRESH = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Router router) {
        router.open("GET", AUTHORIZE, this::page);
        router.open("POST", AUTHORIZE, this::answer);
        router.open("POST", "/oauth2/token", this::token);
        router.open("GET", "/1/user/{userId}/activities/{series}/date/{date}/today.json", this::series);
    }

    /** The member's Fitbit days, by date: steps and active minutes (synchronize on it to change it). */
    public static Map<LocalDate, Map<String, Integer>> days(Member member) {
        return member.data("fitbit.days", () -> {
            Map<LocalDate, Map<String, Integer>> days = new TreeMap<>();
            JsonObject fitbit = member.account.getAsJsonObject("fitbit");
            if (fitbit != null && fitbit.has("days")) {
                for (JsonElement e : fitbit.getAsJsonArray("days")) {
                    JsonObject day = e.getAsJsonObject();
                    Map<String, Integer> values = new TreeMap<>();
                    for (String key : SERIES.values()) values.put(key, day.has(key) ? day.get(key).getAsInt() : 0);
                    days.put(LocalDate.now().minusDays(day.get("daysAgo").getAsInt()), values);
                }
            }
            return days;
        });
    }

    /** Expires every access token given out for the member (as Fitbit does after eight hours). */
    public static void expireTokens(Member member) {
        ACCESS.values().removeIf(t -> t.member == member);
    }

    private static String userId(Member member) {
        JsonObject fitbit = member.account.getAsJsonObject("fitbit");
        return fitbit != null && fitbit.has("userId") ? fitbit.get("userId").getAsString() : null;
    }

    private Reply page(Call call) throws IOException {
        Reply refused = check(call.query);
        if (refused != null) return refused;
        StringBuilder hidden = new StringBuilder();
        for (String name : new String[] {"client_id", "redirect_uri", "response_type", "scope", "state",
                "code_challenge", "code_challenge_method"}) {
            hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                    .append(escape(call.query.getOrDefault(name, ""))).append("\">");
        }
        return Reply.html("<!doctype html><html><head><title>Fitbit</title></head><body><h1>Log in to Fitbit</h1>"
                + "<form method=\"post\" action=\"" + AUTHORIZE + "\">" + hidden
                + "<p><label>Email <input name=\"email\"></label></p>"
                + "<p><label>Password <input type=\"password\" name=\"password\"></label></p>"
                + "<p>Allow the app to read your activity and exercise?</p>"
                + "<button name=\"decision\" value=\"allow\">Allow</button>"
                + "<button name=\"decision\" value=\"deny\">Deny</button></form></body></html>");
    }

    private Reply answer(Call call) throws IOException {
        Map<String, String> form = call.form();
        Reply refused = check(form);
        if (refused != null) return refused;
        String redirect = form.get("redirect_uri") + (form.get("redirect_uri").contains("?") ? "&" : "?")
                + "state=" + URLEncoder.encode(form.getOrDefault("state", ""), StandardCharsets.UTF_8) + "&";
        if (!"allow".equals(form.get("decision"))) return Reply.redirect(redirect + "error=access_denied");
        Member member = Members.get().byEmail(form.getOrDefault("email", ""));
        if (member == null || userId(member) == null
                || !form.getOrDefault("password", "").equals(Json.string(member.account, "password"))) {
            return Reply.error(401, "invalid_grant", "No Fitbit account with this email and password");
        }
        String code = newSecret();
        CODES.put(code, new Grant(member, form.get("redirect_uri"), form.get("code_challenge"),
                System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10)));
        return Reply.redirect(redirect + "code=" + URLEncoder.encode(code, StandardCharsets.UTF_8));
    }

    private Reply token(Call call) throws Exception {
        String basic = call.headers.getFirst("Authorization");
        String credentials = basic == null || !basic.startsWith("Basic ") ? ""
                : new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
        if (!credentials.equals(StubServer.key("cLibGetFitbitClientId") + ":" + StubServer.key("cLibGetFitbitClientSecret"))) {
            return Reply.error(401, "invalid_client", "Invalid authorization header");
        }
        Map<String, String> form = call.form();
        Member member;
        if ("authorization_code".equals(form.get("grant_type"))) {
            Grant grant = CODES.remove(form.getOrDefault("code", ""));
            if (grant == null || grant.expires < System.currentTimeMillis()
                    || !grant.redirectUri.equals(form.get("redirect_uri"))
                    || !grant.challenge.equals(challenge(form.getOrDefault("code_verifier", "")))) {
                return Reply.error(400, "invalid_grant", "Authorization code invalid");
            }
            member = grant.member;
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            member = REFRESH.remove(form.getOrDefault("refresh_token", ""));
            if (member == null) return Reply.error(400, "invalid_grant", "Refresh token invalid");
        } else {
            return Reply.error(400, "unsupported_grant_type", "Unsupported grant type");
        }
        String access = newSecret();
        String refresh = newSecret();
        ACCESS.put(access, new Token(member, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        REFRESH.put(refresh, member);
        return Reply.ok(Json.obj("access_token", access, "refresh_token", refresh, "user_id", userId(member),
                "token_type", "Bearer", "scope", "activity", "expires_in", TOKEN_SECONDS));
    }

    /** One series from the date to today, a value a day (0 on days with nothing). */
    private Reply series(Call call) {
        String bearer = call.headers.getFirst("Authorization");
        Token token = bearer == null || !bearer.startsWith("Bearer ") ? null : ACCESS.get(bearer.substring(7));
        if (token == null || token.expires < System.currentTimeMillis()) {
            JsonObject error = Json.obj("errorType", token == null ? "invalid_token" : "expired_token",
                    "message", "Access token invalid or expired");
            JsonArray errors = new JsonArray();
            errors.add(error);
            return Reply.json(401, Json.obj("errors", errors, "success", false));
        }
        String key = SERIES.get(call.param("series"));
        if (key == null || !call.param("userId").equals(userId(token.member))) return Reply.status(404);
        LocalDate from;
        try {
            from = LocalDate.parse(call.param("date"));
        } catch (RuntimeException e) {
            return Reply.status(400);
        }
        Map<LocalDate, Map<String, Integer>> days = days(token.member);
        List<JsonObject> values = new ArrayList<>();
        synchronized (days) {
            for (LocalDate day = from; !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
                Map<String, Integer> stored = days.get(day);
                // Each dateTime here carries a time of day and a zone offset, and each value is a
                // JSON number; Fitbit's own time series gives a plain yyyy-MM-dd date and the
                // value as a string.
                values.add(Json.obj("dateTime", day.atStartOfDay(ZoneId.systemDefault()).format(DAY_TIME),
                        "value", stored == null ? 0 : stored.getOrDefault(key, 0)));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("activities-" + call.param("series"), Json.GSON.toJsonTree(values));
        return Reply.ok(answer);
    }

    /** Only the app's own Fitbit client asking for a code with PKCE (S256), with a redirect. */
    private static Reply check(Map<String, String> params) throws IOException {
        if (!StubServer.key("cLibGetFitbitClientId").equals(params.get("client_id"))) {
            return Reply.error(400, "invalid_client", "Unknown client_id");
        }
        if (!"code".equals(params.get("response_type")) || params.getOrDefault("redirect_uri", "").isEmpty()
                || !"S256".equals(params.get("code_challenge_method"))
                || params.getOrDefault("code_challenge", "").isEmpty()) {
            return Reply.error(400, "invalid_request", "response_type=code, a redirect_uri and an S256 code_challenge are required");
        }
        return null;
    }

    private static String challenge(String verifier) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
    }

    private String newSecret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
