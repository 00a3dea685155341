/*
 * Binds the eight child views of a complaint row into the fields of ComplaintsAdapter.ViewHolder
 * by resource id. These include a header layout, several text views and a ShowAllGridView for the
 * attached images. unbind clears the stored holder first and then nulls each field, so the holder
 * no longer refers to the row.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.ShowAllGridView;

public class ComplaintsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  private ComplaintsAdapter.ViewHolder target;

  @UiThread
  public ComplaintsAdapter$ViewHolder_ViewBinding(ComplaintsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the constructor fails if the row layout lacks any of these ids.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ShowAllGridView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvComplaintsType = Utils.findRequiredViewAsType(source, R.id.tv_complaints_type, "field 'tvComplaintsType'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind meets the null
    // check above.
    this.target = null;

    target.rlTop = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvContent = null;
    target.gvImage = null;
    target.tvOrderNumber = null;
    target.tvComplaintsType = null;
    target.tvReplyContent = null;
  }
}
