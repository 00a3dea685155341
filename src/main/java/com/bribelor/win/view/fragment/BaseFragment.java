/*
 * Common base for the app's fragments. onCreateView inflates the subclass's layout, binds its
 * views, then runs initView, initData and initListener in that order, so data setup can rely on
 * bound views. It also implements the network, dialog, picker, refresh and text-watching callback
 * interfaces with empty bodies, so subclasses override only what they need, and it passes itself
 * as the callback for requests. Shared helpers read the stored user, area and account from
 * preferences.
 */
package com.bribelor.win.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AreaBean;
import com.bribelor.win.mode.bean.UserInfo;
import com.bribelor.win.mode.utils.DialogUtil;
import com.bribelor.win.mode.utils.MyActivityGroup;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.myInterface.DataCallBack;
import com.bribelor.win.presenter.myInterface.InitInter;
import com.bribelor.win.presenter.myInterface.PickerBack;
import com.bribelor.win.presenter.myInterface.RefreshInter;
import com.bribelor.win.view.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Objects;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, TextWatcher, DataCallBack, InitInter, RefreshInter,
        CommonDialog.DialogClickListener, PickerBack {

    private Unbinder unbinder;
    /**
     * Set to this in onCreateView and returned by getCallBack, so it is null before the view is
     * created.
     */
    private DataCallBack callBack;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        // Inflating with attachToRoot false leaves attaching the view to the fragment manager, as
        // onCreateView requires.
        rootView = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        callBack = this;
        // Any exception thrown by the three setup steps is swallowed and shown as a generic error
        // toast, and the view is still returned. A step that throws skips the steps after it.
        try {
            initView();
            initData();
            initListener();
        } catch (Exception e) {
            Tools.ShowInfo(R.string.apk_error);
        }
        return rootView;
    }


    protected abstract int getLayout();


    @Override
    public void onClick(View v) {
    }


    @Override
    public void exitLogin() {
        MyActivityGroup.loginOutTime(getActivity());
    }

    @Override
    public void finishBack() {
        DialogUtil.getInstance().disMissDialog();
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
    public DataCallBack getCallBack() {
        return callBack;
    }


    @Override
    public void setOnRefreshListener(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // Load-more fires only when the user pulls, not automatically on reaching the end.
        refreshLayout.setEnableAutoLoadMore(false);
        // Both gestures forward to the overridable onRefresh and onLoadMore hooks below.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefresh());
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> onLoadMore());
    }

    @Override
    public void setRefreshComplete(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // Ends both indicators at once, so callers need not track which gesture started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public Activity getMActivity() {
        // Fails with a NullPointerException when the fragment is not attached, rather than
        // returning null.
        return Objects.requireNonNull(getActivity());
    }

    public Context getMContext() {
        return Objects.requireNonNull(getContext());
    }

    public void setTabLayoutMargin(TabLayout tabLayout, int left, int right) {
        if (tabLayout == null) {
            return;
        }
        // Posting runs the indicator adjustment on a later turn of the UI thread rather than
        // immediately.
        tabLayout.post(() -> Tools.setIndicator(tabLayout, left, right));

    }


    protected void showInfo(String info) {
        Tools.ShowInfo(info);
    }

    @Override
    public void dataBack(Object response, int requestCode) {

    }

    @Override
    public void failBack(Object response, int requestCode) {

    }

    @Override
    public void errorBack(String errorInfo) {

    }


    public UserInfo getUserInfo() {
        return PreferencesHelper.getInstance().getUserInfo();
    }


    public AreaBean getAreaBean() {
        return PreferencesHelper.getInstance().getAreaBean();
    }

    public boolean isLogin() {
        // Logged in means an account record is stored; the user info itself is not checked.
        return PreferencesHelper.getInstance().getAccountInfo() != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws if called twice, and unbinder is set only once the view has been inflated.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void dialogSure() {

    }

    @Override
    public void dialogCancel() {

    }

    @Override
    public void dialogSure(int requestCode) {

    }

    @Override
    public void dialogSure(Object response) {

    }

    @Override
    public void dialogSure(Object response, int requestCode) {

    }

    @Override
    public void optionsTimeBack(long time) {
    }

    @Override
    public void optionsTimeBack(long time, int requestCode) {
    }

    @Override
    public void optionsBack(String tag, int positive) {
    }

    @Override
    public void optionsBack(String tag, int positive, int requestCode) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void optionCancel(int requestCode) {

    }
}
