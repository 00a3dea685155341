/*
 * Lists the user's complaints page by page. initData binds an empty list to the adapter and asks
 * for page 1. Pull-to-refresh resets the page to 1, load-more raises it, and both request it
 * through getData with request code 1. dataBack replaces the rows for page 1 and appends them for
 * any later page, then shows the list or the empty layout. finishBack ends the refresh layout's
 * state.
 */
package com.bribelor.win.view.activity;

import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.ComplaintBean;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.ComplaintsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投诉：分页列表，下拉刷新和加载更多
 */
public class MyComplaintsActivity extends BaseActivity {

    private LoadingLayout loading;
    private SmartRefreshLayout refreshLayout;
    private List<ComplaintBean> beanList;
    private ComplaintsAdapter complaintsAdapter;
    /**
     * The 1-based page most recently requested; dataBack reads it to decide between replacing and
     * appending.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_complaints;
    }

    @Override
    public void initView() {
        setTitle("我的投诉");
        loading = findViewById(R.id.loading);
        refreshLayout = findViewById(R.id.refreshLayout);
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        beanList = new ArrayList<>();
        complaintsAdapter = new ComplaintsAdapter(getContext(), beanList);
        ListView lvData = findViewById(R.id.lv_data);
        lvData.setAdapter(complaintsAdapter);
        setOnRefreshListener(refreshLayout);
        loading.showLoading();
        getData();
    }

    private void getData() {
        HttpClient.getInstance(getContext()).getComplaintList(page, this, 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // For example, after pages 1 and 2 the next load-more asks for page 3; a refresh sets it
        // back to 1.
        page++;
        getData();
    }

    @Override
    public void dataBack(Object obj, int requestType) {
        super.dataBack(obj, requestType);
        if (requestType == 1) {
            // A paged answer: the list is the page object's data, as for the order list.
            List<ComplaintBean> list = MyGsonUtil.getBeanListByData(obj, new TypeToken<List<ComplaintBean>>() {
            });
            // The list is cleared only when the page-1 answer arrives, so a refresh keeps the old
            // rows on screen until the new ones come.
            if (page == 1) {
                beanList.clear();
            }
            // A null result adds nothing, but the adapter is still notified and the loading state
            // still updated.
            if (list != null) {
                beanList.addAll(list);
            }
            complaintsAdapter.notifyDataSetChanged();
            // true when at least one row is held, so content is shown; false chooses the empty
            // state set in initView.
            Tools.showLoading(loading, beanList.size() > 0);
        }
    }

    @Override
    public void finishBack() {
        // Ending the refresh layout here covers both the refresh path and the load-more path.
        super.finishBack();
        setRefreshComplete(refreshLayout);
    }
}
