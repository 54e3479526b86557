/*
 * Stand-in back end (stubs/server): the FoodLog gRPC service. Keeps the member's food logs (member data "food.logs",
 * by id): creates them (the streaming call: the creation message, then at most one photo), updates the fields the
 * update mask names, marks them deleted, streams the history uploaded in a time window, lists the foods the member
 * logs most recently, gives the member's food-search user id, and whether the focus setup is still to be shown.
 * Photos (a REST area) serves a log's photo at its image_url to the member whose access token comes in the
 * access_token cookie (FoodEntry.getAuthorizedImageUrl).
 */
package com.velvevia.stubserver.grpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.Empty;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Timestamp;
import com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass.AbsoluteTimestamp;
import com.velvevia.protobuf.grpc.external.food.Food;
import com.velvevia.protobuf.grpc.external.food.FoodLogServiceGrpc;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.rest.Reply;
import com.velvevia.stubserver.rest.Router;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.io.ByteArrayInputStream;
import java.net.URLConnection;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class FoodLogService extends FoodLogServiceGrpc.FoodLogServiceImplBase {
    private static final AtomicInteger IDS = new AtomicInteger(1000);

    /** The member's food logs by id (deleted ones keep a delete time). */
    public static Map<Integer, Food.FoodLog> logs(Member member) {
        return member.data("food.logs", TreeMap::new);
    }

    /** The photos sent with the member's logs, by log id. */
    public static Map<Integer, ByteString> photos(Member member) {
        return member.data("food.photos", TreeMap::new);
    }

    /** The photo of one of the member's logs, for the member whose access token comes as the access_token cookie. */
    public static final class Photos implements Router.Area {
        @Override
        public void register(Router router) {
            router.open("GET", "/foodlog/{id}/photo", call -> {
                Member member = null;
                for (String cookie : String.valueOf(call.headers.getFirst("Cookie")).split(";\\s*")) {
                    if (cookie.startsWith("access_token=")) member = Members.get().check("access", cookie.substring(13));
                }
                if (member == null) return Reply.error(401, "invalid_token", "A valid access_token cookie is required");
                ByteString photo;
                synchronized (logs(member)) {
                    photo = photos(member).get(Integer.valueOf(call.param("id")));
                }
                if (photo == null) return Reply.error(404, "not_found", "No photo of food log " + call.param("id"));
                byte[] bytes = photo.toByteArray();
                return new Reply(200, URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes)), bytes);
            });
        }
    }

    static AtomicBoolean focusSetupViewed(Member member) {
        return member.data("food.focusSetupViewed", AtomicBoolean::new);
    }

    static AbsoluteTimestamp now() {
        Instant now = Instant.now();
        return AbsoluteTimestamp.newBuilder()
                .setTimeStamp(Timestamp.newBuilder().setSeconds(now.getEpochSecond()).setNanos(now.getNano())).build();
    }

    static long seconds(AbsoluteTimestamp time) {
        return time.getTimeStamp().getSeconds();
    }

    private static Food.FoodLog create(Member member, Food.FoodLogCreation creation, ByteString photo) {
        int id = IDS.incrementAndGet();
        Food.FoodLog.Builder log = Food.FoodLog.newBuilder().setId(id).setName("user/liv/me/foodlog/" + id)
                .setNote(creation.getNote()).setMealTag(creation.getMealTag()).setCreateTime(creation.getCreateTime())
                .setUploadTime(now()).setUpdateTime(now()).setImageMeta(creation.getImageMeta());
        if (creation.hasNixFood()) {
            Food.NixFood.Builder food = creation.getNixFood().toBuilder();
            // A food picked from the search gets its id here (the app sends -1 for "the back end gives it").
            if (food.getFoodId().getValue() == -1) food.setFoodId(Int32Value.of(IDS.incrementAndGet()));
            log.setNixFood(food);
        }
        if (photo != null && !photo.isEmpty()) {
            log.setImageUrl("http://127.0.0.1:" + Integer.getInteger("stubserver.rest.port", 8089) + "/foodlog/" + id + "/photo");
        }
        Map<Integer, Food.FoodLog> logs = logs(member);
        synchronized (logs) {
            logs.put(id, log.build());
            if (photo != null && !photo.isEmpty()) photos(member).put(id, photo);
        }
        return log.build();
    }

    private static boolean refused(Food.FoodLogCreation creation, StreamObserver<?> responses) {
        if (creation == null || creation.getMealTag() == Food.MealTag.Values.INVALID) {
            responses.onError(Status.INVALID_ARGUMENT.withDescription("A food log needs its creation message and a meal").asException());
            return true;
        }
        return false;
    }

    @Override
    public StreamObserver<Food.CreateFoodLogRequest> createFoodLog(StreamObserver<Food.FoodLog> responses) {
        Member member = GrpcAuth.member();
        return new StreamObserver<>() {
            Food.FoodLogCreation creation;
            ByteString photo;

            @Override
            public void onNext(Food.CreateFoodLogRequest request) {
                if (request.hasFoodLogCreation() && creation == null) creation = request.getFoodLogCreation();
                else if (request.getRequestCase() == Food.CreateFoodLogRequest.RequestCase.IMAGE_BYTE) photo = request.getImageByte();
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
                if (refused(creation, responses)) return;
                responses.onNext(create(member, creation, photo));
                responses.onCompleted();
            }
        };
    }

    @Override
    public void createFoodLogNonStreaming(Food.CreateFoodLogRequestNonStreaming request, StreamObserver<Food.FoodLog> responses) {
        if (refused(request.hasFoodLogCreation() ? request.getFoodLogCreation() : null, responses)) return;
        responses.onNext(create(GrpcAuth.member(), request.getFoodLogCreation(), request.getImageByte()));
        responses.onCompleted();
    }

    /** The logs uploaded (created, changed or deleted) in the request's window; all of them with no window. */
    private static List<Food.FoodLog> history(Food.GetFoodLogHistoryRequest request) {
        Map<Integer, Food.FoodLog> logs = logs(GrpcAuth.member());
        List<Food.FoodLog> out = new ArrayList<>();
        synchronized (logs) {
            for (Food.FoodLog log : logs.values()) {
                long uploaded = seconds(log.getUploadTime());
                if (request.hasStartTime() && uploaded < seconds(request.getStartTime())) continue;
                if (request.hasEndTime() && uploaded > seconds(request.getEndTime())) continue;
                out.add(log);
            }
        }
        return out;
    }

    @Override
    public void getFoodLogHistory(Food.GetFoodLogHistoryRequest request, StreamObserver<Food.FoodLog> responses) {
        for (Food.FoodLog log : history(request)) responses.onNext(log);
        responses.onCompleted();
    }

    @Override
    public void getFoodLogHistoryAsArray(Food.GetFoodLogHistoryRequest request, StreamObserver<Food.FoodLogs> responses) {
        responses.onNext(Food.FoodLogs.newBuilder().addAllFoodLogs(history(request)).build());
        responses.onCompleted();
    }

    /** The id at the end of a name "user/liv/me/foodlog/<id>", or null. */
    private static Integer id(String name) {
        try {
            return Integer.valueOf(name.substring(name.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Food.FoodLog stored(Member member, String name, StreamObserver<?> responses) {
        Integer id = id(name);
        Food.FoodLog log = id == null ? null : logs(member).get(id);
        if (log == null || log.hasDeleteTime()) {
            responses.onError(Status.NOT_FOUND.withDescription("No food log " + name).asException());
            return null;
        }
        return log;
    }

    @Override
    public void updateFoodLog(Food.UpdateFoodLogRequest request, StreamObserver<Food.FoodLog> responses) {
        Member member = GrpcAuth.member();
        Food.FoodLog sent = request.getFoodLog();
        Food.FoodLog log = stored(member, sent.getName().isEmpty() ? "/" + sent.getId() : sent.getName(), responses);
        if (log == null) return;
        Food.FoodLog.Builder changed = log.toBuilder();
        for (String path : request.getUpdateMask().getPathsList()) {
            switch (path) {
                case "food_log.note" -> changed.setNote(sent.getNote());
                case "food_log.meal_tag" -> changed.setMealTag(sent.getMealTag());
                case "food_log.create_time" -> changed.setCreateTime(sent.getCreateTime());
                case "food_log.nix_food" -> {
                    if (sent.hasNixFood()) changed.setNixFood(sent.getNixFood());
                    else changed.clearNixFood();
                }
                default -> {
                    responses.onError(Status.INVALID_ARGUMENT.withDescription("Can't update " + path).asException());
                    return;
                }
            }
        }
        Food.FoodLog updated = changed.setUpdateTime(now()).setUploadTime(now()).build();
        Map<Integer, Food.FoodLog> logs = logs(member);
        synchronized (logs) {
            logs.put(updated.getId(), updated);
        }
        responses.onNext(updated);
        responses.onCompleted();
    }

    @Override
    public void deleteFoodLog(Food.DeleteFoodLogRequest request, StreamObserver<Empty> responses) {
        Member member = GrpcAuth.member();
        Food.FoodLog log = stored(member, request.getName(), responses);
        if (log == null) return;
        Map<Integer, Food.FoodLog> logs = logs(member);
        synchronized (logs) {
            logs.put(log.getId(), log.toBuilder().setDeleteTime(now()).setUploadTime(now()).build());
            photos(member).remove(log.getId());
        }
        responses.onNext(Empty.getDefaultInstance());
        responses.onCompleted();
    }

    @Override
    public void getExternalUserId(Food.GetExternalUserIdRequest request, StreamObserver<UserId> responses) {
        // The member's id at the food search, as the request's id type asks for it.
        responses.onNext(request.getUserId().toBuilder().setId("nix-" + GrpcAuth.member().id).build());
        responses.onCompleted();
    }

    @Override
    public void listRecentFoods(Food.ListRecentFoodsRequest request, StreamObserver<Food.ListRecentFoodsResponse> responses) {
        Map<String, Food.RecentFood.Builder> recent = new LinkedHashMap<>();
        Map<Integer, Food.FoodLog> logs = logs(GrpcAuth.member());
        synchronized (logs) {
            for (Food.FoodLog log : logs.values()) {
                if (log.hasDeleteTime() || !log.hasNixFood() || log.getNixFood().getFoodId().getValue() == 0) continue;
                Food.NixFood food = log.getNixFood();
                Food.RecentFood.Builder entry = recent.computeIfAbsent(food.getFoodType() + "/" + food.getNutritionixId().getValue()
                        + "/" + food.getFoodName().getValue(), k -> Food.RecentFood.newBuilder().setLoggedTimes(Int32Value.of(0)));
                entry.setLoggedTimes(Int32Value.of(entry.getLoggedTimes().getValue() + 1));
                if (!entry.hasLastTime() || seconds(log.getCreateTime()) >= seconds(entry.getLastTime())) {
                    entry.setNixFood(food).setLastTime(log.getCreateTime());
                }
            }
        }
        Food.ListRecentFoodsResponse.Builder reply = Food.ListRecentFoodsResponse.newBuilder();
        recent.values().stream().map(Food.RecentFood.Builder::build)
                .sorted(Comparator.comparingLong((Food.RecentFood r) -> seconds(r.getLastTime())).reversed())
                .forEach(reply::addRecentFoods);
        responses.onNext(reply.build());
        responses.onCompleted();
    }

    @Override
    public void getFoodLogById(Food.GetFoodLogByIdRequest request, StreamObserver<Food.FoodLog> responses) {
        Food.FoodLog log = stored(GrpcAuth.member(), request.getName(), responses);
        if (log == null) return;
        responses.onNext(log);
        responses.onCompleted();
    }

    @Override
    public void updateFocusSetupViewStatus(Food.UpdateFocusSetupViewStatusRequest request,
            StreamObserver<Food.FocusSetupViewStatus> responses) {
        focusSetupViewed(GrpcAuth.member()).set(true);
        responses.onNext(Food.FocusSetupViewStatus.newBuilder().setViewed(true).build());
        responses.onCompleted();
    }

    @Override
    public void getFocusSetupVisibility(Food.GetFocusSetupVisibilityRequest request,
            StreamObserver<Food.FocusSetupVisibility> responses) {
        // Shown until the member has seen it once or has chosen a focus.
        Member member = GrpcAuth.member();
        boolean visible = !focusSetupViewed(member).get() && FoodFocusService.chosen(member).isEmpty();
        responses.onNext(Food.FocusSetupVisibility.newBuilder().setVisible(visible).build());
        responses.onCompleted();
    }
}
