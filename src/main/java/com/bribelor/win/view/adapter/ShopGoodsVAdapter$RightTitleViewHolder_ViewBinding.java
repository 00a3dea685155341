/*
 * Looks up the category title text and its container in a row view and stores them on a
 * RightTitleViewHolder; unbind later clears both references and works only once per binding.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class ShopGoodsVAdapter$RightTitleViewHolder_ViewBinding implements Unbinder {
  private ShopGoodsVAdapter.RightTitleViewHolder target;

  @UiThread
  public ShopGoodsVAdapter$RightTitleViewHolder_ViewBinding(ShopGoodsVAdapter.RightTitleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class, so the
    // title layout must contain both ids with these types.
    target.tvCateTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'tvCateTitle'", TextView.class);
    target.llCateTitle = Utils.findRequiredViewAsType(source, R.id.ll_cate_title, "field 'llCateTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsVAdapter.RightTitleViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCateTitle = null;
    target.llCateTitle = null;
  }
}
