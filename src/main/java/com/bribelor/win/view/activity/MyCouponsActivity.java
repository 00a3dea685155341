/*
 * Fetches the user's coupons in one request tagged 1, with no paging, and shows them through
 * CouponsAdapter. The adapter gets the order parameters and this activity as its listener, and
 * calls useCoupons when a coupon is chosen. Whether that choice goes back to the caller depends on
 * the mode set in initView.
 */
package com.bribelor.win.view.activity;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.CouponBean;
import com.bribelor.win.mode.bean.OrderParams;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.CouponsAdapter;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券。Opened from ConfirmOrderActivity with data_key1 "order" and data_key2 OrderParams,
 * a tapped coupon goes back as data_key1 with RESULT_OK; from the mine tab it only lists.
 */
public class MyCouponsActivity extends BaseActivity implements CouponsAdapter.AdapterListener {

    private LoadingLayout loading;
    private List<CouponBean> beanList;
    private CouponsAdapter couponsAdapter;
    /**
     * True only when data_key1 is exactly "order"; any other value or a missing extra gives false.
     */
    private boolean isFromOrder;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_coupons;
    }

    @Override
    public void initView() {
        setTitle("我的优惠券");
        loading = findViewById(R.id.loading);
        loading.setEmpty(R.layout.no_data_layout);
        // The literal comes first, so a missing extra gives false, not a NullPointerException.
        isFromOrder = "order".equals(getIntent().getStringExtra("data_key1"));
    }

    @Override
    public void initData() {
        beanList = new ArrayList<>();
        couponsAdapter = new CouponsAdapter(getContext(), beanList);
        // Null when opened from the mine tab: the adapter then makes no price check.
        couponsAdapter.setOrderParams((OrderParams) getIntent().getSerializableExtra("data_key2"));
        couponsAdapter.setAdapterListener(this);
        ListView lvData = findViewById(R.id.lv_data);
        lvData.setAdapter(couponsAdapter);
        HttpClient.getInstance(getContext()).getCouponList(this, 1);
    }

    @Override
    public void useCoupons(CouponBean couponBean) {
        // In list-only mode a tap does nothing and the screen stays open.
        if (!isFromOrder) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data_key1", couponBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        if (type == 1) {
            List<CouponBean> list = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<CouponBean>>() {
            });
            // Each reply is the whole list, so it always replaces the rows instead of appending to
            // them.
            beanList.clear();
            if (list != null) {
                beanList.addAll(list);
            }
            couponsAdapter.notifyDataSetChanged();
            // true when at least one coupon is held, so the list is shown; false chooses the empty
            // layout.
            Tools.showLoading(loading, beanList.size() > 0);
        }
    }
}
