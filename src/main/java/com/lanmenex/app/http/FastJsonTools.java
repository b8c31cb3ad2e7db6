/*
 * Parses a JSON string into an object of a given class with Gson.
 */
package com.lanmenex.app.http;

import android.text.TextUtils;

import com.google.gson.Gson;

public class FastJsonTools {

    /**
     * JSON 转 bean; null for a null or empty string.
     */
    public static <T> T createJsonBean(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON makes Gson throw rather than return null.
        return new Gson().fromJson(json, cls);
    }
}
