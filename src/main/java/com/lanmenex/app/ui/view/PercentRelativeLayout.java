/*
 * A RelativeLayout that keeps both standard constructors and adds no behaviour, so it lays out its
 * children exactly as RelativeLayout does.
 */
package com.lanmenex.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
