/*
 * Lists one category of the user's orders. The type chosen from a tab position is stored in the
 * arguments and restored in onCreate. It is then given both to the adapter and to the order
 * request. Data loads once on the first-visible hook and again on each pull-to-refresh. Each reply
 * replaces the adapter's list and toggles the empty-state image. Views are bound in onCreateView
 * and unbound in onDestroyView, so a reply can arrive when the fields are already null.
 */
package com.lanmenex.app.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.MyorderAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.model.MyorderBean;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.ui.view.LazyLoadFragment;
import com.lanmenex.app.utils.Log;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Request;

/**
 * The tab is passed through the constructor, which also keeps its type in the arguments so that a
 * fragment the system recreates gets it back; this annotation lets lint accept that constructor.
 */
@SuppressLint("ValidFragment")
public class MyorderFragment extends LazyLoadFragment {
    @Bind(R.id.recylerView)
    RecyclerView recylerView;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyorderAdapter adapter;

    /**
     * Default for the no-argument constructor when no arguments are set; it matches what position
     * 0 maps to.
     */
    int type = 4;

    public MyorderFragment() {
    }

    /**
     * Maps a tab position to the type sent to the server: 0→4, 1→1, 2→2, 3→3, and any other value
     * passes through unchanged, for example 7→7. Only position 0 is remapped.
     */
    public MyorderFragment(int pos) {
        switch (pos) {
            case 0:
                //临近时间
                type = 4;
                break;
            case 1:
                //待付款
                type = 1;
                break;
            case 2:
                type = 2;
                //待领取
                break;
            case 3:
                type = 3;
                //已结束
                break;
            default:
                type = pos;
                break;

        }
        // Kept in the arguments so that an instance rebuilt with the no-argument constructor gets
        // the same type back in onCreate.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, so arguments without "type" would
            // replace the default 4 with 0.
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myorder, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The adapter takes the type once, at creation, and starts with an empty list that each
        // reply fills.
        adapter = new MyorderAdapter(type,getActivity(), new ArrayList<>());
        recylerView.setLayoutManager(manager);
        recylerView.setAdapter(adapter);
        // A refresh reruns the same request. Only user_id and type are sent, so each refresh
        // reloads the whole list.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpRequest();
            }
        });
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Initial load; after this, reloads come only from the refresh listener set in
        // onCreateView.
        httpRequest();
    }


    private void httpRequest() {
        Gson gson = new Gson();
        // LinkedHashMap keeps insertion order, so the JSON body always lists user_id before type.
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", UserHelper.getUserId());
        data.put("type", type);
        String json = gson.toJson(data);
        HttpClient.post("https://203.0.113.10/api/app/order", json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The reply may arrive after onDestroyView has nulled the bound views.
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    // A parse failure or a null bean leads to the catch below, which shows the
                    // empty-state image.
                    MyorderBean bean = FastJsonTools.createJsonBean(response, MyorderBean.class);
                    // A null or empty order list shows the empty-state image; one or more orders
                    // hide it.
                    if (bean.getOrder() != null && bean.getOrder().size() > 0) {
                        image.setVisibility(View.GONE);
                    } else {
                        image.setVisibility(View.VISIBLE);
                    }
                    // The adapter is handed the reply's list as returned, which may be null or
                    // empty.
                    adapter.notifyData(bean.getOrder());
                } catch (Exception e) {
                    Log.i("xinxi", e.getMessage());
                    // The error toast is shown only while the views are still bound.
                    if (image != null) {
                        image.setVisibility(View.VISIBLE);
                        UIHelper.ToastMessage(getActivity(), "加载失败");
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On a network failure the refresh stops and the empty-state image shows, but only
                // if the views are still bound; the adapter's current list is left unchanged.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    image.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
