/*
 * Thin static wrappers that switch a MultipleStatusView between its loading, content and empty
 * states; each call only forwards to the view.
 */
package com.lanmenex.app.presenter;

import com.classic.common.MultipleStatusView;

public class MainHelper {

    public static void showLoading(MultipleStatusView mMultipleStatusView) {
        mMultipleStatusView.showLoading();
    }

    public static void showContent(MultipleStatusView mMultipleStatusView) {
        mMultipleStatusView.showContent();
    }

    public static void showEmpty(MultipleStatusView mMultipleStatusView) {
        mMultipleStatusView.showEmpty();
    }
}
