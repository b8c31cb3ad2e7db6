/*
 * Writes info-level log lines, cutting long messages into pieces of at most 2001 minus the tag's
 * length characters.
 */
package com.lanmenex.app.utils;

public class Log {
    private static int MAX_LENGTH = 2001;

    public static void i(String TAG, String msg) {
        //进行段落打印
        int start = 0;
        int end = MAX_LENGTH - TAG.length();
        // With a five-letter tag the cut is 1996, so a 5000-character message prints as 1996, 1996
        // and 1008 characters.
        while (msg.length() > end) {
            android.util.Log.i(TAG, msg.substring(start, end));
            msg = msg.substring(end);
        }
        android.util.Log.i(TAG, msg);
    }

    public static void info(String msg) {
        String TAG = "xinxi";
        //进行段落打印
        int start = 0;
        int end = MAX_LENGTH - TAG.length();
        while (msg.length() > end) {
            android.util.Log.i(TAG, msg.substring(start, end));
            msg = msg.substring(end);
        }
        android.util.Log.i(TAG, msg);
    }

}
