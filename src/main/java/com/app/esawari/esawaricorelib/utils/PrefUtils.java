/*
 * Stores values in one private SharedPreferences file named by PREF_NAME. Objects are saved as
 * JSON strings via Gson and read back into a given class. Every write uses apply(), which queues
 * the disk write asynchronously while later reads in the same process already see the new value.
 */
package com.app.esawari.esawaricorelib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PrefUtils {

    private static final String PREF_NAME = "e.sawari.prefs.main.key";

    private PrefUtils() {
    }

    public static void setJsonResponse(Context ctx, String key, Object object) {
        // Only this setter tolerates a null context, and it does so by doing nothing.
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(object);
        prefs.edit().putString(key, json).apply();
    }

    /**
     * A missing key falls back to "{}", so Gson returns an object with default field values
     * instead of null. A stored string that isn't valid JSON for clazz makes Gson throw.
     */
    public static <T> T getJsonResponse(final Context ctx, String key, final Class<T> clazz) {
        String json = getString(ctx, key, "{}");
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    public static void setString(Context ctx, String key, String value) {
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context ctx, String key, String defValue) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setInt(Context ctx, String key, int value) {
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void setBoolean(Context ctx, String key, boolean value) {
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void deletePreference(Context ctx, String key) {
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
    public static void deleteAllPreferences(Context ctx) {
        // Clears every key in this file, including saved JSON responses; other preference files
        // are left untouched.
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Key names for values stored in this file.
     */
    public static final class Keywords {
        public static final String MY_KEY = "some.key";
        public static final String LOGIN_RESPONSE = "login.response";
    }
}
