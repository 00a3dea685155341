/*
 * Connects OrderCommentActivity's bound fields and its submit click handler to views found under a
 * root view, and releases them again. The one-argument constructor uses the activity window's
 * decor view as that root. unbind nulls every field, removes the click listener and can succeed
 * only once.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.view.customview.ShowAllGridView;
import com.bribelor.win.view.customview.ShowAllListView;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null on unbind; that null is how a second unbind is detected.
   */
  private OrderCommentActivity target;

  /**
   * Keeps the submit view so unbind can remove the listener it was given.
   */
  private View view2131231373;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // Delegates with the decor view, so every lookup below searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.imgRiderHead = Utils.findRequiredViewAsType(source, R.id.img_rider_head, "field 'imgRiderHead'", ImageView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvRiderUseTime = Utils.findRequiredViewAsType(source, R.id.tv_rider_use_time, "field 'tvRiderUseTime'", TextView.class);
    target.rbRiderStar = Utils.findRequiredViewAsType(source, R.id.rb_rider_star, "field 'rbRiderStar'", RatingBar.class);
    target.imgShopHead = Utils.findRequiredViewAsType(source, R.id.img_shop_head, "field 'imgShopHead'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rbShopStar = Utils.findRequiredViewAsType(source, R.id.rb_shop_star, "field 'rbShopStar'", RatingBar.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.tvNoteCount = Utils.findRequiredViewAsType(source, R.id.tv_note_count, "field 'tvNoteCount'", TextView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ShowAllGridView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ShowAllListView.class);
    target.rlRider = Utils.findRequiredViewAsType(source, R.id.rl_rider, "field 'rlRider'", RelativeLayout.class);
    target.llRider = Utils.findRequiredViewAsType(source, R.id.ll_rider, "field 'llRider'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_comment, "method 'onViewClicked'");
    view2131231373 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked, so one tap sends one submit request.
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
    OrderCommentActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of this layout.
    target.imgRiderHead = null;
    target.tvRiderName = null;
    target.tvRiderUseTime = null;
    target.rbRiderStar = null;
    target.imgShopHead = null;
    target.tvShopName = null;
    target.rbShopStar = null;
    target.editNote = null;
    target.tvNoteCount = null;
    target.gvImage = null;
    target.lvGoods = null;
    target.rlRider = null;
    target.llRider = null;

    // Removing the listener stops the submit view from keeping the activity reachable through the
    // anonymous class.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
  }
}
