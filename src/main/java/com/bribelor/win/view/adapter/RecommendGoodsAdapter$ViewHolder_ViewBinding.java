/*
 * Binds the image, name and price views of RecommendGoodsAdapter.ViewHolder from a row view by ID
 * and type, and clears them in unbind.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class RecommendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendGoodsAdapter.ViewHolder target;

  @UiThread
  public RecommendGoodsAdapter$ViewHolder_ViewBinding(RecommendGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view is not of the given class.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tvFoodPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodsAdapter.ViewHolder target = this.target;
    // unbind works once: the target field is cleared before the holder's fields, so a second call
    // finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvFoodName = null;
    target.tvFoodPrice = null;
  }
}
