/*
 * Stores values in one private preferences file, which sp opens on each call. setValue and
 * getValue pick the typed put or get from the value's or the requested class. setObject prefixes
 * the JSON with the class name so getObject can rebuild the object without the caller naming its
 * type, and setDataList and getDataList keep a list as a JSON array. Every write uses apply, so it
 * is queued and returns before the file is written.
 */
package com.example.maidumall.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SharedPreferences: plain values, objects and lists (objects and lists stored as fastjson JSON).
 */
public class SPUtils {

    private static final String FILE_NAME = "maidu_mall_data";
    /** 对象存为 "类名:JSON"，读取时按类名还原 */
    private static final char CLASS_SEPARATOR = ':';

    private SPUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 保存 String、Boolean、Integer、Long 或 Float，其它类型按 toString 保存 */
    public static void setValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as Double, is stored as its toString text and must be read back
            // with a class outside the four listed ones.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** 读取 setValue 存的值；String 不存在时为 null，数字为 0，Boolean 为 false */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context context, String key, Class<T> clazz) {
        SharedPreferences sp = sp(context);
        Object value;
        if (clazz == Boolean.class) {
            value = sp.getBoolean(key, false);
        } else if (clazz == Integer.class) {
            value = sp.getInt(key, 0);
        } else if (clazz == Long.class) {
            value = sp.getLong(key, 0L);
        } else if (clazz == Float.class) {
            value = sp.getFloat(key, 0f);
        } else {
            value = sp.getString(key, null);
        }
        // The cast is unchecked: asking for a different type than was stored, such as Integer for
        // a key set with a Long, makes SharedPreferences throw ClassCastException.
        return (T) value;
    }

    public static void setObject(Context context, String key, Object object) {
        if (object == null) {
            remove(context, key);
            return;
        }
        sp(context).edit()
                .putString(key, object.getClass().getName() + CLASS_SEPARATOR + JSON.toJSONString(object))
                .apply();
    }

    /** 读取 setObject 存的对象，不存在或无法还原时为 null */
    public static Object getObject(Context context, String key) {
        String stored = sp(context).getString(key, null);
        if (stored == null) {
            return null;
        }
        // indexOf finds the first ':', which ends the class name because Java class names contain
        // none. A value without a colon was not written by setObject, so it yields null.
        int split = stored.indexOf(CLASS_SEPARATOR);
        if (split < 0) {
            return null;
        }
        try {
            Class<?> clazz = Class.forName(stored.substring(0, split));
            // The class name before the colon selects the type, and fastjson parses the text after
            // the colon into it.
            return JSON.parseObject(stored.substring(split + 1), clazz);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static <T> void setDataList(Context context, String key, List<T> list) {
        sp(context).edit().putString(key, JSON.toJSONString(list)).apply();
    }

    /** 读取 setDataList 存的列表，不存在时为空列表 */
    public static <T> List<T> getDataList(Context context, String key, Class<T> clazz) {
        String json = sp(context).getString(key, null);
        // When the key is missing or parseArray gives null, a new empty list is returned, so
        // callers never receive null.
        List<T> list = json == null ? null : JSON.parseArray(json, clazz);
        return list == null ? new ArrayList<T>() : list;
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        // clear removes every key in the file, including keys not written through this class.
        sp(context).edit().clear().apply();
    }
}
