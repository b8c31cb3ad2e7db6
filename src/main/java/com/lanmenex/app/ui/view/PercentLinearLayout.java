/*
 * Lays out exactly as LinearLayout, adding only its two constructors.
 */
package com.lanmenex.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    /**
     * This constructor lets the view inflate from layout XML.
     */
    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
