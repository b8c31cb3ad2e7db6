/*
 * Holds app-wide constants: two distinct integer flags, identifiers used for payment, and storage
 * paths. ROOT_FOLDER is computed once, when the class loads, as the external storage root followed
 * by "/", the package name and "/".
 */
package com.lanmenex.app.common;

import android.os.Environment;

public class Constants {

    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;


    public static final String PID = "";

    public static final String TARGET_ID ="";
    public static final String WXAPP_ID = "YOUR_WECHAT_APP_ID";
    public static final String AI_APPID = "YOUR_ALIPAY_APP_ID";
    public static final String RSA_PRIVATE = "";
    public static final String RSA2_PRIVATE = "";




    //sd卡根目录
    public static final String SDCARD_FOLDER = Environment.getExternalStorageDirectory().toString();
    //项目目录
    public static final String ROOT_FOLDER = SDCARD_FOLDER + "/" + AppContext.getInstance().getPackageName() + "/";
}
