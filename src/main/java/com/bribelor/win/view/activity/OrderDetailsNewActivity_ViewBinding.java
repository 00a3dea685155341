/*
 * Binds the views of an order-details screen to fields of OrderDetailsNewActivity, and sends
 * clicks on five of them to its onViewClicked method, using ButterKnife's lookup helpers. The
 * constructor finds each view by id inside a source view, casts it to the field's type and stores
 * it on the target. The clickable views are also kept in this binding's own fields so their
 * listeners can be removed later. unbind reverses all of this and may succeed only once. Binding
 * must run on the UI thread after the activity's layout is in place, otherwise the required
 * lookups fail.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.PayTimeView;
import com.bribelor.win.view.customview.ShowAllListView;
import com.bribelor.win.view.customview.TimeView;

public class OrderDetailsNewActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private OrderDetailsNewActivity target;

    /**
     * The clickable views, kept only so unbind can remove the listeners set in the constructor.
     */
    private View view2131230891;
    private View view2131230892;
    private View view2131231238;
    private View view2131231341;
    private View view2131231339;

    @UiThread
    public OrderDetailsNewActivity_ViewBinding(OrderDetailsNewActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing from source or the view is not of the
     * requested class, so the layout and these fields must change together; the quoted
     * descriptions only feed that error message.
     */
    @UiThread
    public OrderDetailsNewActivity_ViewBinding(final OrderDetailsNewActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into the field, remembered,
        // then given a listener.
        View view;
        target.imgRiderHead = Utils.findRequiredViewAsType(source, R.id.img_rider_head, "field 'imgRiderHead'", ImageView.class);
        target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
        // The rider call icon is both a field and a click source; its listener passes the view
        // itself, so onViewClicked must tell the five clickable views apart by id.
        view = Utils.findRequiredView(source, R.id.img_call_to_rider, "field 'imgCallToRider' and method 'onViewClicked'");
        target.imgCallToRider = Utils.castView(view, R.id.img_call_to_rider, "field 'imgCallToRider'", ImageView.class);
        view2131230891 = view;
        // The debouncing listener ignores a click that arrives before it re-enables itself, so a
        // quick double tap on this or any other debounced view reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // The shop call icon follows the same find, cast, remember and listen steps as the rider
        // icon.
        view = Utils.findRequiredView(source, R.id.img_call_to_shop, "field 'imgCallToShop' and method 'onViewClicked'");
        target.imgCallToShop = Utils.castView(view, R.id.img_call_to_shop, "field 'imgCallToShop'", ImageView.class);
        view2131230892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast requires the layout to use ShowAllListView for this id; a plain ListView there
        // would make binding throw.
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ShowAllListView.class);
        target.tvPsFee = Utils.findRequiredViewAsType(source, R.id.tv_ps_fee, "field 'tvPsFee'", TextView.class);
        target.tvChFee = Utils.findRequiredViewAsType(source, R.id.tv_ch_fee, "field 'tvChFee'", TextView.class);
        target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
        target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        // Copying the order number is the third click source and shares the same handler.
        view = Utils.findRequiredView(source, R.id.tv_copy_orderNumber, "field 'tvCopyOrderNumber' and method 'onViewClicked'");
        target.tvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_orderNumber, "field 'tvCopyOrderNumber'", TextView.class);
        view2131231238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMjContent = Utils.findRequiredViewAsType(source, R.id.tv_mj_content, "field 'tvMjContent'", TextView.class);
        target.rlMj = Utils.findRequiredViewAsType(source, R.id.rl_mj, "field 'rlMj'", RelativeLayout.class);
        target.tvSdContent = Utils.findRequiredViewAsType(source, R.id.tv_sd_content, "field 'tvSdContent'", TextView.class);
        target.rlSd = Utils.findRequiredViewAsType(source, R.id.rl_sd, "field 'rlSd'", RelativeLayout.class);
        target.tvZpContent = Utils.findRequiredViewAsType(source, R.id.tv_zp_content, "field 'tvZpContent'", TextView.class);
        target.rlZp = Utils.findRequiredViewAsType(source, R.id.rl_zp, "field 'rlZp'", RelativeLayout.class);
        target.rlSdTime = Utils.findRequiredViewAsType(source, R.id.rl_sd_time, "field 'rlSdTime'", RelativeLayout.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        // The two right-hand text buttons also share onViewClicked; each lookup is independent, so
        // the order in which they are bound does not matter.
        view = Utils.findRequiredView(source, R.id.tv_right_two, "field 'tvRightTwo' and method 'onViewClicked'");
        target.tvRightTwo = Utils.castView(view, R.id.tv_right_two, "field 'tvRightTwo'", TextView.class);
        view2131231341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_one, "field 'tvRightOne' and method 'onViewClicked'");
        target.tvRightOne = Utils.castView(view, R.id.tv_right_one, "field 'tvRightOne'", TextView.class);
        view2131231339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTimeView and, further down, tvPayTime are custom TimeView and PayTimeView classes, so
        // the layout must keep those types for these ids.
        target.tvTimeView = Utils.findRequiredViewAsType(source, R.id.tv_time_view, "field 'tvTimeView'", TimeView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.rlPs = Utils.findRequiredViewAsType(source, R.id.rl_ps, "field 'rlPs'", RelativeLayout.class);
        target.rlZtTime = Utils.findRequiredViewAsType(source, R.id.rl_zt_time, "field 'rlZtTime'", RelativeLayout.class);
        target.tvZtTime = Utils.findRequiredViewAsType(source, R.id.tv_zt_time, "field 'tvZtTime'", TextView.class);
        target.tvBalanceDisCount = Utils.findRequiredViewAsType(source, R.id.tv_balance_discount, "field 'tvBalanceDisCount'", TextView.class);
        target.tvPointDiscount = Utils.findRequiredViewAsType(source, R.id.tv_point_discount, "field 'tvPointDiscount'", TextView.class);
        target.rlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
        target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
        target.rlPoints = Utils.findRequiredViewAsType(source, R.id.rl_points, "field 'rlPoints'", RelativeLayout.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", PayTimeView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
        target.rlCustomerAddress = Utils.findRequiredViewAsType(source, R.id.rl_customer_address, "field 'rlCustomerAddress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing this.target first makes any second call throw instead of
        // touching the fields again.
        OrderDetailsNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views; activity code that
        // reads these fields after unbind will see null.
        target.imgRiderHead = null;
        target.tvRiderName = null;
        target.imgCallToRider = null;
        target.imgShopLogo = null;
        target.tvShopName = null;
        target.imgCallToShop = null;
        target.lvGoods = null;
        target.tvPsFee = null;
        target.tvChFee = null;
        target.tvCoupons = null;
        target.tvPayMoney = null;
        target.tvDeliveryTime = null;
        target.tvCustomerName = null;
        target.tvCustomerPhone = null;
        target.tvCustomerAddress = null;
        target.tvOrderNumber = null;
        target.tvCopyOrderNumber = null;
        target.tvMjContent = null;
        target.rlMj = null;
        target.tvSdContent = null;
        target.rlSd = null;
        target.tvZpContent = null;
        target.rlZp = null;
        target.rlSdTime = null;
        target.tvOrderState = null;
        target.llButton = null;
        target.tvRightTwo = null;
        target.tvRightOne = null;
        target.tvTimeView = null;
        target.tvOrderType = null;
        target.rlPs = null;
        target.rlZtTime = null;
        target.tvZtTime = null;
        target.tvBalanceDisCount = null;
        target.tvPointDiscount = null;
        target.rlCoupons = null;
        target.rlBalance = null;
        target.rlPoints = null;
        target.tvPayTime = null;
        target.tvOrderTime = null;
        target.tvPayState = null;
        target.rlCustomerAddress = null;

        // Removing the listeners drops the anonymous listeners, which hold the target, from the
        // views. These fields are non-null here because the constructor either set all five or
        // threw.
        view2131230891.setOnClickListener(null);
        view2131230891 = null;
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
        view2131231238.setOnClickListener(null);
        view2131231238 = null;
        view2131231341.setOnClickListener(null);
        view2131231341 = null;
        view2131231339.setOnClickListener(null);
        view2131231339 = null;
    }
}
