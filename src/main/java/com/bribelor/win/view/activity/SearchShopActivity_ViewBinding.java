/*
 * Connects SearchShopActivity's four view fields and eight click targets to the layout found under
 * a root view. The back, clear, search and five sort views all call the single onViewClicked,
 * which switches on the view id. Each clickable view is stored only so that unbind can remove its
 * listener, because none of them is a field on the activity. A missing id or a wrong view type
 * makes the lookup fail while the constructor runs.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchShopActivity_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which guards against a second call.
   */
  private SearchShopActivity target;

  private View leftBackView;

  private View clearView;

  private View searchView;

  private View allSortView;

  private View speedSortView;

  private View saleSortView;

  private View goodCommentSortView;

  private View hotNewShopSortView;

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    // The decor view is the window root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    this.target = target;

    View view;
    // These four views are fields the activity reads directly. The views that follow are
    // click-only.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onViewClicked'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here img_clear only gets a click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five sort views are wired the same way, so the activity's switch alone decides which
    // sort applies.
    view = Utils.findRequiredView(source, R.id.rbt_all_sort, "method 'onViewClicked'");
    allSortView = view;
    // The debouncing listener drops repeated quick clicks before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_speed_sort, "method 'onViewClicked'");
    speedSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_sale_sort, "method 'onViewClicked'");
    saleSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_good_comment_sort, "method 'onViewClicked'");
    goodCommentSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_hot_new_shop_sort, "method 'onViewClicked'");
    hotNewShopSortView = view;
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
    SearchShopActivity target = this.target;
    // A second unbind throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no references to views after unbind.
    target.editSearch = null;
    target.lvData = null;
    target.loading = null;
    target.refreshLayout = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the activity.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    allSortView.setOnClickListener(null);
    allSortView = null;
    speedSortView.setOnClickListener(null);
    speedSortView = null;
    saleSortView.setOnClickListener(null);
    saleSortView = null;
    goodCommentSortView.setOnClickListener(null);
    goodCommentSortView = null;
    hotNewShopSortView.setOnClickListener(null);
    hotNewShopSortView = null;
  }
}
