/*
 * Butter Knife binding for ShopInfoFragment. The constructor finds each bound view in source by id
 * and casts it, throwing if it is missing or of another type. The phone text view also gets a
 * click listener that calls onViewClicked. unbind may run only once; it nulls the fields and
 * detaches that listener.
 */
package com.bribelor.win.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.ShowAllGridView;

public class ShopInfoFragment_ViewBinding implements Unbinder {
  private ShopInfoFragment target;

  /**
   * Holds the phone view so unbind can remove the click listener set on it.
   */
  private View view7f08025b;

  @UiThread
  public ShopInfoFragment_ViewBinding(final ShopInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // One lookup serves both the tvPhone field and the click binding, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view7f08025b = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    target.tvShopNotice = Utils.findRequiredViewAsType(source, R.id.tv_shop_notice, "field 'tvShopNotice'", TextView.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", ShowAllGridView.class);
    target.llAqDa = Utils.findRequiredViewAsType(source, R.id.ll_aq_da, "field 'llAqDa'", LinearLayout.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.rlShopType = Utils.findRequiredViewAsType(source, R.id.rl_shop_type, "field 'rlShopType'", RelativeLayout.class);
    target.rlShopAddress = Utils.findRequiredViewAsType(source, R.id.rl_shop_address, "field 'rlShopAddress'", RelativeLayout.class);
    target.rlShopTime = Utils.findRequiredViewAsType(source, R.id.rl_shop_time, "field 'rlShopTime'", RelativeLayout.class);
    target.rlShopPhone = Utils.findRequiredViewAsType(source, R.id.rl_shop_phone, "field 'rlShopPhone'", RelativeLayout.class);
    target.rlShopNotice = Utils.findRequiredViewAsType(source, R.id.rl_shop_notice, "field 'rlShopNotice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvPhone = null;
    target.tvShopTime = null;
    target.tvShopNotice = null;
    target.gvData = null;
    target.llAqDa = null;
    target.tvShopType = null;
    target.rlShopType = null;
    target.rlShopAddress = null;
    target.rlShopTime = null;
    target.rlShopPhone = null;
    target.rlShopNotice = null;

    // Detaching the listener frees its reference to the fragment.
    view7f08025b.setOnClickListener(null);
    view7f08025b = null;
  }
}
