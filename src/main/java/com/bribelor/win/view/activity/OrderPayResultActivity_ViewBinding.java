/*
 * Connects OrderPayResultActivity to its layout. The constructor finds each bound view in the
 * given root, stores it in the activity's field, and attaches click listeners that forward to
 * onViewClicked. unbind undoes all of this. The three clickable views are held in fields here only
 * so unbind can detach their listeners.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.ShowAllGridView;

public class OrderPayResultActivity_ViewBinding implements Unbinder {
    private OrderPayResultActivity target;

    private View view2131231237;
    private View view2131231310;
    private View view2131231355;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public OrderPayResultActivity_ViewBinding(OrderPayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayResultActivity_ViewBinding(final OrderPayResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in that error.
        target.imgPayState = Utils.findRequiredViewAsType(source, R.id.img_pay_state, "field 'imgPayState'", ImageView.class);
        target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
        target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", ShowAllGridView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_continue_buy, "method 'onViewClicked'");
        view2131231237 = view;
        // The debouncing listener ignores a repeat click that arrives before the main thread
        // re-enables clicks. A quick double tap therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_details, "method 'onViewClicked'");
        view2131231310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        view2131231355 = view;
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
        OrderPayResultActivity target = this.target;
        // A second unbind throws, because target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPayState = null;
        target.tvPayState = null;
        target.gvData = null;
        target.llRecommend = null;

        // Listeners are removed because each one captures the activity and would otherwise keep it
        // reachable from the views.
        view2131231237.setOnClickListener(null);
        view2131231237 = null;
        view2131231310.setOnClickListener(null);
        view2131231310 = null;
        view2131231355.setOnClickListener(null);
        view2131231355 = null;
    }
}
