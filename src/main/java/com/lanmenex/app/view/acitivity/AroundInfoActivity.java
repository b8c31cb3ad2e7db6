/*
 * Loads one goods item's details by the numeric id carried as the intent action, then fills the
 * header, price, rich-text content, image and a recommended list from the response. A progress
 * overlay covers the page while loading, and httpRequest hides it on success, on a parse error and
 * on failure. A one-time layout listener measures goodsName and then lets the scroll position
 * toggle the header title. The choose_pay click needs loaded data and leads to identity
 * verification, a session dialog or login, depending on is_verify and the stored identity and user
 * preferences.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanmenex.app.R;
import com.lanmenex.app.adapter.AroundInfoAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.AroundInfoBean;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.ui.view.ObservableScrollView;
import com.lanmenex.app.ui.view.htmlTextview.HtmlTextView;
import com.lanmenex.app.utils.GlideRoundTransform;
import com.lanmenex.app.utils.SharedPreferences;
import com.lanmenex.app.utils.Utils;
import com.lanmenex.app.view.dialog.VerifyDialog;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

import okhttp3.Request;

public class AroundInfoActivity extends BaseFragmentActivity {


    @Bind(R.id.recylerView)
    RecyclerView recylerView;
    @Bind(R.id.btnBack)
    ImageView btnBack;//返回键图片
    @Bind(R.id.backtext)
    TextView backtext;//返回键文字
    @Bind(R.id.back)
    LinearLayout back;//返回键总布局
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;//标题
    @Bind(R.id.message)
    ImageView message;//消息图片
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.lowest_price)
    TextView lowestPrice;
    @Bind(R.id.v_name)
    TextView vName;
    @Bind(R.id.cg_area)
    TextView cgArea;
    @Bind(R.id.choose_pay)
    RelativeLayout choosePay;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.progressBar)
    RelativeLayout progressBar;
    @Bind(R.id.htmlContent)
    HtmlTextView htmlContent;
    @Bind(R.id.say)
    TextView say;
    @Bind(R.id.icon_like)
    ImageView iconLike;
    @Bind(R.id.like)
    RelativeLayout like;
    @Bind(R.id.line1)
    LinearLayout line1;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.call_phone)
    RelativeLayout callPhone;

    /**
     * Null until a response parses; choose_pay clicks are ignored while it or its list is null.
     */
    private AroundInfoBean prInfoBean = null;
    /**
     * Height of goodsName in pixels, measured once after the first layout; scroll offsets up to
     * this value leave the title as it is.
     */
    private int imageHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around_info);
        ButterKnife.bind(this);
        progressBar.setVisibility(View.VISIBLE);
        // Only a numeric action triggers the request; any other action leaves the progress overlay
        // showing and the page empty.
        if (Utils.isNumeric(getIntent().getAction()))
            httpRequest(Integer.parseInt(getIntent().getAction()));
        initListeners();
    }

    private void initListeners() {
        ViewTreeObserver vto = goodsName.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first so the height is read only once; otherwise later layouts would
                // re-run this and replace the scroll listener each time.
                goodsName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = goodsName.getHeight();
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // E.g. with imageHeight 120: y 0 hides the title, y 60 leaves it
                        // unchanged, and y 150 shows it.
                        if (y <= 0) {
                            textHeadTitle.setVisibility(View.INVISIBLE);
                        } else if (y > 0 && y <= imageHeight) {
                        } else {
                            textHeadTitle.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the hardware back key clears the stored identity; the header back view
                // finishes without touching it.
                SharedPreferences.getInstance().putString("identity", "");
                finish();
                break;
        }
        // Back is consumed by returning true; other keys fall through to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private void httpRequest(final int goods_id) {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        // The id goes out as the JSON body {"goods_id": id}.
        param.put("goods_id", goods_id);
        String parameters = gson.toJson(param);
        HttpClient.post("https://203.0.113.1/api/app/shoplink",
                parameters, new HttpResponseHandler() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Parsing and filling the UI share one try, so an exception from
                            // initUi also ends in the load failure toast.
                            prInfoBean = FastJsonTools.createJsonBean(response, AroundInfoBean.class);
                            initUi(prInfoBean);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            progressBar.setVisibility(View.GONE);
                            UIHelper.ToastMessage(AroundInfoActivity.this, "加载失败");
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        progressBar.setVisibility(View.GONE);
                        // The failure's message is itself parsed as RestApiResponse JSON and its
                        // info text is toasted.
                        RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                        UIHelper.ToastMessage(AroundInfoActivity.this, apiResponse.getInfo());
                    }
                });
    }


    /**
     * Takes the parsed bean as a parameter that shadows the field of the same name, and reads
     * every value from its list object.
     */
    private void initUi(AroundInfoBean prInfoBean) {
        goodsName.setText(prInfoBean.getList().getGoods_name());

        date.setText(prInfoBean.getList().getReduction());
        lowestPrice.setText("¥" + prInfoBean.getList().getLowest_price());
        htmlContent.setRichText(prInfoBean.getList().getGoods_content());
        // The like icon and the say label are always hidden on this screen.
        iconLike.setVisibility(View.GONE);
        say.setVisibility(View.GONE);
        textHeadTitle.setText(prInfoBean.getList().getGoods_name());
        // The title text is set now but stays invisible until the scroll listener reveals it.
        textHeadTitle.setVisibility(View.INVISIBLE);

        Glide.with(this).load(prInfoBean.getList().getGoods_img())
                .centerCrop()
                .transform((new GlideRoundTransform(this, 0)))
                .into(image);


        // Vertical scrolling is turned off for the recommended list, so it never scrolls
        // vertically by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        AroundInfoAdapter homeAdapter = new AroundInfoAdapter(this, prInfoBean.getRecommend());
        recylerView.setLayoutManager(layoutManager);
        recylerView.setAdapter(homeAdapter);
    }

    /**
     * back finishes the screen, call_phone opens the call dialog, and choose_pay runs the checks
     * below.
     */
    @OnClick({R.id.back, R.id.call_phone, R.id.choose_pay, R.id.like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone:
                UIHelper.showCallDialog(this);
                break;
            case R.id.choose_pay:
                if (prInfoBean == null || prInfoBean.getList() == null) return;
                // Verification is needed when is_verify is anything but "0" and no identity is
                // stored; e.g. is_verify "1" with an empty identity opens VerifyDialog.
                if (!prInfoBean.getList().getIs_verify().equals("0")
                        && TextUtils.isEmpty(SharedPreferences.getInstance().getString("identity", ""))) {
                    VerifyDialog verifyDialog = new VerifyDialog(this);
                    verifyDialog.show();
                } else {
                    // Otherwise a non-empty stored user opens the session dialog with the action
                    // and is_verify; with no stored user the login screen opens instead.
                    if(!TextUtils.isEmpty(SharedPreferences.getInstance().getString("user",null)))
                    UIHelper.showSessioonDialog(this, getIntent().getAction(), prInfoBean.getList().getIs_verify(),2,0);
                    else {
                        UIHelper.showLoginActivity(this);
                    }
                }
                break;
        }

    }

}
