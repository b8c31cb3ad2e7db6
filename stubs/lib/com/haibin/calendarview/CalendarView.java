// Stand-in for the CalendarView library (com.haibin.calendarview): shows a month as a grid of day cells (Sunday
// first), this month at first; a horizontal fling goes to the next or the previous month, as the library's pager
// of months does, and the day the user taps is reported in the month shown.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final java.util.Calendar month = (java.util.Calendar) today.clone();
    private final GestureDetector swipe;
    private OnDateSelectedListener listener;
    private View selected;

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) {
                    return false;
                }
                month.add(java.util.Calendar.MONTH, vx < 0 ? 1 : -1);
                showMonth();
                return true;
            }
        });
        showMonth();
    }

    private void showMonth() {
        removeAllViews();
        selected = null;
        int offset = month.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        String week = "日一二三四五六";
        OnClickListener dayClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v, Integer.parseInt(((TextView) v).getText().toString()));
            }
        };
        LinearLayout row = null;
        // Seven weekday labels, then the month's days padded to whole weeks.
        for (int i = 0; i < 7 + (offset + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            int day = i - 7 - offset + 1;
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 20, 0, 20);
            if (i < 7) {
                cell.setText(String.valueOf(week.charAt(i)));
            } else if (day >= 1 && day <= days) {
                cell.setText(String.valueOf(day));
                cell.setOnClickListener(dayClick);
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    // The day cells have the touch first (a swipe leaves its cell, so taps no day); the month changes after.
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean handled = super.dispatchTouchEvent(e);
        return swipe.onTouchEvent(e) || handled;
    }

    private void select(View cell, int day) {
        if (selected != null) {
            selected.setBackgroundColor(Color.TRANSPARENT);
        }
        selected = cell;
        cell.setBackgroundColor(Color.LTGRAY);
        if (listener != null) {
            // Only taps report a day here, always with isClick true; the library also reports with
            // false when a change of month selects a day.
            listener.onDateSelected(new Calendar(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1, day), true);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }
}
