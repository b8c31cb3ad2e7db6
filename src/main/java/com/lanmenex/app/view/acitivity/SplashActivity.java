/*
 * Splash screen that starts a home-data request for the saved city and a countdown together. When
 * the countdown ends or fails, it opens the main screen, passing a preload id. If the response
 * arrived in time, that id refers to a PreLoader job that returns the raw JSON. mainInfo and
 * preLoaderId are the state shared between the HTTP callback and the countdown subscriber.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.DataLoader;
import com.lanmenex.app.R;
import com.lanmenex.app.common.AppManager;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.RxCountDown;
import com.lanmenex.app.utils.SharedPreferences;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

import okhttp3.Request;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class SplashActivity extends BaseFragmentActivity {
    /**
     * Passed to RxCountDown.countDown as the splash duration.
     */
    final int COUT_DOWN_TIME = 1;
    private Subscription mSubscription;
    /**
     * Stays -1 until a successful response has been handed to PreLoader. If the countdown finishes
     * first, MainActivity receives -1.
     */
    private int preLoaderId = -1;
    /**
     * Raw home response. Loader returns whatever this holds when PreLoader calls it.
     */
    String mainInfo = null;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If MainActivity already exists, the splash closes at once. No request or countdown
        // starts, and mSubscription stays null.
        if (AppManager.getAppManager().getActivity(MainActivity.class)) {
            finish();
        } else {
            setContentView(R.layout.activity_splash);
            // The city is read and the request is started on a separate thread; the stored city
            // falls back to a fixed default.
            new Thread() {
                @Override public void run() {
                    httpRequest(SharedPreferences.getInstance().getString("city", "深圳"));
                }
            }.start();
            // Both completion and error lead to the same navigation, so the splash never stays up
            // after the countdown stream ends.
            mSubscription = RxCountDown.countDown(COUT_DOWN_TIME)
                .doOnSubscribe(new Action0() {
                    @Override public void call() {

                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override public void onCompleted() {
                        UIHelper.showMainActivity(SplashActivity.this, preLoaderId, 0);
                        SplashActivity.this.finish();
                    }

                    @Override public void onError(Throwable e) {
                        UIHelper.showMainActivity(SplashActivity.this, preLoaderId, 0);
                        SplashActivity.this.finish();
                    }

                    @Override public void onNext(Integer integer) {

                    }
                });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the countdown ends opens nothing.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Hands the stored response to PreLoader; it does no loading of its own.
     */
    class Loader implements DataLoader<String> {

        @Override public String loadData() {
            return mainInfo;
        }
    }

    /**
     * Registers a Loader and returns the id that the next activity uses to collect its result.
     */
    private int preLoadForNextActivity() {
        return PreLoader.preLoad(new Loader());
    }

    /**
     * 首页请求
     */
    public void httpRequest(String selectedCity) {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The 全国 label is replaced with all before it is sent.
        if (selectedCity.equals("全国")){
            selectedCity="all";
        }
        map.put("city", selectedCity);
        final String json = gson.toJson(map);
        HttpClient.post("https://203.0.113.10/api/app/home", json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    // mainInfo must be set before preLoad, because Loader reads this field.
                    mainInfo = response;
                    preLoaderId = preLoadForNextActivity();
                } catch (Exception e) {
                    Log.i("xinxi", e.getMessage());
                }
            }
            // On failure both fields keep their initial values, so the main screen opens with id
            // -1.
            @Override
            public void onFailure(Request request, Exception e) {
            }
        });
    }
}
