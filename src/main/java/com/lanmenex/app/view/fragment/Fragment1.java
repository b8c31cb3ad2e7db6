/*
 * Shows the goods list for one category, loaded from a server with filters the user picks and
 * reloaded by pull-down refresh. The constructor turns a tab position into a category id kept in
 * the arguments, and onCreate reads it back. onCreateView binds the views, sets up an empty list
 * adapter and the calendar, and resets the stored "sort", "time" and "date" preferences. A clicked
 * calendar day, a range button or a sort button each update date1, time1 or sort and call
 * httpRequest. httpRequest collapses the filter panels, posts those values with city and catid as
 * JSON, and hands the parsed list to the adapter. onViewClicked only opens and closes the panels.
 */
package com.lanmenex.app.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.AllGoodsAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.model.AllGoodsBean;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.ui.view.LazyLoadFragment;
import com.lanmenex.app.utils.DateUtils;
import com.lanmenex.app.utils.SharedPreferences;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Callers build it with a tab position, which is kept in the arguments so that the no-argument
 * constructor the system uses to recreate it gets it back; this lint check is suppressed for the
 * constructor with an argument.
 */
@SuppressLint("ValidFragment")
public class Fragment1 extends LazyLoadFragment implements CalendarView.OnDateSelectedListener {
    @Bind(R.id.recylerView)
    RecyclerView recylerView;
    @Bind(R.id.calendarView)
    CalendarView calendarView;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.calendarLayout)
    LinearLayout calendarLayout;
    @Bind(R.id.radio_rec)
    RadioButton radioRec;
    @Bind(R.id.recommend)
    LinearLayout recommend;
    @Bind(R.id.radio_time)
    RadioButton radioTime;
    @Bind(R.id.time)
    LinearLayout time;
    @Bind(R.id.radiogroup1)
    RadioGroup radiogroup1;
    @Bind(R.id.radio_hot)
    RadioButton radioHot;
    @Bind(R.id.radio_intime)
    RadioButton radioIntime;
    @Bind(R.id.radiogroup2)
    RadioGroup radiogroup2;
    @Bind(R.id.alltime)
    RadioButton alltime;
    @Bind(R.id.week)
    RadioButton week;
    @Bind(R.id.month)
    RadioButton month;
    @Bind(R.id.weeked)
    RadioButton weeked;
    @Bind(R.id.radiogroup3)
    RadioGroup radiogroup3;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created with an empty list in onCreateView; each successful response replaces its items
     * through notifyData.
     */
    AllGoodsAdapter adapter;

    /**
     * Stays 0 for a tab position the constructor does not map, and for an instance whose arguments
     * are null.
     */
    int catid = 0;
    /**
     * The clicked calendar day in year-month-day form, sent as "star"; an empty string means no
     * single day, and every range button resets it to that.
     */
    String date1 = "";
    /**
     * The range code sent as "tt": "all" by default, "" once a day is clicked, or "nei", "y_nei"
     * or "mo" from the range buttons.
     */
    String time1 = "all";
    /**
     * Read once per instance when it is constructed, with 深圳 used when no city is stored, so a
     * city stored later is not seen by this fragment.
     */
    String city = SharedPreferences.getInstance().getString("city", "深圳");
    /**
     * Sent as "sort"; the sort buttons switch it between "reading" and "yc_time".
     */
    String sort = "reading";

    /**
     * Used when the fragment is recreated; catid then comes from the arguments in onCreate.
     */
    public Fragment1() {
    }

    // Maps the tab position to the server's category id
    public Fragment1(int id) {
        // For example, position 2 gives catid 1 and position 4 gives catid 5; a position outside 1
        // to 4 matches no case, so catid stays 0.
        switch (id) {
            case 1:
                catid = 3;
                break;
            case 2:
                catid = 1;
                break;
            case 3:
                catid = 4;
                break;
            case 4:
                catid = 5;
                break;
        }
        // Keeping catid in the arguments lets it survive recreation through the no-argument
        // constructor, since the fields are reset then.
        Bundle args = new Bundle();
        args.putInt("catid", catid);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only for an instance built with the no-argument constructor and never
        // given any, in which case catid stays at 0.
        if (getArguments() != null) {
            catid = getArguments().getInt("catid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, container, false);
        // Must run before any bound field is used below, or recylerView, calendarView and the rest
        // would still be null.
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new AllGoodsAdapter(getActivity(), new ArrayList<>());
        recylerView.setLayoutManager(linearLayoutManager);
        recylerView.setAdapter(adapter);
        calendarView.setOnDateSelectedListener(this);
        // The header starts on today's date in the same year-month-day form that onDateSelected
        // writes on each selection.
        date.setText(calendarView.getCurYear() + "年" + DateUtils.toTwoDot(calendarView.getCurMonth()) + "月" + DateUtils.toTwoDot(calendarView.getCurDay()) + "日");
        // Resets the stored filters to the same defaults as the fields' initial values each time
        // the view is created.
        SharedPreferences.getInstance().putString("sort", "reading");
        SharedPreferences.getInstance().putString("time", "all");
        SharedPreferences.getInstance().putString("date", "");
        // A pull-down reruns the request with the current filters; both response callbacks call
        // finishRefresh to end the refresh indicator.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpRequest();
            }
        });
        return view;
    }

    public void httpRequest() {
        // The stored "date" is the day in force, so a range choice that clears date1 clears it too.
        SharedPreferences.getInstance().putString("date", date1);
        // calendarLayout is null once onDestroyView has unbound the views, so the panel reset is
        // skipped and only the request is sent.
        if (calendarLayout != null) {
            radioTime.setChecked(false);
            radioRec.setChecked(false);
            // Range buttons are unchecked only when a single day is in force, so after a range
            // request the chosen range stays checked. Their listeners then receive false and do
            // nothing.
            if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("date", ""))) {
                alltime.setChecked(false);
                week.setChecked(false);
                month.setChecked(false);
                weeked.setChecked(false);
            }
            // Collapses both filter panels and resets the divider, the same state onViewClicked
            // leaves when a panel is closed.
            radiogroup2.setVisibility(View.GONE);
            calendarView.setVisibility(View.GONE);
            calendarLayout.setVisibility(View.GONE);
            view1.setBackgroundResource(R.drawable.transparent);
        }
        Gson gson = new Gson();
        // A LinkedHashMap keeps insertion order in the JSON. With the defaults and 深圳 chosen the
        // body is {"star":"","tt":"all","city":"深圳","sort":"reading","cat_id":0}.
        Map<String, Object> values = new LinkedHashMap();
        values.put("star", date1);
        values.put("tt", time1);
        values.put("city", city);
        values.put("sort", sort);
        values.put("cat_id", catid);
        String data = gson.toJson(values);
        // The body built above goes out as the POST payload, and one handler deals with both
        // outcomes.
        HttpClient.post("https://203.0.113.1/api/app/goodslist", data, new HttpResponseHandler() {
            @Override
            public void onSuccess(String responseInfo) {
                try {
                    // The response can arrive after onDestroyView has nulled the bound fields, so
                    // the refresh layout is checked first.
                    if (smartRefreshLayout!=null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    AllGoodsBean allGoodsBean = FastJsonTools.createJsonBean(responseInfo, AllGoodsBean.class);
                    // A missing or empty list shows image and a non-empty one hides it.
                    if (allGoodsBean.getList() != null && allGoodsBean.getList().size() > 0) {
                        image.setVisibility(View.GONE);
                    } else {
                        image.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyData(allGoodsBean.getList());
                } catch (Exception e) {
                    // On a parse failure the adapter is not updated, so the previous items stay
                    // listed under the image, shown with a toast while the views are still bound.
                    if (image != null) {
                        image.setVisibility(View.VISIBLE);
                        UIHelper.ToastMessage(getActivity(), "加载失败");
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception error) {
                // On a failed request the adapter is left alone, so any earlier items stay listed
                // with image shown.
                if (smartRefreshLayout!=null) {
                    smartRefreshLayout.finishRefresh();
                    image.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        httpRequest();
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean clicked) {
        if (clicked) {
            time1 = "";
            date1 = calendar.getYear() + "-" + DateUtils.toTwoDot(calendar.getMonth()) + "-" + DateUtils.toTwoDot(calendar.getDay());
            httpRequest();
        }
        date.setText(calendar.getYear() + "年" + DateUtils.toTwoDot(calendar.getMonth()) + "月" + DateUtils.toTwoDot(calendar.getDay()) + "日");
    }


    @OnCheckedChanged({R.id.alltime, R.id.week, R.id.radio_hot, R.id.radio_intime, R.id.month, R.id.weeked})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.alltime:
                // The four range buttons are kept mutually exclusive here by unchecking the other
                // three after the request is sent. Each range choice also clears date1, so a
                // previously picked day no longer applies.
                if (isChecked) {
                    time1 = "all";
                    date1 = "";
                    httpRequest();
                    week.setChecked(false);
                    month.setChecked(false);
                    weeked.setChecked(false);
                }
                break;
            case R.id.week:
                if (isChecked) {
                    time1 = "nei";
                    date1 = "";
                    httpRequest();
                    month.setChecked(false);
                    weeked.setChecked(false);
                    alltime.setChecked(false);
                }
                break;
            case R.id.month:
                if (isChecked) {
                    time1 = "y_nei";
                    date1 = "";
                    httpRequest();
                    week.setChecked(false);
                    weeked.setChecked(false);
                    alltime.setChecked(false);
                }
                break;
            case R.id.weeked:
                if (isChecked) {
                    time1 = "mo";
                    date1 = "";
                    httpRequest();
                    week.setChecked(false);
                    month.setChecked(false);
                    alltime.setChecked(false);
                }
                break;
            case R.id.radio_hot:
                if (isChecked) {
                    // Only sort changes here; the stored "sort" preference is not updated in this
                    // branch.
                    sort = "reading";
                    httpRequest();
                }
                break;
            case R.id.radio_intime:
                if (isChecked) {
                    // Unlike the "reading" branch, this one also writes the choice to the stored
                    // "sort" preference.
                    sort = "yc_time";
                    SharedPreferences.getInstance().putString("sort", "yc_time");
                    httpRequest();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the null checks in httpRequest and its
        // callbacks rely on.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.recommend, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend:
                calendarView.setVisibility(View.GONE);
                calendarLayout.setVisibility(View.GONE);
                // For example, tapping recommend while closed shows radiogroup2, checks radioRec
                // and unchecks radioTime; a second tap hides it and unchecks radioRec.
                if (radioRec.isChecked()) {
                    radiogroup2.setVisibility(View.GONE);
                    view1.setBackgroundResource(R.drawable.transparent);
                    radioRec.setChecked(false);
                } else {
                    radiogroup2.setVisibility(View.VISIBLE);
                    view1.setBackgroundResource(R.mipmap.line_rank);
                    radioRec.setChecked(true);
                    radioTime.setChecked(false);
                }
                break;
            case R.id.time:
                // The sort panel is always hidden first, so the time panel never shows alongside
                // it.
                radiogroup2.setVisibility(View.GONE);
                if (radioTime.isChecked()) {
                    calendarView.setVisibility(View.GONE);
                    calendarLayout.setVisibility(View.GONE);
                    view1.setBackgroundResource(R.drawable.transparent);
                    radioTime.setChecked(false);
                } else {
                    view1.setBackgroundResource(R.mipmap.line_time);
                    calendarView.setVisibility(View.VISIBLE);
                    calendarLayout.setVisibility(View.VISIBLE);
                    radioRec.setChecked(false);
                    radioTime.setChecked(true);
                }
                break;
        }
    }
}
