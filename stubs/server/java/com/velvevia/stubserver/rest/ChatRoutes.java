/*
 * Stand-in back end (stubs/server): the chat service that the chat SDK stand-in (stubs/java/com/sendbird/android) talks
 * to, under /chat/v3. It holds the chat users (members and the coaches of data/coaches.json), their session keys, the
 * group channels with their members, messages, metadata and read marks, and each device's push tokens. A message
 * posted to a channel is handed to the other members' SDKs (their event feed) and, as the push payload the app's
 * MessageCenter reads, to the other members' push tokens (the FCM stand-in's outbox, takePushes).
 * Calls carry the chat session key that ChatSetupModeratorService issues, in the "Session-Key" header.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.StubServer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Users, sessions, channels and pushes live in static fields used under LOCK. Routes go through
 * reply, which maps the Session-Key header to a user (401 for an unknown or expired key), and
 * channel routes through inChannel (404 unless that user is a member). A member's key comes from
 * issueSession, which openChannel also calls. post numbers each message one past the last, keeps
 * createdAt strictly rising, marks it read for the sender and queues a push for each other
 * member's tokens. requestCoach loads coaches.json once, adds the first AVAILABLE coach if the
 * channel has none, and sets awaiting_coach, which a coach's post clears.
 */
public final class ChatRoutes implements Router.Area {
    static final String BASE = "/chat/v3";
    /** How long an issued session key lasts. */
    static final long SESSION_MILLIS = 24 * 3600_000L;

    private static final class ChatUser {
        final String id;
        final String nickname;
        final Map<String, String> metaData = new LinkedHashMap<>();
        final Set<String> pushTokens = new LinkedHashSet<>();

        ChatUser(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }
    }

    private static final class Message {
        final long id;
        final String channelUrl;
        final String type;
        final String text;
        final String senderId;
        final long createdAt;

        Message(long id, String channelUrl, String type, String text, String senderId, long createdAt) {
            this.id = id;
            this.channelUrl = channelUrl;
            this.type = type;
            this.text = text;
            this.senderId = senderId;
            this.createdAt = createdAt;
        }
    }

    private static final class Channel {
        final String url;
        final String customType;
        final List<String> members = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final Map<String, String> metaData = new LinkedHashMap<>();
        final Map<String, Long> readAt = new HashMap<>();
        final Set<String> typing = new LinkedHashSet<>();

        Channel(String url, String customType) {
            this.url = url;
            this.customType = customType;
        }
    }

    private static final Object LOCK = new Object();
    private static final Map<String, ChatUser> USERS = new LinkedHashMap<>();
    private static final Map<String, String> SESSION_USERS = new HashMap<>();
    private static final Map<String, Long> SESSION_EXPIRY = new HashMap<>();
    private static final Map<String, Channel> CHANNELS = new LinkedHashMap<>();
    private static final Map<String, List<Map<String, String>>> PUSH_OUTBOX = new HashMap<>();
    private static long lastMessageId;
    private static long lastCreatedAt;
    private static boolean coachesLoaded;

    @Override
    public void register(Router router) {
        router.open("GET", BASE + "/users/{userId}", call -> reply(call, me -> {
            if (!me.id.equals(call.param("userId"))) return Reply.error(403, "forbidden", "Another user's session");
            return Reply.ok(userJson(me));
        }));
        router.open("GET", BASE + "/users/{userId}/my_group_channels", call -> reply(call, me -> {
            List<String> types = call.query("custom_types") == null ? null
                    : Arrays.asList(call.query("custom_types").split(","));
            boolean showEmpty = Boolean.parseBoolean(call.query("show_empty"));
            JsonArray list = new JsonArray();
            for (Channel channel : CHANNELS.values()) {
                if (!channel.members.contains(me.id)) continue;
                if (types != null && !types.contains(channel.customType)) continue;
                if (!showEmpty && channel.messages.isEmpty()) continue;
                list.add(channelJson(channel, me));
            }
            return Reply.ok(Json.obj("channels", list));
        }));
        router.open("GET", BASE + "/group_channels/{url}", call -> inChannel(call, (me, channel) ->
                Reply.ok(channelJson(channel, me))));
        router.open("GET", BASE + "/group_channels/{url}/messages", call -> inChannel(call, (me, channel) -> {
            long ts = Long.parseLong(call.query("message_ts"));
            boolean inclusive = Boolean.parseBoolean(call.query("inclusive"));
            int limit = Integer.parseInt(call.query("prev_limit"));
            String type = call.query("message_type");
            List<Message> found = new ArrayList<>();
            for (Message message : channel.messages) {
                if (message.createdAt > ts || !inclusive && message.createdAt == ts) continue;
                if (type != null && !type.equals(message.type)) continue;
                found.add(message);
            }
            JsonArray list = new JsonArray();
            for (Message message : found.subList(Math.max(0, found.size() - Math.max(0, limit)), found.size())) {
                list.add(messageJson(message));
            }
            return Reply.ok(Json.obj("messages", list));
        }));
        router.open("POST", BASE + "/group_channels/{url}/messages", call -> inChannel(call, (me, channel) -> {
            String text = Json.string(call.json(), "message");
            if (text == null || text.isBlank()) return Reply.error(400, "invalid_parameter", "The message is empty");
            return Reply.ok(messageJson(post(channel, me, "MESG", text)));
        }));
        router.open("GET", BASE + "/group_channels/{url}/metadata", call -> inChannel(call, (me, channel) -> {
            JsonObject values = new JsonObject();
            for (String key : call.query("keys") == null ? new String[0] : call.query("keys").split(",")) {
                if (channel.metaData.containsKey(key)) values.addProperty(key, channel.metaData.get(key));
            }
            return Reply.ok(values);
        }));
        router.open("PUT", BASE + "/group_channels/{url}/messages/mark_as_read", call -> inChannel(call, (me, channel) -> {
            channel.readAt.put(me.id, channel.messages.isEmpty() ? 0 : channel.messages.get(channel.messages.size() - 1).id);
            return Reply.ok(channelJson(channel, me));
        }));
        router.open("PUT", BASE + "/group_channels/{url}/typing", call -> inChannel(call, (me, channel) -> {
            if (Boolean.parseBoolean(Json.string(call.json(), "typing"))) channel.typing.add(me.id);
            else channel.typing.remove(me.id);
            return Reply.status(204);
        }));
        router.open("POST", BASE + "/users/{userId}/push/gcm", call -> reply(call, me -> {
            String token = Json.string(call.json(), "gcm_reg_token");
            if (token == null || token.isBlank()) return Reply.error(400, "invalid_parameter", "No token");
            me.pushTokens.add(token);
            return Reply.ok(Json.obj("token", token));
        }));
        router.open("DELETE", BASE + "/users/{userId}/push/gcm/{token}", call -> reply(call, me -> {
            me.pushTokens.remove(call.param("token"));
            return Reply.status(204);
        }));
        // The SDK's stand-in for the live connection: messages from others in my channels after message id "after".
        router.open("GET", BASE + "/users/{userId}/events", call -> reply(call, me -> {
            long after = Long.parseLong(call.query("after"));
            JsonArray list = new JsonArray();
            for (Channel channel : CHANNELS.values()) {
                if (!channel.members.contains(me.id)) continue;
                for (Message message : channel.messages) {
                    if (message.id > after && !me.id.equals(message.senderId)) {
                        JsonObject event = messageJson(message);
                        event.add("channel", channelJson(channel, me));
                        list.add(event);
                    }
                }
            }
            return Reply.ok(Json.obj("events", list, "last", lastMessageId));
        }));
    }

    private interface UserHandler {
        Reply handle(ChatUser me) throws Exception;
    }

    private interface ChannelHandler {
        Reply handle(ChatUser me, Channel channel) throws Exception;
    }

    private static Reply reply(Call call, UserHandler handler) throws Exception {
        synchronized (LOCK) {
            String key = call.headers.getFirst("Session-Key");
            String userId = key == null ? null : SESSION_USERS.get(key);
            if (userId == null || SESSION_EXPIRY.get(key) < System.currentTimeMillis()) {
                return Reply.error(401, "invalid_session_key", "A valid chat session key is required");
            }
            return handler.handle(USERS.get(userId));
        }
    }

    private static Reply inChannel(Call call, ChannelHandler handler) throws Exception {
        return reply(call, me -> {
            Channel channel = CHANNELS.get(call.param("url"));
            if (channel == null || !channel.members.contains(me.id)) {
                return Reply.error(404, "channel_not_found", "No such channel: " + call.param("url"));
            }
            return handler.handle(me, channel);
        });
    }

    // ---- The back end's side (ChatSetupModeratorService) and the coach's side ----

    /** The member's chat user id. */
    public static String chatUserId(Member member) {
        return "member-" + member.id;
    }

    /** Creates the member's chat user when needed and issues a new session key: {user id, key, expiry in ms}. */
    public static String[] issueSession(Member member) {
        synchronized (LOCK) {
            ChatUser user = USERS.computeIfAbsent(chatUserId(member), id -> new ChatUser(id,
                    (Json.string(member.account, "firstName") + " " + Json.string(member.account, "lastName")).trim()));
            user.metaData.put("user_type", "MEMBER");
            String key = UUID.randomUUID().toString();
            long expiry = System.currentTimeMillis() + SESSION_MILLIS;
            SESSION_USERS.put(key, user.id);
            SESSION_EXPIRY.put(key, expiry);
            return new String[] {user.id, key, String.valueOf(expiry)};
        }
    }

    /**
     * The member's channel of this custom type, created with the member and the first available coach when there is
     * none; the subject, when given, is posted as the member's message and pings the coach.
     */
    public static String openChannel(Member member, String customType, String subject) {
        synchronized (LOCK) {
            issueSession(member);
            ChatUser me = USERS.get(chatUserId(member));
            Channel channel = channelOf(me.id, customType);
            if (channel == null) {
                channel = new Channel("sendbird_group_channel_" + (CHANNELS.size() + 1), customType);
                channel.members.add(me.id);
                CHANNELS.put(channel.url, channel);
            }
            if (subject != null && !subject.isBlank()) {
                Message message = post(channel, me, "MESG", subject);
                requestCoach(channel, message);
            }
            return channel.url;
        }
    }

    /** Asks for a coach in the member's channel of this type: false when the member has no such channel. */
    public static boolean requestCoach(Member member, String customType) {
        synchronized (LOCK) {
            Channel channel = channelOf(chatUserId(member), customType);
            if (channel == null) return false;
            Message last = null;
            for (Message message : channel.messages) {
                if (message.senderId.equals(chatUserId(member))) last = message;
            }
            requestCoach(channel, last);
            return true;
        }
    }

    /** A message from a chat user (a coach) to a channel, as the coach's console would post it. */
    public static long postAs(String userId, String channelUrl, String text) {
        synchronized (LOCK) {
            return post(CHANNELS.get(channelUrl), USERS.get(userId), "MESG", text).id;
        }
    }

    /** The coaches and members of a channel, by chat user id. */
    public static List<String> members(String channelUrl) {
        synchronized (LOCK) {
            return new ArrayList<>(CHANNELS.get(channelUrl).members);
        }
    }

    /** The texts of a channel's messages, oldest first, as a coach's console lists them. */
    public static List<String> texts(String channelUrl) {
        synchronized (LOCK) {
            List<String> texts = new ArrayList<>();
            for (Message message : CHANNELS.get(channelUrl).messages) texts.add(message.text);
            return texts;
        }
    }

    /** The push tokens registered for the member's chat user. */
    public static List<String> pushTokens(Member member) {
        synchronized (LOCK) {
            ChatUser user = USERS.get(chatUserId(member));
            return user == null ? List.of() : new ArrayList<>(user.pushTokens);
        }
    }

    /** Takes the push payloads (FCM data maps) sent to a device token since the last call. */
    public static List<Map<String, String>> takePushes(String token) {
        synchronized (LOCK) {
            List<Map<String, String>> pushes = PUSH_OUTBOX.remove(token);
            return pushes == null ? List.of() : pushes;
        }
    }

    private static void requestCoach(Channel channel, Message ping) {
        loadCoaches();
        boolean hasCoach = false;
        for (String id : channel.members) hasCoach |= "COACH".equals(USERS.get(id).metaData.get("user_type"));
        if (!hasCoach) {
            for (ChatUser user : USERS.values()) {
                if ("COACH".equals(user.metaData.get("user_type"))
                        && "AVAILABLE".equals(user.metaData.get("availability"))) {
                    channel.members.add(user.id);
                    break;
                }
            }
        }
        channel.metaData.put("awaiting_coach", "true");
        if (ping != null) channel.metaData.put("pinged_message_id", String.valueOf(ping.id));
    }

    private static Channel channelOf(String userId, String customType) {
        for (Channel channel : CHANNELS.values()) {
            if (channel.customType.equals(customType) && channel.members.contains(userId)) return channel;
        }
        return null;
    }

    private static Message post(Channel channel, ChatUser sender, String type, String text) {
        long createdAt = Math.max(System.currentTimeMillis(), lastCreatedAt + 1);
        lastCreatedAt = createdAt;
        Message message = new Message(++lastMessageId, channel.url, type, text, sender.id, createdAt);
        channel.messages.add(message);
        channel.readAt.put(sender.id, message.id);
        channel.typing.remove(sender.id);
        if ("COACH".equals(sender.metaData.get("user_type"))) channel.metaData.put("awaiting_coach", "false");
        for (String memberId : channel.members) {
            if (memberId.equals(sender.id)) continue;
            JsonObject sendbird = Json.obj("channel", Json.obj("channel_url", channel.url, "custom_type", channel.customType),
                    "sender", Json.obj("id", sender.id, "name", sender.nickname), "message_id", message.id);
            for (String token : USERS.get(memberId).pushTokens) {
                Map<String, String> data = new LinkedHashMap<>();
                data.put("message", sender.nickname + ": " + text);
                data.put("sendbird", sendbird.toString());
                PUSH_OUTBOX.computeIfAbsent(token, t -> new ArrayList<>()).add(data);
            }
        }
        return message;
    }

    private static void loadCoaches() {
        if (coachesLoaded) return;
        try {
            for (JsonElement element : JsonParser.parseString(
                    Files.readString(StubServer.dataFile("coaches.json"))).getAsJsonArray()) {
                JsonObject coach = element.getAsJsonObject();
                if (!coach.has("userId")) continue;
                ChatUser user = new ChatUser(Json.string(coach, "userId"), Json.string(coach, "nickname"));
                user.metaData.put("user_type", "COACH");
                user.metaData.put("availability", Json.string(coach, "availability"));
                USERS.putIfAbsent(user.id, user);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stand-in server: can't read coaches.json", e);
        }
        coachesLoaded = true;
    }

    private static JsonObject userJson(ChatUser user) {
        JsonObject json = Json.obj("user_id", user.id, "nickname", user.nickname);
        json.add("metadata", Json.GSON.toJsonTree(user.metaData));
        return json;
    }

    private static JsonObject messageJson(Message message) {
        JsonObject json = Json.obj("message_id", message.id, "type", message.type, "message", message.text,
                "created_at", message.createdAt, "channel_url", message.channelUrl);
        json.add("user", userJson(USERS.get(message.senderId)));
        return json;
    }

    private static JsonObject channelJson(Channel channel, ChatUser me) {
        JsonObject json = Json.obj("channel_url", channel.url, "custom_type", channel.customType);
        JsonArray members = new JsonArray();
        for (String id : channel.members) members.add(userJson(USERS.get(id)));
        json.add("members", members);
        long readAt = channel.readAt.getOrDefault(me.id, 0L);
        int unread = 0;
        for (Message message : channel.messages) {
            if (message.id > readAt && !message.senderId.equals(me.id)) unread++;
        }
        json.addProperty("unread_message_count", unread);
        if (!channel.messages.isEmpty()) json.add("last_message", messageJson(channel.messages.get(channel.messages.size() - 1)));
        return json;
    }
}
