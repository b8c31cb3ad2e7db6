// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): the layout handed to refresh listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * Only finishRefresh is declared; the library's interface has many more.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();
}
