/*
 * Lets the user pay an existing order again with WeChat Pay or Alipay, and reports the outcome.
 * The radio buttons set payType, and the pay button copies it to signPayType and asks HttpClient
 * for a signature, which returns through dataBack with request type 1. An Alipay signature is run
 * by the Alipay SDK on a worker thread, and its result comes back to the main thread through
 * mHandler. A WeChat signature becomes a PayReq sent to the WeChat API, whose outcome arrives
 * later as an EventBus message. Both routes end in dealPayResult, which closes the screen.
 */
package com.bribelor.win.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.PayResult;
import com.bribelor.win.mode.bean.SignBean;
import com.bribelor.win.mode.bean.WxSignInfo;
import com.bribelor.win.mode.utils.Debug;
import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class OrderPayAgainActivity extends BaseActivity {

    @BindView(R.id.rbt_wx)
    RadioButton rbtWx;
    @BindView(R.id.rbt_alipay)
    RadioButton rbtAlipay;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;

    /**
     * Entry marker read from the intent; only the value FROM_ORDER keeps the user off the result
     * screen.
     */
    private String from;
    private int orderId;
    /**
     * 入口
     */
    public static final String FROM_ORDER = "order";
    /**
     * 微信、支付宝
     */
    private final String PAY_TYPE_WX = "wechat", PAY_TYPE_ALIPAY = "alipay";

    /**
     * Alipay is the default, so tapping pay without choosing a radio button pays with Alipay.
     */
    private String payType = PAY_TYPE_ALIPAY;
    /**
     * The method the signature was asked for, which the signing reply is parsed by.
     */
    private String signPayType;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay_again;
    }

    @Override
    public void initView() {
        setTitle("订单支付");
        // Registration must be in place before a WeChat payment starts, because its outcome
        // arrives only as an EventBus event handled by event().
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Expects data_key1 to hold an OrderBean; its number and amount fill the header, and its
        // id is kept for the signing request and the result screen.
        OrderBean orderBean = (OrderBean) getIntent().getSerializableExtra("data_key1");
        from = getIntent().getStringExtra("data_key2");
        tvOrderNumber.setText(orderBean.getOrder_sn());
        tvOrderMoney.setText("¥" + orderBean.getOrder_amount());
        orderId = orderBean.getOrder_id();

    }

    @OnClick({R.id.rbt_wx, R.id.rbt_alipay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_wx:
                payType = PAY_TYPE_WX;
                break;
            case R.id.rbt_alipay:
                payType = PAY_TYPE_ALIPAY;
                break;
            case R.id.tv_pay:
                signPayType = payType;
                // The final 1 is the request type that dataBack matches on.
                HttpClient.getInstance(getContext()).getPaySign(orderId, payType, this, 1);
                break;
        }
    }

    @Override
    public void dataBack(Object result, int requestType) {
        super.dataBack(result, requestType);
        if (requestType == 1) {
            // Uses the method the signature was asked for, even if the user switched since.
            if (signPayType.equals(PAY_TYPE_ALIPAY)) {
                payByAlipay(MyGsonUtil.getBeanByJson(result, SignBean.class).getSign());
            } else if (signPayType.equals(PAY_TYPE_WX)) {
                payByWeixin(MyGsonUtil.getBeanByJson(result, WxSignInfo.class));
            }
        }
    }

    /**
     * 调用支付宝支付
     */
    private void payByAlipay(final String info) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map goes
        // back through mHandler because dealPayResult touches the UI.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderPayAgainActivity.this);
            Map<String, String> result = alipay.payV2(info, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调用微信支付
     */
    public void payByWeixin(WxSignInfo wxSignInfo) {
        Debug.logI("微信", "调用支付：" + new Gson().toJson(wxSignInfo));
        // Copies the server's signed fields into the request; packageValue is the fixed value the
        // WeChat SDK expects for app payments.
        PayReq request = new PayReq();
        request.prepayId = wxSignInfo.getPrepayid();
        request.sign = wxSignInfo.getSign();
        request.timeStamp = wxSignInfo.getTimestamp();
        request.partnerId = wxSignInfo.getPartnerid();
        request.appId = wxSignInfo.getAppid();
        request.nonceStr = wxSignInfo.getNoncestr();
        request.packageValue = "Sign=WXPay";
        // sendReq only hands off to WeChat; the result comes back later as event 10006 or 10007.
        Tools.getWXAPI(getContext()).sendReq(request);
    }

    /**
     * 回调结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created with the activity on the main thread, so it runs there and
            // dealPayResult can update views.
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    boolean isPaySuccess = false;
                    // TextUtils.equals is null-safe, so a missing status counts as failure like
                    // any other non-success code.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        isPaySuccess = true;
                        Debug.logI("支付宝", "支付成功");
                    } else {
                        Debug.logI("支付宝", "支付失败");
                    }
                    dealPayResult(isPaySuccess);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Declared after mHandler, but as a compile-time constant it can still be used as a case label
     * above.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        switch (message.getType()) {
            // 10006 is treated as WeChat success and 10007 as failure; all other event types are
            // ignored.
            case 10006:
                Debug.logI("微信", "支付成功");
                dealPayResult(true);
                break;
            case 10007:
                Debug.logI("微信", "支付失败");
                dealPayResult(false);
                break;
            default:
                break;
        }
    }

    private void dealPayResult(boolean isPaySuccess) {
        // Only success posts event 10004 and sets RESULT_OK; after a failure the caller's result
        // is left unset.
        if (isPaySuccess) {
            new EventBusUtil().post(10004, true);
            setResult(RESULT_OK);
        }

        // Example: when from is null or any value other than FROM_ORDER, OrderPayResultActivity
        // opens with the outcome and order id; when from equals FROM_ORDER, a message is shown
        // through showInfo instead.
        if (TextUtils.isEmpty(from) || !from.equals(FROM_ORDER)) {
            Intent intent = new Intent(this, OrderPayResultActivity.class);
            intent.putExtra("data_key1", isPaySuccess);
            intent.putExtra("data_key2", orderId);
            startActivity(intent);
        } else {
            showInfo(isPaySuccess ? "支付成功" : "支付失败");
        }
        // The screen closes whether the payment succeeded or failed.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so no more events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
