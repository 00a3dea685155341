/*
 * Shows the details of one order. It takes an OrderBean from the launching intent, asks HttpClient
 * for the full OrderInfo, and fills every view from the reply in dataBack. dataBack also receives
 * the results of the cancel and confirm requests, told apart by the integer passed with each
 * request (1 query, 2 cancel, 3 confirm). The action buttons are labelled from the order's state,
 * and onViewClicked dispatches on those labels, so clicks do nothing until orderInfo is set.
 * Paying, commenting, cancelling, confirming or an expired pay countdown all end with RESULT_OK
 * and finish, leaving the caller to reload.
 */
package com.bribelor.win.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.OrderGoodsBean;
import com.bribelor.win.mode.bean.OrderInfo;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.MyTimeUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.OrderDetailsGoodsAdapter;
import com.bribelor.win.view.customview.PayTimeView;
import com.bribelor.win.view.customview.RoundImageView;
import com.bribelor.win.view.customview.ShowAllListView;
import com.bribelor.win.view.customview.TimeView;
import com.bribelor.win.view.dialog.CallPhoneDialog;
import com.bribelor.win.view.dialog.CommonDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning for the many setText calls that build strings by concatenation, such
 * as the "¥" amounts.
 */
@SuppressLint("SetTextI18n")
public class OrderDetailsActivity extends BaseActivity implements PayTimeView.PayTimeFinishListener, CallPhoneDialog.DialogClickListener {
    /**
     * Bean passed in under "data_key1". It supplies the order id for the detail query and the area
     * id checked by the reorder button.
     */
    private OrderBean order;
    /**
     * Stays null until the detail reply is parsed in dataBack. onViewClicked returns early while
     * it is null.
     */
    private OrderInfo orderInfo;
    /**
     * Backing list shared with goodsAdapter. It is refilled in place rather than replaced, so the
     * adapter keeps pointing at the same list.
     */
    private List<OrderGoodsBean> goodsList;
    private OrderDetailsGoodsAdapter goodsAdapter;
    @BindView(R.id.img_shop_logo)
    RoundImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.lv_goods)
    ShowAllListView lvGoods;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_copy_orderNumber)
    TextView tvCopyOrderNumber;
    @BindView(R.id.img_rider_head)
    ImageView imgRiderHead;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.img_call_to_rider)
    ImageView imgCallToRider;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_ps_fee)
    TextView tvPsFee;
    @BindView(R.id.tv_ch_fee)
    TextView tvChFee;
    @BindView(R.id.tv_pay_time)
    PayTimeView tvPayTime;
    @BindView(R.id.rl_mj)
    RelativeLayout rlMj;
    @BindView(R.id.tv_mj_content)
    TextView tvMjContent;
    @BindView(R.id.rl_zp)
    RelativeLayout rlZp;
    @BindView(R.id.tv_zp_content)
    TextView tvZpContent;
    @BindView(R.id.rl_sd)
    RelativeLayout rlSd;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_sd_content)
    TextView tvSdContent;
    @BindView(R.id.tv_time_view)
    TimeView tvTimeView;
    @BindView(R.id.rl_coupons)
    RelativeLayout rlCoupons;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.tv_balance_discount)
    TextView tvBalanceDisCount;
    @BindView(R.id.rl_points)
    RelativeLayout rlPoints;
    @BindView(R.id.tv_point_discount)
    TextView tvPointDiscount;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.img_call_to_shop)
    ImageView imgCallToShop;
    @BindView(R.id.rl_ps)
    RelativeLayout rlPs;
    @BindView(R.id.rl_sd_time)
    RelativeLayout rlSdTime;
    @BindView(R.id.rl_customer_address)
    RelativeLayout rlCustomerAddress;
    //用于判断配送员或自取时有没有 取货/到店自状或配送中 状态来判断是否隐藏包含3个按钮的布局，若没有到这2个状态，就隐藏此布局。
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * The text of tv_right_one, tv_right_two and tv_right_three is set in dataBack and compared
     * verbatim in onViewClicked. A label written in one place must match the case string in the
     * other exactly, or the click is ignored.
     */
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.tv_right_two)
    TextView tvRightTwo;
    @BindView(R.id.tv_right_three)
    TextView tvRightThree;
    @BindView(R.id.rl_zt_time)
    RelativeLayout rlZtTime;
    @BindView(R.id.tv_zt_time)
    TextView tvZtTime;

    @Override
    public void initView() {
        setTitle("订单详情");

        // Must run before initData, because getOrderInfo reads order.getOrder_id().
        order = (OrderBean) getIntent().getSerializableExtra("data_key1");
    }

    @Override
    public void initData() {
        // The request goes out before goodsList and goodsAdapter are created. Case 1 of dataBack
        // uses both, so it relies on the reply arriving after this method has returned.
        getOrderInfo();

        goodsList = new ArrayList<>();
        goodsAdapter = new OrderDetailsGoodsAdapter(getContext(), goodsList);
        lvGoods.setAdapter(goodsAdapter);
    }

    /**
     * Every button shares this handler. The three right-hand buttons are switched on their current
     * label, not only on their id.
     */
    @OnClick({R.id.img_call_to_shop, R.id.img_call_to_rider, R.id.tv_copy_orderNumber, R.id.tv_right_one, R.id.tv_right_three, R.id.tv_right_two})
    public void onViewClicked(View view) {
        // 订单详情尚未返回
        if (orderInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_call_to_shop://打电话给商家
                // Every call path goes through callPhone, which asks for the CALL_PHONE permission
                // before showing a confirm dialog.
                callPhone(orderInfo.getOrder_shop().getMobile(), "是否拨打商家电话");
                break;
            case R.id.img_call_to_rider:
                // A missing rider gives a toast instead of a call, since getOrder_ps() is null
                // when no rider is attached.
                if (orderInfo.getOrder_ps() != null) {
                    callPhone(orderInfo.getOrder_ps().getMobile(), "是否拨打配送员电话");
                } else {
                    showInfo("暂无配送员电话");
                }
                break;
            case R.id.tv_copy_orderNumber://复制订单号
                Tools.CopyToClipboard(orderInfo.getOrder_sn());
                showInfo("复制成功");
                break;
            case R.id.tv_right_one:
                // "取消订单" and "确认完成" open a CommonDialog tagged 1 or 2 through setOrder. dialogSure
                // receives that tag and sends the matching request.
                switch (MyTextUtil.getValueByTextView(tvRightOne)) {
                    case "取消订单":
                        CommonDialog dialog = new CommonDialog(getContext());
                        dialog.setDialogClickListener(this);
                        dialog.setOrder(1);
                        dialog.setTitle("是否取消该订单");
                        dialog.show();
                        break;
                    case "再来一单":
                        // Uses the area of the OrderBean from the intent, not of orderInfo. A
                        // mismatch with the current area stops the jump to the shop.
                        if (order.getArea_id() != getAreaBean().getArea_id()) {
                            showInfo("该店铺不在当前校区");
                            return;
                        }

                        ShopBean shopBean = new ShopBean();
                        shopBean.setShop_id(orderInfo.getShop_id());
                        SkipUtil.getInstance(getContext()).startNewActivityWithData(ShopActivity.class, shopBean);
                        break;
                    case "确认完成":
                        CommonDialog sure = new CommonDialog(getContext());
                        sure.setDialogClickListener(this);
                        sure.setOrder(2);
                        sure.setTitle("是否确认完成");
                        sure.show();
                        break;
                }
                break;
            case R.id.tv_right_three:
                switch (MyTextUtil.getValueByTextView(tvRightThree)) {
                    case "超时赔付":
                        // Only the order id is carried over to MainActivity, and this screen
                        // closes right after.
                        OrderBean claimOrder = new OrderBean();
                        claimOrder.setOrder_id(orderInfo.getOrder_id());
                        SkipUtil.getInstance(getContext()).startNewActivityWithData(MainActivity.class, claimOrder);
                        finish();
                        break;
                }
                break;
            case R.id.tv_right_two:
                switch (MyTextUtil.getValueByTextView(tvRightTwo)) {
                    case "立即支付":
                        // Builds a minimal bean with id, number and amount for the repay screen.
                        // Request code 1 makes onActivityResult close this screen on success.
                        OrderBean orderBean = new OrderBean();
                        orderBean.setOrder_id(orderInfo.getOrder_id());
                        orderBean.setOrder_sn(orderInfo.getOrder_sn());
                        orderBean.setOrder_amount(orderInfo.getOrder_amount());
                        Intent intent = new Intent(getContext(), OrderPayAgainActivity.class);
                        intent.putExtra("data_key1", orderBean);
                        intent.putExtra("data_key2", OrderPayAgainActivity.FROM_ORDER);
                        startActivityForResult(intent, 1);
                        break;
                    case "立即评价":
                        // The whole OrderInfo is passed under "data_key2", and the request shares
                        // code 1 with payment.
                        Intent it = new Intent(getActivity(), OrderCommentActivity.class);
                        it.putExtra("data_key2", orderInfo);
                        startActivityForResult(it, 1);

                        break;
                }
                break;
        }
    }

    @Override
    public void dialogSure(int order) {
        switch (order) {
            case 1:
                HttpClient.getInstance(getContext()).cancelOrder(orderInfo.getOrder_id(), this, 2);
                break;
            case 2:
                HttpClient.getInstance(getContext()).confirmReceiving(orderInfo.getOrder_id(), this, 3);
                break;
        }
    }

    /**
     * 查询订单详情
     */
    private void getOrderInfo() {
        // Code 1 routes the reply to the branch of dataBack that fills the screen.
        HttpClient.getInstance(getContext()).getOrderInfo(order.getOrder_id(), this, 1);
    }

    @SuppressLint("CheckResult")
    private void callPhone(final String phoneNumber, final String title) {
        // The permission is requested on every call attempt. Only when it is granted does the
        // dialog appear, and it reports back through startCallPhone with the chosen number.
        new RxPermissions(getActivity())
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {//允许
                        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
                        callPhoneDialog.setTitle(title);
                        callPhoneDialog.setPhoneNumber(phoneNumber);
                        callPhoneDialog.setDialogClickListener(OrderDetailsActivity.this);
                        callPhoneDialog.show();
                    } else {
                        showInfo("请允许拨打电话的权限");
                    }
                });
    }

    @Override
    public void startCallPhone(String phoneNumber) {
        // Reached from CallPhoneDialog once the user confirms, with the number that callPhone set
        // on it.
        Tools.startCall(getContext(), phoneNumber);
    }

    /**
     * 订单 倒计时
     */
    private void countdownTime(long mills) {
        // Before the deadline, the view counts down the time remaining in mode 1. After it, the
        // view counts up the time overdue in mode 2. Example: a deadline of 12:30 at 12:20 starts
        // 600000 ms in mode 1; at 12:35 it starts 300000 ms in mode 2.
        if (MyTimeUtil.getCurrentTimeMillis() <= mills) {
            long countdown = mills - MyTimeUtil.getCurrentTimeMillis();
            tvTimeView.start(countdown, 1);
        } else {
            long leaveTime = MyTimeUtil.getCurrentTimeMillis() - mills;
            tvTimeView.start(leaveTime, 2);
        }
    }

    @Override
    public void dataBack(Object data, int code) {
        super.dataBack(data, code);

        switch (code) {
            case 1:
                // Every statement below reads this parsed OrderInfo.
                orderInfo = MyGsonUtil.getBeanByJson(data, OrderInfo.class);

                ImageUtil.getInstance().loadDefault(orderInfo.getOrder_shop().getLogo(), imgShopLogo, R.drawable.shop_default);
                tvShopName.setText(orderInfo.getOrder_shop().getShop_name());

                // Clearing and refilling the same list, then notifying, refreshes the goods list
                // without creating a new adapter.
                goodsList.clear();
                goodsList.addAll(orderInfo.getOrder_goods());
                goodsAdapter.notifyDataSetChanged();

                tvCustomerName.setText(orderInfo.getConsignee());
                tvCustomerPhone.setText(orderInfo.getMobile());
                tvCustomerAddress.setText(orderInfo.getAddress());
                tvOrderNumber.setText(orderInfo.getOrder_sn());
                tvPayMoney.setText("¥" + orderInfo.getOrder_amount());
                tvPsFee.setText("¥" + orderInfo.getShipping_fee());
                tvChFee.setText("¥" + orderInfo.getPacking_expense());
                tvCoupons.setText("-¥" + orderInfo.getCoupon_price());
                tvBalanceDisCount.setText("-¥" + orderInfo.getUser_money());
                tvPointDiscount.setText("-¥" + orderInfo.getIntegral_money());

                // Discount rows appear only for positive amounts. Example: a coupon_price of 0
                // hides the row, and 3.5 shows "-¥3.5".
                rlCoupons.setVisibility(orderInfo.getCoupon_price() > 0 ? View.VISIBLE : View.GONE);
                rlBalance.setVisibility(orderInfo.getUser_money() > 0 ? View.VISIBLE : View.GONE);
                rlPoints.setVisibility(orderInfo.getIntegral_money() > 0 ? View.VISIBLE : View.GONE);

                // An empty confirm_time hides the row. For pickup orders the time is wrapped as
                // "到店自取(time)".
                rlSdTime.setVisibility(TextUtils.isEmpty(orderInfo.getConfirm_time()) ? View.GONE : View.VISIBLE);
                tvDeliveryTime.setText(OrderUtil.isZqOrder(orderInfo) ? "到店自取" + "(" + orderInfo.getConfirm_time() + ")" : orderInfo.getConfirm_time());

                rlCustomerAddress.setVisibility(OrderUtil.isZqOrder(orderInfo) ? View.GONE : View.VISIBLE);

                // Shows pay_time when it is present and falls back to created_at.
                tvOrderTime.setText(!TextUtils.isEmpty(orderInfo.getPay_time()) ? orderInfo.getPay_time() : orderInfo.getCreated_at());

                // The pickup-time row is shown only for pickup orders that have no confirm_time.
                // Its text is set in both cases, but it stays hidden for other orders.
                if (TextUtils.isEmpty(orderInfo.getConfirm_time())) {
                    rlZtTime.setVisibility(OrderUtil.isZqOrder(orderInfo) ? View.VISIBLE : View.GONE);
                    tvZtTime.setText("(" + orderInfo.getPicked_up_time() + "到店自取" + ")");
                } else {
                    rlZtTime.setVisibility(View.GONE);
                }

                if (orderInfo.getOrder_ps() != null) {
                    rlPs.setVisibility(View.VISIBLE);
                    tvRiderName.setText(orderInfo.getOrder_ps().getRealname());
                    ImageUtil.getInstance().loadCircle(orderInfo.getOrder_ps().getHeadimgurl(), imgRiderHead);
                } else {
                    rlPs.setVisibility(View.GONE);
                }

                // Each promotion fills one row by prom_type: 0 and 2 show a deduction, 1 shows a
                // title, and other types are skipped. Rows are only ever made visible here, and if
                // two entries share a type, the later one's text wins.
                for (int i = 0; i < orderInfo.getOrder_shop_prom().size(); i++) {
                    OrderInfo.ShopPromBean prom = orderInfo.getOrder_shop_prom().get(i);
                    if (prom.getProm_type() == 0) {
                        rlMj.setVisibility(View.VISIBLE);
                        tvMjContent.setText("-¥" + prom.getDeduction_money());
                    } else if (prom.getProm_type() == 1) {
                        rlZp.setVisibility(View.VISIBLE);
                        tvZpContent.setText(prom.getProm_title());
                    } else if (prom.getProm_type() == 2) {
                        rlSd.setVisibility(View.VISIBLE);
                        tvSdContent.setText("-¥" + prom.getDeduction_money());
                    }
                }

                // This block covers paid orders and unpaid orders that are not status 3. The
                // status checks after it run regardless and overwrite tvOrderState and tvRightOne
                // for cancelled, completed, 5 and 6, so their order matters.
                if (OrderUtil.isPayedOrder(orderInfo) || orderInfo.getOrder_status() != 3) {
                    if (OrderUtil.isPayedOrder(orderInfo)) {
//                        已支付的订单分为  待商家接单  商家待配送  待用户取货
                        if (OrderUtil.isNewOrder(orderInfo)) {//待商家接单
                            tvOrderState.setText("等待商家接单中");
                            tvRightOne.setText("取消订单");
                            tvRightOne.setVisibility(View.VISIBLE);
                            tvRightOne.setSelected(false);
                        } else if (OrderUtil.isPickedOrder(orderInfo)) {//商家出货中
                            tvOrderState.setText("商家出货中");

                            llButton.setVisibility(View.GONE);
                        } else if (OrderUtil.isAppearedOrder(orderInfo)) {
                            if (OrderUtil.isZqOrder(orderInfo)) {//自取 待用户确认
                                tvOrderState.setText("待用户取货");

                                llButton.setVisibility(View.VISIBLE);
                                tvRightOne.setText("确认完成");
                                tvRightOne.setVisibility(View.VISIBLE);
                                tvRightOne.setSelected(false);
                                tvRightTwo.setVisibility(View.GONE);
                                tvRightThree.setVisibility(View.GONE);
                            } else {//配送订单
                                if (OrderUtil.isRiderTakeOrder(orderInfo)) {//配送员已接单

                                    // Only shipping_status 0, 1 and 2 set a state text here. Any
                                    // other value leaves the previous text in place.
                                    if (orderInfo.getShipping_status() == 0) {
                                        tvOrderState.setText("配送员取货中");
                                        llButton.setVisibility(View.GONE);
                                    } else if (orderInfo.getShipping_status() == 1) {
                                        tvOrderState.setText("配送员配送中");
                                        llButton.setVisibility(View.GONE);
                                    } else if (orderInfo.getShipping_status() == 2) {//待用户确认
                                        tvOrderState.setText("已完成");
                                        llButton.setVisibility(View.GONE);
                                    }

                                } else {//待配送员接单
                                    tvOrderState.setText("待配送员接单");
                                    llButton.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {//待支付
                        tvOrderState.setText("订单待支付");
                        tvRightOne.setText("取消订单");
                        tvRightOne.setVisibility(View.VISIBLE);
                        tvRightOne.setSelected(false);
                        tvRightTwo.setText("立即支付");
                        tvRightTwo.setVisibility(View.VISIBLE);
                        tvRightTwo.setSelected(true);
                        // Deadline = created_at + the configured auto-cancel minutes, or 15
                        // minutes when none is set. Example: created at 10:00 with no setting
                        // gives 10:15, so at 10:05 the pay countdown starts at 600000 ms.
                        long autoCancelTime = OrderUtil.getTimeByString(orderInfo.getCreated_at());
                        if (Tools.getAutoCancelTime() != null) {
                            autoCancelTime += MyTimeUtil.getMinuteMills((int) Tools.getAutoCancelTime().getValue());
                        } else {
                            autoCancelTime += MyTimeUtil.getMinuteMills(15);//就是将时间转换为毫秒
                        }

                        // Once the deadline has passed, no countdown is shown. Otherwise
                        // payTimeFinish fires when the countdown ends, and the screen closes with
                        // RESULT_OK.
                        if (MyTimeUtil.getCurrentTimeMillis() > autoCancelTime) {//如果当前时间大于订单创建时间+支付倒计时，就不显示倒计时
                            tvPayTime.setVisibility(View.GONE);
                        } else {//显示，就传照倒计时时间
                            tvPayTime.setVisibility(View.VISIBLE);

                            long payTime = autoCancelTime - MyTimeUtil.getCurrentTimeMillis();
                            tvPayTime.start(payTime, 1);
                            tvPayTime.setPayTimeFinishListener(this);
                        }
                    }
                }

                if (orderInfo.getOrder_status() == 3) {
                    tvOrderState.setText("已取消");
                    tvRightOne.setText("再来一单");
                    tvRightOne.setVisibility(View.VISIBLE);
                    tvRightOne.setSelected(true);
                } else if (OrderUtil.isCompletedOrder(orderInfo)) {//已完成
                    tvOrderState.setText("已完成");
                    tvRightOne.setText("再来一单");
                    tvRightOne.setVisibility(View.VISIBLE);
                    tvRightOne.setSelected(true);

                    if (orderInfo.getIs_comment() == 0) {
                        tvRightTwo.setText("立即评价");
                        tvRightTwo.setVisibility(View.VISIBLE);
                        tvRightTwo.setSelected(true);
                    } else if (orderInfo.getIs_comment() == 1) {
                        tvRightTwo.setVisibility(View.GONE);
                    }

                    // Both times are parsed by OrderUtil.getTimeByString. The compensation button
                    // is offered only for non-pickup orders whose confirm time is later than the
                    // finish time. Example: finish 12:00 with confirm 12:10 shows it.
                    long finishTime = OrderUtil.getTimeByString(orderInfo.getFinish_time());
                    long confirmTime = OrderUtil.getTimeByString(orderInfo.getConfirm_time());

                    if (confirmTime > finishTime && !OrderUtil.isZqOrder(orderInfo)) {
                        tvRightThree.setText("超时赔付");
                        tvRightThree.setVisibility(View.VISIBLE);
                        tvRightThree.setSelected(false);
                    } else {
                        tvRightThree.setVisibility(View.GONE);
                    }
                } else if (orderInfo.getOrder_status() == 5) {
                    tvOrderState.setText("商家已取消");
                    tvRightOne.setText("再来一单");
                    tvRightOne.setVisibility(View.VISIBLE);
                    tvRightOne.setSelected(true);
                } else if (orderInfo.getOrder_status() == 6) {//退款中
                    tvOrderState.setText("退款中");
                    tvRightOne.setText("再来一单");
                    tvRightOne.setVisibility(View.VISIBLE);
                    tvRightOne.setSelected(true);
                }

                // For paid orders in the picked state, the timer counts against finish_time. It
                // counts down before that time and up after it.
                if (OrderUtil.isPayedOrder(orderInfo)) {
                    if (OrderUtil.isPickedOrder(orderInfo)) {// 商家正在配送的订单 需要判断是否超时
                        countdownTime(OrderUtil.getTimeByString(orderInfo.getFinish_time()));
                        tvTimeView.setVisibility(View.VISIBLE);
                    }
                }


                // A reservation order is labelled as such even if it is also a pickup order,
                // because that check comes first.
                if (OrderUtil.isYdOrder(orderInfo)) {//是否为预定订单
                    tvOrderType.setText("预定订单");
                } else if (OrderUtil.isZqOrder(orderInfo)) {//是否为自取订单
                    tvOrderType.setText("自取订单");
                } else {
                    tvOrderType.setText("外卖订单");
                }
                break;
            case 2://取消订单
                showInfo("取消成功");

                // RESULT_OK tells the caller the order changed. This screen closes instead of
                // reloading itself.
                setResult(RESULT_OK);
                finish();
                break;
            case 3://确认收货
                showInfo("确认成功");

                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Payment and commenting both use request code 1. A successful return from either
            // passes RESULT_OK up and closes this screen.
            if (requestCode == 1) {//不管是进行了评价 还是支付，都需要刷新数据
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the order timer started by countdownTime when the screen goes away.
        tvTimeView.stop();
    }

    @Override
    public void payTimeFinish() {
        // Called when the pay countdown runs out. The screen closes with RESULT_OK so the caller
        // can reload the order's new state.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_details;
    }
}
