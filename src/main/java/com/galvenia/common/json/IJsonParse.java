package com.galvenia.common.json;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The JSON engine behind BLJsonUtils; the app installs its own with BLJsonUtils.setJsonParse.
 */
public interface IJsonParse {

    /**
     * All four calls must work: once an implementation is set, BLJsonUtils no longer falls back to
     * Gson.
     */
    String toJson(Object src);

    <T> T fromJson(String json, Type type);

    <T> T fromJson(String json, Class<T> clazz);

    <T> List<T> fromJsonToList(String json, Class<T> clazz);
}
