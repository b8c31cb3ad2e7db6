/*
 * Category screen in the shared pager layout. A FragmentPagerAdapter supplies one Fragment1 per
 * title, numbered from 1. The CHOOSE extra, also counted from 1, picks the opening page once the
 * adapter is set. The back view finishes the activity.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanmenex.app.R;
import com.lanmenex.app.presenter.Config;
import com.lanmenex.app.view.fragment.Fragment1;

/**
 * 分类: one Fragment1 page per category; the CHOOSE extra (1 to 4) picks the first page shown.
 */
public class HomeselectActivity extends BaseFragmentActivity {
    private final String[] titles = {"演唱会", "话剧歌剧", "体育赛事", "音乐会"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        ((TextView) findViewById(R.id.textHeadTitle)).setText("分类");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                // Fragment numbers run from 1 to 4 while positions run from 0 to 3, hence the +1.
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet.
                return new Fragment1(position + 1);
            }
        });
        // With no extra, the default of 1 opens page 0. The adapter must already be set here,
        // because the pager needs it to know which pages exist.
        pager.setCurrentItem(getIntent().getIntExtra(Config.CHOOSE, 1) - 1);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
