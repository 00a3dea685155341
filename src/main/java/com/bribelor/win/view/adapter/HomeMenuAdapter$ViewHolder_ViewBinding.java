/*
 * Wires a HomeMenuAdapter cell holder to its layout: the constructor stores the category name text
 * view and category image view in the holder, and unbind nulls both of them and the target.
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

public class HomeMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMenuAdapter.ViewHolder target;

  @UiThread
  public HomeMenuAdapter$ViewHolder_ViewBinding(HomeMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the layout lacks the id.
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'imgCategory'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.imgCategory = null;
  }
}
