/*
 * Connects an OrderAdapter.ViewHolder to the views of one inflated order row, and later releases
 * them. The constructor finds each view by its resource id inside source and stores it, cast to
 * the expected widget type, in the matching holder field. unbind reverses this by setting every
 * field to null. The binding keeps a reference to the holder it filled, so unbind can succeed only
 * once.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.RoundImageView;
import com.bribelor.win.view.customview.ShowAllListView;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted field name goes into the error message. A layout missing any of these twelve
    // ids therefore cannot be bound.
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ShowAllListView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvRightThree = Utils.findRequiredViewAsType(source, R.id.tv_right_three, "field 'tvRightThree'", TextView.class);
    target.tvRightTwo = Utils.findRequiredViewAsType(source, R.id.tv_right_two, "field 'tvRightTwo'", TextView.class);
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tv_right_one, "field 'tvRightOne'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is cleared before its fields, so a second call hits the exception above
    // instead of clearing the fields again.
    this.target = null;

    target.imgShopLogo = null;
    target.tvShopName = null;
    target.tvOrderTime = null;
    target.tvOrderState = null;
    target.lvGoods = null;
    target.tvGoodsCount = null;
    target.tvOrderPrice = null;
    target.tvRightThree = null;
    target.tvRightTwo = null;
    target.tvRightOne = null;
    target.llButton = null;
    target.tvOrderType = null;
  }
}
