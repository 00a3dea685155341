/*
 * Hosts the bottom-tab home screen. initData adds five fragments to one container, showing home
 * and hiding the rest. A tab click hides the fragment at currentTabIndex and shows the one at
 * index; every tab but home requires login, and a guest is sent to LoginActivity instead. The
 * complaints page is shown through showComplaints, called directly or via outTimeClaim when a new
 * intent carries an order. Startup fetches config (request 2) and a version check (request 1), and
 * an EventBus subscription lets other screens bring back the home tab.
 */
package com.bribelor.win.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.ConfigBean;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.Version;
import com.bribelor.win.mode.downapk.InstallUtils;
import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.ImmersionBarUtil;
import com.bribelor.win.mode.utils.MyActivityGroup;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.dialog.VersionUpDataDialog;
import com.bribelor.win.view.fragment.CollectionFragment;
import com.bribelor.win.view.fragment.ComplaintsFragment;
import com.bribelor.win.view.fragment.HomeFragment;
import com.bribelor.win.view.fragment.MineFragment;
import com.bribelor.win.view.fragment.NewOrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements
		VersionUpDataDialog.DialogClickListener {
	@BindView(R.id.rbt_home) RadioButton rbtHome;
	@BindView(R.id.rbt_order) RadioButton rbtOrder;
	@BindView(R.id.rbt_complaints) RadioButton rbtComplaints;
	@BindView(R.id.rbt_mine) RadioButton rbtMine;

	private CollectionFragment collectionFragment;
	private ComplaintsFragment complaintsFragment;
	private NewOrderFragment orderFragment;
	/**
	 * Index values map to positions in fragments: 0 home, 1 collection, 2 order, 3 mine, 4
	 * complaints. This matches the order of the add calls in initData.
	 */
	private int index;
	/**
	 * Index of the fragment now shown; it starts at 0, matching the home fragment left visible by
	 * initData.
	 */
	private int currentTabIndex;
	/**
	 * Time of the last back press that showed the exit hint; it starts at 0, so the first press
	 * always shows the hint.
	 */
	private long startTime;
	private List<Fragment> fragments;

	@Override
	public void initView() {
		hideTitleBar();
		Tools.openShowInfo();
		// Paired with unregister in onDestroy; while registered, event() receives messages on the
		// main thread.
		EventBus.getDefault().register(this);
		ImmersionBarUtil.setTransparentStatusBar(getActivity());
		ImmersionBarUtil.setDarkTextColor(getActivity(), true);
		// Request types 2 and 1 select the config and version branches of dataBack.
		HttpClient.getInstance(getContext()).getRateData(this,2);
		HttpClient.getInstance(getContext()).checkVersion(this, 1);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Tools.openShowInfo();
		// An intent without an order yields null, which outTimeClaim ignores.
		OrderBean ob = (OrderBean) intent.getSerializableExtra("data_key1");
		outTimeClaim(ob);
	}

	@Override
	public void initData() {
		fragments = new ArrayList<>();
		HomeFragment homeFragment = new HomeFragment();
		orderFragment = new NewOrderFragment();
		complaintsFragment = new ComplaintsFragment();
		collectionFragment = new CollectionFragment();
		MineFragment mineFragment = new MineFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Each fragment is new here, so every isAdded check is false and all five are added; the
		// order of the list is what index refers to.
		if (!homeFragment.isAdded()) {
			ft.add(R.id.fragment_container, homeFragment);
			fragments.add(homeFragment);
		}
		if (!collectionFragment.isAdded()) {
			ft.add(R.id.fragment_container, collectionFragment);
			fragments.add(collectionFragment);
		}
		if (!orderFragment.isAdded()) {
			ft.add(R.id.fragment_container, orderFragment);
			fragments.add(orderFragment);
		}
		if (!mineFragment.isAdded()) {
			ft.add(R.id.fragment_container, mineFragment);
			fragments.add(mineFragment);
		}
		// 投诉页排在四个标签之后（下标 4），由我的页面和超时索赔打开
		if (!complaintsFragment.isAdded()) {
			ft.add(R.id.fragment_container, complaintsFragment);
			fragments.add(complaintsFragment);
		}
		// Only home starts visible, matching currentTabIndex 0.
		ft.show(homeFragment).hide(orderFragment).hide(collectionFragment).hide(mineFragment).hide(complaintsFragment);
		ft.commit();
	}

	@Override protected int getLayout() { return R.layout.activity_main; }

	@OnClick({R.id.rbt_home, R.id.rbt_complaints, R.id.rbt_order, R.id.rbt_mine}) public void onViewClicked(View view) {
		switch (view.getId()) {

			case R.id.rbt_complaints:
				// The complaints button selects index 1, the collection fragment, and asks it to
				// reload.
				if (isLogin()) {
					index = 1;
					ImmersionBarUtil.setBarColor(getActivity(), R.color.white);
					collectionFragment.loadData();
				} else {
					// A guest is sent to login and the home button rechecked; index keeps its old
					// value, so the visible fragment does not change.
					rbtHome.setChecked(true);
					SkipUtil.getInstance(getContext()).startNewActivity(LoginActivity.class);
				}

				break;
			case R.id.rbt_home:
				index = 0;
				ImmersionBarUtil.setBarColor(getActivity(), R.color.white);
				break;
			case R.id.rbt_mine:
				if (isLogin()) {
					index = 3;
					ImmersionBarUtil.setBarColor(getActivity(), R.color.theme_color);
				} else {
					rbtHome.setChecked(true);
					SkipUtil.getInstance(getContext()).startNewActivity(LoginActivity.class);
				}
				break;
			case R.id.rbt_order:
				if (isLogin()) {
					index = 2;
					ImmersionBarUtil.setBarColor(getActivity(), R.color.white);
					orderFragment.loadData();
				} else {
					rbtHome.setChecked(true);
					SkipUtil.getInstance(getContext()).startNewActivity(LoginActivity.class);
				}
				break;
		}
		// Example: going from home (0) to order (2) hides fragment 0 and shows fragment 2; tapping
		// the current tab again commits nothing.
		if (currentTabIndex != index) {
			FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
			trx.hide(fragments.get(currentTabIndex));
			if (!fragments.get(index).isAdded()) {
				trx.add(R.id.fragment_container, fragments.get(index));
			}
			trx.show(fragments.get(index)).hide(fragments.get(currentTabIndex)).commit();
		}
		currentTabIndex = index;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long endTime = System.currentTimeMillis();
			// Two presses under 2000 ms apart exit: a press at 10,000 ms shows the hint and stores
			// that time, and a press at 11,500 ms gives 1,500 and calls exitApp. Returning true
			// keeps the default back handling from closing the activity.
			if (endTime - startTime >= 2000) {
				showInfo("再按一次退出应用");
				startTime = endTime;
			} else {
				MyActivityGroup.exitApp();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 切换到投诉页并把超时订单交给投诉页处理
	 */
	public void outTimeClaim(OrderBean ob) {
		if(ob == null){
			return;
		}
		// Posted to the current thread's looper, so the tab switch and the hand-off run after the
		// current callback, such as onNewIntent, returns.
		new Handler().post(() -> {
			showComplaints();
			complaintsFragment.outTimeClaim(ob);
		});
	}

	/**
	 * 显示投诉页
	 */
	public void showComplaints() {
		index = 4;
		// Hides whichever tab is current and shows complaints; setting currentTabIndex to 4 makes
		// the next tab click hide the complaints fragment.
		getSupportFragmentManager().beginTransaction().hide(fragments.get(currentTabIndex)).show(complaintsFragment).commit();
		currentTabIndex = index;
	}

	/**
	 * 返回首页
	 */
	public void backHome() {
		MyActivityGroup.addActivity(this);
		new Handler().post(() -> {
			// setChecked does not fire the click listener, so onViewClicked is called directly to
			// switch the fragment.
			rbtHome.setChecked(true);
			onViewClicked(rbtHome);
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(EventBusUtil.Message message) {
		// Only type 10005 is handled; other message types are ignored.
		switch (message.getType()) {
			case 10005: backHome();
				break;
		}
	}


	@Override
	public void dataBack(Object obj, int requestType) {
		super.dataBack(obj, requestType);
		switch (requestType) {
			case 1:
				Version version = MyGsonUtil.getBeanByJson(obj, Version.class);
				// The dialog appears only when the server's version code is higher than the
				// installed one; an equal or lower code does nothing.
				if (version.getVersion_code() > Tools.getCurrentVersionCode()) {
					VersionUpDataDialog versionUpDataDialog = new VersionUpDataDialog(getContext());
					versionUpDataDialog.initData(version);
					versionUpDataDialog.setDialogClickListener(this);
					versionUpDataDialog.show();
				}
				break;
			case 2:
				List<ConfigBean> data = MyGsonUtil.getBeanListByJson(obj,new TypeToken<List<ConfigBean>>(){});
				// A null list leaves the saved config as it was.
				if(data == null){
					return;
				}
				PreferencesHelper.getInstance().saveConfigList(data);
				break;
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void startUpDate(Version version) {
		// Called from the update dialog; the version's URI is handed to InstallUtils.updateApk.
		InstallUtils.updateApk(getActivity(), version.getUri());
	}
}
