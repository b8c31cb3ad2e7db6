/*
 * Static entry points for the app's screens: toasts, navigation intents between activities,
 * dialogs, phone calls and a version check. Navigation methods build an Intent and attach data
 * either as extras keyed by Config constants or as the intent action, then start the activity.
 * Methods that expect a reply use startActivityForResult, so the calling activity receives the
 * result. The version check posts to the server and compares the returned code with
 * getVersionCode. Depending on isforce, it then shows an update dialog, a toast or nothing.
 */
package com.lanmenex.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.lanmenex.app.R;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.AddrsBean;
import com.lanmenex.app.model.AppVersion;
import com.lanmenex.app.presenter.Config;
import com.lanmenex.app.utils.SharedPreferences;
import com.lanmenex.app.view.acitivity.AboutActivity;
import com.lanmenex.app.view.acitivity.AddaddrActivity;
import com.lanmenex.app.view.acitivity.AddrsActivity;
import com.lanmenex.app.view.acitivity.AroundInfoActivity;
import com.lanmenex.app.view.acitivity.CalendarActivity;
import com.lanmenex.app.view.acitivity.ChooseareaActivity;
import com.lanmenex.app.view.acitivity.CityActivity;
import com.lanmenex.app.view.acitivity.CourierActivity;
import com.lanmenex.app.view.acitivity.EditActivity;
import com.lanmenex.app.view.acitivity.EditInfoActivity;
import com.lanmenex.app.view.acitivity.HomeselectActivity;
import com.lanmenex.app.view.acitivity.ImageActivity;
import com.lanmenex.app.view.acitivity.LoginActivity;
import com.lanmenex.app.view.acitivity.MainActivity;
import com.lanmenex.app.view.acitivity.MessageActivity;
import com.lanmenex.app.view.acitivity.MyorderActivity;
import com.lanmenex.app.view.acitivity.OrderInfoActivity;
import com.lanmenex.app.view.acitivity.PrInfoActivity;
import com.lanmenex.app.view.acitivity.SearchActivity;
import com.lanmenex.app.view.acitivity.SettingActivity;
import com.lanmenex.app.view.acitivity.SplashActivity;
import com.lanmenex.app.view.acitivity.SureorderActivity;
import com.lanmenex.app.view.acitivity.WantperforActivity;
import com.lanmenex.app.view.acitivity.WebviewActivity;
import com.lanmenex.app.view.dialog.CallDialog;
import com.lanmenex.app.view.dialog.SessioonDialog;
import com.lanmenex.app.view.dialog.Versiondialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class UIHelper {
    public static final String TAG = "UIHelper";
    public static final int RESULT_OK = 0;
    /**
     * Request code for screens started for a result. showCityActivity uses 2 instead, so callers
     * can tell a city pick apart from the others.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Entry point for the update check. isforce is passed unchanged to the dialog and decides
     * whether outcomes are toasted.
     */
    public static void versionCheeck(final Context context, final int isforce) {
        Log.i("xinxi", "version");
        httpRequest(context, isforce);
    }

    /**
     * Asks the version endpoint for type 2 and handles the reply in the handler callbacks; neither
     * path returns anything to the caller.
     */
    private static void httpRequest(final Context context, final int isforce) {
        Gson gson = new Gson();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", 2);
        String json = gson.toJson(map);
        HttpClient.post("https://203.0.113.1/api/app/version", json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A reply that fails to parse, or that lacks info, throws here and lands in
                    // the catch below.
                    AppVersion version = FastJsonTools.createJsonBean(response, AppVersion.class);
                    // Only a strictly higher server code offers an update. With getVersionCode at
                    // 7, a server code of 8 shows the dialog, while 7 falls to the else branch.
                    if (version.getInfo().getVersion_code() > getVersionCode(context)) {
                        StringBuilder releaseNote = new StringBuilder();
                        releaseNote.append("最新版本: " + version.getInfo().getVersion() + "\n");
                        releaseNote.append("新版本大小: " + version.getInfo().getSize() + "M\n" + "\n" + "\n");
                        releaseNote.append("更新内容: " + version.getInfo().getUpdate_log());

                        // The dialog receives isforce, the built release notes and the download
                        // url.
                        new Versiondialog(context).showVersionDialog(isforce, releaseNote.toString(), version.getInfo().getAndroid_url());
                    } else {
                        // isforce 2: check started by the user, so report that no update exists
                        if (isforce == 2) {
                            ToastMessage(context, "已是最新版");
                        }
                    }
                } catch (Exception e) {
                    // Parse or display errors stay silent for automatic checks.
                    if (isforce == 2) {
                        ToastMessage(context, "加载失败");
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Only a check the user started reports its failure
                if (isforce == 2) {
                    // The exception message is parsed as a RestApiResponse JSON body, and its info
                    // text is shown.
                    RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                    ToastMessage(context, apiResponse.getInfo());
                }
            }
        });
    }

    /**
     * Returns the fixed number 7 as the installed version code used in the comparison above.
     */
    public static int getVersionCode(Context context) {//获取版本号
        return 7;
    }

    /**
     * A null context or message is ignored, so callers need not check first.
     */
    public static void ToastMessage(Context cont, String msg) {
        if (cont == null || msg == null)
            return;
        Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resource id overload; a non-positive id counts as no message and shows nothing.
     */
    public static void ToastMessage(Context cont, int msg) {
        if (cont == null || msg <= 0)
            return;
        Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * time is passed straight to Toast as its duration, such as Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void ToastMessage(Context cont, String msg, int time) {
        if (cont == null || msg == null)
            return;
        Toast.makeText(cont, msg, time).show();
    }

    public static void showMainActivity(Activity context, int pos) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(Config.POS, pos);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but also carries preLoaderId under the literal key
     * "preLoaderId".
     */
    public static void showMainActivity(Activity context, int preLoaderId, int pos) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("preLoaderId", preLoaderId);
        intent.putExtra(Config.POS, pos);
        context.startActivity(intent);
    }

    public static void HomeselectActivity(Activity context, int choose) {
        Intent intent = new Intent(context, HomeselectActivity.class);
        intent.putExtra(Config.CHOOSE, choose);
        context.startActivity(intent);
    }

    public static void showEditInfoActivity(Activity context) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The goods id travels as the intent action rather than as an extra, so the receiving screen
     * must read it from there. The next two methods do the same.
     */
    public static void showPrInfoActivity(Activity context, String goods_id) {
        Intent intent = new Intent(context, PrInfoActivity.class);
        intent.setAction(goods_id);
        context.startActivity(intent);
    }

    public static void showAroundInfoActivity(Activity context, String goods_id) {
        Intent intent = new Intent(context, AroundInfoActivity.class);
        intent.setAction(goods_id);
        context.startActivity(intent);
    }

    public static void showChooseareaActivity(Activity context, String goods_id) {
        Intent intent = new Intent(context, ChooseareaActivity.class);
        intent.setAction(goods_id);
        context.startActivity(intent);
    }

    /**
     * Stores who under Config.TYPE before the dialog opens. id and is_verify must be numeric
     * strings, because Integer.valueOf throws NumberFormatException otherwise.
     */
    public static void showSessioonDialog(Activity context, String id, String is_verify, int who, int buy_num) {
        SharedPreferences.getInstance().putInt(Config.TYPE, who);
        new SessioonDialog(context, Integer.valueOf(id), Integer.valueOf(is_verify), who, buy_num).showDialog();
    }

    public static void showCalendarActivity(Activity context) {
        Intent intent = new Intent(context, CalendarActivity.class);
        context.startActivity(intent);
    }

    /**
     * Started for a result so the caller receives whatever the address list returns; action is set
     * as the intent action.
     */
    public static void showAddrsActivity(Activity context, String action) {
        Intent intent = new Intent(context, AddrsActivity.class);
        intent.setAction(action);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The action value goes into the intent action and the title goes under Config.DATA.
     */
    public static void showWebviewActivity(Activity context, String title, String action) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.setAction(action);
        intent.putExtra(Config.DATA, title);
        context.startActivity(intent);
    }

    public static void showMessageActivity(Activity context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * The city string is stored under Config.TITLE, not Config.CITY, so the receiver must read
     * that key.
     */
    public static void showWantperforActivity(Activity context, int catid, String city) {
        Intent intent = new Intent(context, WantperforActivity.class);
        intent.putExtra("catid", catid);
        intent.putExtra(Config.TITLE, city);
        context.startActivity(intent);
    }

    public static void showSettingActivity(Activity context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Started with REQUEST_CODE so the caller can react when the login screen returns.
     */
    public static void showLoginActivity(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void showSplashActivity(Activity context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Carries the tickets as one JSON string under Config.DATA rather than as objects.
     */
    public static void showSureorderActivity(Activity context, String tickentsJson) {
        Intent intent = new Intent(context, SureorderActivity.class);
        intent.putExtra(Config.DATA, tickentsJson);
        context.startActivity(intent);
    }

    /**
     * Uses request code 2, not REQUEST_CODE, for the city picker.
     */
    public static void showCityActivity(Activity context) {
        Intent intent = new Intent(context, CityActivity.class);
        context.startActivityForResult(intent, 2);
    }

    public static void showAddaddrActivity(Activity context, AddrsBean.AddsBean addrs) {
        Intent intent = new Intent(context, AddaddrActivity.class);
        // Intent only accepts a bean extra of a Serializable or Parcelable type, so AddsBean must
        // stay one of them.
        intent.putExtra(Config.ADDR, addrs);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void showSearchActivity(Activity context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public static void showAboutActivity(Activity context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public static void showEditActivity(Activity context, String field) {
        Intent intent = new Intent(context, EditActivity.class);
        intent.setAction(field);
        context.startActivity(intent);
    }

    public static void showMyorderActivity(Activity context, int pos) {
        Intent intent = new Intent(context, MyorderActivity.class);
        // The literal "pos" equals Config.POS, so both spellings reach the same extra.
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    public static void showOrderInfoActivity(Activity context) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        context.startActivity(intent);
    }

    public static void showCourierActivity(Activity context) {
        Intent intent = new Intent(context, CourierActivity.class);
        context.startActivity(intent);
    }

    public static void showImageActivity(Activity context, ArrayList<String> data) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putStringArrayListExtra("list", data);
        context.startActivity(intent);
        // The transition must follow startActivity at once so the scale animations apply to this
        // switch.
        context.overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    /**
     * 拨打电话
     *
     * @param phoneNum
     */
    @SuppressLint("MissingPermission")
    public static void callPhone(Context context, String phoneNum) {
        // ACTION_CALL places the call without confirmation and needs the CALL_PHONE permission
        // granted at run time. The lint check is suppressed above, so callers must hold that
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static void diallPhone(Context context, String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static void showCallDialog(Context context) {
        // Shows the call dialog directly; no number or other data is passed to it.
        new CallDialog(context).show();
    }

}
