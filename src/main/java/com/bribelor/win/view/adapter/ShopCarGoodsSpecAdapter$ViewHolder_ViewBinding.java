/*
 * Binds the title text and the FlowLayout of one spec-group row to
 * ShopCarGoodsSpecAdapter.ViewHolder by resource id, and clears both on unbind. The constructor
 * throws if either id is missing or of another type, and unbind throws if it is called a second
 * time.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.FlowLayout;

public class ShopCarGoodsSpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCarGoodsSpecAdapter.ViewHolder target;

  @UiThread
  public ShopCarGoodsSpecAdapter$ViewHolder_ViewBinding(ShopCarGoodsSpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
    target.flowData = Utils.findRequiredViewAsType(source, R.id.flow_data, "field 'flowData'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarGoodsSpecAdapter.ViewHolder target = this.target;
    // Clearing the target first makes any later unbind fail instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.flowData = null;
  }
}
