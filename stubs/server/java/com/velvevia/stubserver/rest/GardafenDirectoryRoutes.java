/*
 * Stand-in back end (stubs/server): the virtual-care SDK's pharmacy directory, behind its pharmacy search screen
 * (beside GardafenRoutes, whose API key and session checks it uses). /erx/pharmacy/search finds the pharmacies of
 * data/gardafen/pharmacies.json within the search radius (miles) of a zip code, a city and state, or the member's
 * location, nearest first, each with its distance.
 */
package com.velvevia.stubserver.rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.StubServer;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class GardafenDirectoryRoutes implements Router.Area {
    private final GardafenRoutes screens = new GardafenRoutes();

    @Override
    public void register(Router router) {
        screens.route(router, "POST", "/erx/pharmacy/search", true, this::pharmacySearch);
    }

    /** The search's place: a zip code, "city,state" or a latitude and longitude; no known place finds none. */
    private Reply pharmacySearch(Call call, Member member, JsonObject params) throws IOException {
        JsonObject all = JsonParser.parseString(Files.readString(StubServer.dataFile("gardafen/pharmacies.json"))).getAsJsonObject();
        JsonObject search = params.has("PharmacySearch") && params.get("PharmacySearch").isJsonObject()
                ? params.getAsJsonObject("PharmacySearch") : new JsonObject();
        double[] from = place(all, search);
        JsonArray found = new JsonArray();
        if (from == null) return Reply.ok(Json.obj("Pharmacies", found));
        double radius = number(search, "SearchRadius", 5);
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement entry : all.getAsJsonArray("pharmacies")) {
            JsonObject pharmacy = entry.getAsJsonObject().deepCopy();
            double miles = miles(from[0], from[1], number(pharmacy, "Address|Latitude", 0), number(pharmacy, "Address|Longitude", 0));
            if (miles > radius) continue;
            pharmacy.addProperty("distance", String.format(Locale.ROOT, "%.1f", miles));
            near.add(pharmacy);
        }
        near.sort(Comparator.comparingDouble(p -> Double.parseDouble(p.get("distance").getAsString())));
        int results = (int) number(search, "Results", 100);
        near.stream().limit(results).forEach(found::add);
        return Reply.ok(Json.obj("Pharmacies", found));
    }

    private static double[] place(JsonObject all, JsonObject search) {
        String lat = Json.string(search, "Address|Latitude");
        if (lat != null && !lat.isEmpty()) return new double[] {Double.parseDouble(lat), number(search, "Address|Longitude", 0)};
        String zip = Json.string(search, "Address|ZipCode");
        String key = zip != null && !zip.isEmpty() ? zip : String.valueOf(Json.string(search, "Address")).trim().toLowerCase(Locale.ROOT);
        JsonElement point = all.getAsJsonObject("places").get(key);
        if (point == null) return null;
        return new double[] {point.getAsJsonArray().get(0).getAsDouble(), point.getAsJsonArray().get(1).getAsDouble()};
    }

    private static double number(JsonObject object, String name, double fallback) {
        String value = Json.string(object, name);
        return value == null || value.isEmpty() ? fallback : Double.parseDouble(value);
    }

    /** Great-circle distance in miles. */
    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
