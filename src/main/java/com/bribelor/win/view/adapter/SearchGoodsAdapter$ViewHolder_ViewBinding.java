/*
 * Binds the four views of SearchGoodsAdapter.ViewHolder, a RoundImageView logo and three text
 * views, from a row view. unbind clears them, and the binding holds its target until unbind, which
 * may run only once.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.RoundImageView;

public class SearchGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchGoodsAdapter.ViewHolder target;

  @UiThread
  public SearchGoodsAdapter$ViewHolder_ViewBinding(SearchGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The logo view must be a RoundImageView in the layout, because the lookup checks the type and
    // throws on any other class or a missing ID.
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", RoundImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSaleAndSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_and_sale_count, "field 'tvSaleAndSaleCount'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsAdapter.ViewHolder target = this.target;
    // The target field is nulled before the holder's fields are cleared, so a repeated unbind hits
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShopLogo = null;
    target.tvGoodsName = null;
    target.tvSaleAndSaleCount = null;
    target.tvGoodsPrice = null;
  }
}
