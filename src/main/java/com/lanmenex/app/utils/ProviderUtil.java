/*
 * A single static helper that derives a provider authority from the Context's package name.
 */
package com.lanmenex.app.utils;

import android.content.Context;

public class ProviderUtil {
    /*
     * FileProvider的authority：包名 + ".provider"
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
