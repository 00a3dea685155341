/*
 * Binds the six child views of a coupon row into the fields of CouponsAdapter.ViewHolder by
 * resource id. These are the amount, type, conditions and time texts, the item layout, and the
 * state image held in imState. unbind clears the stored holder first and then nulls each field,
 * and it throws if called twice.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class CouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings that are already released.
   */
  private CouponsAdapter.ViewHolder target;

  @UiThread
  public CouponsAdapter$ViewHolder_ViewBinding(CouponsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCouponsMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupons_money, "field 'tvCouponsMoney'", TextView.class);
    target.tvCouponsType = Utils.findRequiredViewAsType(source, R.id.tv_coupons_type, "field 'tvCouponsType'", TextView.class);
    target.tvCouponsUseConditions = Utils.findRequiredViewAsType(source, R.id.tv_coupons_use_conditions, "field 'tvCouponsUseConditions'", TextView.class);
    target.tvCouponsUseTime = Utils.findRequiredViewAsType(source, R.id.tv_coupons_use_time, "field 'tvCouponsUseTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // The field named imState is bound to the img_state id.
    target.imState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponsMoney = null;
    target.tvCouponsType = null;
    target.tvCouponsUseConditions = null;
    target.tvCouponsUseTime = null;
    target.llItem = null;
    target.imState = null;
  }
}
