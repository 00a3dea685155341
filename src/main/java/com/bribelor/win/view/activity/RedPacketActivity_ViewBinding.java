/*
 * Binds a RedPacketActivity to views found under a source view and sends clicks on the close image
 * and the top background text to its single onViewClicked method. The constructor fills the
 * activity's view fields and attaches listeners. unbind clears those fields and detaches the
 * listeners. Each binding is meant to be unbound once, because a second unbind throws.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.RoundImageView;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  private View view7f0901e2;

  private View view7f090369;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
    // layout change surfaces here at bind time.
    target.imgRedPacketBg = Utils.findRequiredViewAsType(source, R.id.img_red_packet_bg, "field 'imgRedPacketBg'", RoundImageView.class);
    target.tvRedPacketInfo = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_info, "field 'tvRedPacketInfo'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    // The view is kept in a field so that unbind can later remove the listener from it.
    view7f0901e2 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // released, so a double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_bg, "method 'onViewClicked'");
    view7f090369 = view;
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
    RedPacketActivity target = this.target;
    // Clearing target before the field resets makes any later unbind call fail fast instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRedPacketBg = null;
    target.tvRedPacketInfo = null;
    target.tvShare = null;
    target.webView = null;

    // Detaching the listener drops the anonymous class, which holds a reference to the activity.
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
  }
}
