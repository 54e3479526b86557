/*
 * Stand-in back end (stubs/server): Dexcom's OAuth sign-in page (Dexcom's servers can't be had): the page the app's
 * Dexcom screen opens (dexcom_base_auth_url) asks for the Dexcom account and whether to allow the app; it then
 * sends the browser to the app's redirect_uri with a one-time code, or with error=access_denied. The code is
 * exchanged by the Dexcom gRPC service (grpc/DexcomAuthorizationService) for the member's authorization.
 */
package com.velvevia.stubserver.rest;

import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class DexcomRoutes implements Router.Area {
    private static final String LOGIN = "/dexcom/v2/oauth2/login";
    /** Codes not yet exchanged, with their expiry. */
    private static final Map<String, Long> CODES = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Router router) {
        router.open("GET", LOGIN, this::page);
        router.open("POST", LOGIN, this::answer);
    }

    /** Takes a code the page issued, once, within ten minutes. */
    public static boolean redeem(String code) {
        Long expires = code == null ? null : CODES.remove(code);
        return expires != null && expires > System.currentTimeMillis();
    }

    private Reply page(Call call) throws IOException {
        Reply refused = check(call.query);
        if (refused != null) return refused;
        StringBuilder hidden = new StringBuilder();
        for (String name : new String[] {"client_id", "redirect_uri", "response_type", "scope"}) {
            hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                    .append(escape(call.query.getOrDefault(name, ""))).append("\">");
        }
        return Reply.html("<!doctype html><html><head><title>Dexcom</title></head><body><h1>Dexcom sign in</h1>"
                + "<form method=\"post\" action=\"" + LOGIN + "\">" + hidden
                + "<p><label>Username <input name=\"username\"></label></p>"
                + "<p><label>Password <input type=\"password\" name=\"password\"></label></p>"
                + "<p>Allow the app to read your glucose data?</p>"
                + "<button name=\"decision\" value=\"allow\">Allow</button>"
                + "<button name=\"decision\" value=\"deny\">Deny</button></form></body></html>");
    }

    private Reply answer(Call call) throws IOException {
        Map<String, String> form = call.form();
        Reply refused = check(form);
        if (refused != null) return refused;
        String redirect = form.get("redirect_uri") + (form.get("redirect_uri").contains("?") ? "&" : "?");
        if (!"allow".equals(form.get("decision"))) return Reply.redirect(redirect + "error=access_denied");
        if (form.getOrDefault("username", "").isBlank() || form.getOrDefault("password", "").isBlank()) {
            return Reply.error(401, "invalid_grant", "Username and password are required");
        }
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        String code = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        CODES.put(code, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10));
        return Reply.redirect(redirect + "code=" + URLEncoder.encode(code, StandardCharsets.UTF_8));
    }

    /** Only the app's own client (its stand-in Dexcom key) asking for a code, with a redirect. */
    private static Reply check(Map<String, String> params) throws IOException {
        if (!StubServer.key("cLibGetDexcomClientKey.prod").equals(params.get("client_id"))) {
            return Reply.error(400, "invalid_client", "Unknown client_id");
        }
        if (!"code".equals(params.get("response_type")) || params.getOrDefault("redirect_uri", "").isEmpty()) {
            return Reply.error(400, "invalid_request", "response_type=code and a redirect_uri are required");
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
