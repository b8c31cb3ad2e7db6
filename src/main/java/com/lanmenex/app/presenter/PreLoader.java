/*
 * Keeps one shared PreLoader in a static field; getInstance creates it lazily, and each
 * constructor call replaces it.
 */
package com.lanmenex.app.presenter;

public class PreLoader {
    private static PreLoader loader = null;

    public PreLoader() {
        loader = this;
    }

    public static synchronized PreLoader getInstance() {
        if (loader == null) {
            loader = new PreLoader();
        }
        return loader;
    }
}
