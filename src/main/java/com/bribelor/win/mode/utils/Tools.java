/*
 * Shared helpers for screens: toasts behind a global on/off switch, login check, empty or content
 * layouts, number formatting, a 60-second countdown for code buttons, tab spacing, config lookup,
 * version code, web view setup, sharing, calling and the clipboard. The toast switch is the only
 * shared state; MyActivityGroup turns it off through the package-private closeShowInfo, and
 * openShowInfo turns it back on. Toasts use the application context, so they do not depend on a
 * live activity.
 */
package com.bribelor.win.mode.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribelor.win.MyApplication;
import com.bribelor.win.mode.bean.ConfigBean;
import com.bribelor.win.mode.bean.ShareInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Locale;

import ezy.ui.layout.LoadingLayout;

/**
 * 通用工具类
 */
public class Tools {
    /** 是否显示提示，登录失效后关闭，到登录页或首页时打开 */
    private static boolean showInfo = true;

    public static void ShowInfo(String text) {
        // When the switch is off the message is dropped, not queued.
        if (showInfo) {
            Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void ShowInfo(int resId) {
        ShowInfo(MyApplication.getContext().getString(resId));
    }

    public static void openShowInfo() {
        showInfo = true;
    }

    /**
     * Package-private, so only classes in this utils package can mute toasts.
     */
    static void closeShowInfo() {
        showInfo = false;
    }

    public static boolean isLogin() {
        return PreferencesHelper.getInstance().isLogin();
    }

    /** 有数据显示内容，否则显示空布局 */
    public static void showLoading(LoadingLayout loading, boolean hasData) {
        if (hasData) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    /** 保留两位小数，如 "12.50" */
    public static String transDoubleTo2F(double value) {
        // Locale.US keeps "." as the decimal separator whatever the device language, e.g. 12.5
        // gives "12.50".
        return String.format(Locale.US, "%.2f", value);
    }

    /** 保留一位小数 */
    public static String transDoubleTo1F(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /** 验证码倒计时60秒，结束后恢复原文字 */
    public static CountDownTimer getTimeCount(final TextView textView) {
        // The original label is captured now, so onFinish can restore it after the ticks have
        // replaced it.
        final CharSequence text = textView.getText();
        // The timer is returned unstarted; callers must call start and should cancel it when the
        // view goes away.
        return new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button unclickable for the whole countdown.
                textView.setEnabled(false);
                textView.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(text);
            }
        };
    }

    /** 设置TabLayout每个tab的左右间距(dp) */
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // Relies on the TabLayout's first child being the LinearLayout that holds the tab views; a
        // different internal layout would make this cast fail.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        int left = DensityUtil.dp2px(tabLayout.getContext(), leftDip);
        int right = DensityUtil.dp2px(tabLayout.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the tabs share the strip's width equally before the
            // margins are applied.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    /** 订单自动取消时间配置(分钟)，没有时返回null */
    public static ConfigBean getAutoCancelTime() {
        List<ConfigBean> configList = PreferencesHelper.getInstance().getConfigList();
        if (configList == null) {
            return null;
        }
        for (ConfigBean bean : configList) {
            // Returns the first entry named "auto_cancel_time"; later entries with the same name
            // are ignored.
            if ("auto_cancel_time".equals(bean.getName())) {
                return bean;
            }
        }
        return null;
    }

    public static int getCurrentVersionCode() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the package info cannot be found.
            return 0;
        }
    }

    /** 用逗号连接 */
    public static String getStringWithComma(List<String> list) {
        return TextUtils.join(",", list);
    }

    /** 微信接口，appId随每次支付请求发送 */
    public static IWXAPI getWXAPI(Context context) {
        // Created with a null app id, per the comment above.
        return WXAPIFactory.createWXAPI(context, null);
    }

    public static void initWebView(WebView webView, Activity activity) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled, and the wide viewport with overview mode scales
        // pages to fit the view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside the web view instead of the browser.
        webView.setWebViewClient(new WebViewClient());
    }

    /** 分享链接 */
    public static void showShare(Activity activity, ShareInfo shareInfo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Only the link text is shared, through the system chooser titled "分享".
        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getAlert_url());
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /** 拨打电话，调用前已申请CALL_PHONE权限 */
    public static void startCall(Context context, String phone) {
        // ACTION_CALL dials at once without the dialer screen, which is why the permission has to
        // be granted first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /** 复制到剪贴板 */
    public static void CopyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label; only the plain text matters here.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
