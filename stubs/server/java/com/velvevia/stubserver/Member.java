/*
 * Stand-in back end (stubs/server): one member (an account the server holds) and what the app has sent for it.
 */
package com.velvevia.stubserver;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class Member {
    public final String id;
    /** The account's entry in data/accounts.json: email, password, birthDate, names and any area's seed fields. */
    public final JsonObject account;
    private final Map<String, Object> data = new ConcurrentHashMap<>();

    Member(JsonObject account) {
        this.account = account;
        this.id = Json.string(account, "memberId");
    }

    public String email() {
        return Json.string(account, "email");
    }

    /**
     * The member's data stored under key (one key per area, e.g. "bg.readings"), created by init on first use.
     * Callers synchronize on the returned object when they change it.
     */
    @SuppressWarnings("unchecked")
    public <T> T data(String key, Supplier<T> init) {
        return (T) data.computeIfAbsent(key, k -> init.get());
    }
}
