/*
 * Shows an order confirmation screen built from a CartBean passed as a JSON "data" extra, lets the
 * user pick a delivery address and a payment method, and starts payment through PayHelper.
 * onCreate parses the bean, fills the labels and calls setTitle, which posts the selected shopping
 * type and region and writes the returned freight and total into the labels. Picking an address
 * goes through onActivityResult, which stores it in the bean and requests the freight again.
 * httpRequest sends the order id and pay type and hands the reply to the WeChat SDK or to
 * PayHelper.aiPay, whose result comes back through mHandler. A broadcast with action
 * BROADCAST_ACTION closes the screen; its receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.lanmenex.app.view.acitivity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lanmenex.app.adapter.TickeTypeAdapter;
import com.lanmenex.app.common.Constants;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.AddrsBean;
import com.lanmenex.app.model.CartBean;
import com.lanmenex.app.model.PayResult;
import com.lanmenex.app.model.PaymentBean;
import com.lanmenex.app.presenter.HttpHelper;
import com.lanmenex.app.presenter.PayHelper;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.ui.view.AutoSplitTextView;
import com.lanmenex.app.utils.Log;
import com.lanmenex.app.utils.SharedPreferences;
import com.lanmenex.app.view.dialog.PayDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class SureorderActivity extends BaseFragmentActivity {


    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.backtext)
    TextView backtext;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.line2)
    LinearLayout line2;
    @Bind(R.id.icon_ai)
    View iconAi;
    @Bind(R.id.aiplay)
    RelativeLayout aiplay;
    @Bind(R.id.icon_wx)
    View iconWx;
    @Bind(R.id.wxpay)
    RelativeLayout wxpay;
    @Bind(R.id.pay)
    TextView pay;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.goods_num)
    TextView goodsNum;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.addr)
    TextView addr;
    @Bind(R.id.yun_price)
    TextView yunPrice;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.def)
    TextView def;
    @Bind(R.id.v_name)
    TextView vName;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.choose_addr)
    RelativeLayout chooseAddr;
    @Bind(R.id.noticeText)
    AutoSplitTextView noticeText;
    @Bind(R.id.loading_view)
    RelativeLayout loadingView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.yun)
    RelativeLayout yun;

    /**
     * Created and registered in onCreate, then passed to PayHelper.wxPay when the pay type is
     * "wxpay".
     */
    IWXAPI api;

    /**
     * Parsed from the "data" extra in onCreate. Only its address is replaced later, by
     * onActivityResult.
     */
    private CartBean bean;

    /**
     * Its getPos selects the shopping entry whose title, typeid and preid this screen uses.
     */
    private TickeTypeAdapter adapter;
    private TestBroadCastReceiver receiver; // 定义内部类实例
    /**
     * Order matters here: ButterKnife.bind must run before any view field is touched, and bean and
     * adapter must exist before setTitle, which reads both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sureorder);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        textHeadTitle.setText("确认订单");
        // 1.创建IntentFilter
        IntentFilter filter = new IntentFilter();
        // 2.给IntentFilter添加action
        filter.addAction("BROADCAST_ACTION");
        // 3.创建内部类实例
        receiver = new TestBroadCastReceiver();
        // 4.注册receiver
        registerReceiver(receiver, filter);
        // Later lines call the bean's getters directly, so the extra must hold a CartBean with
        // goods and a non-empty shopping list.
        bean = FastJsonTools.createJsonBean(getIntent().getStringExtra("data"),CartBean.class);
        // Three columns, with vertical scrolling turned off so the grid does not scroll on its own
        // inside the page.
        GridLayoutManager manager = new GridLayoutManager(this, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        adapter = new TickeTypeAdapter(this,bean.getShopping());
        title.setText(bean.getShopping().get(adapter.getPos()).getTitle());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        setTitle();
        goodsName.setText(bean.getGoods().getGoods_name());
        yunPrice.setText(bean.getYun_price()+"元");
        // With stored type 1 the line shows price and count; for example price "12.5" and count
        // "2" give "12.5元*2". Any other type gives "数量：2".
        goodsNum.setText(SharedPreferences.getInstance().getInt("type",0)==1?bean.getGoods().getGoods_price()+"元*"+bean.getGoods().getGoods_num():"数量："+bean.getGoods().getGoods_num());
        if (bean.getAddress()!=null) {
            name.setText(bean.getAddress().getReg_name());
            phone.setText(bean.getAddress().getPhone());
            // def is shown only when the address flag equals "1". The address line joins province,
            // city, district and street with no separator.
            def.setVisibility(bean.getAddress().getDef().equals("1") ? View.VISIBLE : View.GONE);
            addr.setText(bean.getAddress().getPro() + bean.getAddress().getCit() + bean.getAddress().getDis() + bean.getAddress().getAddress());
        }else{
            // With no address, the prompt text is shown in place of the address details.
            text.setVisibility(View.VISIBLE);
        }

        vName.setText(SharedPreferences.getInstance().getInt("type",0)==1?bean.getGoods().getV_name():" 颜色："+bean.getGoods().getPrice_alias());
        date.setText(SharedPreferences.getInstance().getInt("type",0)==1?bean.getGoods().getTime_taile():"尺码："+bean.getGoods().getTime_taile());
        // The total is price times count plus freight, computed as float. For example, price
        // "12.5", count "2" and freight "5" give 12.5*2+5 = 30.0, shown as "30.0元(含运费)"; freight
        // "0" gives "25.0元" with no suffix. setTitle's reply also writes this label when it
        // arrives.
        goodsPrice.setText((Float.valueOf(bean.getGoods().getGoods_price())*Integer.valueOf(bean.getGoods().getGoods_num())+Float.valueOf(bean.getYun_price()))+"元"+((Float.valueOf(bean.getYun_price())>0)?"(含运费)":""));

    }

    /**
     * The aiplay and wxpay cases only swap the two icons; no field in this class records which
     * method was picked.
     */
    @OnClick({R.id.back, R.id.choose_addr, R.id.aiplay, R.id.wxpay, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_addr:
                UIHelper.showAddrsActivity(this, "CHOOSE");
                break;
            case R.id.aiplay:
                iconAi.setBackgroundResource(R.mipmap.icon_select);
                iconWx.setBackgroundResource(R.mipmap.icon_unselect);
                break;
            case R.id.wxpay:
                iconWx.setBackgroundResource(R.mipmap.icon_select);
                iconAi.setBackgroundResource(R.mipmap.icon_unselect);
                break;
            case R.id.pay:
                // The dialog opens when an address is set, or when the address row is hidden,
                // which setTitle does for every entry whose preid is not "1". Only an entry that
                // shows the address row while no address is set gets the toast.
                if (bean.getAddress()!=null||chooseAddr.getVisibility()!=View.VISIBLE) {
                    PayDialog dialog = new PayDialog(this);
                    dialog.showDialog();
                }else{
                    UIHelper.ToastMessage(this, "请选择地址");
                }
                break;
        }
    }

    /**
     * Builds the order body. The address is sent only when bean.getAddress() is non-null, and its
     * province, city and district must be numeric strings. Receiver and phone come from the displayed
     * text. is_verify is 1 and identity is sent only when a stored identity is non-empty.
     * LinkedHashMap keeps the keys in insertion order in the JSON.
     */
    public String getJson(String paytype){
        Gson gson = new Gson();
        Map map = new LinkedHashMap<>();
        map.put("addtime", bean.getAddtime());
        map.put("pay_type",paytype);
        map.put("rece", name.getText().toString());
        if (bean.getAddress()!=null) {
            map.put("pp", Integer.valueOf(bean.getAddress().getProvince()));
            map.put("cc", Integer.valueOf(bean.getAddress().getCity()));
            map.put("dd", Integer.valueOf(bean.getAddress().getDistrict()));
            map.put("address", bean.getAddress().getAddress());
        }
        map.put("pho", phone.getText().toString());
        // Uses the entry at the adapter's current position, the same typeid that setTitle sends.
        map.put("typeid",bean.getShopping().get(adapter.getPos()).getPreid());
        map.put("is_verify",TextUtils.isEmpty(SharedPreferences.getInstance().getString("identity",""))?0:1);
        map.put("id_type",SharedPreferences.getInstance().getString("id_type",""));
        if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("identity",""))){
            map.put("identity",SharedPreferences.getInstance().getString("identity",""));
        }
        map.put("user_id", UserHelper.getUserId());
        String json = gson.toJson(map);
        return json;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UIHelper.REQUEST_CODE:
                // REQUEST_CODE with result 2 is the address chooser returning an AddsBean in "addr".
                // The fee request is asynchronous, so the labels below update first and its reply
                // then replaces fee and total.
                if (resultCode == 2) {
                    AddrsBean.AddsBean addsBean = (AddrsBean.AddsBean) data.getSerializableExtra("addr");
                    // The picked address replaces the bean's, so a later getJson or setTitle sends
                    // its region ids.
                    bean.setAddress(addsBean);
                    HttpHelper.httpRequest("https://203.0.113.1/api/app/yun", bean.getAddress().getAddress_id(), new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                // Each label is set from its own parse. A reply with yun_price but
                                // no total updates the freight only, and any exception leaves the
                                // remaining labels as they were.
                                yunPrice.setText(new JSONObject(response).getString("yun_price")+"元");
                                goodsPrice.setText(new JSONObject(response).getString("total")+"元(含运费)");
                            }catch (Exception e){
                            }
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            // The failure's message is parsed as a JSON RestApiResponse, and its
                            // info is shown as a toast.
                            RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                            UIHelper.ToastMessage(SureorderActivity.this, apiResponse.getInfo());
                        }
                    });
                    // Hides the no-address prompt and shows the picked address the same way
                    // onCreate does.
                    text.setVisibility(View.GONE);
                    name.setText(bean.getAddress().getReg_name());
                    phone.setText(bean.getAddress().getPhone());
                    def.setVisibility(bean.getAddress().getDef().equals("1")?View.VISIBLE:View.GONE);
                    addr.setText(bean.getAddress().getPro() + bean.getAddress().getCit() + bean.getAddress().getDis() +bean.getAddress().getAddress());
                }
                break;
        }
    }

    public void showmultipleStatusView() {
        // Shows the loading overlay above the page content.
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the overlay, it opens the order info screen and closes this one. httpRequest
     * calls it on both success and failure, so the screen closes once the pay request returns.
     * finish only schedules the close, so code after the call still runs.
     */
    public void hidemultipleStatusView() {
        loadingView.setVisibility(View.GONE);
        UIHelper.showOrderInfoActivity(this);
        finish();
    }

    /**
     * Built with the activity on the thread that constructs it, so handleMessage runs there.
     * httpRequest passes it to PayHelper.aiPay as the target for the pay result.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // SDK_PAY_FLAG carries the result map that PayHelper.aiPay posts to this handler.
            // Whatever resultStatus holds, the order info screen opens and this screen closes.
            switch (msg.what) {
                case Constants.SDK_PAY_FLAG: {
                    // msg.obj must be a Map<String, String>; the cast is unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIHelper.showOrderInfoActivity(SureorderActivity.this);
                        finish();
                    } else {
                        UIHelper.showOrderInfoActivity(SureorderActivity.this);
                        finish();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Posts the user id, the selected typeid and, when an address is set, its region ids as
     * numbers; for example province "11" is sent as 11. The address and freight rows are shown
     * only when the selected preid is "1". The reply's total and yun_price overwrite the price
     * labels.
     */
    public void setTitle(){
        Gson gson = new Gson();
        Map map = new LinkedHashMap<>();
        map.put("user_id", UserHelper.getUserId());
        map.put("typeid",bean.getShopping().get(adapter.getPos()).getPreid());
        if (bean.getAddress()!=null){
            map.put("province",Integer.valueOf(bean.getAddress().getProvince()));
            map.put("city",Integer.valueOf(bean.getAddress().getCity()));
            map.put("district",Integer.valueOf(bean.getAddress().getDistrict()));
        }
        String json = gson.toJson(map);
        // Visibility is set before the request returns, and onViewClicked's pay check relies on
        // it.
        chooseAddr.setVisibility(bean.getShopping().get(adapter.getPos()).getPreid().equals("1")?View.VISIBLE:View.GONE);
        yun.setVisibility(bean.getShopping().get(adapter.getPos()).getPreid().equals("1")?View.VISIBLE:View.GONE);
        HttpClient.post("https://203.0.113.1/api/app/shoptype", json, new HttpResponseHandler(){
            @Override
            protected void handleSuccessMessage(String response) {
                super.handleSuccessMessage(response);
                try {
                    // optString gives "" for a missing key, so a reply without total shows
                    // "元(含运费)" and one without yun_price shows "元".
                    goodsPrice.setText(new JSONObject(response).optString("total")+"元(含运费)");
                    yunPrice.setText(new JSONObject(response).optString("yun_price")+"元");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailureMessage(Request request, Exception e) {
                super.handleFailureMessage(request, e);
                Log.i("xinxi",e.toString());
            }
        });
        title.setText(bean.getShopping().get(adapter.getPos()).getTitle());
    }
    // 自定义一个广播接收的内部类
    public class TestBroadCastReceiver extends BroadcastReceiver {

        /**
         * Registered in onCreate for the action "BROADCAST_ACTION" only, so just that action
         * reaches this method.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到广播后关闭页面
            finish();
        }

    }
    /**
     * Posts order_id and pay_type as JSON to the given url. On success the reply goes to a payment
     * SDK: for "wxpay" it is parsed as a PaymentBean for the WeChat API, and otherwise its "sign"
     * string goes to PayHelper.aiPay together with mHandler.
     */
    public void httpRequest(final String url, int order_id, final String paytype) {
        Gson gson = new Gson();
        Map map = new LinkedHashMap<>();
        map.put("order_id",order_id);
        map.put("pay_type",paytype);
        String json = gson.toJson(map);
        HttpClient.post(url, json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                hidemultipleStatusView();
                try {
                    if (paytype.equals("wxpay")){
                        PaymentBean jsonBean = FastJsonTools.createJsonBean(response, PaymentBean.class);
                        PayHelper.wxPay(jsonBean,api);
                    }else {
                        //                启动支付宝sdk
                        PayHelper.aiPay(SureorderActivity.this, new JSONObject(response).getString("sign"), mHandler);
                    }
                    // Cleared only after the SDK call returns without throwing, so the next
                    // getJson sends is_verify 0 unless a new identity is stored.
                    SharedPreferences.getInstance().putString("identity", "");
                }catch (Exception e){
                    // A reply the SDK call cannot use (no sign, not JSON) is reported as such.
                    UIHelper.ToastMessage(SureorderActivity.this, "支付失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                hidemultipleStatusView();
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(SureorderActivity.this, apiResponse.getInfo());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; a second unregister of the same receiver would
        // throw, so this is the only place it is removed.
        unregisterReceiver(receiver);
    }

}
