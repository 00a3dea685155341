/*
 * Wires HomeShopViewHolder to its item view: the constructor looks up each annotated view by id,
 * casts it to the field's type and assigns it, failing with a message naming the field when a view
 * is missing or of the wrong type. The arrow and the card root also get click listeners that
 * forward to onViewClicked. unbind reverses this, clearing fields and listeners, and may run only
 * once per binding.
 */
package com.bribelor.win.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.view.customview.FRoundImageView;
import com.bribelor.win.view.customview.FlowLayout;

public class HomeShopViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that has already been released.
   */
  private HomeShopViewHolder target;

  /**
   * Kept so unbind can remove the listener after the holder's own field has been nulled.
   */
  private View imgArrowView;
  private View llItemView;

  @UiThread
  public HomeShopViewHolder_ViewBinding(final HomeShopViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", FRoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'tvShopState'", TextView.class);
    target.rbShopStar = Utils.findRequiredViewAsType(source, R.id.rb_shop_star, "field 'rbShopStar'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_month_sales, "field 'tvMonthSales'", TextView.class);
    target.tvDistanceMinute = Utils.findRequiredViewAsType(source, R.id.tv_distance_minute, "field 'tvDistanceMinute'", TextView.class);
    target.tvFloorPrice = Utils.findRequiredViewAsType(source, R.id.tv_floor_price, "field 'tvFloorPrice'", TextView.class);
    target.flowShopProm = Utils.findRequiredViewAsType(source, R.id.flow_shop_prom, "field 'flowShopProm'", FlowLayout.class);
    // The lookup message names both the field and the handler because this view serves both.
    view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onViewClicked'");
    target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    imgArrowView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap on the arrow does not
    // flip UpDow twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShopItem = Utils.findRequiredViewAsType(source, R.id.ll_shop_item, "field 'llShopItem'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flow_label, "field 'flowLabel'", FlowLayout.class);
    target.tvShopDeliveryLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_delivery_label, "field 'tvShopDeliveryLabel'", TextView.class);
    target.imgShopLabel = Utils.findRequiredViewAsType(source, R.id.img_shop_label, "field 'imgShopLabel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem' and method 'onViewClicked'");
    target.llItem = Utils.castView(view, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
    llItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShopViewHolder target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvShopDeliveryLabel = null;
    target.imgShopLabel = null;
    target.llItem = null;

    // Removing the listeners stops these views from holding the holder through the anonymous
    // listener classes.
    imgArrowView.setOnClickListener(null);
    imgArrowView = null;
    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
