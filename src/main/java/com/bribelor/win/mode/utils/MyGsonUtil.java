/*
 * Wraps one shared Gson for writing JSON and reading beans, typed lists and paged lists.
 */
package com.bribelor.win.mode.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * Gson工具类。
 * json may be a JSON string or any other object (then it is converted through its JSON form);
 * null, empty or unparsable input gives null.
 */
public class MyGsonUtil {
    /**
     * A single Gson instance is shared by all calls, and Gson is safe to share between threads.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T getBeanByJson(Object json, Class<T> cls) {
        String text = getText(json);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // The text "null" parses to null as well, so callers get null for that input too.
            return gson.fromJson(text, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T getBeanListByJson(Object json, TypeToken<T> typeToken) {
        String text = getText(json);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return gson.fromJson(text, typeToken.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * 分页数据：列表在分页对象的"data"中，也接受直接的数组
     */
    public static <T> T getBeanListByData(Object json, TypeToken<T> typeToken) {
        // Worked example: {"data":[...],"total":3} yields the array under "data", a bare [1,2] is
        // used as is, and an object without "data" gives null from get and so returns null.
        JsonElement element = getBeanByJson(json, JsonElement.class);
        if (element != null && element.isJsonObject()) {
            element = element.getAsJsonObject().get("data");
        }
        if (element == null || element.isJsonNull()) {
            return null;
        }
        try {
            return gson.fromJson(element, typeToken.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Same result as getBeanByJson.
     */
    public static <T> T getJsonData(Object json, Class<T> cls) {
        return getBeanByJson(json, cls);
    }

    private static String getText(Object json) {
        if (json == null) {
            return null;
        }
        // Non-String input, such as a Map from another parser, is written out as JSON first, so it
        // can be read back as the requested type.
        return json instanceof String ? (String) json : gson.toJson(json);
    }
}
