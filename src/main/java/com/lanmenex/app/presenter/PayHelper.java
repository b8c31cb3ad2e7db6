/*
 * Starts a payment with one of two SDKs. wxPay hands a request to the WeChat API object, and aiPay
 * runs the Alipay task on a new thread and reports back through a Handler.
 */
package com.lanmenex.app.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.lanmenex.app.common.Constants;
import com.lanmenex.app.model.PaymentBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

public class PayHelper {

    /**
     * 微信支付
     */
    public static void wxPay(PaymentBean bean, IWXAPI api) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    /**
     * 支付宝支付: PayTask runs off the main thread; its result map reaches the handler as
     * Constants.SDK_PAY_FLAG.
     */
    public static void aiPay(final Activity activity, final String orderInfo, final Handler handler) {
        // A new thread per call, because payV2 blocks until the payment ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = Constants.SDK_PAY_FLAG;
                // The raw map goes out as obj; the receiver can wrap it in PayResult, which also
                // accepts a null map.
                msg.obj = result;
                // Delivered on the thread of the handler's looper, so a handler on the main looper
                // can touch views.
                handler.sendMessage(msg);
            }
        }).start();
    }
}
