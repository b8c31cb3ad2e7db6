/*
 * Gives the app's activities that extend it a shared setup and teardown. On creation it registers
 * the activity with AppManager and runs UIHelper.versionCheeck. On API 19 and up it makes the
 * status bar translucent, then tints it with the bg_top image on every screen except a fixed list.
 * It then asks for any runtime permissions in PERMISSIONS_STORAGE that are not yet granted. On
 * destruction it calls AppManager.finishActivity. SplashActivity skips both the version check and
 * the permission request, and subclasses may override setTranslucentStatus to style the status bar
 * another way.
 */
package com.lanmenex.app.view.acitivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.lanmenex.app.R;
import com.lanmenex.app.common.AppManager;
import com.lanmenex.app.ui.UIHelper;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 父类 基类
 */

public class BaseFragmentActivity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions; despite its name it covers all four permissions
     * below, not only storage.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Permissions checked on each creation; any that are missing are requested together in a
     * single system dialog.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * 需要申请的权限数组
     */
    List<String> mPermissionList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        if (!getClass().equals(SplashActivity.class)) {
            UIHelper.versionCheeck(this,1);
        }
        //设置透明状态栏,这样才能应用颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }

        // Screens in this list keep the status bar without the bg_top tint; CityActivity also
        // overrides setTranslucentStatus, so it gets dark icons instead of the translucent flag.
        if (!getClass().equals(CityActivity.class)&& !getClass().equals(LoginActivity.class)&& !getClass().equals(ImageActivity.class)&& !getClass().equals(SplashActivity.class)&& !getClass().equals(CourierActivity.class)) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.mipmap.bg_top);
        }
        verifyStoragePermissions(this);

    }


    /**
     * 判断是否有所需权限 ，缺少则进行申请
     * @param activity
     */
    public void verifyStoragePermissions(Activity activity) {
        if(!getClass().equals(SplashActivity.class)){
            // Cleared first so that a repeat call does not carry permissions collected by an
            // earlier call into the new request.
            mPermissionList.clear();
            for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
                if (ContextCompat.checkSelfPermission(activity,PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(PERMISSIONS_STORAGE[i]);
                }
            }

            // When all four are granted the list is empty and no request is made; for example, if
            // only CAMERA is denied, a one-element array holding CAMERA is requested.
            if (!mPermissionList.isEmpty()) {//未授予的权限为empty，表示都授予了
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_EXTERNAL_STORAGE);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate, so AppManager is told about the activity at
        // both ends of its life.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 设置透明状态栏
     */
    @TargetApi(19)
    protected void setTranslucentStatus() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }


}
