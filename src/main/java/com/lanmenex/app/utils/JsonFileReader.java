/*
 * Loads a text file from the app's assets into a single String.
 */
package com.lanmenex.app.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {

    /**
     * Reads the whole asset file as UTF-8 text.
     */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(fileName)) {
            // The file is read in 4 KB chunks and decoded only at the end, so a UTF-8 character
            // split across two chunks stays whole. An IOException, including a missing asset, is
            // rethrown unchecked.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
