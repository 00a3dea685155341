/*
 * ButterKnife binding for SellerReplyAdapter.ViewHolder, which has one field. The constructor
 * finds tv_reply_content under the row as a TextView and fails if it is missing. unbind() clears
 * the field and throws IllegalStateException on a second call.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class SellerReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellerReplyAdapter.ViewHolder target;

  @UiThread
  public SellerReplyAdapter$ViewHolder_ViewBinding(SellerReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyContent = null;
  }
}
