/*
 * Routes JSON serialization and parsing to the installed IJsonParse when one is set, and otherwise
 * to one lazily created Gson. Each method reads the volatile sJsonParse once into a local, so a
 * concurrent setJsonParse can't switch engines between the null check and the call.
 * getValuefromJson uses Gson's JsonParser whichever engine is installed.
 */
package com.galvenia.common.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON helpers over the installed IJsonParse (a plain Gson until setJsonParse is called).
 */
public class BLJsonUtils {

    /**
     * Volatile so that an engine installed on one thread is seen by callers on others. Null means
     * the Gson fallback is used.
     */
    private static volatile IJsonParse sJsonParse;
    private static Gson sGson;

    public static void setJsonParse(IJsonParse jsonParse) {
        sJsonParse = jsonParse;
    }

    /**
     * Synchronized lazy init keeps a single Gson even when first used from several threads.
     */
    private static synchronized Gson gson() {
        if (sGson == null) sGson = new Gson();
        return sGson;
    }

    public static String toJson(Object src) {
        IJsonParse parse = sJsonParse;
        return parse != null ? parse.toJson(src) : gson().toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        IJsonParse parse = sJsonParse;
        return parse != null ? parse.fromJson(json, clazz) : gson().fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        IJsonParse parse = sJsonParse;
        return parse != null ? parse.<T>fromJson(json, type) : gson().<T>fromJson(json, type);
    }

    public static <T> List<T> fromJsonToList(String json, Class<T> clazz) {
        IJsonParse parse = sJsonParse;
        return parse != null ? parse.fromJsonToList(json, clazz)
                : gson().<List<T>>fromJson(json, new ImpParameterizedType(List.class, new Type[]{clazz}, null));
    }

    /**
     * Value of a top-level key of a JSON object as a string; null when absent or not an object.
     */
    public static String getValuefromJson(String json, String key) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) return null;
            JsonObject object = element.getAsJsonObject();
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) return null;
            // Primitives come back unquoted, so "a" gives a and 5 gives 5, while objects and
            // arrays come back as their JSON text. Malformed JSON lands in the catch and also
            // gives null.
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
