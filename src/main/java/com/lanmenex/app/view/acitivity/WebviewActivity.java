/*
 * A full-screen WebView page. The URL travels in the intent's action string instead of its data,
 * and the DATA extra becomes the window title.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.webkit.WebView;

import com.lanmenex.app.presenter.Config;

/**
 * 网页: loads the URL given as the intent action, titled by the "data" extra.
 */
public class WebviewActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra(Config.DATA));
        webView.loadUrl(getIntent().getAction());
    }
}
