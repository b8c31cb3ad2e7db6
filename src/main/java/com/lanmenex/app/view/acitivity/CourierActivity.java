/*
 * Shows delivery details for one order. On creation it binds the layout, sets up a list whose
 * layout manager refuses vertical scrolling, reads the stored order id and sends one POST request.
 * The JSON body carries the stored order_id and type plus the current user id. On success the
 * response is parsed into CourierBean, whose data fills com, nu and the list adapter, and a fixed
 * phone line is shown. Clicks on either back view close the screen, and the call icon opens
 * CallDialog.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.CourierAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.CourierBean;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.SharedPreferences;
import com.lanmenex.app.view.dialog.CallDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Request;

public class CourierActivity extends BaseFragmentActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.com)
    TextView com;
    @Bind(R.id.nu)
    TextView nu;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.back1)
    TextView back1;
    @Bind(R.id.call_phone)
    ImageView callPhone;
    /**
     * Created in onCreate with an empty list; its rows arrive later through notifyData when the
     * response succeeds.
     */
    private CourierAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier);
        ButterKnife.bind(this);
        // Returning false from canScrollVertically stops the list from scrolling its own rows
        // vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new CourierAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // When no order_id was stored, 0 is used and the request is still sent with that value.
        int orderId = SharedPreferences.getInstance().getInt("order_id", 0);
        httpRequest(orderId);
    }

    private void httpRequest(int id) {
        Gson gson = new Gson();
        // LinkedHashMap keeps insertion order, so the JSON keys appear as order_id, type, user_id;
        // a missing stored type is sent as -1.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("order_id", id);
        map.put("type", SharedPreferences.getInstance().getInt("type", -1));
        map.put("user_id", UserHelper.getUserId());
        String parms = gson.toJson(map);
        HttpClient.post("https://203.0.113.10/api/app/shopping_order", parms, new HttpResponseHandler() {
            @Override
            public void onFailure(Request request, Exception e) {
                // The exception message is parsed as a JSON body so that its info field can be
                // shown in a toast.
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(CourierActivity.this, apiResponse.getInfo());
            }

            @Override
            public void onSuccess(String response) {
                // Any exception while parsing the response or filling the views, such as a missing
                // data object, is caught and reported with one generic toast, and the activity
                // keeps running.
                try {
                    CourierBean courierBean = FastJsonTools.createJsonBean(response, CourierBean.class);
                    com.setText(courierBean.getData().getCom());
                    phone.setText("官方电话：" + 95338);
                    // A null or empty nu shows a fixed no-information text; otherwise the value is
                    // shown after a label.
                    nu.setText(TextUtils.isEmpty(courierBean.getData().getNu()) ? "快递信息：暂无快递信息" : "运单号：" + courierBean.getData().getNu());
                    // The inner data list of the response goes to the adapter, which the list then
                    // displays.
                    adapter.notifyData(courierBean.getData().getData());
                } catch (Exception e) {
                    UIHelper.ToastMessage(CourierActivity.this, "加载失败");
                }
            }
        });
    }

    /**
     * back and back1 share one case, so both end the activity. The ids listed here must match the
     * three that the view binder wires to this method.
     */
    @OnClick({R.id.back, R.id.back1, R.id.call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.back1:
                finish();
                break;
            case R.id.call_phone:
                CallDialog callDialog =new  CallDialog(this);
                callDialog.show();
                break;
        }
    }
}
