/*
 * Contract for pull-to-refresh and load-more on a SmartRefreshLayout, including wiring its
 * listener and ending the refresh.
 */
package com.bribelor.win.presenter.myInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 刷新框架基类接口
 */
public interface RefreshInter {

    void onRefresh();

    void onLoadMore();
    void setRefreshComplete(SmartRefreshLayout refreshlayout);
    void setOnRefreshListener(SmartRefreshLayout refreshlayout);


}
