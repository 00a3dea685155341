/*
 * Binds the eleven views of a NewOrderAdapter.ViewHolder from one inflated order row and releases
 * them again, implementing ButterKnife's Unbinder. The constructor resolves each view by id within
 * source and writes it straight into the holder's fields. unbind nulls those fields and the target
 * reference, and a second unbind throws.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class NewOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null marks a binding that is already cleared.
   */
  private NewOrderAdapter.ViewHolder target;

  @UiThread
  public NewOrderAdapter$ViewHolder_ViewBinding(NewOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or names a view of another class. The
    // description string identifies the field in that error.
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    // The field name and the id differ here: tvOrderCreateTime is read from tv_create_order_time.
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_order_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvRightTwo = Utils.findRequiredViewAsType(source, R.id.tv_right_two, "field 'tvRightTwo'", TextView.class);
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tv_right_one, "field 'tvRightOne'", TextView.class);
    target.tvOrderCancelState = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_state, "field 'tvOrderCancelState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderAdapter.ViewHolder target = this.target;
    // Fails fast on a second call instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShopLogo = null;
    target.tvShopName = null;
    target.tvOrderType = null;
    target.tvOrderState = null;
    target.tvOrderCreateTime = null;
    target.tvGoodsName = null;
    target.tvGoodsCount = null;
    target.tvOrderPrice = null;
    target.tvRightTwo = null;
    target.tvRightOne = null;
    target.tvOrderCancelState = null;
  }
}
