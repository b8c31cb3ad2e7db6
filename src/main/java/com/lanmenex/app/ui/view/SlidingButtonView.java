/*
 * Turns a HorizontalScrollView into a row that settles fully open or fully closed whenever the
 * finger lifts. Every down or move goes to the listener before the scroll view handles it, so an
 * owner can react, for example by closing other open rows, while a drag is still going on.
 * Scrolling itself is left to the superclass. After an up or cancel, the snap rule picks the end
 * position, and the listener hears onMenuIsOpen only when the row opens. closeMenu is also the way
 * for outside code to close the row.
 */
package com.lanmenex.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Row that scrolls sideways to reveal a menu. Its single child is a horizontal layout holding the
 * row content and then the menu view; on release it snaps open when scrolled past half the menu
 * width, else closed.
 */
public class SlidingButtonView extends HorizontalScrollView {

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener listener;

    public SlidingButtonView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The listener is called before super.dispatchTouchEvent, so it still sees the gesture
        // when a child consumes it.
        if (listener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            listener.onDownOrMove(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super runs first so its scroll handling for this event is done before the snap decision,
        // and its result is returned unchanged.
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // This assumes the only child is a ViewGroup whose second child is the menu, and the
            // menu's width is the farthest the row scrolls. Example: with a 200 px menu, a release
            // at scrollX 120 is past 100, so the row opens to 200. A release at 80 closes it.
            int menuWidth = ((ViewGroup) getChildAt(0)).getChildAt(1).getWidth();
            if (getScrollX() > menuWidth / 2) {
                smoothScrollTo(menuWidth, 0);
                if (listener != null) {
                    listener.onMenuIsOpen(this);
                }
            } else {
                closeMenu();
            }
        }
        return handled;
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }
}
