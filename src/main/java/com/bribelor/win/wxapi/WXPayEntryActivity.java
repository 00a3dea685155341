package com.bribelor.win.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.Tools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果：WeChat opens this class with the pay result. It posts 10006 (paid) or 10007 (not
 * paid), which ConfirmOrderActivity and OrderPayAgainActivity wait for, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent calls back onReq or onResp on this activity.
        Tools.getWXAPI(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns the newest result, not the first one.
        setIntent(intent);
        Tools.getWXAPI(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is paid; -1 (error) and -2 (cancelled) are not.
        new EventBusUtil<Integer>().post(resp.errCode == 0 ? 10006 : 10007, resp.errCode);
        // Closes straight away; this screen never shows anything of its own.
        finish();
    }
}
