/*
 * A TextView subtype with only the platform constructors, so it shows whatever text it is given,
 * unchanged.
 */
package com.lanmenex.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text is pre-split into lines by TextViewUitl.autoSplitText.
 */
public class AutoSplitTextView extends TextView {

    public AutoSplitTextView(Context context) {
        super(context);
    }

    /**
     * This constructor lets the view inflate from layout XML.
     */
    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
