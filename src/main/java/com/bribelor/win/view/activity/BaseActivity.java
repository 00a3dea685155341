/*
 * Abstract base activity that builds each screen from a shared title bar plus the subclass's own
 * layout. onCreate sets activity_base, then init inflates getLayout() into content_layout, binds
 * views with ButterKnife and calls initView, initData and initListener in that order. The class
 * implements the network, dialog, picker, refresh, text-watcher and tab callback interfaces with
 * mostly empty bodies, so subclasses override only what they need and pass themselves as the
 * listener. Title bar helpers switch the back image, left text, right text and right image between
 * visible, invisible and gone. Login, user and area data come from PreferencesHelper, and refresh
 * events go out through EventBusUtil.
 */
package com.bribelor.win.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AccountInfo;
import com.bribelor.win.mode.bean.AreaBean;
import com.bribelor.win.mode.bean.UserInfo;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.DialogUtil;
import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.ImmersionBarUtil;
import com.bribelor.win.mode.utils.MyActivityGroup;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.myInterface.DataCallBack;
import com.bribelor.win.presenter.myInterface.InitInter;
import com.bribelor.win.presenter.myInterface.PickerBack;
import com.bribelor.win.presenter.myInterface.RefreshInter;
import com.bribelor.win.view.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseActivity extends AppCompatActivity
		implements View.OnClickListener,
		DataCallBack,
		InitInter,
		RefreshInter,
		CommonDialog.DialogClickListener,
		PickerBack,
		TextWatcher,
		TabLayout.OnTabSelectedListener {

	/**
	 * Title bar views are looked up in initTitleBar and stay null until init runs.
	 */
	private RelativeLayout title_bar;
	private LinearLayout contentLayout;

	private ImageView imgBack, imgRight;
	private TextView tvLeft, tvTitle, tvRight;

	/**
	 * activity, context, callBack and clickListener all point at this instance once init has run.
	 */
	private Activity activity;
	private Context context;
	private DataCallBack callBack;
	private View.OnClickListener clickListener;

	/**
	 * When true, finishBack dismisses the shared DialogUtil dialog; subclasses change it through
	 * setDisDialog.
	 */
	private boolean disMiss = true;

	/**
	 * True makes the back image finish directly; false routes it to dealDataThenFinishActivity
	 * instead.
	 */
	public boolean isFinish = true;   //是否要finish

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		// init must run after setContentView because it finds content_layout and the title bar
		// views inside activity_base.
		init();
	}

	/**
	 * Layout resource that init inflates into content_layout with match_parent on both sides.
	 */
	protected abstract int getLayout();

	public void init() {
		context = this;
		activity = this;
		callBack = this;
		clickListener = this;

		// Registers this activity in MyActivityGroup.
		MyActivityGroup.addActivity(this);
		contentLayout = findViewById(R.id.content_layout);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		//初始化顶部标题栏
		initTitleBar();
		//初始化内容视图
		contentLayout.addView(LayoutInflater.from(BaseActivity.this).inflate(getLayout(), null), layoutParams);
		//butterknife绑定
		ButterKnife.bind(this);

		// ButterKnife binding happens before these calls, so bound fields are ready in initView;
		// the order also lets initListener use objects created in initData.
		initView();
		initData();
		initListener();

	}

	//初始化通用title
	public void initTitleBar() {

		title_bar = findViewById(R.id.title_bar);
		imgBack = findViewById(R.id.img_back);
		tvLeft = findViewById(R.id.tv_left);
		tvTitle = findViewById(R.id.tv_title);
		imgRight = findViewById(R.id.img_right);
		tvRight = findViewById(R.id.tv_right);

		// All four title bar views report to this activity's onClick; subclasses that override
		// onClick must call super to keep back handling.
		imgBack.setOnClickListener(this);//返回键点击事件
		imgRight.setOnClickListener(this);
		tvRight.setOnClickListener(this);
		tvLeft.setOnClickListener(this);

	}

	@Override
	public void initListener() {

	}

	@Override
	public void setTitle(int titleResId) {
		// Unlike setTitle(String), this only changes the text and leaves visibility alone.
		tvTitle.setText(getString(titleResId));
	}

	/**
	 * 显示titlebar
	 * 显示返回键
	 * 隐藏title右边的文字
	 *
	 * @param titleStr
	 */
	public void setTitle(String titleStr) {
		showTitleBar();
		hideImageRight();
		// Hides the right text, so a screen wanting a right button must call showTitleRightBt
		// after setTitle.
		tvRight.setVisibility(View.INVISIBLE);
		tvTitle.setText(titleStr);
		imgBack.setVisibility(View.VISIBLE);
	}

	public void setWhiteBarTitle(String title) {
		showTitleBar();
		hideImageRight();
		// The color resources are resolved through getResources, so the argument to
		// setTopBarBgColor below is likewise a resource id.
		title_bar.setBackgroundColor(getResources().getColor(R.color.white));
		tvTitle.setTextColor(getResources().getColor(R.color.text_color_deep_black));
		tvTitle.setText(title);
	}

	public void setWhiteBarTitle(int id) {
		showTitleBar();
		hideImageRight();
		title_bar.setBackgroundColor(getResources().getColor(R.color.white));
		tvTitle.setTextColor(getResources().getColor(R.color.text_color_deep_black));
		tvTitle.setText(getString(id));
	}

	/**
	 * 显示titlebar
	 * 隐藏返回键
	 * 隐藏title右边的文字
	 */
	public void setTitleNotBack(String titleStr) {
		showTitleBar();
		hideImageRight();
		tvRight.setVisibility(View.INVISIBLE);
		tvTitle.setText(titleStr);
		// INVISIBLE, not GONE, keeps the back image's space in the layout.
		imgBack.setVisibility(View.INVISIBLE);
	}

	/**
	 * 显示顶部标题栏
	 */
	public void showTitleBar() {
		title_bar.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏顶部标题栏
	 */
	public void hideTitleBar() {
		title_bar.setVisibility(View.GONE);
	}

	/**
	 * 左上角显示文字
	 *
	 * @param title
	 */
	public void showLeftText(String title) {
		imgBack.setVisibility(View.GONE);
		tvLeft.setVisibility(View.VISIBLE);
		tvLeft.setText(title);
		// Resets the left text listener to this activity, replacing any listener set by the
		// two-argument overload.
		tvLeft.setOnClickListener(this);
	}

	public void showLeftText(String title, View.OnClickListener clickListener) {
		imgBack.setVisibility(View.GONE);
		tvLeft.setVisibility(View.VISIBLE);
		tvLeft.setText(title);
		tvLeft.setOnClickListener(clickListener);
	}

	/**
	 * 隐藏imgBack
	 */
	public void hideImageBack() {
		imgBack.setVisibility(View.INVISIBLE);
	}

	/**
	 * 隐藏右边的文字
	 */
	public void hideTitleRight() {
		tvRight.setVisibility(View.INVISIBLE);
	}

	/**
	 * 隐藏右边的图片
	 */
	public void hideImageRight() {
		imgRight.setVisibility(View.GONE);
	}

	/**
	 * 在顶部标题栏右边显示一个文字按钮
	 *
	 * @param resId
	 */
	public void showTitleRightBt(int resId) {
		// This overload leaves imgRight and the click listener unchanged, so clicks still go to
		// whatever listener tvRight already has.
		tvRight.setText(getString(resId));
		tvRight.setVisibility(View.VISIBLE);
	}

	/**
	 * 在顶部标题栏右边显示一个文字按钮
	 *
	 * @param str
	 * @param listener
	 */
	public void showTitleRightBt(String str, View.OnClickListener listener) {
		tvRight.setText(str);
		tvRight.setVisibility(View.VISIBLE);
		imgRight.setVisibility(View.GONE);
		// Replaces tvRight's listener, so clicks no longer reach this base class's onClick unless
		// the given listener is this activity.
		tvRight.setOnClickListener(listener);
	}

	/**
	 * 显示titleBar右边图片
	 *
	 * @param drawableId
	 * @param listener
	 */
	public void showImageRight(int drawableId, View.OnClickListener listener) {
		tvRight.setVisibility(View.GONE);
		imgRight.setImageDrawable(getContext().getResources().getDrawable(drawableId));
		imgRight.setVisibility(View.VISIBLE);
		imgRight.setOnClickListener(listener);
	}

	public void showImageRight(int drawableId) {
		tvRight.setVisibility(View.GONE);
		imgRight.setImageDrawable(getContext().getResources().getDrawable(drawableId));
		imgRight.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置标题栏背景颜色
	 *
	 * @param color
	 */
	public void setTopBarBgColor(int color) {
		// color is a resource id that gets resolved here, not a packed color value.
		title_bar.setBackgroundColor(getActivity().getResources().getColor(color));
	}

	public void onClick(View v) {
		int id = v.getId();
		// Only the back image is handled here; clicks on tv_right, img_right and tv_left arrive
		// but do nothing unless a subclass handles them.
		if (id == R.id.img_back) {
			if (isFinish)
				finish();
			else
				dealDataThenFinishActivity();
			// The keyboard is closed after the finish or deferred-finish call, whichever branch
			// ran.
			BoardUtil.closeBoardInActivity(this);
		}
	}

	@Override
	public void dataBack(Object object, int order) {

	}

	@Override
	public void failBack(Object data, int order) {

	}

	@Override
	public void errorBack(String msg) {
		// A network error only dismisses the shared progress dialog; no message is shown here.
		DialogUtil.getInstance().disMissDialog();

	}

	@Override
	public void dialogSure() {

	}

	@Override
	public void dialogSure(int order) {

	}

	@Override
	public void dialogCancel() {

	}

	@Override
	public void dialogSure(Object data) {

	}

	@Override
	public void dialogSure(Object data, int order) {

	}

	@Override
	public void exitLogin() {
		MyActivityGroup.loginOutTime(getActivity());
	}

	@Override
	public void finishBack() {
		// setDisDialog(false) keeps the dialog showing after a request finishes.
		if (disMiss)
			DialogUtil.getInstance().disMissDialog();
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void setOnRefreshListener(SmartRefreshLayout refreshLayout) {
		if (refreshLayout == null) {
			return;
		}
		//关闭滑到底部时自动加载更多
		refreshLayout.setEnableAutoLoadMore(false);
		// The lambdas call the overridable onRefresh and onLoadMore, so subclasses override those
		// methods instead of registering listeners.
		refreshLayout.setOnRefreshListener((v) -> BaseActivity.this.onRefresh());
		refreshLayout.setOnLoadMoreListener((v) -> BaseActivity.this.onLoadMore());
	}

	@Override
	public void setRefreshComplete(SmartRefreshLayout refreshLayout) {
		if (refreshLayout == null)
			return;
		// Ends both states, since the caller does not say which one was running.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}

	public Activity getActivity() {
		return activity;
	}

	public Context getContext() {
		return context;
	}

	public DataCallBack getCallBack() {
		return callBack;
	}

	public void showInfo(String text) {
		Tools.ShowInfo(text);
	}

	/**
	 * Empty by default, so with isFinish set to false and no override, the back image does nothing
	 * except close the keyboard.
	 */
	public void dealDataThenFinishActivity() {

	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void optionsBack(String content, int position) {

	}

	@Override
	public void optionsBack(String content, int position1, int position2) {

	}

	@Override
	public void optionsTimeBack(long time) {

	}

	@Override
	public void optionsTimeBack(long time, int viewId) {

	}

	@Override
	public void optionCancel(int viewId) {

	}

	public void setTabLayoutMargin(TabLayout tabLayout, int leftDX, int rightDX) {
		if (tabLayout == null) {
			return;
		}
		// Posting delays setIndicator until the TabLayout processes its queued work, after the
		// current pass.
		tabLayout.post(() -> Tools.setIndicator(tabLayout, leftDX, rightDX));
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	public void setFitsSystemWindows(boolean fitsSystemWindows) {
		contentLayout.setFitsSystemWindows(fitsSystemWindows);
	}

	public AccountInfo getAccountInfo() {
		return PreferencesHelper.getInstance().getAccountInfo();
	}

	public boolean isLogin() {
		// Being logged in means only that a stored AccountInfo exists.
		return getAccountInfo() != null;
	}

	public UserInfo getUserInfo() {
		return PreferencesHelper.getInstance().getUserInfo();
	}

	public AreaBean getAreaBean() {
		return PreferencesHelper.getInstance().getAreaBean();
	}

	public void setDisDialog(boolean disMiss) {
		this.disMiss = disMiss;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public void refreshData() {
		EventBusUtil<Boolean> busUtil = new EventBusUtil<>();
		// Posts event code 1000 with value true; refreshDataByType lets the caller pick the code
		// instead.
		busUtil.post(1000, true);
	}

	public void refreshDataByType(int type) {
		EventBusUtil<Boolean> busUtil = new EventBusUtil<>();
		busUtil.post(type, true);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses any showing dialog whenever the activity leaves the foreground.
		DialogUtil.getInstance().disMissDialog();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Replaces the support library's saved fragment state with null, so fragments are not
		// restored automatically when the activity is recreated.
		outState.putParcelable("android:support:fragments", null);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ImmersionBarUtil state for this activity after the framework's own
		// teardown.
		ImmersionBarUtil.destroy(this);
	}
}
