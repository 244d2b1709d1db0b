/*
 * Converts between JSON text and Java objects with Gson: objects to strings, strings to a typed
 * bean, and arrays to lists of typed beans or of string-keyed maps. All methods except jsonToList
 * share one Gson built when the class loads.
 */
package com.app.longguan.property.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 普通的 Json 解析
 */
public class GsonUtils {

    private GsonUtils() {
    }

    /**
     * Set once in the static block below and not reassigned here, so the null checks in the
     * methods find it already built.
     */
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }


    /**
     * 简单封装能力
     * 将对象转换成 json 格式
     *
     * @return String
     */

    public static String GsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 简单封装能力
     * 将JSON的String转成一个javaBean对象
     */

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // 传入json对象和目标对象类型
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * json字符串转成list
     */

    public static <T> List<T> jsonToList(String gsonString, Class<T> cls) {
        // This local Gson hides the shared field; the input must be a JSON array, otherwise
        // getAsJsonArray throws IllegalStateException.
        Gson gson = new Gson();
        //解析json数组为集合
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(gsonString).getAsJsonArray();
        for (JsonElement elem : array) {
            // Each element is bound to cls on its own, which keeps the element type that a raw
            // List token would erase.
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * 简单封装能力
     * 将JSON的String 转成一个 List<Map> 的对象
     */

    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        // T is erased inside the TypeToken, so Gson picks its default types: for [{"a":1}] the map
        // value comes back as the Double 1.0, and nested objects come back as maps.
        List<Map<String, T>> list = null;
        if (gson != null) {
            // 传入json对象和list对象类型
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }


    /**
     * 简单封装能力
     * 将 JSON 的 String 转成一个 Map<> 对象
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            // 传入json对象和map对象类型
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }


}
