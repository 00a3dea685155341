/*
 * Connects HomeFragment's fields to views in its inflated layout, wires click handling, and undoes
 * all of it in unbind. The constructor looks up each required view, casts it to the field's type
 * and stores it on the target. Clickable views also get a debounced listener that forwards to
 * target.onViewClicked and are kept in this object's own fields. unbind may be called once;
 * afterwards the target's bound fields are null and the kept views have no click listener.
 */
package com.bribelor.win.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.view.BannerViewPager;

import ezy.ui.layout.LoadingLayout;

import me.foji.widget.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the HomeFragment views; both copies of the sort bar, the school, search and part-time views
 * all route to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to refuse a second call.
   */
  private HomeFragment target;

  /**
   * Each *View field keeps a clickable view so that unbind can remove its listener after the
   * target's own field is cleared.
   */
  private View rbtAllSortView;

  private View rbtSpeedSortView;

  private View rbtSaleSortView;

  private View rbtGoodCommentSortView;

  private View rbtHotNewShopSortView;

  private View tvSchoolView;

  /**
   * Fields ending in T mirror the first sort bar's buttons under ids with a _t suffix.
   */
  private View rbtAllSortTView;

  private View rbtSpeedSortTView;

  private View rbtSaleSortTView;

  private View rbtGoodCommentSortTView;

  private View rbtHotNewShopSortTView;

  private View imgPartTimeView;

  private View llSearchView;

  private View llSearchTView;

  /**
   * Must run on the main thread. Every lookup searches source, so it must already hold the whole
   * layout, and a missing id stops binding with an IllegalStateException whose message names the
   * field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before that view is cast and stored.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so the fragment's
    // fields are never silently null after binding.
    view = Utils.findRequiredView(source, R.id.rbt_all_sort, "field 'rbtAllSort' and method 'onViewClicked'");
    // castView throws if the found view is not a RadioButton and uses the description text in the
    // message.
    target.rbtAllSort = Utils.castView(view, R.id.rbt_all_sort, "field 'rbtAllSort'", RadioButton.class);
    rbtAllSortView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset it posts to the
    // main thread has run. That flag is shared by all such listeners, so two quick taps, even on
    // different buttons, fire only the first until the reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked tells the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_speed_sort, "field 'rbtSpeedSort' and method 'onViewClicked'");
    target.rbtSpeedSort = Utils.castView(view, R.id.rbt_speed_sort, "field 'rbtSpeedSort'", RadioButton.class);
    rbtSpeedSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_sale_sort, "field 'rbtSaleSort' and method 'onViewClicked'");
    target.rbtSaleSort = Utils.castView(view, R.id.rbt_sale_sort, "field 'rbtSaleSort'", RadioButton.class);
    rbtSaleSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_good_comment_sort, "field 'rbtGoodCommentSort' and method 'onViewClicked'");
    target.rbtGoodCommentSort = Utils.castView(view, R.id.rbt_good_comment_sort, "field 'rbtGoodCommentSort'", RadioButton.class);
    rbtGoodCommentSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_hot_new_shop_sort, "field 'rbtHotNewShopSort' and method 'onViewClicked'");
    target.rbtHotNewShopSort = Utils.castView(view, R.id.rbt_hot_new_shop_sort, "field 'rbtHotNewShopSort'", RadioButton.class);
    rbtHotNewShopSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The school text view is both stored and clickable, unlike the views bound with
    // findRequiredViewAsType below.
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that need no listener, so nothing
    // is kept for them for unbind.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.menuPager = Utils.findRequiredViewAsType(source, R.id.menu_pager, "field 'menuPager'", BannerViewPager.class);
    target.menuIndicator = Utils.findRequiredViewAsType(source, R.id.menu_indicator, "field 'menuIndicator'", CircleIndicator.class);
    // Field and id names differ here: rcvRecommend comes from recyclerView and rcvShop from
    // lv_data.
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvRecommend'", RecyclerView.class);
    target.rcvShop = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'rcvShop'", RecyclerView.class);
    // The second sort bar starts here; its five buttons repeat the first bar's wiring under their
    // own ids.
    view = Utils.findRequiredView(source, R.id.rbt_all_sort_t, "field 'rbtAllSortT' and method 'onViewClicked'");
    target.rbtAllSortT = Utils.castView(view, R.id.rbt_all_sort_t, "field 'rbtAllSortT'", RadioButton.class);
    rbtAllSortTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_speed_sort_t, "field 'rbtSpeedSortT' and method 'onViewClicked'");
    target.rbtSpeedSortT = Utils.castView(view, R.id.rbt_speed_sort_t, "field 'rbtSpeedSortT'", RadioButton.class);
    rbtSpeedSortTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_sale_sort_t, "field 'rbtSaleSortT' and method 'onViewClicked'");
    target.rbtSaleSortT = Utils.castView(view, R.id.rbt_sale_sort_t, "field 'rbtSaleSortT'", RadioButton.class);
    rbtSaleSortTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_good_comment_sort_t, "field 'rbtGoodCommentSortT' and method 'onViewClicked'");
    target.rbtGoodCommentSortT = Utils.castView(view, R.id.rbt_good_comment_sort_t, "field 'rbtGoodCommentSortT'", RadioButton.class);
    rbtGoodCommentSortTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_hot_new_shop_sort_t, "field 'rbtHotNewShopSortT' and method 'onViewClicked'");
    target.rbtHotNewShopSortT = Utils.castView(view, R.id.rbt_hot_new_shop_sort_t, "field 'rbtHotNewShopSortT'", RadioButton.class);
    rbtHotNewShopSortTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group holding the second bar is stored for the fragment but gets no listener here.
    target.radioGroupT = Utils.findRequiredViewAsType(source, R.id.rbt_button_t, "field 'radioGroupT'", RadioGroup.class);
    // Cast to ImageView, so changing this view to another type in the layout fails binding at
    // castView.
    view = Utils.findRequiredView(source, R.id.img_part_time, "field 'imgPartTime' and method 'onViewClicked'");
    target.imgPartTime = Utils.castView(view, R.id.img_part_time, "field 'imgPartTime'", ImageView.class);
    imgPartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here through the banner are plain lookups with no click wiring.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    target.rlMenuPager = Utils.findRequiredViewAsType(source, R.id.rl_menu_pager, "field 'rlMenuPager'", LinearLayout.class);
    target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'homeScrollView'", NestedScrollView.class);
    target.llYx = Utils.findRequiredViewAsType(source, R.id.ll_yx, "field 'llYx'", LinearLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The refresh layout and the two loading layouts are only stored here; no listeners or state
    // are set on them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingShop = Utils.findRequiredViewAsType(source, R.id.loading_shop, "field 'loadingShop'", LoadingLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Cast to LinearLayout, so a different container type for the search row fails binding.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This second search row mirrors ll_search and is cleared with the others in unbind.
    view = Utils.findRequiredView(source, R.id.ll_search_t, "field 'llSearchT' and method 'onViewClicked'");
    target.llSearchT = Utils.castView(view, R.id.ll_search_t, "field 'llSearchT'", LinearLayout.class);
    llSearchTView = view;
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
    HomeFragment target = this.target;
    // A second call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is rejected at the check above.
    this.target = null;

    // Nulling each bound field lets the fragment let go of its view references once its layout is
    // gone.
    target.rbtAllSort = null;
    target.rbtSpeedSort = null;
    target.rbtSaleSort = null;
    target.rbtGoodCommentSort = null;
    target.rbtHotNewShopSort = null;
    target.tvSchool = null;
    target.viewPager = null;
    target.menuPager = null;
    target.menuIndicator = null;
    target.rcvRecommend = null;
    target.rcvShop = null;
    target.rbtAllSortT = null;
    target.rbtSpeedSortT = null;
    target.rbtSaleSortT = null;
    target.rbtGoodCommentSortT = null;
    target.rbtHotNewShopSortT = null;
    // radioGroupT is nulled with the rest, though it has no listener to remove.
    target.radioGroupT = null;
    target.imgPartTime = null;
    target.marqueeView = null;
    target.rlNews = null;
    target.rlMenuPager = null;
    target.homeScrollView = null;
    target.llYx = null;
    target.llRecommend = null;
    target.loading = null;
    target.refreshLayout = null;
    target.loadingShop = null;
    target.banner = null;
    target.llSearch = null;
    target.llSearchT = null;

    // Removing the listeners breaks the link from each view back to the target, which the
    // anonymous listeners capture.
    rbtAllSortView.setOnClickListener(null);
    rbtAllSortView = null;
    rbtSpeedSortView.setOnClickListener(null);
    rbtSpeedSortView = null;
    rbtSaleSortView.setOnClickListener(null);
    rbtSaleSortView = null;
    rbtGoodCommentSortView.setOnClickListener(null);
    rbtGoodCommentSortView = null;
    rbtHotNewShopSortView.setOnClickListener(null);
    rbtHotNewShopSortView = null;
    // The order of these pairs does not matter, but within each pair the listener must be removed
    // before the reference is dropped, since afterwards there is nothing left to call it on.
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    rbtAllSortTView.setOnClickListener(null);
    rbtAllSortTView = null;
    rbtSpeedSortTView.setOnClickListener(null);
    rbtSpeedSortTView = null;
    rbtSaleSortTView.setOnClickListener(null);
    rbtSaleSortTView = null;
    rbtGoodCommentSortTView.setOnClickListener(null);
    rbtGoodCommentSortTView = null;
    rbtHotNewShopSortTView.setOnClickListener(null);
    rbtHotNewShopSortTView = null;
    imgPartTimeView.setOnClickListener(null);
    imgPartTimeView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llSearchTView.setOnClickListener(null);
    llSearchTView = null;
  }
}
