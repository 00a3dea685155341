/*
 * Finds each view that the order-confirmation screen uses under a root view, casts it to its
 * declared type and stores it in the activity's fields. Nine views also get a debouncing click
 * listener that forwards to the activity's one onViewClicked handler, which must tell them apart
 * by view id. Those clickable views are also held here so unbind can detach their listeners.
 * unbind may run only once: it clears the target first, so a second call throws
 * IllegalStateException. A missing id or a view of the wrong type makes the constructor throw, and
 * the message names the field or method that needed it.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.RoundImageView;
import com.bribelor.win.view.customview.ShowAllListView;

/**
 * Binds the ConfirmOrderActivity views and routes its nine clickable views to onViewClicked.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Each clickable view is kept apart from the activity's fields so unbind can still reach it
   * after it has nulled those fields.
   */
  private View tvWmTimeView;

  private View tvZtTimeView;

  private View rbtWxView;

  private View rbtAlipayView;

  private View tvSubmitView;

  /**
   * The address, coupons, balance and points rows have no field on the activity, so these
   * references are the only ones unbind can use to remove their listeners.
   */
  private View rlAddressView;

  private View rlCouponsView;

  private View rlBalanceView;

  private View rlPointsView;

  /**
   * Searches the window's decor view, so the whole activity layout is covered; the ids must
   * already be inflated there, or the first lookup throws.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so that one lookup serves both the field
    // and the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text is used only in that error message.
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llWmOrder = Utils.findRequiredViewAsType(source, R.id.ll_wm_order, "field 'llWmOrder'", LinearLayout.class);
    target.tvCustomerInfo = Utils.findRequiredViewAsType(source, R.id.tv_customer_info, "field 'tvCustomerInfo'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    target.tvPsFee = Utils.findRequiredViewAsType(source, R.id.tv_ps_fee, "field 'tvPsFee'", TextView.class);
    // Clickable views that also have a field take two steps: a plain lookup, then castView to the
    // field type, so the same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_wm_time, "field 'tvWmTime' and method 'onViewClicked'");
    target.tvWmTime = Utils.castView(view, R.id.tv_wm_time, "field 'tvWmTime'", TextView.class);
    tvWmTimeView = view;
    // Butter Knife's debouncing listener ignores a click that comes before the main-thread reset
    // posted by the last click, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped; the shared handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.llZtOrder = Utils.findRequiredViewAsType(source, R.id.ll_zt_order, "field 'llZtOrder'", LinearLayout.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zt_time, "field 'tvZtTime' and method 'onViewClicked'");
    target.tvZtTime = Utils.castView(view, R.id.tv_zt_time, "field 'tvZtTime'", TextView.class);
    tvZtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editZtName = Utils.findRequiredViewAsType(source, R.id.edit_zt_name, "field 'editZtName'", EditText.class);
    target.editZtPhone = Utils.findRequiredViewAsType(source, R.id.edit_zt_phone, "field 'editZtPhone'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tvRemarkCount = Utils.findRequiredViewAsType(source, R.id.tv_remark_count, "field 'tvRemarkCount'", TextView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ShowAllListView.class);
    target.tvChFee = Utils.findRequiredViewAsType(source, R.id.tv_ch_fee, "field 'tvChFee'", TextView.class);
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvOldMoney = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'tvOldMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // A RadioButton toggles its checked state before it calls its click listener, so onViewClicked
    // already sees the new payment choice.
    view = Utils.findRequiredView(source, R.id.rbt_wx, "field 'rbtWx' and method 'onViewClicked'");
    target.rbtWx = Utils.castView(view, R.id.rbt_wx, "field 'rbtWx'", RadioButton.class);
    rbtWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_alipay, "field 'rbtAlipay' and method 'onViewClicked'");
    target.rbtAlipay = Utils.castView(view, R.id.rbt_alipay, "field 'rbtAlipay'", RadioButton.class);
    rbtAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgpPay = Utils.findRequiredViewAsType(source, R.id.rgp_pay, "field 'rgpPay'", RadioGroup.class);
    // The submit button goes through the same debouncing, which is what keeps a quick second tap
    // from running the handler twice.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvShopPoint = Utils.findRequiredViewAsType(source, R.id.tv_shop_point, "field 'tvShopPoint'", TextView.class);
    target.rlMj = Utils.findRequiredViewAsType(source, R.id.rl_mj, "field 'rlMj'", RelativeLayout.class);
    target.tvMjContent = Utils.findRequiredViewAsType(source, R.id.tv_mj_content, "field 'tvMjContent'", TextView.class);
    target.rlSd = Utils.findRequiredViewAsType(source, R.id.rl_sd, "field 'rlSd'", RelativeLayout.class);
    target.tvSdContent = Utils.findRequiredViewAsType(source, R.id.tv_sd_content, "field 'tvSdContent'", TextView.class);
    target.rlPs = Utils.findRequiredViewAsType(source, R.id.rl_ps, "field 'rlPs'", RelativeLayout.class);
    target.rlZp = Utils.findRequiredViewAsType(source, R.id.rl_zp, "field 'rlZp'", RelativeLayout.class);
    target.tvZpContent = Utils.findRequiredViewAsType(source, R.id.tv_zp_content, "field 'tvZpContent'", TextView.class);
    target.tvBalanceUsed = Utils.findRequiredViewAsType(source, R.id.tv_balance_used, "field 'tvBalanceUsed'", TextView.class);
    target.tvBalanceSelect = Utils.findRequiredViewAsType(source, R.id.tv_balance_select, "field 'tvBalanceSelect'", TextView.class);
    target.tvPointUsed = Utils.findRequiredViewAsType(source, R.id.tv_point_used, "field 'tvPointUsed'", TextView.class);
    target.tvPointSelect = Utils.findRequiredViewAsType(source, R.id.tv_point_select, "field 'tvPointSelect'", TextView.class);
    // Method-only binding: the description names no field, because only the click is routed and
    // the activity keeps no reference to this row.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupons, "method 'onViewClicked'");
    rlCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onViewClicked'");
    rlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_points, "method 'onViewClicked'");
    rlPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference first, then the activity's fields, then the listeners; the order
   * keeps a repeated call from touching anything twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a target this object no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop every view once the binding is released.
    target.imgShopLogo = null;
    target.tvShopName = null;
    target.tabLayout = null;
    target.llWmOrder = null;
    target.tvCustomerInfo = null;
    target.tvCustomerAddress = null;
    target.tvPsFee = null;
    target.tvWmTime = null;
    target.llZtOrder = null;
    target.tvShopAddress = null;
    target.tvZtTime = null;
    target.editZtName = null;
    target.editZtPhone = null;
    target.editRemark = null;
    target.tvRemarkCount = null;
    target.lvData = null;
    target.tvChFee = null;
    target.tvCoupons = null;
    target.tvBalance = null;
    target.tvPoint = null;
    target.tvOldMoney = null;
    target.tvMoney = null;
    target.rbtWx = null;
    target.rbtAlipay = null;
    target.rgpPay = null;
    target.tvSubmit = null;
    target.rlBottom = null;
    target.tvShopPoint = null;
    target.rlMj = null;
    target.tvMjContent = null;
    target.rlSd = null;
    target.tvSdContent = null;
    target.rlPs = null;
    target.rlZp = null;
    target.tvZpContent = null;
    target.tvBalanceUsed = null;
    target.tvBalanceSelect = null;
    target.tvPointUsed = null;
    target.tvPointSelect = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which still
    // captures the activity.
    tvWmTimeView.setOnClickListener(null);
    tvWmTimeView = null;
    tvZtTimeView.setOnClickListener(null);
    tvZtTimeView = null;
    rbtWxView.setOnClickListener(null);
    rbtWxView = null;
    rbtAlipayView.setOnClickListener(null);
    rbtAlipayView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlCouponsView.setOnClickListener(null);
    rlCouponsView = null;
    rlBalanceView.setOnClickListener(null);
    rlBalanceView = null;
    rlPointsView.setOnClickListener(null);
    rlPointsView = null;
  }
}
