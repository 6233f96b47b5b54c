/*
 * Stand-in for SmartRefreshLayout's OnLoadmoreListener, written from this app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener
{
    void onLoadmore(RefreshLayout refreshlayout);
}
