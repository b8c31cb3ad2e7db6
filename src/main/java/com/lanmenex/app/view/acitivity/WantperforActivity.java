/*
 * Shows a refreshable list of goods for one category passed in the launching intent. onCreate
 * binds views, attaches an initially empty AllGoodsAdapter to the RecyclerView, takes the header
 * title from the "title" extra and calls httpRequest with the "catid" extra. Pull to refresh
 * repeats the same call. httpRequest maps the category id, posts a JSON body and parses the reply
 * into a liked-goods list when the id is -1 or a goods list otherwise. It then feeds the adapter
 * and shows the image as an empty-list marker.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.lanmenex.app.R;
import com.lanmenex.app.adapter.AllGoodsAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.model.AllGoodsBean;
import com.lanmenex.app.model.LikelistBean;
import com.lanmenex.app.presenter.MainHelper;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.SharedPreferences;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Request;

public class WantperforActivity extends BaseFragmentActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.backtext)
    TextView backtext;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.save)
    TextView save;
    private AllGoodsAdapter adapter;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wantperfor);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates, and must precede every field use below.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
         adapter = new AllGoodsAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        textHeadTitle.setText(getIntent().getStringExtra("title"));
        // A missing "catid" extra gives -1, which selects the liked-goods request.
        httpRequest(getIntent().getIntExtra("catid",-1));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Each refresh re-reads the same extra, so it always reloads the same category.
                httpRequest(getIntent().getIntExtra("catid",-1));
            }
        });
    }
    public void httpRequest(int catid) {
        MainHelper.showLoading(multipleStatusView);
        // Maps incoming ids to the ids sent to the server: 1→3, 2→1, 3→4, 4→5. Any other value,
        // including -1, passes through unchanged. For example, catid 2 is sent as cat_id 1.
        switch (catid){
            case 1:
                catid=3;
                break;
            case 2:
                catid=1;
                break;
            case 3:
                catid=4;
                break;
            case 4:
                catid=5;
                break;
        }
        Gson gson=new Gson();
        // LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are put
        // here.
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("star", "");
        hashMap.put("tt", "all");
        // Falls back to a fixed default city when no city has been saved.
        hashMap.put("city", SharedPreferences.getInstance().getString("city", "深圳"));
        hashMap.put("cat_id", catid);
        hashMap.put("sort", "reading");
        hashMap.put("user_id", UserHelper.getUserId());
        String value = gson.toJson(hashMap) ;
        // catid is reassigned above, so the anonymous callback needs this unchanging copy.
        int finalCatid = catid;
        // The endpoint depends on the mapped id; only -1, which the switch never produces from 1
        // to 4, posts to like_goods.
        HttpClient.post(catid==-1?"https://203.0.113.1/api/app/like_goods":"https://203.0.113.1/api/app/goodslist", value, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // Loading state and the refresh spinner end before parsing, so they end even when
                // parsing fails below.
                MainHelper.showContent(multipleStatusView);
                smartRefreshLayout.finishRefresh();
                if (finalCatid == -1) {
                    try {
                        LikelistBean likelistBean = FastJsonTools.createJsonBean(response, LikelistBean.class);
                        // The image is shown when the list is null or empty and hidden when there
                        // is at least one item.
                        if (likelistBean.getList()!=null&&likelistBean.getList().size()>0){
                            image.setVisibility(View.GONE);
                        }else {
                            image.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyData(likelistBean.getList());
                    } catch (Exception e) {
                        // Any parse or access error shows the empty image and a toast with a
                        // load-failed message, keeping whatever the adapter held before.
                        image.setVisibility(View.VISIBLE);
                        UIHelper.ToastMessage(WantperforActivity.this, "加载失败");
                    }
                } else {
                    try {
                        AllGoodsBean allGoodsBean = FastJsonTools.createJsonBean(response, AllGoodsBean.class);
                        if (allGoodsBean.getList()!=null&&allGoodsBean.getList().size()>0){
                            image.setVisibility(View.GONE);
                        }else {
                            image.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyData(allGoodsBean.getList());
                    } catch (Exception e) {
                        image.setVisibility(View.VISIBLE);
                        UIHelper.ToastMessage(WantperforActivity.this, "加载失败");
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Ends the refresh and restores content only while the status view field is still
                // set. No message is shown on network failure.
                if (multipleStatusView!=null) {
                    smartRefreshLayout.finishRefresh();
                    MainHelper.showContent(multipleStatusView);
                }
            }
        });
    }

    /**
     * Tapping the back row closes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
