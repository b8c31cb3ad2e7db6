/*
 * Shows a user's orders in a RecyclerView and starts payment from a row. Each bind fills the row
 * from its first goods entry, then sets the action button and status label in two passes, pay
 * status first and order status second, so the second pass wins. Tapping the button writes the
 * order's type and id into SharedPreferences, then either posts a payment request (pay status "1")
 * or opens the courier screen (pay status "2"). httpRequest reads "type" back from that store, so
 * the write comes first; the reply goes to WeChat pay or to PayHelper.aiPay, which is given
 * mHandler for its result.
 */
package com.lanmenex.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanmenex.app.R;
import com.lanmenex.app.common.Constants;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.MyorderBean;
import com.lanmenex.app.model.PayResult;
import com.lanmenex.app.model.PaymentBean;
import com.lanmenex.app.presenter.HttpHelper;
import com.lanmenex.app.presenter.PayHelper;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.SharedPreferences;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class MyorderAdapter extends RecyclerView.Adapter<MyorderAdapter.ViewHolder> {

    private Activity context; // 上下文

    /**
     * Tab type passed in by the caller. Only the value 2 changes behaviour: the button stays
     * visible for order status "2".
     */
    private int type;

    /**
     * Holds the row's views; the fields are package-private so the generated ViewBinder can assign
     * them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_name)
        TextView goodsName; // 商品名称
        @Bind(R.id.yc_time)
        TextView ycTime; // 演出时间
        @Bind(R.id.v_name)
        TextView vName; // 地点
        @Bind(R.id.goods_price)
        TextView goodsPrice; // 价格
        @Bind(R.id.type)
        TextView type; // 交易“状态”
        @Bind(R.id.yun_price)
        TextView yunPrice; // 运费
        @Bind(R.id.order_sn)
        TextView orderSn; // 订单号
        @Bind(R.id.goods_img)
        ImageView goodsImg; // 图片
        @Bind(R.id.order_struts)
        TextView orderStruts; // 订单状态

        public ViewHolder(View view) {
            super(view);

            // Binding in the constructor fills every field before onBindViewHolder first touches
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Held by reference, not copied: the constructor stores the caller's list and notifyData swaps
     * in the new one.
     */
    List<MyorderBean.OrderBean> list;

    private IWXAPI api; // 微信支付

    public MyorderAdapter(int type, Activity context, List<MyorderBean.OrderBean> list) {
        this.context = context;
        this.list = list;
        this.type = type;
        // Creates the WeChat API handle once per adapter and registers the app id; httpRequest
        // passes this handle to PayHelper.wxPay.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Pass a list object other than the current one: clear() runs first, so handing back the same
     * list would leave it empty, and because the constructor kept the caller's reference, that
     * clear also empties the caller's original list.
     */
    public void notifyData(List<MyorderBean.OrderBean> dataBeen) {
        list.clear();
        list = dataBeen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order, viewGroup, false);
        // 设置view的layout属性
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Only the first goods entry is shown. An order with an empty goods list empties these five
        // views, so a reused row shows nothing of another order.
        if (list.get(position).getGoods().size()>0) {
            HttpHelper.loadImage(context, list.get(position).getGoods().get(0).getGoods_img(), 2, viewHolder.goodsImg);
            viewHolder.goodsName.setText(list.get(position).getGoods().get(0).getGoods_name());
            viewHolder.ycTime.setText(list.get(position).getGoods().get(0).getYc_time());
            viewHolder.vName.setText(list.get(position).getGoods().get(0).getV_name());
            // The price is prefixed with "¥" as it comes, with no number formatting.
            viewHolder.goodsPrice.setText("¥" + list.get(position).getGoods().get(0).getGoods_price());
        } else {
            Glide.clear(viewHolder.goodsImg);
            viewHolder.goodsName.setText("");
            viewHolder.ycTime.setText("");
            viewHolder.vName.setText("");
            viewHolder.goodsPrice.setText("");
        }

        // These two fields are set on every bind, whatever the goods list holds.
        viewHolder.orderSn.setText("订单号:" + list.get(position).getOrder_sn());

        viewHolder.yunPrice.setText("(运费" + list.get(position).getYun_price() + "）");

        // First pass sets the button from pay status. Pay status "1" shows the pay text; "2" shows
        // the logistics text. Either way a cancelled order ("-1") hides the
        // button. Other pay values leave the button as it was.
        switch (list.get(position).getPay_struts()) {
            case "1":
                viewHolder.type.setText(" 去支付 ");
                if (list.get(position).getOrder_struts().equals("-1")){
                    viewHolder.type.setVisibility(View.INVISIBLE);
                }
                else {
                    viewHolder.type.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                viewHolder.type.setText("查看物流");
                if (list.get(position).getOrder_struts().equals("-1")){
                    viewHolder.type.setVisibility(View.INVISIBLE);
                }
                else {
                    viewHolder.type.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Second pass, by order status, overrides the button visibility from the first. Example:
        // pay "1", order "2", type 0 first shows " 去支付 " visibly, then here hides it and labels
        // the row "待收货" in green; with type 2 the button keeps its first-pass text and visibility
        // and the label is blank. Order "1" forces the button visible; other order values change
        // neither view here.
        switch (list.get(position).getOrder_struts()) {
            case "-1":
                viewHolder.type.setVisibility(View.INVISIBLE);
                viewHolder.orderStruts.setTextColor(Color.RED);
                viewHolder.orderStruts.setText("已取消");
                break;
            case "1":
                viewHolder.type.setVisibility(View.VISIBLE);
                viewHolder.orderStruts.setTextColor(Color.RED);
                viewHolder.orderStruts.setText("");
                break;
            case "2":
                // Only in tab type 2 does a status-"2" order keep its button, e.g. pay "2" keeps
                // "查看物流" shown.
                if (type != 2) {
                    viewHolder.orderStruts.setText("待收货");
                    viewHolder.type.setVisibility(View.INVISIBLE);
                }
                else {
                    viewHolder.orderStruts.setText("");
                }

                viewHolder.orderStruts.setTextColor(Color.GREEN);
                break;
            case "3":
                viewHolder.type.setVisibility(View.INVISIBLE);
                viewHolder.orderStruts.setText("已完成");
                viewHolder.orderStruts.setTextColor(Color.GREEN);
                break;
            default:
        }


        // 去支付
        viewHolder.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is reset on each bind and uses the position captured then. Both
                // keys are written before the switch because httpRequest reads "type" back from
                // the same store; order_id must parse as an integer or Integer.valueOf throws
                // NumberFormatException here.
                SharedPreferences.getInstance().putInt("type", list.get(position).getType()); // 绑定会员type
                SharedPreferences.getInstance().putInt("order_id", Integer.valueOf(list.get(position).getOrder_id())); // 订单id
                switch (list.get(position).getPay_struts()) {
                    case "1":
                        httpRequest(Integer.valueOf(list.get(position).getOrder_id()));
                        break;
                    case "2":
                        UIHelper.showCourierActivity(context);
                        break;
                    default:
                }
            }
        });

        // A row tap saves the same two keys but always opens the order detail screen, whatever the
        // status.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.getInstance().putInt("type", list.get(position).getType()); // 绑定会员type
                SharedPreferences.getInstance().putInt("order_id", Integer.valueOf(list.get(position).getOrder_id()));
                UIHelper.showOrderInfoActivity(context);
            }
        });
    }

    /**
     * Builds the payment request body from order_id, the saved "type" (-1 if never saved) and the
     * user id; LinkedHashMap keeps that insertion order in the JSON, e.g. order_id 12 and type 1
     * give {"order_id":12,"type":1,"user_id":...}.
     */
    public void httpRequest(int order_id) {
        Gson gson = new Gson();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("order_id", order_id); // 订单id
        map.put("type", SharedPreferences.getInstance().getInt("type", -1));
        map.put("user_id", UserHelper.getUserId());

        String json = gson.toJson(map);

        HttpClient.post("https://203.0.113.10/api/app/payment", json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String string) {
                try {
                    // The reply's "type" field picks the path: "weixin" parses the whole reply as
                    // a PaymentBean for wxPay, anything else passes its "sign" field and mHandler
                    // to aiPay. Any exception here, such as a JSONException from a missing field
                    // or an unparsable reply, lands in the catch and shows "支付失败".
                    if (new JSONObject(string).getString("type").equals("weixin")) {
                        PaymentBean jsonBean = FastJsonTools.createJsonBean(string, PaymentBean.class);
                        PayHelper.wxPay(jsonBean, api);
                    } else {
                        PayHelper.aiPay(context, new JSONObject(string).getString("sign"), mHandler);
                    }
                } catch (Exception e) {
                    UIHelper.ToastMessage(context, "支付失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Expects the exception message to be a JSON RestApiResponse and toasts its info
                // text.
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(context, apiResponse.getInfo());
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the adapter. Only what == Constants.SDK_PAY_FLAG is handled, and msg.obj must be
     * a Map<String, String>. Both result statuses open the order detail screen.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constants.SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIHelper.showOrderInfoActivity(context);
                    } else {
                        UIHelper.showOrderInfoActivity(context);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }
}
