/*
 * Stand-in back end (stubs/server): the FoodFocus gRPC service. The focuses a member may choose come from
 * data/food/focuses.json; the member's choice (options tracked, targets set) is kept per member ("food.focus").
 * The daily nutrition summary totals the member's food logs of that day (FoodLogService) from the food list
 * (FoodRoutes.nutrients), against the member's targets; the calorie target is worked out from height, weight,
 * age (the account's birth date), activity and goal (Mifflin-St Jeor, halfway between its two sex constants).
 */
package com.velvevia.stubserver.grpc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.Empty;
import com.google.protobuf.Int32Value;
import com.google.protobuf.util.JsonFormat;
import com.velvevia.protobuf.grpc.external.food.Focus;
import com.velvevia.protobuf.grpc.external.food.Food;
import com.velvevia.protobuf.grpc.external.food.FoodFocusServiceGrpc;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.StubServer;
import com.velvevia.stubserver.rest.FoodRoutes;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Rereads the focus list from data/food/focuses.json on every call and overlays each member's
 * saved choices by focus id. Saving copies the listed focus with new ids taken from one counter
 * shared by all members, and rejects a target outside the listed min..max. The nutrition summary
 * adds up the day's undeleted logs in the request's offset zone and rates each macro by its share
 * of the calories. generateCalorieTarget stores the height and weight it is given, which
 * getUserHeightWeightInfo then returns ahead of the account's values.
 */
public final class FoodFocusService extends FoodFocusServiceGrpc.FoodFocusServiceImplBase {
    private static final AtomicInteger IDS = new AtomicInteger(500);

    /** The focuses the member has chosen, by focus id, as saved (with the member's ids and targets). */
    public static Map<Integer, Focus.FoodLogFocus> chosen(Member member) {
        return member.data("food.focus", TreeMap::new);
    }

    private static List<Focus.FoodLogFocus> catalog() {
        try {
            List<Focus.FoodLogFocus> list = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(Files.readString(StubServer.dataFile("food/focuses.json"))).getAsJsonArray()) {
                if (!e.getAsJsonObject().has("focusId")) continue;
                Focus.FoodLogFocus.Builder focus = Focus.FoodLogFocus.newBuilder();
                JsonFormat.parser().merge(e.toString(), focus);
                list.add(focus.build());
            }
            return list;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void listFoodLogFocuses(Focus.ListFoodLogFocusesRequest request, StreamObserver<Focus.ListFoodLogFocusesResponse> responses) {
        Map<Integer, Focus.FoodLogFocus> chosen = chosen(GrpcAuth.member());
        Focus.ListFoodLogFocusesResponse.Builder reply = Focus.ListFoodLogFocusesResponse.newBuilder().setParent(request.getName());
        for (Focus.FoodLogFocus focus : catalog()) reply.addFocuses(chosen.getOrDefault(focus.getFocusId(), focus));
        responses.onNext(reply.build());
        responses.onCompleted();
    }

    @Override
    public void saveFoodLogFocus(Focus.SaveFoodLogFocusRequest request, StreamObserver<Focus.SaveFoodLogFocusResponse> responses) {
        Member member = GrpcAuth.member();
        Focus.FoodLogFocus sent = request.getFocus();
        Focus.FoodLogFocus offered = catalog().stream().filter(f -> f.getFocusId() == sent.getFocusId()).findFirst().orElse(null);
        if (offered == null) {
            responses.onError(Status.NOT_FOUND.withDescription("No focus " + sent.getFocusId()).asException());
            return;
        }
        Map<Integer, Focus.FoodLogFocus> chosen = chosen(member);
        Focus.FoodLogFocus before = chosen.get(offered.getFocusId());
        Focus.FoodLogFocus.Builder saved = offered.toBuilder().clearFocusOptions()
                .setUserFocusId(before != null ? before.getUserFocusId() : Int32Value.of(IDS.incrementAndGet()));
        for (Focus.FoodLogOption option : offered.getFocusOptionsList()) {
            Focus.FoodLogOption choice = sent.getFocusOptionsList().stream()
                    .filter(o -> o.getOptionId() == option.getOptionId()).findFirst().orElse(null);
            Focus.FoodLogOption.Builder kept = option.toBuilder().setUserOptionId(Int32Value.of(IDS.incrementAndGet()))
                    .setSelected(choice != null && choice.hasSelected() ? choice.getSelected() : option.getDefaultSelected());
            if (option.hasTarget() && choice != null && choice.hasTarget()) {
                Focus.FoodLogTarget target = choice.getTarget();
                Focus.FoodLogTarget.Builder set = option.getTarget().toBuilder().setSelected(target.getSelected());
                if (target.getSelected().getValue() && target.hasTargetValue()) {
                    int value = target.getTargetValue().getValue();
                    Focus.FoodLogTarget range = option.getTarget();
                    if ((range.hasMin() && value < range.getMin().getValue()) || (range.hasMax() && value > range.getMax().getValue())) {
                        responses.onError(Status.INVALID_ARGUMENT.withDescription("Target " + value + " is out of range").asException());
                        return;
                    }
                    set.setTargetValue(target.getTargetValue());
                }
                kept.setTarget(set);
            }
            saved.addFocusOptions(kept);
        }
        synchronized (chosen) {
            chosen.put(offered.getFocusId(), saved.build());
        }
        responses.onNext(Focus.SaveFoodLogFocusResponse.newBuilder().setFocus(saved).build());
        responses.onCompleted();
    }

    @Override
    public void deleteFoodLogFocus(Focus.DeleteFoodLogFocusRequest request, StreamObserver<Empty> responses) {
        Map<Integer, Focus.FoodLogFocus> chosen = chosen(GrpcAuth.member());
        boolean removed;
        synchronized (chosen) {
            removed = chosen.values().removeIf(f -> f.getUserFocusId().getValue() == request.getUserFocusId());
        }
        if (!removed) {
            responses.onError(Status.NOT_FOUND.withDescription("No chosen focus " + request.getUserFocusId()).asException());
            return;
        }
        responses.onNext(Empty.getDefaultInstance());
        responses.onCompleted();
    }

    /** The member's tracked option with that code (its target selected), or null. */
    private static Focus.FoodLogOption tracked(Member member, String code) {
        for (Focus.FoodLogFocus focus : chosen(member).values()) {
            for (Focus.FoodLogOption option : focus.getFocusOptionsList()) {
                if (option.getOptionCode().equals(code) && option.getSelected().getValue()) return option;
            }
        }
        return null;
    }

    private static Focus.NutrientStatusCode.Values status(double value, Integer min, Integer max) {
        if (max != null && value > max) return value > 1.2 * max ? Focus.NutrientStatusCode.Values.TOO_HIGH : Focus.NutrientStatusCode.Values.BIT_HIGH;
        if (min != null && value < min) return value < 0.5 * min ? Focus.NutrientStatusCode.Values.TOO_LOW : Focus.NutrientStatusCode.Values.BIT_LOW;
        return Focus.NutrientStatusCode.Values.IN_RANGE;
    }

    private static Focus.FoodLogNutrientSummary summary(String code, double value, String unit, Integer min, Integer max) {
        Focus.FoodLogNutrientSummary.Builder s = Focus.FoodLogNutrientSummary.newBuilder().setNutrientCode(code)
                .setValue(value).setUnit(unit).setStatusCode(status(value, min, max));
        if (min != null) s.setMin(Int32Value.of(min));
        if (max != null) s.setMax(Int32Value.of(max));
        return s.build();
    }

    private static Focus.FoodLogBreakdownDetail detail(String code, double grams, double kcalPerGram, double total) {
        return Focus.FoodLogBreakdownDetail.newBuilder().setNutrientCode(code).setWeight(grams).setWeightUnit("g")
                .setCalorie(grams * kcalPerGram).setCalorieUnit("kcal")
                .setPercentage(total > 0 ? 100 * grams * kcalPerGram / total : 0).build();
    }

    /** One macro's share of the day's calories, in range when its share is within min..max percent. */
    private static Focus.FoodLogNutrientBreakdown macro(String code, double grams, double kcalPerGram, double total,
            Integer min, Integer max, Focus.FoodLogBreakdownDetail... details) {
        double kcal = grams * kcalPerGram;
        Focus.FoodLogNutrientSummary share = summary(code, kcal, "kcal", min, max).toBuilder()
                .setStatusCode(status(total > 0 ? 100 * kcal / total : 0, min, max)).build();
        return Focus.FoodLogNutrientBreakdown.newBuilder().setCalorieBreakdown(share).setTotalCalorie(kcal)
                .setCalorieUnit("kcal").setTotalWeight(grams).setWeightUnit("g").addAllDetails(List.of(details)).build();
    }

    @Override
    public void getNutritionSummaries(Focus.GetNutritionSummariesRequest request, StreamObserver<Focus.GetNutritionSummariesResponse> responses) {
        Member member = GrpcAuth.member();
        ZoneOffset zone = ZoneOffset.ofTotalSeconds(request.getTzOffset().getValue() * 60);
        LocalDate day = LocalDate.of(request.getSummaryDate().getYear(), request.getSummaryDate().getMonth(), request.getSummaryDate().getDay());
        long start = day.atStartOfDay(zone).toEpochSecond();
        long end = day.plusDays(1).atStartOfDay(zone).toEpochSecond();
        JsonObject total = new JsonObject();
        Map<Integer, Food.FoodLog> logs = FoodLogService.logs(member);
        synchronized (logs) {
            for (Food.FoodLog log : logs.values()) {
                long created = FoodLogService.seconds(log.getCreateTime());
                if (log.hasDeleteTime() || created < start || created >= end || !log.hasNixFood()) continue;
                Food.NixFood food = log.getNixFood();
                JsonObject listed = FoodRoutes.find(food.getFoodType() == Food.FoodType.Values.BRAND
                        ? food.getNutritionixId().getValue() : food.getFoodName().getValue());
                JsonObject n = listed == null ? null
                        : FoodRoutes.nutrients(listed, food.getPortionQuantity().getValue(), food.getPortionUnit().getValue());
                if (n == null) continue;
                for (String key : n.keySet()) {
                    if (n.get(key).isJsonPrimitive() && n.get(key).getAsJsonPrimitive().isNumber()) {
                        total.addProperty(key, FoodRoutes.value(total, key) + n.get(key).getAsDouble());
                    }
                }
            }
        }
        double kcal = FoodRoutes.value(total, "nf_calories");
        Focus.FoodLogOption calorie = tracked(member, "calorie");
        Integer calorieTarget = calorie != null && calorie.getTarget().hasTargetValue() ? calorie.getTarget().getTargetValue().getValue() : null;
        Focus.FoodLogCalorieSummary.Builder calories = Focus.FoodLogCalorieSummary.newBuilder()
                .setCalorieVal(summary("calories", kcal, "kcal", null, calorieTarget))
                .addBreakdowns(macro("protein", FoodRoutes.value(total, "nf_protein"), 4, kcal, 10, 35))
                .addBreakdowns(macro("carb", FoodRoutes.value(total, "nf_total_carbohydrate"), 4, kcal, 45, 65,
                        detail("fiber", FoodRoutes.value(total, "nf_dietary_fiber"), 4, kcal),
                        detail("sugar", FoodRoutes.value(total, "nf_sugars"), 4, kcal)))
                .addBreakdowns(macro("fat", FoodRoutes.value(total, "nf_total_fat"), 9, kcal, 20, 35,
                        detail("saturated_fat", FoodRoutes.value(total, "nf_saturated_fat"), 9, kcal),
                        detail("unsaturated_fat", FoodRoutes.value(total, "unsaturated_fat"), 9, kcal),
                        detail("trans_fat", FoodRoutes.value(total, "trans_fat"), 9, kcal)))
                .addBreakdowns(macro("alcohol", FoodRoutes.value(total, "total_alcohol"), 7, kcal, null, 0));
        if (calorieTarget != null) calories.setTargetValue(Int32Value.of(calorieTarget));
        Focus.FoodLogNutritionSummaries.Builder summaries = Focus.FoodLogNutritionSummaries.newBuilder().setCalorieSummary(calories);
        for (String code : new String[] {"sodium", "potassium"}) {
            Focus.FoodLogOption option = tracked(member, code);
            if (option == null) continue;
            Focus.FoodLogTarget target = option.getTarget();
            Integer value = target.hasTargetValue() ? Integer.valueOf(target.getTargetValue().getValue()) : null;
            summaries.addMicroNutrients(summary(target.getTargetCode(), FoodRoutes.value(total, "nf_" + code), "mg",
                    target.hasMin() ? (value != null ? value : target.getMin().getValue()) : null,
                    target.hasMax() ? (value != null ? value : target.getMax().getValue()) : null));
        }
        responses.onNext(Focus.GetNutritionSummariesResponse.newBuilder().setSummary(summaries).build());
        responses.onCompleted();
    }

    @Override
    public void generateCalorieTarget(Focus.GenerateCalorieTargetRequest request, StreamObserver<Focus.GenerateCalorieTargetResponse> responses) {
        Member member = GrpcAuth.member();
        double[] multipliers = {0, 1.2, 1.375, 1.55, 1.725};
        int activity = request.getActivityMultiplierValue();
        String birth = Json.string(member.account, "birthDate");
        if (activity < 1 || activity > 4 || request.getGoal() == Focus.WeightGoal.Values.INVALID
                || request.getGoal() == Focus.WeightGoal.Values.UNRECOGNIZED || request.getHeight() <= 0
                || request.getCurrentWeight() <= 0 || birth == null) {
            responses.onError(Status.INVALID_ARGUMENT.withDescription("Height, weight, activity and goal are required").asException());
            return;
        }
        member.data("food.heightWeight", () -> new double[2])[0] = request.getHeight();
        member.data("food.heightWeight", () -> new double[2])[1] = request.getCurrentWeight();
        int age = Period.between(LocalDate.parse(birth), LocalDate.now()).getYears();
        double bmr = 10 * request.getCurrentWeight() * 0.45359237 + 6.25 * request.getHeight() * 2.54 - 5 * age - 78;
        double perWeek = request.getLbsPerWeek().getValue() * 500;
        double change = switch (request.getGoal()) {
            case LOSE -> -perWeek;
            case GAIN -> perWeek;
            default -> 0;
        };
        responses.onNext(Focus.GenerateCalorieTargetResponse.newBuilder()
                .setTarget((int) Math.round(bmr * multipliers[activity] + change)).build());
        responses.onCompleted();
    }

    @Override
    public void getUserHeightWeightInfo(Focus.GetUserHeightWeightInfoRequest request, StreamObserver<Focus.GetUserHeightWeightInfoResponse> responses) {
        // The last height and weight the member gave, else the account's (inches, pounds).
        Member member = GrpcAuth.member();
        double[] given = member.data("food.heightWeight", () -> new double[2]);
        Focus.HeightWeightInfo.Builder info = Focus.HeightWeightInfo.newBuilder();
        double height = given[0] > 0 ? given[0] : member.account.has("heightInches") ? member.account.get("heightInches").getAsDouble() : 0;
        double weight = given[1] > 0 ? given[1] : member.account.has("weightPounds") ? member.account.get("weightPounds").getAsDouble() : 0;
        if (height > 0) info.setHeight(DoubleValue.of(height));
        if (weight > 0) info.setWeight(DoubleValue.of(weight));
        responses.onNext(Focus.GetUserHeightWeightInfoResponse.newBuilder().setHeightWeightInfo(info).build());
        responses.onCompleted();
    }
}
