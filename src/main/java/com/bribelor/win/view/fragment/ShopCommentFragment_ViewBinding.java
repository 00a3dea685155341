/*
 * Binds ShopCommentFragment's seven view fields by id, and sends clicks on the four filter buttons
 * to onViewClicked through debouncing listeners. The four clickable views are also kept in fields
 * of their own, so unbind can remove their listeners after the fragment's fields have been
 * cleared.
 */
package com.bribelor.win.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ShopCommentFragment_ViewBinding implements Unbinder {
  private ShopCommentFragment target;

  /**
   * These four fields hold the clickable views apart from the target, because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View viewRbtAll;

  private View viewRbtPhoto;

  private View viewRbtGoodsComment;

  private View viewRbtBadComment;

  @UiThread
  public ShopCommentFragment_ViewBinding(final ShopCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; castView then checks that the view found is a
    // RadioButton before assigning it.
    view = Utils.findRequiredView(source, R.id.rbt_all, "field 'rbtAll' and method 'onViewClicked'");
    target.rbtAll = Utils.castView(view, R.id.rbt_all, "field 'rbtAll'", RadioButton.class);
    viewRbtAll = view;
    // DebouncingOnClickListener turns quick repeated taps into one doClick call, so a double tap
    // on a filter does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_photo, "field 'rbtPhoto' and method 'onViewClicked'");
    target.rbtPhoto = Utils.castView(view, R.id.rbt_photo, "field 'rbtPhoto'", RadioButton.class);
    viewRbtPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_goods_comment, "field 'rbtGoodsComment' and method 'onViewClicked'");
    target.rbtGoodsComment = Utils.castView(view, R.id.rbt_goods_comment, "field 'rbtGoodsComment'", RadioButton.class);
    viewRbtGoodsComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_bad_comment, "field 'rbtBadComment' and method 'onViewClicked'");
    target.rbtBadComment = Utils.castView(view, R.id.rbt_bad_comment, "field 'rbtBadComment'", RadioButton.class);
    viewRbtBadComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so they are bound directly by type.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtAll = null;
    target.rbtPhoto = null;
    target.rbtGoodsComment = null;
    target.rbtBadComment = null;
    target.lvData = null;
    target.loading = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment; the view field
    // is then cleared too.
    viewRbtAll.setOnClickListener(null);
    viewRbtAll = null;
    viewRbtPhoto.setOnClickListener(null);
    viewRbtPhoto = null;
    viewRbtGoodsComment.setOnClickListener(null);
    viewRbtGoodsComment = null;
    viewRbtBadComment.setOnClickListener(null);
    viewRbtBadComment = null;
  }
}
