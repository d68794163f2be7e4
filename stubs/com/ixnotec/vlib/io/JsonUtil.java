// Replacement for vlib's JsonUtil, written from its callers in this project (not the maker's code).
package com.ixnotec.vlib.io;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

/**
 * Typed reads from gson trees: null (or the given default) when a value is missing or of another kind.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    /** Throws JsonParseException when the key is missing or its value is not a number. */
    public static int getAsInt(JsonObject obj, String key) {
        JsonElement e = obj == null ? null : obj.get(key);
        if (!isNumber(e)) {
            throw new JsonParseException("Expected a number for '" + key + "' but got " + e);
        }
        return e.getAsInt();
    }

    public static int getAsIntOrDefault(JsonElement elem, int def) {
        return isNumber(elem) ? elem.getAsInt() : def;
    }

    public static long getAsLongOrDefault(JsonObject obj, String key, long def) {
        JsonElement e = obj == null ? null : obj.get(key);
        return isNumber(e) ? e.getAsLong() : def;
    }

    public static boolean getAsBooleanOrDefault(JsonObject obj, String key, boolean def) {
        JsonElement e = obj == null ? null : obj.get(key);
        return e instanceof JsonPrimitive p && p.isBoolean() ? p.getAsBoolean() : def;
    }

    public static String getAsString(JsonElement elem) {
        return elem instanceof JsonPrimitive p && p.isString() ? p.getAsString() : null;
    }

    public static String getAsString(JsonObject obj, String key) {
        return obj == null ? null : getAsString(obj.get(key));
    }

    public static JsonArray getAsArray(JsonObject obj, String key) {
        JsonElement e = obj == null ? null : obj.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    public static JsonObject getAsJsonObject(JsonObject obj, String key) {
        JsonElement e = obj == null ? null : obj.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static boolean isNumber(JsonElement e) {
        return e instanceof JsonPrimitive p && p.isNumber();
    }
}
