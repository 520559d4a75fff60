// Stand-in for the Mob tools JSON helper, on org.json (and Gson for plain objects): maps and
// Bundles to JSON text, and JSON text to HashMaps and ArrayLists.
package com.mob.tools.utils;

import android.os.Bundle;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Hashon {

    /** JSON text of a value; a String is taken to be JSON text already and comes back as it is. */
    public String fromObject(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        Object json = toJson(value);
        return json == JSONObject.NULL ? null : json.toString();
    }

    public String fromHashMap(HashMap<String, Object> map) {
        return map == null ? "{}" : toJson(map).toString();
    }

    /** The object of a JSON text as a HashMap; empty for empty or broken text. */
    @SuppressWarnings("unchecked")
    public <T> HashMap<String, T> fromJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new HashMap<>();
        }
        try {
            Object parsed = new JSONTokener(json).nextValue();
            if (parsed instanceof JSONObject) {
                return (HashMap<String, T>) toJava(parsed);
            }
        } catch (JSONException ignored) {
            // broken text gives an empty map
        }
        return new HashMap<>();
    }

    private static Object toJson(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof JSONObject || value instanceof JSONArray || value instanceof String
                || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return value;
        }
        try {
            if (value instanceof Bundle) {
                Bundle bundle = (Bundle) value;
                JSONObject object = new JSONObject();
                for (String key : bundle.keySet()) {
                    object.put(key, toJson(bundle.get(key)));
                }
                return object;
            }
            if (value instanceof Map) {
                JSONObject object = new JSONObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
                }
                return object;
            }
            if (value instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object item : (Collection<?>) value) {
                    array.put(toJson(item));
                }
                return array;
            }
            if (value.getClass().isArray()) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < Array.getLength(value); i++) {
                    array.put(toJson(Array.get(value, i)));
                }
                return array;
            }
            return new JSONTokener(new Gson().toJson(value)).nextValue();
        } catch (JSONException e) {
            return String.valueOf(value);
        }
    }

    private static Object toJava(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
