package com.gardafen.members.sdk.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Conversions between org.json values and plain Java maps and lists.
 */
public final class JSON {

    private JSON() {
    }

    /** A JSONObject as a map; nested objects and arrays are converted too. Null gives an empty map. */
    public static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    /** A JSONArray as a list; nested objects and arrays are converted too. Null gives an empty list. */
    @SuppressWarnings("rawtypes")
    public static List toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            list.add(fromJson(array.get(i)));
        }
        return list;
    }

    /** A JSON value as a Java value: objects become maps, arrays lists, JSONObject.NULL null. */
    public static Object fromJson(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            return toMap((JSONObject) json);
        } else if (json instanceof JSONArray) {
            return toList((JSONArray) json);
        } else {
            return json;
        }
    }

    /** A Java value as a JSON value: maps become JSONObjects, collections and arrays JSONArrays. */
    public static Object toJSON(Object object) throws JSONException {
        if (object == null) {
            return JSONObject.NULL;
        } else if (object instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                json.put(String.valueOf(entry.getKey()), toJSON(entry.getValue()));
            }
            return json;
        } else if (object instanceof Collection) {
            JSONArray json = new JSONArray();
            for (Object value : (Collection<?>) object) {
                json.put(toJSON(value));
            }
            return json;
        } else if (object.getClass().isArray()) {
            JSONArray json = new JSONArray();
            int length = java.lang.reflect.Array.getLength(object);
            for (int i = 0; i < length; i++) {
                json.put(toJSON(java.lang.reflect.Array.get(object, i)));
            }
            return json;
        } else {
            return object;
        }
    }

    /** Copies every key of source into target, replacing equal keys. */
    public static void addAll(JSONObject source, JSONObject target) throws JSONException {
        if (source == null || target == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }
}
