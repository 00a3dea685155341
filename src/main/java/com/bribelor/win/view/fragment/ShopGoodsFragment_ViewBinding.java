/*
 * Butter Knife binding for ShopGoodsFragment. The constructor finds each bound view in source by
 * id and casts it to the field's type, throwing if it is missing or of another type. unbind nulls
 * the same fields and may run only once.
 */
package com.bribelor.win.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;

import ezy.ui.layout.LoadingLayout;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  private ShopGoodsFragment target;

  @UiThread
  public ShopGoodsFragment_ViewBinding(ShopGoodsFragment target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'llRoot'", LinearLayout.class);
    target.lvCategory = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'lvCategory'", RecyclerView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tvCateTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'tvCateTitle'", TextView.class);
    target.llCateTitle = Utils.findRequiredViewAsType(source, R.id.ll_cate_title, "field 'llCateTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.lvCategory = null;
    target.lvGoods = null;
    target.loading = null;
    target.tvCateTitle = null;
    target.llCateTitle = null;
  }
}
