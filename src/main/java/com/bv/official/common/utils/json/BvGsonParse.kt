/*
 * Routes JSON work through one shared Gson instance that writes characters such as < and &
 * unescaped and writes NaN and Infinity instead of failing. The singleton and every companion
 * accessor return that same instance.
 */
package com.bv.official.common.utils.json

import com.galvenia.common.json.IJsonParse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * App 统一的 Gson 解析
 */
class BvGsonParse private constructor() : IJsonParse {

    override fun toJson(src: Any?): String = GSON.toJson(src)

    override fun <T> fromJson(json: String?, type: Type): T = GSON.fromJson(json, type)

    override fun <T> fromJson(json: String?, clazz: Class<T>): T = GSON.fromJson(json, clazz)

    override fun <T> fromJsonToList(json: String?, clazz: Class<T>): List<T> =
        GSON.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type) ?: emptyList()

    companion object {
        @JvmField
        val GSON: Gson = GsonBuilder().disableHtmlEscaping().serializeSpecialFloatingPointValues().create()

        @JvmField
        val INSTANCE = BvGsonParse()

        val gson: Gson get() = GSON

        @JvmStatic
        fun getGSON(): Gson = GSON

        // The anonymous TypeToken keeps the full generic type, such as List<Item>, which a plain
        // class cannot carry.
        inline fun <reified T> fromJson(json: String): T = GSON.fromJson(json, object : TypeToken<T>() {}.type)
    }
}
