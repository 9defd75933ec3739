/*
 * Opens a named SharedPreferences file and wraps it in a Section with typed reads and chainable
 * writes. Each of file, getSection and useFile opens a private file under the application context
 * and returns a new Section.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名取用 SharedPreferences
 */
public class PreferencesHelper {

    private final Context context;

    private PreferencesHelper(Context context) {
        // Only the application context is kept, so a helper built from an Activity does not keep
        // that Activity alive.
        this.context = context.getApplicationContext();
    }

    public static PreferencesHelper of(Context context) {
        return new PreferencesHelper(context);
    }

    public static PreferencesHelper getInstance(Context context) {
        return of(context);
    }

    /** 一个偏好文件 */
    public static class Section {
        private final SharedPreferences prefs;

        Section(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getString(String key, String defValue) {
            return prefs.getString(key, defValue);
        }

        public boolean getBoolean(String key, boolean defValue) {
            return prefs.getBoolean(key, defValue);
        }

        public Section putString(String key, String value) {
            // Each put commits its own edit with apply, which updates memory at once and writes to
            // disk in the background. A chain such as putString(...).putBoolean(...) is two
            // separate writes, not one transaction.
            prefs.edit().putString(key, value).apply();
            return this;
        }

        public Section putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
            return this;
        }
    }

    public Section file(String name) {
        // MODE_PRIVATE: only this app can read the file.
        return new Section(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public Section getSection(String name) {
        return file(name);
    }

    public Section useFile(String name) {
        return file(name);
    }
}
