// Stand-in for Alipay's SDK (com.alipay.sdk), a billing stand-in: it never pays. Every payment answers
// what the real SDK returns when the user leaves the payment (6001, cancelled), so no order is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The activity is ignored here, unlike Alipay's PayTask, which pays through it.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
