/*
 * Stand-in back end (stubs/server): the sign-in calls of the app's UserResource: password, MFA, SSO-code and
 * refresh-token sign-in, MFA contact points and challenges, password reset, sign-out and token revocation,
 * Firebase registration and the biometric sign-in setting. Checked against the accounts in data/accounts.json.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class UserAuthRoutes implements Router.Area {
    /** Failed password sign-ins in a row after which the account is locked (429). */
    static final int MAX_FAILED_SIGN_INS = 5;
    /** Codes sent, and wrong codes tried, per MFA token before the rate limit (429). */
    static final int MAX_MFA_TRIES = 3;
    static final String RATE_LIMIT = "https://ref.api.velvevia.com/errors/oauth/rate_limit_exceeded";
    static final String MFA_TOKEN_EXPIRED = "https://ref.api.velvevia.com/errors/oauth/expired_mfa_token";
    static final String INVALID_REQUEST = "invalid_request";

    private final Members members = Members.get();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Router router) {
        router.client("POST", "/mobile/v1/users/me/auth", this::signIn);
        router.client("POST", "/mobile/v1/users/me/auth/refresher", this::refresh);
        router.client("GET", "/mobile/v1/users/auth/mfa/{mfaToken}/contactPoints", this::contactPoints);
        router.client("POST", "/mobile/v1/users/auth/mfa/challenges", this::challenge);
        router.client("POST", "/mobile/v1/users/me/info/password/tokens", this::resetPassword);
        router.client("POST", "/mobile/v1/auth/logout", this::logout);
        router.member("POST", "/mobile/v1/auth/accessTokenRevoker", this::revoke);
        router.member("POST", "/mobile/v1/users/me/mobile/firebase/registration", this::registerFirebase);
        router.member("GET", "/mobile/v1/users/me/auth/biometricLoginInfo", this::biometricInfo);
        router.member("GET", "/mobile/v1/users/me/info/personal", this::personal);
        router.member("PUT", "/mobile/v1/users/me/timezone", this::timezone);
    }

    private Reply signIn(Call call) {
        JsonObject request = call.json();
        String grant = String.valueOf(Json.string(request, "grant_type"));
        switch (grant) {
            case "password":
                return passwordSignIn(Json.string(request, "username"), Json.string(request, "password"));
            case "mfa-oob":
                return mfaSignIn(Json.string(request, "mfaToken"), Json.string(request, "oobCode"),
                        Json.string(request, "bindingCode"));
            case "authorization_code": {
                Member member = members.check("sso", Json.string(request, "code"));
                members.revoke(Json.string(request, "code"));
                return member == null ? Reply.error(401, "invalid_grant", "Unknown or used access code")
                        : Reply.ok(members.signIn(member));
            }
            default:
                return Reply.error(400, "unsupported_grant_type", grant);
        }
    }

    private Reply passwordSignIn(String email, String password) {
        Member member = members.byEmail(email);
        if (member == null) return Reply.error(401, "invalid_grant", "Wrong email or password");
        AtomicInteger failures = member.data("auth.failures", AtomicInteger::new);
        if (failures.get() >= MAX_FAILED_SIGN_INS) return Reply.error(429, "account_locked", "Too many failed sign-ins");
        if (!member.account.get("password").getAsString().equals(password)) {
            failures.incrementAndGet();
            return Reply.error(401, "invalid_grant", "Wrong email or password");
        }
        failures.set(0);
        if (member.account.has("mfa")) {
            return Reply.json(403, Json.obj("errorType", "mfa_required", "mfaToken", members.issue("mfa", member, 600)));
        }
        return Reply.ok(members.signIn(member));
    }

    private Reply mfaSignIn(String mfaToken, String oobCode, String bindingCode) {
        Member member = members.check("mfa", mfaToken);
        if (member == null) return mfaError(401, MFA_TOKEN_EXPIRED);
        AtomicInteger wrong = tries(member, "wrong:" + mfaToken);
        if (wrong.get() >= MAX_MFA_TRIES) return mfaError(429, RATE_LIMIT);
        String code = codes(member).get(String.valueOf(oobCode));
        if (code == null || !code.equals(bindingCode)) {
            return mfaError(wrong.incrementAndGet() >= MAX_MFA_TRIES ? 429 : 400,
                    wrong.get() >= MAX_MFA_TRIES ? RATE_LIMIT : INVALID_REQUEST);
        }
        codes(member).remove(oobCode);
        members.revoke(mfaToken);
        return Reply.ok(members.signIn(member));
    }

    private Reply refresh(Call call) {
        String token = Json.string(call.json(), "refresh_token");
        Member member = members.check("refresh", token);
        if (member == null) return Reply.error(401, "invalid_grant", "Unknown or expired refresh token");
        members.revoke(token);
        return Reply.ok(members.signIn(member));
    }

    private Reply contactPoints(Call call) {
        Member member = members.check("mfa", call.param("mfaToken"));
        if (member == null) return mfaError(401, MFA_TOKEN_EXPIRED);
        return Reply.ok(Json.obj("contactTypes", member.account.get("mfa")));
    }

    /** Sends a new one-time code to the chosen contact point (into the member's outbox) and answers its oobCode. */
    private Reply challenge(Call call) {
        JsonObject request = call.json();
        String mfaToken = Json.string(request, "mfaToken");
        Member member = members.check("mfa", mfaToken);
        if (member == null) return mfaError(401, MFA_TOKEN_EXPIRED);
        String type = Json.string(request, "contactType");
        JsonObject point = null;
        for (JsonElement candidate : member.account.getAsJsonArray("mfa")) {
            if (candidate.getAsJsonObject().get("type").getAsString().equals(type)) point = candidate.getAsJsonObject();
        }
        if (point == null) return mfaError(400, INVALID_REQUEST);
        if (tries(member, "sent:" + mfaToken).incrementAndGet() > MAX_MFA_TRIES) return mfaError(429, RATE_LIMIT);
        String code = String.format("%06d", random.nextInt(1_000_000));
        String oobCode = members.issue("oob", member, 600);
        codes(member).put(oobCode, code);
        outbox(member).add("To " + point.get("value").getAsString() + ": your sign-in code is " + code);
        return Reply.ok(Json.obj("oobCode", oobCode, "challengeType", "oob", "bindingMethod", "prompt"));
    }

    private Reply resetPassword(Call call) {
        JsonObject request = call.json();
        Member member = members.byEmail(Json.string(request, "username"));
        if (member == null || !member.account.get("birthDate").getAsString().equals(Json.string(request, "birthDate"))) {
            return Reply.error(400, "invalid_request", "No account with this email and birth date");
        }
        outbox(member).add("To " + member.email() + ": reset your password with token "
                + members.issue("reset", member, 3600));
        return Reply.status(204);
    }

    private Reply logout(Call call) {
        if (call.member != null) {
            String token = Json.string(call.json(), "firebaseTokenToDeactivate");
            firebaseTokens(call.member).values().removeIf(t -> t.equals(token));
            members.revokeAll(call.member);
        }
        return Reply.status(204);
    }

    private Reply revoke(Call call) {
        members.revoke(call.headers.getFirst("Authorization").substring(7).trim());
        return Reply.status(204);
    }

    private Reply registerFirebase(Call call) {
        JsonObject request = call.json();
        firebaseTokens(call.member).put(String.valueOf(Json.string(request, "deviceId")), Json.string(request, "token"));
        return Reply.status(204);
    }

    private Reply biometricInfo(Call call) {
        JsonElement allowed = call.member.account.get("biometricLogin");
        return Reply.ok(Json.obj("biometricLogin", allowed != null && allowed.getAsBoolean(), "inactivityMinutes", 15));
    }

    /** The member's name, email and postal address (the account's "address", if it has one) from the account. */
    private Reply personal(Call call) {
        JsonObject account = call.member.account;
        JsonObject personal = Json.obj("firstName", Json.string(account, "firstName"), "lastName",
                Json.string(account, "lastName"), "email", call.member.email());
        if (account.has("address")) personal.add("address", account.get("address").deepCopy());
        return Reply.ok(personal);
    }

    /** Keeps the member's current time stamp with its offset (their time zone). */
    private Reply timezone(Call call) {
        call.member.data("user.timezone", java.util.concurrent.atomic.AtomicReference::new)
                .set(Json.string(call.json(), "currentIsoTimestamp"));
        return Reply.status(204);
    }

    private static Reply mfaError(int status, String error) {
        return Reply.json(status, Json.obj("error_uri", error));
    }

    private static AtomicInteger tries(Member member, String key) {
        return member.<Map<String, AtomicInteger>>data("auth.mfaTries", ConcurrentHashMap::new)
                .computeIfAbsent(key, k -> new AtomicInteger());
    }

    private static Map<String, String> codes(Member member) {
        return member.data("auth.mfaCodes", ConcurrentHashMap::new);
    }

    /** Messages the server has "sent" to the member (codes, reset links): the stand-in for SMS and email. */
    public static List<String> outbox(Member member) {
        return member.data("outbox", () -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The member's registered Firebase tokens by device id. */
    public static Map<String, String> firebaseTokens(Member member) {
        return member.data("firebase.tokens", ConcurrentHashMap::new);
    }
}
