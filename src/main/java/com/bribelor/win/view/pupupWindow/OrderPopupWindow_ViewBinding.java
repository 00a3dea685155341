/*
 * Binds OrderPopupWindow's list, close icon and LoadingLayout by id, and routes close clicks to
 * onClick through a debounced listener. unbind nulls those fields, detaches the listener and
 * throws if called a second time.
 */
package com.bribelor.win.view.pupupWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;

import ezy.ui.layout.LoadingLayout;

public class OrderPopupWindow_ViewBinding implements Unbinder {
  private OrderPopupWindow target;

  /**
   * Held only so unbind can remove the click listener from the close icon.
   */
  private View closeView;

  @UiThread
  public OrderPopupWindow_ViewBinding(final OrderPopupWindow target, View source) {
    this.target = target;

    View view;
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    // The close icon is both a field and a click source, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvData = null;
    target.imgClose = null;
    target.loading = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
