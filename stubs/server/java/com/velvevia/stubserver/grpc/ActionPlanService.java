/*
 * Stand-in back end (stubs/server): the ActionPlanService gRPC service. The catalogue (goals, activities made of tasks,
 * calls to action) is data/actionplan/catalogue.json; their texts are the CDN's (CdnRoutes, data/home/cdn/actionplan).
 * Per member it keeps the chosen goals, the member's activities with their tasks (status, actions per day, comments)
 * and the dismissed suggestions. An activity is eligible when it serves one of the chosen goals (any, before goals are
 * chosen); a task is achieved once it has its number of actions (or, for a task that asks for a comment, its comment),
 * the next task then becomes current, and an activity ends ACHIEVED (every task achieved), COMPLETE (some) or
 * INCOMPLETE (none) when no task is left open, STOPPED when the member stops it, EXPIRED after its end date.
 */
package com.velvevia.stubserver.grpc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.Empty;
import com.google.protobuf.Int32Value;
import com.google.protobuf.StringValue;
import com.google.protobuf.Timestamp;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass.AbsoluteTimestamp;
import com.velvevia.protobuf.common.types.DateOuterClass;
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan;
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.ActivityStatus;
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan.TaskStatus;
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlanServiceGrpc;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.StubServer;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActionPlanService extends ActionPlanServiceGrpc.ActionPlanServiceImplBase {
    private static final AtomicInteger IDS = new AtomicInteger(5000);
    private static final EnumSet<ActivityStatus.Values> OPEN = EnumSet.of(ActivityStatus.Values.NOT_STARTED,
            ActivityStatus.Values.IN_PROGRESS);
    private static final EnumSet<TaskStatus.Values> TASK_OPEN = EnumSet.of(TaskStatus.Values.NOT_STARTED,
            TaskStatus.Values.IN_PROGRESS);

    /** One task of a member's activity. */
    public static final class MemberTask {
        public final String id;
        public final String code;
        final int order;
        public TaskStatus.Values status;
        LocalDate achievedOn;
        public String comments;
        final Map<LocalDate, Integer> actions = new TreeMap<>();

        MemberTask(String id, String code, int order, TaskStatus.Values status) {
            this.id = id;
            this.code = code;
            this.order = order;
            this.status = status;
        }
    }

    /** One activity the member signed up for. */
    public static final class MemberActivity {
        public final String id;
        public final String code;
        public ActivityStatus.Values status = ActivityStatus.Values.IN_PROGRESS;
        final Instant signup = Instant.now();
        final int tzOffset;
        Instant updated = Instant.now();
        final LocalDate end;
        final boolean ordered;
        public final List<MemberTask> tasks = new ArrayList<>();

        MemberActivity(String id, String code, int tzOffset, LocalDate end, boolean ordered) {
            this.id = id;
            this.code = code;
            this.tzOffset = tzOffset;
            this.end = end;
            this.ordered = ordered;
        }

        MemberTask current() {
            for (MemberTask task : tasks) if (TASK_OPEN.contains(task.status)) return task;
            return null;
        }
    }

    /** The member's chosen goal codes. */
    public static List<String> goals(Member member) {
        return member.data("actionplan.goals", ArrayList::new);
    }

    /** The member's activities by member activity id, oldest first. */
    public static Map<String, MemberActivity> activities(Member member) {
        return member.data("actionplan.activities", LinkedHashMap::new);
    }

    private static Set<String> dismissed(Member member) {
        return member.data("actionplan.dismissedSuggestions", LinkedHashSet::new);
    }

    private static JsonObject catalogue() {
        try {
            return Json.object(Files.readString(StubServer.dataFile("actionplan/catalogue.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, JsonObject> byCode(JsonArray list) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement e : list) map.put(Json.string(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        return map;
    }

    private static List<String> strings(JsonObject object, String name) {
        List<String> list = new ArrayList<>();
        if (object.has(name)) for (JsonElement e : object.getAsJsonArray(name)) list.add(e.getAsString());
        return list;
    }

    private static LocalDate today(int tzOffsetMinutes) {
        return LocalDate.now(ZoneOffset.ofTotalSeconds(tzOffsetMinutes * 60));
    }

    private static boolean eligible(JsonObject activity, List<String> goals) {
        if (goals.isEmpty()) return true;
        for (String goal : strings(activity, "goals")) if (goals.contains(goal)) return true;
        return false;
    }

    // ---- goals ----

    @Override
    public void listMemberRelevantGoals(ActionPlan.ListMemberRelevantGoalsRequest request,
            StreamObserver<ActionPlan.ListMemberRelevantGoalsResponse> responses) {
        GrpcAuth.member();
        responses.onNext(ActionPlan.ListMemberRelevantGoalsResponse.newBuilder()
                .addAllGoalCodes(strings(catalogue(), "goals")).build());
        responses.onCompleted();
    }

    @Override
    public void listMemberGoals(ActionPlan.ListMemberGoalsRequest request,
            StreamObserver<ActionPlan.ListMemberGoalsResponse> responses) {
        List<String> goals = goals(GrpcAuth.member());
        synchronized (goals) {
            responses.onNext(ActionPlan.ListMemberGoalsResponse.newBuilder().addAllGoalCodes(goals).build());
        }
        responses.onCompleted();
    }

    @Override
    public void updateMemberChosenGoals(ActionPlan.UpdateMemberChosenGoalsRequest request,
            StreamObserver<Empty> responses) {
        List<String> known = strings(catalogue(), "goals");
        for (String code : request.getGoalCodesList()) {
            if (!known.contains(code)) {
                responses.onError(Status.INVALID_ARGUMENT.withDescription("No such goal: " + code).asException());
                return;
            }
        }
        List<String> goals = goals(GrpcAuth.member());
        synchronized (goals) {
            goals.clear();
            goals.addAll(new LinkedHashSet<>(request.getGoalCodesList()));
        }
        responses.onNext(Empty.getDefaultInstance());
        responses.onCompleted();
    }

    // ---- the catalogue ----

    @Override
    public void listActivityEligibilityInfo(ActionPlan.ListActivityEligibilityInfoRequest request,
            StreamObserver<ActionPlan.ListActivityEligibilityInfoResponse> responses) {
        Member member = GrpcAuth.member();
        List<String> goals = new ArrayList<>(goals(member));
        JsonObject catalogue = catalogue();
        ActionPlan.ListActivityEligibilityInfoResponse.Builder answer = ActionPlan.ListActivityEligibilityInfoResponse.newBuilder();
        for (JsonElement e : catalogue.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            answer.addActivityMetadata(ActionPlan.ActivityEligibilityInfo.newBuilder().setEligible(eligible(a, goals))
                    .setActivity(ActionPlan.Activity.newBuilder().setCode(Json.string(a, "code"))
                            .addAllTaskCodes(strings(a, "tasks")).setTasksExecutionOrdered(a.get("ordered").getAsBoolean())
                            .setDurationInDays(a.get("days").getAsInt()).addAllGoalCodes(strings(a, "goals"))
                            .addAllCategoryCodes(strings(a, "categories")).addAllCallToActionCodes(strings(a, "ctas"))));
        }
        for (JsonObject t : byCode(catalogue.getAsJsonArray("tasks")).values()) {
            JsonArray times = t.getAsJsonArray("timesPerDays");
            answer.addTasks(ActionPlan.Task.newBuilder().setCode(Json.string(t, "code"))
                    .setSelfReported(t.get("selfReported").getAsBoolean()).setTotalActionCount(t.get("actions").getAsInt())
                    .setDurationInDays(Int32Value.of(t.get("days").getAsInt()))
                    .setFrequency(ActionPlan.Frequency.newBuilder().setNoOfTimes(times.get(0).getAsInt())
                            .setNoOfDays(Int32Value.of(times.get(1).getAsInt())))
                    .setExpectsUserComments(t.get("comments").getAsBoolean()).addAllCallToActionCodes(strings(t, "ctas")));
        }
        for (JsonObject c : byCode(catalogue.getAsJsonArray("ctas")).values()) {
            answer.addActions(ActionPlan.CallToAction.newBuilder().setCode(Json.string(c, "code"))
                    .setAction(Json.string(c, "action")));
        }
        responses.onNext(answer.build());
        responses.onCompleted();
    }

    // ---- the member's activities ----

    @Override
    public void createMemberActivities(ActionPlan.CreateMemberActivitiesRequest request,
            StreamObserver<ActionPlan.CreateMemberActivitiesResponse> responses) {
        Member member = GrpcAuth.member();
        JsonObject catalogue = catalogue();
        Map<String, JsonObject> known = byCode(catalogue.getAsJsonArray("activities"));
        List<String> goals = new ArrayList<>(goals(member));
        Map<String, MemberActivity> activities = activities(member);
        ActionPlan.CreateMemberActivitiesResponse.Builder answer = ActionPlan.CreateMemberActivitiesResponse.newBuilder();
        synchronized (activities) {
            for (String code : request.getActivityCodesList()) {
                JsonObject a = known.get(code);
                String refusal = a == null ? "No such activity: " + code
                        : !eligible(a, goals) ? "Activity " + code + " serves none of the member's goals"
                        : activities.values().stream().anyMatch(m -> m.code.equals(code) && open(m))
                        ? "Activity " + code + " is already in the member's plan" : null;
                if (refusal != null) {
                    responses.onError(Status.FAILED_PRECONDITION.withDescription(refusal).asException());
                    return;
                }
            }
            for (String code : request.getActivityCodesList()) {
                JsonObject a = known.get(code);
                boolean ordered = a.get("ordered").getAsBoolean();
                MemberActivity activity = new MemberActivity("ma-" + IDS.incrementAndGet(), code,
                        request.getTzOffsetMinutes(), today(request.getTzOffsetMinutes()).plusDays(a.get("days").getAsInt()), ordered);
                List<String> tasks = strings(a, "tasks");
                for (int i = 0; i < tasks.size(); i++) {
                    activity.tasks.add(new MemberTask("mt-" + IDS.incrementAndGet(), tasks.get(i), i + 1,
                            ordered && i > 0 ? TaskStatus.Values.NOT_STARTED : TaskStatus.Values.IN_PROGRESS));
                }
                activities.put(activity.id, activity);
                answer.addActivities(info(activity));
            }
            if (request.hasSuggestion()) dismissed(member).add(request.getSuggestion().getSuggestionId());
        }
        responses.onNext(answer.build());
        responses.onCompleted();
    }

    @Override
    public void listMemberActivitiesSummary(ActionPlan.ListMemberActivitiesSummaryRequest request,
            StreamObserver<ActionPlan.ListMemberActivitiesSummaryResponse> responses) {
        Map<String, MemberActivity> activities = activities(GrpcAuth.member());
        long since = request.getFilter().getSince().hasTimeStamp() ? request.getFilter().getSince().getTimeStamp().getSeconds()
                : Long.MIN_VALUE;
        int size = request.getPageSize() > 0 ? request.getPageSize() : 25;
        int from = request.getPageToken().getValue().isEmpty() ? 0 : Integer.parseInt(request.getPageToken().getValue());
        ActionPlan.ListMemberActivitiesSummaryResponse.Builder answer = ActionPlan.ListMemberActivitiesSummaryResponse.newBuilder();
        synchronized (activities) {
            List<MemberActivity> listed = new ArrayList<>();
            for (MemberActivity a : activities.values()) {
                expire(a);
                if (open(a) || a.updated.getEpochSecond() >= since) listed.add(a);
            }
            // Newest update first (the app keeps the first archived one's time as its next "since").
            listed.sort((x, y) -> y.updated.compareTo(x.updated));
            for (MemberActivity a : listed.subList(Math.min(from, listed.size()), Math.min(from + size, listed.size()))) {
                if (open(a)) answer.addCurrentActivities(info(a));
                else answer.addArchivedActivities(archived(a));
            }
            if (from + size < listed.size()) answer.setPageToken(StringValue.of(String.valueOf(from + size)));
        }
        responses.onNext(answer.build());
        responses.onCompleted();
    }

    @Override
    public void updateMemberActivityStopped(ActionPlan.UpdateMemberActivityStoppedRequest request,
            StreamObserver<ActionPlan.UpdateMemberActivityStoppedResponse> responses) {
        Map<String, MemberActivity> activities = activities(GrpcAuth.member());
        synchronized (activities) {
            MemberActivity activity = activities.get(request.getMemberActivityId());
            if (activity == null || !open(expire(activity))) {
                responses.onError(Status.FAILED_PRECONDITION.withDescription("No open member activity "
                        + request.getMemberActivityId()).asException());
                return;
            }
            activity.status = ActivityStatus.Values.STOPPED;
            activity.updated = Instant.now();
            responses.onNext(ActionPlan.UpdateMemberActivityStoppedResponse.newBuilder().setActivity(info(activity)).build());
        }
        responses.onCompleted();
    }

    @Override
    public void updateMemberTaskAchieved(ActionPlan.UpdateMemberTaskAchievedRequest request,
            StreamObserver<ActionPlan.UpdateMemberTaskAchievedResponse> responses) {
        Map<String, MemberActivity> activities = activities(GrpcAuth.member());
        synchronized (activities) {
            MemberActivity activity = openTask(activities, request.getMemberTaskId(), responses);
            if (activity == null) return;
            MemberTask task = task(activity, request.getMemberTaskId());
            LocalDate today = today(request.getTzOffsetMinutes());
            task.actions.merge(today, 1, Integer::sum);
            int total = catalogueTask(task.code).get("actions").getAsInt();
            int done = task.actions.values().stream().mapToInt(Integer::intValue).sum();
            if (done >= total) finish(activity, task, TaskStatus.Values.ACHIEVED, today);
            else touch(activity, task);
            responses.onNext(ActionPlan.UpdateMemberTaskAchievedResponse.newBuilder().setActivity(info(activity)).build());
        }
        responses.onCompleted();
    }

    @Override
    public void updateMemberTaskSkipped(ActionPlan.UpdateMemberTaskSkippedRequest request,
            StreamObserver<ActionPlan.UpdateMemberTaskSkippedResponse> responses) {
        Map<String, MemberActivity> activities = activities(GrpcAuth.member());
        synchronized (activities) {
            MemberActivity activity = openTask(activities, request.getMemberTaskId(), responses);
            if (activity == null) return;
            finish(activity, task(activity, request.getMemberTaskId()), TaskStatus.Values.SKIPPED, null);
            responses.onNext(ActionPlan.UpdateMemberTaskSkippedResponse.newBuilder().setActivity(info(activity)).build());
        }
        responses.onCompleted();
    }

    @Override
    public void updateMemberTaskComments(ActionPlan.UpdateMemberTaskCommentsRequest request,
            StreamObserver<ActionPlan.UpdateMemberTaskCommentsResponse> responses) {
        Map<String, MemberActivity> activities = activities(GrpcAuth.member());
        synchronized (activities) {
            MemberActivity activity = null;
            for (MemberActivity a : activities.values()) if (task(a, request.getMemberTaskId()) != null) activity = a;
            if (activity == null) {
                responses.onError(Status.NOT_FOUND.withDescription("No member task " + request.getMemberTaskId()).asException());
                return;
            }
            MemberTask task = task(activity, request.getMemberTaskId());
            task.comments = request.getComments();
            // A task that asks for the member's comment is achieved by it while the activity is open.
            if (open(expire(activity)) && TASK_OPEN.contains(task.status)
                    && catalogueTask(task.code).get("comments").getAsBoolean() && !request.getComments().isBlank()) {
                LocalDate today = today(request.getTzOffsetMinutes());
                task.actions.merge(today, 1, Integer::sum);
                finish(activity, task, TaskStatus.Values.ACHIEVED, today);
            } else {
                activity.updated = Instant.now();
            }
            responses.onNext(ActionPlan.UpdateMemberTaskCommentsResponse.newBuilder().setActivity(info(activity)).build());
        }
        responses.onCompleted();
    }

    // ---- suggestions ----

    @Override
    public void getActivitySuggestion(ActionPlan.GetActivitySuggestionRequest request,
            StreamObserver<ActionPlan.GetActivitySuggestionResponse> responses) {
        Member member = GrpcAuth.member();
        List<String> goals = new ArrayList<>(goals(member));
        ActionPlan.GetActivitySuggestionResponse.Builder answer = ActionPlan.GetActivitySuggestionResponse.newBuilder();
        Map<String, MemberActivity> activities = activities(member);
        synchronized (activities) {
            // The first activity for the member's goals that they have never taken up and not dismissed.
            for (JsonElement e : catalogue().getAsJsonArray("activities")) {
                String code = Json.string(e.getAsJsonObject(), "code");
                String id = "suggestion-" + member.id + "-" + code;
                if (goals.isEmpty() || !eligible(e.getAsJsonObject(), goals) || dismissed(member).contains(id)
                        || activities.values().stream().anyMatch(a -> a.code.equals(code))) continue;
                answer.setSuggestedActivity(ActionPlan.SuggestedActivity.newBuilder().setSuggestionId(id).setActivityCode(code));
                break;
            }
        }
        responses.onNext(answer.build());
        responses.onCompleted();
    }

    @Override
    public void dismissActivitySuggestion(ActionPlan.DismissActivitySuggestionRequest request,
            StreamObserver<Empty> responses) {
        Set<String> dismissed = dismissed(GrpcAuth.member());
        synchronized (dismissed) {
            dismissed.add(request.getSuggestionId());
        }
        responses.onNext(Empty.getDefaultInstance());
        responses.onCompleted();
    }

    // ---- helpers ----

    private static boolean open(MemberActivity activity) {
        return OPEN.contains(activity.status);
    }

    private static MemberActivity expire(MemberActivity activity) {
        if (open(activity) && today(activity.tzOffset).isAfter(activity.end)) {
            activity.status = ActivityStatus.Values.EXPIRED;
            activity.updated = Instant.now();
        }
        return activity;
    }

    private static MemberTask task(MemberActivity activity, String taskId) {
        for (MemberTask task : activity.tasks) if (task.id.equals(taskId)) return task;
        return null;
    }

    private static JsonObject catalogueTask(String code) {
        return byCode(catalogue().getAsJsonArray("tasks")).get(code);
    }

    /** The open activity holding the open (and, for ordered tasks, current) task taskId; else answers an error. */
    private static MemberActivity openTask(Map<String, MemberActivity> activities, String taskId, StreamObserver<?> responses) {
        for (MemberActivity activity : activities.values()) {
            MemberTask task = task(activity, taskId);
            if (task == null) continue;
            if (open(expire(activity)) && TASK_OPEN.contains(task.status) && (!activity.ordered || activity.current() == task)) {
                return activity;
            }
            responses.onError(Status.FAILED_PRECONDITION.withDescription("Task " + taskId + " is not open").asException());
            return null;
        }
        responses.onError(Status.NOT_FOUND.withDescription("No member task " + taskId).asException());
        return null;
    }

    private static void touch(MemberActivity activity, MemberTask task) {
        if (task.status == TaskStatus.Values.NOT_STARTED) task.status = TaskStatus.Values.IN_PROGRESS;
        activity.updated = Instant.now();
    }

    /** Ends a task; the next one becomes current, or the activity ends when none is left open. */
    private static void finish(MemberActivity activity, MemberTask task, TaskStatus.Values status, LocalDate on) {
        task.status = status;
        task.achievedOn = on;
        activity.updated = Instant.now();
        MemberTask next = activity.current();
        if (next != null) {
            next.status = TaskStatus.Values.IN_PROGRESS;
            return;
        }
        long achieved = activity.tasks.stream().filter(t -> t.status == TaskStatus.Values.ACHIEVED).count();
        activity.status = achieved == activity.tasks.size() ? ActivityStatus.Values.ACHIEVED
                : achieved > 0 ? ActivityStatus.Values.COMPLETE : ActivityStatus.Values.INCOMPLETE;
    }

    private static DateOuterClass.Date date(LocalDate day) {
        return DateOuterClass.Date.newBuilder().setYear(day.getYear()).setMonth(day.getMonthValue())
                .setDay(day.getDayOfMonth()).build();
    }

    private static Timestamp timestamp(Instant time) {
        return Timestamp.newBuilder().setSeconds(time.getEpochSecond()).setNanos(time.getNano()).build();
    }

    private static ActionPlan.MemberActivityInfo info(MemberActivity a) {
        ActionPlan.MemberActivityInfo.Builder info = ActionPlan.MemberActivityInfo.newBuilder().setMemberActivityId(a.id)
                .setActivityCode(a.code).setStatus(a.status).setLastUpdatedUtc(timestamp(a.updated)).setEndDate(date(a.end))
                .setSignupTstz(AbsoluteTimestamp.newBuilder().setTimeStamp(timestamp(a.signup)).setTzOffset(a.tzOffset));
        MemberTask current = a.current();
        if (current != null) info.setCurrentMemberTaskId(StringValue.of(current.id));
        for (MemberTask t : a.tasks) {
            ActionPlan.MemberTaskInfo.Builder task = ActionPlan.MemberTaskInfo.newBuilder().setMemberTaskId(t.id)
                    .setTaskCode(t.code).setExecutionOrder(t.order).setStatus(t.status);
            if (t.achievedOn != null) task.setAchievedOn(date(t.achievedOn));
            if (t.comments != null) task.setComments(StringValue.of(t.comments));
            t.actions.forEach((day, count) -> task.addDayWiseActionCounts(
                    ActionPlan.DayWiseActionCount.newBuilder().setDate(date(day)).setActionCount(count)));
            info.addTasks(task);
        }
        return info.build();
    }

    private static ActionPlan.ArchivedMemberActivityInfo archived(MemberActivity a) {
        ActionPlan.ArchivedMemberActivityInfo.Builder info = ActionPlan.ArchivedMemberActivityInfo.newBuilder()
                .setIdWhenActive(a.id).setActivityCode(a.code).setStatus(a.status).setLastUpdatedUtc(timestamp(a.updated))
                .setEndDate(date(a.end))
                .setSignupTstz(AbsoluteTimestamp.newBuilder().setTimeStamp(timestamp(a.signup)).setTzOffset(a.tzOffset));
        for (MemberTask t : a.tasks) {
            ActionPlan.ArchivedMemberTaskInfo.Builder task = ActionPlan.ArchivedMemberTaskInfo.newBuilder().setIdWhenActive(t.id)
                    .setTaskCode(t.code).setExecutionOrder(Int32Value.of(t.order)).setStatus(t.status);
            if (t.achievedOn != null) task.setAchievedOn(date(t.achievedOn));
            if (t.comments != null) task.setComments(StringValue.of(t.comments));
            info.addTasks(task);
        }
        return info.build();
    }
}
