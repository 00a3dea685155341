/*
 * Attaches AddShopCarPopupWindow's views and clicks. The constructor looks up each required view
 * by id in the inflated layout and stores the typed views in the popup's fields. It wires reduce,
 * add, close and submit to onViewClicked through debounced listeners. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.bribelor.win.view.pupupWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class AddShopCarPopupWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private AddShopCarPopupWindow target;

  /**
   * Kept so unbind can detach their listeners. Close and submit have no field in the popup, so
   * these are the only references to them here.
   */
  private View imgReduceView;
  private View imgAddView;
  private View imgCloseView;
  private View submitView;

  @UiThread
  public AddShopCarPopupWindow_ViewBinding(final AddShopCarPopupWindow target, View source) {
    this.target = target;

    View view;
    target.imgGoodsLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_logo, "field 'imgGoodsLogo'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    // Reduce and add are stored as fields and also routed to onViewClicked, which tells the four
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'onViewClicked'");
    target.imgReduce = Utils.castView(view, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    imgReduceView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so rapid taps may
    // not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    AddShopCarPopupWindow target = this.target;
    // A second unbind throws instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsLogo = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.imgReduce = null;
    target.tvGoodsCount = null;
    target.imgAdd = null;
    target.lvData = null;

    // Listeners are removed so the views stop holding the anonymous listeners, each of which
    // captures target.
    imgReduceView.setOnClickListener(null);
    imgReduceView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
