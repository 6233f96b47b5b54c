package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout, written from this app's callers.
 */
public interface RefreshLayout
{
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
