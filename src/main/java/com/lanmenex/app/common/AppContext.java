/*
 * Keeps the running Application object in a static field for code that has no Context.
 */
package com.lanmenex.app.common;

import android.app.Application;

public class AppContext extends Application {
    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Null until onCreate has run.
     */
    public static AppContext getInstance() {
        return instance;
    }
}
