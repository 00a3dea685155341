/*
 * Phone-and-code login screen. A send-code tap checks the number and issues request 2; only its
 * success starts the countdown on the button. A login tap issues request 1, whose account result
 * is stored before user info is fetched as request 3. Request 3 saves the user, carries the guest
 * cart over, clears the other activities and opens MainActivity. A launch carrying the logout
 * extra makes the back button reopen MainActivity instead of only closing.
 */
package com.bribelor.win.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AccountInfo;
import com.bribelor.win.mode.bean.UserInfo;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.ImmersionBarUtil;
import com.bribelor.win.mode.utils.MyActivityGroup;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.RegExpUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;

public class LoginActivity extends BaseActivity {
	/**
	 * Value of the data_key1 extra that loginOutDeal compares against to switch the back button to
	 * reopening MainActivity.
	 */
	public static final String LOGIN_OUT_KEY = "login_out_time";

	@BindView(R.id.edit_phone)
	EditText editPhone;
	@BindView(R.id.edit_code)
	EditText editCode;
	@BindView(R.id.tv_send_code)
	TextView tvSendCode;
	private CountDownTimer countTimer;
	private boolean isFinishNow = true;    //为 false 时返回前先打开 main activity

	@Override
	public void initView() {
		hideTitleBar();
		setFitsSystemWindows(false);
		ImmersionBarUtil.keyboardEnable(getActivity(), true);
		// The timer drives the countdown on the send-code button. It is started only after the
		// server confirms the code was sent, and cancelled when this screen is destroyed.
		countTimer = Tools.getTimeCount(tvSendCode);
	}


	@Override
	public void initData() {
		initValue();
		// The saved number is prefilled first; the launch intent is then checked for the logout
		// extra.
		loginOutDeal(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loginOutDeal(intent);
	}

	/*
	退出登录
	 */
	private void loginOutDeal(Intent intent) {
		// A missing or empty extra leaves isFinishNow as it is. Once set false it is never set
		// back to true, so a later intent without the extra keeps the reopen-main behaviour.
		String from = intent.getStringExtra("data_key1");
		if (TextUtils.isEmpty(from)) {
			return;
		}
		if (from.equals(LOGIN_OUT_KEY)) {
			isFinishNow = false;
		}

	}

	@OnClick({R.id.tv_login, R.id.tv_send_code, R.id.login_back})
	public void onViewClicked(View view) {
		Tools.openShowInfo();
		BoardUtil.closeBoardInActivity(getActivity());
		String phone;
		String code;
		switch (view.getId()) {
			case R.id.login_back:
				if (!isFinishNow) {
					SkipUtil.getInstance(getContext()).startNewActivity(MainActivity.class);
				}
				finish();
				break;
			case R.id.tv_send_code:
				phone = MyTextUtil.getValueByEditText(editPhone);
				// Sending needs a number that is non-empty and passes RegExpUtil.isPhone; the
				// login branch below only checks that both fields are non-empty.
				if (TextUtils.isEmpty(phone) || !RegExpUtil.isPhone(phone)) {
					showInfo(getString(R.string.please_input_zq_number));
					return;
				}
				// The last argument is the request type, so a successful send arrives in dataBack
				// case 2.
				HttpClient.getInstance(getContext()).sendVerifyCode(phone, 2, this, 2);
				break;
			case R.id.tv_login:
				phone = MyTextUtil.getValueByEditText(editPhone);
				code = MyTextUtil.getValueByEditText(editCode);
				if (TextUtils.isEmpty(phone)) {
					showInfo(getString(R.string.please_input_zq_number));
					return;
				}
				if (TextUtils.isEmpty(code)) {
					showInfo(getString(R.string.please_input_password));
					return;
				}
				// A successful reply arrives as request type 1 in dataBack; a failure goes to
				// failBack, which shows the server's message.
				HttpClient.getInstance(getContext()).loginByCode(phone, code, this, 1);
				break;
		}
	}

	@Override
	public void dataBack(Object obj, int requestType) {
		super.dataBack(obj, requestType);
		switch (requestType) {
			case 1:
				// The account is saved and the phone number is remembered for prefilling next
				// time.
				AccountInfo accountInfo = MyGsonUtil.getBeanByJson(obj, AccountInfo.class);
				PreferencesHelper.getInstance().saveAccountInfo(accountInfo);
				PreferencesHelper.getInstance().put("username_key", MyTextUtil.getValueByEditText(editPhone));
				// 登录后取用户信息（request 3），购物车随用户保存
				HttpClient.getInstance(getContext()).getUserInfo(this, 3);
				break;
			case 3:
				PreferencesHelper.getInstance().saveUserInfo(MyGsonUtil.getBeanByJson(obj, UserInfo.class));
				PreferencesHelper.getInstance().saveNoLoginShopCarDataToLogin();
				// Every other activity is finished before MainActivity starts. This screen is removed from the group first, so finishAllActivity does not also
				// finish it. Finishing is left to finish() after the new activity starts.
				MyActivityGroup.removeActivity(this);
				MyActivityGroup.finishAllActivity();
				SkipUtil.getInstance(getContext()).startNewActivity(MainActivity.class);
				finish();
				break;
			case 2:
				showInfo("发送成功，请注意查收");
				// The countdown starts only here, after a confirmed send, so a failed request
				// leaves the button untouched.
				countTimer.start();
				break;
		}
	}

	@Override
	public void failBack(Object data, int order) {
		super.failBack(data, order);
		// 服务器的提示，如验证码错误
		showInfo(MyGsonUtil.getBeanByJson(data, String.class));
	}

	private void initValue() {
		// Prefills with the number that dataBack stored under username_key on the last successful
		// login.
		String username = PreferencesHelper.getInstance().getString("username_key");
		editPhone.setText(username);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling keeps the timer from updating the button after the screen is gone.
		countTimer.cancel();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_login;
	}
}
