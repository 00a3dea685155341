/*
 * Connects the views of a GoodsPagerFragment layout to that fragment's fields and routes clicks on
 * the reduce and add images to its onViewClicked method. The constructor does all lookups and
 * listener setup at once. unbind undoes that work and may run only once per instance.
 */
package com.bribelor.win.view.fragment;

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
import com.youth.banner.Banner;

public class GoodsPagerFragment_ViewBinding implements Unbinder {
  private GoodsPagerFragment target;

  /**
   * Holds the reduce image so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View view2131230913;

  /**
   * Holds the add image for the same purpose as the field above.
   */
  private View view2131230886;

  @UiThread
  public GoodsPagerFragment_ViewBinding(final GoodsPagerFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, and the quoted description
    // names the field in the error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsIntro = Utils.findRequiredViewAsType(source, R.id.tv_goods_intro, "field 'tvGoodsIntro'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.tvCaiCount = Utils.findRequiredViewAsType(source, R.id.tv_cai_count, "field 'tvCaiCount'", TextView.class);
    target.llCountLeft = Utils.findRequiredViewAsType(source, R.id.ll_count_left, "field 'llCountLeft'", LinearLayout.class);
    // The view is found and cast in two steps because it feeds both a field and a click handler,
    // so the description names both.
    view = Utils.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'onViewClicked'");
    target.imgReduce = Utils.castView(view, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    view2131230913 = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'tvUnits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPagerFragment target = this.target;
    // A second unbind call fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvGoodsName = null;
    target.tvGoodsIntro = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCount = null;
    target.tvZanCount = null;
    target.tvCaiCount = null;
    target.llCountLeft = null;
    target.imgReduce = null;
    target.imgAdd = null;
    target.tvUnits = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, so the views no
    // longer keep it reachable.
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
