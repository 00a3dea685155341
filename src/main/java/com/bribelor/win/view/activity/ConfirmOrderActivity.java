/*
 * Shows one shop's cart for confirmation, works out the amount due, submits the order and then
 * runs payment. initView reads the shop, address, promotions, order parameters and goods from
 * intent extras. initData loads the cart, computes the packing fee and sends requests whose
 * answers return through dataBack, keyed by tag: 1 submit, 2 pay sign, 3 business hours, 4
 * confirm, 5 coupons. calculatePrice derives the total from goods price, reduction, coupon, fees,
 * points and balance, and is rerun whenever any of these change. Alipay runs on a background
 * thread that reports to a main-thread Handler, WeChat reports through EventBus, and both paths
 * end in dealPayResult.
 */
package com.bribelor.win.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AddressBean;
import com.bribelor.win.mode.bean.ConfirmOrder;
import com.bribelor.win.mode.bean.ConfirmOrderParams;
import com.bribelor.win.mode.bean.CouponBean;
import com.bribelor.win.mode.bean.GoodsRowBean;
import com.bribelor.win.mode.bean.OrderParams;
import com.bribelor.win.mode.bean.OrderTime;
import com.bribelor.win.mode.bean.PayOrderInfo;
import com.bribelor.win.mode.bean.PayResult;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.bean.ShopGoodsData;
import com.bribelor.win.mode.bean.ShopInfo;
import com.bribelor.win.mode.bean.SignBean;
import com.bribelor.win.mode.bean.SubmitOrderParams;
import com.bribelor.win.mode.bean.UsedProm;
import com.bribelor.win.mode.bean.WxSignInfo;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.Debug;
import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.MyTimeUtil;
import com.bribelor.win.mode.utils.PickerViewUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.RegExpUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.OrderGoodsAdapter;
import com.bribelor.win.view.customview.RoundImageView;
import com.bribelor.win.view.customview.ShowAllListView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is passed as tab listener and text watcher below, so BaseActivity supplies those
 * interfaces along with the getLayout/initView/initData/dataBack/optionsBack/finishBack hooks
 * overridden here.
 */
@SuppressLint("SetTextI18n")
public class ConfirmOrderActivity extends BaseActivity {


    @BindView(R.id.img_shop_logo)
    RoundImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_wm_order)
    LinearLayout llWmOrder;
    @BindView(R.id.tv_customer_info)
    TextView tvCustomerInfo;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.tv_ps_fee)
    TextView tvPsFee;
    @BindView(R.id.tv_wm_time)
    TextView tvWmTime;
    @BindView(R.id.ll_zt_order)
    LinearLayout llZtOrder;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_zt_time)
    TextView tvZtTime;
    @BindView(R.id.edit_zt_name)
    EditText editZtName;
    @BindView(R.id.edit_zt_phone)
    EditText editZtPhone;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.tv_remark_count)
    TextView tvRemarkCount;
    @BindView(R.id.lv_data)
    ShowAllListView lvData;

    @BindView(R.id.tv_ch_fee)
    TextView tvChFee;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_old_money)
    TextView tvOldMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rbt_wx)
    RadioButton rbtWx;
    @BindView(R.id.rbt_alipay)
    RadioButton rbtAlipay;
    @BindView(R.id.rgp_pay)
    RadioGroup rgpPay;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.tv_shop_point)
    TextView tvShopPoint;
    @BindView(R.id.rl_mj)
    RelativeLayout rlMj;
    @BindView(R.id.tv_mj_content)
    TextView tvMjContent;
    @BindView(R.id.rl_sd)
    RelativeLayout rlSd;
    @BindView(R.id.tv_sd_content)
    TextView tvSdContent;
    @BindView(R.id.rl_ps)
    RelativeLayout rlPs;
    @BindView(R.id.rl_zp)
    RelativeLayout rlZp;
    @BindView(R.id.tv_zp_content)
    TextView tvZpContent;

    @BindView(R.id.tv_balance_used)
    TextView tvBalanceUsed;
    @BindView(R.id.tv_balance_select)
    TextView tvBalanceSelect;
    @BindView(R.id.tv_point_used)
    TextView tvPointUsed;
    @BindView(R.id.tv_point_select)
    TextView tvPointSelect;

    private ShopInfo shopInfo;
    private ShopGoodsData shopGoodsData;
    private OrderParams orderParams;
    private AddressBean currentAddress;
    private PayOrderInfo orderInfo;
    /**
     * Filled by the tag 3 response. It can still be null when the picker is opened, and
     * calculateTimeList then swaps in an empty list.
     */
    private List<OrderTime> orderTimeList;
    /**
     * Cart rows loaded in initData. They feed the packing fee, the goods adapter and the goods
     * rows of both the confirm and submit requests.
     */
    private List<ShopCarGoods> beanList;

    /**
     * Remembers the last picker selection so the picker reopens on it. optionsBack updates it only
     * when a real time, not the first row, is chosen.
     */
    private int index1 = 0;//小时  一级列表默认选中第一行
    private int index2 = 0;//分钟  二级列表默认选中第一行
    /**
     * Appended to picker entries in calculateTimeList and stripped back out in optionsBack when
     * the chosen time is built.
     */
    private String hourLabel = "点";
    private String minuteLabel = "分";

    /**
     * Set together with orderType in tabClick. This value is what the submit request sends as
     * delivery_type.
     */
    private int deliveryType = 0;//默认外卖

    //结算相关
    private double psPrice;//配送费
    private String yyTime;//预约配送时间
    private String ztTime;//预约自取时间
    private double dbPrice;//打包费
    /**
     * Replaced in initView by 1 / point_rate. For example, a rate of 100 gives 0.01 yuan per
     * point.
     */
    private double onePointPrice = 0.01;//一分多少钱
    private double usedBalance;//使用的余额
    private int usedPoint;//使用的积分

    /**
     * Both coupon ids are reset to empty strings on every calculatePrice run and set only when a
     * coupon is actually applied.
     */
    private String cid;
    private String coupon_list_id;

    /**
     * Result of calculatePrice, rounded to two decimals and sent as pay_money.
     */
    private double payPrice;

    /**
     * Drives the time texts, the picker's first row and whether the delivery fee is zeroed.
     */
    private int orderType;//0 外卖 1 自取

    @Override
    protected int getLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        setTitle("确认订单");
        EventBus.getDefault().register(this);

        // Worth of a single point in yuan, used by the point deduction in calculatePrice and by
        // the points label.
        onePointPrice = (1.0 / getUserInfo().getPoint_rate());

        // The caller must supply all five extras. shopInfo, currentAddress and usedProm are
        // dereferenced below without null checks.
        shopInfo = (ShopInfo) getIntent().getSerializableExtra("data_key1");
        currentAddress = (AddressBean) getIntent().getSerializableExtra("data_key2");
        UsedProm usedProm = (UsedProm) getIntent().getSerializableExtra("data_key3");
        orderParams = (OrderParams) getIntent().getSerializableExtra("data_key4");
        shopGoodsData = (ShopGoodsData) getIntent().getSerializableExtra("data_key5");


        // Needs shopInfo and currentAddress read first. orderType is still 0 here, so this shows
        // the estimated delivery time.
        calculateFinishTime();

        // A picked_up value of 0 hides the tabs, leaving delivery only. Otherwise delivery is tab
        // 0 and pick-up is tab 1, matching the cases in tabClick.
        if (shopInfo.getPicked_up() == 0) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            List<Integer> titleList = new ArrayList<>();
            setTabLayoutMargin(tabLayout, 60, 60);//设置tabLayout左右间距
            Collections.addAll(titleList,
                    R.string.take_out_send,
                    R.string.get_in_shop
            );
            for (Integer s : titleList) {
                tabLayout.addTab(tabLayout.newTab().setText(s));
            }
        }

        tvShopName.setText(shopInfo.getShop_name());
        // Strikes through the pre-discount total that calculatePrice writes into this view.
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        ImageUtil.getInstance().loadShopLogo(shopInfo.getLogo(), imgShopLogo, R.drawable.shop_default);//加载logo

        // Each promotion row is visible only when usedProm carries that promotion. The lines below
        // fill its text, or an empty string if it is absent.
        rlMj.setVisibility(usedProm.getMjPromBean() != null ? View.VISIBLE : View.GONE);
        rlSd.setVisibility(usedProm.getSdPromBean() != null ? View.VISIBLE : View.GONE);
        rlZp.setVisibility(usedProm.getZpPromBean() != null ? View.VISIBLE : View.GONE);

        tvMjContent.setText(usedProm.getMjPromBean() != null ? usedProm.getMjPromBean().getTitle() : "");
        tvSdContent.setText(usedProm.getSdPromBean() != null ? usedProm.getSdPromBean().getTitle() : "");


        tvBalance.setText(getUserInfo().getMoeny() + "元");
        tvPoint.setText(getUserInfo().getPoints() + "分");

        tvZpContent.setText(usedProm.getZpPromBean() != null ? ("满" + usedProm.getZpPromBean().getCondition() + "送" + usedProm.getZpPromBean().getTitle()) : "");

    }

    @Override
    public void initData() {
        // The tag argument routes each response to dataBack: 5 for coupons, 3 for business hours.
        // Both answers arrive later.
        HttpClient.getInstance(getContext()).getCouponList(this, 5);//优惠券信息
        HttpClient.getInstance(getContext()).getShopBusinessHours(shopInfo.getShop_id(), this, 3);
        // The cart is stored per shop id. dataBack clears it once the order is submitted.
        beanList = PreferencesHelper.getInstance().getShopCarGoodsBean(shopInfo.getShop_id());
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(getContext(), beanList, shopGoodsData);
        lvData.setAdapter(orderGoodsAdapter);

        // Type 0 uses one shop-wide amount. Type 1 adds each goods item's packing expense times
        // the cart quantity, matching by goods id, so two of 1.5 plus one of 0.5 give 3.5. Any
        // other type leaves dbPrice at 0.
        if (shopInfo.getPacking_charges_type() == 0) {//商家统一设置，按自定义设置算
            dbPrice = shopInfo.getCustom();
        } else if (shopInfo.getPacking_charges_type() == 1) {
            for (int i = 0; i < beanList.size(); i++) {
                ShopCarGoods bean = beanList.get(i);
                for (int j = 0; j < shopGoodsData.getGoods().size(); j++) {//获取商品打包费
                    if (bean.getGoods_id() == shopGoodsData.getGoods().get(j).getGoods_id()) {//找到购物车里商品
                        dbPrice += (shopGoodsData.getGoods().get(j).getPacking_expense() * bean.getGoods_num());
                    }
                }
            }
        }
        tvChFee.setText("¥" + Tools.transDoubleTo2F(dbPrice));

        // Uses the shop's own delivery fee until the confirm response (tag 4) replaces it with the
        // server's value and triggers the first calculatePrice.
        showAddress(false);
        confirmOrder();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tab changes reach onTabSelected/onTabReselected, and remark edits reach
        // afterTextChanged.
        tabLayout.addOnTabSelectedListener(this);
        editRemark.addTextChangedListener(this);
    }


    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // For example, a 12-character remark shows "12/50".
        tvRemarkCount.setText(TextUtils.isEmpty(s) ? "0/50" : (s.length() + "/50"));
    }

    @OnClick({R.id.rl_address, R.id.tv_submit, R.id.tv_wm_time, R.id.tv_zt_time, R.id.rl_coupons, R.id.rbt_wx, R.id.rbt_alipay,
            R.id.rl_balance, R.id.rl_points})
    public void onViewClicked(View view) {
        // Closing the keyboard first means any of these clicks also dismisses it.
        BoardUtil.closeBoardInActivity(getActivity());
        switch (view.getId()) {
            case R.id.rl_address:
                // Request codes 1 (address) and 2 (coupon) are told apart in onActivityResult.
                SkipUtil.getInstance(getContext()).startNewActivityWithDataForResult(AddressManagerActivity.class,
                        "choose_address", 1);
                break;
            case R.id.rl_coupons:
                SkipUtil.getInstance(getContext()).startNewActivityWithDataTwoForResult(
                        MyCouponsActivity.class, "order", orderParams, 2);
                break;
            case R.id.tv_wm_time:
            case R.id.tv_zt_time:
                // Both time rows open the same picker. Its first row and its handling in
                // optionsBack depend on orderType.
                calculateTimeList();
                break;
            case R.id.rbt_wx:
                // payType picks the sign request and the Alipay or WeChat path, and payCode is
                // sent as pay_code. calculatePrice also resets payCode from the radio state, or to
                // the "other" code when nothing is left to pay.
                payType = PAY_TYPE_WX;
                payCode = PAY_CODE_WX;
                break;
            case R.id.rbt_alipay:
                payType = PAY_TYPE_ALIPAY;
                payCode = PAY_CODE_ALIPAY;
                break;
            case R.id.tv_submit:
                // An address is required even for pick-up, because address_id is always sent.
                if (currentAddress == null) {//还没选择地址
                    showInfo("请选择收货地址");
                    return;
                }
                SubmitOrderParams params = new SubmitOrderParams();
                params.setAddress_id(String.valueOf(currentAddress.getAddress_id()));
                params.setShop_id(String.valueOf(shopInfo.getShop_id()));

                // Delivery sends yyTime, which stays empty unless a time was picked. Pick-up needs
                // a name and a phone that passes RegExpUtil.isPhone; showAddress prefills both
                // from the address.
                if (deliveryType == 0) {
                    params.setEstimated_delivery(yyTime);
                } else if (deliveryType == 1) {
                    String ztPhone = MyTextUtil.getValueByEditText(editZtPhone);
                    String ztName = MyTextUtil.getValueByEditText(editZtName);

                    if (TextUtils.isEmpty(ztName)) {
                        showInfo("请输入姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(ztPhone) || !RegExpUtil.isPhone(ztPhone)) {
                        showInfo("请输入正确的自取手机号");
                        return;
                    }
                    params.setPicked_up_name(ztName);
                    params.setPicked_up_mobile(ztPhone);
                    params.setPicked_up_time(ztTime);
                }

                params.setDelivery_type(String.valueOf(deliveryType));
                params.setUser_note(MyTextUtil.getValueByEditText(editRemark));


                // These are the values from the last calculatePrice run, turned into strings; for
                // example, 12.5 becomes "12.5".
                params.setUser_money(String.valueOf(usedBalance));
                params.setIntegral(String.valueOf(usedPoint));
                params.setPay_money(String.valueOf(payPrice));
                params.setPay_code(payCode);

                params.setCid(cid);
                params.setCoupon_list_id(coupon_list_id);
                params.setGoods_row(getGoodsRowBean());

                Debug.logI("参数", "下单" + MyGsonUtil.toJson(params));

                // Tag 1. The response handler disables the submit button, and finishBack enables
                // it again.
                HttpClient.getInstance(getContext()).submitOrder(params, this, 1);
                break;
            case R.id.rl_balance:
                // The selected state is the flag calculatePrice reads. The labels are refreshed
                // afterwards because they show the usedBalance and usedPoint it produced.
                tvBalanceSelect.setSelected(!tvBalanceSelect.isSelected());
                calculatePrice();
                showBalanceAndPointUsed();
                break;
            case R.id.rl_points:
                tvPointSelect.setSelected(!tvPointSelect.isSelected());
                calculatePrice();
                showBalanceAndPointUsed();
                break;
        }
    }

    private void showBalanceAndPointUsed() {
        // The balance label shows only while balance is selected. The point label depends only on
        // usedPoint, which calculatePrice sets to 0 when points are off; for example, 300 points
        // at 0.01 give "使用300分 抵扣3.00元".
        tvBalanceUsed.setText(tvBalanceSelect.isSelected() ?
                (usedBalance > 0 ?
                        ("使用余额" + usedBalance + "元")
                        : "使用余额0元") : "");
        tvPointUsed.setText(usedPoint > 0 ?
                ("使用" + usedPoint + "分 抵扣" + Tools.transDoubleTo2F(usedPoint * onePointPrice) + "元")
                : "");
    }

    /**
     * Builds one row per cart entry, carrying goods id, count and its item ids as the spec key. A
     * fresh list is built on each call.
     */
    private List<GoodsRowBean> getGoodsRowBean() {
        List<GoodsRowBean> rowList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            ShopCarGoods bean = beanList.get(i);
            GoodsRowBean row = new GoodsRowBean();
            row.setGoods_id(bean.getGoods_id());
            row.setGoods_num(bean.getGoods_num());
            row.setSpec_key(bean.getItem_ids());
            rowList.add(row);
        }
        return rowList;
    }

    //确认订单
    private void confirmOrder() {
        // Depends on the current address. The request is sent again after an address change, so
        // the delivery fee follows the address.
        ConfirmOrderParams params = new ConfirmOrderParams();
        params.setShop_id(shopInfo.getShop_id());
        params.setAddress_id(currentAddress.getAddress_id());
        params.setGoods_row(getGoodsRowBean());

        HttpClient.getInstance(getContext()).confirmOrder(params, this, 4);
    }

    /**
     * With true, it needs confirmOrder already parsed and takes the server's delivery fee. Either
     * way it overwrites the pick-up name and phone with the address contact, so any typed values
     * are replaced.
     */
    private void showAddress(boolean isConfirmOrder) {
        tvCustomerAddress.setText(currentAddress.getAddress_prefix());
        tvCustomerInfo.setText(currentAddress.getConsignee() + "  " + currentAddress.getMobile());
        if (isConfirmOrder) {
            psPrice = confirmOrder.getShop().getCustom_delivery();//配送费
            tvPsFee.setText("¥" + Tools.transDoubleTo2F(psPrice));
        } else {
            psPrice = shopInfo.getCustom_delivery();//配送费
            tvPsFee.setText("¥" + Tools.transDoubleTo2F(psPrice));
        }
        //自取
        editZtName.setText(currentAddress.getConsignee());
        editZtPhone.setText(currentAddress.getMobile());
    }

    /**
     * Steps run in this order: goods minus reduction, clamp, coupon, clamp, add fees, points,
     * clamp, balance, clamp, round. Example: goods 30, reduction 5, coupon 10, delivery 4, packing
     * 1 give 20; 500 points at 0.01 bring it to 15; a balance of 20 covers it, so usedBalance is
     * 15 and payPrice is 0.
     */
    private void calculatePrice() {
        cid = "";
        coupon_list_id = "";
        payPrice = 0;
        tvShopAddress.setText(shopInfo.getAddr());
        //商品价格
        payPrice = orderParams.getGoodsPrice();
        //满减价格
        payPrice -= orderParams.getReducePrice();
        payPrice = (payPrice < 0) ? 0 : payPrice;
        //优惠券金额
        if (couponBean != null && payPrice != 0) {
            payPrice -= couponBean.getCoupon().getMoney();//优惠券的面额
            cid = String.valueOf(couponBean.getCid());
            coupon_list_id = String.valueOf(couponBean.getId());
        }
        payPrice = (payPrice < 0) ? 0 : payPrice;
        //配送费和打包费
        payPrice += (psPrice + dbPrice);
        //积分
        if (tvPointSelect.isSelected()) {//选中积分抵扣。积分全部抵扣
            // When the points are worth more than the amount due, only enough points are used: 3.5
            // due at 0.01 per point gives 350. Otherwise every point is used.
            double priceBeforePoint = payPrice;
            payPrice = payPrice - (getUserInfo().getPoints() * onePointPrice);//减去积分抵扣的金额
            if (payPrice < 0) {
                usedPoint = (int) Double.parseDouble(Tools.transDoubleTo2F(priceBeforePoint / onePointPrice));
            } else if (payPrice >= 0) {
                usedPoint = getUserInfo().getPoints();
            }
        } else {
            usedPoint = 0;
        }

        payPrice = (payPrice < 0) ? 0 : payPrice;
        //余额
        if (tvBalanceSelect.isSelected()) {//判断是否选中余额抵扣
            // With 15 due and a balance of 20, usedBalance is 15 and payPrice drops to 0. With a
            // balance of 10, all 10 are used and 5 remains.
            if (payPrice > 0) {//支付价格大于零。使用余额
                double priceBeforeBalance = payPrice;
                payPrice = payPrice - getUserInfo().getMoeny();
                if (payPrice < 0) {//余额充足，抵扣全部金额
                    usedBalance = priceBeforeBalance;
                } else if (payPrice >= 0) {//余额不足，使用全部余额
                    usedBalance = getUserInfo().getMoeny();
                }
            } else {//商品价格为0。不用抵扣余额
                usedBalance = 0;
            }
        } else {
            usedBalance = 0;
        }
        payPrice = (payPrice < 0) ? 0 : payPrice;

        //格式化位数
        payPrice = Double.parseDouble(Tools.transDoubleTo2F(payPrice));
        usedBalance = Double.parseDouble(Tools.transDoubleTo2F(usedBalance));
        psPrice = Double.parseDouble(Tools.transDoubleTo2F(psPrice));
        dbPrice = Double.parseDouble(Tools.transDoubleTo2F(dbPrice));

        // String.valueOf shows 15.5 as "¥15.5", while the struck-through price uses two-decimal
        // formatting. That old price is goods plus delivery plus packing, before any deduction.
        tvMoney.setText("¥" + String.valueOf(payPrice));
        double oldMoney = 0;
        oldMoney += orderParams.getGoodsPrice();//商品原价
        oldMoney += psPrice;//配送费
        oldMoney += dbPrice;//打包费
        tvOldMoney.setText("¥" + Tools.transDoubleTo2F(oldMoney));

        // A payment method is needed only when something remains to pay, and payCode then follows
        // whichever radio button is checked.
        if (payPrice > 0) {
            rgpPay.setVisibility(View.VISIBLE);
            payCode = rbtWx.isChecked() ? PAY_CODE_WX : PAY_CODE_ALIPAY;
        } else {
            rgpPay.setVisibility(View.GONE);
            payCode = PAY_CODE_OTHER;
        }
    }

    @Override
    public void dataBack(Object data, int tag) {
        super.dataBack(data, tag);
        switch (tag) {
            case 1://提交订单
                // Blocks a second submission while payment proceeds.
                tvSubmit.setEnabled(false);
                orderInfo = MyGsonUtil.getBeanByJson(data, PayOrderInfo.class);
                // The cart is cleared and RESULT_OK set as soon as the order exists, before
                // payment. pay_status 0 requests a sign for this order using payType (tag 2),
                // while 1 goes straight to the result screen.
                PreferencesHelper.getInstance().clearShopCarData(shopInfo.getShop_id());//清空购物车里的商品
                setResult(RESULT_OK);
                new EventBusUtil().post(10004, true);
                new EventBusUtil().post(10002, true);
                if (orderInfo.getPay_status() == 0) {//没有支付成功
                    HttpClient.getInstance(getContext()).getPaySign(orderInfo.getOrder_id(), payType, this, 2);
                } else if (orderInfo.getPay_status() == 1) {//支付成功
                    goPayResult(true);
                }
                break;
            case 2://签名信息
                // The sign response is parsed according to payType: a single sign string for
                // Alipay, a set of request fields for WeChat.
                if (payType.equals(PAY_TYPE_ALIPAY)) {
                    SignBean bean = MyGsonUtil.getBeanByJson(data, SignBean.class);
                    payByAlipay(bean.getSign());
                } else if (payType.equals(PAY_TYPE_WX)) {
                    WxSignInfo bean = MyGsonUtil.getBeanByJson(data, WxSignInfo.class);
                    payByWeixin(bean);
                }
                break;
            case 3:
                // Business hours used by calculateTimeList to build the hour and minute lists.
                orderTimeList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<OrderTime>>() {
                });
                break;
            case 4://确认订单
                Debug.logI("确认订单", "内容：" + data);
                // showAddress(true) reads this response's shop delivery fee. Because it always
                // restores the fee, pick-up has to zero it again before recalculating.
                confirmOrder = MyGsonUtil.getBeanByJson(data, ConfirmOrder.class);
                showAddress(true);
                if (orderType == 1) {//自取不收配送费
                    psPrice = 0;
                }
                calculatePrice();
                break;
            case 5://我的优惠券
                List<CouponBean> list = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<CouponBean>>() {
                });
                List<CouponBean> usedList = new ArrayList<>();
                // A null list counts as empty. Only the count is shown here; the actual choice is
                // made in MyCouponsActivity. For example, a coupon with condition 20 is counted
                // for goods worth 25.
                for (int i = 0; i < (list != null ? list.size() : 0); i++) {
                    if (list.get(i).getStatus() == 1 || list.get(i).getCoupon().getStatus() == 1) {//已使用或者已过期 ，不展示
                        continue;
                    }
                    if (orderParams.getGoodsPrice() >= list.get(i).getCoupon().getCondition()) {//金额不够的不展示
                        usedList.add(list.get(i));
                    }
                }
                tvCoupons.setText(usedList.size() > 0 ? (usedList.size() + "张可用") : "无");
                tvCoupons.setTextColor(usedList.size() > 0 ? getResources().getColor(R.color.theme_color) : getResources().getColor(R.color.text_color_middle_black));
                break;
        }
    }

    //**********************************支付相关*****************************************

    private static final int SDK_PAY_FLAG = 1;

    /**
     * The payType values go to getPaySign and are compared in dataBack. The payCode values are
     * sent as pay_code.
     */
    private final String PAY_TYPE_WX = "wechat";
    private final String PAY_TYPE_ALIPAY = "alipay";

    private final String PAY_CODE_WX = "weixin";
    private final String PAY_CODE_ALIPAY = "alipayMobile";
    private final String PAY_CODE_OTHER = "other";
    private String payType = PAY_TYPE_WX;
    private String payCode = PAY_CODE_WX;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the map that payV2 returned in payByAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    boolean result;
                    if (TextUtils.equals(resultStatus, "9000")) {
                        result = true;
                    } else {
                        result = false;
                    }
                    dealPayResult(result);
                    break;
            }
        }
    };

    private void payByAlipay(final String payInfo) {
        // payV2 blocks until the payment ends, so it runs on a new thread. The result goes back
        // through mHandler with SDK_PAY_FLAG.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ConfirmOrderActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Copies the server-signed fields into a PayReq and sends it through the WeChat API. The
     * outcome is handled when event() receives message type 10006 or 10007.
     */
    public void payByWeixin(WxSignInfo response) {
        PayReq req = new PayReq();
        req.prepayId = response.getPrepayid();
        req.sign = response.getSign();
        req.timeStamp = response.getTimestamp();
        req.partnerId = response.getPartnerid();
        req.appId = response.getAppid();
        req.nonceStr = response.getNoncestr();
        req.packageValue = "Sign=WXPay";
        Tools.getWXAPI(getContext()).sendReq(req);
    }

    /**
     * Runs on the main thread. The subscription lasts from initView until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        switch (message.getType()) {
            // 10006 takes the success path and 10007 the failure path of dealPayResult.
            case 10006:
                dealPayResult(true);
                break;
            case 10007:
                dealPayResult(false);
                break;
        }
    }

    private void dealPayResult(boolean isSuccess) {
        if (isSuccess) {
            // Only a success posts 10004 here, the same type dataBack posts after submission.
            new EventBusUtil().post(10004, true);
        }
        goPayResult(isSuccess);
    }

    /**
     * Relies on orderInfo having been set by the tag 1 response. Finishing means Back does not
     * return to this screen.
     */
    private void goPayResult(boolean isSuccess) {
        Intent intent = new Intent(this, OrderPayResultActivity.class);
        intent.putExtra("data_key1", isSuccess);
        intent.putExtra("data_key2", orderInfo.getOrder_id());
        startActivity(intent);
        finish();
    }
    //*******************选择时间*************************

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        // Each tab change reruns tabClick for the new position.
        tabClick(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        // Tapping the current tab again reruns the same branch, resetting the time estimate and
        // recalculating.
        tabClick(tab.getPosition());
    }

    /**
     * Delivery (0) restores the fee through showAddress, the server's once it has answered, before
     * recalculating. Pick-up (1) sets the fee to 0 before recalculating, so the total never
     * includes a stale delivery fee.
     */
    private void tabClick(int position) {
        switch (position) {
            case 0:
                llWmOrder.setVisibility(View.VISIBLE);
                llZtOrder.setVisibility(View.GONE);
                orderType = 0;
                calculateFinishTime();
                rlPs.setVisibility(View.VISIBLE);
                showAddress(confirmOrder != null);//配送费
                calculatePrice();
                deliveryType = 0;
                break;
            case 1:
                llWmOrder.setVisibility(View.GONE);
                llZtOrder.setVisibility(View.VISIBLE);
                orderType = 1;
                calculateFinishTime();
                rlPs.setVisibility(View.GONE);//去掉配送费
                psPrice = 0;
                calculatePrice();
                deliveryType = 1;
                break;
        }
    }


    /**
     * Delivery estimate is now plus sell_time plus the area's process_date, in minutes. For
     * example, 30 plus 15 at 12:00 shows 12:45. Each case clears its chosen time so the order
     * counts as immediate.
     */
    private void calculateFinishTime() {

        switch (orderType) {
            case 0: {
                yyTime = "";
                long time = MyTimeUtil.getCurrentTimeMillis() + MyTimeUtil.getMinuteMills(shopInfo.getSell_time() + currentAddress.getArea().getProcess_date());
                String deliveryTime = MyTimeUtil.getHHMM(time);
                tvWmTime.setText("大约" + deliveryTime + "送达");
            }
            break;
            case 1: {
                ztTime = "";
                tvZtTime.setText("已到店");
            }
            break;
        }
    }

    @Override
    public void optionsBack(String msg, int index1, int index2) {
        super.optionsBack(msg, index1, index2);
        // Row 0 is the "立即送出" or "已到店" placeholder from calculateTimeList. Choosing it restores
        // the estimate, exactly as calculateFinishTime does.
        if (index1 != 0) {//非0
            if (orderType == 0) {
                // The hour and minute labels are removed, ":00" is appended for seconds, and the
                // result is prefixed with today's date from getCurrentYYMMDDL.
                yyTime = MyTimeUtil.getCurrentYYMMDDL() + " " + msg.replace(hourLabel, "").replace(minuteLabel, "") + ":00";
                tvWmTime.setText("预定送达时间" + msg.replace(hourLabel, "").replace(minuteLabel, ""));
            } else if (orderType == 1) {
                ztTime = MyTimeUtil.getCurrentYYMMDDL() + " " + msg.replace(hourLabel, "").replace(minuteLabel, "") + ":00";
                tvZtTime.setText("预定到店时间" + msg.replace(hourLabel, "").replace(minuteLabel, ""));
            }
            // Stored only for real times, so choosing row 0 keeps the previous indices.
            this.index1 = index1;
            this.index2 = index2;
        } else {//为0
            switch (orderType) {
                case 0: {
                    yyTime = "";
                    long time = MyTimeUtil.getCurrentTimeMillis() + MyTimeUtil.getMinuteMills(shopInfo.getSell_time() + currentAddress.getArea().getProcess_date());
                    String deliveryTime = MyTimeUtil.getHHMM(time);
                    tvWmTime.setText("大约" + deliveryTime + "送达");
                }
                break;
                case 1: {
                    ztTime = "";
                    tvZtTime.setText("已到店");
                }
                break;
            }
        }
    }


    private void calculateTimeList() {
        //小时列表
        String item0 = null;
        // Row 0 holds a placeholder with a one-item minute list, keeping hourList and minuteList
        // aligned index for index.
        if (orderType == 0) {
            item0 = "立即送出";
        } else if (orderType == 1) {
            item0 = "已到店";
        }

        List<String> hourList = new ArrayList<>();//小时列表
        List<List<String>> minuteList = new ArrayList<>();

        hourList.add(item0);
        List<String> items0 = new ArrayList<>();
        items0.add(item0);
        minuteList.add(items0);

        // Before business hours arrive, the picker offers only the placeholder.
        if (orderTimeList == null) {
            orderTimeList = new ArrayList<>();
        }
        for (int i = 0; i < orderTimeList.size(); i++) {
            OrderTime bean = orderTimeList.get(i);
            hourList.add(String.valueOf(bean.getHour()) + hourLabel);
            for (int j = 0; j < bean.getMinute().size(); j++) {//分钟处理
                // Minute strings are changed in place inside orderTimeList. The contains check
                // stops a second label being added when the picker opens again.
                if (!bean.getMinute().get(j).contains(minuteLabel)) {
                    bean.getMinute().set(j, bean.getMinute().get(j) + minuteLabel);
                }
            }
            minuteList.add(bean.getMinute());
        }
        PickerViewUtil.showOptionsOrderFinishTime(hourList, minuteList, this, this, index1, index2);
    }

    /**
     * Chosen in MyCouponsActivity and read by calculatePrice. It stays in place across address
     * changes.
     */
    private CouponBean couponBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave everything unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://选择地址
                    // A new address updates the estimate and re-sends the confirm request, whose
                    // response recomputes the delivery fee and price.
                    currentAddress = (AddressBean) data.getSerializableExtra("data_key1");
                    calculateFinishTime();
                    confirmOrder();
                    break;
                case 2://优惠券
                    // Shows the chosen coupon's name, then reprices and refreshes the balance and
                    // point labels.
                    couponBean = (CouponBean) data.getSerializableExtra("data_key1");
                    tvCoupons.setText(couponBean.getCoupon().getName());
                    calculatePrice();
                    showBalanceAndPointUsed();
                    break;
            }
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Enables the submit button that the tag 1 response disabled.
        tvSubmit.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null until the tag 4 response is parsed. tabClick checks for it before asking showAddress
     * for the server's fee.
     */
    private ConfirmOrder confirmOrder;


}
