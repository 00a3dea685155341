/*
 * Binds OrderPayAgainActivity's order number and amount labels and its two payment radio buttons,
 * and sends clicks on both radio buttons and the pay button to onViewClicked through debounced
 * listeners. The three click sources are kept in this binding so unbind can detach them. unbind
 * also nulls the bound fields and throws if it is called a second time.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class OrderPayAgainActivity_ViewBinding implements Unbinder {
    private OrderPayAgainActivity target;

    private View view2131231094;
    private View view2131231065;
    private View view2131231318;

    @UiThread
    public OrderPayAgainActivity_ViewBinding(OrderPayAgainActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayAgainActivity_ViewBinding(final OrderPayAgainActivity target, View source) {
        this.target = target;

        View view;
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        // The radio buttons are both fields and click sources; onViewClicked sets the pay type
        // from the clicked view's id.
        view = Utils.findRequiredView(source, R.id.rbt_wx, "field 'rbtWx' and method 'onViewClicked'");
        target.rbtWx = Utils.castView(view, R.id.rbt_wx, "field 'rbtWx'", RadioButton.class);
        view2131231094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_alipay, "field 'rbtAlipay' and method 'onViewClicked'");
        target.rbtAlipay = Utils.castView(view, R.id.rbt_alipay, "field 'rbtAlipay'", RadioButton.class);
        view2131231065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pay button has no field on the activity, so it is looked up only to attach the
        // listener and is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        view2131231318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPayAgainActivity target = this.target;
        // A cleared target marks an earlier unbind, so a repeat call fails fast instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNumber = null;
        target.tvOrderMoney = null;
        target.rbtWx = null;
        target.rbtAlipay = null;

        // Removing the listeners releases the anonymous listeners, which hold the activity, from
        // the three views.
        view2131231094.setOnClickListener(null);
        view2131231094 = null;
        view2131231065.setOnClickListener(null);
        view2131231065 = null;
        view2131231318.setOnClickListener(null);
        view2131231318 = null;
    }
}
