/*
 * Converts dp to pixels, reads the screen width, and checks phone and digit strings.
 */
package com.lanmenex.app.utils;

import android.content.Context;

public class Utils {

    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel. For example, 10 dp at density 1.5 gives 15, and 3 dp at
        // 2.75 gives 8 (from 8.25).
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        // This is the current width in pixels, so it changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit the pattern, so leading spaces or any prefix fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * True only for a non-empty string of digits; null gives false.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }
}
