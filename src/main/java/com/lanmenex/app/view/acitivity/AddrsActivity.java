/*
 * Shows the user's saved addresses in a pull-to-refresh list and deletes one when the adapter
 * reports a delete tap. Loading and deleting both go through httpRequest, where the id -100
 * selects loading and any other value is sent as the id of the address to remove. The intent
 * action decides what an item tap does: with "CHOOSE" the tapped address goes back to the caller,
 * otherwise it opens for editing. Result code 2 arriving on UIHelper.REQUEST_CODE reloads the
 * list.
 */
package com.lanmenex.app.view.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.lanmenex.app.adapter.AddrsAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.AddrsBean;
import com.lanmenex.app.presenter.MainHelper;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Request;

public class AddrsActivity extends BaseFragmentActivity implements AddrsAdapter.IonSlidingViewClickListener {


    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;//标题
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;//标题栏
    @Bind(R.id.back)
    LinearLayout back;//返回键

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.backtext)
    TextView backtext;
    @Bind(R.id.newaddrs)
    LinearLayout newaddrs;

    /**
     * list starts empty and is replaced by each successful load; onItemClick and onDeleteBtnCilck
     * index into it with adapter positions.
     */
    AddrsAdapter addrsAdapter; //适配器
    private AddrsBean bean;
    List<AddrsBean.AddsBean> list = new ArrayList();
    /**
     * Position of the row whose delete request is in flight, read back in onSuccess to remove that
     * row from the adapter.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrs);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        addrsAdapter = new AddrsAdapter(this,getIntent().getAction(),list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(addrsAdapter);
        textHeadTitle.setText("我的地址");
        // The loading state stays up until the first response switches it to content or empty.
        MainHelper.showLoading(multipleStatusView);
        //加载数据
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpRequest(-100);
            }
        });

        // Initial load; the refresh listener above repeats the same -100 request on each pull.
        httpRequest(-100);
    }

    @Override
    public void onItemClick(View view, int position) {
        // In choose mode the address travels back in the launching intent itself, with result code
        // 2, and this screen closes.
        if(getIntent().getAction().equals("CHOOSE")){
            Intent intent = getIntent();
            intent.putExtra("addr",list.get(position));
            setResult(2, intent);
            finish();
        }else {
            UIHelper.showAddaddrActivity(this, list.get(position));
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

        // Saved because the response callback only sees the id, yet must remove the row by its
        // position.
        this.position=position;
        // address_id must parse as an int; e.g. row 3 with address_id "57" posts
        // {"user_id":…,"id":57} to the delete endpoint and later removes row 3.
        httpRequest(Integer.parseInt(list.get(position).getAddress_id()));

    }

    /**
     * -100 is the sentinel for fetching the list; any other id deletes that address. Parameters go
     * out as a JSON body with user_id first, since LinkedHashMap keeps insertion order.
     */
    public void httpRequest(final int id) {
        Gson gson=new Gson();
        LinkedHashMap<String,Object> param= new LinkedHashMap<>();
        param.put("user_id",UserHelper.getUserId());
        if(id!=-100){
            param.put("id",id);
        }

        String parameters = gson.toJson(param);
        String url="https://203.0.113.1/api/app/useradds";
        if(id!=-100)url="https://203.0.113.1/api/app/delete";
        HttpClient.post(url,
                parameters, new HttpResponseHandler() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            if(id==-100) {
                                MainHelper.showContent(multipleStatusView);
                                smartRefreshLayout.finishRefresh(); //关闭刷新
                                // Every occurrence of the text "default" in the raw response is
                                // rewritten to "def" before it is parsed into AddrsBean.
                                bean = FastJsonTools.createJsonBean(response.replace("default", "def"), AddrsBean.class);
                                // An empty result shows the empty state, yet the empty list is
                                // still handed to the adapter below.
                                if(bean.getAdds().size()==0){
                                    MainHelper.showEmpty(multipleStatusView);
                                }
                                list=bean.getAdds();
                                addrsAdapter.notifyData(list);
                            }else {
                                UIHelper.ToastMessage(AddrsActivity.this,"删除成功");
                                // Removes the row saved in position; when that was the last row
                                // the empty state is shown.
                                addrsAdapter.removeData(position);
                                if(addrsAdapter.getItemCount()==0){
                                    MainHelper.showEmpty(multipleStatusView);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or updating lands here and ends with a
                            // load or delete failure toast, chosen by id.
                            MainHelper.showContent(multipleStatusView);
                            UIHelper.ToastMessage(AddrsActivity.this, id == -100 ? "加载失败" : "删除失败");
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // On failure the refresh spinner is stopped, and the error message itself
                        // is parsed as RestApiResponse JSON whose info text is toasted.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        MainHelper.showContent(multipleStatusView);
                        RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                        UIHelper.ToastMessage(AddrsActivity.this, apiResponse.getInfo());
                    }
                });
    }


    /**
     * Shared click handler for back and newaddrs; newaddrs opens the add/edit screen with a null
     * address so that a new one is created.
     */
    @OnClick({R.id.back, R.id.newaddrs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.newaddrs:
                UIHelper.showAddaddrActivity(this,null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case UIHelper.REQUEST_CODE:
                // Only result code 2 triggers a full reload of the list.
                if(resultCode==2){
                    httpRequest(-100);
                }
                break;
        }

    }
}
