/*
 * Gson target for a server error body; only info is read.
 */
package com.lanmenex.app.http;

/**
 * 服务器错误信息 {"result":0,"info":"..."}
 */
public class RestApiResponse {
    private String info;

    public String getInfo() {
        return info;
    }
}
