/*
 * Makes a smaller JPEG copy of an image file in two stages. First a bounds-only decode picks a
 * power-of-two sample size, so the full bitmap is never decoded at its original size. Then the
 * JPEG quality is stepped down by tens until the bytes fit. The copy is named after the source
 * file's name, so compressing the same source twice overwrites the earlier copy.
 */
package com.lanmenex.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Scales the image at srcPath down to about 480x800, re-encodes it as JPEG with falling quality
     * until it is under about 100 KB, writes it to the temp folder (the app's cache dir on Android)
     * and returns the new file's path.
     */
    public static String compressImage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // The sample doubles while halving once more would still leave at least 480 px of width or
        // 800 px of height. Example: 4000x3000 goes to 2, then 4, then 8 (4000/8=500), and stops
        // because 4000/16=250 and 3000/16=187 are both too small. Sample 8 decodes 500x375.
        while (options.outWidth / (sample * 2) >= 480 || options.outHeight / (sample * 2) >= 800) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // reset drops the previous attempt's bytes. The loop stops at quality 10 even if the data
        // is still over 100 KB, so the result can exceed that size.
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The pixels are not needed once the JPEG bytes are held in memory.
        bitmap.recycle();

        File file = new File(System.getProperty("java.io.tmpdir"), "compress_" + new File(srcPath).getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getPath();
    }
}
