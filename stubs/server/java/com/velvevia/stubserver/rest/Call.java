/*
 * Stand-in back end (stubs/server): one REST request as a route's handler sees it.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import java.util.Map;

public final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> params;
    public final Map<String, String> query;
    public final Headers headers;
    public final String body;
    /** The signed-in member whose bearer token came with the call; null on routes that need none. */
    public final Member member;

    Call(String method, String path, Map<String, String> params, Map<String, String> query, Headers headers,
            String body, Member member) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.headers = headers;
        this.body = body;
        this.member = member;
    }

    /** A {name} segment of the route's path. */
    public String param(String name) {
        return params.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** The body as an HTML form's fields (application/x-www-form-urlencoded). */
    public Map<String, String> form() {
        return Router.query(body);
    }

    /** The body read as the given type (Gson). */
    public <T> T body(Class<T> type) {
        return Json.read(body, type);
    }

    /** The body as a JSON object (empty when there is none). */
    public JsonObject json() {
        return Json.object(body);
    }
}
