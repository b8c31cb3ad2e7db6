/*
 * Shows a refreshable list of goods for one c_id and fetches it again whenever the sort order
 * changes. Views are bound in onCreateView, and the first fetch waits for the
 * onFragmentFirstVisible hook from LazyLoadFragment. Later fetches come from pull-to-refresh or
 * from checking radio_hot or radio_intime. Each fetch posts c_id with the current sort and passes
 * the parsed goods to AroundAdapter. The recommend row opens and closes radiogroup2 together with
 * the line under view1, and every fetch closes that panel again.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.AroundAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.model.AroundBean;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.ui.view.LazyLoadFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Request;

/**
 * Suppresses the lint check on fragments that declare a constructor with arguments, as this class
 * does; its c_id is kept in the arguments so that the no-argument constructor the system uses to
 * recreate it gets it back.
 */
@SuppressLint("ValidFragment")
public class AroundFragment_1 extends LazyLoadFragment {
    @Bind(R.id.radio_rec)
    RadioButton radioRec;
    @Bind(R.id.recommend)
    LinearLayout recommend;
    @Bind(R.id.radiogroup1)
    RadioGroup radiogroup1;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.recylerView)
    RecyclerView recylerView;
    @Bind(R.id.radio_hot)
    RadioButton radioHot;
    @Bind(R.id.radio_intime)
    RadioButton radioIntime;
    @Bind(R.id.radiogroup2)
    RadioGroup radiogroup2;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created empty in onCreateView; each successful response replaces its contents through
     * notifyData.
     */
    private AroundAdapter adapter;
    /**
     * Sort key sent with every request. It starts as "reading", the same value radio_hot sets, and
     * only onCheckedChanged changes it, so a pull-to-refresh repeats the last chosen order.
     */
    String sort = "reading";
    int c_id;

    public AroundFragment_1() {
    }

    public AroundFragment_1(int c_id) {
        this.c_id = c_id;
        Bundle args = new Bundle();
        args.putInt("c_id", c_id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the no-argument constructor was used and no arguments were set, this is skipped and
        // c_id stays at its default of 0.
        if (getArguments() != null) {
            c_id = getArguments().getInt("c_id");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_other_other, container, false);
        // Must run before recylerView and smartRefreshLayout are used below, because until then
        // those fields are null.
        ButterKnife.bind(this, rootView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // An empty list lets the RecyclerView draw right away, before the first response arrives.
        adapter = new AroundAdapter(getActivity(), new ArrayList<>());
        recylerView.setLayoutManager(manager);
        recylerView.setAdapter(adapter);
        // Pulling reads the sort field as it is now. For example, after radio_intime is checked, a
        // pull sends "yc_time".
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpRequest(sort);
            }
        });
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        httpRequest(sort);
    }

    @OnCheckedChanged({R.id.radio_hot, R.id.radio_intime})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check changes sort and fetches. An uncheck event reaches its case but does
        // nothing, so a button that is unchecked sends no request.
        switch (buttonView.getId()) {
            case R.id.radio_hot:
                if (isChecked) {
                    sort = "reading";
                    httpRequest(sort);
                }
                break;
            case R.id.radio_intime:
                if (isChecked) {
                    sort = "yc_time";
                    httpRequest(sort);
                }
                break;
        }
    }

    /**
     * The parameter shadows the field; every caller passes the field's current value.
     */
    private void httpRequest(String sort) {
        // Fields are null after ButterKnife.unbind. Each request collapses the recommend panel,
        // unchecks radioRec and clears the line under view1.
        if (radiogroup2 != null) {
            radiogroup2.setVisibility(View.GONE);
            radioRec.setChecked(false);
            view1.setBackgroundResource(R.drawable.transparent);
        }
        Gson gson = new Gson();
        // A LinkedHashMap keeps insertion order, so the body is {"c_id":...,"sort":"reading"} with
        // this page's c_id first.
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("c_id", c_id);
        param.put("sort", sort);
        String json = gson.toJson(param);
        HttpClient.post("https://203.0.113.10/api/shop/shoplist", json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String data) {
                try {
                    // If parsing throws, or returns a bean whose getGoods call fails, control goes
                    // to the catch block below.
                    AroundBean aroundBean = FastJsonTools.createJsonBean(data, AroundBean.class);
                    // image is shown when the response has no goods, either a null or an empty
                    // list, and hidden otherwise.
                    if (aroundBean.getGoods() == null || aroundBean.getGoods().size() <= 0) {
                        image.setVisibility(View.VISIBLE);
                    } else {
                        image.setVisibility(View.GONE);
                    }
                    adapter.notifyData(aroundBean.getGoods());
                    if (smartRefreshLayout != null) {
                        // Stops the refresh indicator for every fetch, including ones started by a
                        // radio change or first visibility.
                        smartRefreshLayout.finishRefresh();
                    }
                } catch (Exception e) {
                    // On a parse error, the indicator is stopped and a toast is shown, but only
                    // while the view is still bound.
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        UIHelper.ToastMessage(getActivity(), "加载失败");
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed request stops the indicator and shows image, the same as an empty
                // result, but only while the view is still bound.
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
        // Nulls the bound fields; callbacks that arrive after this are guarded by the null checks
        // in httpRequest.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.recommend)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend:
                // radioRec's checked state records whether the panel is open. A click flips all
                // three together: when closed, it makes radiogroup2 VISIBLE, draws line_rank under
                // view1 and checks radioRec; when open, it reverses each of these.
                if (radioRec.isChecked()) {
                    radiogroup2.setVisibility(View.GONE);
                    view1.setBackgroundResource(R.drawable.transparent);
                    radioRec.setChecked(false);
                } else {
                    radiogroup2.setVisibility(View.VISIBLE);
                    view1.setBackgroundResource(R.mipmap.line_rank);
                    radioRec.setChecked(true);
                }
                break;
        }
    }
}
