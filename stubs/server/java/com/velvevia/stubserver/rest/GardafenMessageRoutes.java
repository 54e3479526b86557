/*
 * Stand-in back end (stubs/server): the virtual-care SDK's live messages (beside GardafenRoutes, which keeps the
 * member's message rooms), and the PubNub service the SDK's PubNub client subscribes to (the manifest's
 * com.gardafen.members.sdk.pubnub_origin points the client here).
 *  - /screens/sdk/messages/assistant: the health assistant's room (data/gardafen/screens/sdk_messages_assistant.json)
 *    with the room's channel, a subscribe grant for the member, the decrypt action and the live agent's status;
 *  - /sdk/messages/create_message: a message the member writes in a room: kept in the room, and published (encrypted
 *    with a key only this server holds) on the room's channel to every subscriber, the sender included;
 *  - /sdk/messages/decrypt: the SDK's call to read a published message: the caller's own room's messages, as bubbles;
 *  - /sdk/messages/close_chat_session: the member left the live chat; the room's live agent status ends;
 *  - /screens/sdk/chat/message: a message the member writes in the live chat (data/gardafen/screens/sdk_live_chat.json,
 *    which shows the member's earlier ones): kept with the member (LIVE_CHAT) and answered with a bubble that shows it
 *    and starts the live chat, polled at /screens/sdk/chat/poll;
 *  - /photo_uploads: a photo or file the member sends (a message's attachment, or to the member's files), a multipart
 *    body whose one part names the file and the photo's title; kept with the member (PHOTOS) and answered its uuid;
 *  - PubNub's /v2/subscribe (long poll on the channel from a timetoken, the grant checked) and presence leave.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class GardafenMessageRoutes implements Router.Area {
    /** The PubNub account's subscribe key that the screens hand the SDK. */
    static final String SUBSCRIBE_KEY = "sub-c-stand-in";
    /** Member data key of the photos and files the member uploaded (uuid, filename, title, size). */
    public static final String PHOTOS = "gardafen.photos";
    /** Member data key of the messages the member wrote in the live chat (a JsonArray). */
    static final String LIVE_CHAT = "gardafen.liveChat";
    private static final String GRANT = "gardafen.pubnub";
    private static final SecretKey KEY = newKey();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Published messages by channel, each {"t": timetoken, "d": payload}. */
    private static final Map<String, List<JsonObject>> CHANNELS = new HashMap<>();
    private static long lastTimetoken;

    private final GardafenRoutes screens = new GardafenRoutes();
    private final Members members = Members.get();

    @Override
    public void register(Router router) {
        screens.route(router, "POST", "/screens/sdk/messages/assistant", true, this::assistant);
        screens.route(router, "POST", "/sdk/messages/create_message", true, this::createMessage);
        screens.route(router, "POST", "/sdk/messages/decrypt", true, this::decrypt);
        screens.route(router, "POST", "/sdk/messages/close_chat_session", true, this::closeChatSession);
        screens.route(router, "POST", "/screens/sdk/chat/message", true, this::liveChatMessage);
        screens.route(router, "POST", "/photo_uploads", true, this::photoUpload);
        router.open("GET", "/v2/subscribe/{subKey}/{channel}/0", this::subscribe);
        router.open("GET", "/v2/presence/sub-key/{subKey}/channel/{channel}/leave", call -> Reply.ok(
                Json.obj("status", 200, "message", "OK", "action", "leave", "service", "Presence")));
    }

    private static String channel(Member member, JsonObject room) {
        return "room." + member.account.get("memberId").getAsString() + "." + room.get("message_room_id").getAsString();
    }

    private Reply assistant(Call call, Member member, JsonObject params) throws Exception {
        JsonObject room = screens.rooms(member).get(Json.string(params, "message_room_id"));
        if (room == null) return Reply.error(404, "Record not found.", "message_room_id");
        params.addProperty("channel_name", channel(member, room));
        params.addProperty("pubnub_auth", members.issue(GRANT, member, 3600));
        params.addProperty("pubnub_subscribe_key", SUBSCRIBE_KEY);
        String status = Json.string(room, "live_agent_status");
        params.addProperty("live_agent_status", status == null ? "not_requested" : status);
        return screens.screens("sdk/messages/assistant", member, params);
    }

    private Reply createMessage(Call call, Member member, JsonObject params) throws Exception {
        Map<String, JsonObject> rooms = screens.rooms(member);
        JsonObject room = rooms.get(Json.string(params, "message_room_id"));
        String body = Json.string(params, "body");
        if (room == null) return Reply.error(404, "Record not found.", "message_room_id");
        if (body == null || body.isBlank()) return Reply.ok(Json.obj("errors", List.of("Please write a message.")));
        JsonObject message = screens.addMessage(member, room, body);
        publish(channel(member, room), encrypt(Json.obj("message_room_id", room.get("message_room_id").getAsInt(),
                "message_ids", List.of(message.get("message_id").getAsInt()))));
        return Reply.ok(Json.obj("message_room_id", room.get("message_room_id").getAsInt()));
    }

    /** A published message read for its room's member: the named messages of the room, as the SDK's bubbles. */
    private Reply decrypt(Call call, Member member, JsonObject params) throws Exception {
        JsonObject update;
        try {
            update = JsonParser.parseString(decrypt(Json.string(params, "encrypt_message"))).getAsJsonObject();
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return Reply.error(422, "The message can't be read.", "encrypt_message");
        }
        Map<String, JsonObject> rooms = screens.rooms(member);
        JsonObject room = rooms.get(update.get("message_room_id").getAsString());
        if (room == null) return Reply.error(404, "Record not found.", "message_room_id");
        JsonArray bubbles = new JsonArray();
        synchronized (rooms) {
            for (JsonElement each : room.getAsJsonArray("messages")) {
                JsonObject message = each.getAsJsonObject();
                if (!update.getAsJsonArray("message_ids").contains(message.get("message_id"))) continue;
                boolean mine = message.has("member") && message.get("member").getAsBoolean();
                bubbles.add(Json.obj("type", "messageRoomBubble", "name", "message_" + message.get("message_id"),
                        "text", Json.string(message, "from") + ": " + Json.string(message, "body"),
                        "params", mine ? "TDFieldOptionRight" : "", "data", Json.obj("message_id",
                                message.get("message_id").getAsInt(), "bubbleTimestamp", Json.string(message, "sent_at"))));
            }
        }
        return Reply.ok(Json.obj("message_room_id", room.get("message_room_id").getAsInt(), "messages", bubbles));
    }

    private Reply closeChatSession(Call call, Member member, JsonObject params) {
        Map<String, JsonObject> rooms = screens.rooms(member);
        JsonObject room = rooms.get(Json.string(params, "message_room_id"));
        if (room == null) return Reply.error(404, "Record not found.", "message_room_id");
        synchronized (rooms) {
            room.addProperty("live_agent_status", "not_requested");
        }
        return Reply.ok(Json.obj("message_room_id", room.get("message_room_id").getAsInt(), "liveAgentStatus", "not_requested"));
    }

    /** The answer takes the place of the bubble the chat shows while it waits (the request's response_field_id). */
    private Reply liveChatMessage(Call call, Member member, JsonObject params) {
        String body = Json.string(params, "message");
        if (body == null || body.isBlank()) return Reply.ok(Json.obj("errors", List.of("Please write a message.")));
        JsonArray chat = member.data(LIVE_CHAT, JsonArray::new);
        int id;
        synchronized (chat) {
            id = chat.size() + 1;
            chat.add(Json.obj("message_id", id, "body", body, "sent_at", java.time.Instant.now().toString()));
        }
        return Reply.ok(Json.obj("fields", List.of(Json.obj("type", "chatBubble", "name", "received_" + id,
                "color", "lightGray", "title", "A care advocate will read your message: " + body, "data", Json.obj(
                        "response_field_id", Json.string(params, "response_field_id"), "live_chat_context", Json.obj(
                                "is_live_chat", true, "action", Json.obj("type", "url", "value", "/screens/sdk/chat/poll")))))));
    }

    private Reply photoUpload(Call call, Member member, JsonObject params) {
        Matcher part = PART.matcher(call.body);
        if (!part.find() || part.group(4).isEmpty()) return Reply.error(422, "No file was sent.", "file");
        JsonObject photo = Json.obj("uuid", java.util.UUID.randomUUID().toString(), "title", part.group(1),
                "filename", part.group(2), "size", part.group(4).length());
        List<JsonObject> photos = member.data(PHOTOS, ArrayList::new);
        synchronized (photos) {
            photos.add(photo);
        }
        return Reply.ok(Json.obj("data", Json.obj("uuid", Json.string(photo, "uuid"), "description", part.group(1))));
    }

    /** The upload's part: its Content-Disposition (name = the title, filename, more params), then the file. */
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=([^;\\r\\n]*); filename=\"([^\"]*)\"([^\\r\\n]*)(?:\\r\\n[^\\r\\n]+)*\\r\\n\\r\\n(.*)\\r\\n--",
            Pattern.DOTALL);

    // PubNub

    private static void publish(String channel, String payload) {
        synchronized (CHANNELS) {
            lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10_000);
            CHANNELS.computeIfAbsent(channel, c -> new ArrayList<>()).add(Json.obj("t", lastTimetoken, "d", payload));
            CHANNELS.notifyAll();
        }
    }

    /** A subscribe from a timetoken: what was published on the channel after it, waiting up to 10 s for some. */
    private Reply subscribe(Call call) throws InterruptedException {
        String channel = call.param("channel");
        Member member = members.check(GRANT, call.query("auth"));
        if (!SUBSCRIBE_KEY.equals(call.param("subKey")) || member == null
                || !channel.startsWith("room." + member.account.get("memberId").getAsString() + ".")) {
            return Reply.json(403, Json.obj("status", 403, "error", true, "message", "Forbidden", "service", "Access Manager"));
        }
        long from = call.query("tt") == null ? 0 : Long.parseLong(call.query("tt"));
        JsonArray messages = new JsonArray();
        synchronized (CHANNELS) {
            if (from == 0) return envelope(Math.max(lastTimetoken, System.currentTimeMillis() * 10_000), messages);
            long end = System.currentTimeMillis() + 10_000;
            long last = from;
            while (messages.isEmpty() && System.currentTimeMillis() < end) {
                for (JsonObject published : CHANNELS.getOrDefault(channel, List.of())) {
                    long t = published.get("t").getAsLong();
                    if (t <= from) continue;
                    last = Math.max(last, t);
                    messages.add(Json.obj("a", "1", "f", 0, "i", "stand-in", "k", SUBSCRIBE_KEY, "c", channel, "b", channel,
                            "d", published.get("d"), "p", Json.obj("t", Long.toString(t), "r", 1)));
                }
                if (messages.isEmpty()) CHANNELS.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return envelope(last, messages);
        }
    }

    private static Reply envelope(long timetoken, JsonArray messages) {
        return Reply.ok(Json.obj("t", Json.obj("t", Long.toString(timetoken), "r", 1), "m", messages));
    }

    // The server's own encryption of what it publishes (AES-GCM, a key made at start that never leaves it)

    private static SecretKey newKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            return generator.generateKey();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encrypt(JsonObject update) throws GeneralSecurityException {
        byte[] nonce = new byte[12];
        RANDOM.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, KEY, new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(update.toString().getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(ByteBuffer.allocate(12 + sealed.length).put(nonce).put(sealed).array());
    }

    private static String decrypt(String message) throws GeneralSecurityException {
        byte[] all = Base64.getDecoder().decode(message);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, KEY, new GCMParameterSpec(128, all, 0, 12));
        return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
    }
}
