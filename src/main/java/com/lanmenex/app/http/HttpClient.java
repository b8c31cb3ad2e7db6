/*
 * Sends POSTs through one shared OkHttp client. post and doPost only build the body. send moves
 * the URL onto the configured server, tags the request and enqueues it, and OkHttp's callback
 * thread passes the outcome to the HttpResponseHandler, which moves it to the main thread.
 * cancelCallsWithTag searches the same client's dispatcher.
 */
package com.lanmenex.app.http;

import com.lanmenex.app.presenter.UserHelper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 请求. Every request goes to the server named by the setting "lanmenex.server" (default
 * HttpURL.BASIC_POST), keeping the path of the URL it was given; that URL is the call's tag.
 * A server error reaches onFailure with the server's JSON body as the exception's message.
 * A call cancelled with cancelCallsWithTag reaches neither.
 */
public class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for every call, so its dispatcher sees all the queued and running requests that
     * cancelCallsWithTag searches.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void post(String url, String json, HttpResponseHandler handler) {
        send(url, RequestBody.create(JSON, json), handler);
    }

    /**
     * 上传图片: the multipart part "file", and the logged-in user's "user_id" when there is one.
     */
    public static void doPost(String url, File file, HttpResponseHandler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        if (UserHelper.isLogin()) {
            body.addFormDataPart("user_id", String.valueOf(UserHelper.getUserId()));
        }
        send(url, body.build(), handler);
    }

    /**
     * The tag must be non-null and equal to the url string passed to post or doPost, not to the
     * rewritten address.
     */
    public static void cancelCallsWithTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    private static void send(String url, RequestBody body, final HttpResponseHandler handler) {
        // Both this setting and the given url must parse as HTTP URLs, because HttpUrl.parse
        // returns null otherwise.
        HttpUrl server = HttpUrl.parse(System.getProperty("lanmenex.server", HttpURL.BASIC_POST));
        // Scheme, host and port come from the server, and only the encoded path of the given url
        // is kept. A url with path /api/app/home and query ?id=3 is therefore sent to
        // /api/app/home on the server, without the query.
        HttpUrl target = server.newBuilder().encodedPath(HttpUrl.parse(url).encodedPath()).build();
        final Request request = new Request.Builder().url(target).tag(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call the app cancelled itself reports nothing.
                if (call.isCanceled()) return;
                // The message is fixed JSON in the same shape as a server error, so callers can
                // parse both kinds of failure the same way.
                handler.sendFailureMessage(request, new IOException("{\"result\":0,\"info\":\"网络连接失败\"}", e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read before the status check so both branches get the text; string() also closes
                // the body.
                String body = response.body().string();
                if (response.isSuccessful()) {
                    handler.sendSuccessMessage(body);
                } else {
                    handler.sendFailureMessage(request, new IOException(body));
                }
            }
        });
    }
}
