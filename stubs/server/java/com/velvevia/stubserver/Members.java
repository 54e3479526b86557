/*
 * Stand-in back end (stubs/server): the accounts the server holds (seeded from data/accounts.json) and the tokens it
 * issues: access and refresh tokens for signed-in members, MFA tokens and one-time codes, SSO access codes.
 * Every REST and gRPC call that needs a member finds it here from the token the app sends.
 */
package com.velvevia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class Members {
    /** Lifetime of an access token, seconds (the app's expires_in). */
    public static final int ACCESS_TOKEN_SECONDS = 3600;

    private static Members instance;

    private final Map<String, Member> byEmail = new ConcurrentHashMap<>();
    private final Map<String, Member> byId = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** What a token stands for: its kind ("access", "refresh", "mfa", "sso"), member and expiry. */
    public static final class Token {
        public final String kind;
        public final Member member;
        public final long expiresAt;

        Token(String kind, Member member, long expiresAt) {
            this.kind = kind;
            this.member = member;
            this.expiresAt = expiresAt;
        }
    }

    Members(Path accounts) throws IOException {
        JsonArray list = JsonParser.parseString(Files.readString(accounts)).getAsJsonArray();
        for (JsonElement entry : list) {
            JsonObject account = entry.getAsJsonObject();
            if (!account.has("memberId")) continue;
            Member member = new Member(account);
            byId.put(member.id, member);
            byEmail.put(member.email().toLowerCase(), member);
        }
    }

    public static synchronized Members get() {
        if (instance == null) {
            try {
                instance = new Members(StubServer.dataFile("accounts.json"));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: can't read its accounts", e);
            }
        }
        return instance;
    }

    public Member byEmail(String email) {
        return email == null ? null : byEmail.get(email.trim().toLowerCase());
    }

    public java.util.Collection<Member> all() {
        return byId.values();
    }

    public Member byId(String id) {
        return id == null ? null : byId.get(id);
    }

    /** Issues a new token of the kind for the member, valid for the given seconds. */
    public String issue(String kind, Member member, long seconds) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = kind + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, new Token(kind, member, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds)));
        return token;
    }

    /** The member a live token of the kind stands for, or null for an unknown, expired or other-kind token. */
    public Member check(String kind, String token) {
        Token found = token == null ? null : tokens.get(token);
        if (found == null || !found.kind.equals(kind)) return null;
        if (found.expiresAt < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return found.member;
    }

    /** Ends a token (one-time codes, logout). */
    public void revoke(String token) {
        if (token != null) tokens.remove(token);
    }

    /** Ends every token of the member (sign-out). */
    public void revokeAll(Member member) {
        tokens.values().removeIf(t -> t.member == member);
    }

    /** The access-token answer of the sign-in calls (the app's User.AuthJSONResponse). */
    public JsonObject signIn(Member member) {
        JsonObject reply = Json.obj(
                "access_token", issue("access", member, ACCESS_TOKEN_SECONDS),
                "refresh_token", issue("refresh", member, TimeUnit.DAYS.toSeconds(30)),
                "token_type", "bearer",
                "expires_in", ACCESS_TOKEN_SECONDS,
                "change_password", account(member, "passwordExpired"));
        // The time of the member's previous sign-in, if any.
        long last = member.data("auth.lastActivity", AtomicLong::new).getAndSet(System.currentTimeMillis());
        if (last > 0) reply.addProperty("last_activity_timestamp", Long.toString(last));
        return reply;
    }

    private static boolean account(Member member, String flag) {
        JsonElement value = member.account.get(flag);
        return value != null && value.getAsBoolean();
    }
}
