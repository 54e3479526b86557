/*
 * Stand-in back end (stubs/server): the REST server, a small router on the JDK's com.sun.net.httpserver.
 * Paths are matched segment by segment ({name} matches one segment; repeated slashes count as one).
 * Each route says which caller it admits:
 *  - open: anyone (web pages, files);
 *  - client: the app's own client credentials (the "Basic mobileIosV1:<client secret>" header that the app's
 *    non-auth clients send, the secret being the stand-in key in stubs/native/keys.properties) or a member's token;
 *  - member: a live bearer access token; the handler gets its Member. A missing, unknown or expired token gets
 *    401, which the app's authenticator answers by refreshing the token and retrying (or by signing out).
 */
package com.velvevia.stubserver.rest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class Router {

    /** A route's handler. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One area of the REST API (one class per Retrofit resource or area), registered in StubServer. */
    public interface Area {
        void register(Router router);
    }

    private enum Access { OPEN, CLIENT, MEMBER }

    private static final class Route {
        final String method;
        final String[] segments;
        final Access access;
        final Handler handler;

        Route(String method, String pattern, Access access, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.access = access;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final String clientSecret;
    private HttpServer server;

    public Router(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public Router add(Area area) {
        area.register(this);
        return this;
    }

    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, Access.OPEN, handler));
    }

    public void client(String method, String path, Handler handler) {
        routes.add(new Route(method, path, Access.CLIENT, handler));
    }

    public void member(String method, String path, Handler handler) {
        routes.add(new Route(method, path, Access.MEMBER, handler));
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stubserver-rest");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            reply = Reply.error(500, "server_error", String.valueOf(e));
        }
        if (Boolean.getBoolean("stubserver.log")) {
            System.out.println("stubserver: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.getResponseHeaders().add("X-REQUEST-UUID", UUID.randomUUID().toString());
        if (reply.contentType != null) exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        boolean empty = reply.body.length == 0;
        exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!empty) out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String[] segments = split(path);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.segments, segments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equalsIgnoreCase(method)) continue;
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            Member member = null;
            if (authorization != null && authorization.startsWith("Bearer ")) {
                member = Members.get().check("access", authorization.substring(7).trim());
            }
            if (route.access == Access.MEMBER && member == null
                    || route.access == Access.CLIENT && member == null && !isClient(authorization)) {
                return Reply.error(401, "invalid_token", "A valid access token is required");
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Call call = new Call(method, path, params, query(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders(), body, member);
            return route.handler.handle(call);
        }
        return Reply.error(pathKnown ? 405 : 404, "not_found", method + " " + path);
    }

    private boolean isClient(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return false;
        String expected = Base64.getEncoder().encodeToString(
                ("mobileIosV1:" + clientSecret).getBytes(StandardCharsets.UTF_8));
        return expected.equals(authorization.substring(6).trim());
    }

    private static String[] split(String path) {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), URLDecoder.decode(path[i], StandardCharsets.UTF_8));
            } else if (!p.equals(path[i])) {
                return null;
            }
        }
        return params;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
