/*
 * Edits one profile field of the current user, chosen by the intent's action string: one action
 * edits the nickname, one edits sex and one edits the identity number. onCreate titles the screen
 * with the action and caches the user's current sex, nickname and identity from UserHelper. It
 * then shows either the text box or the radio group. Saving builds a JSON body that always carries
 * user_id, sex, user_nickname and iden: the edited field takes the new value and the other two
 * keep their cached values. A successful reply's list object is written back through
 * UserHelper.updateUserInfo, and the screen closes.
 */
package com.lanmenex.app.view.acitivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.UserInfoBean;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.Validator;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 修改昵称、性别、身份证
 */
public class EditActivity extends BaseFragmentActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.backtext)
    TextView backtext;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.edit_info)
    EditText editInfo;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.head_line)
    LinearLayout headLine;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.radio1)
    RadioButton radio1;
    @Bind(R.id.radio2)
    RadioButton radio2;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    /**
     * Values cached from the stored user in onCreate; they fill the two fields that the current
     * action does not edit.
     */
    String user_nickname;
    int sex;
    String iden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        textHeadTitle.setText("修改" + getIntent().getAction());
        save.setVisibility(View.VISIBLE);
        UserInfoBean userInfoBean = UserHelper.getUser();
        // The stored sex string becomes an int here; a save on the sex screen replaces it with 1
        // when radio1 is checked and 2 otherwise.
        sex = Integer.valueOf(userInfoBean.getInfo().getSex());
        user_nickname = userInfoBean.getInfo().getUser_nickname();
        // A null or empty identity becomes an empty string, so iden is never null in the request.
        iden = TextUtils.isEmpty(userInfoBean.getInfo().getIdentity()) ? "" : userInfoBean.getInfo().getIdentity();
        editInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each change runs the text through Validator.stringFilter. If anything was removed,
            // the filtered text is written back and the cursor moves to its end. The equality
            // check keeps text that is already clean from being set again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = editInfo.getText().toString();
                String str = Validator.stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    editInfo.setText(str);
                    editInfo.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the sex action hides the text box's line and shows the radio group; the other two
        // actions set a hint and bring up the keyboard on the text box.
        if (getIntent().getAction().equals("昵称")) {
            editInfo.setHint("2-15位，汉字、英文、数字组合");
            showSoftInputFromWindow(this, editInfo);
        }
        if (getIntent().getAction().equals("性别")) {
            headLine.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            radiogroup.setVisibility(View.VISIBLE);
        }
        if (getIntent().getAction().equals("身份证号码")) {
            editInfo.setHint("请输入您的身份证号码");
            showSoftInputFromWindow(this, editInfo);
        }
    }

    // 更新用户信息post请求
    private void httpRequest(Boolean sex, String nickname, String iden) {
        // A failed check shows a toast and returns before any request is sent. For example, on the
        // sex screen with radio1 checked, the request sends sex 1 with the cached nickname and
        // iden.
        Gson gson = new Gson();
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("user_id", UserHelper.getUserId());
        // A String switch compares with equals, so the action must match a case exactly; any other
        // action sends a body holding only user_id.
        switch (getIntent().getAction()) {
            case "昵称":
                if (!Validator.isUserName(nickname)) {
                    UIHelper.ToastMessage(this, "请输入正确的用户名");
                    return;
                }
                // this.iden and this.sex refer to the cached fields, not the parameters of the
                // same names.
                map.put("iden", this.iden);
                map.put("user_nickname", nickname);
                map.put("sex", this.sex);
                break;
            case "性别":
                // Here sex is the Boolean parameter, which shadows the int field.
                map.put("sex", sex == true ? 1 : 2);
                map.put("user_nickname", user_nickname);
                map.put("iden", this.iden);
                break;
            case "身份证号码":
                // Here iden is the parameter holding the edited text, which shadows the cached
                // field.
                if (!Validator.isIDCard(iden)) {
                    UIHelper.ToastMessage(this, "请输入正确身份证号");
                    return;
                }
                map.put("sex", this.sex);
                map.put("user_nickname", user_nickname);
                map.put("iden", iden);
                break;
        }
        String json = gson.toJson(map);
        HttpClient.post("https://203.0.113.10/api/app/upinfo", json, new HttpResponseHandler() {
            @Override
            public void onFailure(Request request, Exception e) {
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(EditActivity.this, apiResponse.getInfo());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Only the list object of the response is saved. If it is missing,
                    // getJSONObject throws, and the catch shows a toast while the screen stays
                    // open.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject list = jsonObject.getJSONObject("list");
                    UserHelper.updateUserInfo(list.toString());
                    finish();
                } catch (Exception e) {
                    UIHelper.ToastMessage(EditActivity.this, "保存失败");
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.save, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // The same edited text is passed as both nickname and identity. httpRequest uses
                // only the one that the action needs, and uses radio1's state only for sex.
                httpRequest(radio1.isChecked(), editInfo.getText().toString(), editInfo.getText().toString());
                break;
            case R.id.close:
                // Clearing the box also fires the text watcher, which leaves empty text unchanged.
                editInfo.setText("");
                break;
        }
    }

    /**
     * 弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity mContext, EditText mEditText) {
        // The box is made focusable, including in touch mode, before requestFocus so that it can
        // take focus. The soft input mode then asks for the keyboard to be shown whenever the
        // window gets input focus.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


}
