/*
 * ButterKnife binding that fills each view field of a SearchShopAdapter.ViewHolder from one
 * search-result row and later clears them. The constructor does every lookup at once, so a row
 * layout lacking any of these ids fails as soon as the holder is built. unbind() nulls the same
 * fields and can succeed only once per binding.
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

import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.view.customview.FlowLayout;
import com.bribelor.win.view.customview.ShowAllListView;

public class SearchShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind(). Its null value afterwards is how a repeated unbind() is detected.
   */
  private SearchShopAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call finds the id under source and
   * casts the view to the given class. If the view is missing or has another type, it throws with
   * the quoted field name in the message.
   */
  @UiThread
  public SearchShopAdapter$ViewHolder_ViewBinding(SearchShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each assignment writes straight into the holder's package-visible field, so these names must
    // match the fields declared in SearchShopAdapter.ViewHolder.
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'tvShopState'", TextView.class);
    target.rbShopStar = Utils.findRequiredViewAsType(source, R.id.rb_shop_star, "field 'rbShopStar'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_month_sales, "field 'tvMonthSales'", TextView.class);
    target.tvDistanceMinute = Utils.findRequiredViewAsType(source, R.id.tv_distance_minute, "field 'tvDistanceMinute'", TextView.class);
    target.tvFloorPrice = Utils.findRequiredViewAsType(source, R.id.tv_floor_price, "field 'tvFloorPrice'", TextView.class);
    target.flowShopProm = Utils.findRequiredViewAsType(source, R.id.flow_shop_prom, "field 'flowShopProm'", FlowLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.llShopItem = Utils.findRequiredViewAsType(source, R.id.ll_shop_item, "field 'llShopItem'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flow_label, "field 'flowLabel'", FlowLayout.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.llGoodsCount = Utils.findRequiredViewAsType(source, R.id.ll_goods_count, "field 'llGoodsCount'", LinearLayout.class);
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ShowAllListView.class);
    target.tvShopDeliveryLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_delivery_label, "field 'tvShopDeliveryLabel'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.imgShopLabel = Utils.findRequiredViewAsType(source, R.id.img_shop_label, "field 'imgShopLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before this.target is cleared, so the nulling below still
    // reaches it.
    SearchShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call throws at the check above.
    this.target = null;

    // Dropping every view reference lets the row's views be collected even while the holder object
    // lives on.
    target.imgShopLogo = null;
    target.tvShopName = null;
    target.tvShopState = null;
    target.rbShopStar = null;
    target.tvStar = null;
    target.tvMonthSales = null;
    target.tvDistanceMinute = null;
    target.tvFloorPrice = null;
    target.flowShopProm = null;
    target.imgArrow = null;
    target.llShopItem = null;
    target.llShop = null;
    target.flowLabel = null;
    target.tvGoodsCount = null;
    target.llGoodsCount = null;
    target.tvSq = null;
    target.lvGoods = null;
    target.tvShopDeliveryLabel = null;
    target.llItem = null;
    target.imgShopLabel = null;
  }
}
