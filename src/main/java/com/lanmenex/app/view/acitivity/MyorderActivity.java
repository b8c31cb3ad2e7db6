/*
 * Order list screen in the shared pager layout. MyorderFragmentPagerAdapter gets the four tab
 * titles, and the POS extra, a 0-based index that defaults to 0, picks the first tab shown.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.MyorderFragmentPagerAdapter;
import com.lanmenex.app.presenter.Config;

/**
 * 我的订单: one MyorderFragment page per tab; the "pos" extra picks the tab.
 */
public class MyorderActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        ((TextView) findViewById(R.id.textHeadTitle)).setText("我的订单");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new MyorderFragmentPagerAdapter(getSupportFragmentManager(), this,
                new String[]{"临近时间", "待付款", "待领取", "已结束"}));
        // The adapter is set before this line, so the pager knows the page count when it moves to
        // that index.
        pager.setCurrentItem(getIntent().getIntExtra(Config.POS, 0));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
