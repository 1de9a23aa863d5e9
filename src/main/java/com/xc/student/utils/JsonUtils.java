/*
 * Converts objects to and from JSON with a new Gson on each call. A null argument returns null at
 * once, so toJson2 never yields Gson's "null" text.
 */
package com.xc.student.utils;

import com.google.gson.Gson;

public class JsonUtils {
    public static String toJson2(Object object) {
        if (object == null) {
            return null;
        }
        Gson gson = new Gson();
        String class2json = gson.toJson(object);
        return class2json;
    }

    public static <T> T fromJson2(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        T class2json = gson.fromJson(json, clazz);
        return class2json;
    }
}
