/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener, written from this app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener
{
    void onRefresh(RefreshLayout refreshlayout);
}
