/*
 * Lists cities from the server. onCreate attaches a CityAdapter to the city list and calls
 * httpRequest, which posts an empty JSON object. On success it replaces city with the parsed list
 * and hands that list to the adapter. Parse errors and network failures produce no message. The
 * overridden setTranslucentStatus gives this screen dark status-bar icons instead of the base
 * class's translucent flag.
 */
package com.lanmenex.app.view.acitivity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.CityAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.model.MainInfo;
import com.lanmenex.app.model.mCityBean;
import com.lanmenex.app.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Request;

public class CityActivity extends BaseFragmentActivity {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts empty so that the adapter has a list to show before the first response.
     */
    List<MainInfo.CityBean> city = new ArrayList<MainInfo.CityBean>();
    private CityAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        cityAdapter = new CityAdapter(this, city);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(cityAdapter);
        httpRequest();
    }


    public void httpRequest() {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> postParams = new LinkedHashMap<String, Object>();

        // An empty map, so the request body is {}.
        String postInfo = gson.toJson(postParams);

        HttpClient.post("https://203.0.113.10/api/app/city", postInfo, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                try {

                    mCityBean jsonBean = FastJsonTools.createJsonBean(result, mCityBean.class);

                    // The field now points to the parsed list rather than the one the adapter was
                    // built with, so the adapter is handed the new list.
                    city = jsonBean.getCity();
                    cityAdapter.notifyData(city);


                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

        });
    }


    /**
     * Called from BaseFragmentActivity.onCreate on API 19 and up; because it does not call super,
     * FLAG_TRANSLUCENT_STATUS is never added for this screen.
     */
    @Override
    @TargetApi(19)
    protected void setTranslucentStatus() {
        // 状态栏使用深色文字图标风格
        StatusBarUtil.StatusBarLightMode(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
