/*
 * A FrameLayout subtype with only the platform constructors, so it lays out children exactly as
 * FrameLayout does.
 */
package com.lanmenex.app.ui.swipebacklayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout type named by SwipeBackActivityBase.getSwipeBackLayout().
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * This constructor lets the view inflate from layout XML.
     */
    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
