/*
 * Static helpers that load images into views through Glide and turn objects into JSON with Gson.
 * httpRequest builds a request body from an address id and the user id that UserHelper reads from
 * storage. It then posts that body through HttpClient and leaves the response to the caller's
 * handler.
 */
package com.lanmenex.app.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanmenex.app.R;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.utils.GlideRoundTransform;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHelper {
    /**
     * Crops the image to fill the view, then rounds its corners by radius. Any load error shows
     * the no-show icon instead.
     */
    public static void loadImage(Context context, String url, int radius, ImageView iv) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radius))
                .error(R.mipmap.icon_noshow)
                .into(iv);
    }

    /**
     * Uses the same fallback icon as loadImage but applies no crop or rounding, so the image keeps
     * Glide's default fit.
     */
    public static void loadImage1(Context context, String url, int radius, ImageView iv) {
        Glide.with(context)
                .load(url)
                .error(R.mipmap.icon_noshow)
                .into(iv);
    }

    /**
     * Java对象到Json的转换
     */
    public static String converJavaBeanToJson(Object object) {
        // A null object yields an empty string rather than Gson's "null" text.
        if (object == null) {
            return "";
        }
        String beanstr = null;
        Gson gson = null;
        if (gson == null) {
            gson = new Gson();
        }
        // 转成json
        beanstr = gson.toJson(object);
        if (TextUtils.isEmpty(beanstr)) {
            beanstr = "";
        }
        return beanstr;
    }

    /**
     * Posts {"address_id": addr, "user_id": id}, and LinkedHashMap keeps that key order in the
     * JSON. With no stored user, user_id is 0.
     */
    public static void httpRequest(String url, String addr, HttpResponseHandler handler) {
        Gson gson = new Gson();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("address_id", addr);
        map.put("user_id", UserHelper.getUserId());
        String json = gson.toJson(map);
        HttpClient.post(url, json, handler);
    }
}
