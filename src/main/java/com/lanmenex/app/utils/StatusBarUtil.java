/*
 * Adds the light-status-bar flag to the window's decor view, OR-ing it into the existing flags so
 * the other system UI settings stay as they are.
 */
package com.lanmenex.app.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {

    /**
     * Switches the status bar to dark icons and text (API 23+; no effect below).
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
