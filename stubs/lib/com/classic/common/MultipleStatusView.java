// Stand-in for the multiple-status-view library (com.classic.common): switches between its content
// views, a loading spinner and an empty notice.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleStatusView extends RelativeLayout {
    private View loadingView;
    private View emptyView;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        // Custom attributes are ignored here; the library reads its loading, empty and other
        // layouts from them.
        super(context, attrs);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = addStatusView(new ProgressBar(getContext()));
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            TextView text = new TextView(getContext());
            text.setText("暂无数据");
            emptyView = addStatusView(text);
        }
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    private View addStatusView(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(view, params);
        return view;
    }

    /** Shows only the given status view, or only the content views when it is null. */
    private void show(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == loadingView || child == emptyView;
            child.setVisibility((status == null ? !isStatus : child == status) ? VISIBLE : GONE);
        }
    }
}
