/*
 * Shows a calendar together with the list of goods for the selected day. onCreate sets the date
 * listener, the header title and an AllGoodsAdapter over an empty list, then loads the calendar's
 * current date. Each later selection reaches onDateSelected, which reloads the list and retitles
 * the header. httpRequest sends year, month and day joined by hyphens, with month and day passed
 * through DateUtils.toTwoDot. The response replaces the adapter's items, and the image view serves
 * as a placeholder that is shown when no items come back.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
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

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.AllGoodsAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.AllGoodsBean;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.DateUtils;
import com.lanmenex.app.utils.Log;
import com.lanmenex.app.utils.SharedPreferences;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Request;

public class CalendarActivity extends BaseFragmentActivity implements CalendarView.OnDateSelectedListener {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.backtext)
    TextView backtext;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.calendarView)
    CalendarView calendarView;
    @Bind(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.image)
    ImageView image;
    /**
     * Built in onCreate over an empty list; each response replaces its contents through
     * notifyData.
     */
    private AllGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        calendarView.setOnDateSelectedListener(this);
        // Uses the same date fields as the request below, joined with the Chinese year, month and
        // day markers rather than hyphens.
        textHeadTitle.setText(calendarView.getCurYear()+"年"+ DateUtils.toTwoDot(calendarView.getCurMonth())+"月"+DateUtils.toTwoDot(calendarView.getCurDay())+"日");
        LinearLayoutManager manager=new LinearLayoutManager(this);
        adapter=new AllGoodsAdapter(this,new ArrayList<AllGoodsBean.ListBean>());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The first load uses the calendar's current date, before any date is selected.
        httpRequest(calendarView.getCurYear()+"-"+ DateUtils.toTwoDot(calendarView.getCurMonth())+"-"+DateUtils.toTwoDot(calendarView.getCurDay()));
    }


    /**
     * Posts a JSON object with keys time and city, in that order because LinkedHashMap keeps
     * insertion order. The city comes from preferences, with a built-in default when none is
     * saved. Each call starts its own request, so the list shows whichever response is handled
     * last.
     */
    private void httpRequest(String date) {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> postParams = new LinkedHashMap<String, Object>();
        postParams.put("time", date);
        postParams.put("city", SharedPreferences.getInstance().getString("city", "深圳"));
        String postInfo = gson.toJson(postParams);

        HttpClient.post("https://203.0.113.10/api/app/tmseach", postInfo, new HttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                try {
                    // If the response fails to parse, the exception is caught below: the list and
                    // placeholder are left as they were and the failure is shown as a toast.
                    AllGoodsBean bean = FastJsonTools.createJsonBean(result, AllGoodsBean.class);
                    // Logs the item count, counting a null list as 0.
                    Log.i("xinxi", (bean.getList() == null ? 0 : bean.getList().size()) + "");

                    // The placeholder is hidden only when at least one item arrived; a null or
                    // empty list shows it.
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        image.setVisibility(View.GONE);
                    } else {
                        image.setVisibility(View.VISIBLE);
                    }
                    // The list is passed as is, even when null; what happens then depends on
                    // AllGoodsAdapter.notifyData.
                    adapter.notifyData(bean.getList());
                } catch (Exception e) {
                    UIHelper.ToastMessage(CalendarActivity.this, "加载失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Treats the exception message as a JSON response body and shows its info field as
                // a toast.
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(CalendarActivity.this, apiResponse.getInfo());
            }

        });
    }


    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        httpRequest(calendar.getYear() + "-" + DateUtils.toTwoDot(calendar.getMonth()) + "-" + DateUtils.toTwoDot(calendar.getDay()));
        textHeadTitle.setText(calendar.getYear() + "年" + DateUtils.toTwoDot(calendar.getMonth()) + "月" + DateUtils.toTwoDot(calendar.getDay()) + "日");
    }

    /**
     * Reached through the binder's debounced click listener on R.id.back.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
