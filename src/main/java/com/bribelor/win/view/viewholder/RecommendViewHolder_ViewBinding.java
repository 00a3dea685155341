/*
 * Binds RecommendViewHolder's three annotated fields to views in the item layout and routes clicks
 * on ll_item to onViewClicked; unbind clears them and may be called only once.
 */
package com.bribelor.win.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.RoundImageView;

public class RecommendViewHolder_ViewBinding implements Unbinder {
  private RecommendViewHolder target;

  private View llItemView;

  @UiThread
  public RecommendViewHolder_ViewBinding(final RecommendViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'tvShopState'", TextView.class);
    // ll_item has no field in the holder, so the view is looked up only to attach the listener and
    // is kept in llItemView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onViewClicked'");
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
    RecommendViewHolder target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShopLogo = null;
    target.tvShopName = null;
    target.tvShopState = null;

    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
