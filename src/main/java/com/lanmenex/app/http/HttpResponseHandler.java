/*
 * Moves HttpClient's results from OkHttp threads onto the main looper. The send methods post
 * there, and the handle methods forward to the overridable onSuccess and onFailure.
 */
package com.lanmenex.app.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Request;

/**
 * Receives an HttpClient answer on the main thread, whatever thread made the request.
 */
public class HttpResponseHandler {
    /**
     * Bound to the main looper at construction, so this object can be created on any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Package-private, so only classes in this package can deliver results.
     */
    void sendSuccessMessage(final String responseBody) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleSuccessMessage(responseBody);
            }
        });
    }

    void sendFailureMessage(final Request request, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleFailureMessage(request, e);
            }
        });
    }

    protected void handleSuccessMessage(String responseBody) {
        onSuccess(responseBody);
    }

    protected void handleFailureMessage(Request request, Exception e) {
        onFailure(request, e);
    }

    /**
     * Empty by default; subclasses override the outcome they need.
     */
    public void onSuccess(String responseBody) {
    }

    public void onFailure(Request request, Exception e) {
    }
}
