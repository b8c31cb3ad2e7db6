/*
 * Lazily creates a single instance that wraps one private preferences file of the application
 * context. Each call looks the file up again through AppContext instead of keeping it. Writes use
 * apply, so they return before the change reaches disk, while reads made later in the same process
 * already see it.
 */
package com.lanmenex.app.utils;

import android.content.Context;

import com.lanmenex.app.common.AppContext;

/**
 * The app's preferences file, read and written through the application context.
 */
public class SharedPreferences {
    private static SharedPreferences instance;

    public static SharedPreferences getInstance() {
        if (instance == null) {
            instance = new SharedPreferences();
        }
        return instance;
    }

    private android.content.SharedPreferences sp() {
        return AppContext.getInstance().getSharedPreferences("lanmenex", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
