/*
 * Stand-in back end (stubs/server): the content delivery host (cdn_host) for the symptom collector's content, the file
 * data/home/cdn/symptomcollector/contents.json, with an ETag; a request whose If-None-Match names the current ETag gets
 * 304 Not Modified.
 */
package com.velvevia.stubserver.rest;

import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public final class CdnRoutes implements Router.Area {

    @Override
    public void register(Router router) {
        router.open("GET", "/cdn/symptomcollector/contents.json", call -> file(call, "symptomcollector/contents.json"));
    }

    private Reply file(Call call, String name) throws IOException, NoSuchAlgorithmException {
        byte[] content = Files.readAllBytes(StubServer.dataFile("home/cdn/" + name));
        String etag = '"' + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content), 0, 8) + '"';
        Reply reply = etag.equals(call.headers.getFirst("If-None-Match")) ? Reply.status(304)
                : new Reply(200, "application/json; charset=utf-8", content);
        reply.headers.put("ETag", etag);
        return reply;
    }
}
