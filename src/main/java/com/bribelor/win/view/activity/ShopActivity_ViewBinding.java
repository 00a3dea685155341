/*
 * Finds the views of the shop screen under a root view and stores them in the activity's fields,
 * each cast to its declared type. Seven views also get a debouncing click listener that forwards
 * to the activity's one onViewClicked, which tells them apart by view id. The clickable views are
 * also held here so unbind can detach their listeners. unbind must run once: it clears the target
 * first, so a second call throws IllegalStateException. A missing id or wrong view type makes the
 * constructor throw, naming the field or method that needed it.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.FlowLayout;
import com.bribelor.win.view.customview.RoundImageView;
import com.hedgehog.ratingbar.RatingBar;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the ShopActivity views and routes its seven clickable views to onViewClicked.
 */
public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * The shop activity being bound; set to null by unbind, which marks the binding as released.
   */
  private ShopActivity target;

  /**
   * Held so unbind can detach the listener even after the activity's field is nulled.
   */
  private View imgShopCarView;

  private View tvSubmitView;

  private View imgCollectView;

  private View imgClearView;

  private View imgUpDownView;

  /**
   * The back image and the right-hand row have no field on the activity, so these references are
   * the only way unbind reaches them.
   */
  private View imgLeftBackView;

  private View rlRightView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set, or the
   * first lookup throws.
   */
  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup serves both the field and
    // its listener.
    View view;
    // Throws if the id is missing or the view is not a RatingBar; the quoted text appears only in
    // that error message.
    target.rbShopStar = Utils.findRequiredViewAsType(source, R.id.rb_shop_star, "field 'rbShopStar'", RatingBar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", RoundImageView.class);
    // Clickable views that have a field are found as plain Views, then cast, so the same view
    // object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.img_shop_car, "field 'imgShopCar' and method 'onViewClicked'");
    target.imgShopCar = Utils.castView(view, R.id.img_shop_car, "field 'imgShopCar'", ImageView.class);
    imgShopCarView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the main-thread reset
    // from the previous click, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; the shared handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    // The submit button shares the same handler, and the debouncing keeps a fast second tap from
    // running it twice.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'tvShopState'", TextView.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    target.tvDistanceSale = Utils.findRequiredViewAsType(source, R.id.tv_distance_sale, "field 'tvDistanceSale'", TextView.class);
    target.tvShopNotice = Utils.findRequiredViewAsType(source, R.id.tv_shop_notice, "field 'tvShopNotice'", TextView.class);
    target.tvSendFee = Utils.findRequiredViewAsType(source, R.id.tv_send_fee, "field 'tvSendFee'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Two separate loading layouts are bound: one under the id loading and one under
    // loading_shop_info, stored in loadShopInfo, so each part of the screen can show its own
    // loading state.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.loadShopInfo = Utils.findRequiredViewAsType(source, R.id.loading_shop_info, "field 'loadShopInfo'", LoadingLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", LinearLayout.class);
    target.lvSearchData = Utils.findRequiredViewAsType(source, R.id.lv_search_data, "field 'lvSearchData'", ListView.class);
    target.recyclerData = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'recyclerData'", RecyclerView.class);
    target.flowShopProm = Utils.findRequiredViewAsType(source, R.id.flow_shop_prom, "field 'flowShopProm'", FlowLayout.class);
    // The field name and the id differ: the view with id ll_prom is stored in llShopProm.
    target.llShopProm = Utils.findRequiredViewAsType(source, R.id.ll_prom, "field 'llShopProm'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_up_down, "field 'imgUpDown' and method 'onViewClicked'");
    target.imgUpDown = Utils.castView(view, R.id.img_up_down, "field 'imgUpDown'", ImageView.class);
    imgUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: only the click is routed and the activity keeps no reference to this
    // view.
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onViewClicked'");
    imgLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes the target, clears the reference, nulls the activity's fields, then removes the
   * listeners; this order keeps a repeated call from doing anything past the guard.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second call finds the target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references after the binding is
    // released.
    target.rbShopStar = null;
    target.root = null;
    target.tvStar = null;
    target.imgShopLogo = null;
    target.imgShopCar = null;
    target.tvTip = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.tvGoodsCount = null;
    target.tvSubmit = null;
    target.tvShopName = null;
    target.imgCollect = null;
    target.tvShopState = null;
    target.tvShopTime = null;
    target.tvDistanceSale = null;
    target.tvShopNotice = null;
    target.tvSendFee = null;
    target.llBottom = null;
    target.pagerContainer = null;
    target.tabLayout = null;
    target.loading = null;
    target.loadShopInfo = null;
    target.editSearch = null;
    target.imgClear = null;
    target.searchContent = null;
    target.lvSearchData = null;
    target.recyclerData = null;
    target.flowShopProm = null;
    target.llShopProm = null;
    target.imgUpDown = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    imgShopCarView.setOnClickListener(null);
    imgShopCarView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    imgUpDownView.setOnClickListener(null);
    imgUpDownView = null;
    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
  }
}
