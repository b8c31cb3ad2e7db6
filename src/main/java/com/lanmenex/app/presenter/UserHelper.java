/*
 * Reads and writes the logged-in user, kept as one JSON string under Config.USER in the app's
 * SharedPreferences wrapper. Readers parse that string into UserInfoBean with FastJsonTools.
 * Writers rebuild the whole string, so every update replaces the stored user at once.
 */
package com.lanmenex.app.presenter;

import android.text.TextUtils;

import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.model.UserInfoBean;
import com.lanmenex.app.utils.SharedPreferences;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHelper {

    public static boolean isLogin() {
        // Login state depends only on whether a non-empty user string is stored; its contents are
        // not checked.
        if (TextUtils.isEmpty(SharedPreferences.getInstance().getString(Config.USER, null))) {
            return false;
        } else {
            return true;
        }
    }

    public static int getUserId() {
        UserInfoBean bean = FastJsonTools.createJsonBean(SharedPreferences.getInstance()
                .getString(Config.USER, null), UserInfoBean.class);
        // A missing or unparseable stored user gives id 0; otherwise the info id string is parsed
        // as an int.
        if (bean == null) {
            return 0;
        } else {
            return Integer.valueOf(bean.getInfo().getId());
        }
    }

    public static UserInfoBean getUser() {
        UserInfoBean bean = FastJsonTools.createJsonBean(SharedPreferences.getInstance()
                .getString(Config.USER, null), UserInfoBean.class);
        return bean;
    }

    public static void updateAvatar(String url) {
        // Reads, edits and writes back the whole stored user, so all other fields are kept.
        Gson gson = new Gson();
        UserInfoBean bean = getUser();
        bean.getInfo().setAvatar(url);
        String json = gson.toJson(bean);
        SharedPreferences.getInstance().putString(Config.USER, json);
    }

    public static void updateUserInfo(String json) {
        // Wraps the raw user object as {"info": ..., "result": 1}, the shape getUser parses back.
        // If json is not a valid object, the error is printed and the stored user stays unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject info = new JSONObject(json);
            jsonObject.put("info", info);
            jsonObject.put("result", 1);
            SharedPreferences.getInstance().putString(Config.USER, jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
