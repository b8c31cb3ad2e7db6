/*
 * Shows one order's details and lets the user cancel the order, pay for it or open the courier
 * screen. The details are loaded by posting the stored order id to a detail endpoint, both in init
 * and in onNewIntent. httpRequest posts JSON and, on success, chooses what to do next by comparing
 * the url: a detail response fills the views through initUI, a payment response starts the WeChat
 * flow or the aiPay flow, and any other response triggers a new detail fetch. aiPay results come
 * back through mHandler, which also refetches. For an unpaid order a CountDownTimer runs; it is
 * replaced on each refresh and cancelled in onDestroy.
 */
package com.lanmenex.app.view.acitivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.lanmenex.app.R;
import com.lanmenex.app.common.Constants;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.OrderInfoBean;
import com.lanmenex.app.model.PayResult;
import com.lanmenex.app.model.PaymentBean;
import com.lanmenex.app.presenter.MainHelper;
import com.lanmenex.app.presenter.PayHelper;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.DateUtils;
import com.lanmenex.app.utils.GlideRoundTransform;
import com.lanmenex.app.utils.SharedPreferences;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class OrderInfoActivity extends BaseFragmentActivity {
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
    @Bind(R.id.countdown)
    TextView countdown;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.yc_time)
    TextView ycTime;
    @Bind(R.id.v_name)
    TextView vName;
    @Bind(R.id.goods_num)
    TextView goodsNum;
    @Bind(R.id.yun_price)
    TextView yunPrice;
    @Bind(R.id.sum_price)
    TextView sumPrice;
    @Bind(R.id.add_time)
    TextView addTime;
    @Bind(R.id.order_sn)
    TextView orderSn;
    @Bind(R.id.receiver)
    TextView receiver;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.cancel_order)
    TextView cancelOrder;
    @Bind(R.id.buy)
    TextView buy;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.coupon_price)
    TextView couponPrice;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.line1)
    LinearLayout line1;
    @Bind(R.id.line2)
    LinearLayout line2;
    @Bind(R.id.head_line)
    LinearLayout headLine;
    @Bind(R.id.shopping_struts)
    TextView shoppingStruts;
    @Bind(R.id.nu)
    TextView nu;
    @Bind(R.id.com)
    TextView company;
    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    /**
     * Holds the most recently parsed detail response, and stays null until the first detail
     * request succeeds.
     */
    OrderInfoBean jsonBean = null;
    @Bind(R.id.linetrack)
    LinearLayout linetrack;
    @Bind(R.id.courier)
    TextView courier;
    /**
     * Created and registered in init before the first request, so it is already set when a payment
     * response reaches PayHelper.wxPay.
     */
    IWXAPI api;
    CountDownTimer timer = null;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constants.SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    // Whatever the result status, the order detail is fetched again, so the page
                    // shows the payment state the server now reports.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                       httpRequest("https://203.0.113.10/api/app/detail",SharedPreferences.getInstance().getInt("order_id",0));
                    } else {
                       httpRequest("https://203.0.113.10/api/app/detail",SharedPreferences.getInstance().getInt("order_id",0));
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oder_info);
        // Binding must come after setContentView, because the binder looks up every required view
        // in the inflated layout. It must also come before init, which uses those fields.
        ButterKnife.bind(this);
        init();
    }

    protected void init() {
        textHeadTitle.setText("订单详情");
        MainHelper.showLoading(multipleStatusView);
        //注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The order id comes from SharedPreferences, defaulting to 0 when absent, and not from the
        // launching intent.
        httpRequest("https://203.0.113.10/api/app/detail",SharedPreferences.getInstance().getInt("order_id",0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fetches the detail again on every new intent, so a reused instance shows the current
        // server state for the stored order id.
        httpRequest("https://203.0.113.10/api/app/detail",SharedPreferences.getInstance().getInt("order_id",0));
    }

    /**
     * Every endpoint gets the same body. The LinkedHashMap keeps order_id first, then the stored
     * type (-1 if unset), then the user id, and Gson serializes them in that order, e.g.
     * {"order_id":12,"type":1,"user_id":...}. The url picks both the endpoint and how the success
     * response is handled.
     */
    public void httpRequest(String url, int order_id) {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("order_id", order_id);
        params.put("type", SharedPreferences.getInstance().getInt("type", -1));
        params.put("user_id", UserHelper.getUserId());

        String json_params = gson.toJson(params);
        HttpClient.post(url, json_params, new HttpResponseHandler() {
            // 请求成功时调用, 返回原生response, 由调用者处理
            @Override
            public void onSuccess(String response) {
                try {
                    // Dispatch compares the url exactly, so any url that matches neither the
                    // detail nor the payment url falls into the last branch and only triggers a
                    // detail refetch.
                    if (url.equals("https://203.0.113.10/api/app/detail")) {
                        MainHelper.showContent(multipleStatusView);
                        jsonBean = FastJsonTools.createJsonBean(response, OrderInfoBean.class);
                        // Any exception from parsing or from initUI, such as an empty goods list
                        // reaching get(0), lands in the catch below and shows the load-failure
                        // toast.
                        initUI(jsonBean);
                    } else if (url.equals("https://203.0.113.10/api/app/payment")) {
                        // The response's type field picks the payment path. The value weixin
                        // parses a PaymentBean for the WeChat SDK. Any other value passes the sign
                        // string and mHandler to aiPay, and its result returns through
                        // handleMessage.
                        if ((new JSONObject(response).getString("type")).equals("weixin")) {
                            PaymentBean payBean = FastJsonTools.createJsonBean(response, PaymentBean.class);
                            PayHelper.wxPay(payBean, api);
                        } else {
                            PayHelper.aiPay(OrderInfoActivity.this, new JSONObject(response).getString("sign"), mHandler);
                        }
                    }else{
                        //取消订单后刷新数据
                        httpRequest("https://203.0.113.10/api/app/detail",SharedPreferences.getInstance().getInt("order_id",0));
                    }
                } catch (Exception e) {
                    MainHelper.showContent(multipleStatusView);
                    // The toast text depends on which request failed: the payment url gets the
                    // payment-failure message, and every other url gets the load-failure one.
                    UIHelper.ToastMessage(OrderInfoActivity.this, url.equals("https://203.0.113.10/api/app/payment") ? "支付失败" : "加载失败");
                }
            }

            // 请求失败时调用, 返回原生exception, 由调用者处理
            @Override
            public void onFailure(Request request, Exception e) {
                MainHelper.showContent(multipleStatusView);
                // The exception message is parsed as a RestApiResponse so that its info field can
                // be shown as the toast.
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(OrderInfoActivity.this, apiResponse.getInfo());
            }
        });
    }

    /**
     * Fills the views from the first goods entry and from the order block, then sets visibility by
     * order status and payment status. Views are only ever set to GONE here, never back to
     * VISIBLE.
     */
    private void initUI(OrderInfoBean jsonBean) {
        goodsName.setText(jsonBean.getGoods().get(0).getGoods_name());
        ycTime.setText(jsonBean.getGoods().get(0).getYc_time());
        yunPrice.setText(jsonBean.getOrder().getYun_price());
        vName.setText(jsonBean.getGoods().get(0).getV_name());
        goodsNum.setText(jsonBean.getGoods().get(0).getGoods_num() + "张");
        goodsPrice.setText(jsonBean.getGoods().get(0).getGoods_price());
        sumPrice.setText(jsonBean.getOrder().getSum_price());
        // add_time is in seconds and is scaled to milliseconds before formatting, e.g. 1500000000
        // becomes 1500000000000 ms.
        addTime.setText(DateUtils.getDateTimeFromMillisecond(Long.valueOf(jsonBean.getOrder().getAdd_time()) * 1000));
        orderSn.setText(jsonBean.getOrder().getOrder_sn());
        receiver.setText(jsonBean.getOrder().getReceiver());
        phone.setText(jsonBean.getOrder().getPhone());
        couponPrice.setText(jsonBean.getOrder().getCoupon_price());
        address.setText(jsonBean.getOrder().getPro() + jsonBean.getOrder().getCit() + jsonBean.getOrder().getDis() + jsonBean.getOrder().getAddress());
        // Only a shopping_struts value of "1" gives the first label; every other value gives the
        // second.
        shoppingStruts.setText("快递状态：" + ((jsonBean.getOrder().getShopping_struts()).equals("1") ? "待发货" : "已发货"));
        nu.setText("快递单号：" + (TextUtils.isEmpty(jsonBean.getOrder().getTracking_no()) ? "暂无" : jsonBean.getOrder().getTracking_no()));
        company.setText("快递公司：" +jsonBean.getOrder().getCompany());
        Glide.with(this).load(jsonBean.getGoods().get(0).getGoods_img()).centerCrop().transform(new GlideRoundTransform(this, 2)).into(goodsImg);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date());
        // tt_time is scaled from seconds like add_time. The string that getTimeExpend returns for
        // now and that time is split on colons, and its three parts are read as hours, minutes and
        // seconds, e.g. "0:14:30" gives 0 + 840000 + 30000 = 870000 ms. This value is computed
        // even when no countdown starts.
        String[] arr = DateUtils.getTimeExpend(date, DateUtils.getDateTimeFromMillisecond(Long.valueOf(jsonBean.getOrder().getTt_time()) * 1000), true).split(":");
        long contdown = Integer.valueOf(arr[0]) * 60 * 60 * 1000;
        contdown += Integer.valueOf(arr[1]) * 60 * 1000;
        contdown += Integer.valueOf(arr[2]) * 1000;
        // An order_struts of "-1" sets the status text and hides tracking, the courier button,
        // both lines and the image. Otherwise, a pay_struts of "1" starts the countdown and hides
        // tracking and courier, and any other pay status hides both lines and the header row.
        if (jsonBean.getOrder().getOrder_struts().equals("-1")) {
            text.setText("已取消");
            linetrack.setVisibility(View.GONE);
            courier.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            if (jsonBean.getOrder().getPay_struts().equals("1")) {
                startCountDown(contdown);
                linetrack.setVisibility(View.GONE);
                courier.setVisibility(View.GONE);
            } else {
                line1.setVisibility(View.GONE);
                headLine.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Cancelling the old timer first keeps repeated detail loads from leaving two timers writing
     * to countdown.
     */
    public void startCountDown(long millisInFuture) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                // Each tick splits the remaining time into hours, minutes and seconds and shows
                // minutes:seconds with two digits each, e.g. 125000 ms gives 0 h, 2 min, 5 s and
                // the text 02:05.
                long longhours = millisUntilFinished / (1000 * 60 * 60);
                long longMinutes = (millisUntilFinished - longhours * (1000 * 60 * 60)) / (1000 * 60);
                long longsecond = ((millisUntilFinished - (longhours * 3600 * 1000 + longMinutes * 60 * 1000)) / (1000));
                DecimalFormat df = new DecimalFormat("00");
                String secondText = df.format(longsecond);
                String minuteText = df.format(longMinutes);
                countdown.setText(minuteText + ":" + secondText);
            }

            // When time runs out, only the on-screen state changes: the status text is set and the
            // lines and image are hidden, with no request sent.
            public void onFinish() {
                text.setText("已取消");
                line1.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from updating views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.back, R.id.cancel_order, R.id.buy, R.id.courier})
    public void onViewClicked(View view) {
        // Cancel and buy both reuse httpRequest with the stored order id, and the url chosen here
        // also decides how onSuccess handles the response.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel_order:
                httpRequest("https://203.0.113.10/api/app/cance_order", SharedPreferences.getInstance().getInt("order_id", 0));
                break;
            case R.id.buy:
                httpRequest("https://203.0.113.10/api/app/payment", SharedPreferences.getInstance().getInt("order_id", 0));
                break;
            case R.id.courier:
                UIHelper.showCourierActivity(OrderInfoActivity.this);
                break;
        }
    }
}
