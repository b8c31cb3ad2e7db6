/*
 * A TextView whose setRichText parses an HTML string with Html.fromHtml and shows the resulting
 * styled Spanned in place of plain text.
 */
package com.lanmenex.app.ui.view.htmlTextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows an HTML fragment as styled text.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html) {
        setText(Html.fromHtml(html));
    }
}
