/*
 * Supplies one AroundFragment_1 per tab title; the page count and titles both come from the array
 * passed to the constructor.
 */
package com.lanmenex.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.lanmenex.app.view.fragment.AroundFragment_1;

import java.util.List;

public class OtherFragmentPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 5;
    private String tabTitles[];
    private Context context;
    private List<View> list;

    public OtherFragmentPagerAdapter(FragmentManager fm, Context context, String tabTitles[]) {
        super(fm);
        this.context = context;
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 生成Tab 页面标题
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Returns new AroundFragment_1(position) for any position from 0 to length-1 and null
        // outside it; FragmentPagerAdapter calls getItem only for a position it has no cached
        // fragment for.
        for (int index=0;index<tabTitles.length;index++){
            if (index==position){
                return new AroundFragment_1(position);
            }
        }
        return null;
    }
}
