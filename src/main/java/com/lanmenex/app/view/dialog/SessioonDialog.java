/*
 * Shows a bottom-anchored sheet where the user picks a first option and then a price or second
 * option for one goods item, and then either adds it to the cart or registers a phone number and
 * price for it. showDialog inflates and binds the layout, and initView builds two three-column
 * grids and calls httpRequest. When the first response has entries, it chains httpRequestPrice(0)
 * to fill the second grid. The who flag switches both the labels and the endpoints. lack(int)
 * switches between purchase mode and registration mode, and onViewClicked later reads that mode
 * back from the buy label's text.
 */
package com.lanmenex.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.lanmenex.app.R;
import com.lanmenex.app.adapter.ChooseAreaAdapter;
import com.lanmenex.app.adapter.SessionPriceAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.SessionBean;
import com.lanmenex.app.model.SessionpriceBean;
import com.lanmenex.app.presenter.MainHelper;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class SessioonDialog {
    private Activity context;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @Bind(R.id.subtract)
    RelativeLayout subtract;
    @Bind(R.id.size)
    TextView size;
    @Bind(R.id.pius)
    RelativeLayout pius;
    @Bind(R.id.line2)
    LinearLayout line2;
    @Bind(R.id.buy)
    TextView buy;
    Dialog dialog;
    @Bind(R.id.line1)
    LinearLayout line1;
    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;


    /**
     * Sent as goods_id in the first request, in the cart request and in the registration request.
     */
    int goodsId;
    @Bind(R.id.phone)
    EditText phone;
    ChooseAreaAdapter adapter;
    SessionBean sessionBean;
    SessionpriceBean sessionpriceBean;
    SessionPriceAdapter sessionPriceAdapter;
    /**
     * Purchase limit checked by the pius branch; 0 or a negative value means no limit.
     */
    int buy_num;
    /**
     * 1 selects the app endpoints and the "场次"/"价格" labels; any other value selects the shop
     * endpoints and the "尺码"/"颜色" labels.
     */
    int who;

    /**
     * Only stores arguments; nothing is inflated or requested until showDialog runs.
     */
    public SessioonDialog(Activity context, int goodsId, int is_verify, int who, int num) {
        this.context = context;
        this.goodsId = goodsId;
        this.buy_num = num;
        this.who = who;
    }

    public void showDialog() {
        dialog = new Dialog(context, R.style.Dialog_Fullscreen); // 实例化Dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_session, null);
        // Binding has to come before initView, which immediately reads text1, the recycler views
        // and multipleStatusView.
        ButterKnife.bind(this, view);
        initView();

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // A dim amount of 0 leaves the activity behind the sheet undarkened.
        dialogWindow.setDimAmount(0f);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sheet takes three quarters of the screen height, for example 1920 px tall gives 1440
        // px, and the full screen width.
        lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.75);
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void initView() {
        text1.setText(who == 1 ? "场次" : "尺码");
        text2.setText(who == 1 ? "价格" : "颜色");
        // Vertical scrolling is turned off, so the grid does not scroll by itself and relies on
        // the enclosing layout.
        final GridLayoutManager manager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Both adapters start empty and receive this dialog; their getPos() values are what the
        // buy branch of onViewClicked reads as the current selections.
        adapter = new ChooseAreaAdapter(context, this, new ArrayList<>());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        sessionPriceAdapter = new SessionPriceAdapter(context, this, new ArrayList<SessionpriceBean.ListBean>());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(sessionPriceAdapter);
        // The loading state stays up until the price request answers, the first list turns out
        // empty, or a request fails.
        MainHelper.showLoading(multipleStatusView);
        httpRequest(goodsId);
    }


    private void httpRequest(int goods_id) {
        Gson gson = new Gson();
        // LinkedHashMap keeps insertion order, so the JSON keys come out in put order, e.g.
        // {"goods_id":12}.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("goods_id", goods_id);
        String json = gson.toJson(map);

        HttpClient.post(who == 1 ? "https://203.0.113.10/api/app/event" : "https://203.0.113.10/api/shop/event",
                json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String resp) {
                try {
                    sessionBean = FastJsonTools.createJsonBean(resp, SessionBean.class);
                    adapter.notifyData(sessionBean.getTime());
                    // With at least one entry, prices for the first entry load right away and the
                    // loading view stays up until those callbacks clear it; with none, content
                    // shows and both grids stay empty.
                    if (sessionBean.getTime().size() >= 1) {
                        httpRequestPrice(0);
                    } else {
                        MainHelper.showContent(multipleStatusView);
                    }
                } catch (Exception e) {
                    MainHelper.showContent(multipleStatusView);
                    UIHelper.ToastMessage(context, "加载失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                MainHelper.showContent(multipleStatusView);
                // The failure message is parsed as a JSON body, and its info field is what the
                // user sees.
                RestApiResponse response = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(context, response.getInfo());
            }
        });
    }


    /**
     * 场次的价格
     */
    public void httpRequestPrice(int pos) {
        // Precondition: sessionBean is loaded and pos is a valid index into getTime(). The e_id
        // string is parsed to an int, so a non-numeric id throws NumberFormatException before any
        // request is sent.
        MainHelper.showLoading(multipleStatusView);
        Gson gson = new Gson();
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("ev_id", Integer.parseInt(sessionBean.getTime().get(pos).getE_id()));
        String json = gson.toJson(map);

        HttpClient.post(who == 1 ? "https://203.0.113.10/api/app/price" : "https://203.0.113.10/api/shop/price",
                json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String resp) {
                try {
                    sessionpriceBean = FastJsonTools.createJsonBean(resp, SessionpriceBean.class);
                    // Replaces the second grid's contents with the new list; the previous
                    // selection is kept only if the adapter keeps it.
                    sessionPriceAdapter.notifyData(sessionpriceBean.getList());
                    MainHelper.showContent(multipleStatusView);
                } catch (Exception e) {
                    MainHelper.showContent(multipleStatusView);
                    UIHelper.ToastMessage(context, "加载失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                MainHelper.showContent(multipleStatusView);
                RestApiResponse response = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(context, response.getInfo());
            }
        });
    }


    @OnClick({R.id.buy, R.id.pius, R.id.subtract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pius:
                // The new count comes from the displayed text; for example, with buy_num 3 and
                // size showing 3, siz is 4, so the toast shows and the text stays 3.
                int siz = Integer.valueOf(size.getText().toString()) + 1;
                if (buy_num > 0 && siz > buy_num) {
                    UIHelper.ToastMessage(context, "您购买的数量已超过限购数量");
                    return;
                }
                size.setText("" + siz);
                break;
            case R.id.subtract:
                int siz1 = Integer.valueOf(size.getText().toString()) - 1;
                // The quantity never goes below 1, so pressing subtract at 1 leaves it at 1.
                if (siz1 < 1) siz1 = 1;
                size.setText("" + siz1);
                break;
            case R.id.buy: //立即购票
                // The mode is chosen by the buy label that lack() sets: "立即购票" sends the cart
                // request, and any other text registers the phone number.
                if (buy.getText().toString().equals("立即购票")) {
                    // While sessionBean is null, the first request has not parsed yet, so a tap in
                    // purchase mode does nothing.
                    if (sessionBean != null) {
                        Gson gson = new Gson();
                        Map<String, Object> map = new LinkedHashMap<String, Object>();
                        map.put("user_id", UserHelper.getUserId());
                        // Selections come from each adapter's getPos(), and the string ids are
                        // converted with Integer.valueOf, so both grids must have loaded.
                        map.put("e_id", Integer.valueOf(sessionBean.getTime().get(adapter.getPos()).getE_id()));
                        map.put("goods_id", goodsId);
                        map.put("price_id", Integer.valueOf(sessionpriceBean.getList().get(sessionPriceAdapter.getPos()).getP_id()));
                        map.put("num", Integer.valueOf(size.getText().toString()));
                        String json = gson.toJson(map);

                        HttpClient.post(who == 1 ? "https://203.0.113.10/api/app/cart"
                                : "https://203.0.113.10/api/shop/cart", json, new HttpResponseHandler() {
                            @Override
                            public void onSuccess(String resp) {
                                // The response is passed on with every "default" replaced by
                                // "def"; the dialog closes after success and after failure alike.
                                UIHelper.showSureorderActivity(context, resp.replace("default", "def"));
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                RestApiResponse response = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                                UIHelper.ToastMessage(context, response.getInfo());
                                dialog.dismiss();
                            }
                        });
                    }

                } else { //登记
                    // The phone number is checked before the selected price is read, so an invalid
                    // number stops the branch with a toast.
                    if (!Utils.isPhoneNumber(phone.getText().toString())) {
                        UIHelper.ToastMessage(context, "请输入正确的手机号码");
                        return;
                    }
                    String price;
                    // The price alias is preferred when it is not empty; otherwise the plain price
                    // is sent as qh_price.
                    if (!TextUtils.isEmpty(sessionpriceBean.getList().get(sessionPriceAdapter.getPos()).getPrice_alias())) {
                        price = sessionpriceBean.getList().get(sessionPriceAdapter.getPos()).getPrice_alias();
                    } else {
                        price = sessionpriceBean.getList().get(sessionPriceAdapter.getPos()).getPrice();
                    }

                    Gson gson = new Gson();
                    Map<String, Object> map = new LinkedHashMap<String, Object>();
                    map.put("user_id", UserHelper.getUserId());
                    map.put("phone", phone.getText().toString());
                    map.put("goods_id", goodsId);
                    map.put("qh_price", price);
                    String json = gson.toJson(map);

                    // Registration always uses the app endpoint, whatever the value of who.
                    HttpClient.post("https://203.0.113.10/api/app/qh_goods", json, new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String resp) {
                            UIHelper.ToastMessage(context, "登记成功");
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            RestApiResponse response = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                            UIHelper.ToastMessage(context, response.getInfo());
                            dialog.dismiss();

                        }
                    });

                }
                break;
        }
    }

    /**
     * A num of 0 shows line2, hides line1 and labels the button "提交"; any other value, negatives
     * included, restores purchase mode. onViewClicked compares against "立即购票", so the two strings
     * must stay in step.
     */
    public void lack(int num) {
        if (num == 0) {//缺货中
            line2.setVisibility(View.VISIBLE);
            buy.setText("提交");
            line1.setVisibility(View.GONE);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            buy.setText("立即购票");
        }
    }
}
