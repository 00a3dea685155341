/*
 * Shows one points-exchange item passed in the intent and lets the user exchange it after entering
 * consignee, phone and address. initView finds the three text fields and initData reads the goods,
 * and onClick relies on both. The request goes through HttpClient with this activity as callback
 * and request code 1. dataBack treats a reply tagged 1 as a completed exchange.
 */
package com.bribelor.win.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.IntegralGoods;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.presenter.net.HttpClient;

/**
 * 积分商品详情：显示 data_key1 的商品，填写收货信息后兑换，成功后返回 RESULT_OK
 */
@SuppressLint("SetTextI18n")
public class IntegralGoodsDetailsActivity extends BaseActivity {

    /**
     * Read from data_key1 in initData; onClick uses it again for the goods id sent with the
     * exchange.
     */
    private IntegralGoods integralGoods;
    private EditText editConsignee, editPhone, editAddress;

    @Override
    protected int getLayout() {
        return R.layout.activity_integral_goods_details;
    }

    @Override
    public void initView() {
        setTitle("商品详情");
        editConsignee = findViewById(R.id.edit_consignee);
        editPhone = findViewById(R.id.edit_phone);
        editAddress = findViewById(R.id.edit_address);
    }

    @Override
    public void initData() {
        // No null check: the caller must pass the extra, or the lines after this throw
        // NullPointerException.
        integralGoods = (IntegralGoods) getIntent().getSerializableExtra("data_key1");
        TextView tvTitle = findViewById(R.id.tv_goods_name);
        TextView tvIntegral = findViewById(R.id.tv_need_points);
        tvTitle.setText(integralGoods.getTitle());
        // For example, a conversion_integral of 500 shows as "500积分".
        tvIntegral.setText(integralGoods.getConversion_integral() + "积分");
        ImageUtil.loadImageByStringRes(integralGoods.getDetails_figure(), findViewById(R.id.img_goods));
    }

    @Override
    public void initListener() {
        // The activity itself is the listener; onClick calls super first so the base class still
        // handles its own views.
        findViewById(R.id.tv_exchange).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_exchange) {
            String consignee = MyTextUtil.getValueByEditText(editConsignee);
            String phone = MyTextUtil.getValueByEditText(editPhone);
            String address = MyTextUtil.getValueByEditText(editAddress);
            // All three values are required; if any one is empty the request is not sent and a
            // hint is shown.
            if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
                showInfo("请填写收货信息");
                return;
            }
            // flag 1: the goods are sent to the address given.
            HttpClient.getInstance(getContext()).exchangeGoods(integralGoods.getIntegral_goods_id(), phone, consignee, address, 1, this, 1);
        }
    }

    @Override
    public void dataBack(Object object, int order) {
        super.dataBack(object, order);
        if (order == 1) {
            showInfo("兑换成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
