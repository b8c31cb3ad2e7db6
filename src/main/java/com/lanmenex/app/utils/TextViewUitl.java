/*
 * Wraps a TextView's text by hand, one character at a time, against the view's width minus its
 * padding, measured with the view's own Paint.
 */
package com.lanmenex.app.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUitl {

    /**
     * Returns the view's text with line breaks inserted so that each line fits the view's content
     * width as measured by its Paint. A view not laid out yet (width 0) gets its text unchanged.
     */
    public static String autoSplitText(TextView tv) {
        String rawText = tv.getText().toString();
        float width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        if (width <= 0) {
            return rawText;
        }
        Paint paint = tv.getPaint();
        StringBuilder sb = new StringBuilder();
        // Limit -1 keeps trailing empty strings, so blank lines and a final newline survive the
        // split and are put back by the separator step below.
        String[] lines = rawText.split("\n", -1);
        for (int l = 0; l < lines.length; l++) {
            String line = lines[l];
            float lineWidth = 0;
            for (int i = 0; i < line.length(); i++) {
                char ch = line.charAt(i);
                float chWidth = paint.measureText(String.valueOf(ch));
                // lineWidth > 0 forces at least one character onto each line, so a character wider
                // than the view gets a line of its own instead of a run of empty breaks. Example:
                // with width 100 and characters 30 wide, three characters make 90, and the fourth
                // would reach 120, so a break goes in before it.
                if (lineWidth > 0 && lineWidth + chWidth > width) {
                    sb.append('\n');
                    lineWidth = 0;
                }
                sb.append(ch);
                lineWidth += chWidth;
            }
            if (l < lines.length - 1) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
