/*
 * Stores values in one private SharedPreferences file: primitives and strings directly,
 * Serializable objects as Base64 text of their Java serialization, and string maps as JSON through
 * Gson. Every write uses commit, so it blocks until written and returns whether it succeeded.
 */
package com.raltevia.common.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * SharedPreferences存取；对象按序列化后的Base64保存，Map按json保存
 */
public class SpUtils {

    /**
     * Name of the single preferences file that every method shares.
     */
    private static final String SP_NAME = "weixue_config";

    private static SharedPreferences sp(Context context) {
        // Going through the application context gives the same preferences whatever context the
        // caller passes.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread and returns false when the write
        // fails.
        return sp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return sp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return sp(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        // A missing key gives 0.
        return sp(context).getInt(key, 0);
    }

    public static boolean putFloat(Context context, String key, float value) {
        return sp(context).edit().putFloat(key, value).commit();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return sp(context).getFloat(key, defValue);
    }

    public static boolean remove(Context context, String key) {
        return sp(context).edit().remove(key).commit();
    }

    /**
     * 保存可序列化的对象，object为null时删除
     */
    public static boolean saveObject(Context context, String key, Object object) {
        if (object == null) {
            // A null object deletes the key, so readObject then returns null.
            return remove(context, key);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The object and everything it references must be Serializable; otherwise writeObject
            // throws and the method returns false without writing.
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the text on one line and must match the flag used when decoding.
            return putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return 保存的对象，没有或读不出时为null
     */
    public static Object readObject(Context context, String key) {
        String value = getString(context, key);
        if (value == null) {
            return null;
        }
        try {
            // A value that is not Base64 or not a serialized object, or whose class has changed
            // incompatibly, ends in the catch and gives null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean putHashMapData(Context context, String key, Map<String, String> map) {
        // A null map is stored as the JSON text null, which getHashMapData reads back as null.
        return putString(context, key, new Gson().toJson(map));
    }

    /**
     * @return 保存的Map，没有时为null
     */
    public static Map<String, String> getHashMapData(Context context, String key) {
        String json = getString(context, key);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the Map<String, String> type at runtime so Gson builds string
        // values; malformed JSON throws JsonSyntaxException to the caller.
        return new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
