/*
 * Shows a bottom sheet for picking a payment method and placing an order through the owning
 * SureorderActivity. showDialog binds the fields, then sizes the window to full width and 80% of
 * display height. Tapping aiplay or wxpay swaps the selection icons and sets paytype. buy shows
 * the activity's status view, posts the order and closes the sheet. httpRequest chooses app or
 * shop endpoints from the stored "type" preference and stores the returned order id. It then
 * passes a determine endpoint, the id and the pay type back to the activity.
 */
package com.lanmenex.app.view.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.ChooseAreaAdapter;
import com.lanmenex.app.adapter.SessionPriceAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.PaytypeBean;
import com.lanmenex.app.model.SessionBean;
import com.lanmenex.app.model.SessionpriceBean;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.SharedPreferences;
import com.lanmenex.app.view.acitivity.SureorderActivity;

import okhttp3.Request;

public class PayDialog {

    @Bind(R.id.buy)
    TextView buy;
    Dialog dialog;
    @Bind(R.id.relative)
    RelativeLayout relative;
    @Bind(R.id.icon_ai)
    View iconAi;
    @Bind(R.id.aiplay)
    RelativeLayout aiplay;
    @Bind(R.id.icon_wx)
    View iconWx;
    @Bind(R.id.wxpay)
    RelativeLayout wxpay;
     ChooseAreaAdapter adapter;
    private SureorderActivity context;
    /**
     * Starts as "alipay" and changes only through the aiplay and wxpay clicks; this value is what
     * buy sends.
     */
    String paytype = "alipay";
    SessionBean sessionBean;
    SessionPriceAdapter sessionPriceAdapter;
    SessionpriceBean sessionpriceBean;


    public PayDialog(SureorderActivity context) {
        this.context = context;

    }

    public void showDialog() {
        dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        ButterKnife.bind(this, inflate);
        initView();
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setDimAmount(0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The height is 80% of the display, truncated: a 2000-pixel-high display gives 1600.
        lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.8);
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    private void initView() {
    }

    @OnClick({R.id.buy, R.id.relative, R.id.aiplay, R.id.wxpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy:
                // The status view goes up before the request, and the request's failure paths hide
                // the activity's loading_view.
                context.showmultipleStatusView();
                httpRequest(paytype);
                // The dialog closes right after the request starts; the callbacks touch only the
                // activity, not this dialog's views.
                dialog.dismiss();
                break;
            case R.id.relative:
                dialog.dismiss();
                break;
            case R.id.aiplay:
                // aiplay and wxpay set both icons each time, so exactly one shows as selected.
                iconAi.setBackgroundResource(R.mipmap.icon_select);
                iconWx.setBackgroundResource(R.mipmap.icon_unselect);
                paytype = "alipay";
                break;
            case R.id.wxpay:
                paytype = "wxpay";
                iconWx.setBackgroundResource(R.mipmap.icon_select);
                iconAi.setBackgroundResource(R.mipmap.icon_unselect);
                break;
        }
    }

    private void httpRequest(String paytype) {
        // A stored type of 1 picks the app endpoints; 0 or no stored value picks the shop ones.
        // The body comes from the activity's getJson for the chosen pay type.
        HttpClient.post(SharedPreferences.getInstance().getInt("type",0)==1?"https://203.0.113.1/api/app/step_order":"https://203.0.113.1/api/shop/step_order", context.getJson(paytype), new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    PaytypeBean paytypeBean = FastJsonTools.createJsonBean(response, PaytypeBean.class);
                    // The order id text is parsed with Integer.valueOf; a missing order or
                    // non-numeric id throws and falls into the catch below.
                    SharedPreferences.getInstance().putInt("order_id", Integer.valueOf(paytypeBean.getOrder().getOrder_id()));
                    // Both the preference and this call get the same parsed id, and the determine
                    // endpoint follows the same type rule as the order endpoint.
                    context.httpRequest(SharedPreferences.getInstance().getInt("type",0)==1?"https://203.0.113.1/api/app/determine":"https://203.0.113.1/api/shop/determine", Integer.valueOf(paytypeBean.getOrder().getOrder_id()), paytype);
                } catch (Exception e) {
                    // On an unreadable reply the loading view is hidden and a toast with an
                    // order-failed message is shown.
                    context.findViewById(R.id.loading_view).setVisibility(View.GONE);
                    UIHelper.ToastMessage(context, "下单失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                context.findViewById(R.id.loading_view).setVisibility(View.GONE);
                // The exception message is parsed as a RestApiResponse, and its info text is what
                // the toast shows.
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(context, apiResponse.getInfo());
            }
        });
    }


}
