/*
 * Shows a screen with its title bar hidden and, as soon as the view is set up, passes the download
 * URL from the launching intent's data_key1 extra to InstallUtils.updateApk.
 */
package com.bribelor.win.swit;

import com.bribelor.win.R;
import com.bribelor.win.mode.downapk.InstallUtils;
import com.bribelor.win.view.activity.BaseActivity;

/**
 * 下载apk
 */
public class DownApkActivity extends BaseActivity {


    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        hideTitleBar();
        String downApkUrl = getIntent().getStringExtra("data_key1");
        InstallUtils.updateApk(getActivity(), downApkUrl);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_down_apk;
    }

}
