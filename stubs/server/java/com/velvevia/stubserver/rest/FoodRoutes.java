/*
 * Stand-in back end (stubs/server): the food search (the app's FoodLoggerResource, "/service-food/v2/users/me/nix/..."),
 * answered from the food list in data/food/foods.json: type-ahead search over common and branded foods, a food's
 * servings and units, and its nutrients for a portion (scaled by the portion's weight). The gRPC food services use
 * nutrients(...) to total the member's logs.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers food search calls from a food list that is read once from data/food/foods.json and then
 * cached; entries without a food_name are dropped. The instant search matches names that contain
 * the query and lists those that start with it first. The item and nutrient searches return a
 * food's servings, with its own serving unit as the first measure. The details calls scale the
 * food's nutrients by portion weight through nutrients, and an unmatched food gets a 404. A common
 * food's portion becomes grams through its serving unit or an alt measure: 2 cups, where 1 cup
 * weighs 240 g, gives 480 g. A branded food's quantity counts servings instead. Nutrient values
 * are rounded to one decimal.
 */
public final class FoodRoutes implements Router.Area {
    private static final String BASE = "/service-food/v2/users/me/nix";
    private static final String[] NUTRIENTS = {"nf_calories", "nf_total_fat", "nf_saturated_fat", "trans_fat",
            "nf_cholesterol", "nf_sodium", "nf_total_carbohydrate", "nf_dietary_fiber", "nf_sugars", "nf_protein",
            "nf_potassium", "total_alcohol"};
    private static List<JsonObject> foods;

    @Override
    public void register(Router router) {
        router.member("GET", BASE + "/instant", this::instant);
        router.member("GET", BASE + "/item", this::item);
        router.member("POST", BASE + "/nutrients", this::nutrientSearch);
        router.member("GET", BASE + "/itemDetails", this::itemDetails);
        router.member("POST", BASE + "/nutrientDetails", this::nutrientDetails);
    }

    /** The food list (data/food/foods.json). */
    public static synchronized List<JsonObject> foods() {
        if (foods == null) {
            try {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(Files.readString(StubServer.dataFile("food/foods.json"))).getAsJsonArray()) {
                    if (e.getAsJsonObject().has("food_name")) list.add(e.getAsJsonObject());
                }
                foods = list;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return foods;
    }

    private static boolean branded(JsonObject food) {
        return food.has("nix_item_id");
    }

    /** A common food by name or tag id, a branded one by its item id; null if the list has none. */
    public static JsonObject find(String nameOrId) {
        for (JsonObject food : foods()) {
            if (nameOrId.equalsIgnoreCase(Json.string(food, "food_name")) || nameOrId.equals(Json.string(food, "tag_id"))
                    || nameOrId.equals(Json.string(food, "nix_item_id"))) return food;
        }
        return null;
    }

    private static String brandItemName(JsonObject food) {
        return Json.string(food, "brand_name") + " " + Json.string(food, "food_name");
    }

    /** Grams of quantity units of the food: the unit is its serving unit or one of its other measures. */
    private static Double grams(JsonObject food, double quantity, String unit) {
        if (unit == null || unit.isEmpty() || unit.equalsIgnoreCase(Json.string(food, "serving_unit"))) {
            return quantity / food.get("serving_qty").getAsDouble() * food.get("serving_weight_grams").getAsDouble();
        }
        if (food.has("alt_measures")) {
            for (JsonElement m : food.getAsJsonArray("alt_measures")) {
                JsonObject measure = m.getAsJsonObject();
                if (unit.equalsIgnoreCase(Json.string(measure, "measure"))) {
                    return quantity / measure.get("qty").getAsDouble() * measure.get("serving_weight").getAsDouble();
                }
            }
        }
        return null;
    }

    /** The food's nutrients for quantity units (a branded food's quantity counts servings); null for an unknown unit. */
    public static JsonObject nutrients(JsonObject food, double quantity, String unit) {
        Double grams = branded(food)
                ? quantity * food.get("serving_weight_grams").getAsDouble() : grams(food, quantity, unit);
        if (grams == null) return null;
        double scale = grams / food.get("serving_weight_grams").getAsDouble();
        JsonObject out = new JsonObject();
        out.addProperty("food_name", branded(food) ? brandItemName(food) : Json.string(food, "food_name"));
        for (String key : new String[] {"brand_name", "nix_item_id", "nix_brand_id"}) {
            if (food.has(key)) out.add(key, food.get(key));
        }
        if (branded(food)) out.addProperty("nix_item_name", Json.string(food, "food_name"));
        out.addProperty("serving_qty", branded(food) ? quantity * food.get("serving_qty").getAsDouble() : quantity);
        out.addProperty("serving_unit", unit == null || unit.isEmpty() || branded(food) ? Json.string(food, "serving_unit") : unit);
        out.addProperty("serving_weight_grams", round(grams));
        for (String key : NUTRIENTS) {
            if (food.has(key)) out.addProperty(key, round(food.get(key).getAsDouble() * scale));
        }
        // Shares of the calories that the macronutrients give (4, 4, 9 and 7 kcal a gram).
        double calories = 4 * value(out, "nf_protein") + 4 * value(out, "nf_total_carbohydrate")
                + 9 * value(out, "nf_total_fat") + 7 * value(out, "total_alcohol");
        if (calories > 0) {
            out.addProperty("protein_percentage", round(400 * value(out, "nf_protein") / calories));
            out.addProperty("carb_percentage", round(400 * value(out, "nf_total_carbohydrate") / calories));
            out.addProperty("fat_percentage", round(900 * value(out, "nf_total_fat") / calories));
            out.addProperty("alcohol_percentage", round(700 * value(out, "total_alcohol") / calories));
        }
        out.addProperty("unsaturated_fat", round(value(out, "nf_total_fat") - value(out, "nf_saturated_fat") - value(out, "trans_fat")));
        return out;
    }

    public static double value(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsDouble() : 0;
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private Reply instant(Call call) {
        String query = call.query("query");
        if (query == null || query.isBlank()) return Reply.error(400, "invalid_request", "A query is required");
        String q = query.trim().toLowerCase(Locale.ROOT);
        JsonArray common = new JsonArray();
        JsonArray branded = new JsonArray();
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject food : foods()) {
            String name = (branded(food) ? brandItemName(food) : Json.string(food, "food_name")).toLowerCase(Locale.ROOT);
            if (name.contains(q)) matches.add(food);
        }
        // Names that start with the query come first, as a type-ahead lists them.
        matches.sort((a, b) -> Boolean.compare(!starts(a, q), !starts(b, q)));
        for (JsonObject food : matches) {
            JsonObject hit = new JsonObject();
            hit.addProperty("food_name", Json.string(food, "food_name"));
            hit.add("serving_qty", food.get("serving_qty"));
            hit.addProperty("serving_unit", Json.string(food, "serving_unit"));
            hit.add("photo", Json.obj("thumb", ""));
            hit.addProperty("locale", "en_US");
            if (branded(food)) {
                if (!"false".equals(call.query("branded"))) {
                    hit.addProperty("brand_name_item_name", brandItemName(food));
                    for (String key : new String[] {"brand_name", "nix_item_id", "nix_brand_id", "region", "brand_type"}) {
                        hit.add(key, food.get(key));
                    }
                    hit.addProperty("nf_calories", Math.round(food.get("nf_calories").getAsDouble()));
                    branded.add(hit);
                }
            } else if (!"false".equals(call.query("common"))) {
                hit.addProperty("tag_id", Json.string(food, "tag_id"));
                hit.addProperty("tag_name", Json.string(food, "food_name"));
                hit.addProperty("common_type", "");
                common.add(hit);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("common", common);
        reply.add("branded", branded);
        return Reply.ok(reply);
    }

    private static boolean starts(JsonObject food, String q) {
        return Json.string(food, "food_name").toLowerCase(Locale.ROOT).startsWith(q);
    }

    /** A food's servings and units (FoodLogNutrients). */
    private static JsonObject measures(JsonObject food) {
        JsonObject out = new JsonObject();
        out.addProperty("food_name", branded(food) ? brandItemName(food) : Json.string(food, "food_name"));
        out.add("serving_qty", food.get("serving_qty"));
        out.addProperty("serving_unit", Json.string(food, "serving_unit"));
        out.add("serving_weight_grams", food.get("serving_weight_grams"));
        if (food.has("tag_id")) out.add("tag_id", food.get("tag_id"));
        if (food.has("nix_item_id")) out.add("nix_item_id", food.get("nix_item_id"));
        JsonArray alt = new JsonArray();
        JsonObject serving = Json.obj("measure", Json.string(food, "serving_unit"));
        serving.add("qty", food.get("serving_qty"));
        serving.add("serving_weight", food.get("serving_weight_grams"));
        alt.add(serving);
        if (food.has("alt_measures")) alt.addAll(food.getAsJsonArray("alt_measures"));
        out.add("alt_measures", alt);
        return out;
    }

    private static Reply foodsReply(JsonObject food) {
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        if (food != null) list.add(food);
        reply.add("foods", list);
        return food == null ? Reply.json(404, Json.obj("message", "We couldn't match any of your foods")) : Reply.ok(reply);
    }

    private Reply item(Call call) {
        JsonObject food = call.query("nix_item_id") == null ? null : find(call.query("nix_item_id"));
        return foodsReply(food == null || !branded(food) ? null : measures(food));
    }

    private Reply nutrientSearch(Call call) {
        JsonObject food = find(String.valueOf(Json.string(call.json(), "query")).trim());
        return foodsReply(food == null ? null : measures(food));
    }

    private Reply itemDetails(Call call) {
        JsonObject food = call.query("nix_item_id") == null ? null : find(call.query("nix_item_id"));
        if (food == null || !branded(food)) return foodsReply(null);
        return foodsReply(nutrients(food, Double.parseDouble(call.query("portion_qty")), null));
    }

    private Reply nutrientDetails(Call call) {
        JsonObject body = call.json();
        JsonObject food = find(String.valueOf(Json.string(body, "food_name")));
        if (food == null) return foodsReply(null);
        JsonObject nutrients = nutrients(food, value(body, "portion_qty"), Json.string(body, "portion_unit"));
        return nutrients == null ? Reply.error(400, "invalid_request", "Unknown unit for this food") : foodsReply(nutrients);
    }
}
