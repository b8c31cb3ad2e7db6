/*
 * Shows the sessions for a goods item and the prices of one session. onCreate reads the goods id
 * from the intent's action string and calls httpRequest when it is numeric. That response is
 * stored in sessionBean and fed to the session grid, and when at least one session arrives,
 * httpRequestPrice(0) loads the first session's prices into the second grid. httpRequestPrice
 * reads sessionBean by position, so it works only after a session response has been stored and
 * with a position inside its time list. Both grids use three columns and do not scroll vertically
 * on their own.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.ChooseAreaAdapter;
import com.lanmenex.app.adapter.SessionPriceAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.SessionBean;
import com.lanmenex.app.model.SessionpriceBean;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.Utils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

import okhttp3.Request;

public class ChooseareaActivity extends BaseFragmentActivity {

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
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.recyclerView2)
    RecyclerView recyclerView2;
    ChooseAreaAdapter adapter;
    SessionPriceAdapter sessionPriceAdapter;
    /**
     * Null until httpRequest's success callback parses a response into it.
     */
    SessionBean sessionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosearea);
        ButterKnife.bind(this);
        textHeadTitle.setText("选择区域");
        // Three columns, with vertical scrolling turned off in this layout manager.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The price grid uses the same three-column layout without vertical scrolling.
        GridLayoutManager manager2 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView2.setLayoutManager(manager2);
        recyclerView2.setAdapter(sessionPriceAdapter);


        // The goods id arrives as the intent's action string; for example, "12" leads to
        // httpRequest(12), while a non-numeric action loads nothing.
        if (Utils.isNumeric(getIntent().getAction())) {
            httpRequest(Integer.parseInt(getIntent().getAction()));
        }
    }

    /**
     * Posts {"goods_id": goodsId} and fills the session grid from the response's time list.
     */
    private void httpRequest(int goodsId) {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> postParams = new LinkedHashMap<String, Object>();
        postParams.put("goods_id", goodsId);
        String postInfo = gson.toJson(postParams);

        HttpClient.post("https://203.0.113.10/api/app/event", postInfo, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Kept in a field so that httpRequestPrice can look sessions up by index.
                    sessionBean = FastJsonTools.createJsonBean(result, SessionBean.class);
                     adapter.notifyData(sessionBean.getTime());
                    // With three sessions, the prices of the one at index 0 are loaded; with none,
                    // the price grid is left as it was.
                    if (sessionBean.getTime().size() >= 1) {
                        // 默认加载第一个场次的价格
                        httpRequestPrice(0);
                    }

                } catch (Exception e) {
                    UIHelper.ToastMessage(ChooseareaActivity.this, "加载失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The exception message is parsed as a JSON body and its info field is shown as a
                // toast.
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(ChooseareaActivity.this, apiResponse.getInfo());
            }

        });
    }

    /**
     * Looks up the session at position in sessionBean, parses its E_id string to an int and posts
     * it as ev_id. The response's price list replaces the price grid's items. A non-numeric E_id
     * or an out-of-range position throws before any request is sent.
     */
    public void httpRequestPrice(int position) {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> postParams = new LinkedHashMap<String, Object>();
        postParams.put("ev_id", Integer.parseInt(sessionBean.getTime().get(position).getE_id()));
        String postInfo = gson.toJson(postParams);

        HttpClient.post("https://203.0.113.10/api/app/price", postInfo, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                try {

                    SessionpriceBean sessionpriceBean = FastJsonTools.createJsonBean(result, SessionpriceBean.class);
                    // Replaces the price grid's items with the list for the requested session.
                    sessionPriceAdapter.notifyData(sessionpriceBean.getList());

                } catch (Exception e) {
                    UIHelper.ToastMessage(ChooseareaActivity.this, "加载失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Same error handling as the session request: the info field from the message is
                // shown as a toast.
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(ChooseareaActivity.this, apiResponse.getInfo());
            }

        });
    }
}
