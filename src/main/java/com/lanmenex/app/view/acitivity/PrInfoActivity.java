/*
 * Shows one goods item, using the numeric id carried in the launching intent's action string.
 * onCreate binds the views and sends a request. The JSON response is parsed into prInfoBean, and
 * initUi fills the labels, image, notes and recommendation list, and may start a countdown. The
 * countdown rewrites cpStatus every second and sets the buy-now label when it ends. The click
 * handler reads that label text to decide whether buying is allowed. Pull-to-refresh and the like
 * toggle send further requests for the same id, and both the timer and any pending requests are
 * cancelled when the activity is destroyed.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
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
import com.lanmenex.app.adapter.HomeselectAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.PrInfoBean;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.ui.view.AutoSplitTextView;
import com.lanmenex.app.ui.view.ObservableScrollView;
import com.lanmenex.app.ui.view.htmlTextview.HtmlTextView;
import com.lanmenex.app.utils.DateUtils;
import com.lanmenex.app.utils.GlideRoundTransform;
import com.lanmenex.app.utils.Log;
import com.lanmenex.app.utils.SharedPreferences;
import com.lanmenex.app.utils.TextViewUitl;
import com.lanmenex.app.utils.Utils;
import com.lanmenex.app.view.dialog.VerifyDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class PrInfoActivity extends BaseFragmentActivity {

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.recylerView)
    RecyclerView recylerView;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.backtext)
    TextView backtext;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.message)
    ImageView message;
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
    AutoSplitTextView say;
    @Bind(R.id.icon_like)
    ImageView iconLike;
    @Bind(R.id.like)
    RelativeLayout like;
    @Bind(R.id.verify)
    TextView verify;
    @Bind(R.id.call_phone)
    RelativeLayout callPhone;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.relative)
    RelativeLayout relative;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.cp_status)
    TextView cpStatus;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Filled from goodsName's measured height after the first layout, and used as the scroll
     * distance that decides when the header title appears. It stays 0 until that layout pass has
     * run.
     */
    private int imageHeight;
    /**
     * Stays null until the first successful response. The click handler checks it before using any
     * goods data.
     */
    private PrInfoBean prInfoBean = null;
    /**
     * Holds at most one running countdown. A new one cancels the old, and onDestroy cancels
     * whatever is left.
     */
    CountDownTimer timer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pr_info);
        // Must come after setContentView, because binding looks up views in the layout just
        // inflated.
        ButterKnife.bind(PrInfoActivity.this);
        // The loading overlay stays up until a response is handled. If the action is not numeric,
        // no request is sent and it stays visible.
        progressBar.setVisibility(View.VISIBLE);
        // The action string carries the goods id, so it is checked for digits before parseInt to
        // avoid a NumberFormatException on the first load.
        if (Utils.isNumeric(getIntent().getAction())) {
            httpRequest(Integer.parseInt(getIntent().getAction()));
        }
        initListeners();
    }

    private void initListeners() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // A pull-to-refresh sends the whole detail request again. The success handler ends
                // the refresh animation and redraws everything from the new bean.
                httpRequest(Integer.parseInt(getIntent().getAction()));

            }
        });
        ViewTreeObserver vto = goodsName.getViewTreeObserver();
        // Heights are 0 before the first layout, so the height is read here, once the tree has
        // been laid out.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so that it runs only once. Without this, every
                // later layout would reset the height and add the scroll listener again.
                goodsName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = goodsName.getHeight();
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // With imageHeight 120: a scroll of 0 hides the title, a scroll from 1 to
                        // 120 leaves it as it is, and 121 or more shows it.
                        if (y <= 0) {
                            textHeadTitle.setVisibility(View.INVISIBLE);
                        } else if (y > 0 && y <= imageHeight) {
                            // within the title's height the visibility is left unchanged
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clears the stored "identity" value before leaving, so the next visit asks for
            // verification again if the goods needs it.
            SharedPreferences.getInstance().putString("identity", "");
            finish();
        }
        // Returns true for back, marking the key as handled because the activity has already
        // finished. All other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the ids as JSON. LinkedHashMap keeps the keys in insertion order, so the body always
     * lists goods_id before user_id.
     */
    private void httpRequest(int goods_id) {
        Gson gson = new Gson();
        Map<String, Object> requestParams = new LinkedHashMap<>();
        requestParams.put("goods_id", goods_id);
        requestParams.put("user_id", UserHelper.getUserId());

        String json = gson.toJson(requestParams);
        HttpClient.post("https://203.0.113.10/api/app/link", json, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // Stops the refresh indicator on every success, whether the call came from
                    // onCreate or from a pull-to-refresh.
                    smartRefreshLayout.finishRefresh();
                    prInfoBean = FastJsonTools.createJsonBean(response, PrInfoBean.class);
                    // Any exception while parsing or filling the views lands in the catch below,
                    // which hides the overlay and shows a load-failed toast instead of crashing.
                    initUi(prInfoBean);
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                    UIHelper.ToastMessage(PrInfoActivity.this, "加载失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Runs only while the refresh layout field is still set. The error message is then
                // treated as a JSON body, and its info text is shown as a toast.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                    UIHelper.ToastMessage(PrInfoActivity.this, apiResponse.getInfo());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with the same endpoint string used for the detail
        // request, so a late reply does not touch a destroyed screen.
        HttpClient.cancelCallsWithTag("https://203.0.113.10/api/app/link");
        if (timer != null) timer.cancel();
    }

    private void initUi(PrInfoBean prInfoBean) {
        goodsName.setText(prInfoBean.getList().getGoods_name());
        date.setText(prInfoBean.getList().getYc_time());
        vName.setText(prInfoBean.getList().getV_name());
        cgArea.setText(prInfoBean.getList().getCg_area());
        // Puts a currency sign before the price and a "from" suffix after it, e.g. a lowest price
        // of 180 becomes "¥180起".
        lowestPrice.setText("¥" + prInfoBean.getList().getLowest_price() + "起");
        htmlContent.setRichText(prInfoBean.getList().getGoods_content());
        iconLike.setImageResource(prInfoBean.getLove() == 1 ? R.mipmap.icon_focusing : R.mipmap.icon_focus);
        // A verify flag of "0" leaves the label empty. Any other value shows the real-name tag.
        verify.setText(prInfoBean.getList().getIs_verify().equals("0") ? "" : "实名制");
        textHeadTitle.setText(prInfoBean.getList().getGoods_name());
        // Hidden here, and shown only once the scroll listener sees a scroll past imageHeight.
        textHeadTitle.setVisibility(View.INVISIBLE);
        // A buy limit of "0" means unlimited. Otherwise the number goes into the text, e.g. 4
        // becomes a per-order limit of 4 tickets.
        say.setText("入场时间：约演出前90分钟" + "\n\n限购：" + (prInfoBean.getList().getBuy_num().equals("0") ? "不限购" : "每单限购" + prInfoBean.getList().getBuy_num() + "张") +
                "\n儿童入场提示：1.2米以下儿童谢绝入场，1.2米以上儿童需持票入场禁止携带物品：" +
                "食品、饮料、相机、充电宝、打火机等");
        // The text is set first because autoSplitText is given the view itself, and its result
        // then replaces that text.
        say.setText(TextViewUitl.autoSplitText(say));
        Glide.with(this).load(prInfoBean.getList().getGoods_img()).centerCrop().transform(new GlideRoundTransform(this, 0)).into(image);
        // Vertical scrolling is turned off in this manager, so the recommendation list does not
        // scroll by itself and moves only with the enclosing scroll view.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        HomeselectAdapter homeAdapter = new HomeselectAdapter(this, prInfoBean.getRecommend());
        recylerView.setLayoutManager(manager);
        recylerView.setAdapter(homeAdapter);
        // Statuses "0", "3" and "4" each set their own label and the same grey background on the
        // buy area. Any other value leaves both as the layout set them.
        switch (prInfoBean.getList().getCp_status()) {
            case "0":
                cpStatus.setText("演出待定");
                choosePay.setBackgroundColor(0xff666666);
                break;
            case "3":
                cpStatus.setText("演出开始");
                choosePay.setBackgroundColor(0xff666666);
                break;
            case "4":
                choosePay.setBackgroundColor(0xff666666);
                cpStatus.setText("演出结束");
                break;
        }
        // When the date check on hs_time passes, the presale label and background replace anything
        // the switch set, and a countdown to hs_time starts.
        if (DateUtils.isDatecompare(prInfoBean.getList().getHs_time())) {
            cpStatus.setText("预订/预售");
            choosePay.setBackgroundResource(R.mipmap.bt_pay_order);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sdf.format(new Date());
            // The time difference arrives as four colon-separated fields: days, hours, minutes,
            // seconds. For example, "1:2:3:4" gives 86,400,000 + 7,200,000 + 180,000 + 4,000 =
            // 93,784,000 ms.
            String[] arr = DateUtils.getTimeExpend(date, prInfoBean.getList().getHs_time(), false).split(":");
            long contdown = 0;
            contdown += (Integer.valueOf(arr[0]) * 24L * 60 * 60 * 1000);
            contdown += (Integer.valueOf(arr[1]) * 60 * 60 * 1000);
            contdown += (Integer.valueOf(arr[2]) * 60 * 1000);
            contdown += (Integer.valueOf(arr[3]) * 1000);
            startCountDown(contdown);
            Log.i("xinxi", contdown + " ");
        }
    }

    /**
     * Any earlier timer is cancelled first, so repeated refreshes never leave two timers writing
     * to cpStatus.
     */
    public void startCountDown(long countDownMillis) {
        if (timer != null) {
            timer.cancel();
        }
        // Ticks once a second with the milliseconds remaining.
        timer = new CountDownTimer(countDownMillis, 1 * 1000) {

            @Override
            public void onTick(long longExpend) {
                // Splits the remaining time into units. 93,784,000 ms becomes 1 day, 2 hours, 3
                // minutes and 4 seconds, shown as "01 天 02 时 03 分 04 秒 " with two-digit padding.
                long longdays = longExpend / (24 * 60 * 60 * 1000);
                long longHours = (longExpend - longdays * (24 * 60 * 60 * 1000))
                        / (60 * 60 * 1000);
                long longMinutes = (longExpend - longdays
                        * (24 * 60 * 60 * 1000) - longHours * (60 * 60 * 1000))
                        / (60 * 1000);
                long longsecond = (longExpend - longdays
                        * (24 * 60 * 60 * 1000) - longHours * (60 * 60 * 1000) - longMinutes
                        * (60 * 1000)) / 1000;
                DecimalFormat df = new DecimalFormat("00");
                cpStatus.setText(df.format(longdays) + " 天 "
                        + df.format(longHours) + " 时 "
                        + df.format(longMinutes) + " 分 "
                        + df.format(longsecond) + " 秒 ");

            }

            @Override
            public void onFinish() {
                // Puts up the buy-now label, which is the exact text the buy click checks before
                // it goes further.
                choosePay.setClickable(true);
                cpStatus.setText("立即购买");
            }
        };

        timer.start();
    }

    /**
     * A single handler for four views, told apart by view id. ButterKnife attaches it through the
     * debounced listeners.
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
                // Does nothing before the first successful load, because every later step reads
                // the bean's list.
                if (prInfoBean == null || prInfoBean.getList() == null) return;
                // Buying goes ahead only when the status text equals the buy-now label, which is
                // set only when the countdown finishes.
                if (cpStatus.getText().toString().equals("立即购买")) {
                    // Goods that need real-name checks, with no stored identity, open the
                    // verification dialog and do not buy.
                    if (!prInfoBean.getList().getIs_verify().equals("0") &&
                            TextUtils.isEmpty(SharedPreferences.getInstance().getString("identity", ""))) {
                        new VerifyDialog(PrInfoActivity.this).show();
                    } else {
                        // A non-empty stored user opens the session picker with the goods id
                        // string, the verify flag, 1, and the buy limit parsed as an integer.
                        // Without a stored user, the login screen opens instead.
                        if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("user", null))) {
                            UIHelper.showSessioonDialog(this,
                                    getIntent().getAction(), prInfoBean.getList().getIs_verify(),
                                    1, Integer.valueOf(prInfoBean.getList().getBuy_num()));
                        } else {
                            UIHelper.showLoginActivity(this);
                        }
                    }
                }
                break;
            case R.id.like:
                // A like needs a logged-in user, otherwise the login screen opens. A current love
                // value of 1 sends the cancel request; any other value sends the like request.
                if (UserHelper.isLogin()) {
                    if (prInfoBean == null) return;
                    String url;
                    if (prInfoBean.getLove() == 1) {
                        url = "https://203.0.113.10/api/app/cancel_goods";
                    } else {
                        url = "https://203.0.113.10/api/app/like";
                    }
                    httpRequestLike(url, Integer.parseInt(getIntent().getAction()));
                } else {
                    UIHelper.showLoginActivity(this);
                }
                break;
        }
    }

    /**
     * Sends the same goods_id and user_id body as the detail request, to whichever like or cancel
     * URL was chosen.
     */
    private void httpRequestLike(final String url, int goods_id) {
        Gson gson = new Gson();
        Map<String, Object> requestParams = new LinkedHashMap<>();
        requestParams.put("goods_id", goods_id);
        requestParams.put("user_id", UserHelper.getUserId());

        String json = gson.toJson(requestParams);
        HttpClient.post(url, json, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                try {
                    // The new love state comes from which URL was called, not from the response
                    // body. The like URL sets 1, anything else sets 0, and the icon is redrawn to
                    // match.
                    if (url.equals("https://203.0.113.10/api/app/like")) {
                        prInfoBean.setLove(1);
                        iconLike.setImageResource(prInfoBean.getLove() == 1 ? R.mipmap.icon_focusing : R.mipmap.icon_focus);
                    } else {
                        prInfoBean.setLove(0);
                        iconLike.setImageResource(prInfoBean.getLove() == 1 ? R.mipmap.icon_focusing : R.mipmap.icon_focus);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

                // As with the detail request, the failure message is parsed as JSON and its info
                // text is shown as a toast.
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(PrInfoActivity.this, apiResponse.getInfo());
            }
        });
    }
}
