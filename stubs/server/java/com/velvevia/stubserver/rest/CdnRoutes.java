/*
 * Stand-in back end (stubs/server): the content delivery host (cdn_host) for the symptom collector's content, the file
 * data/home/cdn/symptomcollector/contents.json, and the action plan's (cdn_actionplan_host), data/home/cdn/actionplan/
 * contents_<locale>.json (a locale with no file: 404), each with an ETag; a request whose If-None-Match names the current ETag gets
 * 304 Not Modified. The contents' image files (image_base_path "actionplan/images", "symptomcollector/images") are
 * data/home/cdn/actionplan/images/ and data/home/cdn/symptomcollector/images/.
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
        router.open("GET", "/cdn/actionplan/{file}", call -> call.param("file").matches("contents_[A-Za-z-]+\\.json")
                && Files.exists(StubServer.dataFile("home/cdn/actionplan/" + call.param("file")))
                ? file(call, "actionplan/" + call.param("file")) : Reply.status(404));
        router.open("GET", "/cdn/{area}/images/{file}", call -> call.param("area").matches("actionplan|symptomcollector")
                && call.param("file").matches("[a-z_]+\\.png")
                && Files.exists(StubServer.dataFile("home/cdn/" + call.param("area") + "/images/" + call.param("file")))
                ? new Reply(200, "image/png", Files.readAllBytes(StubServer.dataFile("home/cdn/" + call.param("area") + "/images/" + call.param("file"))))
                : Reply.status(404));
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
