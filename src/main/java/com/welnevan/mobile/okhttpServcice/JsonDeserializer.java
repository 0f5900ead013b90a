/*
 * Shares one Gson instance to turn JSON text into an object of a given class, or into an ArrayList
 * described by a generic Type.
 */
package com.welnevan.mobile.okhttpServcice;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonDeserializer {

    private static final Gson gson = new Gson();

    public static <T> T deserializeJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> ArrayList<T> deserializeJson(String s, Type type) {
        return gson.fromJson(s, type);
    }
}
