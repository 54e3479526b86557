package com.velvevia.lvmobility.utils;

import e.a.b;

import f.c.c.Gson;
import f.c.c.JsonArray;
import f.c.c.JsonElement;
import f.c.c.JsonObject;
import f.c.c.JsonSyntaxException;

public final class JsonUtilsKt {

    /**
     * Only JsonSyntaxException becomes false. Any other exception from fromJson reaches the
     * caller.
     */
    public static final boolean isJSONValid(Gson $this$isJSONValid, String jsonInString) {
        try {
            Object parsed = $this$isJSONValid.fromJson(jsonInString, Object.class);
            b.K0(Object.class).cast(parsed);

            return true;
        } catch (JsonSyntaxException exception) {
            return false;
        }
    }

    /**
     * There is no catch here, so malformed input throws instead of returning false. Call
     * isJSONValid first if that matters.
     */
    public static final boolean isJsonArray(Gson $this$isJsonArray, String jsonInString) {
        JsonElement jsonElement;
        Object parsed = $this$isJsonArray.fromJson(jsonInString, JsonElement.class);
        jsonElement = (JsonElement) b.K0(JsonElement.class).cast(parsed);
        return jsonElement instanceof JsonArray;
    }

    public static final boolean isJsonObject(Gson $this$isJsonObject, String jsonInString) {
        JsonElement jsonElement;
        Object parsed = $this$isJsonObject.fromJson(jsonInString, JsonElement.class);
        jsonElement = (JsonElement) b.K0(JsonElement.class).cast(parsed);
        return jsonElement instanceof JsonObject;
    }
}
