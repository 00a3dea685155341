/*
 * Shows the paged balance log in a list with pull-to-refresh and load-more. Each page is fetched
 * as request 1; page 1 replaces the list and later pages are appended, after which the loading
 * layout shows either the list or the empty view. finishBack ends the refresh indicators.
 */
package com.bribelor.win.view.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.PointsBalanceData;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.BalanceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceActivity extends BaseActivity {

	@BindView(R.id.lv_data)
	ListView lvData;
	@BindView(R.id.loading)
	LoadingLayout loading;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	private List<PointsBalanceData.DataBean> beanList;
	private BalanceAdapter balanceAdapter;
	/**
	 * Page 1 clears the list in dataBack; onLoadMore increments it before fetching.
	 */
	private int page = 1;
	@Override
	protected int getLayout() {
		return R.layout.activity_my_balance;
	}

	@Override
	public void initView() {
		setTitle("我的余额");
		loading.setEmpty(R.layout.no_data_layout);
	}

	@Override
	public void initData() {
		beanList = new ArrayList<>();
		balanceAdapter = new BalanceAdapter(getContext(), beanList);
		lvData.setAdapter(balanceAdapter);
		setOnRefreshListener(refreshLayout);
		getData();
	}

	private void getData() {
		// The reply arrives in dataBack as request type 1.
		HttpClient.getInstance(getContext()).getAccountLog(1, page, this, 1);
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
		page++;
		getData();
	}

	@Override
	public void dataBack(Object obj, int requestType) {
		super.dataBack(obj, requestType);
		if (requestType == 1) {
			PointsBalanceData pointsBalanceData = MyGsonUtil.getJsonData(obj, PointsBalanceData.class);
			// Example: a refresh resets page to 1, so the old rows are cleared before the new page
			// is added.
			if(page == 1){
				beanList.clear();
			}
			beanList.addAll(pointsBalanceData.getData());
			balanceAdapter.notifyDataSetChanged();
			// Chooses between the content and the empty layout set in initView by whether any rows
			// are present.
			Tools.showLoading(loading, beanList.size() > 0);
		}
	}

	@Override
	public void finishBack() {
		super.finishBack();
		// Stops the refresh or load-more indicator once a request has finished.
		setRefreshComplete(refreshLayout);
	}
}
