/*
 * Wires an IntegralGoodsAdapter row holder to its layout: the constructor stores the goods image,
 * name, needed points and exchange count views in the holder, and unbind nulls all four and the
 * target.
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

public class IntegralGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralGoodsAdapter.ViewHolder target;

  @UiThread
  public IntegralGoodsAdapter$ViewHolder_ViewBinding(IntegralGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the row.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNeedPoints = Utils.findRequiredViewAsType(source, R.id.tv_need_points, "field 'tvNeedPoints'", TextView.class);
    target.tvExchangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_exchange_number, "field 'tvExchangeNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvNeedPoints = null;
    target.tvExchangeNumber = null;
  }
}
