// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): wraps one content view and
// starts a refresh when the user pulls down while the content is scrolled to its top.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Shows no header and leaves the content in place while pulling, unlike the library, which drags
 * the content and an animated header down.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshListener listener;
    private float downY;
    private boolean pulling;
    private boolean refreshing;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** A drag down past the touch slop, with the content at its top, becomes a pull; releasing it refreshes. */
    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getChildAt(0);
                pulling = pulling || (!refreshing && ev.getY() - downY > touchSlop
                        && (content == null || !content.canScrollVertically(-1)));
                break;
            case MotionEvent.ACTION_UP:
                if (pulling && listener != null) {
                    refreshing = true;
                    listener.onRefresh(this);
                }
                pulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
        }
    }
}
