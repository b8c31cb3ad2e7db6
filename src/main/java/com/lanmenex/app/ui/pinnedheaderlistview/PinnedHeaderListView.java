/*
 * A ListView subtype with only the platform constructors, so it scrolls and lays out rows exactly
 * as ListView does.
 */
package com.lanmenex.app.ui.pinnedheaderlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of a SectionedBaseAdapter's header and item rows.
 */
public class PinnedHeaderListView extends ListView {

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    /**
     * This constructor lets the view inflate from layout XML.
     */
    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
