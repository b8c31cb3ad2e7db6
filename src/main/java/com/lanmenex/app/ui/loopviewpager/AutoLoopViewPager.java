/*
 * A ViewPager subtype with only the platform constructors, so it pages exactly as ViewPager does.
 */
package com.lanmenex.app.ui.loopviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Banner pager of the pinned-list home screen.
 */
public class AutoLoopViewPager extends ViewPager {

    public AutoLoopViewPager(Context context) {
        super(context);
    }

    /**
     * This constructor lets the view inflate from layout XML.
     */
    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
