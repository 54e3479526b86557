/*
 * Stand-in back end (stubs/server): what a REST route answers.
 */
package com.velvevia.stubserver.rest;

import com.velvevia.stubserver.Json;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** 200 with the value as JSON. */
    public static Reply ok(Object value) {
        return json(200, value);
    }

    public static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    /** A status with no body (e.g. 204 after a stored write). */
    public static Reply status(int status) {
        return new Reply(status, null, new byte[0]);
    }

    /** An error status with an OAuth-style body {"error": ..., "error_description": ...}. */
    public static Reply error(int status, String error, String description) {
        return json(status, Json.obj("error", error, "error_description", description));
    }

    public static Reply html(String page) {
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply redirect(String location) {
        Reply reply = status(302);
        reply.headers.put("Location", location);
        return reply;
    }
}
