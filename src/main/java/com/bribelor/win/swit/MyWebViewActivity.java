/*
 * Shows a page in a WebView with a bottom bar of navigation buttons. It hides the title bar,
 * prepares the WebView through Tools.initWebView, then loads the URL passed in the intent. That
 * start URL is kept so the home button can load it again. The back and forward buttons move only
 * when the WebView's history allows it.
 */
package com.bribelor.win.swit;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.activity.BaseActivity;

/**
 * 浏览器：打开 data_key1 的地址，底部按钮为首页、后退、前进、刷新、清除缓存
 */
public class MyWebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set once in initData and loaded again on every home tap, so home always returns to the first
     * page given, not to the current one.
     */
    private String startUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_web_view;
    }

    @Override
    public void initView() {
        hideTitleBar();
        Tools.initWebView(webView, this);
    }

    @Override
    public void initData() {
        startUrl = getIntent().getStringExtra("data_key1");
        webView.loadUrl(startUrl);
    }

    @OnClick({R.id.rbt_home, R.id.rbt_back, R.id.rbt_go, R.id.rbt_refresh, R.id.rbt_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_home:
                webView.loadUrl(startUrl);
                break;
            case R.id.rbt_back:
                // On the first page canGoBack is false, so a tap does nothing and the activity
                // stays open.
                if (webView.canGoBack())
                    webView.goBack();
                break;
            case R.id.rbt_go:
                if (webView.canGoForward())
                    webView.goForward();
                break;
            case R.id.rbt_refresh:
                webView.reload();
                break;
            case R.id.rbt_clear:
                // The true argument also deletes the cached files on disk, but the page already
                // shown stays on screen until the next load.
                webView.clearCache(true);
                break;
        }
    }
}
