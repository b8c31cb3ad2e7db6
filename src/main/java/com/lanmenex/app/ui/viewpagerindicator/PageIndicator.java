/*
 * Contract for an indicator that follows a ViewPager's page changes, can jump to a page, takes a
 * further page-change listener and refreshes on data change.
 */
package com.lanmenex.app.ui.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * 监听事件
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();

}
