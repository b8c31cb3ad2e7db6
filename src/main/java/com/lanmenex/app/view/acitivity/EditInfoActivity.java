/*
 * Shows the signed-in user's profile (avatar, nickname, sex, ID number and phone) and lets the
 * user change the avatar or open an editor for the other fields. onResume refills every field from
 * UserHelper each time the screen returns, so changes made in the edit screen appear on the way
 * back. Avatar changes arrive through onActivityResult. A request-code-2 result is cropped by
 * cropPhoto; the cropped file and a gallery pick are then each compressed, uploaded, stored
 * through UserHelper.updateAvatar and loaded into headIcon. getUri and cropPhoto both point at the
 * same head.png under Constants.ROOT_FOLDER.
 */
package com.lanmenex.app.view.acitivity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.common.Constants;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.UserInfoBean;
import com.lanmenex.app.presenter.HttpHelper;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.ui.view.CircleImageView;
import com.lanmenex.app.utils.BitmapUtil;
import com.lanmenex.app.utils.ProviderUtil;
import com.lanmenex.app.view.dialog.HeadDialog;

import java.io.File;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class EditInfoActivity extends BaseFragmentActivity {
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
    @Bind(R.id.head_icon)
    CircleImageView headIcon;
    @Bind(R.id.head_line)
    RelativeLayout headLine;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.nick_name)
    RelativeLayout nickName;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.sex_line)
    RelativeLayout sexLine;
    @Bind(R.id.ID)
    TextView ID;
    @Bind(R.id.id_line)
    RelativeLayout idLine;
    @Bind(R.id.phone)
    TextView phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binder looks the views up
        // in the inflated layout and throws for any ID it cannot find.
        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);
        textHeadTitle.setText("个人资料");
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not once in onCreate, so values changed by the edit screen or
        // by an avatar upload show up when this screen comes back to the foreground.
        UserInfoBean userInfo = UserHelper.getUser();
        phone.setText(userInfo.getInfo().getMobile());
        UserInfoBean userInfoBean = UserHelper.getUser();
        // A sex value of 1 shows "男" (male); every other value, including 0, shows "女" (female).
        sex.setText(Integer.valueOf(userInfoBean.getInfo().getSex()) == 1 ? "男" : "女");
        nickname.setText(userInfoBean.getInfo().getUser_nickname());
        String user_ID;
        // TextUtils.isEmpty covers both null and empty, so either one is shown as an empty string.
        if (TextUtils.isEmpty(userInfoBean.getInfo().getIdentity())) {
            user_ID = "";
        } else {
            user_ID = userInfoBean.getInfo().getIdentity();
        }
        ID.setText(user_ID);
        // HttpHelper.loadImage puts the image at this URL into headIcon. The same call with the
        // new URL refreshes the avatar after an upload.
        HttpHelper.loadImage(this, userInfo.getInfo().getAvatar(), 33, headIcon);
    }

    /**
     * These are the same five IDs that the view binder wires to this method, and the switch below
     * needs a case for each one or that tap does nothing.
     */
    @OnClick({R.id.back, R.id.head_line, R.id.nick_name, R.id.sex_line, R.id.id_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.head_line:
                HeadDialog dialog = new HeadDialog(this);
                dialog.show();
                break;
            case R.id.nick_name:
                // All three editable rows open the same edit screen. They differ only in the label
                // they pass: "昵称" nickname, "性别" sex, "身份证号码" ID card number.
                UIHelper.showEditActivity(this, "昵称");
                break;
            case R.id.sex_line:
                UIHelper.showEditActivity(this, "性别");
                break;
            case R.id.id_line:
                UIHelper.showEditActivity(this, "身份证号码");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 is the result of the crop that cropPhoto starts. For 2 the image is taken
        // from the file behind getUri, and for 4 from the Uri in data.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // A result other than RESULT_OK, such as a cancel, leaves the avatar
                    // unchanged; only an OK result goes on to cropping.
                    cropPhoto(getUri());
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // compressImage returns the path of the compressed copy, and that copy is what
                    // gets uploaded. The crop wrote its 300x300 output to this same head.png.
                    File temp = new File(BitmapUtil.compressImage(Constants.ROOT_FOLDER + "head.png"));
                    HttpClient.doPost("https://203.0.113.10/api/app/img", temp, new HttpResponseHandler() {
                        @Override
                        protected void handleSuccessMessage(String string) {
                            try {
                                // The reply must be JSON with an img_url string. That URL is saved
                                // as the user's avatar and also loaded straight into headIcon, so
                                // the screen updates without waiting for onResume.
                                JSONObject json = new JSONObject(string);
                                String url = json.getString("img_url");
                                UserHelper.updateAvatar(url);
                                HttpHelper.loadImage(EditInfoActivity.this, url, 33, headIcon);
                            } catch (JSONException e) {
                                // A reply that is not JSON or has no img_url ends up here. It only
                                // shows the "上传失败" (upload failed) toast, and the stored avatar is
                                // left untouched.
                                e.printStackTrace();
                                UIHelper.ToastMessage(EditInfoActivity.this, "上传失败");
                            }
                        }

                        @Override
                        protected void handleFailureMessage(Request request, Exception e) {
                            // The failure handler parses the exception message as a JSON body and
                            // shows its info field.
                            RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                            UIHelper.ToastMessage(EditInfoActivity.this, apiResponse.getInfo());
                        }
                    });
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    try {
                        //图库取图
                        Uri uri = data.getData();
                        ContentResolver contentResolver = this.getContentResolver();
                        // The gallery Uri is turned into a file path through the MediaStore DATA
                        // column, so that BitmapUtil.compressImage can read the image as a file.
                        Cursor cursor = contentResolver.query(uri, null, null, null, null);
                        String path;
                        try {
                            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            path = cursor.getString(column);
                        } finally {
                            // Closing in finally releases the cursor even when the column lookup
                            // throws.
                            cursor.close();
                        }
                        File temp = new File(BitmapUtil.compressImage(path));
                        HttpClient.doPost("https://203.0.113.10/api/app/img", temp, new HttpResponseHandler() {
                            @Override
                            protected void handleSuccessMessage(String string) {
                                try {
                                    JSONObject json = new JSONObject(string);
                                    String url = json.getString("img_url");
                                    UserHelper.updateAvatar(url);
                                    HttpHelper.loadImage(EditInfoActivity.this, url, 33, headIcon);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    UIHelper.ToastMessage(EditInfoActivity.this, "上传失败");
                                }
                            }

                            @Override
                            protected void handleFailureMessage(Request request, Exception e) {
                                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                                UIHelper.ToastMessage(EditInfoActivity.this, apiResponse.getInfo());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHelper.ToastMessage(this, "上传失败");
                    }
                }
                break;
            default:
                break;
        }
        // The superclass handler runs for every request code, after this activity's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public Uri getUri() {
        File file = new File(Constants.ROOT_FOLDER);
        if (!file.exists()) {
            file.mkdirs();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(new File(Constants.ROOT_FOLDER + "head.png"));
        } else {
            uri = FileProvider.getUriForFile(getApplicationContext(),
                    ProviderUtil.getFileProviderName(this)
                    , new File(Constants.ROOT_FOLDER + "head.png"));
        }
        return uri;
    }

    private Uri photoUri;

    /**
     * 裁剪
     */
    public void cropPhoto(Uri uri) {
        // Starts the system crop action on uri with a 1:1 aspect and a 300x300 output. Because
        // return-data is false, the result is written to head.png through EXTRA_OUTPUT instead of
        // coming back in the intent, and it returns as request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);// 黑边
        intent.putExtra("aspectX", 1);//输出是X方向的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);// 输出X方向的像素
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true); //去除人脸识别
        // The Uri from getUri also points at head.png, so for request code 2 the crop overwrites
        // its own source file.
        File file = new File(Constants.ROOT_FOLDER + "head.png");
        if (!file.getParentFile().exists()) {
            // cropPhoto is public and does not depend on getUri having created ROOT_FOLDER, so it
            // makes the parent folder itself.
            file.getParentFile().mkdirs();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 返回格式
        startActivityForResult(intent, 3);
    }
}
