/*
 * Wires a ShopCarPopupWindow to its inflated layout. The constructor looks up ten views by id and
 * stores them in the target's fields. It also attaches a click handler to four views, each calling
 * the target's onViewClicked, which switches on the view id. unbind nulls every field, removes the
 * four listeners and can run only once.
 */
package com.bribelor.win.view.pupupWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;

import ezy.ui.layout.LoadingLayout;

public class ShopCarPopupWindow_ViewBinding implements Unbinder {
  /**
   * Held so the click listeners can reach the popup; nulled first in unbind so a second call is
   * detected.
   */
  private ShopCarPopupWindow target;

  /**
   * The clickable views are kept separately because tv_clear_shop_car and rl_right have no field
   * on the target, and unbind needs them to remove listeners.
   */
  private View imgShopCarView;

  private View tvSubmitView;

  private View tvClearShopCarView;

  private View rlRightView;

  @UiThread
  public ShopCarPopupWindow_ViewBinding(final ShopCarPopupWindow target, View source) {
    this.target = target;

    View view;
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // img_shop_car is both stored in a field and made clickable, so it is looked up once as a
    // plain View and then cast, and the error message names both uses.
    view = Utils.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar' and method 'onViewClicked'");
    target.imgShopCar = Utils.castView(view, R.id.img_shop_car, "field 'imgShopCar'", ImageView.class);
    imgShopCarView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled, so a fast double tap on submit starts the order screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvSendFee = Utils.findRequiredViewAsType(source, R.id.tv_send_fee, "field 'tvSendFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // Views bound only for clicks are looked up without a cast, since only setOnClickListener is
    // needed.
    view = Utils.findRequiredView(source, R.id.tv_clear_shop_car, "method 'onViewClicked'");
    tvClearShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarPopupWindow target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvData = null;
    target.llTop = null;
    target.tvTip = null;
    target.imgShopCar = null;
    target.tvGoodsCount = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.tvSendFee = null;
    target.tvSubmit = null;
    target.loading = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // released popup.
    imgShopCarView.setOnClickListener(null);
    imgShopCarView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvClearShopCarView.setOnClickListener(null);
    tvClearShopCarView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
  }
}
