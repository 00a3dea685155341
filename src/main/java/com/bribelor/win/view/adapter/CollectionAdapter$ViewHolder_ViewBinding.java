/*
 * Connects a CollectionAdapter.ViewHolder to its row layout by finding nine views by id in the
 * source view, one logo image, one rating bar and seven text views, and storing them in the
 * holder's fields. unbind drops every one of these references so the holder no longer keeps the
 * row's views.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.view.customview.RoundImageView;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ViewHolder target;

  @UiThread
  public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks the view's type, so img_shop must be a RoundImageView and rb_shop_star a
    // hedgehog RatingBar, or construction throws.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'tvShopState'", TextView.class);
    target.rbShopStar = Utils.findRequiredViewAsType(source, R.id.rb_shop_star, "field 'rbShopStar'", RatingBar.class);
    target.tvShopStar = Utils.findRequiredViewAsType(source, R.id.tv_shop_star, "field 'tvShopStar'", TextView.class);
    target.tvShopSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_sale_count, "field 'tvShopSaleCount'", TextView.class);
    target.tvShopZq = Utils.findRequiredViewAsType(source, R.id.tv_shop_zq, "field 'tvShopZq'", TextView.class);
    target.tvShopPs = Utils.findRequiredViewAsType(source, R.id.tv_shop_ps, "field 'tvShopPs'", TextView.class);
    target.tvCancelCollect = Utils.findRequiredViewAsType(source, R.id.tv_cancel_collect, "field 'tvCancelCollect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.ViewHolder target = this.target;
    // Clearing is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShop = null;
    target.tvShopName = null;
    target.tvShopState = null;
    target.rbShopStar = null;
    target.tvShopStar = null;
    target.tvShopSaleCount = null;
    target.tvShopZq = null;
    target.tvShopPs = null;
    target.tvCancelCollect = null;
  }
}
