/*
 * Connects ShopCommentViewHolder's nine annotated fields to views in the review layout and
 * releases them again; no click listeners are involved, so unbind only nulls the fields.
 */
package com.bribelor.win.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.view.customview.FlowLayout;
import com.bribelor.win.view.customview.ShowAllGridView;
import com.bribelor.win.view.customview.ShowAllListView;

public class ShopCommentViewHolder_ViewBinding implements Unbinder {
  private ShopCommentViewHolder target;

  @UiThread
  public ShopCommentViewHolder_ViewBinding(ShopCommentViewHolder target, View source) {
    // target is held only until unbind and marks whether the binding is still live.
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing from the layout or
    // holds a different view type, so the layout and the field types must stay in step.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvCommentLevel = Utils.findRequiredViewAsType(source, R.id.tv_comment_level, "field 'tvCommentLevel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", ShowAllGridView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ShowAllListView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_goods, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentViewHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.rbStar = null;
    target.tvCommentLevel = null;
    target.tvContent = null;
    target.gvData = null;
    target.lvData = null;
    target.flowLayout = null;
  }
}
