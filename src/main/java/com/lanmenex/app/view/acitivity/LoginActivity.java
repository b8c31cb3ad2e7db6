/*
 * Signs the user in with a phone number and an SMS verification code. Tapping the countdown label
 * requests a code and starts a timer, and the timer's text also acts as the state that blocks
 * repeat requests. Tapping login sends the phone and code; on success a second request fetches the
 * user's info, which is saved under the "user" preference before the activity finishes with result
 * code 2. The three requests are httpRequest overloads told apart by their parameters, and each
 * sends a JSON body built from a LinkedHashMap.
 */
package com.lanmenex.app.view.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.SharedPreferences;
import com.lanmenex.app.utils.Utils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

import okhttp3.Request;

import org.json.JSONObject;

public class LoginActivity extends BaseFragmentActivity {

    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.countdown)
    TextView countdown;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.icon_logo)
    ImageView iconLogo;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.login)
    TextView login;
    /**
     * Holds the running countdown so that a new one can cancel it and onDestroy can stop it. It
     * stays null until the first code request succeeds.
     */
    CountDownTimer timer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // This starting text must match the text checked in onViewClicked, or the first code
        // request could never be sent.
        countdown.setText("获取验证码");
        countdown.setTextColor(getResources().getColor(R.color.white));
    }

    @OnClick({R.id.close, R.id.countdown, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.countdown:
                // The label text is the only guard against repeat requests. While the timer runs
                // it reads "Ns后重新获取", so taps are ignored until onFinish sets "重新获取" (get again).
                if (countdown.getText().toString().equals("获取验证码") || countdown.getText().toString().equals("重新获取")) {
                    if (Utils.isPhoneNumber(phone.getText().toString())) {
                        httpRequest(phone.getText().toString());
                    } else {
                        UIHelper.ToastMessage(this, "请输入正确的手机号");
                    }
                }
                break;
            case R.id.login:
                // The code is checked before the phone, so when both are wrong the user sees the
                // code prompt first.
                if (TextUtils.isEmpty(code.getText())) {
                    UIHelper.ToastMessage(this, "请输入验证码");
                } else if (!Utils.isPhoneNumber(phone.getText().toString())) {
                    UIHelper.ToastMessage(this, "请输入正确的手机号");
                } else {
                    httpRequest(phone.getText().toString(), code.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    private void httpRequest(String phone, String code) {
        Gson gson = new Gson();
        // A LinkedHashMap keeps insertion order, so Gson writes phone first and then code.
        LinkedHashMap hm = new LinkedHashMap();
        hm.put("phone", phone);
        hm.put("code", code);
        String params = gson.toJson(hm);
        HttpClient.post("https://203.0.113.10/api/app/do_login", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Only result 1 counts as success. user_id arrives as a string and is parsed
                    // here; a non-numeric id throws and falls into the catch with the same
                    // login-failed toast.
                    if (json.getInt("result") == 1) {
                        httpRequest(Integer.valueOf(json.getString("user_id")));
                    } else {
                        UIHelper.ToastMessage(LoginActivity.this, "登陆失败，请重新登陆");
                    }
                } catch (Exception e) {
                    UIHelper.ToastMessage(LoginActivity.this, "登陆失败，请重新登陆");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                UIHelper.ToastMessage(LoginActivity.this, "请检查验证码或手机号是否正确");
            }
        });
    }

    private void httpRequest(int user_id) {
        Gson gson = new Gson();
        LinkedHashMap map = new LinkedHashMap();
        map.put("user_id", user_id);
        String json = gson.toJson(map);
        HttpClient.post("https://203.0.113.10/api/app/userinfo", json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The raw userinfo response is stored unparsed under "user". setResult(2) on
                    // the launching intent, with its action set to "success", tells the caller the
                    // login worked.
                    SharedPreferences.getInstance().putString("user", response);
                    UIHelper.ToastMessage(LoginActivity.this, "登陆成功");
                    Intent i = getIntent();
                    i.setAction("success");
                    setResult(2, i);
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The exception message is parsed as a JSON error body and its info field is
                // shown.
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(LoginActivity.this, apiResponse.getInfo());
            }
        });
    }

    private void httpRequest(String phone) {
        Gson gson = new Gson();
        LinkedHashMap map = new LinkedHashMap();
        map.put("phone", phone);
        String json = gson.toJson(map);
        HttpClient.post("https://203.0.113.10/api/app/login_code", json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    UIHelper.ToastMessage(LoginActivity.this, "发送成功");
                    // With 60100 ms, a tick that sees about 60100 ms splits into minute 1 and
                    // second 0 and is skipped. A tick at about 59100 ms shows "59s后重新获取".
                    startCountDown(60100);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(LoginActivity.this, apiResponse.getInfo());
            }
        });
    }


    public void startCountDown(long time) {
        // Cancelling the old timer first keeps only one timer writing to the label.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds; for 45300 ms that
                // gives 0 h, 0 min and 45 s. Only the seconds part is shown.
                long hour = (millisUntilFinished) / (60 * 60 * 1000);
                long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / (60 * 1000);
                long second = (millisUntilFinished - (hour * 60 * 60 * 1000 + minute * 60 * 1000)) / 1000;
                // A zero seconds part is skipped, so whole-minute values and the final sub-second
                // tick leave the previous text in place until onFinish.
                if (second != 0) {
                    countdown.setText(second + "s后重新获取");
                    countdown.setTextColor(getResources().getColor(R.color.text_color_black1));
                }

            }
            @Override
            public void onFinish() {
                // Setting "重新获取" re-enables the code request, because onViewClicked accepts taps
                // on exactly this text.
                countdown.setText("重新获取");
                countdown.setTextColor(getResources().getColor(R.color.white));
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the label after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
