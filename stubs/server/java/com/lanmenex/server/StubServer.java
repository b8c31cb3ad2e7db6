/*
 * Stand-in for the app's backend (the real one cannot be had): answers every path the app calls from the
 * seed catalogue in seed.json and state kept in memory. POST /api/pay/notify {"order_id":N} stands in for the
 * payment provider's notification, the only way an order becomes paid.
 */
package com.lanmenex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = png(16, 16);
    private final HttpServer http;
    private final Api api;
    private final Map<String, byte[]> uploads = new HashMap<>();

    private StubServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    public static StubServer start(int port) {
        try {
            Catalog seed = Catalog.load(System.getProperty("server.seed", "stubs/server/seed.json"));
            StubServer s = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), new Api(seed));
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The last login code sent to this phone (the stand-in SMS gateway also prints it). */
    public String lastCode(String phone) {
        synchronized (api) {
            return api.lastCode(phone);
        }
    }

    /** The restock registrations (缺货登记) held, oldest first. */
    public List<Map<String, Object>> restock() {
        synchronized (api) {
            return new ArrayList<>(api.restock());
        }
    }

    public static void main(String[] args) {
        StubServer s = start(Integer.getInteger("server.port", 8080));
        System.out.println("StubServer listening on http://127.0.0.1:" + s.getPort());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + getPort();
        byte[] in = readAll(ex.getRequestBody());
        int status = 200;
        String type = "application/json; charset=utf-8";
        Map<String, Object> res = null;
        byte[] out = null;
        try {
            synchronized (api) {
                if (path.startsWith("/img/")) {
                    out = PNG;
                    type = "image/png";
                } else if (uploads.containsKey(path)) {
                    out = uploads.get(path);
                    type = "image/" + (path.endsWith(".jpg") ? "jpeg" : path.substring(path.lastIndexOf('.') + 1));
                } else if (path.equals("/api/app/img")) {
                    res = upload(ex.getRequestHeaders().getFirst("Content-Type"), in, host);
                } else {
                    String body = new String(in, StandardCharsets.UTF_8).trim();
                    res = api.call(path, body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject(), host);
                }
            }
            if (out == null && res == null) {
                status = 404;
                res = fail("接口不存在");
            }
        } catch (Api.Fail f) {
            status = 400;
            res = fail(f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 400;
            res = fail("请求参数有误");
        }
        if (out == null) out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Map<String, Object> fail(String info) {
        Map<String, Object> m = Api.put(Api.ok(), "result", 0);
        m.put("info", info);
        return m;
    }

    /**
     * Stores the multipart part named "file" and answers its URL under /upload/; with a part "user_id" it
     * becomes that user's avatar.
     */
    private Map<String, Object> upload(String contentType, byte[] in, String host) {
        String boundary = contentType == null || !contentType.contains("boundary=") ? ""
                : contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(in, StandardCharsets.ISO_8859_1), ext = "png", userId = "";
        byte[] data = new byte[0];
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (boundary.isEmpty() || split < 0) continue;
            String head = part.substring(0, split).toLowerCase();
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (head.contains("name=\"user_id\"")) userId = value.trim();
            if (!head.contains("name=\"file\"")) continue;
            ext = head.contains("jpeg") || head.contains(".jpg") ? "jpg" : head.contains("gif") ? "gif" : "png";
            data = value.getBytes(StandardCharsets.ISO_8859_1);
        }
        if (data.length == 0) throw new Api.Fail("请选择图片");
        String name = "/upload/" + (uploads.size() + 1) + "." + ext, url = "http://" + host + name;
        if (!userId.isEmpty()) api.avatar(Integer.parseInt(userId), url);
        uploads.put(name, data);
        return Api.put(Api.ok(), "img_url", url);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A light grey RGB placeholder image, built by hand (signature, IHDR, IDAT, IEND). */
    private static byte[] png(int w, int h) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w * 3; x++) z.write(0xEE);
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(header);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
