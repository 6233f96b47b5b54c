/*
 * Stand-in for SmartRefreshLayout's RefreshLayout, written from this app's callers.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout
{
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
