// Stand-in for the CalendarView library (com.haibin.calendarview): shows the current month as a grid
// of day cells (Sunday first) and reports the day the user taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private OnDateSelectedListener listener;
    private View selected;

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = today.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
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
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            int day = i - 7 - offset + 1;
            TextView cell = new TextView(context);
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

    private void select(View cell, int day) {
        if (selected != null) {
            selected.setBackgroundColor(Color.TRANSPARENT);
        }
        selected = cell;
        cell.setBackgroundColor(Color.LTGRAY);
        if (listener != null) {
            listener.onDateSelected(new Calendar(getCurYear(), getCurMonth(), day), true);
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
