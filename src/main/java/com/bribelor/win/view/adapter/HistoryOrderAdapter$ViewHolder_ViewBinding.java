/*
 * Wires a HistoryOrderAdapter row holder to its order layout. The constructor looks up thirteen
 * required views, from the shop logo and name through the goods list, totals and three action
 * buttons, and stores each in the holder field of the same name. unbind reverses this by nulling
 * every field and the target.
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
import com.bribelor.win.view.customview.ShowAllListView;

public class HistoryOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryOrderAdapter.ViewHolder target;

  @UiThread
  public HistoryOrderAdapter$ViewHolder_ViewBinding(HistoryOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when its id is missing from the row,
    // so the layout must contain every one of these views with a matching type.
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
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
    target.tvPfLabel = Utils.findRequiredViewAsType(source, R.id.tv_pf_label, "field 'tvPfLabel'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryOrderAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from referencing the row's views after unbinding.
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
    target.tvPfLabel = null;
    target.tvOrderType = null;
  }
}
