/*
 * Stand-in back end (stubs/server): "Sign in with your organization": the partner's sign-in web page that the
 * app's GardafenLoginFragment shows, and the SSO calls of UserResource. A member of the partner (account field
 * "ssoPartner") who signs in on the page is redirected to <app scheme>://sso?accessCode=<one-time code>, which the
 * app exchanges for tokens (grant authorization_code, UserAuthRoutes).
 */
package com.velvevia.stubserver.rest;

import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class GardafenSsoRoutes implements Router.Area {
    /** Where the page sends the browser after sign-in: the app's deep-link scheme (its deeplink_scheme string). */
    static final String REDIRECT = "velvevia://sso";

    private final Members members = Members.get();

    @Override
    public void register(Router router) {
        router.open("GET", "/{partner}/login", call -> page(call.param("partner"), ""));
        router.open("POST", "/{partner}/login", this::signIn);
        router.client("GET", "/service-sso-member/v1/auth/partners/{partner}/sp/mp/oidc", this::partnerConf);
        router.member("PATCH", "/service-sso-member/user/liv/me/v1/externalId", this::linkExternalId);
    }

    private Reply signIn(Call call) {
        Map<String, String> form = call.form();
        Member member = members.byEmail(form.get("email"));
        String partner = call.param("partner");
        if (member == null || !partner.equals(Json.string(member.account, "ssoPartner"))
                || !member.account.get("password").getAsString().equals(form.get("password"))) {
            return page(partner, "Wrong email or password for " + partner + ".");
        }
        String code = members.issue("sso", member, 300);
        return Reply.redirect(REDIRECT + "?accessCode=" + URLEncoder.encode(code, StandardCharsets.UTF_8));
    }

    private Reply partnerConf(Call call) {
        String partner = call.param("partner");
        boolean known = members.all().stream().anyMatch(m -> partner.equals(Json.string(m.account, "ssoPartner")));
        return known ? Reply.status(200) : Reply.error(404, "unknown_partner", partner);
    }

    /** Links the signed-in member to the partner account that the SSO access code names. */
    private Reply linkExternalId(Call call) {
        Member partnerMember = members.check("sso", call.query("ssoAccessCode"));
        if (partnerMember == null) return Reply.error(400, "invalid_request", "Unknown or used SSO access code");
        members.revoke(call.query("ssoAccessCode"));
        call.member.data("sso.linked", java.util.concurrent.ConcurrentHashMap::newKeySet).add(partnerMember.id);
        return Reply.status(204);
    }

    private static Reply page(String partner, String error) {
        return Reply.html("<!DOCTYPE html><html><head><title>Sign in with " + partner + "</title></head><body>"
                + "<h1>Sign in with " + partner + "</h1><p class=\"error\">" + error + "</p>"
                + "<form method=\"post\" action=\"/" + partner + "/login\">"
                + "<label>Email <input name=\"email\" type=\"email\"></label>"
                + "<label>Password <input name=\"password\" type=\"password\"></label>"
                + "<button type=\"submit\">Sign in</button></form></body></html>");
    }
}
