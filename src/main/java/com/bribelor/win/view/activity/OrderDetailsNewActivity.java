/*
 * Shows one order's details. It reads a summary order from the launching intent, requests the full
 * order info, and when the reply arrives fills in the shop, goods list, fees, discounts,
 * promotions, rider and order state. The two right-hand buttons get their labels from the pay and
 * status checks in dataBack, and onViewClicked chooses its action by those same label strings, so
 * both places must use identical text. Cancel and confirm first show a dialog whose dialogSure
 * sends the request. The tags 1, 2 and 3 passed to HttpClient pick the branch in dataBack.
 * Payment, commenting, a successful cancel or confirm, and an expired payment window all close the
 * screen with RESULT_OK.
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
import com.bribelor.win.view.customview.ShowAllListView;
import com.bribelor.win.view.customview.TimeView;
import com.bribelor.win.view.dialog.CallPhoneDialog;
import com.bribelor.win.view.dialog.CommonDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning for the concatenated setText calls used throughout, such as the "¥"
 * amount strings.
 */
@SuppressLint("SetTextI18n")
public class OrderDetailsNewActivity extends BaseActivity implements PayTimeView.PayTimeFinishListener, CallPhoneDialog.DialogClickListener {

    @BindView(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.tv_right_two)
    TextView tvRightTwo;
    @BindView(R.id.lv_goods)
    ShowAllListView lvGoods;
    @BindView(R.id.tv_mj_content)
    TextView tvMjContent;
    @BindView(R.id.rl_mj)
    RelativeLayout rlMj;
    @BindView(R.id.tv_zp_content)
    TextView tvZpContent;
    @BindView(R.id.rl_zp)
    RelativeLayout rlZp;
    @BindView(R.id.tv_sd_content)
    TextView tvSdContent;
    @BindView(R.id.rl_sd)
    RelativeLayout rlSd;
    @BindView(R.id.tv_zt_time)
    TextView tvZtTime;
    @BindView(R.id.rl_zt_time)
    RelativeLayout rlZtTime;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.rl_customer_address)
    RelativeLayout rlCustomerAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy_orderNumber)
    TextView tvCopyOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_ps_fee)
    TextView tvPsFee;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_ch_fee)
    TextView tvChFee;
    @BindView(R.id.rl_coupons)
    RelativeLayout rlCoupons;
    @BindView(R.id.tv_balance_discount)
    TextView tvBalanceDisCount;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.tv_point_discount)
    TextView tvPointDiscount;
    @BindView(R.id.rl_points)
    RelativeLayout rlPoints;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.img_rider_head)
    ImageView imgRiderHead;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.rl_ps)
    RelativeLayout rlPs;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_time_view)
    TimeView tvTimeView;
    @BindView(R.id.rl_sd_time)
    RelativeLayout rlSdTime;
    @BindView(R.id.tv_pay_time)
    PayTimeView tvPayTime;
    @BindView(R.id.img_call_to_rider)
    ImageView imgCallToRider;
    @BindView(R.id.img_call_to_shop)
    ImageView imgCallToShop;

    /**
     * Summary order passed in under "data_key1". Only its id (to fetch details) and area id (for
     * the reorder check) are read, and it is forwarded to ShopActivity on reorder.
     */
    private OrderBean order;
    /**
     * Full order details. It stays null until the code-1 reply arrives, which is why onViewClicked
     * ignores clicks before then.
     */
    private OrderInfo orderInfo;
    /**
     * Backing list shared with goodsAdapter. dataBack clears and refills this same list so the
     * adapter shows the new rows after notifyDataSetChanged.
     */
    private List<OrderGoodsBean> goodsList;
    private OrderDetailsGoodsAdapter goodsAdapter;


    @Override
    public void initView() {
        setTitle("订单详情");
        // Assumes the caller put an OrderBean under "data_key1"; getOrderInfo reads its id without
        // a null check.
        order = (OrderBean) getIntent().getSerializableExtra("data_key1");
    }

    @Override
    public void initData() {
        // The request is sent before the list and adapter below are created, and the code-1
        // handler uses both, so the reply must arrive after initData returns.
        getOrderInfo();
        goodsList = new ArrayList<>();
        goodsAdapter = new OrderDetailsGoodsAdapter(getContext(), goodsList);
        lvGoods.setAdapter(goodsAdapter);
    }

    /**
     * tv_right_one and tv_right_two have no fixed meaning: their action is chosen by the label
     * text dataBack wrote, not by reading the order state again.
     */
    @OnClick({R.id.img_call_to_rider, R.id.img_call_to_shop, R.id.tv_copy_orderNumber, R.id.tv_right_one, R.id.tv_right_two})
    public void onViewClicked(View view) {
        // 订单详情尚未返回
        if (orderInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_right_one:
                // A label with no matching case does nothing.
                switch (MyTextUtil.getValueByTextView(tvRightOne)) {
                    case "取消订单":
                        CommonDialog dialog = new CommonDialog(getContext());  //弹出提示框
                        dialog.setDialogClickListener(this);
                        // The value set here comes back as the type in dialogSure, where 1 means
                        // cancel.
                        dialog.setOrder(1);
                        dialog.setTitle("是否取消该订单");
                        dialog.show();
                        break;
                    case "立即支付": //跳转到支付页面
                        // The pay screen gets a fresh OrderBean holding only the id, serial number
                        // and amount copied from the loaded details.
                        OrderBean orderBean = new OrderBean();
                        orderBean.setOrder_id(orderInfo.getOrder_id());
                        orderBean.setOrder_sn(orderInfo.getOrder_sn());
                        orderBean.setOrder_amount(orderInfo.getOrder_amount());
                        Intent payIntent = new Intent(getContext(), OrderPayAgainActivity.class);
                        payIntent.putExtra("data_key1", orderBean);
                        payIntent.putExtra("data_key2", OrderPayAgainActivity.FROM_ORDER);
                        // Request code 1 is shared with the comment screen, and onActivityResult
                        // treats a RESULT_OK from either one the same way.
                        startActivityForResult(payIntent, 1);
                        break;
                    case "确认完成":
                        CommonDialog dialog1 = new CommonDialog(getContext());
                        dialog1.setDialogClickListener(this);
                        // Type 2 makes dialogSure send the confirm-receiving request.
                        dialog1.setOrder(2);
                        dialog1.setTitle("是否确认完成");
                        dialog1.show();
                        break;
                    case "评价订单":
                        Intent intent = new Intent(getActivity(), OrderCommentActivity.class);
                        intent.putExtra("data_key2", orderInfo);
                        startActivityForResult(intent, 1);
                        break;
                    case "再来一单":
                        // Reordering is allowed only when the order's area id matches the current
                        // area; otherwise only a notice that the shop is outside the current
                        // campus is shown.
                        if (order.getArea_id() != getAreaBean().getArea_id()) {
                            showInfo("该店铺不在当前校区");
                        } else {
                            ShopBean shopBean = new ShopBean();
                            shopBean.setShop_id(orderInfo.getShop_id());
                            // Opens the shop with a ShopBean carrying only the shop id, plus the
                            // original summary order.
                            SkipUtil.getInstance(getContext()).startNewActivityWithDataTwo(ShopActivity.class, shopBean, order);
                        }
                        break;
                }
                break;
            case R.id.tv_right_two:
                // dataBack only ever gives the second button "取消订单" or "再来一单", so only those two
                // labels are handled here.
                switch (MyTextUtil.getValueByTextView(tvRightTwo)) {
                    case "取消订单":
                        CommonDialog dialog = new CommonDialog(getContext());  //弹出提示框
                        dialog.setDialogClickListener(this);
                        dialog.setOrder(1);
                        dialog.setTitle("是否取消该订单");
                        dialog.show();
                        break;
                    case "再来一单":
                        if (order.getArea_id() != getAreaBean().getArea_id()) {
                            showInfo("该店铺不在当前校区");
                        } else {
                            ShopBean shopBean = new ShopBean();
                            shopBean.setShop_id(orderInfo.getShop_id());
                            SkipUtil.getInstance(getContext()).startNewActivityWithDataTwo(ShopActivity.class, shopBean, order);
                        }
                        break;
                }
                break;
            case R.id.tv_copy_orderNumber:
                // Copies the order serial number, the same value shown in tvOrderNumber.
                Tools.CopyToClipboard(orderInfo.getOrder_sn());
                showInfo("复制成功");
                break;
            case R.id.img_call_to_shop:
                // The shop's mobile is read without a null check, unlike the rider case below,
                // where a rider may not be assigned yet.
                callPhone(orderInfo.getOrder_shop().getMobile(), "是否拨打商家电话");
                break;
            case R.id.img_call_to_rider:
                if (orderInfo.getOrder_ps() != null) {
                    callPhone(orderInfo.getOrder_ps().getMobile(), "是否拨打配送员电话");
                } else {
                    showInfo("暂无配送员电话");
                }
                break;
        }
    }


    @Override
    public void dialogSure(int type) {
        // The HttpClient tags 2 and 3 route the replies to dataBack's success branches, which
        // close the screen.
        switch (type) {
            case 1:
                HttpClient.getInstance(getContext()).cancelOrder(orderInfo.getOrder_id(), this, 2);
                break;
            case 2:
                HttpClient.getInstance(getContext()).confirmReceiving(orderInfo.getOrder_id(), this, 3);
                break;
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderInfo() {
        // Tag 1 routes the reply to the dataBack branch that fills the whole screen.
        HttpClient.getInstance(getContext()).getOrderInfo(order.getOrder_id(), this, 1);
    }

    @SuppressLint("CheckResult")
    private void callPhone(final String phoneNumber, final String title) {
        // The call dialog appears only after CALL_PHONE is granted. If it is denied, a notice asks
        // the user to allow it and nothing is dialed.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                CallPhoneDialog dialog = new CallPhoneDialog(getContext());
                dialog.setTitle(title);
                dialog.setPhoneNumber(phoneNumber);
                dialog.setDialogClickListener(this);
                dialog.show();
            } else {
                showInfo("请允许拨打电话的权限");
            }
        });
    }

    @Override
    public void startCallPhone(String phoneNumber) {
        // Called by CallPhoneDialog when the user confirms, with the number set through
        // setPhoneNumber.
        Tools.startCall(getContext(), phoneNumber);
    }


    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode) {
            case 1:
                // Parses the reply into OrderInfo and stores it, which enables the click handler.
                orderInfo = MyGsonUtil.getBeanByJson(data, OrderInfo.class);
                //店铺logo ，没有图片时显示本地默认图片
                ImageUtil.getInstance().loadShopLogo(orderInfo.getOrder_shop().getLogo(), imgShopLogo, R.drawable.shop_default);
                tvShopName.setText(orderInfo.getOrder_shop().getShop_name());
                //商品列表
                goodsList.clear();
                // Replaces rather than appends, so a repeated code-1 reply does not duplicate
                // rows.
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
                tvPayState.setText(OrderUtil.isPayedOrder(orderInfo) ? "已支付" : "未支付");

                // Discount rows appear only for positive amounts; a zero coupon, balance or points
                // value hides its row.
                rlCoupons.setVisibility(orderInfo.getCoupon_price() > 0 ? View.VISIBLE : View.GONE);
                rlBalance.setVisibility(orderInfo.getUser_money() > 0 ? View.VISIBLE : View.GONE);
                rlPoints.setVisibility(orderInfo.getIntegral_money() > 0 ? View.VISIBLE : View.GONE);
                // With no confirm time the delivery-time row is hidden. For self-pickup orders the
                // time is wrapped as "到店自取(" + time + ")".
                rlSdTime.setVisibility(TextUtils.isEmpty(orderInfo.getConfirm_time()) ? View.GONE : View.VISIBLE);
                tvDeliveryTime.setText(OrderUtil.isZqOrder(orderInfo) ? "到店自取(" + orderInfo.getConfirm_time() + ")" : orderInfo.getConfirm_time());

                // Self-pickup orders need no delivery address, so that row is hidden for them.
                rlCustomerAddress.setVisibility(OrderUtil.isZqOrder(orderInfo) ? View.GONE : View.VISIBLE);

                // Shows the payment time if there is one; an order with an empty pay time shows
                // its creation time instead.
                tvOrderTime.setText(!TextUtils.isEmpty(orderInfo.getPay_time()) ? orderInfo.getPay_time() : orderInfo.getCreated_at());
                // The pickup-time row shows only for self-pickup orders with no confirm time,
                // while rlSdTime shows only when a confirm time exists, so the two time rows never
                // show together.
                if (TextUtils.isEmpty(orderInfo.getConfirm_time())) {
                    rlZtTime.setVisibility(OrderUtil.isZqOrder(orderInfo) ? View.VISIBLE : View.GONE);
                    tvZtTime.setText("(" + orderInfo.getPicked_up_time() + "到店自取)");
                } else {
                    rlZtTime.setVisibility(View.GONE);
                }
                // An order that counts as reserved is labelled as reserved even if it is also
                // self-pickup, because that check comes first.
                if (OrderUtil.isYdOrder(orderInfo)) {
                    tvOrderType.setText("预定订单");
                } else if (OrderUtil.isZqOrder(orderInfo)) {
                    tvOrderType.setText("自取订单");
                } else {
                    tvOrderType.setText("外卖订单");
                }

                // The rider row needs an assigned rider; without one it is hidden.
                if (orderInfo.getOrder_ps() != null) {
                    rlPs.setVisibility(View.VISIBLE);
                    tvRiderName.setText(orderInfo.getOrder_ps().getRealname());
                    ImageUtil.getInstance().loadCircle(orderInfo.getOrder_ps().getHeadimgurl(), imgRiderHead);
                } else {
                    rlPs.setVisibility(View.GONE);
                }

                // Each promotion type turns on its own row: 0 puts a deduction in rlMj, 1 puts a
                // title in rlZp, 2 puts a deduction in rlSd, and other types are ignored. Rows are
                // only made visible here, never hidden, and a later promotion of the same type
                // overwrites the earlier text.
                for (int i = 0; i < orderInfo.getOrder_shop_prom().size(); i++) {
                    OrderInfo.ShopPromBean shopPromBean = orderInfo.getOrder_shop_prom().get(i);
                    if (shopPromBean.getProm_type() == 0) {
                        rlMj.setVisibility(View.VISIBLE);
                        tvMjContent.setText("-¥" + shopPromBean.getDeduction_money());
                    } else if (shopPromBean.getProm_type() == 1) {
                        rlZp.setVisibility(View.VISIBLE);
                        tvZpContent.setText(shopPromBean.getProm_title());
                    } else if (shopPromBean.getProm_type() == 2) {
                        rlSd.setVisibility(View.VISIBLE);
                        tvSdContent.setText("-¥" + shopPromBean.getDeduction_money());
                    }
                }

                // The finish countdown starts only for paid orders the shop has accepted. Later
                // final-state branches stop and hide it through finishDownTime.
                if (OrderUtil.isPayedOrder(orderInfo) && !OrderUtil.isNewOrder(orderInfo)) { //已支付且商家已接单的订单显示完成时间
                    countdownTime(OrderUtil.getTimeByString(orderInfo.getFinish_time()));
                    tvTimeView.setVisibility(View.VISIBLE);
                }

                // Unpaid orders with status 3 skip this branch and are handled by the cancelled
                // branch further down.
                if (!OrderUtil.isPayedOrder(orderInfo) && !(orderInfo.getOrder_status() == 3)) {
                    tvOrderState.setText("订单待支付");
                    tvRightOne.setText("立即支付");
                    tvRightOne.setVisibility(View.VISIBLE);
                    // The selected state sets the pay button apart from the cancel button next to
                    // it.
                    tvRightOne.setSelected(true);
                    tvRightTwo.setText("取消订单");
                    tvRightTwo.setVisibility(View.VISIBLE);
                    tvRightTwo.setSelected(false);

                    // Example: an order created at 12:00 with no auto-cancel setting gets a
                    // 15-minute window ending at 12:15. At 12:05 the pay timer starts with 600000
                    // ms left; after 12:15 it is hidden.
                    long cancelTime = OrderUtil.getTimeByString(orderInfo.getCreated_at());//下单时间
                    if (Tools.getAutoCancelTime() != null) {
                        // The configured auto-cancel value is cast to int and used as a number of
                        // minutes.
                        cancelTime += MyTimeUtil.getMinuteMills((int) Tools.getAutoCancelTime().getValue());
                    } else {
                        cancelTime += MyTimeUtil.getMinuteMills(15);
                    }
                    if (MyTimeUtil.getCurrentTimeMillis() > cancelTime) {
                        tvPayTime.setVisibility(View.GONE);
                    } else {
                        tvPayTime.setVisibility(View.VISIBLE);
                        long time = cancelTime - MyTimeUtil.getCurrentTimeMillis();
                        tvPayTime.start(time, 1);
                        // When this countdown ends, payTimeFinish closes the screen.
                        tvPayTime.setPayTimeFinishListener(this);
                    }
                } else if (OrderUtil.isPayedOrder(orderInfo)) {
                    // Paid but not yet accepted by the shop: only cancellation is offered, on the
                    // first button.
                    if (OrderUtil.isNewOrder(orderInfo)) {
                        tvOrderState.setText("等待商家接单中");
                        tvRightOne.setText("取消订单");
                        tvRightOne.setVisibility(View.VISIBLE);
                        tvRightOne.setSelected(false);
                    } else if (OrderUtil.isPickedOrder(orderInfo)) {
                        tvOrderState.setText("商家出货中");
                        llButton.setVisibility(View.GONE);
                    } else if (OrderUtil.isAppearedOrder(orderInfo)) {
                        // A self-pickup order ready for collection lets the user confirm
                        // completion. A delivered order shows no buttons while the rider picks it
                        // up or carries it.
                        if (OrderUtil.isZqOrder(orderInfo)) { //自取
                            tvOrderState.setText("待用户取货");
                            llButton.setVisibility(View.VISIBLE);
                            tvRightOne.setText("确认完成");
                            tvRightOne.setVisibility(View.VISIBLE);
                            tvRightOne.setSelected(false);
                            tvRightTwo.setVisibility(View.GONE);
                        } else {    //商家配送，配送员接单
                            if (OrderUtil.isRiderTakeOrder(orderInfo)) {
                                // A shipping status other than 0 or 1 leaves the state text
                                // unchanged.
                                if (orderInfo.getShipping_status() == 0) {
                                    tvOrderState.setText("配送员取货中");
                                    llButton.setVisibility(View.GONE);
                                } else if (orderInfo.getShipping_status() == 1) { //已完成取货
                                    tvOrderState.setText("配送中");
                                    llButton.setVisibility(View.GONE);
                                }
                            } else {    //等待配送员接单
                                tvOrderState.setText("等待配送员接单");
                                llButton.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // These final-state checks run after the branches above, so they override the
                // earlier text and buttons and stop the finish timer.
                if (OrderUtil.isCompletedOrder(orderInfo)) {//订单已完成
                    finishDownTime();
                    tvOrderState.setText("已完成");
                    tvRightTwo.setText("再来一单");
                    tvRightTwo.setVisibility(View.VISIBLE);
                    tvRightTwo.setSelected(false);

                    // An unrated completed order gets a highlighted comment button. An is_comment
                    // value other than 0 or 1 leaves the first button as it was set earlier.
                    if (orderInfo.getIs_comment() == 0) { //未评价
                        tvRightOne.setText("评价订单");
                        tvRightOne.setVisibility(View.VISIBLE);
                        tvRightOne.setSelected(true);
                    } else if (orderInfo.getIs_comment() == 1) { //已评价
                        tvRightOne.setVisibility(View.GONE);
                    }
                } else if (orderInfo.getOrder_status() == 3) { //已取消
                    // The state text is prefixed with the value from who_cancel.
                    tvOrderState.setText(orderInfo.getWho_cancel().getValue() + "订单");
                    tvRightOne.setText("再来一单");
                    tvRightOne.setVisibility(View.VISIBLE);
                    tvRightOne.setSelected(true);
                    finishDownTime();
                } else if (orderInfo.getOrder_status() == 5) { //商家取消
                    tvOrderState.setText("商家取消订单");
                    tvRightOne.setText("再来一单");
                    tvRightOne.setVisibility(View.VISIBLE);
                    tvRightOne.setSelected(true);
                    finishDownTime();
                } else if (orderInfo.getOrder_status() == 6) {
                    tvOrderState.setText("退款中");
                    tvRightOne.setText("再来一单");
                    tvRightOne.setVisibility(View.VISIBLE);
                    tvRightOne.setSelected(true);
                    finishDownTime();
                }
                break;
            // Tags 2 and 3 are the cancel and confirm replies; each reports success and closes the
            // screen with RESULT_OK.
            case 2:
                showInfo("取消成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                showInfo("确认成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 完成时间倒计时，已超时则显示超出的时长.
     * param time 完成时间
     */
    private void countdownTime(long time) {
        // Mode 1 counts down the remaining time and mode 2 shows the overrun. Example: with a
        // finish time of 12:30, at 12:20 it starts mode 1 with 600000 ms, and at 12:40 it starts
        // mode 2 with 600000 ms.
        if (MyTimeUtil.getCurrentTimeMillis() <= time) {
            long mss = time - MyTimeUtil.getCurrentTimeMillis();
            tvTimeView.start(mss, 1);   //完成不超时，倒计时
        } else {
            long mss = MyTimeUtil.getCurrentTimeMillis() - time;
            tvTimeView.start(mss, 2);  //完成已超时，显示超时
        }
    }

    /**
     * 流程走完，定格时间.
     */
    private void finishDownTime() {
        // Stops the timer before hiding it. This is used once the order reaches a final state.
        tvTimeView.stop();
        tvTimeView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pay screen and the comment screen both use request code 1. A success from either is
        // passed on as RESULT_OK and this screen closes.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the finish timer when the screen is destroyed.
        tvTimeView.stop();
    }

    @Override
    public void payTimeFinish() {
        // The payment window has run out, so the screen closes with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayout() {
        // Layout that supplies the views bound by the @BindView fields above.
        return R.layout.activity_order_new_details;
    }
}
