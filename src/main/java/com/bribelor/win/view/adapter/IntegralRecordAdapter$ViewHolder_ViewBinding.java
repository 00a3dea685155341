/*
 * Connects an IntegralRecordAdapter.ViewHolder to the views of one inflated row and later releases
 * them, following ButterKnife's Unbinder contract. The constructor resolves five views by id
 * inside the given source view and stores them straight into the holder's fields. unbind clears
 * them, and it may run only once per binding.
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

public class IntegralRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private IntegralRecordAdapter.ViewHolder target;

  @UiThread
  public IntegralRecordAdapter$ViewHolder_ViewBinding(IntegralRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // and the quoted field description names the culprit, so the row layout must contain all five
    // ids.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCustomerInfo = Utils.findRequiredViewAsType(source, R.id.tv_customer_info, "field 'tvCustomerInfo'", TextView.class);
    target.tvNeedPoints = Utils.findRequiredViewAsType(source, R.id.tv_need_points, "field 'tvNeedPoints'", TextView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tv_exchange_time, "field 'tvExchangeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read and cleared before the views are nulled, so a repeated call throws instead
    // of quietly doing nothing.
    IntegralRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvCustomerInfo = null;
    target.tvNeedPoints = null;
    target.tvExchangeTime = null;
  }
}
