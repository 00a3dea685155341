/*
 * Fills the goods row holder's view fields from its item view and routes taps on the logo, reduce
 * and add images to the holder's single onViewClicked method. The three clickable views are also
 * kept in fields of this binding, so that unbind can detach their listeners after it has nulled
 * every field on the holder. Like the title binding, unbind may run only once.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.RoundImageView;

public class ShopGoodsVAdapter$ShopGoodsVViewHolder_ViewBinding implements Unbinder {
  private ShopGoodsVAdapter.ShopGoodsVViewHolder target;

  /**
   * Held only so unbind can take the click listener off the logo image again.
   */
  private View viewImgGoodsLogo;

  private View viewImgReduce;

  private View viewImgAdd;

  @UiThread
  public ShopGoodsVAdapter$ShopGoodsVViewHolder_ViewBinding(final ShopGoodsVAdapter.ShopGoodsVViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A plain findRequiredView plus castView is used instead of the one-step lookup, because the
    // untyped View is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.img_goods_logo, "field 'imgGoodsLogo' and method 'onViewClicked'");
    target.imgGoodsLogo = Utils.castView(view, R.id.img_goods_logo, "field 'imgGoodsLogo'", RoundImageView.class);
    viewImgGoodsLogo = view;
    // The library's debouncing listener filters out rapid repeated taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners forward to the same method, which tells the views apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsIntro = Utils.findRequiredViewAsType(source, R.id.tv_goods_intro, "field 'tvGoodsIntro'", TextView.class);
    target.tvSaleGoodsComment = Utils.findRequiredViewAsType(source, R.id.tv_sale_goods_comment, "field 'tvSaleGoodsComment'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'onViewClicked'");
    target.imgReduce = Utils.castView(view, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    viewImgReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCountLeft = Utils.findRequiredViewAsType(source, R.id.ll_count_left, "field 'llCountLeft'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'tvUnits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsVAdapter.ShopGoodsVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of touching a
    // released holder.
    this.target = null;

    target.imgGoodsLogo = null;
    target.tvGoodsName = null;
    target.tvGoodsIntro = null;
    target.tvSaleGoodsComment = null;
    target.tvGoodsPrice = null;
    target.imgReduce = null;
    target.tvGoodsCount = null;
    target.imgAdd = null;
    target.llCountLeft = null;
    target.llItem = null;
    target.tvUnits = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the holder, reachable.
    viewImgGoodsLogo.setOnClickListener(null);
    viewImgGoodsLogo = null;
    viewImgReduce.setOnClickListener(null);
    viewImgReduce = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
  }
}
