/*
 * Shows the user's name or phone, balance and points, and opens the account screens. onViewCreated
 * finds the views, wires seven entries to onClick and shows the saved user info at once. Whenever
 * the page becomes visible, through onResume or onHiddenChanged, loadUserInfo sends request 1, and
 * dataBack saves the parsed answer and redraws the three texts.
 */
package com.bribelor.win.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.UserInfo;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.activity.AddressManagerActivity;
import com.bribelor.win.view.activity.MainActivity;
import com.bribelor.win.view.activity.MyBalanceActivity;
import com.bribelor.win.view.activity.MyComplaintsActivity;
import com.bribelor.win.view.activity.MyCouponsActivity;
import com.bribelor.win.view.activity.SellerEnterActivity;

/**
 * 我的：用户信息（名称或手机号、余额、积分）和各个入口，每次显示时重新获取用户信息
 */
@SuppressLint("SetTextI18n")
public class MineFragment extends BaseFragment {

    /**
     * Filled in onViewCreated; showUserInfo writes all three, so it must not run before the view
     * exists.
     */
    private TextView tvName;
    private TextView tvBalance;
    private TextView tvPoints;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * initView runs before the root view is returned, so the views are looked up here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvName = view.findViewById(R.id.tv_name);
        tvBalance = view.findViewById(R.id.tv_balance);
        tvPoints = view.findViewById(R.id.tv_points);
        // These ids and the cases in onClick go together: an entry added to one needs the other to
        // react.
        int[] ids = {R.id.tv_my_address, R.id.tv_balance_log, R.id.tv_my_coupons, R.id.tv_complain,
                R.id.tv_my_complaints, R.id.tv_seller_enter, R.id.tv_login_out};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Shows the saved values at once; the fresh request only goes out later, in onResume or
        // onHiddenChanged.
        showUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not resume it, so a tab switch back to this page
        // refreshes here.
        if (!hidden) {
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment sits hidden behind another tab; the check keeps a
        // hidden page from sending the request.
        if (!isHidden()) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        // Without a saved account HttpClient sends nothing and no callback comes.
        HttpClient.getInstance(getContext()).getUserInfo(this, 1);
    }

    private void showUserInfo() {
        UserInfo userInfo = getUserInfo();
        // An empty nickname falls back to the mobile number: nickname "" with mobile 13900000901
        // shows 13900000901.
        tvName.setText(TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getMobile() : userInfo.getNickname());
        // With a balance of 12.5 this reads 余额：12.5元; the value is printed just as getMoeny gives
        // it.
        tvBalance.setText("余额：" + userInfo.getMoeny() + "元");
        tvPoints.setText("积分：" + userInfo.getPoints());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_address:
                // No data_key1: AddressManagerActivity opens in manage mode.
                SkipUtil.getInstance(getContext()).startNewActivity(AddressManagerActivity.class);
                break;
            case R.id.tv_balance_log:
                SkipUtil.getInstance(getContext()).startNewActivity(MyBalanceActivity.class);
                break;
            case R.id.tv_my_coupons:
                SkipUtil.getInstance(getContext()).startNewActivity(MyCouponsActivity.class);
                break;
            // The complaint entry casts the host activity, so it works only while the fragment
            // sits in MainActivity.
            case R.id.tv_complain:
                ((MainActivity) getMActivity()).showComplaints();
                break;
            case R.id.tv_my_complaints:
                SkipUtil.getInstance(getContext()).startNewActivity(MyComplaintsActivity.class);
                break;
            case R.id.tv_seller_enter:
                SkipUtil.getInstance(getContext()).startNewActivity(SellerEnterActivity.class);
                break;
            case R.id.tv_login_out:
                // The saved data is cleared before backHome runs, so anything backHome reads
                // already sees the logged-out state.
                PreferencesHelper.getInstance().loginOutClearData();
                ((MainActivity) getMActivity()).backHome();
                break;
        }
    }

    @Override
    public void dataBack(Object response, int requestCode) {
        super.dataBack(response, requestCode);
        // 1 is the code loadUserInfo sends, so only the user-info answer is handled here.
        if (requestCode == 1) {
            UserInfo userInfo = MyGsonUtil.getBeanByJson(response, UserInfo.class);
            // An answer that does not parse leaves the saved info and the texts as they were.
            if (userInfo == null) {
                return;
            }
            // Saved first; showUserInfo then reads the info through getUserInfo rather than using
            // this object.
            PreferencesHelper.getInstance().saveUserInfo(userInfo);
            showUserInfo();
        }
    }
}
