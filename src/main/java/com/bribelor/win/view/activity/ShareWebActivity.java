/*
 * Prepares a WebView through Tools.initWebView and loads the link of the banner passed in the
 * intent, under the title "详情".
 */
package com.bribelor.win.view.activity;

import android.webkit.WebView;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.BannerBean;
import com.bribelor.win.mode.utils.Tools;

/**
 * 轮播图链接页：data_key1 的 BannerBean 的 ad_link 在 WebView 中打开
 */
public class ShareWebActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_share_web;
    }

    @Override
    public void initView() {
        setTitle("详情");
    }

    @Override
    public void initData() {
        BannerBean bannerBean = (BannerBean) getIntent().getSerializableExtra("data_key1");
        WebView webView = findViewById(R.id.web_view);
        Tools.initWebView(webView, this);
        // The banner extra must be present, or this line throws NullPointerException.
        webView.loadUrl(bannerBean.getAd_link());
    }
}
